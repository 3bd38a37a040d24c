/*
 * Decides whether to push humidity and temperature alerts for one container, and sends the text to
 * all hubs of the cloud user. The constructor reads thresholds and cached last-alert dates from
 * container metadata. checkAndSendNotification then dispatches by type, but only while the device
 * is connected. The threshold paths work in order: they throttle by a reminder time measured from
 * the stored last-alert date, average recent readings over a window, and, if a bound is crossed,
 * stamp a new last-alert date before sending. The high-or-low path instead reports each BLE
 * temperature alert newer than a saved incident cutoff, then saves the newest reported date as the
 * next cutoff.
 */
package com.almero.humiditrak.notifications;

import android.content.Context;
import android.text.TextUtils;

import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.DataPoint;
import com.ralrovo.SystemManager;
import com.ralrovo.database.Tag;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.app.utils.SpecificSettingMeta;
import com.almero.humiditrak.ui.history.models.EnvironmentalValues;
import com.almero.humiditrak.utils.CalendarUtil;
import com.almero.humiditrak.utils.Common;
import com.almero.humiditrak.utils.DateFormat;
import com.almero.humiditrak.utils.DeviceConnectionUtils;
import com.almero.humiditrak.utils.EnvironmentalDataUtils;
import com.almero.humiditrak.utils.MetadataUtils;
import com.almero.humiditrak.utils.NotificationUtils;
import com.almero.humiditrak.utils.SettingMeta;
import com.almero.humiditrak.utils.ValueComparator;
import com.almero.humiditrak.utils.calibration.CalibrationUtil;
import com.mustafaferhan.debuglog.DebugLog;

import io.ralrovo.logger.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One instance serves one container. Thresholds and date caches are per instance, and the
 * protected getters, updaters and value lookups can be overridden by subclasses.
 */
public class BaseEnvironmentalNotificationHelper {
    /**
     * The type codes are distinct powers of two, but checkAndSendNotification matches exactly one
     * value per call. For example, HUMIDITY_LOW | HUMIDITY_HIGH (8 + 16 = 24) hits no case and
     * does nothing.
     */
    public static final int NOTIFICATION_TYPE_BATTERY = 1;
    public static final int NOTIFICATION_TYPE_TEMPERATURE_LOW = 1 << 1;
    public static final int NOTIFICATION_TYPE_TEMPERATURE_HIGH = 1 << 2;
    public static final int NOTIFICATION_TYPE_HUMIDITY_LOW = 1 << 3;
    public static final int NOTIFICATION_TYPE_HUMIDITY_HIGH = 1 << 4;
    public static final int NOTIFICATION_TYPE_IMPACT = 1 << 5;
    public static final int NOTIFICATION_TYPE_TEMPERATURE_HIGH_OR_LOW = 1 << 6;

    /**
     * Supplies the default for each metadata key that is absent from the container.
     */
    protected SettingMeta settingMeta = new SpecificSettingMeta();
    /**
     * Decides whether a calibrated humidity value is above or below its bound.
     */
    protected ValueComparator valueComparator = new ValueComparator();
    protected Container container;
    private Context context;

    /**
     * Humidity bounds are the stored LHMD and HHMD values passed through Common.getPercent. They
     * are protected so subclasses can read them.
     */
    protected float minHumi;
    protected float maxHumi;
    /**
     * Temperature bounds are read as stored, with defaults from settingMeta's Celsius getters.
     * Every comparison against them goes through Common's InCurrentUnits helpers.
     */
    private float minTemp;
    private float maxTemp;

    /**
     * Fixed at construction from BaseConfig.in_celsius, so the threshold paths keep the old unit
     * after a change. The high-or-low path re-reads the unit on each alert.
     */
    private String temperatureUnits;
    /**
     * These are cached strings of the last humidity and temperature alerts. A null or empty value
     * means no alert yet, and the getters then treat it as the epoch.
     */
    private String humiAlertDate;
    private String tempAlertDate;

