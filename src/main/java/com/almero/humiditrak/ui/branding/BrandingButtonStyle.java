package com.almero.humiditrak.ui.branding;

/**
 * Button style slot of the splash and login configurations.
 */
public class BrandingButtonStyle {
}
