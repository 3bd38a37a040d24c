/*
 * Holds app-wide static settings: integer flavor identifiers 0 to 6, a constant calibration-rules
 * switch, mutable session and display flags shared across the process, and the notification icon
 * resource.
 */
package com.almero.humiditrak.app;

import androidx.lifecycle.MutableLiveData;

import com.almero.humiditrak.R;

public class BaseConfig {
    // Base Config
    public final static int FLAVOR_OTHER = 0;
    public final static int FLAVOR_RALROVO = 1;
    public final static int FLAVOR_HUMIDITRAK = 2;
    public final static int FLAVOR_BOVEDA = 3;
    public final static int FLAVOR_SAFEANDSOUND = 4;
    public final static int FLAVOR_TAYLOR = 5;
    public final static int FLAVOR_HUMIDITRAK_2 = 6;

    public static final boolean USE_CALIBRATION_RULES = true;

    public static boolean justSignedUp = false;
    public static boolean justLoggedIn = false;
    public static boolean foreground;
    public static boolean in_celsius;
    public static boolean mtaEnabled;

    public static final int NOTIFICATION_MATERIAL_ID = R.mipmap.bs_notification_material;
    /**
     * Created without a value, so LiveData observers get nothing until the first setValue or
     * postValue call.
     */
    public static MutableLiveData<Boolean> temperatureUnitsChanged = new MutableLiveData<>();
}
