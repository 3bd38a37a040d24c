package com.almero.humiditrak.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.calibration.CalibrationActivity;
import com.almero.humiditrak.ui.custom.linechart.Entry;
import com.almero.humiditrak.ui.custom.linechart.LineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private final String email = UUID.randomUUID() + "@example.com";
    /**
     * Each entry is {timestamp in ms, humidity, temperature}; indexes 1 and 2 are the column
     * values passed to expected.
     */
    private final List<long[]> readings = new ArrayList<>();
    private String containerId;
    private ActivityController<HistoryActivity> controller;
    private Activity history;

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        // HHMD 0.45 and HTEMP 20 correspond to the limits of 45 and 20 that the point-icon checks
        // use later.
        containerId = CloudServer.addContainer(email, "Cello", "{\"HHMD\":0.45,\"HTEMP\":20}", null);
        long now = System.currentTimeMillis();
        // Every 2 hours over 4 days; the values change with the day and the hour.
        for (int k = 0; k < 48; k++) {
            // The extra 60 seconds keeps the newest reading in the past. Example: k = 0 is 60 s
            // ago with humidity 40 and temperature 18; k = 13 is 93660 s ago with humidity 41 and
            // temperature 19; k = 47 is about 3.9 days ago with humidity 51 and temperature 21.
            int secondsAgo = k * 7200 + 60;
            long humidity = 40 + (k % 12), temperature = 18 + (k / 12);
            readings.add(new long[]{now - secondsAgo * 1000L, humidity, temperature});
            CloudServer.addReading(containerId, "ambient", "{\"date\":\"" + TestCloud.isoSecondsAgo(secondsAgo)
                    + "\",\"temperature\":" + temperature + ",\"humidity\":" + humidity + ",\"source\":\"BLE\"}");
        }
        // A single impact reading from five hours ago, which the impacts list must show with a
        // value starting with 4.5.
        CloudServer.addReading(containerId, "accelerometer", "{\"date\":\"" + TestCloud.isoSecondsAgo(5 * 3600) + "\",\"gForce\":4.5}");
        AppContext app = TestCloud.startSignedIn(email);
        TestCloud.stopSync(app);
        // Celsius is forced so that the high-temperature label ends in °C, as its check expects.
        BaseConfig.in_celsius = true;
        controller = Robolectric.buildActivity(HistoryActivity.class, HistoryActivity.newInstance(app, containerId)).setup().visible();
        history = controller.get();
    }

    /** The averages the chart should show, oldest column first, one per hour, day or month with readings. */
    private List<Float> expected(int field, int count, int column) {
        // start becomes the beginning of the oldest bucket in the range. For hours with count 24
        // it is the current hour minus 23; for days with count 14 it is the start of the day 13
        // days back; for months with count 12 it is the first of the month 11 months back.
        Calendar start = Calendar.getInstance();
        truncate(start, field);
        start.add(field, 1 - count);
        Map<Long, float[]> sums = new LinkedHashMap<>();
        // Readings were added newest first, so walking backwards inserts buckets oldest first, and
        // the LinkedHashMap keeps that order. Buckets before start are skipped; sum[0] totals the
        // chosen column and sum[1] counts the readings.
        for (int i = readings.size() - 1; i >= 0; i--) {
            Calendar bucket = Calendar.getInstance();
            bucket.setTimeInMillis(readings.get(i)[0]);
            truncate(bucket, field);
            if (bucket.before(start)) continue;
            float[] sum = sums.computeIfAbsent(bucket.getTimeInMillis(), b -> new float[2]);
            sum[0] += readings.get(i)[column];
            sum[1]++;
        }
        List<Float> result = new ArrayList<>();
        // Readings are two hours apart, so no two share an hour and each hourly average is a
        // single value. Each complete calendar day holds 12 readings.
        for (float[] sum : sums.values()) result.add(sum[0] / sum[1]);
        return result;
    }

    /**
     * Minutes, seconds and milliseconds are always cleared, the hour is cleared unless bucketing
     * by hour, and the day is set to 1 for months. Example: 14:37 on the 9th becomes 14:00 for
     * HOUR_OF_DAY, 00:00 on the 9th for DAY_OF_MONTH, and 00:00 on the 1st for MONTH.
     */
    private static void truncate(Calendar calendar, int field) {
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (field != Calendar.HOUR_OF_DAY) calendar.set(Calendar.HOUR_OF_DAY, 0);
        if (field == Calendar.MONTH) calendar.set(Calendar.DAY_OF_MONTH, 1);
    }

    private List<Entry> chartEntries() {
        // Returns an empty list while mData is still null, so polling callers simply retry until
        // the chart has data.
        LineData data = ReflectionHelpers.getField(history.findViewById(R.id.ctm_line_view_data), "mData");
        return data == null ? new ArrayList<>() : data.getDataSets().get(0).getYVals();
    }

    /** Points over the container's upper limit carry the alert icon, the others the normal one. */
    private void assertPointIcons(float limit, int alertIcon, int normalIcon) {
        for (Entry entry : chartEntries()) {
            // Entries valued -9999 are left out. Every other point must use the alert icon when it
            // is above the limit and the normal icon otherwise; a value equal to the limit counts
            // as normal.
            if (entry.getVal() != -9999) assertEquals(entry.getVal() > limit ? alertIcon : normalIcon, entry.getmBitmapRes());
        }
    }

    private List<Float> chartValues() {
        List<Float> values = new ArrayList<>();
        for (Entry entry : chartEntries()) {
            // Rounding both sides to two decimals lets float averages compare equal to the chart's
            // values.
            if (entry.getVal() != -9999) values.add(Math.round(entry.getVal() * 100) / 100f);
        }
        return values;
    }

    private void assertChart(int field, int count, int column) throws InterruptedException {
        List<Float> expected = new ArrayList<>();
        for (float value : expected(field, count, column)) expected.add(Math.round(value * 100) / 100f);
        // The whole ordered list is compared, so an extra, missing or reordered column fails as
        // surely as a wrong value.
        AppStart.waitUntil(() -> expected.equals(chartValues()));
    }

    /**
     * Indexes 0, 1 and 2 select the hour, day and month ranges, matching the bucket counts of 24,
     * 14 and 12 checked after each selection.
     */
    private void selectRange(int index) {
        ((ViewGroup) history.findViewById(R.id.history_date_range_selector)).getChildAt(index).performClick();
    }

    @Test
    public void showsHumidityTemperatureAndImpactsOverTheThreeRanges() throws Exception {
        // Column 1 is humidity, and the hour range is the initial selection.
        assertChart(Calendar.HOUR_OF_DAY, 24, 1);
        assertPointIcons(45, R.mipmap.detail_humidity_point_red, R.mipmap.detail_humidity_point_blue);
        selectRange(1);
        assertChart(Calendar.DAY_OF_MONTH, 14, 1);
        selectRange(2);
        assertChart(Calendar.MONTH, 12, 1);

        // Switching to temperature keeps the month range, so column 2 is checked against month
        // buckets first and then against days and hours.
        AppStart.click(history, R.id.bsbtn_temperature);
        assertChart(Calendar.MONTH, 12, 2);
        selectRange(1);
        assertChart(Calendar.DAY_OF_MONTH, 14, 2);
        assertPointIcons(20, R.mipmap.detail_temperature_point_red, R.mipmap.detail_temperature_point_orange);
        selectRange(0);
        assertChart(Calendar.HOUR_OF_DAY, 24, 2);
        // Only readings k = 0 to 11 fall within the last 23 hours (k = 11 is 79260 s ago and k =
        // 12 is 86460 s ago), and all of them have temperature 18, so the label must read 18°C.
        float high = 0;
        for (long[] reading : readings) {
            if (reading[0] > System.currentTimeMillis() - 23 * 3600_000L) high = Math.max(high, reading[2]);
        }
        assertEquals(Math.round(high) + "°C", ((TextView) history.findViewById(R.id.tv_top_high_value)).getText().toString());

        AppStart.click(history, R.id.bsbtn_impact);
        RecyclerView impacts = history.findViewById(R.id.impactsRecyclerView);
        // The impacts list must become visible with two items while the chart is hidden.
        AppStart.waitUntil(() -> impacts.getVisibility() == View.VISIBLE && impacts.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.history_chart_view).getVisibility());
        // Measuring and laying out at 480 by 800 makes the RecyclerView create child views;
        // without this, getChildAt returns null.
        impacts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        impacts.layout(0, 0, 480, 800);
        assertTrue(((TextView) impacts.getChildAt(1).findViewById(R.id.tv_impact_value)).getText().toString().startsWith("4.5"));
    }

    @Test
    public void calibrateButtonAndToolbarMenuOpenCalibration() throws Exception {
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyInfoTextView).getVisibility());
        AppStart.click(history, R.id.btn_calibrate);
        // The started intent must target CalibrationActivity and carry this container's id under
        // "container_id".
        Intent calibration = shadowOf(history).getNextStartedActivity();
        assertEquals(CalibrationActivity.class.getName(), calibration.getComponent().getClassName());
        assertEquals(containerId, calibration.getStringExtra("container_id"));

        AppStart.click(history, R.id.toolbarRightImageView);
        // The toolbar's right image opens a popup whose first item is "Calibrate"; its click
        // listener is invoked directly through the shadow.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Calibrate", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals(CalibrationActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // After destroy, a title-changed broadcast must no longer reach the screen, so the toolbar
        // keeps "Cello". Idling the looper lets any queued delivery run before the check.
        controller.pause().stop().destroy();
        LocalBroadcastManager.getInstance(history).sendBroadcast(new Intent("com.ralrovo.title.changed").putExtra("title", "Viola"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cello", ((TextView) history.findViewById(R.id.toolbarTitleTextView)).getText().toString());
    }
}
