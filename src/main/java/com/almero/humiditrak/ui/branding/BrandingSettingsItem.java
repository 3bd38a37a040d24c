/*
 * Holds one settings row read from a JSON node: its text, fonts, colors, sizes and height, plus an
 * optional sub-view resolved through a BrandingConfiguration. The constructor defers to update,
 * which can also be called again on an existing item. When the node lacks a key, plain string
 * fields keep their current value, while fonts, colors, size, alignment and height fall back to
 * fixed defaults. compareTo orders rows by index, so a sorted list follows the order given when
 * the rows were parsed.
 */
package com.almero.humiditrak.ui.branding;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class BrandingSettingsItem extends BrandingConfigurationType implements Comparable<BrandingSettingsItem> {
    public int index = 0;

    public String title;
    public String subtitle = "";
    public BrandingFont titleFont;
    public BrandingFont subtitleFont;
    public BrandingColor titleColor;
    public BrandingColor subtitleColor;
    public int subtitleFontSize;
    public boolean subtitleRightAligned;
    public String cellType;
    public float height;
    public String fieldType = "string";
    public BrandingView subView;
    public String name;
    public BrandingFont buttonFont;
    public String buttonText = "";

    public BrandingSettingsItem(BrandingConfiguration configuration, JSONObject jsonObject, int index) {
        update(configuration, jsonObject, index);
    }

    public void update(BrandingConfiguration configuration, JSONObject jsonObject, int index) {
        this.index = index;

        this.subView = configuration.getSubView(jsonObject);

        // Each string field passes its own current value as the default, so a second update with a
        // partial node keeps the earlier text instead of clearing it.
        this.fieldType = getStringOrDefault(jsonObject, "fieldType", this.fieldType);
        this.cellType = getStringOrDefault(jsonObject, "cellType", this.cellType);
        this.title = getStringOrDefault(jsonObject, "title", this.title);
        this.buttonText = getStringOrDefault(jsonObject, "buttonText", this.buttonText);
        this.subtitle = getStringOrDefault(jsonObject, "subtitle", this.subtitle);

        String fontName;
        // Fonts and colors fall back to fixed names ("bold", "regular", "primary") rather than to
        // the current field, so a repeated update without these keys resets them.
        fontName = getStringOrDefault(jsonObject, "titleFont", "bold");
        this.titleFont = configuration.getFontByName(fontName);
        fontName = getStringOrDefault(jsonObject, "subtitleFont", "regular");
        this.subtitleFont = configuration.getFontByName(fontName);

        String colorName;
        colorName = getStringOrDefault(jsonObject, "titleColor", "primary");
        this.titleColor = configuration.getColorByName(colorName);
        colorName = getStringOrDefault(jsonObject, "subtitleColor", "primary");
        this.subtitleColor = configuration.getColorByName(colorName);

        this.subtitleFontSize = getIntOrDefault(jsonObject, "subtitleFontSize", 16);
        this.subtitleRightAligned = getBooleanOrDefault(jsonObject, "subtitleRightAligned", false);

        this.height = getFloatOrDefault(jsonObject, "height", 0.27F);

        this.subView = configuration.getSubView(jsonObject);
    }

    @Override
    public int compareTo(@NonNull BrandingSettingsItem element) {
        return Integer.compare(this.index, element.index);
    }
}
