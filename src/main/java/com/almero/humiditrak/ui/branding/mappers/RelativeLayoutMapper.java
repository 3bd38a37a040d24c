/*
 * Wraps a builder with only the BaseBuilder settings; applyBranding passes the view and that
 * builder straight to BaseMapper.applyView.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

public class RelativeLayoutMapper {

    private final Builder mBuilder;

    private RelativeLayoutMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        BaseMapper.applyView(view, mBuilder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public RelativeLayoutMapper build() {
            return new RelativeLayoutMapper(this);
        }
    }
}
