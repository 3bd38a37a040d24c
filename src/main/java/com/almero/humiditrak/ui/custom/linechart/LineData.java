/*
 * Bundles the chart's column labels, label strings and one data set, all held by reference. It
 * also works out the y extremes over the real values.
 */
package com.almero.humiditrak.ui.custom.linechart;

import java.util.Collections;
import java.util.List;

/**
 * What LineView draws: the column labels and the data sets. The y range skips the -9999 "no data"
 * values.
 */
public class LineData {
    private static final float NO_DATA = -9999;

    private List<XLabel> mXLabels;
    private List<String> mXVals;
    private List<LineDataSet> mDataSets;

    public LineData(List<XLabel> xLabels, List<String> xVals, LineDataSet dataSet) {
        mXLabels = xLabels;
        mXVals = xVals;
        // The single set is wrapped in an immutable one-element list, so the returned list of sets
        // cannot be added to.
        mDataSets = Collections.singletonList(dataSet);
    }

    public List<XLabel> getXLabels() {
        return mXLabels;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    /**
     * Exact float comparison against the sentinel works because producers store the same -9999
     * literal. With no real values at all, whether the set is empty or every point is -9999, this
     * returns 0, and so does getYMin.
     */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            for (Entry entry : set.getYVals()) {
                if (entry.getVal() != NO_DATA) max = Math.max(max, entry.getVal());
            }
        }
        return max == -Float.MAX_VALUE ? 0 : max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            for (Entry entry : set.getYVals()) {
                if (entry.getVal() != NO_DATA) min = Math.min(min, entry.getVal());
            }
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }
}
