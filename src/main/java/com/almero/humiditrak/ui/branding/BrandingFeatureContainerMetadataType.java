package com.almero.humiditrak.ui.branding;

import io.ralrovo.logger.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class responsible for defining the reusable
 * container metadata branding customizations.
 */

@SuppressWarnings("unused")
public class BrandingFeatureContainerMetadataType extends BrandingFeature{
    /*
     * Constructors
    */
    public BrandingFeatureContainerMetadataType(JSONObject jsonBrandingContainerMetadataType) {
        // Every list and value comes from this JSON; there is no other public way to build an
        // instance.
        this.update(jsonBrandingContainerMetadataType);
    }

    private BrandingFeatureContainerMetadataType() {

    }

    /**
     * Private method. Returns a list of container brand fields based on a JSON key.
     * @param json JSON object to parse from
     * @param jsonKey Key to look up in the json.
     * @return A list of container fields based on the key passed in.
     */
    private ArrayList<BrandingFeatureContainerMetadataBrandField> getMetadataBrandFields(JSONObject json, String jsonKey) {
        // Assigns the field as well as building the return value; update then stores whatever this
        // method returns.
        containerBrands = new ArrayList<>();
        try {

            // getJSONArray throws when the key is missing or not an array, so that case lands in
            // the catch and the method returns null.
            JSONArray metadataFieldJSONArray = json.getJSONArray(jsonKey);
            if (metadataFieldJSONArray == null){
                return null;
            }
            int count = metadataFieldJSONArray.length();
            for (int i =0; i < count; i++) {
                BrandingFeatureContainerMetadataBrandField metadataField = new BrandingFeatureContainerMetadataBrandField(metadataFieldJSONArray.getJSONObject(i));
                // fieldOrder records the element's position in the JSON array, giving the order
                // used when comparing fields.
                metadataField.fieldOrder = i;
                containerBrands.add(metadataField);
            }

            return containerBrands;

        } catch (JSONException e) {
            Log.e("Error loading feature fields", e);
        }
        return null;
    }

    /**
     * Private method. Returns a list of container type fields based on a JSON key.
     * @param json JSON object to parse from
     * @param jsonKey Key to look up in the json.
     * @return A list of container fields based on the key passed in.
     */
    private ArrayList<BrandingFeatureContainerMetadataTypeField> getMetadataFields(JSONObject json, String jsonKey) {
        metadataFields = new ArrayList<>();
        try {

            JSONArray metadataFieldJSONArray = json.getJSONArray(jsonKey);
            if (metadataFieldJSONArray == null){
                return null;
            }
            int count = metadataFieldJSONArray.length();
            for (int i =0; i < count; i++) {
                BrandingFeatureContainerMetadataTypeField metadataField = new BrandingFeatureContainerMetadataTypeField(metadataFieldJSONArray.getJSONObject(i));
                // Same rule as above: fieldOrder is the index within "typeFields".
                metadataField.fieldOrder = i;
                metadataFields.add(metadataField);
            }

            return metadataFields;

        } catch (JSONException e) {
            Log.e("Error loading feature fields", e);
        }
        return null;
    }

    /**
     * fields
     */
    public String typeName;
    public String imageName;
    public String tempLow;
    public String tempHigh;
    public String humidityLow;
    public String humidityHigh;
    /**
     * -1 marks a default not supplied by the JSON; update keeps the current value when a key is
     * absent.
     */
    public int tempReminderTimeDefault = -1;
    public int tempAveragingWindowDefault = -1;
    public int humiReminderTimeDefault = -1;
    public int humiAveragingWindowDefault = -1;
    public boolean motionEnabled;
    public boolean proximityEnabled;
    public ArrayList<BrandingFeatureContainerMetadataTypeField> metadataFields;
    public ArrayList<BrandingFeatureContainerMetadataBrandField> containerBrands;

    /**
     * Creates a deep clone of the original object and it's members.
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingFeature deepClone(){
        // Built with the private constructor so no JSON is parsed.
        BrandingFeatureContainerMetadataType clonedType = new BrandingFeatureContainerMetadataType();
        clonedType.typeName = this.typeName;
        clonedType.imageName = this.imageName;
        clonedType.tempLow = this.tempLow;
        clonedType.tempHigh = this.tempHigh;
        clonedType.humidityLow = this.humidityLow;
        clonedType.humidityHigh = this.humidityHigh;
        clonedType.tempReminderTimeDefault = this.tempReminderTimeDefault;
        clonedType.tempAveragingWindowDefault = this.tempAveragingWindowDefault;
        clonedType.humiReminderTimeDefault = this.humiReminderTimeDefault;
        clonedType.humiAveragingWindowDefault = this.humiAveragingWindowDefault;
        clonedType.motionEnabled = this.motionEnabled;
        clonedType.proximityEnabled = this.proximityEnabled;

        // Each type field and brand is deep-cloned into a new list so the clone owns its own
        // objects; a null list stays null.
        if (this.metadataFields != null) {
            clonedType.metadataFields = new ArrayList<>();
            for(BrandingFeatureContainerMetadataTypeField metadataField : this.metadataFields){
                clonedType.metadataFields.add((BrandingFeatureContainerMetadataTypeField)metadataField.deepClone());
            }
        }
        if (this.containerBrands != null) {
            clonedType.containerBrands = new ArrayList<>();
            for (BrandingFeatureContainerMetadataBrandField brand : this.containerBrands) {
                clonedType.containerBrands.add((BrandingFeatureContainerMetadataBrandField) brand.deepClone());
            }
        }

        return clonedType;
    }

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param json JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(JSONObject json){

        typeName = getStringOrDefault(json, "typeName", typeName);
        tempLow = getStringOrDefault(json, "tempLow", tempLow);
        tempHigh = getStringOrDefault(json, "tempHigh", tempHigh);
        humidityLow = getStringOrDefault(json, "humidityLow", humidityLow);
        humidityHigh = getStringOrDefault(json, "humidityHigh", humidityHigh);
        // Unlike the other keys, the fallback is null, so an update without "imageName" clears any
        // earlier image.
        imageName = getStringOrDefault(json, "imageName", null);
        // JSON keys spell out temperature and humidity while the fields use the short temp and
        // humi names.
        tempAveragingWindowDefault = getIntOrDefault(json, "temperatureAveragingWindowDefault", tempAveragingWindowDefault);
        tempReminderTimeDefault = getIntOrDefault(json, "temperatureReminderTimeDefault", tempReminderTimeDefault);
        humiAveragingWindowDefault = getIntOrDefault(json, "humidityAveragingWindowDefault", humiAveragingWindowDefault);
        humiReminderTimeDefault = getIntOrDefault(json, "humidityReminderTimeDefault", humiReminderTimeDefault);
        motionEnabled = getBooleanOrDefault(json,"motionEnabled",motionEnabled);
        proximityEnabled = getBooleanOrDefault(json,"proximityEnabled",proximityEnabled);
        // Both lists are rebuilt from scratch on every update rather than merged, and become null
        // when their key is missing or malformed.
        metadataFields = getMetadataFields(json, "typeFields");
        containerBrands = getMetadataBrandFields(json, "containerBrands");

    }

}
