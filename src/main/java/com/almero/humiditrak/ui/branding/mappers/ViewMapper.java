package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

import com.almero.humiditrak.ui.branding.BrandingColor;

public class ViewMapper {

    private final Builder mBuilder;

    private ViewMapper(Builder builder) {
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

        public ViewMapper build() {
            return new ViewMapper(this);
        }
    }
}
