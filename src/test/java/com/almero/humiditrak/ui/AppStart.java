package com.almero.humiditrak.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.ralrovo.SystemManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part in the start tests: a fresh process against the stand-in cloud, location allowed, Bluetooth on.
 */
public final class AppStart {

    private AppStart() {
    }

    public static Application newProcess(boolean batteryOptimizationExempt) throws Exception {
        CloudServer.start();
        if (SystemManager.shared() != null) {
            SystemManager.shared().getCloud().getSyncManager().stop();
        }
        Field started = Class.forName("com.ralrovo.SystemManager$SystemManagerTracker").getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(app.getPackageName(), batteryOptimizationExempt);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return app;
    }

    /** A tap: ButterKnife's click listeners take the next tap only after the main looper has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting the app's background threads work, until the condition holds (30 s of app time at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int step = 0; !reached && step < 300; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in time", reached);
    }

    /** The next screen of the app that is started (system screens are skipped), waiting for it as above. */
    public static Intent nextStarted(Class<? extends Activity> expected) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
