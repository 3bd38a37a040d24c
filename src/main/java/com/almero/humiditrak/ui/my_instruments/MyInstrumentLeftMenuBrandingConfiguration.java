/*
 * Builds the view mappers for the instrument screen's left menu from one JSON branding node. The
 * constructor parses the node's "menuItems" array into BrandingMenuItem objects. Per-section
 * image, text and separator mappers then look those items up by cell type and hide the view when
 * no item matches. Most mappers layer JSON-driven values over flavor defaults held in
 * MyInstrumentsLeftMenuDefaults. The class also supplies the two-button logout confirmation
 * dialog, whose buttons share one base builder.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentsLeftMenuDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingMenuItem;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ScrollViewMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;
import com.almero.humiditrak.ui.instrument_details.TwoButtonsDialogBranding;

import io.ralrovo.logger.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInstrumentLeftMenuBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration, TwoButtonsDialogBranding {
    /**
     * Stays null if loadMenuItems is given a null node; the lookup code treats null as having no
     * items.
     */
    private ArrayList<BrandingMenuItem> menuItems;
    private MyInstrumentsLeftMenuDefaults defaults;

    public MyInstrumentLeftMenuBrandingConfiguration(IBrandingConfiguration parent, JSONObject jsonNode, AppContext appContext) {
        this.mJsonConfiguration = jsonNode;
        this.mAppContext = appContext;
        this.mBrandingConfigurationParent = parent;
        // Fields inherited from BrandingConfiguration are set and the common objects parsed before
        // the defaults object is given this instance and before menu items are read. A JSON error
        // while reading items is only logged, so construction still succeeds.
        parseCommonObjects();
        defaults = new MyInstrumentsLeftMenuDefaults(this);
        try {
            loadMenuItems(this.getJsonConfiguration());
        } catch (JSONException e) {
            Log.e("Error reading menu items value from Json", e);
        }
    }

    /**
     * Merges the "menuItems" array by position: entries beyond the current list length become new
     * items, and earlier entries update the existing item in place. Example: with three items
     * already loaded and a two-element array, items 0 and 1 are updated and item 2 is kept
     * unchanged. A missing key leaves the list as it is. An entry that is not an object throws
     * JSONException and stops the loop, and the items read up to that point are kept.
     */
    protected void loadMenuItems(JSONObject jsonNode) throws JSONException {
        if (jsonNode == null) {
            return;
        }
        if (this.getMenuItems() == null) {
            this.menuItems = new ArrayList<>();
        }
        if (jsonNode.has("menuItems")) {
            JSONArray nodes = jsonNode.getJSONArray("menuItems");
            for (int i = 0, size = nodes.length(); i < size; i++) {
                if (i >= this.getMenuItems().size()) {
                    BrandingMenuItem menuItem = new BrandingMenuItem(this, nodes.getJSONObject(i));
                    this.getMenuItems().add(menuItem);
                } else {
                    this.getMenuItems().get(i).update(this, nodes.getJSONObject(i));
                }
            }
        }
    }

    /**
     * A null or empty name returns null without a resource lookup.
     */
    private Drawable getDrawable(String imageName) {
        if (imageName == null || imageName.isEmpty()) {
            return null;
        }

        return mAppContext.getDrawable(getImageResourceIdByName(imageName));
    }

    private Drawable getDrawable(BrandingMenuItem menuItem) {
        return getDrawable(menuItem.imageName);
    }

    /**
     * Takes all of its styling from the flavor text defaults.
     */
    public TextViewMapper getVersionMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(this.defaults.textViewMapper)
                .build();
    }

    public TextViewMapper getSimpleTextMapper() {
        return TextViewMapper.builder()
                .setTextFont(this.getFontByName("regularLight"))
                .build();
    }

    /**
     * Returns a hidden image mapper when the cell type has no item or the item's image name is
     * null or empty.
     */
    private ImageViewMapper getImageViewMapperForMenu(String menuType) {
        BrandingMenuItem menuItem = getMenuItemByCellType(menuType);
        if (menuItem != null && menuItem.imageName != null && !menuItem.imageName.isEmpty()) {
            return ImageViewMapper.builder()
                    .setBackgroundImage(getImageResourceIdByName(menuItem.imageName))
                    .build();
        }
        return ImageViewMapper.builder().setVisible(false).build();
    }

    /**
     * Matching ignores case and the first match wins. A null cell type matches nothing, because
     * equalsIgnoreCase(null) is false; the no-argument getSeparatorMapper relies on this.
     */
    private BrandingMenuItem getMenuItemByCellType(String cellType) {
        if (getMenuItems() == null) {
            return null;
        }
        for (BrandingMenuItem menuItem : getMenuItems()) {
            if (menuItem.cellType.equalsIgnoreCase(cellType)) {
                return menuItem;
            }
        }
        return null;
    }

    public ImageViewMapper getMenuMyAccountImageMapper() {
        return getImageViewMapperForMenu("account");
    }

    public ImageViewMapper getMenuCareImageMapper() {
        return getImageViewMapperForMenu("care");
    }

    public ImageViewMapper getMenuUnitsImageMapper() {
        return getImageViewMapperForMenu("units");
    }

    public ImageViewMapper getMenuFaqImageMapper() {
        return getImageViewMapperForMenu("faq");
    }

    public ImageViewMapper getMenuWhatsNewImageMapper() {
        return getImageViewMapperForMenu("whatsNew");
    }

    public ImageViewMapper getMenuLogoutImageMapper() {
        return getImageViewMapperForMenu("logout");
    }

    public ImageViewMapper getMenuReconnectImageMapper() {
        return getImageViewMapperForMenu("reconnect");
    }

    public ImageViewMapper getMenuShopImageMapper() {
        return getImageViewMapperForMenu("shop");
    }

    public ImageViewMapper getMenuSupportImageMapper() {
        return getImageViewMapperForMenu("contactSupport");
    }

    /**
     * A cell type with no menu item gives a hidden text view. Otherwise the item's title is
     * resolved as a string name and combined with the flavor text defaults.
     */
    @NonNull
    private TextViewMapper getTextViewMapperForMenu(String menuType) {
        BrandingMenuItem menuItem = getMenuItemByCellType(menuType);
        if (menuItem == null) {
            return TextViewMapper.builder().setVisible(false).build();
        }
        return TextViewMapper.builder()
                .setText(getStringByName(menuItem.title))
                .setAppFlavorDefaults(this.defaults.textViewMapper)
                .build();
    }

    public TextViewMapper getMenuMyAccountMapper() {
        return getTextViewMapperForMenu("account");
    }

    public TextViewMapper getMenuCareMapper() {
        return getTextViewMapperForMenu("care");
    }

    public TextViewMapper getMenuUnitsMapper() {
        return getTextViewMapperForMenu("units");
    }

    public TextViewMapper getMenuFaqMapper() {
        return getTextViewMapperForMenu("faq");
    }

    public TextViewMapper getMenuWhatsNewtMapper() {
        return getTextViewMapperForMenu("whatsNew");
    }

    public TextViewMapper getMenuLogoutMapper() {
        return getTextViewMapperForMenu("logout");
    }

    public TextViewMapper getMenuReconnectMapper() {
        return getTextViewMapperForMenu("reconnect");
    }

    public TextViewMapper getMenuContactSupportMapper() {
        return getTextViewMapperForMenu("contactSupport");
    }

    public TextViewMapper getMenuShopMapper() {
        return getTextViewMapperForMenu("shop");
    }

    /**
     * Takes the image and color filter from the JSON keys "defaultAccountImage" and
     * "defaultAccountImageColorFilter", layered with the flavor account-image defaults.
     */
    public CircleImageViewMapper getAccountImageMapper() {
        return CircleImageViewMapper.builder()
                .setBackgroundImage(getImageResourceId("defaultAccountImage"))
                .setColorFilter(getColor("defaultAccountImageColorFilter"))
                .setAppFlavorDefaults(this.defaults.accountImageMapper)
                .build();
    }

    public TextViewMapper getAccountEmailMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(this.defaults.emailMapper)
                .setTextFont(getFontByName("regularLight"))
                .build();
    }

    public TextViewMapper getUnitMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(this.defaults.unitMapper)
                .build();
    }

    public BSUnderlineMapper getSeparatorMapper() {
        return getSeparatorMapper(null);
    }

    /**
     * Height, dashing and color come from the JSON separator keys over the flavor underline
     * defaults. Visibility is overridden only when the section's item sets isSeparatorVisible
     * explicitly. A null or unknown section leaves visibility to the builder and its defaults.
     */
    public BSUnderlineMapper getSeparatorMapper(@Nullable String menuSectionName) {
        BSUnderlineMapper.Builder builder = BSUnderlineMapper.builder()
                .setHeightPercentage(getFloat("separatorHeight"))
                .setDashed(getBoolean("separatorDashed"))
                .setColor(getColor("separatorColor"))
                .setAppFlavorDefaults(this.defaults.underlineMapper);
        BrandingMenuItem menuItem = getMenuItemByCellType(menuSectionName);
        if (menuItem != null && menuItem.isSeparatorVisible != null) {
            builder.setVisible(menuItem.isSeparatorVisible);
        }
        return builder.build();
    }

    /**
     * Both drawables are looked up by resource name through getDrawable above.
     */
    public SwitchButtonMapper getSwitchButtonMapper() {
        return SwitchButtonMapper.builder()
                .setBackDrawable(getDrawable("my_instrument_switch_back_selector"))
                .setThumbDrawable(getDrawable("my_instrument_switch_thumb_selector"))
                .build();
    }

    public TextViewMapper getTitleTextMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFontByName("regularLight"))
                .setFontSize(getIntRes(R.integer.text_size_18_sp))
                .build();
    }

    public boolean isShopCanBeHidden() {
        return getBoolean("isShopCanBeHidden");
    }

    public ScrollViewMapper getScrollViewMapper() {
        return ScrollViewMapper.builder()
                .setBackgroundColor(getColorByName("primary"))
                .build();
    }

    /**
     * Styled only by the flavor odd-row defaults.
     */
    public ViewGroupMapper getOddRowContainerMapper() {
        return ViewGroupMapper.builder()
                .setAppFlavorDefaults(this.defaults.oddRawMapper)
                .build();
    }

    public LinearLayoutMapper getContainerMapper() {
        return LinearLayoutMapper.builder()
                .setBackgroundImage(getImageResourceId("backgroundImageName"))
                .build();
    }

    public TextViewMapper getAccountNameMapper() {
        return TextViewMapper.builder()
                .setText(this.mAppContext.getResources().getString(R.string.default_container_name))
                .setAppFlavorDefaults(this.defaults.textViewMapper)
                .build();
    }

    /**
     * The logout confirmation setting comes from the parent configuration, not from this node.
     */
    @Override
    public boolean isConfirmLogoutEnabled() {
        return this.mBrandingConfigurationParent.isConfirmLogoutEnabled();
    }

    /**
     * Shared base for both dialog buttons: the "simpleButton" layer, then the flavor button
     * defaults, then the border adjustment and a 15 sp font. Callers add the text, and the cancel
     * button also sets the red text color.
     */
    private ButtonMapper.Builder getCommonButtonMapper() {
        ButtonMapper.Builder builder = ButtonMapper.builder();
        builder.setBrandingLayer(this.getLayer("simpleButton"));
        builder.setAppFlavorDefaults(this.defaults.buttonMapper);
        adjustBorderWidth(builder);
        builder.setFontSize(getIntRes(R.integer.text_size_15_sp));
        return builder;
    }

    @Override
    public ButtonMapper getCancelButtonMapper() {
        return getCommonButtonMapper()
                .setText(this.getStringResource(R.string.cancel))
                .setTextColor(this.getColorByName("red"))
                .build();
    }

    @Override
    public ButtonMapper getConfirmButtonMapper() {
        return getCommonButtonMapper()
                .setText(this.getStringResource(R.string.menu_dialog_button_log_out))
                .build();
    }

    @Override
    public ViewGroupMapper getConfirmContainerMapper() {
        return ViewGroupMapper.builder()
                .setBackgroundColor(getColorByName("white"))
                .build();
    }

    @Override
    public TextViewMapper getConfirmDeleteMessageMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFont("headerFont"))
                .setFontSize(getIntRes(R.integer.text_size_19_sp))
                .setTextColor(this.getColor("textColor"))
                .setText(getStringResource(R.string.menu_dialog_message_log_out))
                .build();
    }

    /**
     * Returns null when the "style" key is missing or is not an object, because getJSONObject
     * throws in both cases; callers must handle null.
     */
    @Override
    public JSONObject getStyleNode() {
        try {
            return this.getJsonConfiguration().getJSONObject("style");
        } catch (JSONException e) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
            return null;
        }
    }

    /**
     * The constructor always assigns defaults, so in practice this returns the flavor value; 0 is
     * returned only when defaults is null.
     */
    public int getUnitsSelectedColor() {
        if (this.defaults != null) {
            return this.defaults.getUnitsSelectedColor();
        }
        return 0;
    }

    public int getUnitsUnselectedColor() {
        if (this.defaults != null) {
            return this.defaults.getUnitsUnselectedColor();
        }
        return 0;
    }

    /**
     * Returns the live list, not a copy, so loadMenuItems and callers share the same items.
     */
    public ArrayList<BrandingMenuItem> getMenuItems() {
        return menuItems;
    }
}
