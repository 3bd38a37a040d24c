/*
 * Applies only its own three settings to a SwitchButton and ignores the BaseBuilder ones: the back
 * drawable, the thumb drawable and a colour list for the back that depends on the checked state.
 * Each is skipped when unset, and they are applied in that order.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Styles a SwitchButton with track and thumb drawables, or with an off/on tint.
 */
public class SwitchButtonMapper {

    private final Builder mBuilder;

    private SwitchButtonMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(SwitchButton switchButton) {
        if (switchButton == null) {
            return;
        }
        if (mBuilder.backDrawable != null) {
            switchButton.setBackDrawable(mBuilder.backDrawable);
        }
        if (mBuilder.thumbDrawable != null) {
            switchButton.setThumbDrawable(mBuilder.thumbDrawable);
        }
        // The list is matched in order. The checked entry comes first and the empty state set
        // matches everything else, so a checked switch shows checkedColor and any other state
        // shows uncheckedColor.
        if (mBuilder.checkedColor != null) {
            switchButton.setBackColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{mBuilder.checkedColor, mBuilder.uncheckedColor}));
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private Drawable backDrawable;
        private Drawable thumbDrawable;
        private int uncheckedColor;
        /**
         * Boxed so null means setColor was never called. setColor always sets both fields
         * together, so uncheckedColor holds the caller's value whenever this is non-null.
         */
        private Integer checkedColor;

        public Builder setBackDrawable(Drawable backDrawable) {
            this.backDrawable = backDrawable;
            return this;
        }

        public Builder setThumbDrawable(Drawable thumbDrawable) {
            this.thumbDrawable = thumbDrawable;
            return this;
        }

        public Builder setColor(int uncheckedColor, int checkedColor) {
            this.uncheckedColor = uncheckedColor;
            this.checkedColor = checkedColor;
            return this;
        }

        public SwitchButtonMapper build() {
            return new SwitchButtonMapper(this);
        }
    }
}
