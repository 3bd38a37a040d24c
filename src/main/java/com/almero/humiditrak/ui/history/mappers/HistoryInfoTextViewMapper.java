/*
 * Keeps three optional settings for the last-calibrated line, its visibility, font and colour, and
 * in applyBranding passes each one that is set to an IHistoryInfoTextView; the colour goes through
 * getColorAsIntWithAlpha first.
 */
package com.almero.humiditrak.ui.history.mappers;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.history.IHistoryInfoTextView;

/**
 * Styles the "last calibrated" line under the chart.
 */
public class HistoryInfoTextViewMapper {

    private final Builder mBuilder;

    private HistoryInfoTextViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Does nothing for a null view; each of the three settings is checked on its own, so any mix
     * of set and unset values works.
     */
    public void applyBranding(IHistoryInfoTextView infoTextView) {
        if (infoTextView == null) {
            return;
        }
        if (mBuilder.lastCalibratedDateVisible != null) {
            infoTextView.setLastCalibratedDateVisible(mBuilder.lastCalibratedDateVisible);
        }
        if (mBuilder.lastCalibratedDateLabelFont != null) {
            infoTextView.setLastCalibratedDateLabelFont(mBuilder.lastCalibratedDateLabelFont);
        }
        if (mBuilder.lastCalibrationDateColor != null) {
            infoTextView.setLastCalibrationColor(mBuilder.lastCalibrationDateColor.getColorAsIntWithAlpha());
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        /**
         * Boxed so null means never set; setLastCalibratedDateVisible(false) stores false, which
         * applyBranding does send.
         */
        private Boolean lastCalibratedDateVisible;
        private BrandingFont lastCalibratedDateLabelFont;
        private BrandingColor lastCalibrationDateColor;

        public Builder setLastCalibratedDateVisible(boolean visible) {
            lastCalibratedDateVisible = visible;
            return this;
        }

        public Builder setLastCalibratedDateLabelFont(BrandingFont font) {
            lastCalibratedDateLabelFont = font;
            return this;
        }

        /**
         * Passing null clears a previously set colour back to unset.
         */
        public Builder setLastCalibrationDateColor(BrandingColor color) {
            lastCalibrationDateColor = color;
            return this;
        }

        public HistoryInfoTextViewMapper build() {
            return new HistoryInfoTextViewMapper(this);
        }
    }
}
