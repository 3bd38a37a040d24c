/*
 * Holds one chart point: its value, its column index and how its label is drawn. The text fields
 * are set after construction. The normal-range flag defaults to true until something marks the
 * point as out of range.
 */
package com.almero.humiditrak.ui.custom.linechart;

/**
 * One chart point: its value (-9999 = no data) at a column index, with the look LineView draws.
 */
public class Entry {
    private float mVal;
    private int mXIndex;
    /**
     * Defaults to empty, so a point whose unit is never set gets no unit text.
     */
    private String mUnit = "";
    private int mBitmapRes;
    private int mTextColor;
    private float mTextSize;
    /**
     * HistoryPresenter sets this to false for columns whose average is outside the alert limits.
     */
    private boolean mValueInNormalRange = true;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public String getmUnit() {
        return mUnit;
    }

    public void setmUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    public int getmBitmapRes() {
        return mBitmapRes;
    }

    public void setmBitmapRes(int mBitmapRes) {
        this.mBitmapRes = mBitmapRes;
    }

    public int getmTextColor() {
        return mTextColor;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public float getmTextSize() {
        return mTextSize;
    }

    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    public boolean isValueInNormalRange() {
        return mValueInNormalRange;
    }

    public void setValueInNormalRange(boolean valueInNormalRange) {
        mValueInNormalRange = valueInNormalRange;
    }
}
