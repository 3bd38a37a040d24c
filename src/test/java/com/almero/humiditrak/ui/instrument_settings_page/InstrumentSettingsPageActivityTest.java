package com.almero.humiditrak.ui.instrument_settings_page;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovo.Device;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.SignedInContainer;

import io.ralrovo.sulley.sensor.Sensor;
import io.ralrovo.sulley.sensor.SensorScanner;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstrumentSettingsPageActivityTest {

    private String id;

    @Before
    public void signIn() throws Exception {
        // A random email gives each test its own account and container, whose id the page intents
        // use.
        id = SignedInContainer.create(UUID.randomUUID() + "@example.com");
        BaseConfig.in_celsius = true;
    }

    @After
    public void restoreUnits() {
        // Resets units to Fahrenheit so the Celsius setting from signIn does not carry into other
        // tests.
        BaseConfig.in_celsius = false;
    }

    private Activity page(String viewType) {
        return Robolectric.buildActivity(InstrumentSettingsPageActivity.class,
                InstrumentSettingsPageActivity.newInstance(RuntimeEnvironment.getApplication(), id, viewType)).setup().visible().get();
    }

    private static View row(Activity page, String cellType) {
        // Rows are found by their tag, which is set to the row's cell type.
        return page.getWindow().getDecorView().findViewWithTag(cellType);
    }

    /** Taps the row and takes the wheel entry at index, as a user does. */
    private static void pick(Activity page, String cellType, int index) {
        row(page, cellType).performClick();
        // The popup is taken as the latest one the application showed, so each pick must follow
        // the row click that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.ctm_wv_data)).setCurrentItem(index);
        popup.getContentView().findViewById(R.id.tv_done).performClick();
        // Idling the main looper lets the done handler's queued work run before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject serverMetadata() {
        return CloudServer.getContainer(id).getAsJsonObject("metadata");
    }

    private void assertSaved(String key, double expected) throws Exception {
        // Polls because saves reach the server asynchronously. The 1e-4 tolerance absorbs float
        // conversion, as when a humidity of 0.7 is stored.
        AppStart.waitUntil(() -> serverMetadata().has(key) && Math.abs(serverMetadata().get(key).getAsDouble() - expected) < 1e-4);
    }

    private void assertSaved(String key, boolean expected) throws Exception {
        AppStart.waitUntil(() -> serverMetadata().has(key) && serverMetadata().get(key).getAsBoolean() == expected);
    }

    @Test
    public void temperatureLimitsAreCheckedThenSavedInCelsiusAndFahrenheit() throws Exception {
        Activity page = page("temperatureAlertView");
        // In Celsius, wheel index 50 saves 10 °C and index 75 saves 35 °C, so an entry's value is
        // its index minus 40.
        pick(page, "minTemperature", 50);
        assertSaved("LTEMP", 10);

        // Index 45 would be 5 °C, below the 10 °C minimum, so a toast appears instead of a save.
        pick(page, "maxTemperature", 45);
        assertEquals(page.getString(R.string.maximum_value_cannot_be_less), ShadowToast.getTextOfLatestToast());
        pick(page, "maxTemperature", 75);
        assertSaved("HTEMP", 35);

        BaseConfig.in_celsius = false;
        // With Fahrenheit on, the stored 35 °C shows as 95°F. Index 81 (41 °F by the same offset
        // of 40) then saves LTEMP as 5 °C, while HTEMP stays 35.
        Activity fahrenheit = page("temperatureAlertView");
        assertEquals("95°F", ((TextView) row(fahrenheit, "maxTemperature").findViewById(R.id.tv_field_text_value)).getText().toString());
        pick(fahrenheit, "minTemperature", 81);
        assertSaved("LTEMP", 5);
        assertSaved("HTEMP", 35);
    }

    @Test
    public void humidityLimitsAveragingWindowAndReminderAreSaved() throws Exception {
        Activity page = page("humidityAlertView");
        // Humidity is saved as a fraction: index 70 becomes 0.7 and index 30 becomes 0.3.
        pick(page, "maxHumidity", 70);
        assertSaved("HHMD", 0.7);
        pick(page, "minHumidity", 30);
        assertSaved("LHMD", 0.3);

        // Index 2 for the averaging window saves 21600 s (6 hours), and the reminder time is
        // expected to change with it to 7200 s. Setting the reminder row to index 2 then saves
        // 10800 s.
        pick(page, "averageOverLast", 2);
        assertSaved("HAVERAGINGWINDOW", 21600);
        assertSaved("HREMINDERTIME", 7200);
        pick(page, "notificationLimit", 2);
        assertSaved("HREMINDERTIME", 10800);

        Activity again = page("humidityAlertView");
        // A newly opened page must show the saved window as "6 hours".
        assertEquals("6 hours", ((TextView) row(again, "averageOverLast").findViewById(R.id.tv_field_text_value)).getText().toString());

        // Index 0 saves a window of 3600 s, and the reminder time is expected to drop to 3600 s as
        // well.
        pick(again, "averageOverLast", 0);
        assertSaved("HAVERAGINGWINDOW", 3600);
        assertSaved("HREMINDERTIME", 3600);
    }

    @Test
    public void impactSwitchAndThresholdAreSavedAndWrittenToTheSensor() throws Exception {
        // The sensor uses the container's serial SN-1 and is made discoverable before it is
        // attached, with auto-connect on, to the container's device.
        Sensor sensor = new Sensor("SN-1", 4);
        SensorScanner.setNear(sensor);
        Device device = SystemManager.shared().getContainerManager().getContainerById(id).getDevice();
        device.setSensor(sensor);
        device.setAutoConnect(true);

        Activity page = page("impactAlertsView");
        row(page, "accelerometer").performClick();
        // The switch saves GFM 1 on the first tap and 2 on the second, and the second value is
        // also checked on the sensor. Minimum g-force index 3 saves GFV 5, which is written to the
        // sensor as well.
        assertSaved("GFM", 1);
        pick(page, "minimumGForce", 3);
        assertSaved("GFV", 5);
        assertEquals(5, sensor.getSettings().getInt("GFV"));
        row(page, "accelerometer").performClick();
        assertSaved("GFM", 2);
        assertEquals(2, sensor.getSettings().getInt("GFM"));
    }

    @Test
    public void lowBatteryMotionAndProximityAreSavedAndReachTheSensorWhenItConnects() throws Exception {
        // These changes are made with no sensor attached; battery index 15 saves a threshold of
        // 15.
        pick(page("lowBatteryView"), "lowBattery", 15);
        assertSaved("BTV", 15);

        Activity motion = page("motionAlertsView");
        row(motion, "motionAlert").performClick();
        assertSaved("isMotionEnabled", true);
        row(motion, "proximityAlert").performClick();
        assertSaved("isProximityEnabled", true);
        row(motion, "motionAlert").performClick();
        assertSaved("isMotionEnabled", false);
        assertTrue(serverMetadata().get("isProximityEnabled").getAsBoolean());
        // Index 7 saves GFV 9, matching the earlier index 3 that saved 5: the saved value is the
        // index plus 2.
        pick(page("impactAlertsView"), "minimumGForce", 7);
        assertSaved("GFV", 9);

        // The sensor is attached only after every change, so the checks below need the stored
        // settings to be written when it connects. Proximity on and motion off reflect the last
        // taps above.
        Sensor sensor = new Sensor("SN-1", 4);
        SensorScanner.setNear(sensor);
        Device device = SystemManager.shared().getContainerManager().getContainerById(id).getDevice();
        device.setSensor(sensor);
        device.setAutoConnect(true);
        assertEquals(9, sensor.getSettings().getInt("GFV"));
        assertTrue(sensor.getSettings().getBoolean("isProximityEnabled"));
        assertFalse(sensor.getSettings().getBoolean("isMotionEnabled"));
    }
}
