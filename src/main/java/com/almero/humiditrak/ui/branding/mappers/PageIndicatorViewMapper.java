/*
 * Applies the BaseBuilder settings through BaseMapper.applyView, then the indicator's selected
 * colour, unselected colour and dot radius. Each of those three is applied only when set.
 */
package com.almero.humiditrak.ui.branding.mappers;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.rd.PageIndicatorView;

public class PageIndicatorViewMapper {

    private final Builder mBuilder;

    private PageIndicatorViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(PageIndicatorView indicator) {
        // A null indicator returns before applyView is reached.
        if (indicator == null) {
            return;
        }
        BaseMapper.applyView(indicator, mBuilder);
        if (mBuilder.selectedColor != null) {
            indicator.setSelectedColor(BaseMapper.color(mBuilder.selectedColor));
        }
        if (mBuilder.unselectedColor != null) {
            indicator.setUnselectedColor(BaseMapper.color(mBuilder.unselectedColor));
        }
        // The default 0 or a negative radius means not set. A set value is passed through
        // BaseMapper.dp with the indicator before setRadius.
        if (mBuilder.radius > 0) {
            indicator.setRadius(BaseMapper.dp(indicator, mBuilder.radius));
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor selectedColor;
        private BrandingColor unselectedColor;
        /**
         * Stays 0 unless set; values of 0 or less are ignored.
         */
        private int radius;

        public Builder setSelectedColor(BrandingColor selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setUnselectedColor(BrandingColor unselectedColor) {
            this.unselectedColor = unselectedColor;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PageIndicatorViewMapper build() {
            return new PageIndicatorViewMapper(this);
        }
    }
}
