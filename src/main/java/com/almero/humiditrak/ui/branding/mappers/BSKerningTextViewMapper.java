package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;
import android.widget.TextView;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;

/**
 * Styles a BSKerningTextView (or any TextView): text, colours, font, size, capitals, kerning.
 */
public class BSKerningTextViewMapper {

    private final Builder mBuilder;

    private BSKerningTextViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        BaseMapper.applyView(view, mBuilder);
        if (view instanceof TextView) {
            BaseMapper.applyText((TextView) view, mBuilder);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        public Builder setAllCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        public Builder setBackgroundColor(BrandingColor backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setDisabledTextColor(BrandingColor disabledTextColor) {
            this.disabledTextColor = disabledTextColor;
            return this;
        }

        public Builder setFontSize(float fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder setKerning(float kerning) {
            this.kerning = kerning;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(BrandingColor textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextFont(BrandingFont textFont) {
            this.textFont = textFont;
            return this;
        }

        public BSKerningTextViewMapper build() {
            return new BSKerningTextViewMapper(this);
        }
    }
}
