package com.almero.humiditrak.ui.branding;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Class responsible for defining the reusable
 * container metadata branding customizations.
 */

@SuppressWarnings("unused")
public class BrandingFeatureContainerMetadataBrandField extends BrandingFeature implements Comparable<BrandingFeatureContainerMetadataBrandField>{
    /*
     * Constructors
    */
    public BrandingFeatureContainerMetadataBrandField(JSONObject jsonBrandingContainerMetadataBrandField) {
        // Fields start at their declared defaults, and update keeps the current value for any key
        // the JSON leaves out.
        this.update(jsonBrandingContainerMetadataBrandField);
    }

    private BrandingFeatureContainerMetadataBrandField() {

    }

    /**
     * fields
     */
    public String brandName = null;
    /**
     * All strings stay null until the JSON provides them, so readers must expect null for any key
     * not supplied.
     */
    public String logoImageName = null;
    public String containerIconName = null;
    public String learnMoreUrl = null;
    public String containerIconBackgroundColorHex = null;
    public String shopURL = null;
    public String shopItemImageName = null;
    public String shopItemTitle = null;
    public String shopItemSubtitle = null;
    public Boolean shouldRefreshOnChange = false;
    public Boolean isDefaultOrderEditable = true;
    /**
     * Not read from the JSON; BrandingFeatureContainerMetadataType sets it to the element's
     * position in the "containerBrands" array.
     */
    public int fieldOrder = 0;
    public boolean required = false;

    /**
     * Creates a deep clone of the original object and it's members.
     * @return a copy of this class with the members populated and not pointing to the
     * members of the original class.
     */
    public BrandingFeature deepClone(){
        // Built with the private constructor so no JSON is parsed; strings and Booleans are
        // immutable, so copying their references keeps the two objects from affecting each other.
        BrandingFeatureContainerMetadataBrandField clonedField = new BrandingFeatureContainerMetadataBrandField();
        clonedField.brandName = this.brandName;
        clonedField.logoImageName = this.logoImageName;
        clonedField.containerIconName = this.containerIconName;
        clonedField.learnMoreUrl = this.learnMoreUrl;
        clonedField.containerIconBackgroundColorHex = this.containerIconBackgroundColorHex;
        clonedField.shopURL = this.shopURL;
        clonedField.shopItemImageName = this.shopItemImageName;
        clonedField.shopItemTitle = this.shopItemTitle;
        clonedField.shopItemSubtitle = this.shopItemSubtitle;
        clonedField.shouldRefreshOnChange = this.shouldRefreshOnChange;
        clonedField.isDefaultOrderEditable = this.isDefaultOrderEditable;
        clonedField.required = this.required;
        clonedField.fieldOrder = this.fieldOrder;
        return clonedField;
    }

    /**
     * Method used to populate the fields in this class with the values defined in the
     * passed in JSONObject, using the configuration defined in the deployment.
     *
     * @param json JSONObject containing field names from which the fields in this
     *                          object can be populated with values.
     */
    public void update(JSONObject json){

        /* brand name
         */
        brandName = getStringOrDefault(json, "brandName", brandName);

        /* logo image name
         */
        logoImageName = getStringOrDefault(json, "logoImageName", logoImageName);

        /* container icon name
         */
        containerIconName = getStringOrDefault(json, "containerIconName", containerIconName);

        /* learn more Url
         */
        learnMoreUrl = getStringOrDefault(json, "learnMoreUrl", learnMoreUrl);

        /* container icon background color hex
         */
        containerIconBackgroundColorHex = getStringOrDefault(json, "containerIconBackgroundColorHex", containerIconBackgroundColorHex);

        /* shop URL
         */
        shopURL = getStringOrDefault(json, "shopURL", shopURL);

        /* shop item image name
         */
        shopItemImageName = getStringOrDefault(json, "shopItemImageName", shopItemImageName);

        /* shop item title
         */
        shopItemTitle = getStringOrDefault(json, "shopItemTitle", shopItemTitle);

        /* shop item subtitle
         */
        shopItemSubtitle = getStringOrDefault(json, "shopItemSubtitle", shopItemSubtitle);

        /* shouldRefreshOnChange
         */
        shouldRefreshOnChange = getBooleanOrDefault(json, "shouldRefreshOnChange", shouldRefreshOnChange);

        /* isDefaultOrderEditable
         */
        isDefaultOrderEditable = getBooleanOrDefault(json, "isDefaultOrderEditable", isDefaultOrderEditable);

        /* required
         */
        required = getBooleanOrDefault(json,"required",required);

    }

    @Override
    public int compareTo(@NonNull BrandingFeatureContainerMetadataBrandField metadataField) {
        return Integer.compare(this.fieldOrder, metadataField.fieldOrder);
    }
}
