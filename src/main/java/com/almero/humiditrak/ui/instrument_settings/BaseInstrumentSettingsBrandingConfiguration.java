/*
 * Parses the part of a branding JSON that settings screens share. The constructor stores the JSON,
 * the app context and the parent, runs the common parsing, then builds one BrandingMenuSection for
 * each object in "sections". The remaining methods read that state: the row tip label style comes
 * from a cell's subtitle font, colour and size, images are found by branding name, and the "style"
 * node is returned as is.
 */
package com.almero.humiditrak.ui.instrument_settings;

import android.graphics.drawable.Drawable;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingCell;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingMenuSection;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the settings list and the settings pages share: the "sections" of rows, the row tip style,
 * images by name and the "style" node.
 */
public abstract class BaseInstrumentSettingsBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    private final List<BrandingMenuSection> menuSections = new ArrayList<>();

    protected BaseInstrumentSettingsBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        // These are set first, so parseCommonObjects and the sections built from this object can
        // see the configuration, the context and the parent.
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        parseCommonObjects();

        JSONArray sections = getJsonArrayByName(configuration, "sections");
        // A missing "sections" array leaves the list empty. Entries that are not objects are
        // skipped, but each section keeps its index in the array, so [obj, 5, obj] gives sections
        // with indices 0 and 2.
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

    /**
     * A new mapper is built on every call from the cell's subtitle font, colour and size.
     */
    public BSKerningTextViewMapper getCellTipLabelMapper(BrandingCell cell) {
        return cellTipLabelBuilder(cell).build();
    }

    /**
     * Returns the builder unbuilt, so a subclass can add settings before build.
     */
    protected BSKerningTextViewMapper.Builder cellTipLabelBuilder(BrandingCell cell) {
        return BSKerningTextViewMapper.builder()
                .setTextFont(cell.subtitleFont)
                .setTextColor(cell.subtitleColor)
                .setFontSize(cell.subtitleFontSize);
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
