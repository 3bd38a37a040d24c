/*
 * Turns a container's stored readings into what the history fragment shows, and reloads whenever
 * the data type or the range changes. load does nothing until onStart has set the container and a
 * branding configuration has been found. It floors the current time to a bucket (hour, day or
 * month), steps back to cover the range, and asks the container's paging controller for
 * accelerometer or environmental data. The callback sends impacts to showImpacts and readings to
 * showReadings. showReadings averages the readings per bucket, fills empty buckets with the -9999
 * sentinel, and lets the branding configuration build every label and point. The same range state
 * drives bucketStart, bucketField, columnCount and labelFormat, so these four must agree.
 */
package com.almero.humiditrak.ui.history;

import android.content.Context;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.app.ui.history.HistoryDefaults;
import com.almero.humiditrak.app.utils.SpecificSettingMeta;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.custom.linechart.Entry;
import com.almero.humiditrak.ui.custom.linechart.LineData;
import com.almero.humiditrak.ui.custom.linechart.LineDataSet;
import com.almero.humiditrak.ui.custom.linechart.XLabel;
import com.almero.humiditrak.ui.history.IHistoryDataTypeSelectorView.AvailableButtonsEnum;
import com.almero.humiditrak.ui.history.IHistoryDateRangeSelectorView.DateRange;
import com.almero.humiditrak.utils.Common;
import com.almero.humiditrak.utils.SettingMeta;
import com.almero.humiditrak.utils.calibration.CalibrationUtil;
import com.ralrovo.Container;
import com.ralrovo.DataPoint;
import com.ralrovo.PagingController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.ralrovo.logger.Log;

/**
 * Loads a container's readings for the selected range (24 hours, 14 days or 12 months, one chart
 * column per hour, day or month) and data type, and hands the averaged columns, the low/average/high
 * values and the impact list to the history fragment.
 */
public class HistoryPresenter {
    /**
     * Container metadata holding the last calibration time in milliseconds, stored as a double; 0
     * or missing means never calibrated.
     */
    public static final String CALIBRATION_DATE_KEY = "CALIBRATIONDATE";
    /**
     * Must equal the sentinel that LineData skips when computing the y range.
     */
    private static final float NO_DATA = -9999;
    /**
     * Passed to the paging controller as the maximum number of data points per request.
     */
    private static final int READINGS_LIMIT = 10000;

    private final IHistoryFragment mView;
    private final BrandingManager mBrandingManager;
    /**
     * Supplies the default alert limits used when the container's metadata has none.
     */
    private final SettingMeta settingMeta = new SpecificSettingMeta();
    private HistoryBrandingConfiguration mConfiguration;
    private Container mContainer;
    private AvailableButtonsEnum mDataType = AvailableButtonsEnum.AVAILABLE_BUTTONS_HUMIDITY;
    private DateRange mDateRange = DateRange.HOURLY;

    public HistoryPresenter(IHistoryFragment view, BrandingManager brandingManager) {
        mView = view;
        mBrandingManager = brandingManager;
    }

    /**
     * Looks for the "historyView" configuration as a fragment configuration first and as a nested
     * one otherwise. The result is cached only once found, so a missing configuration is looked up
     * again on every call.
     */
    public HistoryBrandingConfiguration getBrandingConfiguration() {
        if (mConfiguration == null) {
            BrandingConfiguration root = mBrandingManager.getBrandingConfiguration();
            mConfiguration = (HistoryBrandingConfiguration) root.getNestedBrandingFragmentConfiguration("historyView");
            if (mConfiguration == null) {
                mConfiguration = (HistoryBrandingConfiguration) root.getNestedBrandingConfiguration("historyView");
            }
        }
        return mConfiguration;
    }

    public void onStart(Container container) {
        // The container is set first because showLastCalibrated and load both read it, and the
        // branding call fills mConfiguration before load checks it.
        mContainer = container;
        if (getBrandingConfiguration() != null) {
            mView.applyBranding(mConfiguration);
        }
        showLastCalibrated();
        load();
    }

    /**
     * Before onStart this only records the choice, because load returns early.
     */
    public void setDataType(AvailableButtonsEnum dataType) {
        mDataType = dataType;
        load();
    }

    public void setDateRange(DateRange dateRange) {
        mDateRange = dateRange;
        load();
    }

    private void showLastCalibrated() {
        // With no recorded date, nothing is sent and the row keeps whatever text it had.
        long date = (long) mContainer.getMetadataDouble(CALIBRATION_DATE_KEY, 0);
        if (date > 0) {
            String text = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(new Date(date));
            mView.showLastCalibrated(mView.getContext().getString(R.string.history_last_calibrated, text));
        }
    }

