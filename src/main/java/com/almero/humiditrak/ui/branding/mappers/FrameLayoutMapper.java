package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

import com.almero.humiditrak.ui.branding.BrandingColor;

public class FrameLayoutMapper {

    private final Builder mBuilder;

    private FrameLayoutMapper(Builder builder) {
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
        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public FrameLayoutMapper build() {
            return new FrameLayoutMapper(this);
        }
    }
}
