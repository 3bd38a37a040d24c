package com.almero.humiditrak.app;

import android.content.Context;

import com.almero.humiditrak.utils.SpCache;

/**
 * Remembers the brand the signed-in account uses; null goes back to the app's own brand.
 */
public class AppBrand {

    private static final String KEY_BRAND = "APP_BRAND";

    private AppBrand() {
    }

    public static void updateBrand(Context context, String brand) {
        if (brand == null) {
            SpCache.remove(KEY_BRAND);
        } else {
            SpCache.putString(KEY_BRAND, brand);
        }
    }
}
