package com.almero.humiditrak.ui.branding;

import android.content.Context;
import android.graphics.Typeface;

import org.json.JSONObject;

/**
 * The Class responsible for defining
 * the configuration of a Font Value.
 *
 */
public class BrandingFont extends BrandingConfigurationType{

    /**
     * Constructor used to create new instances of this class, using the
     * passed in JSONObject to populate the fields.
     *
     * @param jsonFont JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public BrandingFont(JSONObject jsonFont) {
        // Fields start at their declared defaults (size 12, kerning 0, no capitalization), and
        // update keeps them for any key the JSON omits.
        update(jsonFont);
    }

    /* Private base constructor
     */
    private BrandingFont() {
    }

    /**
     * Creates a deep clone of the original object and it's members.
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingFont deepClone(){
        // Copies every field by value or by immutable reference, so the clone is independent of
        // the original.
        BrandingFont clonedInstance = new BrandingFont();
        clonedInstance.fontName = this.fontName;
        clonedInstance.capitalizeText = this.capitalizeText;
        clonedInstance.size = this.size;
        clonedInstance.kerning = this.kerning;
        return clonedInstance;
    }

    public Typeface getFontTypeface(Context context){
        // With no font name or no context there is nothing to load, so the platform default
        // typeface is returned.
        if(fontName == null || context == null){
            return Typeface.DEFAULT;
        }
        // Assets are looked up under "fonts/"; update lowercases fontName, so asset file names
        // need to be lowercase to match a name read from JSON.
        return Typeface.createFromAsset(context.getResources().getAssets(), "fonts/"+ fontName);
    }

    /**
     * This method take in a boolean value and sets the value in this class.
     * @param capitalizeText a boolean to indicate if the text has been capitalized.
     * @return this instance of BrandingFont.
     */
    public BrandingFont setCapitalizeText(Boolean capitalizeText){
        // Setters return this so calls can be chained when building a font in code.
        this.capitalizeText = capitalizeText;
        return this;
    }
    /**
     * This method take in a string and sets the value in this class.
     * @param fontName The name of the font
     * @return this instance of BrandingFont.
     */
    public BrandingFont setFontName(String fontName){
        this.fontName = fontName;
        return this;
    }
    /**
     * This method take in a float and sets the value in this class.
     * @param kerning The kerning
     * @return this instance of BrandingFont.
     */
    public BrandingFont setKerning(float kerning){
        this.kerning = kerning;
        return this;
    }

    /**
     * Asset file name of the font; null means the default typeface is used.
     */
    public String fontName;
    public Boolean capitalizeText = false;
    public float size = 12.0f;
    public float kerning = 0.0f;

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param jsonConfiguration JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(JSONObject jsonConfiguration){
        /* The name of the font
         */
        this.fontName = getStringOrDefault(jsonConfiguration,"font",this.fontName);
        if (this.fontName != null) {
            this.fontName = this.fontName.toLowerCase();
        }
        /* A boolean to indicate if the text has been capitalized.
         */
        this.capitalizeText = getBooleanOrDefault(jsonConfiguration,"capitalizeText",this.capitalizeText);
        /* The font size
         */
        this.size = getFloatOrDefault(jsonConfiguration,"size",this.size);
        /* The font kerning
         */
        this.kerning = getFloatOrDefault(jsonConfiguration,"kerning",this.kerning);
    }
}
