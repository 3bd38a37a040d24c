package com.almero.humiditrak.ui.branding;

import io.ralrovo.logger.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Button whose settingsType decides its content: a popoverMenu button holds a list of tabs, any
 * other type holds a single subView.
 */
@SuppressWarnings("unused")
public class BrandingButton extends BrandingConfigurationType {

    public BrandingButton() {

    }

    /**
     * Constructor used to create new instances of this class, using the
     * passed in JSONObject to populate the fields.
     *
     * @param brandingConfiguration A copy of the Branding Configuration in use for this deployment
     * @param jsonBrandingButton JSONObject containing field names from which the fields in this
     *                           object can be populated with values.
     */
    public BrandingButton(BrandingConfiguration brandingConfiguration,
                          JSONObject jsonBrandingButton) {
        // Fields start unset, so update reads everything from the JSON; failures inside update are
        // swallowed, which can leave a partly filled button.
        update(brandingConfiguration,jsonBrandingButton);
    }

    /**
     * Creates a deep clone of the original object and it's members.
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingButton deepClone(){
        BrandingButton clonedButton = new BrandingButton();
        clonedButton.settingsType = this.settingsType;
        if(this.subView!=null){
            // The subView is cloned rather than shared, so edits to the copy leave the original
            // untouched; a null subView stays null.
            clonedButton.subView = this.subView.deepClone();
        }
        if (this.tabs != null) {
            clonedButton.tabs = new ArrayList<>();
            for (BrandingTab tab : this.tabs) {
                clonedButton.tabs.add(tab.deepClone());
            }
        }
        return clonedButton;
    }

    public String settingsType;
    public BrandingView subView;

    private ArrayList<BrandingTab> tabs;
    public ArrayList<BrandingTab> getTabs(){
        return this.tabs;
    }

    /**
     * Method used to initialize all the tabs in the class (if necessary).  If this class has
     * already been configured, the existing values are updated.
     * @param brandingConfiguration The branding configuration defined for this deployment
     * @param jsonMenu JSONObject containing a json defined menu for this class.
     */
    protected void loadTabs(BrandingConfiguration brandingConfiguration, JSONObject jsonMenu) {

        // A null menu returns before the list is created, so getTabs can still return null
        // afterwards.
        if (jsonMenu == null){
            /* If no menu exists in the json, no menu items can be created.
             */
            return;
        }
        try {

            // An existing list is kept across calls, so repeated updates reuse the tabs already
            // built.
            if (this.getTabs() == null) {
                /* If the section does not already have menu items, create all the instances.
                 */
                this.tabs = new ArrayList<>();
            }

            /* If this has not already been configured, we need to load it.
             */
            if ((jsonMenu.has("tabs"))) {
                // getJSONArray throws when "tabs" is not an array; the catch below logs it and
                // keeps the tabs read so far.
                JSONArray items = jsonMenu.getJSONArray("tabs");
                for (int i = 0, count = items.length(); i < count; i++) {
                    if (i >= this.getTabs().size()) {
                        // A position not built yet gets a new tab; the array position is passed in
                        // as the tab's index. A position built before is updated in place.
                        BrandingTab menuItem = new BrandingTab(brandingConfiguration, items.getJSONObject(i), i);
                        this.getTabs().add(menuItem);
                    } else {
                        this.getTabs().get(i).update(brandingConfiguration,items.getJSONObject(i),i);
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
     */
    public void update(BrandingConfiguration brandingConfiguration, JSONObject jsonConfiguration) {
        // Any exception here, including a missing settingsType, is logged, and the fields keep
        // whatever was set before it.
        try {
            settingsType = brandingConfiguration.getString(jsonConfiguration,"settingsType");
            // Compared case-insensitively; only this type loads tabs, and the branch not taken
            // leaves its field as it was.
            if(settingsType.equalsIgnoreCase("popoverMenu")){
                this.loadTabs(brandingConfiguration,jsonConfiguration);
            }
            else{
                subView = brandingConfiguration.getSubViewFragment(jsonConfiguration);
            }
        }
        catch(Exception e){
            Log.e("Error reading button value from Json", e);
        }
    }
}
