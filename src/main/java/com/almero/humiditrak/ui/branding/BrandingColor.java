package com.almero.humiditrak.ui.branding;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * The Class responsible for defining
 * the configuration of a Color Value.
 *
 */
public class BrandingColor extends BrandingConfigurationType {

    public BrandingColor(JSONObject jsonColor) {
        update(jsonColor);
    }

    private BrandingColor() {
    }

    /**
     * Creates a deep clone of the original object and it's members.
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingColor deepClone(){
        BrandingColor clonedInstance = new BrandingColor();
        clonedInstance.alpha = this.alpha;
        clonedInstance.value = this.value;
        clonedInstance.type = this.type;
        return clonedInstance;
    }

    /**
     * Applies the android alpha hex to the color string from json.
     */
    public void formatColorHexStringForAndroid(){
        // Only colors of type "hex" get a '#' prefix; a value that already has one is left alone,
        // so calling this twice changes nothing.
        if("hex".equalsIgnoreCase(this.type)){
            if(this.value != null && !this.value.startsWith("#")){
                this.value = "#" + this.value;
            }
        }
    }

    /**
     * Gets the color from hex as an integer.
     *
     * @return the colorAsIntWithAlpha
     */
    public int getColorAsIntWithAlpha() {
        final double maxValue = 255.0;
        /* Map the alpha from the 0..1 range onto 0..255 */
        long intAlpha = Math.round((this.alpha - 0f) / 1.0 * maxValue + 0.0);
        String hexAlphaStr = String.format("%02X", intAlpha);
        String retVal = this.value;
        // Any '#' is dropped before the alpha goes in front, so value must hold six RGB digits:
        // "336699" with alpha 0.5 becomes "#80336699", which parseColor reads as ARGB.
        if (retVal.startsWith("#")) {
            retVal = retVal.substring(1);
        }
        return Color.parseColor("#" + hexAlphaStr + retVal);
    }

    /**
     * alpha starts at 0, so a color whose JSON never supplies it comes out fully transparent.
     */
    public float alpha;
    public String value;
    public String type;

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param jsonConfiguration JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(JSONObject jsonConfiguration){
        /* The alpha value of the color.  This is a float between 0.0 and 1.0
         */
        this.alpha = getFloatOrDefault(jsonConfiguration,"alpha",this.alpha);

        /* The hex value of the color.
         */
        this.value = getStringOrDefault(jsonConfiguration,"hex",this.value);

        /* The type value of the color.
         */
        this.type = getStringOrDefault(jsonConfiguration,"type",this.type);

        /* Make sure the value is using android syntax for hex colors.
         */
        this.formatColorHexStringForAndroid();
    }
}
