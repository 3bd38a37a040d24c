/*
 * Holds a column's label text with its size and its normal and selected colours for text and grid
 * cell. Everything except the text stays 0 until the setters are called.
 */
package com.almero.humiditrak.ui.custom.linechart;

/**
 * The x label of one chart column and the colours of its grid cell.
 */
public class XLabel {
    private String mXVal;
    private float mTextSize;
    private int mTextColor;
    private int mTextSelectColor;
    private int mGridColor;
    private int mGridSelectColor;

    public XLabel(String xVal) {
        mXVal = xVal;
    }

    public String getmXVal() {
        return mXVal;
    }

    public float getmTextSize() {
        return mTextSize;
    }

    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    public int getmTextColor() {
        return mTextColor;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public int getmTextSelectColor() {
        return mTextSelectColor;
    }

    public void setmTextSelectColor(int mTextSelectColor) {
        this.mTextSelectColor = mTextSelectColor;
    }

    public int getmGridColor() {
        return mGridColor;
    }

    public void setmGridColor(int mGridColor) {
        this.mGridColor = mGridColor;
    }

    public int getmGridSelectColor() {
        return mGridSelectColor;
    }

    public void setmGridSelectColor(int mGridSelectColor) {
        this.mGridSelectColor = mGridSelectColor;
    }
}
