/*
 * Reads and writes typed per-container settings and timestamps held in the container's JSON
 * metadata. Readers catch failures and return null or false, so a missing key, null metadata or
 * bad text does not throw to the caller. Writers take the current metadata object, create an empty
 * one when it is null, put or remove the key, and hand the object back through setMetadata. Dates
 * are stored as text formatted by CalendarUtil, in either a key-specific format or
 * lastViewedFormat, and must be read back in the same format they were written in.
 */
package com.almero.humiditrak.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralrovo.Container;
import com.ralrovo.Device;
import com.almero.humiditrak.R;
import com.almero.humiditrak.newarchitecture.utils.ToastUtilsKt;

import io.ralrovo.logger.Log;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * General lookup and formatting methods for Humidi-Trak Metadata values.
 */

public class MetadataUtils {
    /**
     * This is the default date format for keys that are read or written without an explicit
     * format.
     */
    private static final String lastViewedFormat = DateFormat.BASE_METADATA_DATE_FORMAT;
    private static final String KEY_LAST_MOTION_VIEWED_DATE = "lastMotionViewedDate";

    private MetadataUtils() {
    }

    /**
     * Stores null under the key; JSONObject.put with a null value removes the mapping, so
     * getBatteryLastNotificationDate returns null afterwards.
     */
    public static void clearBatteryLastNotification(Container container, String serverDetailsKey) {
        saveToMetadata(container, serverDetailsKey, null);
    }

    /**
     * The mode is stored as an enum ordinal under GFM, so a stored 1 maps to values()[1]. A
     * missing key, null metadata or an out-of-range ordinal is caught and yields null, and
     * reordering the enum changes how stored values are read.
     */
    @Nullable
    public static Device.AccelerometerMode getAccelerometerMode(Container container) {
        Device.AccelerometerMode accelerometerMode;
        try {
            accelerometerMode = Device.AccelerometerMode.values()[container.getMetadata().getInt("GFM")];
        } catch (Exception ignored) {
            accelerometerMode = null;
        }
        return accelerometerMode;
    }

    /**
     * A missing key, null metadata or a non-numeric value yields null; the float written by
     * setAccelerometerThreshold comes back widened to double.
     */
    @Nullable
    public static Double getAccelerometerThreshold(Container container) {
        Double accelerometerThreshold;
        try {
            accelerometerThreshold = container.getMetadata().getDouble("GFV");
        } catch (Exception ignored) {
            accelerometerThreshold = null;
        }
        return accelerometerThreshold;
    }

    @Nullable
    public static Date getBatteryLastNotificationDate(Container container, String serverDetailsKey) {
        return getDateFromMetadata(container, serverDetailsKey);
    }

    /**
     * Reads with lastViewedFormat, matching the keys whose savers call the two-argument
     * saveDateToMetadata.
     */
    @Nullable
    private static Date getDateFromMetadata(Container container, String key) {
        return getDateFromMetadata(container, key, lastViewedFormat);
    }

    /**
     * Reads FIRSTPAIRTIME with the pair format rather than lastViewedFormat, so the stored text
     * must match that format.
     */
    @Nullable
    public static Date getFirstPairTime(Container container) {
        return getDateFromMetadata(container, "FIRSTPAIRTIME", DateFormat.PAIR_DATE_FORMAT);
    }

    @Nullable
    public static Date getImpactLastViewed(Container container) {
        return getDateFromMetadata(container, "impactsLastView");
    }

    @Nullable
    public static Date getLastImpactNotificationDate(Container container) {
        return getDateFromMetadata(container, "lastImpactNotificationDate", DateFormat.LAST_IMPACT_NOTIFICATION_DATE_FORMAT);
    }

    public static Date getLastMotionViewedDate(Container container) {
        return getDateFromMetadata(container, KEY_LAST_MOTION_VIEWED_DATE, DateFormat.LAST_MOTION_VIEWED_FORMAT);
    }

