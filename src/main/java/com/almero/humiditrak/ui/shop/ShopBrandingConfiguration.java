/*
 * Supplies the shop screen's branding from a JSON node with a parent configuration. Every mapper
 * getter builds a new mapper from the flavor's ShopDefaults, and the URL comes from the node's
 * "url" value or the default. The constructor sets the shared base fields, parses common objects,
 * and only then creates the defaults with the finished object.
 */
package com.almero.humiditrak.ui.shop;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.shop.ShopDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;

import org.json.JSONObject;

/**
 * Branding of the shop web screen and the shop page it loads.
 */
public class ShopBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    /**
     * Per-flavor fallback values. They are created from this object after its base fields are set.
     */
    private ShopDefaults defaults;

    public ShopBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        // Runs after the JSON, context and parent are assigned, since parsing works from the base
        // class's fields.
        parseCommonObjects();

        defaults = new ShopDefaults(this);
    }

    /** The node's "url", else the flavor's shop page. */
    public String getUrl() {
        return getStringOrDefault("url", defaults.getUrl());
    }

    /**
     * A new mapper on each call. These getters read only the flavor defaults, not the JSON node.
     */
    public ViewMapper getTitleMapper() {
        return ViewMapper.builder().setAppFlavorDefaults(defaults.titleMapper).build();
    }

    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.titleLabelMapper).build();
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarLeftImageMapper).build();
    }

    public ToolbarMenuMapper getToolbarMenuMapper() {
        return ToolbarMenuMapper.builder().setAppFlavorDefaults(defaults.toolbarMenuMapper).build();
    }

    public LinearLayoutMapper getContainerMapper() {
        return LinearLayoutMapper.builder().setAppFlavorDefaults(defaults.containerMapper).build();
    }

    @Override
    public JSONObject getStyleNode() {
        // The "style" child of this node's own JSON.
        return getJsonObjectByName(getJsonConfiguration(), "style");
    }
}
