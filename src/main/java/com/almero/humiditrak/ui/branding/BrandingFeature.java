package com.almero.humiditrak.ui.branding;

/**
 * One entry of a "features" list of the branding configuration.
 */
public abstract class BrandingFeature extends BrandingConfigurationType {

    public abstract BrandingFeature deepClone();
}
