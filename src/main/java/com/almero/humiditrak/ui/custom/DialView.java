/*
 * Draws a round gauge on a text view and keeps the view's own text for the value in the middle.
 * Setters store colours, images, the scale and the alert limits, and each one that affects the
 * look asks for a redraw. setValue either jumps the needle or animates it from the previous value.
 * onDraw turns any value into an angle with one mapping, which is shared by the alert ring and the
 * needle. For temperature dials that have a mask image, everything except the text is drawn into
 * an offscreen layer and clipped by the mask's alpha. The text is drawn last, on top.
 */
package com.almero.humiditrak.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A round dial around its value text: bezel, face, the scale ring with its end numbers, the alert
 * range ring (the good range between the limits, the rest in the bad colour) and a needle at the
 * value. The content description is drawn under the value as the dial's label.
 */
public class DialView extends AppCompatTextView {

    /**
     * Canvas angles run clockwise from 3 o'clock, so the scale starts at 135° (lower left) and
     * sweeps 270° to 45° (lower right), leaving the bottom quarter open.
     */
    private static final float START = 135f, SWEEP = 270f;

    /**
     * Shared by the bezel, face, rings, fallback needle and mask pass; onDraw resets style, width,
     * colour and xfermode before each use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mFaceColor = Color.WHITE, mBezelColor = Color.LTGRAY, mGoodColor = 0xFF2E9E4F, mBadColor = 0xFFC0392B;
    private int mArcColor = Color.GRAY;
    private Drawable mNeedle;
    private Bitmap mMask;
    /**
     * mTemperature turns on masking only when a mask image is also set; mDynamic makes setValue
     * animate.
     */
    private boolean mTemperature, mDynamic, mShowLabel = true;
    /**
     * mValue starts as NaN, meaning no needle: nothing is drawn for it, and the first setValue
     * always jumps instead of animating.
     */
    private float mScaleMin = 0, mScaleMax = 100, mGoodLow = 0, mGoodHigh = 100, mValue = Float.NaN;

