package com.almero.humiditrak.ui.branding.mappers;

import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.branding.BrandingLayer;

/**
 * Holds the values a mapper applies and the setters its builders share; a flavor default runs on
 * the builder as soon as it is handed over, so later setters win over it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseBuilder<B extends BaseBuilder<B>> {

    protected BrandingColor backgroundColor;
    protected int backgroundImage;
    protected Boolean visible;
    protected float height = -1;
    protected BrandingColor borderColor;
    protected int borderWidth = -1;
    protected BrandingLayer brandingLayer;
    protected String text;
    protected BrandingColor textColor;
    protected BrandingColor disabledTextColor;
    protected BrandingFont textFont;
    protected float fontSize = -1;
    protected Float kerning;
    protected Boolean allCaps;

    public B setAppFlavorDefaults(AppFlavorDefault appFlavorDefault) {
        if (appFlavorDefault != null) {
            appFlavorDefault.override(this);
        }
        return (B) this;
    }

    public B setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        return (B) this;
    }

    public B setBackgroundColor(BrandingColor backgroundColor) {
        this.backgroundColor = backgroundColor;
        return (B) this;
    }

    public B setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
        return (B) this;
    }

    public B setBorderColor(BrandingColor borderColor) {
        this.borderColor = borderColor;
        return (B) this;
    }

    public B setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return (B) this;
    }

    public B setBrandingLayer(BrandingLayer brandingLayer) {
        this.brandingLayer = brandingLayer;
        return (B) this;
    }

    public B setDisabledTextColor(BrandingColor disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
        return (B) this;
    }

    public B setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return (B) this;
    }

    public B setHeight(float height) {
        this.height = height;
        return (B) this;
    }

    public B setKerning(float kerning) {
        this.kerning = kerning;
        return (B) this;
    }

    public B setText(String text) {
        this.text = text;
        return (B) this;
    }

    public B setTextColor(BrandingColor textColor) {
        this.textColor = textColor;
        return (B) this;
    }

    public B setTextFont(BrandingFont textFont) {
        this.textFont = textFont;
        return (B) this;
    }

    public B setVisible(boolean visible) {
        this.visible = visible;
        return (B) this;
    }
}
