/*
 * Reuses ViewGroupMapper's applyBranding as it is. The builder overrides the chained setters only
 * to narrow their return type, so calls stay on this builder and build() yields a
 * LinearLayoutMapper.
 */
package com.almero.humiditrak.ui.branding.mappers;

import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;

/**
 * A ViewGroupMapper for LinearLayouts; its builder is a ViewGroupMapper.Builder so that view group
 * flavor defaults apply to it.
 */
public class LinearLayoutMapper extends ViewGroupMapper {

    private LinearLayoutMapper(Builder builder) {
        super(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ViewGroupMapper.Builder {

        @Override
        public Builder setAppFlavorDefaults(AppFlavorDefault appFlavorDefault) {
            super.setAppFlavorDefaults(appFlavorDefault);
            return this;
        }

        @Override
        public Builder setBackgroundColor(BrandingColor backgroundColor) {
            super.setBackgroundColor(backgroundColor);
            return this;
        }

        @Override
        public Builder setBackgroundImage(int backgroundImage) {
            super.setBackgroundImage(backgroundImage);
            return this;
        }

        /**
         * Writes the inherited visible field directly instead of calling the parent setter.
         */
        @Override
        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        @Override
        public LinearLayoutMapper build() {
            return new LinearLayoutMapper(this);
        }
    }
}
