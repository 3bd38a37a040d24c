/*
 * Sets the time and value fonts of one list row, resolving each font against the context of the
 * TextView it goes on. Only these two fonts are read; the BaseBuilder settings are never applied
 * here.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.widget.TextView;

import com.almero.humiditrak.ui.branding.BrandingFont;

/**
 * Fonts of one impact list row: its time and its value.
 */
public class ImpactListMapper {

    private final Builder mBuilder;

    private ImpactListMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(TextView time, TextView value) {
        // A missing view or an unset font skips just that half, so one label can be styled without
        // the other.
        if (time != null && mBuilder.timeFont != null) {
            time.setTypeface(mBuilder.timeFont.getFontTypeface(time.getContext()));
        }
        if (value != null && mBuilder.valueFont != null) {
            value.setTypeface(mBuilder.valueFont.getFontTypeface(value.getContext()));
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private BrandingFont timeFont;
        private BrandingFont valueFont;

        public Builder setTimeFont(BrandingFont timeFont) {
            this.timeFont = timeFont;
            return this;
        }

        public Builder setValueFont(BrandingFont valueFont) {
            this.valueFont = valueFont;
            return this;
        }

        public ImpactListMapper build() {
            return new ImpactListMapper(this);
        }
    }
}