    /**
     * The epoch (0 ms) stands for "never notified", so the elapsed time since it is the whole time
     * since 1970 and the reminder check passes.
     */
    private Date date1970 = new Date(0);

    /**
     * Thresholds and dates are read once here, so metadata edits made elsewhere take effect only
     * in a new helper. The container must be non-null, because its metadata is read immediately.
     */
    public BaseEnvironmentalNotificationHelper(Context context, Container container) {
        this.context = context;
        this.container = container;

        minHumi =
                Common.getPercent((float) container.getMetadataDouble("LHMD",
                        settingMeta.getDefaultMinimumHumidity()));
        maxHumi =
                Common.getPercent((float) container.getMetadataDouble("HHMD",
                        settingMeta.getDefaultMaximumHumidity()));
        minTemp = (float) container.getMetadataDouble("LTEMP",
                settingMeta.getMinTemperatureCelsius());
        maxTemp = (float) container.getMetadataDouble("HTEMP",
                settingMeta.getMaxTemperatureCelsius());

        temperatureUnits = getTemperatureUnits();

        humiAlertDate = container.getMetadataString("lastHumidityNotificationDate", null);
        tempAlertDate = container.getMetadataString("lastTemperatureNotificationDate", null);
    }

    /**
     * Shrinks the reminder interval by 1%, so a check that runs slightly early still fires. For
     * example, a 3600 s reminder needs only 3,564,000 ms.
     */
    private static final float tolerance = 0.99f;

    /**
     * resetIfInRange is false here, so this form never clears the stored temperature date.
     */
    public void checkAndSendNotification(int notificationType) {
        checkAndSendNotification(notificationType, false);
    }

    public void checkAndSendNotification(int notificationType, boolean resetIfInRange) {
        // When the container's device is disconnected, nothing is evaluated, stored or sent.
        if (!DeviceConnectionUtils.isConnected(container.getDevice())) {
            return;
        }
        // Types without a case here, such as battery and impact, are ignored. resetIfInRange
        // reaches only the single-direction temperature handlers.
        switch (notificationType) {
            case NOTIFICATION_TYPE_HUMIDITY_HIGH:
                onTypeHumidityHigh();
                break;
            case NOTIFICATION_TYPE_HUMIDITY_LOW:
                onTypeHumidityLow();
                break;
            case NOTIFICATION_TYPE_TEMPERATURE_HIGH:
                onTypeTemperatureHigh(resetIfInRange);
                break;
            case NOTIFICATION_TYPE_TEMPERATURE_LOW:
                onTypeTemperatureLow(resetIfInRange);
                break;
            case NOTIFICATION_TYPE_TEMPERATURE_HIGH_OR_LOW:
                onTypeTemperatureHighAndLow();
                break;
        }
    }

    /**
     * The reminder time and averaging window are read from metadata on every call and are in
     * seconds; they are scaled by 1000 when compared with millisecond times.
     */
    protected void onTypeHumidityHigh() {
        int humidityReminderTime =
                container.getMetadataInt("HREMINDERTIME",
                        settingMeta.getHumidityReminderTimeDefault());
        int humidityAvgWindow =
                container.getMetadataInt("HAVERAGINGWINDOW",
                        settingMeta.getHumidityAveragingWindowDefault());
        Date lastHumidityHighDate = getLastHighHumidityNotificationDate();
        // Worked example: the last alert was at 10:00:00, the reminder is 3600 s and it is now
        // 10:59:30. That gives 3,570,000 ms ≥ 3,564,000 ms, so the average is computed and
        // compared. When throttled, no averaging happens at all.
        if (Calendar.getInstance().getTime().getTime() - lastHumidityHighDate.getTime() >= getReminderTimeMillisecondsToleranceAdjusted(humidityReminderTime)) {
            EnvironmentalValues humValues = getHumidityValue(humidityAvgWindow);
            // The sample date travels along as the incident date shown in the text.
            if (humValues.isNotNa()) {
                showHighHumidityNotificationIfNeeded((float) humValues.getHumidity().getValue(), humValues.getHumidity().getDate());
            }
        }
    }

