package com.almero.humiditrak.ui.branding;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * The Class responsible for defining
 * the configuration of a Layer.
 *
 */
public class BrandingLayer extends BrandingConfigurationType {

    /**
     * Constructor used to create new instances of this class, using the
     * passed in JSONObject to populate the fields.
     *
     * @param jsonBrandingLayer JSONObject containing field names from which the fields in this
     *                            object can be populated with values.
     */
    public BrandingLayer(JSONObject jsonBrandingLayer) {
        // Fields start at their declared defaults; update keeps the current value for any key the
        // JSON omits.
        update(jsonBrandingLayer);
    }

    /* Private base constructor
     */
    private BrandingLayer() {
    }

    /**
     * Creates a deep clone of the original object and it's members.
     *
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingLayer deepClone() {
        // All fields are primitives or strings, so copying them gives an independent layer.
        BrandingLayer clonedLayer = new BrandingLayer();
        clonedLayer.backgroundColorAlpha = this.backgroundColorAlpha;
        clonedLayer.borderColorAlpha = this.borderColorAlpha;
        clonedLayer.borderColor = this.borderColor;
        clonedLayer.borderWidth = this.borderWidth;
        clonedLayer.cornerRadious = this.cornerRadious;
        clonedLayer.backgroundColor = this.backgroundColor;
        clonedLayer.textColor = this.textColor;
        clonedLayer.textColorAlpha = this.textColorAlpha;
        clonedLayer.disabledTextColorAlpha = this.disabledTextColorAlpha;
        clonedLayer.disabledTextColor = this.disabledTextColor;
        clonedLayer.disabledBackgroundColor = this.disabledBackgroundColor;
        clonedLayer.disabledBackgroundColorAlpha = this.disabledBackgroundColorAlpha;
        clonedLayer.disabledBorderColor = this.disabledBorderColor;
        clonedLayer.disabledBorderColorAlpha = this.disabledBorderColorAlpha;
        clonedLayer.metadata = this.metadata;
        return clonedLayer;
    }

    /**
     * Alphas start at 0, so a color whose alpha is never given comes out fully transparent through
     * getColorAsIntWithAlpha.
     */
    public float backgroundColorAlpha;
    public float borderColorAlpha;
    /**
     * Once update has run, color strings hold a leading '#', with their alpha kept in the matching
     * Alpha field.
     */
    public String borderColor;
    /**
     * -1 until a width or radius is read from the JSON; cornerRadious is spelled as in its JSON
     * key.
     */
    public int borderWidth = -1;
    public int cornerRadious = -1;
    public String backgroundColor;
    public String textColor;
    public float textColorAlpha;
    public float disabledTextColorAlpha;
    public String disabledTextColor;
    public float disabledBackgroundColorAlpha;
    public String disabledBackgroundColor;
    public float disabledBorderColorAlpha;
    public String disabledBorderColor;
    public String metadata;

    /**
     * Applies the android alpha hex to the color string from json.
     *
     * @param hexCode A java notated value for a color.
     * @return a string with the android syntax notating a color.
     */
    public String formatColorHexStringForAndroid(String hexCode) {
        // Prefixes '#' only when it is missing, so a value can pass through more than once
        // unchanged; null is returned as null.
        if (hexCode != null && !hexCode.startsWith("#")) {
            return "#" + hexCode;
        }
        return hexCode;
    }

    /**
     * Gets the color from hex as an integer.
     *
     * @return the colorAsIntWithAlpha
     */
    public int getColorAsIntWithAlpha(String hexValue, float alpha) {
        final double maxValue = 255.0;
        /* Map the alpha from the 0..1 range onto 0..255 */
        long intAlpha = Math.round((alpha - 0f) / 1.0 * maxValue + 0.0);
        String hexAlphaStr = String.format("%02X", intAlpha);
        String retVal = hexValue;
        // The '#' is stripped so the alpha can go first; hexValue must be non-null and carry six
        // RGB digits, e.g. "#FF0000" with alpha 0.2 becomes "#33FF0000" for parseColor.
        if (retVal.startsWith("#")) {
            retVal = retVal.substring(1);
        }
        return Color.parseColor("#" + hexAlphaStr + retVal);
    }

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param jsonConfiguration JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(JSONObject jsonConfiguration) {
        /* The alpha value for the background color
         */
        this.backgroundColorAlpha = getFloatOrDefault(jsonConfiguration, "backgroundColorAlpha", backgroundColorAlpha);
        /* The alpha value for the border color
         */
        this.borderColorAlpha = getFloatOrDefault(jsonConfiguration, "borderColorAlpha", borderColorAlpha);
        /* The border color
         */
        this.borderColor = getStringOrDefault(jsonConfiguration, "borderColor", borderColor);
        // Each color is normalized right after it is read, so stored colors carry '#' whether or
        // not the JSON included it.
        this.borderColor = formatColorHexStringForAndroid(this.borderColor);
        /* The border width
         */
        this.borderWidth = getIntOrDefault(jsonConfiguration, "borderWidth", borderWidth);
        /* The corner radious
         */
        this.cornerRadious = getIntOrDefault(jsonConfiguration, "cornerRadious", cornerRadious);
        /* The background color
         */
        this.backgroundColor = getStringOrDefault(jsonConfiguration, "backgroundColor", backgroundColor);
        this.backgroundColor = formatColorHexStringForAndroid(this.backgroundColor);
        /* The text color
         */
        this.textColor = getStringOrDefault(jsonConfiguration, "textColor", textColor);
        this.textColor = formatColorHexStringForAndroid(this.textColor);
        /* The text color alpha value
         */
        this.textColorAlpha = getFloatOrDefault(jsonConfiguration, "textColorAlpha", textColorAlpha);
        /* The disabled text color
         */
        this.disabledTextColor = getStringOrDefault(jsonConfiguration, "disabledTextColor", disabledTextColor);
        this.disabledTextColor = formatColorHexStringForAndroid(this.disabledTextColor);
        /* The disabled text color alpha value
         */
        this.disabledTextColorAlpha = getFloatOrDefault(jsonConfiguration, "disabledTextColorAlpha", disabledTextColorAlpha);
        /* The disabled background color alpha value
         */
        this.disabledBackgroundColorAlpha = getFloatOrDefault(jsonConfiguration, "disabledBackgroundColorAlpha", disabledBackgroundColorAlpha);
        /* The disabled border color alpha value
         */
        this.disabledBorderColorAlpha = getFloatOrDefault(jsonConfiguration, "disabledBorderColorAlpha", disabledBorderColorAlpha);
        /* The disabled background color
         */
        this.disabledBackgroundColor = getStringOrDefault(jsonConfiguration, "disabledBackgroundColor", disabledBackgroundColor);
        this.disabledBackgroundColor = formatColorHexStringForAndroid(this.disabledBackgroundColor);
        /* The disabled border color
         */
        this.disabledBorderColor = getStringOrDefault(jsonConfiguration, "disabledBorderColor", disabledBorderColor);
        this.disabledBorderColor = formatColorHexStringForAndroid(this.disabledBorderColor);
        /* The metadata
         */
        this.metadata = getStringOrDefault(jsonConfiguration, "metadata", metadata);
    }
}
