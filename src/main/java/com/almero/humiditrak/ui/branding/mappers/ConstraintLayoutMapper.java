/*
 * Carries a builder whose settings all come from BaseBuilder and, when applyBranding runs, passes
 * the given view together with that builder to BaseMapper.applyView.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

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
        public ConstraintLayoutMapper build() {
            return new ConstraintLayoutMapper(this);
        }
    }
}
