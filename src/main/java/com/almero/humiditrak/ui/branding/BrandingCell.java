package com.almero.humiditrak.ui.branding;

import org.json.JSONObject;

/**
 * The Class responsible for defining
 * the configuration of a Cell within
 * a Cell Container.
 */
public class BrandingCell extends BrandingConfigurationType {

    /**
     * Constructor used to create new instances of this class, using the
     * passed in JSONObject to populate the fields.
     *
     * @param brandingConfiguration A copy of the Branding Configuration in use for this deployment
     * @param jsonBrandingCell JSONObject containing field names from which the fields in this
     *                            object can be populated with values.
     */
    public BrandingCell(BaseBrandingConfiguration brandingConfiguration, JSONObject jsonBrandingCell) {
        // Fields begin at their declared defaults, so keys missing from the JSON leave
        // subtitleRightAligned true and height at -1.
        update(brandingConfiguration,jsonBrandingCell);
    }

    /* Private base constructor
     */
    private BrandingCell() {
    }



    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param brandingConfiguration A copy of the Branding Configuration in use for this deployment
     * @param jsonConfiguration JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(BaseBrandingConfiguration brandingConfiguration, JSONObject jsonConfiguration){

        /* Boolean to indicate if the text in the subtitle label should be right aligned
         */
        subtitleRightAligned = getBooleanOrDefault(jsonConfiguration,"subtitleRightAligned",subtitleRightAligned);

        /* BrandingFont to use for the text in the title label.
         */
        titleFont = brandingConfiguration.getFont(jsonConfiguration,"titleFont");

        /* BrandingColor to use for the text in the title label.
         */
        titleColor = brandingConfiguration.getColor(jsonConfiguration,"titleColor");

        /* BrandingFont to use for the text in the subtitle label.
         */
        subtitleFont = brandingConfiguration.getFont(jsonConfiguration,"subtitleFont");

        /* BrandingColor to use for the background of the text in the subtitle label.
         */
        subtitleBackgroundColor = brandingConfiguration.getColor(jsonConfiguration,"subtitleBackgroundColor");

        /* BrandingColor to use for the text in the subtitle label.
         */
        subtitleColor = brandingConfiguration.getColor(jsonConfiguration,"subtitleColor");

        /* Title label font size
         */
        titleFontSize = getIntOrDefault(jsonConfiguration,"titleFontSize",titleFontSize);

        /* Info label font size
         */
        infoTitleFontSize = getIntOrDefault(jsonConfiguration,"infoTitleFontSize",infoTitleFontSize);

        /* Subtitle label font size
         */
        subtitleFontSize = getIntOrDefault(jsonConfiguration,"subtitleFontSize",subtitleFontSize);

        /* Cell height
         */
        height = getFloatOrDefault(jsonConfiguration,"height",height);
    }

    /**
     * Primitive fields are passed to update as their own defaults, so a key left out of a later
     * JSON keeps the earlier value.
     */
    public boolean subtitleRightAligned = true;
    /**
     * Fonts and colors are fetched anew on every update rather than defaulted, so each call
     * replaces them with whatever the configuration returns for the key.
     */
    public BrandingFont titleFont;
    public BrandingColor titleColor;
    public BrandingFont subtitleFont;
    public BrandingColor subtitleBackgroundColor;
    public BrandingColor subtitleColor;
    /**
     * Sizes stay 0 until given; BrandingMenuSection overwrites titleFontSize and subtitleFontSize
     * from resources after loading the cell.
     */
    public int titleFontSize;
    public int infoTitleFontSize;
    public int subtitleFontSize;
    /**
     * -1 until a height is read from the JSON.
     */
    public float height = -1;

    /**
     * Creates a deep clone of the original object and it's members.
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingCell deepClone(){
        // Uses the private constructor so no JSON is read; every field is then copied across.
        BrandingCell clonedCell = new BrandingCell();
        clonedCell.subtitleRightAligned = this.subtitleRightAligned;
        // Fonts and colors are copied as references, so the clone and the original share those
        // objects.
        clonedCell.titleFont = this.titleFont;
        clonedCell.titleColor = this.titleColor;
        clonedCell.subtitleFont = this.subtitleFont;
        clonedCell.subtitleColor = this.subtitleColor;
        clonedCell.subtitleBackgroundColor = this.subtitleBackgroundColor;
        clonedCell.titleFontSize = this.titleFontSize;
        clonedCell.infoTitleFontSize = this.infoTitleFontSize;
        clonedCell.subtitleFontSize = this.subtitleFontSize;
        clonedCell.height = this.height;
        return clonedCell;
    }
}
