/*
 * Gathers optional segmented-control settings in a chained Builder and, in applyBranding, calls
 * the matching IHistoryDateRangeSelectorView setter for each one that was set. Colours go through
 * getColorAsIntWithAlpha before they reach the view; the font is passed as is. The built mapper
 * keeps the builder itself, so applyBranding reads its fields as they are at call time.
 */
package com.almero.humiditrak.ui.history.mappers;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.history.IHistoryDateRangeSelectorView;

/**
 * Styles the hourly / daily / monthly segmented control.
 */
public class HistoryDateRangeSelectorViewMapper {

    private final Builder mBuilder;

    private HistoryDateRangeSelectorViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null selector returns before any setter runs; otherwise every check is independent, so one
     * unset value does not stop the others.
     */
    public void applyBranding(IHistoryDateRangeSelectorView selector) {
        if (selector == null) {
            return;
        }
        Builder b = mBuilder;
        if (b.controlBackgroundColor != null) {
            selector.setSegmentedControlBackgroundColor(b.controlBackgroundColor.getColorAsIntWithAlpha());
        }
        // Height defaults to 0 and must be above zero to be sent, so 0 and negative values both
        // count as unset.
        if (b.controlHeight > 0) {
            selector.setSegmentedControlHeight(b.controlHeight);
        }
        // Side margin defaults to -1 but 0 is a real value here: 0 is sent, -1 is not. Mind the
        // split with height, where 0 is not sent.
        if (b.sideMargin >= 0) {
            selector.setSegmentedControlSideMargin(b.sideMargin);
        }
        if (b.selectedTintColor != null) {
            selector.setSegmentedControlSelectedTintColor(b.selectedTintColor.getColorAsIntWithAlpha());
        }
        if (b.normalTintColor != null) {
            selector.setSegmentedControlNormalTintColor(b.normalTintColor.getColorAsIntWithAlpha());
        }
        if (b.titleFont != null) {
            selector.setSegmentedControlTitleFont(b.titleFont);
        }
        if (b.titleNormalHumidityColor != null) {
            selector.setSegmentedControlTitleNormalHumidityColor(b.titleNormalHumidityColor.getColorAsIntWithAlpha());
        }
        if (b.titleNormalTemperatureColor != null) {
            selector.setSegmentedControlTitleNormalTemperatureColor(b.titleNormalTemperatureColor.getColorAsIntWithAlpha());
        }
        if (b.titleSelectedColor != null) {
            selector.setSegmentedControlTitleSelectedColor(b.titleSelectedColor.getColorAsIntWithAlpha());
        }
    }

    /**
     * Each setter stores its argument and returns the builder; calling one twice keeps the last
     * value, and passing null for a colour or font makes it unset again.
     */
    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor controlBackgroundColor;
        /**
         * Left at 0 when never set, which applyBranding treats as unset.
         */
        private int controlHeight;
        private int sideMargin = -1;
        private BrandingColor selectedTintColor;
        private BrandingColor normalTintColor;
        private BrandingFont titleFont;
        private BrandingColor titleNormalHumidityColor;
        private BrandingColor titleNormalTemperatureColor;
        private BrandingColor titleSelectedColor;

        public Builder setSegmentedControlBackgroundColor(BrandingColor color) {
            controlBackgroundColor = color;
            return this;
        }

        public Builder setSegmentedControlHeight(int pxHeight) {
            controlHeight = pxHeight;
            return this;
        }

        public Builder setSegmentedControlSideMargin(int pxMargin) {
            sideMargin = pxMargin;
            return this;
        }

        public Builder setSegmentedControlSelectedTintColor(BrandingColor color) {
            selectedTintColor = color;
            return this;
        }

        public Builder setSegmentedControlNormalTintColor(BrandingColor color) {
            normalTintColor = color;
            return this;
        }

        public Builder setSegmentedControlTitleFont(BrandingFont font) {
            titleFont = font;
            return this;
        }

        public Builder setSegmentedControlTitleNormalHumidityColor(BrandingColor color) {
            titleNormalHumidityColor = color;
            return this;
        }

        public Builder setSegmentedControlTitleNormalTemperatureColor(BrandingColor color) {
            titleNormalTemperatureColor = color;
            return this;
        }

        public Builder setSegmentedControlTitleSelectedColor(BrandingColor color) {
            titleSelectedColor = color;
            return this;
        }

        public HistoryDateRangeSelectorViewMapper build() {
            return new HistoryDateRangeSelectorViewMapper(this);
        }
    }
}
