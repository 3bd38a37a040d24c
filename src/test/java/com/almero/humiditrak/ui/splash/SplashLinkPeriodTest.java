package com.almero.humiditrak.ui.splash;

import android.content.Intent;
import android.net.Uri;

import com.ralrovo.SystemManager;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.intro.IntroViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.ralrovo.logger.Log;
import standin.branch.LinkService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A class of its own, as SplashLinkTest: Branch keeps one session for the process. */
@RunWith(RobolectricTestRunner.class)
public class SplashLinkPeriodTest {

    @Test
    public void linkWhoseLoggingPeriodIsNoNumberLeavesLoggingOffAndStillHandsOnItsOtauSerial() throws Exception {
        AppStart.newProcess(true);
        String link = "humiditrak://open?id=logging-words";
        // The key must equal the URI in the intent: LinkService finds a link's data by the exact
        // string Branch sends as external_intent_uri.
        LinkService.register(link, Map.of("$deeplink_path", "logging", "numberOfSecondsToEnableLogging", "two minutes", "otau", "SN-OTAU"));

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();

        AppStart.nextStarted(IntroViewActivity.class);
        assertFalse(Log.config.isRemoteLoggingEnabled());
        assertEquals("SN-OTAU", SystemManager.getOTAUDeepLink());
    }
}
