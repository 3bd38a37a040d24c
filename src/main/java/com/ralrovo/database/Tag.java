/*
 * Keeps one tag's sensor readings in lists (environmental, impact, battery, moving activity) and
 * derives a cached list of temperature alerts from the environmental readings. A full rebuild runs
 * from each constructor, setParentContainer and setRawEnvironmentalData. It clears the alert
 * state, walks all environmental readings in list order, and keeps throttled out-of-range readings
 * from the last 14 calendar days, sorted by date. Each addRawEnvironmentalData call then checks
 * just the new reading and appends any alert to that cache. Temperature limits and the reminder
 * interval come from the parent container's metadata, with defaults when there is no parent, and
 * the add and lazy-create paths lock on the parent container.
 */
package com.ralrovo.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrovo.Container;
import com.ralrovo.DataPoint.AccelerometerDataPoint;
import com.ralrovo.DataPoint.BatteryDataPoint;
import com.ralrovo.DataPoint.EnvironmentalDataPoint;
import com.ralrovo.DataPoint.ErrorCodeDataPoint;
import com.ralrovo.DataPoint.MovingActivityDataPoint;
import com.ralrovo.purchasing.models.ReorderProfile;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Sub-object of Container, Tags provide virtual container data.
 * Tags need to be related to Containers in order to be used.
 */
public class Tag {

    /**
     * Container metadata key for the high limit in Celsius; stateForTemperatureMeasurement rounds
     * the value it reads to two decimals.
     */
    static private final String HIGH_TEMPERATURE_METADATA_KEY = "HTEMP";
    static private final float DEFAULT_MAXIMUM_CELSIUS = 29.69f;
    /**
     * Metadata key for the low limit, which is used without rounding.
     */
    static private final String LOW_TEMPERATURE_METADATA_KEY = "LTEMP";
    static private final float DEFAULT_MINIMUM_CELSIUS = 4.44f; // 40F to Celcius
    /**
     * Metadata key for the reminder interval, read as whole seconds and turned into milliseconds
     * in checkAlertDate; the default is 7200 seconds.
     */
    public final static String TREMINDERTIME = "TREMINDERTIME";
    public final static String TAVERAGINGWINDOW = "TAVERAGINGWINDOW";
    private static final long serialVersionUID = 346987549;

    private final static int HOURS_IN_SECONDS = 3600;
    private final static int DEFAULT_TEMPERATURE_REMINDER_TIME = 2 * HOURS_IN_SECONDS;
    /**
     * Shrinks the reminder interval by 1% so a reading slightly early still counts as due: 7200 s
     * becomes 7,128,000 ms.
     */
    private final static float tolerance = .99f;
    private final static int DAYS_OF_TEMPERATURE_HISTORY = 14;
    /**
     * 14 × 24 × 3,600,000 = 1,209,600,000 ms; only the incremental path uses it, counting back
     * from now, while the rebuild counts back from local midnight.
     */
    private static final long DAYS_OF_TEMPERATURE_HISTORY_IN_MILLISECONDS = DAYS_OF_TEMPERATURE_HISTORY * 24 * 3600000l;

    public enum BSMeasurementState {
        BSMeasurementStateUnknown,
        BSMeasurementStateOK,
        BSMeasurementStateLow,
        BSMeasurementStateHigh,
    }

    public ReorderProfile reorderProfile;
    @NonNull
    public String id = "";
    private Container parentContainer;
    private List<EnvironmentalDataPoint> rawEnvironmentalData = new LinkedList<>();
    private List<AccelerometerDataPoint> rawImpactData = new LinkedList<>();
    private List<ImpactData> impactData = new LinkedList<>();
    private List<BatteryDataPoint> rawBatteryData = new LinkedList<>();
    private List<MovingActivityDataPoint> rawMovingActivityData = new LinkedList<>();
    private Date lastProximityDate;
    private ErrorCodeDataPoint rawErrorCode;

