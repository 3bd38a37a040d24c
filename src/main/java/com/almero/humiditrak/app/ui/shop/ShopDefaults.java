/*
 * Holds the shop screen's flavor defaults: each public field is an AppFlavorDefault whose override
 * writes styling onto the mapper builder it is handed, mostly pulling colors, fonts and sizes from
 * the shared ShopBrandingConfiguration by name. The overrides read mBrandingConfiguration only
 * when they run, so they must be called after the constructor has stored it; field initializers
 * run before the constructor body, while the field is still null.
 */
package com.almero.humiditrak.app.ui.shop;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.shop.ShopBrandingConfiguration;

public class ShopDefaults {

    /**
     * Lookup source for the overrides below; assigned once by the constructor and read fresh on
     * each override call.
     */
    ShopBrandingConfiguration mBrandingConfiguration;

    public ShopDefaults(ShopBrandingConfiguration brandingConfiguration) {
        mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * Returns a fixed store address with no branding lookup, so it is the same for every
     * configuration.
     */
    public String getUrl() {
        return "http://store.example/index/";
    }

    /**
     * Empty override, so the right toolbar image keeps whatever the builder already holds.
     */
    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault<ImageViewMapper, ImageViewMapper.Builder>() {
        @Override
        public void override(ImageViewMapper.Builder builder) {

        }
    };
    public AppFlavorDefault toolbarMenuMapper = new AppFlavorDefault<ToolbarMenuMapper, ToolbarMenuMapper.Builder>() {
        @Override
        public void override(ToolbarMenuMapper.Builder builder) {
            builder.setUnderlineVisible(false);
        }
    };
    public AppFlavorDefault titleMapper = new AppFlavorDefault<ViewMapper, ViewMapper.Builder>() {
        @Override
        public void override(ViewMapper.Builder builder) {
            builder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };
    /**
     * The title label sits on the same primary color as titleMapper and containerMapper; kerning 0
     * and all caps off leave the text spaced and cased as written, at the size from the 20 sp
     * integer resource.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault<BSKerningTextViewMapper, BSKerningTextViewMapper.Builder>() {
        @Override
        public void override(BSKerningTextViewMapper.Builder builder) {
            builder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0f)
                    .setAllCaps(false);
        }
    };
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault<ImageViewMapper, ImageViewMapper.Builder>() {
        @Override
        public void override(ImageViewMapper.Builder builder) {
            // Cancel icon tinted with the same darkBlue used for the title label text.
            builder.setBackgroundImage(R.drawable.cancel);
            builder.setImageTintColor(mBrandingConfiguration.getColorByName("darkBlue"));
        }
    };
    public AppFlavorDefault containerMapper = new AppFlavorDefault<LinearLayoutMapper, LinearLayoutMapper.Builder>() {
        @Override
        public void override(LinearLayoutMapper.Builder builder) {
            builder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };

}
