/*
 * Checks that enabling remote logging for a period with LogUtils.enableLoggingForPeriod puts the
 * signed-in user's e-mail into the remote log config. TestCloud signs the user in before the call,
 * and tearDown stops its sync.
 */
package com.almero.humiditrak.utils;

import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.ralrovo.logger.Log;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    private AppContext app;

    @After
    public void tearDown() {
        TestCloud.stopSync(app);
    }

    @Test
    public void loggingPeriodLogsForTheSignedInUser() throws Exception {
        app = TestCloud.startSignedIn("logs@example.com");

        LogUtils.enableLoggingForPeriod(app, 60);

        assertEquals("logs@example.com", Log.config.getRemoteConfig().getUserEmail());
    }
}
