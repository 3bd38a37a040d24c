package com.almero.humiditrak.ui.branding;

import com.almero.humiditrak.R;

import io.ralrovo.logger.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A section of a settings menu: the cell configuration for the section plus an ordered list of
 * settings items.
 */
public class BrandingMenuSection extends BrandingConfigurationType {

    /**
     * Position of this section, reset from the caller's value on every update.
     */
    public int index = 0;

    /**
     * Constructor used to create new instances of this class, using the
     * passed in JSONObject to populate the fields.
     *
     * @param brandingConfiguration A copy of the Branding Configuration in use for this deployment
     * @param jsonMenuSection JSONObject containing field names from which the fields in this
     *                           object can be populated with values.
     * @param index The order of the current section in the table view
     */
    public BrandingMenuSection(BrandingConfiguration brandingConfiguration,
                               JSONObject jsonMenuSection, int index) {
        update(brandingConfiguration,jsonMenuSection,index);
    }

    private BrandingCell brandingCellConfiguration;
    public BrandingCell getBrandingCellConfiguration(){
        return this.brandingCellConfiguration;
    }

    private ArrayList<BrandingSettingsItem> brandingSettingsItems;
    public ArrayList<BrandingSettingsItem> getMenuItems(){
        return this.brandingSettingsItems;
    }

    /**
     * Method used to initialize all the menu items in the class (if necessary).  If this class has
     * already been configured, the existing values are updated.
     * @param brandingConfiguration The branding configuration defined for this deployment
     * @param jsonMenuSection JSONObject containing a json defined menu for this class.
     */
    protected void loadMenuItems(BrandingConfiguration brandingConfiguration,
                                 JSONObject jsonMenuSection) {

        // A null section returns before the list exists, so getMenuItems can still return null
        // afterwards.
        if(jsonMenuSection == null){
            /* If no menu exists in the json, no menu items can be created.
             */
            return;
        }
        try {

            // The list survives repeated updates, so items built earlier are kept.
            if (this.getMenuItems() == null) {
                /* If the section does not already have menu items, create all the instances.
                 */
                this.brandingSettingsItems = new ArrayList<>();
            }

            /* If this has not already been configured, we need to load it.
             */
            if ((jsonMenuSection.has("menuItems"))) {
                // A "menuItems" value that is not an array throws; the catch logs it and keeps the
                // items read so far.
                JSONArray items = jsonMenuSection.getJSONArray("menuItems");
                for (int i = 0, count = items.length(); i < count; i++) {
                    if (i >= this.getMenuItems().size()) {
                        // A position not built yet gets a new item; i is passed as the item's
                        // index, its position within the section. One built before is updated.
                        BrandingSettingsItem menuItem = new BrandingSettingsItem(brandingConfiguration, items.getJSONObject(i), i);
                        this.getMenuItems().add(menuItem);
                    } else {
                        this.getMenuItems().get(i).update(brandingConfiguration,items.getJSONObject(i),i);
                    }
                }
            }
        } catch (JSONException e){
            /* If a problem occurs attempting to read the values, log the message
             */
            Log.e("Error reading menu items value from Json",e);
        }
    }

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param brandingConfiguration A copy of the Branding Configuration in use for this deployment
     * @param jsonConfiguration JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     * @param index The order of the current section in the table view
     */
    public void update(BrandingConfiguration brandingConfiguration, JSONObject jsonConfiguration,
                       int index) {

        this.index = index;

        /* The configuration options for the menu item
         */
        this.brandingCellConfiguration = brandingConfiguration.getCell(jsonConfiguration,"cellConfig");
        // Must follow getCell, which supplies the cell; these resource sizes override any font
        // sizes given in "cellConfig".
        this.brandingCellConfiguration.titleFontSize = brandingConfiguration.getIntRes(R.integer.menu_title_size);
        this.brandingCellConfiguration.subtitleFontSize = brandingConfiguration.getIntRes(R.integer.menu_subtitle_size);

        /* Each Menu Section has an array of menu items which need to be loaded, if this is the
         * first time the section is being configured.
         */
        this.loadMenuItems(brandingConfiguration, jsonConfiguration);
    }

}
