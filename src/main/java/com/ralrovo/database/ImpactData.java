/*
 * Keeps the date and g-force read from one accelerometer sample at construction. Both fields are
 * final and have getters only, so neither is reassigned afterwards.
 */
package com.ralrovo.database;

import com.ralrovo.DataPoint.AccelerometerDataPoint;

import java.util.Date;

/**
 * An impact: an accelerometer sample of a container.
 */
public class ImpactData {

    private final Date date;
    private final float gForce;

    public ImpactData(AccelerometerDataPoint dataPoint) {
        this.date = dataPoint.getDate();
        this.gForce = dataPoint.getGForce();
    }

    public Date getDate() {
        return date;
    }

    public float getGForce() {
        return gForce;
    }
}
