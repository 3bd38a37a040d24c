package com.almero.humiditrak.ui.instrument_settings;

import android.graphics.drawable.Drawable;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.instrument_details.SettingsBrandingConfigurationDefaults;
import com.almero.humiditrak.ui.branding.BrandingCell;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingMenuSection;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Branding of a container's settings list: its "sections" of rows, each row opening the page of
 * its subView.
 */
public class InstrumentSettingsBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    private SettingsBrandingConfigurationDefaults defaults;
    private final List<BrandingMenuSection> menuSections = new ArrayList<>();

    public InstrumentSettingsBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        parseCommonObjects();

        defaults = new SettingsBrandingConfigurationDefaults(this);

        JSONArray sections = getJsonArrayByName(configuration, "sections");
        for (int i = 0; sections != null && i < sections.length(); i++) {
            JSONObject section = sections.optJSONObject(i);
            if (section != null) {
                menuSections.add(new BrandingMenuSection(this, section, i));
            }
        }
    }

    public List<BrandingMenuSection> getMenuSections() {
        return menuSections;
    }

    public ToolbarMenuMapper getTitleMapper() {
        return ToolbarMenuMapper.builder().setAppFlavorDefaults(defaults.titleMapper).build();
    }

    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.titleLabelMapper).build();
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarLeftImageMapper).build();
    }

    public LinearLayoutMapper getCellMapper() {
        return LinearLayoutMapper.builder().setAppFlavorDefaults(defaults.cellMapper).build();
    }

    public BSKerningTextViewMapper getCellLabelMapper(BrandingCell cell) {
        return BSKerningTextViewMapper.builder()
                .setTextFont(cell.titleFont)
                .setTextColor(cell.titleColor)
                .setFontSize(cell.titleFontSize)
                .setAppFlavorDefaults(defaults.cellLabelMapper)
                .build();
    }

    public BSKerningTextViewMapper getCellTipLabelMapper(BrandingCell cell) {
        return BSKerningTextViewMapper.builder()
                .setTextFont(cell.subtitleFont)
                .setTextColor(cell.subtitleColor)
                .setFontSize(cell.subtitleFontSize)
                .build();
    }

    public BSUnderlineMapper getSeparatorMapper() {
        return BSUnderlineMapper.builder().setAppFlavorDefaults(defaults.underlineMapper).build();
    }

    /** The image of that branding name, or null for no name. */
    public Drawable getDrawable(String drawableName) {
        if (drawableName != null && !drawableName.isEmpty()) {
            return mAppContext.getDrawable(getImageResourceIdByName(drawableName));
        }
        return null;
    }

    @Override
    public JSONObject getStyleNode() {
        return getJsonObjectByName(getJsonConfiguration(), "style");
    }
}
