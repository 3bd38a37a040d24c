/*
 * Hands the view and the builder to BaseMapper.applyView. The constructor and builder field are
 * protected and the builder class is not final, so LinearLayoutMapper can extend both.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

public class ViewGroupMapper {

    protected final Builder mBuilder;

    protected ViewGroupMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        BaseMapper.applyView(view, mBuilder);
    }

    public static class Builder extends BaseBuilder<Builder> {

        public ViewGroupMapper build() {
            return new ViewGroupMapper(this);
        }
    }
}