    private void load() {
        if (mContainer == null || mConfiguration == null) return;
        Date now = new Date();
        // The range starts at the current bucket moved back by columnCount - 1 buckets. For
        // example, hourly at 14:37 floors to 14:00 and steps back 23 hours to 15:00 the previous
        // day, giving 24 hourly buckets up to now. Daily goes back 13 midnights, and monthly goes
        // back 11 first-of-months.
        Calendar start = bucketStart(now);
        start.add(bucketField(), 1 - columnCount());
        PagingController.PagingCallback callback = new PagingController.PagingCallback() {
            @Override
            public void onSuccess(PagingController.PagingResponse pagingResponse) {
                // A null context means the fragment has been detached, so the response is dropped.
                if (mView.getContext() == null) return;
                if (pagingResponse instanceof PagingController.AccelerometerPagingResponse) {
                    showImpacts(((PagingController.AccelerometerPagingResponse) pagingResponse).getAccelerometerDataPoints());
                } else {
                    // The same now is passed on so that the chart's last column is the bucket the
                    // request ended in.
                    showReadings(((PagingController.EnvironmentalPagingResponse) pagingResponse).getEnvData(), now);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("Error loading history", t);
                if (mView.getContext() != null) mView.showToast(R.string.history_load_failed);
            }
        };
        if (mDataType == AvailableButtonsEnum.AVAILABLE_BUTTONS_IMPACT) {
            // Impacts use the LAST paging type and readings use DISTRIBUTED, both capped at
            // READINGS_LIMIT.
            mContainer.getPagingController().getAccelerometerData(start.getTime(), now, READINGS_LIMIT,
                    PagingController.PagingType.PAGING_TYPE_LAST, callback);
        } else {
            mContainer.getPagingController().getEnvData(start.getTime(), now, READINGS_LIMIT,
                    PagingController.PagingType.PAGING_TYPE_DISTRIBUTED, callback);
        }
    }

    private void showImpacts(List<DataPoint.AccelerometerDataPoint> impacts) {
        // Impacts have no low/average/high, so dashes are shown first.
        showNoTopValues();
        if (impacts == null || impacts.isEmpty()) {
            // The placeholder variant depends on whether metadata GFM equals 1.
            mView.showImpactPlaceholder(mContainer.getMetadataInt("GFM", 0) == 1);
            return;
        }
        List<DataPoint.AccelerometerDataPoint> sorted = new ArrayList<>(impacts);
        // Newest first. Because rows are sorted, each day's impacts are contiguous and get exactly
        // one header. For example, two impacts on one day and one on the day before give [day,
        // impact, impact, earlier day, impact].
        sorted.sort((a, b) -> b.getDate().compareTo(a.getDate()));
        SimpleDateFormat headerFormat = new SimpleDateFormat(HistoryDefaults.IMPACT_LIST_HEADER_FORMAT, Locale.getDefault());
        List<Object> rows = new ArrayList<>();
        String header = null;
        for (DataPoint.AccelerometerDataPoint impact : sorted) {
            String day = headerFormat.format(impact.getDate());
            if (!day.equals(header)) {
                header = day;
                rows.add(day);
            }
            rows.add(impact);
        }
        mView.showImpacts(rows);
    }

    private void showNoTopValues() {
        // All three flags are false, so no alert styling is applied.
        mView.showTopValues(new String[]{"--", "--", "--"}, new boolean[3]);
    }

    private void showReadings(List<DataPoint.EnvironmentalDataPoint> readings, Date now) {
        boolean isHumidity = mDataType == AvailableButtonsEnum.AVAILABLE_BUTTONS_HUMIDITY;
        // Keyed by bucket start in milliseconds; [0] is the running sum and [1] is the count.
        // LinkedHashMap keeps the order of first appearance, but columns are later looked up by
        // key rather than iterated.
        Map<Long, float[]> sums = new LinkedHashMap<>();
        float low = Float.MAX_VALUE, high = -Float.MAX_VALUE, total = 0;
        Calendar first = null;
        for (DataPoint.EnvironmentalDataPoint reading : readings == null ? new ArrayList<DataPoint.EnvironmentalDataPoint>() : readings) {
            // Humidity goes through the container's calibration; temperature is used as stored, in
            // Celsius, since displayValue converts from Celsius.
            float value = isHumidity ? CalibrationUtil.getCalibratedHumidity(mContainer, reading.getHumidity()) : reading.getTemperature();
            Calendar bucket = bucketStart(reading.getDate());
            // Columns begin at the earliest bucket that has data, not at the request start, so the
            // chart can have fewer than columnCount columns.
            if (first == null || bucket.before(first)) first = bucket;
            float[] sum = sums.get(bucket.getTimeInMillis());
            if (sum == null) sums.put(bucket.getTimeInMillis(), sum = new float[2]);
            sum[0] += value;
            sum[1]++;
            // Low, high and total are taken over individual readings, not over bucket averages.
            low = Math.min(low, value);
            high = Math.max(high, value);
            total += value;
        }
        // first stays null only when there are no readings, so the fragment gets dashes and an
        // empty chart.
        if (first == null) {
            showNoTopValues();
            mView.showChart(new LineData(new ArrayList<>(), new ArrayList<>(), new LineDataSet(new ArrayList<>())));
            return;
        }
        // This is the mean of all readings: for example, 40, 50 and 90 give 60 even if two of them
        // share a bucket.
        float average = total / readings.size();
        mView.showTopValues(new String[]{format(low, isHumidity), format(average, isHumidity), format(high, isHumidity)},
                new boolean[]{isAlert(low, isHumidity), isAlert(average, isHumidity), isAlert(high, isHumidity)});

        Context context = mView.getContext();
        String unit = unit(isHumidity);
        SimpleDateFormat labelFormat = new SimpleDateFormat(labelFormat(), Locale.getDefault());
        List<XLabel> labels = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        // The current bucket is computed with the same flooring as the map keys, so the loop's
        // millisecond lookups match exactly.
        Calendar last = bucketStart(now);
        // Walks one bucket at a time from the earliest data to the current bucket inclusive,
        // advancing first itself.
        for (Calendar column = first; !column.after(last); column.add(bucketField(), 1)) {
            String xVal = labelFormat.format(column.getTime());
            XLabel label = new XLabel(xVal);
            float[] sum = sums.get(column.getTimeInMillis());
            // Column value is the bucket mean, e.g. sums of 130 over 2 readings give 65; a bucket
            // with no readings gets the sentinel and is never an alert.
            float value = sum == null ? NO_DATA : sum[0] / sum[1];
            boolean alert = sum != null && isAlert(value, isHumidity);
            // The flag HistoryDefaults reads as "humidity selected" picks the blue humidity palette.
            Entry entry = mConfiguration.formatChartDataLabel(context, label, isHumidity,
                    sum == null ? NO_DATA : displayValue(value, isHumidity), alert, unit, labels.size());
            // The flag is set after formatting, so the returned entry always carries the alert
            // result.
            entry.setValueInNormalRange(!alert);
            labels.add(label);
            xVals.add(xVal);
            entries.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(entries);
        // The branding configuration styles the whole line once all points exist.
        mConfiguration.formatChartDataSet(context, isHumidity, dataSet);
        mView.showChart(new LineData(labels, xVals, dataSet));
    }

    /**
     * A value is an alert only when it is strictly outside the limits, so a value equal to a limit
     * is normal. Humidity limits come from HHMD and LHMD through Common.getPercent; temperature is
     * compared in Celsius against HTEMP and LTEMP.
     */
    private boolean isAlert(float value, boolean isHumidity) {
        if (isHumidity) {
            return value > Common.getPercent((float) mContainer.getMetadataDouble("HHMD", settingMeta.getDefaultMaximumHumidity()))
                    || value < Common.getPercent((float) mContainer.getMetadataDouble("LHMD", settingMeta.getDefaultMinimumHumidity()));
        }
        return value > mContainer.getMetadataDouble("HTEMP", settingMeta.getMaxTemperatureCelsius())
                || value < mContainer.getMetadataDouble("LTEMP", settingMeta.getMinTemperatureCelsius());
    }

    private float displayValue(float value, boolean isHumidity) {
        // Only temperature is converted, and only when the app is not set to Celsius.
        return isHumidity || BaseConfig.in_celsius ? value : Common.celToFah(value);
    }

    private String unit(boolean isHumidity) {
        return isHumidity ? "%" : (BaseConfig.in_celsius ? "°C" : "°F");
    }

    private String format(float value, boolean isHumidity) {
        // Rounds to a whole number after conversion, e.g. 21.6 °C shows as "22°C".
        return Math.round(displayValue(value, isHumidity)) + unit(isHumidity);
    }

    private String labelFormat() {
        switch (mDateRange) {
            case DAILY:
                return mConfiguration.getDailyLabelFormat();
            case MONTHLY:
                return mConfiguration.getMonthlyLabelFormat();
            default:
                return mConfiguration.getHourlyLabelFormat();
        }
    }

    private int bucketField() {
        // Must agree with bucketStart: hourly columns step by hour, daily by day and monthly by
        // month.
        return mDateRange == DateRange.HOURLY ? Calendar.HOUR_OF_DAY : mDateRange == DateRange.DAILY ? Calendar.DAY_OF_MONTH : Calendar.MONTH;
    }

    private int columnCount() {
        // One column per hour over a day, per day over two weeks, or per month over a year.
        return mDateRange == DateRange.HOURLY ? 24 : mDateRange == DateRange.DAILY ? 14 : 12;
    }

    /**
     * Floors a time in the default time zone: hourly to the hour (14:37 becomes 14:00), daily to
     * midnight, and monthly to midnight on the 1st. Readings and range ends floored this way share
     * exact millisecond keys.
     */
    private Calendar bucketStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (mDateRange != DateRange.HOURLY) calendar.set(Calendar.HOUR_OF_DAY, 0);
        if (mDateRange == DateRange.MONTHLY) calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }
}
