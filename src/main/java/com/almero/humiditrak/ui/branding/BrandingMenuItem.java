package com.almero.humiditrak.ui.branding;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The Class responsible for defining
 * the configuration of a Menu Item.
 *
 */
public class BrandingMenuItem extends BrandingConfigurationType {

    /**
     * Constructor used to create new instances of this class, using the
     * passed in JSONObject to populate the fields.
     *
     * @param brandingConfiguration A copy of the Branding Configuration in use for this deployment
     * @param jsonMenuItem JSONObject containing field names from which the fields in this
     *                           object can be populated with values.
     */
    public BrandingMenuItem(BrandingConfiguration brandingConfiguration, JSONObject jsonMenuItem) {
        // This is the only constructor, so every menu item is filled from JSON when it is created.
        update(brandingConfiguration, jsonMenuItem);
    }

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param brandingConfiguration A copy of the Branding Configuration in use for this deployment
     * @param jsonConfiguration JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(BrandingConfiguration brandingConfiguration, JSONObject jsonConfiguration) {

        /* The name of the image which should be used for this menu item
         */
        this.imageName = getStringOrDefault(jsonConfiguration, "imageName", this.imageName);

        /* The type of cell to use for this menu item
         */
        this.cellType = getStringOrDefault(jsonConfiguration, "cellType", this.cellType);

        /* The title which should be placed on this menu item
         */
        this.title = getStringOrDefault(jsonConfiguration, "title", this.title);

        /* Whether the separator of this menu item is visible
         */
        this.isSeparatorVisible = getBooleanOrDefault(jsonConfiguration,"separatorVisible", this.isSeparatorVisible);

        /* The ArrayList of Strings which defines the tags for this menu items view
         */
        this.tags = getStringListOrDefault(jsonConfiguration,"tags", this.tags);

        /* The view for this menu item to display when activated
         */
        this.subView = brandingConfiguration.getSubViewFragment(jsonConfiguration);
    }

    /**
     * Read from the key "separatorVisible"; stays null until that key is supplied, so callers must
     * handle null as well as true and false.
     */
    @Nullable
    public Boolean isSeparatorVisible;
    public String imageName;
    public String cellType;
    public String title;
    /**
     * Replaced on each update with whatever the configuration returns, not defaulted to the
     * previous view.
     */
    public BrandingView subView;
    /**
     * Read from "tags"; a missing key keeps the current list.
     */
    public ArrayList<String> tags;
}
