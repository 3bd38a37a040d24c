package com.almero.humiditrak.utils;

/**
 * Default alert settings of a container: temperatures in Celsius, humidity as a fraction, times in
 * seconds. Flavors override what differs.
 */
public class SettingMeta {

    public boolean isBeaconModeEnabled() {
        return false;
    }

    public float getDefaultMinimumHumidity() {
        return 0.40f;
    }

    public float getDefaultMaximumHumidity() {
        return 0.60f;
    }

    public float getMinTemperatureCelsius() {
        return 4.44f;
    }

    public float getMaxTemperatureCelsius() {
        return 29.69f;
    }

    public int getHumidityReminderTimeDefault() {
        return 7200;
    }

    public int getTemperatureReminderTimeDefault() {
        return 7200;
    }

    public int getHumidityAveragingWindowDefault() {
        return 3600;
    }

    public int getTemperatureAveragingWindowDefault() {
        return 3600;
    }

    public int getDefaultLowBattery() {
        return 20;
    }

    public float getMinimumGForce() {
        return 2f;
    }
}
