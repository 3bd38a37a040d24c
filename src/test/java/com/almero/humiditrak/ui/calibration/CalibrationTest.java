package com.almero.humiditrak.ui.calibration;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.history.HistoryActivity;
import com.almero.humiditrak.ui.summary.SummaryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
    private final String email = UUID.randomUUID() + "@example.com";
    private AppContext app;
    private String containerId;

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        // A random serial suffix gives each run its own sensor. The starting offsets of 1.5 are
        // the values the cancel test expects to survive.
        containerId = CloudServer.addContainer(email, "Viola",
                "{\"CALIBRATIONLOWOFFSET\":1.5,\"CALIBRATIONHIGHOFFSET\":1.5,\"CALIBRATIONDATE\":1700000000000}", "SN-CAL-" + UUID.randomUUID());
        app = TestCloud.startSignedIn(email);
        TestCloud.stopSync(app);
    }

    private void addHumidity(float humidity) {
        CloudServer.addReading(containerId, "ambient", "{\"date\":\"" + TestCloud.isoSecondsAgo(1)
                + "\",\"temperature\":20,\"humidity\":" + humidity + ",\"source\":\"BLE\"}");
    }

    /**
     * Each click advances one step, so the order start, kit ready, start timer is required. The
     * assert confirms the progress step is showing before any reading is added.
     */
    private ActivityController<CalibrationActivity> startTimer() {
        ActivityController<CalibrationActivity> controller = Robolectric.buildActivity(CalibrationActivity.class,
                CalibrationActivity.newInstance(app, containerId)).setup().visible();
        Activity calibration = controller.get();
        AppStart.click(calibration, R.id.btn_calibration_start);
        AppStart.click(calibration, R.id.btn_kit_ready);
        AppStart.click(calibration, R.id.btn_start_timer);
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.ll_step_progress).getVisibility());
        return controller;
    }

    /**
     * The key must be present in the server metadata; otherwise Gson's get returns null and this
     * throws.
     */
    private double metadata(String key) {
        JsonObject metadata = CloudServer.getContainer(containerId).getAsJsonObject("metadata");
        return metadata.get(key).getAsDouble();
    }

    @Test
    public void onePointCalibrationStoresTheOffsetThatHistorySummaryAndListShow() throws Exception {
        Activity calibration = startTimer().get();
        // The reading is dated one second ago, so it is the newest reading on the server when the
        // soak ends.
        addHumidity(72f);
        // idleFor runs the main looper's scheduled tasks across SOAK_TIME_MS of simulated time, so
        // the calibration's wait finishes without real delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(CalibrationPresenter.SOAK_TIME_MS));
        AppStart.waitUntil(() -> calibration.findViewById(R.id.ll_step_complete).getVisibility() == View.VISIBLE);
        // Both offsets are expected to become 3.0 from the single 72 % reading. The test polls
        // because the save reaches the server asynchronously.
        AppStart.waitUntil(() -> metadata("CALIBRATIONHIGHOFFSET") == 3.0);
        assertEquals(3.0, metadata("CALIBRATIONLOWOFFSET"), 0.001);

        AppStart.click(calibration, R.id.btn_complete_done);
        assertEquals(true, calibration.isFinishing());
        Activity history = Robolectric.buildActivity(HistoryActivity.class, HistoryActivity.newInstance(app, containerId)).setup().visible().get();
        TextView average = history.findViewById(R.id.tv_top_average_value);
        // The raw 72 % plus the 3.0 offset gives the 75 % average that the history screen must
        // show.
        AppStart.waitUntil(() -> "75%".contentEquals(average.getText()));
        Activity summary = Robolectric.buildActivity(SummaryActivity.class,
                new Intent(app, SummaryActivity.class).putExtra("container_id", containerId)).setup().visible().get();
        // Background sync was stopped in setUp, so a manual sync is triggered before the summary
        // is expected to show 75 %.
        SystemManager.shared().getCloud().getSyncManager().syncNow(null);
        AppStart.waitUntil(() -> "75%".contentEquals(((TextView) summary.findViewById(R.id.tv_humidity_value)).getText()));
        Activity list = Robolectric.buildActivity(MyInstrumentActivity.class).setup().visible().get();
        // The list row exists only once data has loaded, so the test waits for the view before
        // reading its text.
        AppStart.waitUntil(() -> list.findViewById(R.id.tv_humidity) != null);
        assertEquals("75%", ((TextView) list.findViewById(R.id.tv_humidity)).getText().toString());
    }

    @Test
    public void cancellingPartWayKeepsTheOldCalibration() throws Exception {
        Activity calibration = startTimer().get();
        // Pressing back during the timer returns to the start step instead of closing the
        // activity.
        calibration.onBackPressed();
        assertFalse(calibration.isFinishing());
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.ll_step_start).getVisibility());
        addHumidity(60f);
        // Even after a reading and the full soak time, the start step stays visible and both
        // offsets remain 1.5, so the cancelled run saved nothing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(CalibrationPresenter.SOAK_TIME_MS));
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.ll_step_start).getVisibility());
        assertEquals(1.5, metadata("CALIBRATIONHIGHOFFSET"), 0.001);
        assertEquals(1.5, metadata("CALIBRATIONLOWOFFSET"), 0.001);
    }
}
