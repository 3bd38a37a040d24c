/*
 * Reads the summary screen's branding JSON node and hands out mappers that style the toolbar,
 * brand image, labels and dials. Each getter builds a fresh mapper from the flavor defaults in
 * SummaryDefaults; only the brand image also takes a value from the JSON node itself.
 * SummaryActivity and SummaryFragment fetch these mappers and apply them to their views.
 */
package com.almero.humiditrak.ui.summary;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.summary.SummaryDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.DialMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;

import org.json.JSONObject;

/**
 * Branding of the summary screen: toolbar, brand image, item texts and the two dials.
 */
public class SummaryBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    /**
     * Built in the constructor from this object and read by every mapper getter, so no getter may
     * run before construction ends.
     */
    private SummaryDefaults defaults;

    /**
     * The inherited fields are assigned first because parseCommonObjects and SummaryDefaults run
     * on this object afterwards; defaults is created last so that it sees the parsed state.
     */
    public SummaryBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        parseCommonObjects();

        defaults = new SummaryDefaults(this);
    }

    /**
     * Nothing is cached: each call returns a new mapper, so callers should fetch one per use.
     */
    public ToolbarMenuMapper getToolbarMenuMapper() {
        return ToolbarMenuMapper.builder().setAppFlavorDefaults(defaults.toolbarMenuMapper).build();
    }

    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.titleLabelMapper).build();
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarLeftImageMapper).build();
    }

    public ImageViewMapper getRightToolbarImageMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarRightImageMapper).build();
    }

    /** The node's "brandImageName", or the flavor's image when it names none. */
    public ImageViewMapper getBrandImageMapper() {
        return ImageViewMapper.builder()
                .setBackgroundImage(getImageResourceId("brandImageName"))
                .setAppFlavorDefaults(defaults.brandImageMapper)
                .build();
    }

    public BSKerningTextViewMapper getItemDescriptionLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.itemDescriptionLabelMapper).build();
    }

    public BSKerningTextViewMapper getLastUpdatedMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.lastUpdatedMapper).build();
    }

    public BSKerningTextViewMapper getLastUpdatedLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.lastUpdatedLabelMapper).build();
    }

    /**
     * SummaryFragment applies this mapper and then getSummaryDialMapper to both dials, so the
     * summary one is applied last.
     */
    public DialMapper getMainDialMapper() {
        return DialMapper.builder().setAppFlavorDefaults(defaults.mainDialMapper).build();
    }

    public DialMapper getSummaryDialMapper() {
        return DialMapper.builder().setAppFlavorDefaults(defaults.summaryDialMapper).build();
    }

    @Override
    public JSONObject getStyleNode() {
        // Looks up the "style" object inside this node's own JSON, not the parent's.
        return getJsonObjectByName(getJsonConfiguration(), "style");
    }
}
