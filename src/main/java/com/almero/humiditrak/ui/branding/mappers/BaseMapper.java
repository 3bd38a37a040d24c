package com.almero.humiditrak.ui.branding.mappers;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingLayer;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

/**
 * Applies the values common to all builders to a view.
 */
abstract class BaseMapper {

    static int color(BrandingColor color) {
        return color.getColorAsIntWithAlpha();
    }

    static int dp(View view, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics()));
    }

    /** Visibility, background (image before colour) and height. */
    static void applyView(View view, BaseBuilder<?> builder) {
        if (view == null) {
            return;
        }
        if (builder.visible != null) {
            view.setVisibility(builder.visible ? View.VISIBLE : View.GONE);
        }
        if (builder.backgroundImage != 0 && !(view instanceof ImageView)) {
            view.setBackgroundResource(builder.backgroundImage);
        } else if (builder.backgroundColor != null) {
            view.setBackgroundColor(color(builder.backgroundColor));
        }
        if (builder.brandingLayer != null) {
            view.setBackground(layerDrawable(view, builder.brandingLayer, null, null, -1));
        }
        applyHeight(view, builder.height);
    }

    /** A height up to 1 is a share of the screen height, a larger one is in dp. */
    static void applyHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (height <= 0 || params == null) {
            return;
        }
        params.height = height <= 1 ? Math.round(view.getResources().getDisplayMetrics().heightPixels * height) : dp(view, height);
        view.setLayoutParams(params);
    }

    static GradientDrawable layerDrawable(View view, BrandingLayer layer, BrandingColor background, BrandingColor border, int borderWidth) {
        GradientDrawable drawable = new GradientDrawable();
        if (background != null) {
            drawable.setColor(color(background));
        } else if (layer != null && layer.backgroundColor != null) {
            drawable.setColor(layer.getColorAsIntWithAlpha(layer.backgroundColor, layer.backgroundColorAlpha));
        }
        int width = borderWidth >= 0 ? borderWidth : (layer != null ? layer.borderWidth : -1);
        if (width > 0) {
            int strokeColor = border != null ? color(border)
                    : (layer != null && layer.borderColor != null ? layer.getColorAsIntWithAlpha(layer.borderColor, layer.borderColorAlpha) : 0);
            drawable.setStroke(dp(view, width), strokeColor);
        }
        if (layer != null && layer.cornerRadious > 0) {
            drawable.setCornerRadius(dp(view, layer.cornerRadious));
        }
        return drawable;
    }

    /** Text, colours, font, size, capitals and kerning. */
    static void applyText(TextView view, BaseBuilder<?> builder) {
        if (view == null) {
            return;
        }
        if (builder.text != null) {
            view.setText(builder.text);
        }
        if (builder.textColor != null && builder.disabledTextColor != null) {
            view.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                    new int[]{color(builder.disabledTextColor), color(builder.textColor)}));
        } else if (builder.textColor != null) {
            view.setTextColor(color(builder.textColor));
        }
        if (builder.textFont != null) {
            view.setTypeface(builder.textFont.getFontTypeface(view.getContext()));
        }
        if (builder.fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.fontSize);
        }
        Boolean caps = builder.allCaps != null ? builder.allCaps : (builder.textFont != null ? builder.textFont.capitalizeText : null);
        // setAllCaps replaces the transformation method, which would unmask a password field.
        if (caps != null && !(view.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            view.setAllCaps(caps);
        }
        Float kerning = builder.kerning != null ? builder.kerning
                : (builder.textFont != null && builder.textFont.kerning != 0 ? builder.textFont.kerning : null);
        if (kerning != null) {
            BSKerningTextView.applyKerning(view, kerning);
        }
    }
}
