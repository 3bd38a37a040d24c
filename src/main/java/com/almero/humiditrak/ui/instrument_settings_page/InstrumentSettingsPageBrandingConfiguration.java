/*
 * Supplies the view mappers for one settings page, and each getter builds a new mapper on every
 * call. Most mappers start from app-flavor defaults, which the constructor creates once. The cell
 * label and intro mappers combine a section's BrandingCell with those defaults. The two value
 * mappers take their style from the cell alone and share cellValueBuilder; one adds the cell's
 * subtitle background and the other does not. The presenter gets this object by casting the nested
 * configuration named after the page's view type.
 */
package com.almero.humiditrak.ui.instrument_settings_page;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.instrument_settings_page.InstrumentSettingsPageBrandingConfigurationDefaults;
import com.almero.humiditrak.ui.branding.BrandingCell;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ConstraintLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.instrument_settings.BaseInstrumentSettingsBrandingConfiguration;

import org.json.JSONObject;

/**
 * Branding of one settings page (temperature, humidity, low battery, impact or motion alerts):
 * its "sections" of rows and the look of each row kind.
 */
public class InstrumentSettingsPageBrandingConfiguration extends BaseInstrumentSettingsBrandingConfiguration {

    /**
     * Created only after the superclass constructor has run, so the defaults receive an already
     * parsed configuration.
     */
    private InstrumentSettingsPageBrandingConfigurationDefaults defaults;

    public InstrumentSettingsPageBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        super(parent, configuration, appContext);
        defaults = new InstrumentSettingsPageBrandingConfigurationDefaults(this);
    }

    public BSUnderlineMapper getSeparatorMapper() {
        return BSUnderlineMapper.builder().setAppFlavorDefaults(defaults.underlineMapper).build();
    }

    public LinearLayoutMapper getContainerMapper() {
        return LinearLayoutMapper.builder().setAppFlavorDefaults(defaults.containerMapper).build();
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

    /**
     * A page has two cell mappers, one for LinearLayout rows and one for ConstraintLayout rows
     * (getConstraintCellMapper). The caller must pick the one whose type matches the row's root
     * view.
     */
    public LinearLayoutMapper getCellMapper() {
        return LinearLayoutMapper.builder().setAppFlavorDefaults(defaults.cellMapper).build();
    }

    public ConstraintLayoutMapper getConstraintCellMapper() {
        return ConstraintLayoutMapper.builder().setAppFlavorDefaults(defaults.constraintCellMapper).build();
    }

    /**
     * Takes the title font, color and size from the cell and adds the cell label defaults. The
     * cell must be non-null.
     */
    public BSKerningTextViewMapper getCellLabelMapper(BrandingCell cell) {
        return BSKerningTextViewMapper.builder()
                .setTextFont(cell.titleFont)
                .setTextColor(cell.titleColor)
                .setFontSize(cell.titleFontSize)
                .setAppFlavorDefaults(defaults.cellLabelMapper)
                .build();
    }

    /**
     * Starts from the cell's tip label builder and adds the intro label defaults on top, so the
     * intro text takes its font settings from the cell's tip style.
     */
    public BSKerningTextViewMapper getIntroLabelMapper(BrandingCell cell) {
        return cellTipLabelBuilder(cell).setAppFlavorDefaults(defaults.introLabelMapper).build();
    }

    /**
     * Same font, color and size as the right-aligned variant, plus the cell's
     * subtitleBackgroundColor. Neither value mapper applies any flavor defaults.
     */
    public TextViewMapper getCellValueTextViewMapper(BrandingCell cell) {
        return cellValueBuilder(cell).setBackgroundColor(cell.subtitleBackgroundColor).build();
    }

    /** The value style without the value background, for values set at the row's right edge. */
    public TextViewMapper getCellValueRightAlignedTextViewMapper(BrandingCell cell) {
        return cellValueBuilder(cell).build();
    }

    /**
     * Returns an unbuilt builder, so each caller can add the background or leave it out before
     * calling build(). Font, color and size come from the cell's subtitle fields.
     */
    private TextViewMapper.Builder cellValueBuilder(BrandingCell cell) {
        return TextViewMapper.builder()
                .setTextFont(cell.subtitleFont)
                .setTextColor(cell.subtitleColor)
                .setFontSize(cell.subtitleFontSize);
    }

    public SwitchButtonMapper getSwitchButtonMapper() {
        return SwitchButtonMapper.builder().setAppFlavorDefaults(defaults.switchButtonMapper).build();
    }

    /**
     * Uses the flavor's general baseButtonMapper defaults, not an entry for the reset button
     * alone.
     */
    public ButtonMapper getTrackerResetButtonMapper() {
        return ButtonMapper.builder().setAppFlavorDefaults(defaults.baseButtonMapper).build();
    }
}
