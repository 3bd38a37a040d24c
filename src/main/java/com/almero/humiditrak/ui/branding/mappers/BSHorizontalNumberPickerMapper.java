package com.almero.humiditrak.ui.branding.mappers;

import com.almero.humiditrak.ui.custom.BSHorizontalNumberPicker;

/**
 * Styles the quantity picker and sets its range.
 */
public class BSHorizontalNumberPickerMapper {

    private final Builder mBuilder;

    private BSHorizontalNumberPickerMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(BSHorizontalNumberPicker picker) {
        if (picker == null) {
            return;
        }
        Builder b = mBuilder;
        if (b.textColor != null) {
            picker.setTextColor(BaseMapper.color(b.textColor));
        }
        if (b.textFont != null) {
            picker.setTextFont(b.textFont.getFontTypeface(picker.getContext()));
        }
        if (b.fontSize > 0) {
            picker.setFontSize(b.fontSize);
        }
        if (b.borderColor != null) {
            picker.setBorderColor(BaseMapper.color(b.borderColor));
        }
        if (b.borderWidth >= 0) {
            picker.setBorderWidth(BaseMapper.dp(picker, b.borderWidth));
        }
        if (b.minValue != null) {
            picker.setMinValue(b.minValue);
        }
        if (b.maxValue != null) {
            picker.setMaxValue(b.maxValue);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private Integer minValue;
        private Integer maxValue;

        public Builder setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setMinValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public BSHorizontalNumberPickerMapper build() {
            return new BSHorizontalNumberPickerMapper(this);
        }
    }
}
