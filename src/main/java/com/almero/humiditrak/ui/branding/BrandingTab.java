/*
 * Describes one tab built from a JSON node: its name, image resource ids for the normal and
 * selected states, and a sub-view fragment resolved through the configuration. Tabs sort by index,
 * so tabs with indexes 2 and 0 sort with index 0 first, and deepClone gives a copy whose sub-view
 * is cloned too.
 */
package com.almero.humiditrak.ui.branding;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class BrandingTab extends BrandingConfigurationType implements Comparable<BrandingTab> {
    public int index = 0;

    public String name;
    public int image;
    public int selectedImage;
    public BrandingView subView;

    public BrandingTab(BrandingConfiguration configuration, JSONObject jsonObject, int index) {
        update(configuration, jsonObject, index);
    }

    /**
     * Only deepClone uses this constructor, and deepClone fills every field itself.
     */
    private BrandingTab() {
    }

    /**
     * A copy that shares no member with this tab; a null subView stays null.
     */
    public BrandingTab deepClone() {
        BrandingTab clonedTab = new BrandingTab();
        clonedTab.index = this.index;
        clonedTab.name = this.name;
        clonedTab.image = this.image;
        clonedTab.selectedImage = this.selectedImage;
        clonedTab.subView = this.subView != null ? this.subView.deepClone() : null;
        return clonedTab;
    }

    public void update(BrandingConfiguration configuration, JSONObject jsonObject, int index) {
        this.index = index;

        // The name keeps its previous value when the node has no "name" key, but both images and
        // the sub-view are looked up anew on each update.
        this.name = getStringOrDefault(jsonObject, "name", this.name);

        this.image = configuration.getImageResourceId(jsonObject, "image");
        this.selectedImage = configuration.getImageResourceId(jsonObject, "selectedImage");

        this.subView = configuration.getSubViewFragment(jsonObject);
    }

    @Override
    public int compareTo(@NonNull BrandingTab element) {
        return Integer.compare(this.index, element.index);
    }
}
