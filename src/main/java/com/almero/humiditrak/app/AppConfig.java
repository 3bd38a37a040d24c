package com.almero.humiditrak.app;

import com.ralrovo.Config;

/**
 * @description: Holds application configuration
 * @see {@link Config}
 */
public class AppConfig extends BaseConfig{
    public final static int appFlavor = FLAVOR_SAFEANDSOUND;

    public static boolean LOGGING_ALWAYS_ON = false;

    public static boolean RELEASE = true;
    public static boolean TEST = false;

    // Aims the app to Prod or Dev server accordingly
    public static Config.Server server = Config.Server.SERVER_PRODUCTION;
    public static boolean PURCHASING_ENABLED = false;
    public static boolean APP_IS_BETA = false;
    public static boolean DISABLE_PURCHASING_BUY_BUTTON = false;

    public static boolean V4_NO_MTA_MODE = false;
}
