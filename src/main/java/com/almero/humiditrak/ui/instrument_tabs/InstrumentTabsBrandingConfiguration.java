/*
 * Parses the "tabView" node eagerly in its constructor. It stores the node, context and parent,
 * runs the common parsing and creates the flavor defaults. It then builds a BrandingTab for each
 * object in "tabs" and a BrandingButton when "settingsButton" is present. Each mapper getter
 * builds a new mapper from those defaults, and getStyleNode reads this node's own "style" object.
 */
package com.almero.humiditrak.ui.instrument_tabs;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.instrument_tabs.InstrumentTabsDefaults;
import com.almero.humiditrak.ui.branding.BrandingButton;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingTab;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TabsViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Branding of the instrument tabs screen. Building it builds its tabs and settings button, which
 * in turn build the configurations of the screens they open (history, learn more, account, ...).
 */
public class InstrumentTabsBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    private InstrumentTabsDefaults defaults;
    /**
     * Returned directly by getTabs, so every caller sees this same list. InstrumentTabsActivity
     * copies from it into its own list instead of sorting it in place.
     */
    private final ArrayList<BrandingTab> tabs = new ArrayList<>();
    private BrandingButton settingsButton;

    public InstrumentTabsBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        // The fields are assigned directly, before parseCommonObjects runs and the defaults are
        // created, so both work on a configuration that is already set up.
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        parseCommonObjects();

        defaults = new InstrumentTabsDefaults(this);

        // A missing "tabs" array gives no tabs. Entries that are not objects are skipped but still
        // use up their index, so each tab receives its JSON position. For example, [{...}, 5,
        // {...}] builds two tabs with positions 0 and 2.
        JSONArray tabsJson = getJsonArrayByName(configuration, "tabs");
        for (int i = 0; tabsJson != null && i < tabsJson.length(); i++) {
            JSONObject tab = tabsJson.optJSONObject(i);
            if (tab != null) {
                tabs.add(new BrandingTab(this, tab, i));
            }
        }
        // Without this node settingsButton stays null, which makes the activity hide its right
        // toolbar image.
        JSONObject settingsButtonJson = getJsonObjectByName(configuration, "settingsButton");
        if (settingsButtonJson != null) {
            settingsButton = new BrandingButton(this, settingsButtonJson);
        }
    }

    public ArrayList<BrandingTab> getTabs() {
        return tabs;
    }

    /** Null when the node has no "settingsButton". */
    public BrandingButton getSettingsButton() {
        return settingsButton;
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarLeftImageMapper).build();
    }

    public ImageViewMapper getRightToolbarImageMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarRightImageMapper).build();
    }

    public ToolbarMenuMapper getToolbarMenuMapper() {
        return ToolbarMenuMapper.builder().setAppFlavorDefaults(defaults.toolbarMenuMapper).build();
    }

    public ViewMapper getTitleMapper() {
        return ViewMapper.builder().setAppFlavorDefaults(defaults.titleMapper).build();
    }

    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.titleLabelMapper).build();
    }

    public TabsViewMapper getTabsViewMapper() {
        return TabsViewMapper.builder().setAppFlavorDefaults(defaults.tabViewMapper).build();
    }

    /**
     * The selected tab's text color comes from the flavor defaults, not from the tab JSON.
     */
    public int getTabNavigationColor() {
        return defaults.getTabNavigationColor();
    }

    @Override
    public JSONObject getStyleNode() {
        return getJsonObjectByName(getJsonConfiguration(), "style");
    }
}