    /**
     * Returns null for a null container or metadata, a missing key, or text that does not parse
     * with MTA_LAST_USAGE_RESET; the null and parse cases are logged, but a missing key is not.
     */
    public static Date getLastUsageReset(Container container) {
        if (container == null || container.getMetadata() == null) {
            Log.i("Cannot getLastUsageReset. Container is null");
            return null;
        }

        Date mtaLastUsageReset;
        if (container.getMetadata() == null) {
            Log.i("Cannot getLastUsageReset. Container metadata is null");
            return null;
        }
        try {
            String mtaLastUsageReset_String = container.getMetadata().getString("lastUsageReset");
            mtaLastUsageReset = CalendarUtil.getDateByFormat(mtaLastUsageReset_String, DateFormat.MTA_LAST_USAGE_RESET);
            if (mtaLastUsageReset == null) {
                Log.i("Failed to parse lastUsageReset metadata to Date Object!!");
            }
        } catch (JSONException ignore) {
            mtaLastUsageReset = null;
        }
        return mtaLastUsageReset;
    }

    public static String getStringFromMetadata(Container container, String serverDetailsKey) {
        // Passes null as the fallback, so an absent key comes back as null.
        return container.getMetadataString(serverDetailsKey, null);
    }

    @Nullable
    public static Date getTemperatureLastViewed(Container container) {
        return getDateFromMetadata(container, "tempLastViewed");
    }

    /**
     * A missing key or null metadata gives false, so motion stays off until a true value is saved;
     * the alert flags in NotificationUtils default the other way.
     */
    public static boolean isMotionEnabled(Container container) {
        boolean isMotionEnabled = false;
        try {
            isMotionEnabled = container.getMetadata() != null && container.getMetadata().getBoolean("isMotionEnabled");
        } catch (JSONException ignore) {
        }
        return isMotionEnabled;
    }

    /**
     * Uses the same defaulting as isMotionEnabled: false unless a true value is stored.
     */
    public static boolean isProximityEnabled(Container container) {
        boolean isProximityEnabled = false;
        try {
            isProximityEnabled = container.getMetadata() != null && container.getMetadata().getBoolean("isProximityEnabled");
        } catch (JSONException e) {
        }
        return isProximityEnabled;
    }

    /**
     * Unlike saveToMetadata, a null metadata object is not replaced with a new one; the call only
     * logs and returns without writing.
     */
    public static void removeFromMetadata(Container container, String key) {
        if (container == null) {
            Log.i(String.format(Locale.getDefault(), "Cannot remove '%s' from metadata. Container is null", key));
            return;
        }

        JSONObject existingMetadata = container.getMetadata();

        if (existingMetadata == null) {
            Log.i(String.format(Locale.getDefault(), "Cannot remove '%s' from metadata. Container metadata is null", key));
            return;
        }

        // The edited object is written back with setMetadata so the container sees the removal.
        existingMetadata.remove(key);
        container.setMetadata(existingMetadata);

    }

    /**
     * Stamps the key with the current time in lastViewedFormat.
     */
    private static void saveDateToMetadata(Container container, String key) {
        saveDateToMetadata(container, key, new Date(), lastViewedFormat);
    }

    public static void saveImpactLastViewed(Container container) {
        saveDateToMetadata(container, "impactsLastView");
    }

    public static void saveImpactNotificationDate(Container container, String key, Date notificationDate) {
        saveDateToMetadata(container, key, notificationDate, DateFormat.LAST_IMPACT_NOTIFICATION_DATE_FORMAT);
    }

    public static void saveLastMotionViewedDate(Container container, Date date) {
        saveDateToMetadata(container, KEY_LAST_MOTION_VIEWED_DATE, date, DateFormat.LAST_MOTION_VIEWED_FORMAT);
    }

    public static void saveLastNotificationDate(Container container, String serverDetailsKey) {
        saveDateToMetadata(container, serverDetailsKey);
    }

    public static void saveTemperatureLastViewed(Container container) {
        saveDateToMetadata(container, "tempLastViewed");
    }

