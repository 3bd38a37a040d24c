/*
 * Static helpers that turn humidity fractions into percent and Celsius into the user's unit,
 * compare temperatures as rounded display values, pull numbers out of text, label time intervals
 * and show simple dialogs. Results that depend on the unit read the static BaseConfig.in_celsius
 * flag on every call, so they change when that setting does.
 */
package com.almero.humiditrak.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.Resources;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.BaseConfig;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unit conversions and small UI helpers. Temperatures are stored in Celsius and humidity as a
 * fraction (0..1); "in current units" compares whole degrees as the UI shows them.
 */
public class Common {

    /**
     * Request code passed by openBLE; the calling activity sees it again in onActivityResult
     * together with the user's answer.
     */
    public static final int REQUEST_ENABLE_BT = 100;
    /**
     * A signed integer or decimal; a leading dot or a comma is not part of the number.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private Common() {
    }

    public static int getPercent(float fraction) {
        // Rounds to the nearest whole percent, e.g. 0.456 gives 46.
        return Math.round(fraction * 100);
    }

    public static float percentToFloat(float percent) {
        return percent / 100f;
    }

    public static float celToFah(float celsius) {
        // e.g. 25 °C gives 77 °F; fahToCel reverses it.
        return celsius * 9f / 5f + 32f;
    }

    public static float fahToCel(float fahrenheit) {
        return (fahrenheit - 32f) * 5f / 9f;
    }

    public static double getCelsiusInCurrentUnits(double celsius) {
        // e.g. 20 °C stays 20 in Celsius mode and becomes 68 in Fahrenheit mode.
        return BaseConfig.in_celsius ? celsius : celsius * 9d / 5d + 32d;
    }

    private static long roundedInCurrentUnits(double celsius) {
        return Math.round(getCelsiusInCurrentUnits(celsius));
    }

    /**
     * Strict on both ends after rounding to display units: in Celsius mode with limits 2 and 8, a
     * reading of 2.4 shows as 2 and is out, while 2.6 shows as 3 and is in.
     */
    public static boolean isInRangeInCurrentUnits(double celsius, float minCelsius, float maxCelsius) {
        long value = roundedInCurrentUnits(celsius);
        return value > roundedInCurrentUnits(minCelsius) && value < roundedInCurrentUnits(maxCelsius);
    }

    public static boolean isGreaterOrEqualInCurrentUnits(float celsius, float limitCelsius) {
        // Equal display values count as reaching the limit, e.g. 7.6 against 8 rounds to 8 and
        // passes.
        return roundedInCurrentUnits(celsius) >= roundedInCurrentUnits(limitCelsius);
    }

    public static boolean isLowerOrEqualInCurrentUnits(float celsius, float limitCelsius) {
        return roundedInCurrentUnits(celsius) <= roundedInCurrentUnits(limitCelsius);
    }

    public static float getFloatFromString(String text) {
        // Takes the first number in the text, e.g. "Temp -3.5 C" gives -3.5, ".5" gives 5, and
        // text with no digits gives 0.
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? Float.parseFloat(matcher.group()) : 0f;
    }

    public static int getIntFromString(String text) {
        // Rounds half up, so "12.5" gives 13.
        return Math.round(getFloatFromString(text));
    }

    public static float formatFloat(float value) {
        // Keeps two decimals within float precision, e.g. 3.14159 gives 3.14.
        return Math.round(value * 100f) / 100f;
    }

    /**
     * The label of a whole number of weeks, days or hours, as the settings wheel shows it; 0 is
     * "immediate".
     */
    public static String dateStringWithTimeInterval(int seconds) {
        Resources resources = AppContext.getContext().getResources();
        // Both counts truncate, e.g. 129600 s (36 h) is 1 day and 864000 s (10 days) is 1 week.
        long days = TimeUnit.SECONDS.toDays(seconds);
        int hours = (int) TimeUnit.SECONDS.toHours(seconds);
        if (seconds == 0) {
            return resources.getString(R.string.notification_immediate);
        } else if (days >= 7) {
            return resources.getQuantityString(R.plurals.time_units_weeks, (int) (days / 7), (int) (days / 7));
        } else if (days >= 1) {
            return resources.getQuantityString(R.plurals.time_units_days, (int) days, (int) days);
        }
        // Anything under a day falls to hours, so any value from 1 to 3599 seconds gives 0 hours,
        // and negative input also lands here.
        return resources.getQuantityString(R.plurals.time_units_hours, hours, hours);
    }

    public static void showAlertMessage(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void openBLE(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }
}
