/*
 * Holds SimpleDateFormat patterns for stored and displayed dates and adapts display patterns to
 * the device's 12 or 24 hour setting. Several constants alias BASE_METADATA_DATE_FORMAT, so
 * changing it changes all of them and how previously stored text parses.
 */
package com.almero.humiditrak.utils;

import android.content.Context;

/**
 * Date patterns of the app: metadata dates are stored in fixed, parseable patterns; incident
 * dates are shown in the user's 12/24-hour clock.
 */
public class DateFormat {

    /**
     * Z writes an RFC 822 zone offset such as -0800, so stored times keep their zone.
     */
    public static final String BASE_METADATA_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String PAIR_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss Z";
    public static final String LAST_IMPACT_NOTIFICATION_DATE_FORMAT = BASE_METADATA_DATE_FORMAT;
    public static final String LAST_MOTION_VIEWED_FORMAT = BASE_METADATA_DATE_FORMAT;
    public static final String MTA_LAST_USAGE_RESET = BASE_METADATA_DATE_FORMAT;
    public static final String LAST_TEMPERATURE_INCIDENT_NOTIFICATION_FORMAT = BASE_METADATA_DATE_FORMAT;
    /**
     * Written in 12-hour form; getLocalizedDateFormatFromFormat turns it into "MMM d, yyyy HH:mm"
     * for 24-hour users.
     */
    public static final String BASE_INCIDENT_DATE_FORMAT = "MMM d, yyyy h:mm a";
    public static final String DATE_SLASH_FORMAT = "MM/dd/yyyy";

    private static final String ENVIRONMENTAL_NOTIFICATION_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private DateFormat() {
    }

    public static String getDateEnvironmentalNotificationFormat() {
        return ENVIRONMENTAL_NOTIFICATION_FORMAT;
    }

    public static String getLocalizedDateFormatFromFormat(Context context, String format) {
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            return format.replace("h:mm a", "HH:mm");
        }
        // A pattern with neither clock form, such as DATE_SLASH_FORMAT, passes through unchanged
        // in both branches.
        return format.contains("h:mm a") ? format : format.replace("HH:mm", "h:mm a");
    }
}