    /**
     * Low and high humidity both read the same stored date (humiAlertDate), so a high alert also
     * holds back a low alert for the whole reminder time, and the reverse.
     */
    protected void onTypeHumidityLow() {
        int humidityReminderTime =
                container.getMetadataInt("HREMINDERTIME",
                        settingMeta.getHumidityReminderTimeDefault());
        int humidityAvgWindow =
                container.getMetadataInt("HAVERAGINGWINDOW",
                        settingMeta.getHumidityAveragingWindowDefault());
        Date lastHumidityLowDate = getLastLowHumidityNotificationDate();
        if (Calendar.getInstance().getTime().getTime() - lastHumidityLowDate.getTime() >= getReminderTimeMillisecondsToleranceAdjusted(humidityReminderTime)) {
            EnvironmentalValues humValues = getHumidityValue(humidityAvgWindow);
            if (humValues.isNotNa()) {
                showLowHumidityNotificationIfNeeded((float) humValues.getHumidity().getValue(), humValues.getHumidity().getDate());
            }
        }
    }

    /**
     * Unlike the humidity paths, the averaged value is fetched before the throttle check, because
     * the reset step below needs it even when throttled.
     */
    private void onTypeTemperatureLow(boolean resetIfInRange) {
        int temperatureReminderTime =
                container.getMetadataInt("TREMINDERTIME",
                        settingMeta.getTemperatureReminderTimeDefault());
        int temperatureAveragingWindow =
                container.getMetadataInt("TAVERAGINGWINDOW",
                        settingMeta.getTemperatureAveragingWindowDefault());

        Date lastLowTemperatureNotificationDate = getLastLowTemperatureNotificationDate();
        EnvironmentalValues tempValues = getTemperatureValue(temperatureAveragingWindow);
        if (Calendar.getInstance().getTime().getTime() - lastLowTemperatureNotificationDate.getTime() >= getReminderTimeMillisecondsToleranceAdjusted(temperatureReminderTime)) {
            if (tempValues.isNotNa()) {
                // The low path passes the averaged sample's date as the incident date; the high
                // path uses the current time instead.
                showLowTemperatureNotificationIfNeeded((float) tempValues.getTemperature().getValue(), tempValues.getTemperature().getDate());
            }
        }
        // Back in range: clear the last notification date
        if (resetIfInRange && Common.isInRangeInCurrentUnits(tempValues.getTemperature().getValue(), minTemp, maxTemp)) {
            // Removing the date makes the next getter fall back to 1970, so the next excursion
            // alerts at once. The date is shared, so this resets throttling for both high and low.
            clearTemperatureNotificationDate();
        }
    }

    private void onTypeTemperatureHigh(boolean resetIfInRange) {
        int temperatureReminderTime =
                container.getMetadataInt("TREMINDERTIME",
                        settingMeta.getTemperatureReminderTimeDefault());
        int temperatureAveragingWindow =
                container.getMetadataInt("TAVERAGINGWINDOW",
                        settingMeta.getTemperatureAveragingWindowDefault());
        Date lastHighTemperatureNotificationDate = getLastHighTemperatureNotificationDate();
        EnvironmentalValues tempValues = getTemperatureValue(temperatureAveragingWindow);
        if (Calendar.getInstance().getTime().getTime() - lastHighTemperatureNotificationDate.getTime() >= getReminderTimeMillisecondsToleranceAdjusted(temperatureReminderTime)) {
            if (tempValues.isNotNa()) {
                // Only the value is passed; showHighTemperatureNotificationIfNeeded stamps the
                // incident with the current time.
                showHighTemperatureNotificationIfNeeded((float) tempValues.getTemperature().getValue());
            }
        }
        // Back in range: clear the last notification date
        if (resetIfInRange && Common.isInRangeInCurrentUnits(tempValues.getTemperature().getValue(), minTemp, maxTemp)) {
            clearTemperatureNotificationDate();
        }
    }

