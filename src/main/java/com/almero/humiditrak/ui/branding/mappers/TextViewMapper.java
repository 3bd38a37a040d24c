/*
 * applyBranding applies the view-level settings and then, for a TextView, the text styling,
 * underline, auto-size and required-mark colouring. markRequired scans the text for each "*" and
 * puts a one-character colour span on it. It runs once on a spannable copy of the current text.
 * When tracking is on, it runs again from a TextWatcher after every edit, working on the live
 * Editable.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.almero.humiditrak.ui.branding.BrandingColor;

/**
 * Styles a TextView. A required colour paints the "*" marks of the text; with text tracking it
 * keeps doing so when the text changes later.
 */
public class TextViewMapper {

    private final Builder mBuilder;

    private TextViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        // View-level settings apply to any view; everything after this needs a TextView.
        BaseMapper.applyView(view, mBuilder);
        if (!(view instanceof TextView)) {
            return;
        }
        final TextView textView = (TextView) view;
        BaseMapper.applyText(textView, mBuilder);
        if (mBuilder.underline != null) {
            int flags = textView.getPaintFlags();
            // true sets the underline bit, false clears it, and null leaves the paint flags alone.
            textView.setPaintFlags(mBuilder.underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        if (mBuilder.applyAutoSize != null) {
            // UNIFORM scales the text to fit the view using default sizes; false turns auto-size
            // off.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, mBuilder.applyAutoSize
                    ? TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM : TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }
        if (mBuilder.requiredColor != null) {
            // The current text is copied into a SpannableString so spans can be added, then set
            // back on the view.
            SpannableString text = new SpannableString(textView.getText());
            markRequired(text);
            textView.setText(text);
            // Each call registers a further watcher on the view.
            if (mBuilder.trackTextChanges) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The whole Editable is scanned again after every edit, so a mark typed or
                        // pasted anywhere gets coloured too.
                        markRequired(s);
                    }
                });
            }
        }
    }

    private void markRequired(Spannable text) {
        // The colour is resolved once per scan.
        int color = BaseMapper.color(mBuilder.requiredColor);
        // Each search starts one past the last hit. For example, with "a*b*" the hits are 1 and 3,
        // then indexOf from 4 gives -1 and the loop ends. Text with no "*" gets no span.
        for (int i = text.toString().indexOf('*'); i >= 0; i = text.toString().indexOf('*', i + 1)) {
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text typed right before or
            // after the mark.
            text.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private Boolean applyAutoSize;
        private BrandingColor requiredColor;
        /**
         * False by default, so the marks are coloured only once unless tracking is set.
         */
        private boolean trackTextChanges;
        private Boolean underline;

        public Builder setApplyAutoSize(boolean applyAutoSize) {
            this.applyAutoSize = applyAutoSize;
            return this;
        }

        public Builder setRequiredColor(BrandingColor requiredColor) {
            this.requiredColor = requiredColor;
            return this;
        }

        public Builder setTrackTextChanges(boolean trackTextChanges) {
            this.trackTextChanges = trackTextChanges;
            return this;
        }

        public Builder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public TextViewMapper build() {
            return new TextViewMapper(this);
        }
    }
}
