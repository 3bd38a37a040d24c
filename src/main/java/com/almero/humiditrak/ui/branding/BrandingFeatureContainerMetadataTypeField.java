package com.almero.humiditrak.ui.branding;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Class responsible for defining the reusable
 * container metadata branding customizations.
 */

@SuppressWarnings("unused")
public class BrandingFeatureContainerMetadataTypeField extends BrandingFeature implements Comparable<BrandingFeatureContainerMetadataTypeField>{
    /*
     * Constructors
    */
    public BrandingFeatureContainerMetadataTypeField(JSONObject jsonBrandingContainerMetadataTypeField) {
        // Each key missing from the JSON keeps the declared default: null strings and required
        // false.
        this.update(jsonBrandingContainerMetadataTypeField);
    }

    private BrandingFeatureContainerMetadataTypeField() {

    }

    /**
     * fields
     */
    public String fieldType = null;
    public String fieldName = null;
    public String placeholder = null;
    public boolean required = false;
    /**
     * Not read from the JSON; the owning BrandingFeatureContainerMetadataType sets it to the
     * field's position in the "typeFields" array.
     */
    public int fieldOrder = 0;

    /**
     * Creates a deep clone of the original object and it's members.
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingFeature deepClone(){
        // Uses the private constructor so no JSON is parsed; the strings are immutable, so copying
        // their references keeps the two independent.
        BrandingFeatureContainerMetadataTypeField clonedField = new BrandingFeatureContainerMetadataTypeField();
        clonedField.fieldType = this.fieldType;
        clonedField.fieldName = this.fieldName;
        clonedField.placeholder = this.placeholder;
        clonedField.required = this.required;
        clonedField.fieldOrder = this.fieldOrder;
        return clonedField;
    }

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param jsonFeature JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(JSONObject jsonFeature){

        /* field type
         */
        fieldType = getStringOrDefault(jsonFeature, "fieldType", fieldType);

        /* field name
         */
        fieldName = getStringOrDefault(jsonFeature, "fieldName", fieldName);

        /* placeholder
         */
        placeholder = getStringOrDefault(jsonFeature, "placeholder", placeholder);

        /* required
         */
        required = getBooleanOrDefault(jsonFeature,"required",required);

    }

    @Override
    public int compareTo(@NonNull BrandingFeatureContainerMetadataTypeField metadataField) {
        return Integer.compare(this.fieldOrder, metadataField.fieldOrder);
    }
}
