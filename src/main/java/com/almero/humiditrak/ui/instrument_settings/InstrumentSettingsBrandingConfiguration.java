/*
 * Supplies the view mappers for a container's settings list. Each getter builds a new mapper on
 * every call from app-flavor defaults, which the constructor creates once from this configuration.
 * The cell label mapper also takes the font, color and size of a section's BrandingCell. The
 * settings fragment asks for the cell, label and separator mappers once for every row it inflates.
 */
package com.almero.humiditrak.ui.instrument_settings;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.instrument_details.SettingsBrandingConfigurationDefaults;
import com.almero.humiditrak.ui.branding.BrandingCell;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;

import org.json.JSONObject;

/**
 * Branding of a container's settings list: its "sections" of rows, each row opening the page of
 * its subView.
 */
public class InstrumentSettingsBrandingConfiguration extends BaseInstrumentSettingsBrandingConfiguration {

    /**
     * Created in the constructor only after the superclass constructor has run, so the defaults
     * receive an initialised configuration.
     */
    private SettingsBrandingConfigurationDefaults defaults;

    public InstrumentSettingsBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        super(parent, configuration, appContext);
        defaults = new SettingsBrandingConfigurationDefaults(this);
    }

    public ToolbarMenuMapper getTitleMapper() {
        // Every getter returns a new mapper, so a mapper applied to one view carries no builder
        // state into the next.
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

    /**
     * Takes the title font, color and size from the section's cell and adds the flavor's cell
     * label defaults. The cell must be non-null because its fields are read directly.
     */
    public BSKerningTextViewMapper getCellLabelMapper(BrandingCell cell) {
        return BSKerningTextViewMapper.builder()
                .setTextFont(cell.titleFont)
                .setTextColor(cell.titleColor)
                .setFontSize(cell.titleFontSize)
                .setAppFlavorDefaults(defaults.cellLabelMapper)
                .build();
    }

    public BSUnderlineMapper getSeparatorMapper() {
        return BSUnderlineMapper.builder().setAppFlavorDefaults(defaults.underlineMapper).build();
    }
}
