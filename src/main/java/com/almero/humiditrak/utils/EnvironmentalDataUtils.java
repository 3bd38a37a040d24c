/*
 * Filters environmental data points to a date window and averages humidity and temperature into an
 * EnvironmentalValues. Output of getDataPointsInRange suits getAverageValues, since it drops
 * points without a date.
 */
package com.almero.humiditrak.utils;

import com.ralrovo.DataPoint;
import com.almero.humiditrak.ui.history.models.EnvironmentalValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnvironmentalDataUtils {

    private EnvironmentalDataUtils() {
    }

    /**
     * Points dated from start to end, both included.
     */
    public static List<DataPoint.EnvironmentalDataPoint> getDataPointsInRange(
            List<DataPoint.EnvironmentalDataPoint> points, Date start, Date end) {
        List<DataPoint.EnvironmentalDataPoint> result = new ArrayList<>();
        // A null list yields an empty result, and the input list is not changed.
        if (points != null) {
            for (DataPoint.EnvironmentalDataPoint point : points) {
                Date date = point.getDate();
                if (date != null && !date.before(start) && !date.after(end)) {
                    result.add(point);
                }
            }
        }
        return result;
    }

    /**
     * The mean humidity and temperature of the points, dated at the newest point; N/A when empty.
     */
    public static EnvironmentalValues getAverageValues(List<DataPoint.EnvironmentalDataPoint> points) {
        // Empty input gives the N/A value, which also avoids dividing by zero.
        if (points.isEmpty()) {
            return new EnvironmentalValues(true);
        }
        double humidity = 0;
        double temperature = 0;
        Date newest = points.get(0).getDate();
        for (DataPoint.EnvironmentalDataPoint point : points) {
            humidity += point.getHumidity();
            temperature += point.getTemperature();
            // Every point needs a date here, unlike in getDataPointsInRange.
            if (point.getDate().after(newest)) {
                newest = point.getDate();
            }
        }
        // Plain means, e.g. humidities 40 and 50 give 45, and both values carry the newest point's
        // date.
        return new EnvironmentalValues(new EnvironmentalValues.Value(humidity / points.size(), newest),
                new EnvironmentalValues.Value(temperature / points.size(), newest));
    }
}
