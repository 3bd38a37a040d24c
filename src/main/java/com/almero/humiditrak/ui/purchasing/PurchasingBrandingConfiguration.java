/*
 * Branding settings for the purchasing screens, built from one JSON node under a parent
 * configuration. The constructor fills the inherited fields, lets the base class parse the shared
 * entries, and then creates the flavor defaults from the finished object. Each mapper getter
 * builds a new mapper from one of those defaults on every call, so callers never get a cached
 * instance. getDrawable and getStyleNode give access to named images and to the node's style
 * section.
 */
package com.almero.humiditrak.ui.purchasing;

import android.graphics.drawable.Drawable;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.purchasing.PurchasingDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSHorizontalNumberPickerMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;

import org.json.JSONObject;

/**
 * Branding of the purchasing screens: store list, quantity page, order fields and buttons.
 */
public class PurchasingBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    /**
     * Created once in the constructor, after parsing, and never replaced; every mapper getter
     * reads one of its fields.
     */
    private PurchasingDefaults defaults;

    public PurchasingBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        // These inherited fields have to be in place before parseCommonObjects, which is called
        // right after them.
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        parseCommonObjects();

        // Built last and handed this object, so it sees the configuration only after the common
        // objects have been parsed.
        defaults = new PurchasingDefaults(this);
    }

    public ViewMapper getTitleMapper() {
        // Like every getter here, this makes a new mapper on each call, seeded with the matching
        // flavor default; the activity applies both this and the toolbar menu mapper to the same
        // menu include view.
        return ViewMapper.builder().setAppFlavorDefaults(defaults.titleMapper).build();
    }

    public ToolbarMenuMapper getToolbarMenuMapper() {
        return ToolbarMenuMapper.builder().setAppFlavorDefaults(defaults.toolbarMenuMapper).build();
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarLeftImageMapper).build();
    }

    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.titleLabelMapper).build();
    }

    /**
     * The item page applies this to the item's name.
     */
    public BSKerningTextViewMapper getFragmentTitleMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.fragmentTitleMapper).build();
    }

    public BSKerningTextViewMapper getStoreListGroupHeaderMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.storeListGroupHeaderMapper).build();
    }

    public BSKerningTextViewMapper getStoreListItemNameMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.storeListItemNameMapper).build();
    }

    public BSKerningTextViewMapper getStoreListItemPriceMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.storeListItemPriceMapper).build();
    }

    public BSKerningTextViewMapper getStoreListItemDescriptionMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.storeListItemDescriptionMapper).build();
    }

    public BSKerningTextViewMapper getQuantityLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.quantityLabelMapper).build();
    }

    public BSKerningTextViewMapper getQuantityDescriptionLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.quantityDescriptionLabelMapper).build();
    }

    public BSKerningTextViewMapper getQuantityDescriptionMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.quantityDescriptionMapper).build();
    }

    public BSKerningTextViewMapper getQuantityPriceLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.quantityPriceLabelMapper).build();
    }

    public BSKerningTextViewMapper getQuantityPriceMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.quantityPriceMapper).build();
    }

    public BSKerningTextViewMapper getTotalAndTaxMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.totalAndTaxMapper).build();
    }

    public BSKerningTextViewMapper getSetupReorderProfileDescriptionMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.setupReorderProfileDescriptionMapper).build();
    }

    public BSKerningTextViewMapper getSetupReorderProfileSkipButtonMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.setupReorderProfileSkipButtonMapper).build();
    }

    public ButtonMapper getBuyButtonMapper() {
        return ButtonMapper.builder().setAppFlavorDefaults(defaults.buyButtonMapper).build();
    }

    public BSHorizontalNumberPickerMapper getHorizontalNumberPickerMapper() {
        return BSHorizontalNumberPickerMapper.builder().setAppFlavorDefaults(defaults.horizontalNumberPickerMapper).build();
    }

    /**
     * The item page uses this one label mapper for both the address and the payment labels, and
     * the state value mapper below for both of their values.
     */
    public BSKerningTextViewMapper getFieldLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.fieldLabelMapper).build();
    }

    public BSKerningTextViewMapper getStateFieldValueMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.stateFieldValueMapper).build();
    }

    /** The image of that branding name, or null for no name. */
    public Drawable getDrawable(String drawableName) {
        // A null or empty name gives null without any resource lookup; any other name is resolved
        // to an image resource id and loaded through the app context.
        if (drawableName != null && !drawableName.isEmpty()) {
            return mAppContext.getDrawable(getImageResourceIdByName(drawableName));
        }
        return null;
    }

    @Override
    public JSONObject getStyleNode() {
        // Returns the style object from this configuration's own JSON node, not from the parent's.
        return getJsonObjectByName(getJsonConfiguration(), "style");
    }
}
