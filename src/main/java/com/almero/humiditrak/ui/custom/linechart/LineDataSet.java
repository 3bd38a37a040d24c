/*
 * Holds one line's points in column order, plus its drawing width and colours. Only the warning
 * colour has no setter, so it stays red.
 */
package com.almero.humiditrak.ui.custom.linechart;

import android.graphics.Color;

import java.util.List;

/**
 * The points of one chart line, one per column, and the line's width and colours.
 */
public class LineDataSet {
    private List<Entry> mYVals;
    private float mLineWidth = 1f;
    private int mFillColor = Color.BLUE;
    private int mFillWarningColor = Color.RED;

    public LineDataSet(List<Entry> yVals) {
        mYVals = yVals;
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    /**
     * Searches for the point whose stored column index matches. If none matches, it falls back to
     * the point at that position in the list.
     */
    public Entry getEntryForXIndex(int xIndex) {
        for (Entry entry : mYVals) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return mYVals.get(xIndex);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    public int getFillWarningColor() {
        return mFillWarningColor;
    }
}
