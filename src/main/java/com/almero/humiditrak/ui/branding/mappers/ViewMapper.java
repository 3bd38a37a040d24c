/*
 * Styles a generic view by passing it, with the builder's BaseBuilder settings, to
 * BaseMapper.applyView.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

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
        public ViewMapper build() {
            return new ViewMapper(this);
        }
    }
}