    /**
     * Converts seconds to milliseconds and applies the tolerance, so 600 becomes 600,000 × 0.99 =
     * 594,000. reminderTime * 1000 is computed in int before the float multiply, so reminder times
     * above 2,147,483 s wrap.
     */
    private float getReminderTimeMillisecondsToleranceAdjusted(int reminderTime) {
        return reminderTime * 1000 * tolerance;
    }

    /**
     * This path is not throttled by reminder time; each qualifying alert produces its own
     * notification. It does nothing when the container or its tag is null.
     */
    private void onTypeTemperatureHighAndLow() {
        Tag tag = null;
        if (container != null) {
            tag = container.getTag();
        }
        if (tag != null) {
            // The cache refresh runs before the alert list is read, so the list is taken after the
            // refresh.
            tag.updateCachedData();
            List<DataPoint.EnvironmentalDataPoint> tempAlerts = tag.getTemperatureAlerts();
            Date lastHighOrLowTemperatureNotificationDate = getLastTemperatureIncidentNotificationDate();

            // With no saved cutoff, the tag's history start is used, so on a first run every BLE
            // alert after that start is reported.
            if (lastHighOrLowTemperatureNotificationDate == null) {
                lastHighOrLowTemperatureNotificationDate = tag.getHistoryStartDate();
            }
            // The copy keeps the comparison cutoff fixed while the loop moves the date to save. If
            // no alert qualifies, the old cutoff is saved back unchanged.
            Date newLastNotificationDate = new Date(lastHighOrLowTemperatureNotificationDate.getTime());
            for (DataPoint.EnvironmentalDataPoint tempAlert : tempAlerts) {
                // Only BLE-sourced alerts strictly after the cutoff count. An alert dated exactly
                // at the cutoff, such as the last one reported, is skipped, so it does not repeat.
                if (tempAlert.getSource() == DataPoint.Source.BLE &&
                        tempAlert.getDate().after(lastHighOrLowTemperatureNotificationDate)) {
                    // This keeps the date of the last qualifying alert in list order, which is the
                    // newest only if the tag lists alerts oldest first.
                    newLastNotificationDate = tempAlert.getDate();
                    // States other than low and high send nothing, but they have already advanced
                    // the date to save.
                    switch (tag.stateForTemperatureMeasurement(tempAlert)) {
                        case BSMeasurementStateLow:
                            // The alert's own temperature is passed through
                            // getCelsiusInCurrentUnits and rounded with Math.round, so 21.5
                            // becomes 22. The alert date is the incident date.
                            showLowTemperatureNotification(context, container, Math
                                            .round(Common.getCelsiusInCurrentUnits(tempAlert.getTemperature())),
                                    getTemperatureUnits(), container.getName(), tempAlert.getDate());
                            break;
                        case BSMeasurementStateHigh:
                            showHighTemperatureNotification(context, container,
                                    Math.round(Common.getCelsiusInCurrentUnits(tempAlert.getTemperature())), getTemperatureUnits(), container.getName(), tempAlert.getDate());
                            break;
                        default:
                            break;
                    }
                }
            }
            // The cutoff is saved even when nothing was sent, so a first run stores the history
            // start.
            updateTemperatureIncidentNotificationDate(newLastNotificationDate);
        }
    }

    private void showHighHumidityNotification(Context context, Container container, long humidity,
                                              String containerName, Date incidentDate) {
        // The per-container enable flag is checked only at send time. The caller has already
        // stamped the last-alert date, so disabled alerts still restart the reminder window.
        if (NotificationUtils.isHumidityAlertEnabled(container)) {
            containerName = NotificationUtils.fixName(context, containerName);
            String date = CalendarUtil.getUIStringByFormat(context, incidentDate, DateFormat.BASE_INCIDENT_DATE_FORMAT);
            showNotification(context, context.getString(R.string.high_humidity_alert_notification,
                    containerName, humidity, date));
        }
    }

