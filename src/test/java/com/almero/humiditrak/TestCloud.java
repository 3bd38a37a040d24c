/*
 * Test helper that brings the SDK up against CloudServer and drives its asynchronous work.
 * startFramework starts the server and initializes the app. startSignedIn also creates an account
 * and logs it in. await keeps running the Robolectric main looper until a condition holds.
 * stopSync halts both sync loops in teardown.
 */
package com.almero.humiditrak;

import android.os.Looper;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.app.AppContext;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's SDK against the stand-in cloud, as SplashPresenter does, for one account.
 */
public final class TestCloud {

    private TestCloud() {
    }

    public static AppContext startFramework() throws Exception {
        CloudServer.start();
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.initializeFramework();
        app.initSystemManger();
        return app;
    }

    public static AppContext startSignedIn(String email) throws Exception {
        AppContext app = startFramework();
        // Every account gets the same password, which the login call below reuses.
        CloudServer.createUser(email, "secret1");
        // A one-element array lets the anonymous callback set a flag, since a captured local must
        // be effectively final.
        boolean[] done = new boolean[1];
        SystemManager.shared().getCloud().login(email, "secret1", new Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        // Blocks until login reports success; a failed login never sets the flag, so await fails
        // the test after its timeout.
        await(() -> done[0]);
        // initSystemManger is called a second time, now with the account logged in.
        app.initSystemManger();
        return app;
    }

    public static void stopSync(AppContext app) {
        app.stopUISyncManager();
        // Skips the SDK sync stop when SystemManager.shared() is null.
        if (SystemManager.shared() != null) {
            SystemManager.shared().getCloud().getSyncManager().stop();
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is 10,000 ms of wall-clock time; once it passes while the condition is still
        // false, assertTrue fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks queued on the main looper, where callbacks posted by background
            // threads execute; without this, a main-thread callback would never set the awaited
            // flag.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background threads make progress between checks.
            Thread.sleep(20);
        }
    }

    /** A sample date in the server's ISO format, the given seconds before now. */
    public static String isoSecondsAgo(int seconds) {
        // Writes a literal Z after the time with the zone set to UTC; isoSecondsAgo(600), for
        // example, gives the instant ten minutes before now in that form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // seconds * 1000L multiplies in long arithmetic, so large second counts do not overflow
        // int.
        return format.format(new Date(System.currentTimeMillis() - seconds * 1000L));
    }
}
