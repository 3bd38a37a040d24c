/*
 * Checks that a fresh install opened through a registered logging deep link switches remote
 * logging on. The link and its data go to LinkService before SplashActivity is launched with the
 * link as a VIEW intent.
 */
package com.almero.humiditrak.ui.splash;

import android.content.Intent;
import android.net.Uri;

import com.almero.humiditrak.ui.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.ralrovo.logger.Log;
import standin.branch.LinkService;

/** A class of its own: Branch keeps one session for the process, as on a phone. */
@RunWith(RobolectricTestRunner.class)
public class SplashLinkTest {

    @Test
    public void newInstallOpenedWithLoggingLinkSwitchesRemoteLoggingOn() throws Exception {
        AppStart.newProcess(true);
        String link = "humiditrak://open?id=logging";
        // The period is given as the digits "120", unlike SplashLinkPeriodTest, where words leave
        // logging off.
        LinkService.register(link, Map.of("$deeplink_path", "logging", "numberOfSecondsToEnableLogging", "120"));

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();

        AppStart.waitUntil(() -> Log.config.isRemoteLoggingEnabled());
    }
}
