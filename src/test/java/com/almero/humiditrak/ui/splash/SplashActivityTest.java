/*
 * Tests the splash screen's start-up paths, each in a fresh app process. Started without signing
 * in, it asks for the battery-optimisation exemption and then opens the intro. Started signed in,
 * it opens the instrument list, and the readings its sync brings raise a low-humidity notification
 * on the server. With the server stopped, the list still opens.
 */
package com.almero.humiditrak.ui.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.intro.IntroViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newInstallAsksForBatteryExemptionThenShowsIntro() throws Exception {
        AppStart.newProcess(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The dialog appears asynchronously, so the test waits for it before pressing the positive
        // button.
        AppStart.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.getAction());
        // Answering OK to the settings request lets the splash go on to the intro.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, null);

        AppStart.nextStarted(IntroViewActivity.class);
    }

    /**
     * Creates the user, starts a fresh process with the framework initialised, and logs in,
     * waiting for the success callback.
     */
    private static void signIn(String email) throws Exception {
        CloudServer.createUser(email, "secret123");
        AppContext app = (AppContext) AppStart.newProcess(true);
        app.initializeFramework();
        boolean[] loggedIn = new boolean[1];
        SystemManager.shared().getCloud().login(email, "secret123", new Callback() {
            @Override
            public void onSuccess() {
                loggedIn[0] = true;
            }
        });
        AppStart.waitUntil(() -> loggedIn[0]);
    }

    @Test
    public void signedInStartShowsInstrumentListAndAlertsOnReadingsItBrings() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        signIn(email);
        // The container and its readings are added after login, so the app can learn of them only
        // through its own sync.
        String id = CloudServer.addContainer(email, "Cello", "{\"HAVERAGINGWINDOW\":1}", "SN-" + email);
        CloudServer.addReading(id, "connection", "{\"date\":\"" + TestCloud.isoSecondsAgo(600) + "\",\"connected\":true}");
        CloudServer.addReading(id, "ambient", "{\"date\":\"" + TestCloud.isoSecondsAgo(300)
                + "\",\"temperature\":20,\"humidity\":22,\"source\":\"CLOUD\"}");

        Robolectric.buildActivity(SplashActivity.class).setup();

        AppStart.nextStarted(MyInstrumentActivity.class);
        // Exactly one notification is expected, for the single reading of 22% humidity.
        AppStart.waitUntil(() -> CloudServer.notifications(email).size() == 1);
        assertTrue(CloudServer.notifications(email).get(0).get("text").getAsString().contains("Cello: humidity is low (22%)"));
    }

    @Test
    public void signedInStartWhoseSyncFailsStillShowsInstrumentList() throws Exception {
        signIn(UUID.randomUUID() + "@example.com");
        // Extracts the digits between a colon and the following slash, so "…:8080/…" gives 8080;
        // the server can then restart on the same port.
        int port = Integer.parseInt(CloudServer.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        CloudServer.stop();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();

            AppStart.nextStarted(MyInstrumentActivity.class);
        } finally {
            // Restarting in finally keeps the server at the address the app was given, even when
            // the assertion fails.
            CloudServer.start(port);
        }
    }
}
