/*
 * Converts between Date and text with SimpleDateFormat. Parsing and storing use the US locale,
 * while dates for display use the device locale. A new formatter is made on every call, so no
 * instance is shared between threads. strToDate and date2String are aliases of the two getters.
 */
package com.almero.humiditrak.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {

    private CalendarUtil() {
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Returns null when the text is null or does not match the format.
     */
    public static Date getDateByFormat(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            // Locale.US keeps month and AM/PM names fixed, so stored text parses the same on any
            // device; parse may stop before the end of the text and ignore what follows.
            return new SimpleDateFormat(format, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    public static String getUIStringByFormat(Context context, Date date, String format) {
        // The pattern is first switched to the user's 12 or 24 hour clock, e.g. "MMM d, yyyy h:mm
        // a" becomes "MMM d, yyyy HH:mm" on a 24-hour device.
        return new SimpleDateFormat(DateFormat.getLocalizedDateFormatFromFormat(context, format),
                Locale.getDefault()).format(date);
    }

    public static Date strToDate(String text, String format) {
        return getDateByFormat(text, format);
    }

    /**
     * The argument order is format first, the reverse of getStringByFormat.
     */
    public static String date2String(String format, Date date) {
        return getStringByFormat(date, format);
    }
}
