/*
 * Styles a text field from a builder that adds hint, icon, padding and background skipping to the
 * BaseBuilder settings. applyBranding first does the view-level part: either the full
 * BaseMapper.applyView or, when the background is skipped, only visibility and height. For a
 * TextView it then applies the text styling through BaseMapper.applyText, followed by the field's
 * own settings. The two-argument form runs the same styling and then registers a text watcher.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.almero.humiditrak.ui.branding.BrandingColor;

/**
 * Styles a text field: text and hint look, background (colour or layer, unless skipped), left icon.
 */
public class EditTextMapper {

    private final Builder mBuilder;

    private EditTextMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        if (view == null) {
            return;
        }
        // When the background is skipped, applyView is not called at all, so only visibility and
        // height from the BaseBuilder settings reach the view.
        if (mBuilder.skipBackground) {
            if (mBuilder.visible != null) {
                // A null visible leaves visibility unchanged; false uses GONE, so the field also
                // gives up its space.
                view.setVisibility(mBuilder.visible ? View.VISIBLE : View.GONE);
            }
            BaseMapper.applyHeight(view, mBuilder.height);
        } else {
            BaseMapper.applyView(view, mBuilder);
        }
        // Views that are not text views get only the view-level part.
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        BaseMapper.applyText(textView, mBuilder);
        if (mBuilder.hintText != null) {
            textView.setHint(mBuilder.hintText);
        }
        if (mBuilder.hintTextColor != null) {
            textView.setHintTextColor(BaseMapper.color(mBuilder.hintTextColor));
        }
        if (mBuilder.leftIcon != null) {
            // This call replaces all four compound drawables, so a top, right or bottom drawable
            // on the field is cleared when a left icon is set.
            textView.setCompoundDrawablesWithIntrinsicBounds(mBuilder.leftIcon, null, null, null);
        }
        // The default -1 marks the padding as not set; 0 is a real value and removes the gap.
        if (mBuilder.compoundDrawablePadding >= 0) {
            textView.setCompoundDrawablePadding(mBuilder.compoundDrawablePadding);
        }
    }

    /** Styles the field and lets the watcher follow its text. */
    public void applyBranding(View view, TextWatcher textWatcher) {
        applyBranding(view);
        // Each call adds the watcher again, so applying twice with one watcher makes it fire twice
        // per change. A null watcher or a view that is not a TextView only gets the styling.
        if (view instanceof TextView && textWatcher != null) {
            ((TextView) view).addTextChangedListener(textWatcher);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        /**
         * -1 means not set; see applyBranding.
         */
        private int compoundDrawablePadding = -1;
        private String hintText;
        private BrandingColor hintTextColor;
        private Drawable leftIcon;
        private boolean skipBackground;

        public Builder setCompoundDrawablePadding(int compoundDrawablePadding) {
            this.compoundDrawablePadding = compoundDrawablePadding;
            return this;
        }

        public Builder setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        public Builder setHintTextColor(BrandingColor hintTextColor) {
            this.hintTextColor = hintTextColor;
            return this;
        }

        public Builder setLeftIcon(Drawable leftIcon) {
            this.leftIcon = leftIcon;
            return this;
        }

        public Builder skipBackground(boolean skipBackground) {
            this.skipBackground = skipBackground;
            return this;
        }

        public EditTextMapper build() {
            return new EditTextMapper(this);
        }
    }
}
