package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;
import android.widget.TextView;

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

        public BSKerningTextViewMapper build() {
            return new BSKerningTextViewMapper(this);
        }
    }
}
