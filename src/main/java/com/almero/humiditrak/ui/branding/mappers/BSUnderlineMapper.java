package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.custom.BSUnderline;

/**
 * Styles a BSUnderline; any other view only gets the colour as its background and the visibility.
 */
public class BSUnderlineMapper {

    private final Builder mBuilder;

    private BSUnderlineMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        if (view == null) {
            return;
        }
        Builder b = mBuilder;
        if (b.visible != null) {
            view.setVisibility(b.visible ? View.VISIBLE : View.GONE);
        }
        if (!(view instanceof BSUnderline)) {
            if (b.color != null) {
                view.setBackgroundColor(BaseMapper.color(b.color));
            }
            return;
        }
        BSUnderline underline = (BSUnderline) view;
        if (b.color != null) {
            underline.setColor(BaseMapper.color(b.color));
        }
        if (b.dashed != null) {
            underline.setDashed(b.dashed);
        }
        if (b.height > 0) {
            underline.setLineHeight(BaseMapper.dp(view, b.height));
        }
        if (b.heightPercentage > 0) {
            underline.setHeightPercentage(b.heightPercentage);
        }
        if (b.offset > 0) {
            underline.setOffset(BaseMapper.dp(view, b.offset));
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor color;
        private Boolean dashed;
        private float heightPercentage = -1;
        private float offset = -1;

        public Builder setColor(BrandingColor color) {
            this.color = color;
            return this;
        }

        public Builder setDashed(boolean dashed) {
            this.dashed = dashed;
            return this;
        }

        public Builder setHeightPercentage(float heightPercentage) {
            this.heightPercentage = heightPercentage;
            return this;
        }

        public Builder setOffset(float offset) {
            this.offset = offset;
            return this;
        }

        public BSUnderlineMapper build() {
            return new BSUnderlineMapper(this);
        }
    }
}
