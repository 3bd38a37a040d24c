/*
 * Supports app notifications: it creates the notification channel, builds a back stack for a
 * notification's intent, replaces empty container names, and reads and writes four per-container
 * alert flags. The flags live in the container's JSON metadata under the keys below and count as
 * enabled when the key is absent.
 */
package com.almero.humiditrak.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralrovo.Container;
import com.almero.humiditrak.R;

import org.json.JSONException;

public class NotificationUtils {
    /**
     * Metadata keys for the four per-container alert flags, read and written through
     * isAlertEnabled and setAlertEnabled.
     */
    private static final String IS_BATTERY_ALERT_ENABLED = "batteryAlertsEnabled";
    private static final String IS_HUMIDITY_ALERT_ENABLED = "humidityAlertsEnabled";
    private static final String IS_IMPACT_ALERT_ENABLED = "impactAlertsEnabled";
    private static final String IS_TEMPERATURE_ALERT_ENABLED = "tempAlertsEnabled";

    private NotificationUtils() {
    }

    /**
     * On API 26 and above, creates the channel with a fixed id, appName as its visible name, and
     * default importance. It is skipped when the manager is null or the channel already exists, so
     * repeated calls do not replace it. Earlier versions have no channels, so nothing happens
     * there.
     */
    public static void createNotificationChannel(@Nullable NotificationManager manager, String appName) {
        // Create a new notification channel for Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager != null && manager.getNotificationChannel("SafeAndSound") == null) {
                NotificationChannel channel = new NotificationChannel("SafeAndSound", appName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }
    }

    public static TaskStackBuilder createTaskStackBuilder(Context context, Intent intent) {
        // addNextIntentWithParentStack places the parent activities declared for the intent's
        // target beneath it, so Back from the opened screen walks up to those parents.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntentWithParentStack(intent);

        return taskStackBuilder;
    }

    public static String fixName(Context context, String containerName) {
        return fixName(context.getResources(), containerName);
    }

    /**
     * A missing or non-boolean key makes getBoolean throw JSONException, which counts as enabled,
     * so alerts are on by default. Any other exception, such as the one raised for null metadata,
     * leaves the result false.
     */
    private static boolean isAlertEnabled(Container container, String key) {
        boolean result = false;
        try {
            result = container.getMetadata().getBoolean(key);
        } catch (JSONException e) {
            // default, so ignoring.
            result = true;
        } catch (Exception e) {
            // Leaving value false.
        }
        return result;
    }

    public static boolean isBatteryAlertEnabled(Container container) {
        return isAlertEnabled(container, IS_BATTERY_ALERT_ENABLED);
    }

    public static boolean isHumidityAlertEnabled(Container container) {
        return isAlertEnabled(container, IS_HUMIDITY_ALERT_ENABLED);
    }

    public static boolean isImpactAlertEnabled(Container container) {
        return isAlertEnabled(container, IS_IMPACT_ALERT_ENABLED);
    }

    public static boolean isTemperatureAlertEnabled(Container container) {
        return isAlertEnabled(container, IS_TEMPERATURE_ALERT_ENABLED);
    }

    /**
     * Puts the flag into the object returned by getMetadata with no setMetadata call; when
     * metadata is null the resulting exception is printed and nothing is stored.
     */
    private static void setAlertEnabled(Container container, String key, boolean enabled) {
        try {
            container.getMetadata().put(key, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBatteryAlertEnabled(Container container, boolean enabled) {
        setAlertEnabled(container, IS_BATTERY_ALERT_ENABLED, enabled);
    }

    public static void setHumidityAlertEnabled(Container container, boolean enabled) {
        setAlertEnabled(container, IS_HUMIDITY_ALERT_ENABLED, enabled);
    }

    public static void setImpactAlertEnabled(Container container, boolean enabled) {
        setAlertEnabled(container, IS_IMPACT_ALERT_ENABLED, enabled);
    }

    public static void setTemperatureAlertEnabled(Container container, boolean enabled) {
        setAlertEnabled(container, IS_TEMPERATURE_ALERT_ENABLED, enabled);
    }

    /**
     * Null or empty names become the default container name string; any other name is returned
     * unchanged.
     */
    public static String fixName(Resources resources, String containerName) {
        if (TextUtils.isEmpty(containerName)) {
            return resources.getString(R.string.default_container_name);
        }
        return containerName;
    }
}
