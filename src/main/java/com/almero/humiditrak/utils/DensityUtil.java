/*
 * Reads a dimension, already scaled to pixels for the display, and a color from a context's
 * resources; ContextCompat keeps the color lookup working across API levels.
 */
package com.almero.humiditrak.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class DensityUtil {

    private DensityUtil() {
    }

    public static float getDimension(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