    /**
     * Calibration needs the device. Without one, the raw averaged value is compared against
     * maxHumi.
     */
    private void showHighHumidityNotificationIfNeeded(float currentHumidity, Date incidentDate) {
        if ((container != null) && (container.getDevice() != null)) {
            currentHumidity = CalibrationUtil.getCalibratedHumidity(container.getDevice(), currentHumidity);
        }
        if (valueComparator.isHumidityTooHigh(currentHumidity, maxHumi)) {
            String reminderTimeDateText = CalendarUtil.getStringByFormat(new Date(),
                    DateFormat.getLocalizedDateFormatFromFormat(context,
                            DateFormat.getDateEnvironmentalNotificationFormat()));
            // The date is stamped before sending, so the reminder window restarts even if the send
            // fails or alerts are disabled.
            updateHighHumidityNotificationDate(reminderTimeDateText);
            // Math.round on a float gives an int, so 65.5 becomes 66 in the message.
            showHighHumidityNotification(context, container, Math.round(currentHumidity),
                    container.getName(), incidentDate);
        }
    }

    private void showHighTemperatureNotification(Context context, Container container, long temperature,
                                                 String temperatureUnits, String containerName, Date incidentDate) {
        // Same gate as humidity, but it uses the container's temperature alert setting.
        if (NotificationUtils.isTemperatureAlertEnabled(container)) {
            containerName = NotificationUtils.fixName(context, containerName);
            String date = CalendarUtil.getUIStringByFormat(context, incidentDate,
                    DateFormat.BASE_INCIDENT_DATE_FORMAT);
            showNotification(context, context.getString(R.string.high_temperature_alert_notification,
                    containerName, temperature, temperatureUnits, date));
        }
    }

    private void showHighTemperatureNotificationIfNeeded(float currentTemperature) {
        // The comparison is greater-or-equal, so a reading exactly at maxTemp alerts. The incident
        // time is now, not the sample date.
        if (Common.isGreaterOrEqualInCurrentUnits(currentTemperature, maxTemp)) {
            Date incidentDate = new Date();
            String reminderTimeDateText = CalendarUtil.getStringByFormat(incidentDate,
                    DateFormat.getLocalizedDateFormatFromFormat(context,
                            DateFormat.getDateEnvironmentalNotificationFormat()));
            updateHighTemperatureNotificationDate(reminderTimeDateText);
            showHighTemperatureNotification(context, container, Math.round(Common.getCelsiusInCurrentUnits(currentTemperature)),
                    temperatureUnits, container.getName(), incidentDate);
        }
    }

    private void showLowHumidityNotification(Context context, Container container, long humidity,
                                             String containerName, Date incidentDate) {
        // Same enable gate and formatting as the high-humidity message, using the low-humidity
        // string.
        if (NotificationUtils.isHumidityAlertEnabled(container)) {
            containerName = NotificationUtils.fixName(context, containerName);
            String date = CalendarUtil.getUIStringByFormat(context, incidentDate, DateFormat.BASE_INCIDENT_DATE_FORMAT);
            showNotification(context, context.getString(R.string.low_humidity_alert_notification,
                    containerName, humidity, date));
        }
    }

    private void showLowHumidityNotificationIfNeeded(float currentHumidity, Date incidentDate) {
        if ((container != null) && (container.getDevice() != null)) {
            // The same calibration as the high path is applied before the comparison against
            // minHumi.
            currentHumidity = CalibrationUtil.getCalibratedHumidity(container.getDevice(), currentHumidity);
        }
        if (valueComparator.isHumidityTooLow(currentHumidity, minHumi)) {
            String reminderTimeDateText = CalendarUtil.getStringByFormat(incidentDate, DateFormat.getDateEnvironmentalNotificationFormat());
            updateLowHumidityNotificationDate(reminderTimeDateText);
            showLowHumidityNotification(context, container, Math.round(currentHumidity),
                    container.getName(), incidentDate);
        }
    }