    /**
     * Cached alerts: every rebuild replaces this with an empty list and fills it in date order,
     * then addRawEnvironmentalData appends to it; getTemperatureAlerts returns this list itself.
     */
    private List<EnvironmentalDataPoint> mutableTemperatureAlertData;
    /**
     * Dates of the last accepted high and low alerts; they throttle repeated alerts and are
     * cleared by a rebuild, by an OK reading, or by a reading in the opposite state.
     */
    private Date lastHighTemperatureNotificationDate;
    private Date lastLowTemperatureNotificationDate;

    public Tag(Container container) {
        this.parentContainer = container;
        updateCachedData();
    }

    public Tag() {
        updateCachedData();
    }

    private void addTemperatureAlertDataIfNeeded(EnvironmentalDataPoint newDataPoint) {
        BSMeasurementState temperatureState = this.stateForTemperatureMeasurement(newDataPoint);
        // An OK reading clears both dates, so the next out-of-range reading alerts at once.
        if (temperatureState == BSMeasurementState.BSMeasurementStateOK) {
            lastLowTemperatureNotificationDate = null;
            lastHighTemperatureNotificationDate = null;
        } else {
            Date currentDate = new Date();
            Date historyStartDate = new Date(currentDate.getTime() - DAYS_OF_TEMPERATURE_HISTORY_IN_MILLISECONDS);
            // Readings older than a rolling 14 × 24 hours return here before the checks, so they
            // neither alert nor move the throttle dates.
            if (historyStartDate.after(newDataPoint.getDate())) {
                return;
            }

            // Both checks run, but a reading is either High or Low, so at most one alert is added.
            // The new alert goes to the end, keeping the rebuild's oldest-first order.
            if (isHighTemperatureDataPoint(newDataPoint, lastHighTemperatureNotificationDate)) {
                mutableTemperatureAlertData.add(newDataPoint);
                lastHighTemperatureNotificationDate = newDataPoint.getDate();
            }
            if (isLowTemperatureDataPoint(newDataPoint, lastLowTemperatureNotificationDate)) {
                mutableTemperatureAlertData.add(newDataPoint);
                lastLowTemperatureNotificationDate = newDataPoint.getDate();
            }
        }
    }

    /**
     * The reset must come first: the collection step uses the last-alert dates as running state,
     * and stale dates would suppress the first alerts of the rebuild.
     */
    private void cacheTemperatureAlertsData() {
        this.resetCachingVariables();
        List<EnvironmentalDataPoint> temperatureAlerts = this.getTemperatureAlertsFromAllData();
        List<EnvironmentalDataPoint> sortedTemperatureAlerts = sortAlerts(temperatureAlerts);
        this.fillMutableTemperatureAlerts(sortedTemperatureAlerts);
    }

    /**
     * Decides whether an out-of-range reading is due again. With no earlier alert, or with the
     * same timestamp as the last alert, it is due. Otherwise the reading must be later than last +
     * reminder × 1000 × 0.99. With the default 7200 s that is last + 7,128,000 ms, so a reading at
     * +7,128,001 ms alerts and one at exactly +7,128,000 ms does not.
     */
    private boolean checkAlertDate(EnvironmentalDataPoint environmentalDataPoint, Date lastAlertDate) {
        if (lastAlertDate == null) {
            return true;
        }
        long last = lastAlertDate.getTime();
        long current = environmentalDataPoint.getDate().getTime();
        if (last == current) {
            return true;
        }
        long toleranceValue = this.parentContainer != null ? this.parentContainer.getMetadataInt(Tag.TREMINDERTIME, DEFAULT_TEMPERATURE_REMINDER_TIME) * 1000 : DEFAULT_TEMPERATURE_REMINDER_TIME * 1000;
        long lastAlertDateConsideringTolerance = last + (long) (toleranceValue * Tag.tolerance);
        if (lastAlertDateConsideringTolerance < current) {
            return true;
        }
        return false;
    }

