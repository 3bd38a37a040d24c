package com.almero.humiditrak.bean;

import java.util.Date;
import java.util.Objects;

/**
 * Each reading is held in both Fahrenheit and Celsius. The two are set separately and nothing here
 * keeps them consistent.
 */
public class ChartDataPoint {
    private int index;                              //index of data point
    private float average;                          //device reading average for this data point in fahrenheit
    private float averageInCelsius;                 //device reading average for this data point in celsius
    private Date date;                              //date of reading
    private float low;                              //daily low reading in fahrenheit
    private float lowInCelsius;                     //daily low reading in celsius
    private Date lowDate;                           //time of daily low
    private float high;                             //daily high reading in fahrenheit
    private float highInCelsius;                    //daily high reading in celsius
    private Date highDate;                          //time of daily high
    private boolean isInitialGap;                   //flag to indicate that there was no data between the start of this day and the first reading

    /**
     * Only the averages get the -9999 marker. Low and high stay 0.0f, so an unset low or high
     * cannot be told from a real reading of zero.
     */
    public ChartDataPoint() {
        //default the temperature values to bad so that if a chart point receives a bogus initial value it will be easy to spot
        average = -9999.0f;
        averageInCelsius = -9999.0f;

    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Exact class comparison means an instance of a subclass never equals a ChartDataPoint.
        if (o == null || ChartDataPoint.class != o.getClass())
        {
            return false;
        }
        ChartDataPoint that = (ChartDataPoint)o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // the boxed Float equality that Objects.hash uses in hashCode.
        return index == that.index &&
                Float.compare(that.average, average) == 0 &&
                Float.compare(that.averageInCelsius, averageInCelsius) == 0 &&
                Float.compare(that.low, low) == 0 &&
                Float.compare(that.lowInCelsius, lowInCelsius) == 0 &&
                Float.compare(that.high, high) == 0 &&
                Float.compare(that.highInCelsius, highInCelsius) == 0 &&
                isInitialGap == that.isInitialGap &&
                Objects.equals(date, that.date) &&
                Objects.equals(lowDate, that.lowDate) &&
                Objects.equals(highDate, that.highDate);
    }

    /**
     * Returns the average reading in fahrenheit
     * @return  the average of all readings on this chart data point
     */
    public float getAverage() {
        return average;
    }

    /**
     * Returns the average reading in Celsius
     * @return  the average of all readings on this chart data point
     */
    public float getAverageInCelsius() {
        return averageInCelsius;
    }

    public Date getDate() {
        return date;
    }

    public float getHigh() {
        return high;
    }

    public Date getHighDate() {
        return highDate;
    }

    public float getHighInCelsius() {
        return highInCelsius;
    }

    public int getIndex() {
        return index;
    }

    public float getLow() {
        return low;
    }

    public Date getLowDate() {
        return lowDate;
    }

    public float getLowInCelsius() {
        return lowInCelsius;
    }

    @Override
    public int hashCode()
    {
        // Every field takes part in the hash, so changing any field of a point held in a HashSet
        // or used as a HashMap key makes it unfindable.
        return Objects.hash(index, average, averageInCelsius, date, low, lowInCelsius, lowDate, high, highInCelsius, highDate, isInitialGap);
    }

    public boolean isInitialGap() {
        return isInitialGap;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setAverageInCelsius(float average) {
        this.averageInCelsius = average;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public void setHighDate(Date highDate) {
        this.highDate = highDate;
    }

    public void setHighInCelsius(float high) {
        this.highInCelsius = high;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInitialGap(boolean initialGap) {
        isInitialGap = initialGap;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public void setLowDate(Date lowDate) {
        this.lowDate = lowDate;
    }

    public void setLowInCelsius(float low) {
        this.lowInCelsius = low;
    }

    // Copy constructor
    public ChartDataPoint(ChartDataPoint source)
    {
        this.index = source.index;
        this.average = source.average;
        this.averageInCelsius = source.averageInCelsius;
        // The Date objects are shared with the source, not cloned, so mutating a date through
        // either point changes both.
        this.date = source.date;
        this.low = source.low;
        this.lowInCelsius = source.lowInCelsius;
        this.lowDate = source.lowDate;
        this.high = source.high;
        this.highInCelsius = source.highInCelsius;
        this.highDate = source.highDate;
        this.isInitialGap = source.isInitialGap;
    }
}
