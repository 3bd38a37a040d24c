/*
 * Holds a period's averaged humidity and temperature, each a number paired with its Date, or marks
 * the period as having no readings; callers check isNotNa before reading either value.
 */
package com.almero.humiditrak.ui.history.models;

import java.util.Date;

/**
 * Averaged humidity and temperature of a period, or N/A when there were no readings.
 */
public class EnvironmentalValues {

    private final boolean mNa;
    private final Value mHumidity;
    private final Value mTemperature;

    /**
     * Both values stay null here, so getHumidity and getTemperature return null whatever flag is
     * passed.
     */
    public EnvironmentalValues(boolean na) {
        mNa = na;
        mHumidity = null;
        mTemperature = null;
    }

    public EnvironmentalValues(Value humidity, Value temperature) {
        mNa = false;
        mHumidity = humidity;
        mTemperature = temperature;
    }

    public boolean isNotNa() {
        return !mNa;
    }

    public Value getHumidity() {
        return mHumidity;
    }

    public Value getTemperature() {
        return mTemperature;
    }

    /**
     * One reading: the number and the Date it belongs to.
     */
    public static class Value {

        private final double mValue;
        private final Date mDate;

        public Value(double value, Date date) {
            mValue = value;
            mDate = date;
        }

        public double getValue() {
            return mValue;
        }

        public Date getDate() {
            return mDate;
        }
    }
}
