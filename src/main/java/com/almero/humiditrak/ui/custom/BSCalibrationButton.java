/*
 * A clickable, centred text over one GradientDrawable background, which starts transparent and
 * later takes a fill colour and a stroked border in place. Images are registered per Icon value.
 * Each image setter calls refreshImages, which puts the image for the current mIcon on the left
 * and the arrow on the right, or clears both when mAllImageGone is set.
 */
package com.almero.humiditrak.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.EnumMap;

/**
 * The bordered calibration / shop button: a text between the icon of its kind on the left and an
 * arrow on the right.
 */
public class BSCalibrationButton extends AppCompatTextView {

    public enum Icon {
        CALIBRATION_RESET, CALIBRATION_TOOLS, KIT_32_PERCENT, KIT_75_PERCENT, SHOPPING_CART, STOP_WATCH
    }

    /**
     * Registered image resource ids per icon; an EnumMap keeps one entry per Icon value, and a
     * later setImage replaces the earlier one.
     */
    private final EnumMap<Icon, Integer> mImages = new EnumMap<>(Icon.class);
    private final GradientDrawable mBackground = new GradientDrawable();
    private Icon mIcon = Icon.CALIBRATION_TOOLS;
    private int mArrowImage;
    private boolean mAllImageGone;

    public BSCalibrationButton(Context context) {
        this(context, null);
    }

    public BSCalibrationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        mBackground.setColor(Color.TRANSPARENT);
        // The drawable kept in mBackground is the live background, so setFillColor and setBorder
        // recolour it without setting it again.
        setBackground(mBackground);
    }

    public void setImage(Icon icon, int resId) {
        mImages.put(icon, resId);
        refreshImages();
    }

    public void setArrowImage(int resId) {
        mArrowImage = resId;
        refreshImages();
    }

    public void setAllImageGone(boolean allImageGone) {
        mAllImageGone = allImageGone;
        refreshImages();
    }

    public void setFillColor(int color) {
        mBackground.setColor(color);
    }

    public void setBorder(int color, int pxWidth) {
        mBackground.setStroke(pxWidth, color);
    }

    /**
     * A resource id of 0 means no drawable, so a side with nothing to show is left empty. With no
     * icon registered, setArrowImage(id) shows only the arrow; with mAllImageGone true, both sides
     * clear.
     */
    private void refreshImages() {
        Integer icon = mImages.get(mIcon);
        setCompoundDrawablesWithIntrinsicBounds(mAllImageGone || icon == null ? 0 : icon, 0, mAllImageGone ? 0 : mArrowImage, 0);
    }
}
