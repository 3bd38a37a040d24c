package com.almero.humiditrak.utils;

/**
 * Humidity in percent against a limit in percent; a reading equal to the limit counts as out of
 * range, as for temperature.
 */
public class ValueComparator {

    public boolean isHumidityTooHigh(float humidity, float maxHumidity) {
        return Math.round(humidity) >= Math.round(maxHumidity);
    }

    public boolean isHumidityTooLow(float humidity, float minHumidity) {
        return Math.round(humidity) <= Math.round(minHumidity);
    }
}
