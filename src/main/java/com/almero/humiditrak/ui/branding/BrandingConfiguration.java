package com.almero.humiditrak.ui.branding;

import com.almero.humiditrak.app.AppContext;

import org.json.JSONObject;

/**
 * The branding configuration of the app: the root built from the whole JSON, and the base of every
 * per-screen configuration.
 */
public class BrandingConfiguration extends BaseBrandingConfiguration {

    public BrandingConfiguration() {
        super();
    }

    public BrandingConfiguration(JSONObject jsonConfiguration, AppContext appContext) {
        super(jsonConfiguration, appContext);
    }
}