    private void showLowTemperatureNotification(Context context, Container container, long temperature,
                                                String temperatureUnits, String containerName, Date incidentDate) {
        if (NotificationUtils.isTemperatureAlertEnabled(container)) {
            containerName = NotificationUtils.fixName(context, containerName);
            String date = CalendarUtil.getUIStringByFormat(context, incidentDate, DateFormat.BASE_INCIDENT_DATE_FORMAT);
            showNotification(context, context.getString(R.string.low_temperature_alert_notification,
                    containerName, temperature, temperatureUnits, date));
        }
    }

    private void showLowTemperatureNotificationIfNeeded(float currentTemperature, Date incidentDate) {
        // The comparison is lower-or-equal, so a reading exactly at minTemp alerts.
        if (Common.isLowerOrEqualInCurrentUnits(currentTemperature, minTemp)) {
            String reminderTimeDateText = CalendarUtil.getStringByFormat(incidentDate, DateFormat.getDateEnvironmentalNotificationFormat());
            updateLowTemperatureNotificationDate(reminderTimeDateText);
            showLowTemperatureNotification(context, container, Math.round(Common.getCelsiusInCurrentUnits(currentTemperature)),
                    temperatureUnits, container.getName(), incidentDate);
        }
    }

    /**
     * Stamps now into both the cached field and metadata, using the same pattern the getter parses
     * with, so the two patterns must change together.
     */
    private void updateHumidityNotificationDate() {
        humiAlertDate = CalendarUtil.getStringByFormat(new Date(),
                DateFormat.getDateEnvironmentalNotificationFormat());
        Log.d("updateHumidityNotificationDate = " + humiAlertDate);
        // Saving to metadata lets a later helper for this container pick up the stamp in its
        // constructor.
        MetadataUtils.saveToMetadata(container, "lastHumidityNotificationDate", humiAlertDate);
    }

    /**
     * Uses its own key and pattern, separate from the threshold paths' last-alert dates.
     */
    private void updateTemperatureIncidentNotificationDate(Date incidentDate) {
        String lastIncidentNotificationDate = CalendarUtil.getStringByFormat(incidentDate,
                DateFormat.LAST_TEMPERATURE_INCIDENT_NOTIFICATION_FORMAT);
        MetadataUtils.saveToMetadata(container, "lastTemperatureIncidentNotificationDate",
                lastIncidentNotificationDate);
    }

    /**
     * Shared by high and low temperature, so an alert in either direction throttles both.
     */
    private void updateTemperatureNotificationDate() {
        tempAlertDate = CalendarUtil.getStringByFormat(new Date(),
                DateFormat.getDateEnvironmentalNotificationFormat());
        MetadataUtils.saveToMetadata(container, "lastTemperatureNotificationDate", tempAlertDate);
    }

    private void clearTemperatureNotificationDate() {
        // Clearing the field affects this instance; removing the metadata makes a new helper start
        // from 1970 as well.
        tempAlertDate = null;
        MetadataUtils.removeFromMetadata(container, "lastTemperatureNotificationDate");
    }

    /**
     * Humidity and temperature both use the same combined average and differ only in window
     * length.
     */
    protected EnvironmentalValues getHumidityValue(int humidityAvgWindow) {
        return getAverageValues(humidityAvgWindow);
    }

    protected EnvironmentalValues getTemperatureValue(int temperatureAveragingWindow) {
        return getAverageValues(temperatureAveragingWindow);
    }

    private EnvironmentalValues getAverageValues(int avgWindow) {
        // Worked example: the window is anchored on the last sample, not on now. A last sample at
        // 12:00:00 with a 300 s window selects points from 11:55:00 up to the current time.
        Tag tag = container.getTag();
        if (tag != null && tag.getLastEnvironmentalDataPoint() != null) {
            Date startDate = new Date(tag.getLastEnvironmentalDataPoint().getDate().getTime() - avgWindow * 1000);
            return EnvironmentalDataUtils.getAverageValues(EnvironmentalDataUtils
                    .getDataPointsInRange(tag.getRawEnvironmentalData(), startDate, new Date()));
        }
        // With no tag or no data point, this returns new EnvironmentalValues(true), and the
        // callers test the result with isNotNa.
        return new EnvironmentalValues(true);
    }

