/*
 * Supplies the default branding for the my-account screen as AppFlavorDefault objects. When a
 * caller invokes one of their override methods with a mapper builder, it writes styling values
 * onto that builder. Colors, fonts and sizes are looked up by name or resource id from the
 * branding configuration handed to the constructor. Those lookups happen each time override runs,
 * not when the objects are created. Each override that sets values first casts its builder to one
 * specific mapper builder type, so the caller must pass the matching builder or get a
 * ClassCastException.
 */
package com.almero.humiditrak.app.ui.my_account;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.my_account.MyAccountBrandingConfiguration;

/**
 * Defaults for the my account screen views.
 *
 */

public class MyAccountDefaults {

    /**
     * The anonymous defaults below read this field only when their override runs. By then it holds
     * the constructor's value, even though those fields are initialized before the constructor
     * body assigns it.
     */
    MyAccountBrandingConfiguration mBrandingConfiguration;

    public MyAccountDefaults(MyAccountBrandingConfiguration brandingConfiguration) {
        this.mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * The empty override leaves the builder unchanged, so every value it already holds is kept.
     */
    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

        }
    };

    public AppFlavorDefault toolbarMenuMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ToolbarMenuMapper.Builder localBuilder = (ToolbarMenuMapper.Builder) builder;
            localBuilder.setUnderlineVisible(false);
        }
    };

    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((ImageViewMapper.Builder)builder).setBackgroundImage(R.drawable.cancel);
        }
    };

    public AppFlavorDefault titleMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ViewMapper.Builder localBuilder = (ViewMapper.Builder)builder;
            // A null configuration fails here and in titleLabelMapper with a NullPointerException
            // at override time. The three toolbar defaults above never touch the configuration.
            localBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };

    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((BSKerningTextViewMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("white"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };

    /**
     * Returns the same fixed string on every call, independent of the branding configuration.
     */
    public String getUrl() {
        return "http://learning.example/index/";
    }


}
