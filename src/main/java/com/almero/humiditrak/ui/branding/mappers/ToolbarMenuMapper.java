/*
 * Applies the BaseBuilder settings through BaseMapper.applyView. When underlineVisible is set, it
 * also shows or hides each BSUnderline that is a direct child of the toolbar view.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;
import android.view.ViewGroup;

import com.almero.humiditrak.ui.custom.BSUnderline;

public class ToolbarMenuMapper {

    private final Builder mBuilder;

    private ToolbarMenuMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        BaseMapper.applyView(view, mBuilder);
        // Only direct children are checked, so an underline nested deeper is not reached, and a
        // view that is not a group gets only the BaseBuilder settings.
        if (mBuilder.underlineVisible != null && view instanceof ViewGroup) {
            ViewGroup toolbar = (ViewGroup) view;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof BSUnderline) {
                    toolbar.getChildAt(i).setVisibility(mBuilder.underlineVisible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        /**
         * Boxed so null leaves the underlines as they are.
         */
        private Boolean underlineVisible;

        public Builder setUnderlineVisible(boolean underlineVisible) {
            this.underlineVisible = underlineVisible;
            return this;
        }

        public ToolbarMenuMapper build() {
            return new ToolbarMenuMapper(this);
        }
    }
}