    /**
     * This is the shared writer for most setters. It starts from an empty object when metadata is
     * null, then puts the value, where null removes the key. It always writes the object back,
     * even when put threw, for example on a NaN threshold.
     */
    public static <T> void saveToMetadata(Container container, String key, T val) {
        JSONObject existingMetadata = container.getMetadata();
        if (existingMetadata == null) {
            existingMetadata = new JSONObject();
        }

        try {
            existingMetadata.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        container.setMetadata(existingMetadata);
    }

    public static void setAccelerometerMode(Container container, Device.AccelerometerMode accelerometerMode) {
        // Stores the ordinal rather than the name, so getAccelerometerMode depends on the enum
        // order staying the same.
        saveToMetadata(container, "GFM", accelerometerMode.ordinal());
    }

    public static void setAccelerometerThreshold(Container container, float threshold) {
        saveToMetadata(container, "GFV", threshold);
    }

    /**
     * A null date removes the key instead of storing null text; an empty formatted string leaves
     * any stored value untouched.
     */
    public static void setLastUsageReset(Container container, Date date) {
        if (date == null) {
            Log.i("Null passed to setLastUsageReset. Removing value from metadata....");
            removeFromMetadata(container, "lastUsageReset");
            return;
        }
        String formattedString = CalendarUtil.getStringByFormat(date, DateFormat.MTA_LAST_USAGE_RESET);
        if (TextUtils.isEmpty(formattedString)) {
            Log.i("setLastUsageReset Failed! formatted string from date was null or empty!!");
            return;
        }
        saveToMetadata(container, "lastUsageReset", formattedString);
    }

    /**
     * Enabling on a version 3 device shows an error toast, stores false and returns false;
     * disabling, or enabling on other devices, stores the requested value and returns true.
     */
    public static boolean setMotionEnabled(Context context, Container container, boolean enabled) {
        /*
         * Motion is not supported on V3.
         */
        if (enabled && container.getDevice().isVersion3()) {
            ToastUtilsKt.showShortToast(context, R.string.settings_proximity_enable_error);
            saveToMetadata(container, "isMotionEnabled", false);
            return false;
        }
        saveToMetadata(container, "isMotionEnabled", enabled);
        return true;
    }

    public static boolean setProximityEnabled(Context context, Container container, boolean enabled) {
        // Enabling is refused when the device reports no proximity support: a toast is shown,
        // false is stored and false is returned. Otherwise the requested value is stored and true
        // is returned.
        if (enabled && !container.getDevice().isProximitySupported()) {
            ToastUtilsKt.showShortToast(context, R.string.settings_proximity_enable_error);
            saveToMetadata(container, "isProximityEnabled", false);
            return false;
        }
        saveToMetadata(container, "isProximityEnabled", enabled);
        return true;
    }

    /**
     * Any exception, including null metadata, a missing key or a parse error thrown by
     * CalendarUtil, is caught and gives null; a null result from CalendarUtil is passed through as
     * is.
     */
    @Nullable
    private static Date getDateFromMetadata(Container container, String key, String format) {
        Date date;
        try {
            String dateString = container.getMetadata().getString(key);
            date = CalendarUtil.getDateByFormat(dateString, format);
        } catch (Exception ignored) {
            date = null;
        }
        return date;
    }

    /**
     * Works like saveToMetadata but stores the date as text in the given format. Every date saved
     * here also deletes the impactsLastViewed key, which is a different key from the
     * impactsLastView key used by the impact getter and saver.
     */
    private static void saveDateToMetadata(Container container, String key, Date date, String format) {
        JSONObject existingMetadata = container.getMetadata();
        if (existingMetadata == null) {
            existingMetadata = new JSONObject();
        }

        try {
            existingMetadata.put(key, CalendarUtil.getStringByFormat(date, format));
            existingMetadata.remove("impactsLastViewed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        container.setMetadata(existingMetadata);
    }
}
