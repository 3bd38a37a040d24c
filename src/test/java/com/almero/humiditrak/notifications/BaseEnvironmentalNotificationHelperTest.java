/*
 * Robolectric tests that readings outside a container's limits push alerts to the account's hubs.
 * Each test signs in, adds a container with limits and an early connection reading, then starts
 * the UI sync. It then adds ambient readings one at a time, syncing after each, and counts the
 * notifications the server has stored for the account.
 */
package com.almero.humiditrak.notifications;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.ralrovo.DataPoint;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The alerts the sync raises for a container, read back from the hubs' notifications on the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseEnvironmentalNotificationHelperTest {

    private static final String EMAIL = "alerts@example.com";
    private AppContext app;
    /**
     * Set by each test and read by syncReading to post readings for that container.
     */
    private String containerId;

    @After
    public void tearDown() {
        TestCloud.stopSync(app);
    }

    @Test
    public void highReadingsPushOnceWithinReminderTimeAndAgainAfterBackInRange() throws Exception {
        app = TestCloud.startSignedIn(EMAIL);
        containerId = CloudServer.addContainer(EMAIL, "Violin",
                "{\"HHMD\":0.6,\"LHMD\":0.4,\"HTEMP\":29.69,\"LTEMP\":4.44,\"HAVERAGINGWINDOW\":1,\"TAVERAGINGWINDOW\":1}",
                "SN-ALERT");
        // A connection reading dated 600 seconds back, older than every ambient reading added
        // later.
        CloudServer.addReading(containerId, "connection",
                "{\"date\":\"" + TestCloud.isoSecondsAgo(600) + "\",\"connected\":true}");
        startUiSync();

        syncReading(240, 35, 80);
        List<JsonObject> pushed = CloudServer.notifications(EMAIL);
        assertEquals(2, pushed.size());
        // Accepts either position, since the test does not fix the order of the two pushes.
        assertTrue(text(pushed, 0).contains("humidity is high (80%)") || text(pushed, 1).contains("humidity is high (80%)"));

        syncReading(180, 35, 80);
        assertEquals(2, CloudServer.notifications(EMAIL).size());

        syncReading(120, 20, 80);
        syncReading(60, 35, 80);
        pushed = CloudServer.notifications(EMAIL);
        assertEquals(3, pushed.size());
        // 35 appears as 95°F in the text, which is 35 × 9 / 5 + 32.
        assertTrue(text(pushed, 2).contains("temperature is high (95°F)"));

        // The container's tag holds two temperature alert points, and the assertion below requires
        // the earlier one first.
        List<DataPoint.EnvironmentalDataPoint> alerts = SystemManager.shared().getContainerManager()
                .getContainerById(containerId).getTag().getTemperatureAlerts();
        assertEquals(2, alerts.size());
        assertTrue(alerts.get(0).getDate().before(alerts.get(1).getDate()));
    }

    @Test
    public void lowTemperaturePushesLowAlert() throws Exception {
        app = TestCloud.startSignedIn("cold@example.com");
        containerId = CloudServer.addContainer("cold@example.com", "Guitar", "{\"TAVERAGINGWINDOW\":1}", "SN-COLD");
        CloudServer.addReading(containerId, "connection",
                "{\"date\":\"" + TestCloud.isoSecondsAgo(600) + "\",\"connected\":true}");
        startUiSync();

        syncReading(60, 2, 50);

        List<JsonObject> pushed = CloudServer.notifications("cold@example.com");
        assertEquals(1, pushed.size());
        assertTrue(text(pushed, 0).contains("Guitar: temperature is low (36°F)"));
    }

    /**
     * Starts the UI sync manager with the branding's splash configuration and blocks until its
     * callback reports success.
     */
    private void startUiSync() throws InterruptedException {
        boolean[] done = new boolean[1];
        app.initializeUISyncManager(app.getApplicationComponent().provideBrandingManager()
                .getBrandingConfiguration().getSplashBrandingConfiguration(), new Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        TestCloud.await(() -> done[0]);
    }

    /**
     * Posts one ambient reading dated secondsAgo before now, with the temperature and humidity
     * written as float literals such as 35.0, then triggers a sync and waits for it.
     */
    private void syncReading(int secondsAgo, float temperature, float humidity) throws InterruptedException {
        CloudServer.addReading(containerId, "ambient", "{\"date\":\"" + TestCloud.isoSecondsAgo(secondsAgo)
                + "\",\"temperature\":" + temperature + ",\"humidity\":" + humidity + ",\"source\":\"CLOUD\"}");
        boolean[] done = new boolean[1];
        SystemManager.shared().getCloud().getSyncManager().syncNow(new Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        TestCloud.await(() -> done[0]);
        // After the sync callback, the looper keeps running for another 500 ms of wall-clock time,
        // so work that continues past the callback finishes before the test counts pushes.
        long settle = System.currentTimeMillis() + 500;
        TestCloud.await(() -> System.currentTimeMillis() > settle);
    }

    /**
     * Reads the text property of the pushed notification at index; a missing index or property
     * throws.
     */
    private static String text(List<JsonObject> pushed, int index) {
        return pushed.get(index).get("text").getAsString();
    }
}