    private void fillMutableTemperatureAlerts(List<EnvironmentalDataPoint> temperatureAlertDatapoints) {
        for (EnvironmentalDataPoint environmentalDataPoint : temperatureAlertDatapoints) {
            mutableTemperatureAlertData.add(environmentalDataPoint);
        }
    }

    /**
     * Walks the readings in list order, so the throttle dates follow that order rather than date
     * order. Each date advances even for a reading before the history start, so an old alert can
     * still hold back a newer one; only readings strictly after local midnight 14 days ago are
     * kept. The low check runs only when the high check returns false.
     */
    private List<EnvironmentalDataPoint> getTemperatureAlertsFromAllData() {
        List<EnvironmentalDataPoint> rawData = this.getRawEnvironmentalData();
        List<EnvironmentalDataPoint> temperatureAlertsDatapoints = new ArrayList<>();

        Date historyStartDate = this.getHistoryStartDate();
        for (EnvironmentalDataPoint environmentalDataPoint : rawData) {
            if (this.isHighTemperatureDataPoint(environmentalDataPoint, lastHighTemperatureNotificationDate)) {
                lastHighTemperatureNotificationDate = environmentalDataPoint.getDate();
                if (historyStartDate.before(environmentalDataPoint.getDate())) {
                    temperatureAlertsDatapoints.add(environmentalDataPoint);
                }
            } else if (this.isLowTemperatureDataPoint(environmentalDataPoint, lastLowTemperatureNotificationDate)) {
                lastLowTemperatureNotificationDate = environmentalDataPoint.getDate();
                if (historyStartDate.before(environmentalDataPoint.getDate())) {
                    temperatureAlertsDatapoints.add(environmentalDataPoint);
                }
            }
        }
        return temperatureAlertsDatapoints;
    }

    /**
     * Besides testing, this updates the throttle state: a high reading clears the low date, and
     * any other reading clears the high date, so a high run broken by a non-high reading starts
     * over. The caller reads the date argument before the call, so these clears do not change it.
     */
    private boolean isHighTemperatureDataPoint(EnvironmentalDataPoint environmentalDataPoint, Date date) {
        if (this.stateForTemperatureMeasurement(environmentalDataPoint) == BSMeasurementState.BSMeasurementStateHigh) {
            lastLowTemperatureNotificationDate = null;
            return this.checkAlertDate(environmentalDataPoint, date);
        } else {
            lastHighTemperatureNotificationDate = null;
        }
        return false;
    }

    /**
     * Mirror of the high check: a low reading clears the high date, and any other reading clears
     * the low date.
     */
    private boolean isLowTemperatureDataPoint(EnvironmentalDataPoint environmentalDataPoint, Date date) {
        if (this.stateForTemperatureMeasurement(environmentalDataPoint) == BSMeasurementState.BSMeasurementStateLow) {
            lastHighTemperatureNotificationDate = null;
            return this.checkAlertDate(environmentalDataPoint, date);
        } else {
            lastLowTemperatureNotificationDate = null;
        }
        return false;
    }

    private void resetCachingVariables() {
        mutableTemperatureAlertData = new ArrayList<>();
        lastHighTemperatureNotificationDate = null;
        lastLowTemperatureNotificationDate = null;
    }

    /**
     * Sorts in place by ascending date and returns the same list; Collections.sort is stable, so
     * readings with equal dates keep their walk order.
     */
    private List<EnvironmentalDataPoint> sortAlerts(List<EnvironmentalDataPoint> alertData) {
        Collections.sort(alertData, (alert1, alert2) -> {
            if (alert1.getDate().equals(alert2.getDate())) {
                return 0;
            } else if (alert1.getDate().after(alert2.getDate())) {
                return 1;
            }
            return -1;
        });
        return alertData;
    }

    /**
     * Inserts at the caller's index under the parent container's lock, like the other add methods.
     * With no parent set, synchronizing on null throws NullPointerException, so a Tag built with
     * the no-argument constructor needs setParentContainer before any add.
     */
    public void addImpactData(int index, ImpactData data) {
        synchronized (parentContainer) {
            this.impactData.add(index, data);
        }
    }

