package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

import com.almero.humiditrak.ui.branding.BrandingColor;

public class ConstraintLayoutMapper {

    private final Builder mBuilder;

    private ConstraintLayoutMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        BaseMapper.applyView(view, mBuilder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder setBackgroundColor(BrandingColor backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
        public Builder setBackgroundImage(int backgroundImage) {
            this.backgroundImage = backgroundImage;
            return this;
        }

        public ConstraintLayoutMapper build() {
            return new ConstraintLayoutMapper(this);
        }
    }
}
