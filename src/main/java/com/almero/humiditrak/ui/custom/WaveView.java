package com.almero.humiditrak.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "searching for the sensor" animation: a centre dot with rings that grow outwards and fade.
 * An empty wave draws only the centre.
 */
public class WaveView extends View {

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterRadius = 20;
    private float mStep = 4;
    private float mPhase;
    private boolean mEmptyWave;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterPaint.setColor(Color.DKGRAY);
        mFillPaint.setColor(Color.LTGRAY);
        mWavePaint.setColor(Color.GRAY);
        mWavePaint.setStyle(Paint.Style.STROKE);
        mWavePaint.setStrokeWidth(2);
    }

    public void setCenterColor(int color) {
        mCenterPaint.setColor(color);
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
    }

    public void setWaveColor(int color) {
        mWavePaint.setColor(color);
    }

    public void setStep(float pxStep) {
        mStep = pxStep;
    }

    public void setWaveWidth(float pxWidth) {
        mWavePaint.setStrokeWidth(pxWidth);
    }

    public void setCenterRadius(float pxRadius) {
        mCenterRadius = pxRadius;
    }

    public void setEmptyWave(boolean emptyWave) {
        mEmptyWave = emptyWave;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        if (!mEmptyWave && maxRadius > mCenterRadius) {
            float span = maxRadius - mCenterRadius;
            canvas.drawCircle(cx, cy, mCenterRadius + (mPhase % span), mFillPaint);
            for (float r = mCenterRadius + (mPhase % (span / 3)); r < maxRadius; r += span / 3) {
                mWavePaint.setAlpha((int) (255 * (1 - (r - mCenterRadius) / span)));
                canvas.drawCircle(cx, cy, r, mWavePaint);
            }
            mPhase += mStep;
            postInvalidateDelayed(40);
        }
        canvas.drawCircle(cx, cy, mCenterRadius, mCenterPaint);
    }
}
