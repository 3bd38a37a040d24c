package com.almero.humiditrak.ui.branding.mappers;

import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.branding.BrandingLayer;

/**
 * Holds the values a mapper applies. Each builder offers the setters of its view; a flavor default
 * runs on the builder as soon as it is handed over, so later setters win over it.
 */
public abstract class BaseBuilder<B extends BaseBuilder<B>> {

    protected BrandingColor backgroundColor;
    protected int backgroundImage;
    protected Boolean visible;
    protected float height = -1;
    protected BrandingLayer brandingLayer;
    protected String text;
    protected BrandingColor textColor;
    protected BrandingColor disabledTextColor;
    protected BrandingFont textFont;
    protected float fontSize = -1;
    protected Float kerning;
    protected Boolean allCaps;

    @SuppressWarnings("unchecked")
    public B setAppFlavorDefaults(AppFlavorDefault appFlavorDefault) {
        if (appFlavorDefault != null) {
            appFlavorDefault.override(this);
        }
        return (B) this;
    }
}
