package com.almero.humiditrak.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A separator line along the bottom of the view, solid or dashed, inset on the left by an offset.
 * Its thickness is a fixed height or a share of the view's height (the whole height when neither
 * is set).
 */
public class BSUnderline extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineHeight;
    private float mHeightPercentage;
    private float mOffset;

    public BSUnderline(Context context) {
        this(context, null);
    }

    public BSUnderline(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setDashed(boolean dashed) {
        mPaint.setPathEffect(dashed ? new DashPathEffect(new float[]{8, 6}, 0) : null);
        invalidate();
    }

    public void setLineHeight(float pxHeight) {
        mLineHeight = pxHeight;
        invalidate();
    }

    public void setHeightPercentage(float heightPercentage) {
        mHeightPercentage = heightPercentage;
        invalidate();
    }

    public void setOffset(float pxOffset) {
        mOffset = pxOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thickness = mLineHeight > 0 ? mLineHeight : getHeight() * (mHeightPercentage > 0 ? Math.min(mHeightPercentage, 1f) : 1f);
        mPaint.setStrokeWidth(thickness);
        float y = getHeight() - thickness / 2;
        canvas.drawLine(mOffset, y, getWidth(), y, mPaint);
    }
}
