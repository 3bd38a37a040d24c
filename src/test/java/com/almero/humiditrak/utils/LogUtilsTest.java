package com.almero.humiditrak.utils;

import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.ralrovo.logger.Log;
import io.ralrovo.logger.models.RemoteConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    private AppContext app;

    @After
    public void tearDown() {
        TestCloud.stopSync(app);
    }

    @Test
    public void loggingLinkSendsLinesOnlyForItsPeriod() throws Exception {
        app = TestCloud.startSignedIn("logs@example.com");

        LogUtils.enableLoggingForPeriod(app, 60);
        Log.i("inside the period");
        RemoteConfig remote = Log.config.getRemoteConfig();
        assertEquals("logs@example.com", remote.getUserEmail());
        assertTrue(remote.getSentLines().get(remote.getSentLines().size() - 1).endsWith("inside the period"));

        LogUtils.enableLoggingForPeriod(app, 0);
        remote = Log.config.getRemoteConfig();
        Log.i("after the period");
        assertTrue(remote.getSentLines().isEmpty());
    }
}
