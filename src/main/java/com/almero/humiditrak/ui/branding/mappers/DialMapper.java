/*
 * Applies dial styling from a builder of optional settings, where a null colour, font, flag or
 * alignment and a zero image id each mean "leave as is". applyBranding picks its work by the
 * runtime type of the view. A DialView goes to applyDial, which pushes each set value into the
 * matching DialView setter. The TextView, ImageView and plain-view cases follow. The mapper reads
 * the builder at apply time, so a setter called on the same builder after build() changes what
 * later calls apply.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.custom.DialView;

/**
 * Dial look of the summary screen. A DialView gets all of it; applied to a part of a dial, a value
 * label gets the unit font and colour, the needle image its image and the dial body its face colour.
 */
public class DialMapper {

    private final Builder mBuilder;

    private DialMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        Builder b = mBuilder;
        // This check is separate from the chain below, so a DialView that is also a TextView or
        // ImageView gets that branch as well after applyDial.
        if (view instanceof DialView) {
            applyDial((DialView) view, b);
        }
        // A value label takes the unit font and colour, each only when set; the font is resolved
        // against the label's own context.
        if (view instanceof TextView) {
            TextView label = (TextView) view;
            if (b.unitFont != null) {
                label.setTypeface(b.unitFont.getFontTypeface(label.getContext()));
            }
            if (b.unitTextColor != null) {
                label.setTextColor(BaseMapper.color(b.unitTextColor));
            }
            // A DialView gets its alignment through setValueAlignment in applyDial, so gravity is
            // set here only on plain labels.
            if (b.summaryTextAlignment != null && !(view instanceof DialView)) {
                label.setGravity(b.summaryTextAlignment);
            }
        } else if (view instanceof ImageView) {
            // Zero means no needle image was set, and the current image stays.
            if (b.needleImageId != 0) {
                ((ImageView) view).setImageResource(b.needleImageId);
            }
        } else if (view != null && b.dialFaceColor != null) {
            view.setBackgroundColor(BaseMapper.color(b.dialFaceColor));
        }
    }

    /**
     * Copies each set value to the DialView. Colours go through BaseMapper.color and fonts are
     * resolved against the dial's context. Unset entries are skipped, so the dial keeps its
     * current look for them.
     */
    private static void applyDial(DialView dial, Builder b) {
        if (b.currentValueLabelColor != null) dial.setTextColor(BaseMapper.color(b.currentValueLabelColor));
        if (b.alertRangeBaseColor != null) dial.setBadColor(BaseMapper.color(b.alertRangeBaseColor));
        if (b.alertRangeIdealColor != null) dial.setGoodColor(BaseMapper.color(b.alertRangeIdealColor));
        if (b.dialBezelColor != null) dial.setBezelColor(BaseMapper.color(b.dialBezelColor));
        if (b.dialFaceColor != null) dial.setFaceColor(BaseMapper.color(b.dialFaceColor));
        if (b.unitsRingArcColor != null) dial.setUnitsRingArcColor(BaseMapper.color(b.unitsRingArcColor));
        if (b.unitsRingNumberColor != null) dial.setUnitsRingNumberColor(BaseMapper.color(b.unitsRingNumberColor));
        if (b.unitLabelFont != null) dial.setLabelTypeface(b.unitLabelFont.getFontTypeface(dial.getContext()));
        if (b.unitLabelTextColor != null) dial.setLabelColor(BaseMapper.color(b.unitLabelTextColor));
        if (b.showDescriptionLabel != null) dial.setShowLabel(b.showDescriptionLabel);
        if (b.summaryTextAlignment != null) dial.setValueAlignment(b.summaryTextAlignment);
        if (b.needleImageId != 0) dial.setNeedleImage(b.needleImageId);
        if (b.temperatureDialMaskImageId != 0) dial.setTemperatureMaskImage(b.temperatureDialMaskImageId);
        // Unlike the others, this runs on every call: a builder that never called setDialIsDynamic
        // passes false and turns the dynamic mode off.
        dial.setDynamic(b.dialIsDynamic);
    }

    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor alertRangeBaseColor;
        private BrandingColor alertRangeIdealColor;
        private BrandingColor currentValueLabelColor;
        private BrandingColor dialBezelColor;
        private BrandingColor dialFaceColor;
        /**
         * A primitive with default false, so it cannot mean "not set"; see applyDial.
         */
        private boolean dialIsDynamic;
        /**
         * Resource id; 0 means no needle image and is skipped when applying.
         */
        private int needleImageId;
        /**
         * Boxed so that null means not set, while an explicit false still hides the label.
         */
        private Boolean showDescriptionLabel;
        /**
         * A Gravity value, boxed so null means not set; it becomes label gravity or the dial's
         * value alignment.
         */
        private Integer summaryTextAlignment;
        /**
         * Resource id; 0 means no mask and is skipped.
         */
        private int temperatureDialMaskImageId;
        private BrandingFont unitFont;
        private BrandingFont unitLabelFont;
        private BrandingColor unitLabelTextColor;
        private BrandingColor unitTextColor;
        private BrandingColor unitsRingArcColor;
        private BrandingColor unitsRingNumberColor;

        public Builder setAlertRangeBaseColor(BrandingColor color) {
            alertRangeBaseColor = color;
            return this;
        }

        public Builder setAlertRangeIdealColor(BrandingColor color) {
            alertRangeIdealColor = color;
            return this;
        }

        public Builder setCurrentValueLabelColor(BrandingColor color) {
            currentValueLabelColor = color;
            return this;
        }

        public Builder setDialBezelColor(BrandingColor color) {
            dialBezelColor = color;
            return this;
        }

        public Builder setDialFaceColor(BrandingColor color) {
            dialFaceColor = color;
            return this;
        }

        public Builder setDialIsDynamic(boolean dynamic) {
            dialIsDynamic = dynamic;
            return this;
        }

        public Builder setNeedleImageId(int imageId) {
            needleImageId = imageId;
            return this;
        }

        public Builder setShowDescriptionLabel(boolean show) {
            showDescriptionLabel = show;
            return this;
        }

        public Builder setSummaryTextAlignment(int gravity) {
            summaryTextAlignment = gravity;
            return this;
        }

        public Builder setTemperatureDialMaskImageId(int imageId) {
            temperatureDialMaskImageId = imageId;
            return this;
        }

        public Builder setUnitFont(BrandingFont font) {
            unitFont = font;
            return this;
        }

        public Builder setUnitLabelFont(BrandingFont font) {
            unitLabelFont = font;
            return this;
        }

        public Builder setUnitLabelTextColor(BrandingColor color) {
            unitLabelTextColor = color;
            return this;
        }

        public Builder setUnitTextColor(BrandingColor color) {
            unitTextColor = color;
            return this;
        }

        public Builder setUnitsRingArcColor(BrandingColor color) {
            unitsRingArcColor = color;
            return this;
        }

        public Builder setUnitsRingNumberColor(BrandingColor color) {
            unitsRingNumberColor = color;
            return this;
        }

        public DialMapper build() {
            return new DialMapper(this);
        }
    }
}