    /**
     * High and low share one stored date per quantity. These protected hooks let a subclass keep
     * them apart.
     */
    protected Date getLastHighHumidityNotificationDate() {
        return getLastHumidityNotificationDate();
    }

    protected Date getLastHighTemperatureNotificationDate() {
        return getLastTemperatureNotificationDate();
    }

    protected Date getLastLowHumidityNotificationDate() {
        return getLastHumidityNotificationDate();
    }

    protected Date getLastLowTemperatureNotificationDate() {
        return getLastTemperatureNotificationDate();
    }

    // region get last notification dates
    private Date getLastHumidityNotificationDate() {
        // On first use, the epoch string is written to metadata and the epoch is returned, so the
        // first check passes the throttle.
        if (TextUtils.isEmpty(humiAlertDate)) {
            humiAlertDate = CalendarUtil.getStringByFormat(date1970, DateFormat.getDateEnvironmentalNotificationFormat());
            MetadataUtils.saveToMetadata(container, "lastHumidityNotificationDate", humiAlertDate);
            return date1970;
        } else {
            Log.d("getLastHumidityNotificationDate = " + humiAlertDate);
            // Parsed with the same pattern the updater writes with.
            return CalendarUtil.getDateByFormat(humiAlertDate, DateFormat.getDateEnvironmentalNotificationFormat());
        }
    }

    private Date getLastTemperatureIncidentNotificationDate() {
        // This date is read from metadata on every call, unlike the other dates, which are cached
        // fields.
        String lastNotificationDate = container.getMetadataString("lastTemperatureIncidentNotificationDate", null);
        if (lastNotificationDate == null) {
            // A null result makes the caller fall back to the tag's history start.
            return null;
        } else {
            return CalendarUtil.getDateByFormat(lastNotificationDate, DateFormat.LAST_TEMPERATURE_INCIDENT_NOTIFICATION_FORMAT);
        }
    }

    private Date getLastTemperatureNotificationDate() {
        // Same fallback to the epoch as humidity, but for the temperature date shared by both
        // directions.
        if (TextUtils.isEmpty(tempAlertDate)) {
            tempAlertDate = CalendarUtil.getStringByFormat(date1970, DateFormat.getDateEnvironmentalNotificationFormat());
            MetadataUtils.saveToMetadata(container, "lastTemperatureNotificationDate", tempAlertDate);
            return date1970;
        } else {
            Log.d("getLastTemperatureNotificationDate = " + tempAlertDate);
            return CalendarUtil.getDateByFormat(tempAlertDate, DateFormat.getDateEnvironmentalNotificationFormat());
        }
    }
    // endregion

    private String getTemperatureUnits() {
        // Reads the global setting on each call; the cached temperatureUnits field holds the value
        // seen at construction.
        return BaseConfig.in_celsius ? "C" : "F";
    }

    // region update last notification dates

    protected void updateLowHumidityNotificationDate(String date) {
        // Both humidity updaters stamp the current time rather than the string they receive.
        updateHumidityNotificationDate();
    }

    protected void updateHighHumidityNotificationDate(String date) {
        updateHumidityNotificationDate();
    }

    protected void updateHighTemperatureNotificationDate(String date) {
        // Both temperature updaters stamp the current time into the shared date.
        updateTemperatureNotificationDate();
    }

    protected void updateLowTemperatureNotificationDate(String date) {
        updateTemperatureNotificationDate();
    }
    // endregion

    protected void showNotification(Context context, final String notificationText) {
        // Sends the text, titled with the app name, to every hub of the current cloud user. The
        // outcome arrives through the callback and is only logged, so a failed send is not retried
        // and the already-stamped date stays in place.
        SystemManager.shared().getCloud().getUser().notifyAllHubs(context.getString(R.string.app_name), notificationText, new Callback() {
            @Override
            public void onSuccess() {
                DebugLog.v("Notification sent successfully");
            }

            @Override
            public void onFailure(Throwable throwable) {
                DebugLog.v("Error sending notification " + throwable.toString());
            }
        });
    }
}
