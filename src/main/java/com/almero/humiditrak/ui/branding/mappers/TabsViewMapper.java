/*
 * Passes the view and a builder holding only BaseBuilder settings to BaseMapper.applyView when
 * applyBranding is called.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

public class TabsViewMapper {

    private final Builder mBuilder;

    private TabsViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        BaseMapper.applyView(view, mBuilder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public TabsViewMapper build() {
            return new TabsViewMapper(this);
        }
    }
}