    public DialView(Context context) {
        this(context, null);
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNumberPaint.setColor(Color.GRAY);
        mNumberPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setColor(Color.GRAY);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Limits may be given in either order, since onDraw sorts them. Values are drawn as given,
     * with no unit conversion.
     */
    public void setRange(float scaleMin, float scaleMax, float goodLow, float goodHigh, boolean temperature) {
        mScaleMin = scaleMin;
        mScaleMax = scaleMax;
        mGoodLow = goodLow;
        mGoodHigh = goodHigh;
        mTemperature = temperature;
        invalidate();
    }

    public void setValue(float value, CharSequence text) {
        setText(text);
        // Without animation, or when no value has been set yet, the needle moves straight to the
        // new value.
        if (!mDynamic || Float.isNaN(mValue)) {
            mValue = value;
            invalidate();
            return;
        }
        // Animates from the value currently shown, which may be a midpoint of an earlier
        // animation, to the new one, redrawing on each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(mValue, value);
        animator.addUpdateListener(a -> {
            mValue = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setFaceColor(int color) { mFaceColor = color; invalidate(); }

    public void setBezelColor(int color) { mBezelColor = color; invalidate(); }

    public void setGoodColor(int color) { mGoodColor = color; invalidate(); }

    public void setBadColor(int color) { mBadColor = color; invalidate(); }

    public void setUnitsRingArcColor(int color) { mArcColor = color; invalidate(); }

    public void setUnitsRingNumberColor(int color) { mNumberPaint.setColor(color); invalidate(); }

    public void setLabelTypeface(Typeface typeface) { mLabelPaint.setTypeface(typeface); invalidate(); }

    public void setLabelColor(int color) { mLabelPaint.setColor(color); invalidate(); }

    public void setShowLabel(boolean show) { mShowLabel = show; invalidate(); }

    /**
     * No redraw is needed, because the flag only affects the next setValue.
     */
    public void setDynamic(boolean dynamic) { mDynamic = dynamic; }

    public void setValueAlignment(int verticalGravity) {
        // Keeps the text centred horizontally and takes only the vertical bits of the given
        // gravity, e.g. Gravity.BOTTOM puts the value below the centre.
        setGravity(Gravity.CENTER_HORIZONTAL | (verticalGravity & Gravity.VERTICAL_GRAVITY_MASK));
    }

    public void setNeedleImage(int resId) {
        mNeedle = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setTemperatureMaskImage(int resId) {
        mMask = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /**
     * Maps a value linearly onto the sweep and clamps it to the scale. With scale 0..100, a value
     * of 50 gives 135 + 270 × 0.5 = 270°, which is straight up; -10 clamps to 135° and 120 clamps
     * to 45°.
     */
    private float angle(float value) {
        float f = (value - mScaleMin) / (mScaleMax - mScaleMin);
        return START + SWEEP * Math.max(0f, Math.min(1f, f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits the smaller half-dimension, with 2 px kept back so the outer circle is
        // not clipped at the view edge.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 2;
        boolean masked = mTemperature && mMask != null;
        // The offscreen layer is opened before any dial drawing so that the DST_IN pass at the end
        // clips only the dial, not the window behind it.
        int layer = masked ? canvas.saveLayer(0, 0, getWidth(), getHeight(), null) : 0;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBezelColor);
        // Bezel at full radius, then the face at 0.9r over it; the visible bezel is the outer 0.1r
        // band.
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(mFaceColor);
        canvas.drawCircle(cx, cy, r * 0.9f, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(r * 0.1f);
        // Alert ring centred at 0.76r with a 0.1r stroke. The whole sweep is first painted in the
        // bad colour, then the good span is painted over it.
        mRect.set(cx - r * 0.76f, cy - r * 0.76f, cx + r * 0.76f, cy + r * 0.76f);
        mPaint.setColor(mBadColor);
        canvas.drawArc(mRect, START, SWEEP, false, mPaint);
        mPaint.setColor(mGoodColor);
        // Sorting the limits keeps the good arc's sweep non-negative even if the low and high
        // limits are swapped.
        float low = angle(Math.min(mGoodLow, mGoodHigh));
        canvas.drawArc(mRect, low, angle(Math.max(mGoodLow, mGoodHigh)) - low, false, mPaint);

        mPaint.setStrokeWidth(r * 0.02f);
        mPaint.setColor(mArcColor);
        // Shrinking the same rect by 0.1r puts the thin scale ring at radius 0.66r, inside the
        // alert ring.
        mRect.inset(r * 0.1f, r * 0.1f);
        canvas.drawArc(mRect, START, SWEEP, false, mPaint);
        mNumberPaint.setTextSize(r * 0.14f);
        // The end numbers are rounded scale limits, placed below the centre at the two open ends
        // of the arc.
        canvas.drawText(String.valueOf(Math.round(mScaleMin)), cx - r * 0.4f, cy + r * 0.72f, mNumberPaint);
        canvas.drawText(String.valueOf(Math.round(mScaleMax)), cx + r * 0.4f, cy + r * 0.72f, mNumberPaint);

        if (!Float.isNaN(mValue)) {
            canvas.save();
            // The needle is laid out pointing straight up, which is canvas angle 270°, so rotating
            // by angle + 90 lines it up. For a value at the scale minimum, angle 135 gives a 225°
            // turn, pointing lower left.
            canvas.rotate(angle(mValue) + 90f, cx, cy);
            if (mNeedle != null) {
                mNeedle.setBounds((int) (cx - r * 0.04f), (int) (cy - r * 0.84f), (int) (cx + r * 0.04f), (int) (cy - r * 0.36f));
                mNeedle.draw(canvas);
            } else {
                // Without a needle image, a line in the current text colour spans the same 0.36r
                // to 0.84r band as the image bounds.
                mPaint.setStrokeWidth(r * 0.05f);
                mPaint.setColor(getCurrentTextColor());
                canvas.drawLine(cx, cy - r * 0.84f, cx, cy - r * 0.36f, mPaint);
            }
            canvas.restore();
        }
        // The content description serves as the label and is drawn below the centre at 0.42r;
        // nothing is drawn when it is null or labels are hidden.
        if (mShowLabel && getContentDescription() != null) {
            mLabelPaint.setTextSize(r * 0.13f);
            canvas.drawText(getContentDescription().toString(), cx, cy + r * 0.42f, mLabelPaint);
        }
        if (masked) {
            mPaint.setStyle(Paint.Style.FILL);
            // DST_IN keeps the pixels already in the layer only where the mask bitmap, stretched
            // over the dial's square, has alpha.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            mRect.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawBitmap(mMask, null, mRect, mPaint);
            // The xfermode is cleared before the layer is restored so that later draws with the
            // shared paint blend normally.
            mPaint.setXfermode(null);
            canvas.restoreToCount(layer);
        }
        // The text is drawn after the layer is restored, so the mask never clips the value.
        super.onDraw(canvas);
    }
}