    public void addRawBatteryData(int index, BatteryDataPoint datapoint) {
        synchronized (parentContainer) {
            this.rawBatteryData.add(index, datapoint);
        }
    }

    /**
     * The reading goes into the list at the given index, but its alert, if any, is appended at the
     * end of the cache and checked against the current throttle dates only, not against its
     * neighbours in the list.
     */
    public void addRawEnvironmentalData(int index, EnvironmentalDataPoint datapoint) {
        synchronized (parentContainer) {
            this.rawEnvironmentalData.add(index, datapoint);
            this.addTemperatureAlertDataIfNeeded(datapoint);
        }
    }

    public void addRawImpactData(int index, AccelerometerDataPoint datapoint) {
        synchronized (parentContainer) {
            this.rawImpactData.add(index, datapoint);
        }
    }

    public void addRawMovingData(int index, MovingActivityDataPoint datapoint) {
        synchronized (parentContainer) {
            this.rawMovingActivityData.add(index, datapoint);
        }
    }

    /**
     * Local midnight today moved back 14 calendar days, so the window always starts on a day
     * boundary whatever the time of the call; the rebuild keeps readings strictly after this
     * instant.
     */
    public Date getHistoryStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -DAYS_OF_TEMPERATURE_HISTORY);
        return calendar.getTime();
    }

    /**
     * Lists can become null through the setters; this getter and the other list getters replace a
     * null list with an empty one under the parent's lock.
     */
    public List<ImpactData> getImpactData() {
        if (this.impactData == null) {
            synchronized (parentContainer) {
                this.impactData = new LinkedList<>();
            }
        }
        return this.impactData;
    }

    @Nullable
    public BatteryDataPoint getLastBatteryDataPoint() {
        // Returns the last element in list order, or null when the list is missing or empty; the
        // other getLast methods follow the same rule.
        if (rawBatteryData == null || rawBatteryData.isEmpty()) {
            return null;
        }

        return rawBatteryData.get(rawBatteryData.size() - 1);
    }

    @Nullable
    public EnvironmentalDataPoint getLastEnvironmentalDataPoint() {
        if (rawEnvironmentalData == null || rawEnvironmentalData.isEmpty()) {
            return null;
        }

        return rawEnvironmentalData.get(rawEnvironmentalData.size() - 1);
    }

    @Nullable
    public ImpactData getLastImpactDataPoint() {
        if (impactData == null || impactData.isEmpty()) {
            return null;
        }

        return impactData.get(impactData.size() - 1);
    }

    @Nullable
    public MovingActivityDataPoint getLastMovingDataPoint() {
        if (rawMovingActivityData == null || rawMovingActivityData.isEmpty()) {
            return null;
        }

        return rawMovingActivityData.get(rawMovingActivityData.size() - 1);
    }

    public Date getLastProximityDate() {
        return this.lastProximityDate;
    }

    @Nullable
    public AccelerometerDataPoint getLastRawImpactDataPoint() {
        if (rawImpactData == null || rawImpactData.isEmpty()) {
            return null;
        }

        return rawImpactData.get(rawImpactData.size() - 1);
    }

    public Container getParentContainer() {
        return this.parentContainer;
    }

    public List<BatteryDataPoint> getRawBatteryData() {
        if (this.rawBatteryData == null) {
            synchronized (parentContainer) {
                this.rawBatteryData = new LinkedList<>();
            }
        }
        return this.rawBatteryData;
    }

    public List<EnvironmentalDataPoint> getRawEnvironmentalData() {
        if (this.rawEnvironmentalData == null) {
            synchronized (parentContainer) {
                this.rawEnvironmentalData = new LinkedList<>();
            }
        }
        return this.rawEnvironmentalData;
    }

    @Nullable
    public ErrorCodeDataPoint getRawErrorCode() {
        return this.rawErrorCode;
    }

    public List<AccelerometerDataPoint> getRawImpactData() {
        if (this.rawImpactData == null) {
            synchronized (parentContainer) {
                this.rawImpactData = new LinkedList<>();
            }
        }
        return this.rawImpactData;
    }

    public List<MovingActivityDataPoint> getRawMovingActivityData() {
        if (this.rawMovingActivityData == null) {
            synchronized (parentContainer) {
                this.rawMovingActivityData = new LinkedList<>();
            }
        }
        return this.rawMovingActivityData;
    }

    public ReorderProfile getReorderProfile() {
        return this.reorderProfile;
    }

    /**
     * Returns the live cache, so later adds and rebuilds show through the returned list.
     */
    public List<EnvironmentalDataPoint> getTemperatureAlerts() {
        return mutableTemperatureAlertData;
    }

    /**
     * Only setRawEnvironmentalData and setParentContainer trigger a rebuild; replacing this or the
     * other lists leaves the alert cache as it is.
     */
    public void setImpactData(List<ImpactData> data) {
        this.impactData = data;
    }

    public void setLastProximityDate(Date date) {
        this.lastProximityDate = date;
    }

    /**
     * Rebuilds because the thresholds and reminder interval come from the new container's
     * metadata.
     */
    public void setParentContainer(Container container) {
        this.parentContainer = container;
        updateCachedData();
    }

    public void setRawBatteryData(List<BatteryDataPoint> data) {
        this.rawBatteryData = data;
    }

    /**
     * Rebuilds the whole alert cache from the new list, discarding alerts appended for the old
     * one.
     */
    public void setRawEnvironmentalData(List<EnvironmentalDataPoint> data) {
        this.rawEnvironmentalData = data;
        updateCachedData();
    }

    public void setRawErrorCode(ErrorCodeDataPoint datapoint) {
        this.rawErrorCode = datapoint;
    }

    public void setRawImpactData(List<AccelerometerDataPoint> data) {
        this.rawImpactData = data;
    }

    public void setRawMovingActivityData(List<MovingActivityDataPoint> data) {
        this.rawMovingActivityData = data;
    }

    public void setReorderProfile(ReorderProfile profile) {
        this.reorderProfile = profile;
    }

    /**
     * Null gives Unknown. With a parent, the high limit is rounded half-up to two decimals and the
     * low limit is used as read; without one, the float defaults are used as they are. The reading
     * is rounded to two decimals and compared inclusively, High first. With a high limit of 29.69,
     * 29.686 rounds to 29.69 and is High, while 29.684 rounds to 29.68 and is OK.
     */
    public BSMeasurementState stateForTemperatureMeasurement(EnvironmentalDataPoint datapoint) {
        if (datapoint == null) {
            return BSMeasurementState.BSMeasurementStateUnknown;
        }

        double high = DEFAULT_MAXIMUM_CELSIUS;
        double low = DEFAULT_MINIMUM_CELSIUS;

        if (this.parentContainer != null) {
            double mdhigh = this.parentContainer.getMetadataDouble(HIGH_TEMPERATURE_METADATA_KEY, DEFAULT_MAXIMUM_CELSIUS);
            double mdlow = this.parentContainer.getMetadataDouble(LOW_TEMPERATURE_METADATA_KEY, DEFAULT_MINIMUM_CELSIUS);

            BigDecimal big = new BigDecimal(mdhigh);
            big = big.setScale(2, RoundingMode.HALF_UP);
            high = big.doubleValue();
            low = mdlow;
        }

        BigDecimal current = new BigDecimal(datapoint.getTemperature());
        current = current.setScale(2, RoundingMode.HALF_UP);

        if (current.doubleValue() >= high) {
            return BSMeasurementState.BSMeasurementStateHigh;
        } else if (current.doubleValue() <= low) {
            return BSMeasurementState.BSMeasurementStateLow;
        } else {
            return BSMeasurementState.BSMeasurementStateOK;
        }
    }

    /**
     * Public entry to the full alert rebuild, which drops the incremental appends and recomputes
     * the cache from all current environmental readings.
     */
    public void updateCachedData() {
        cacheTemperatureAlertsData();
    }
}
