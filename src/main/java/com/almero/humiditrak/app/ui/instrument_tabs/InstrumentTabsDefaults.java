/*
 * Builds the branding defaults for the instrument tabs screen. Each public AppFlavorDefault field
 * holds an override callback that casts the BaseBuilder it receives to one concrete mapper builder
 * and sets images, tint, colors, fonts or sizes on it. Any override that casts throws
 * ClassCastException when handed a builder of another type. Values come from the
 * InstrumentTabsBrandingConfiguration given to the constructor and are looked up when override
 * runs, not when the object is built. getTabNavigationColor turns the configured primary color
 * string into an Android color int.
 */
package com.almero.humiditrak.app.ui.instrument_tabs;

import android.graphics.Color;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TabsViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.instrument_tabs.InstrumentTabsBrandingConfiguration;

public class InstrumentTabsDefaults {
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((ImageViewMapper.Builder) builder)
                    .setBackgroundImage(R.drawable.ic_back_button);
        }
    };

    /**
     * Only hides the underline; every other menu setting stays as the builder already holds it.
     */
    public AppFlavorDefault toolbarMenuMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((ToolbarMenuMapper.Builder) builder)
                    .setUnderlineVisible(false);
        }
    };

    /**
     * The title view and the title label below both take the "primary" color, so changing that one
     * entry recolors both.
     */
    public AppFlavorDefault titleMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((ViewMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };
    public AppFlavorDefault tabViewMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((TabsViewMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("background"));
        }
    };

    /**
     * The setters return the builder, which lets the calls chain. Text color is read with getColor
     * while the other values use the ByName lookups or getIntRes for the integer resource. Kerning
     * 0 and all-caps off are fixed here rather than taken from the configuration.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((BSKerningTextViewMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextColor(mBrandingConfiguration.getColor("titleTextColor"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Sets the image and tints it with the "darkBlue" color; the tint is passed without a null
     * check, unlike the learn-more close button.
     */
    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageBuilder = (ImageViewMapper.Builder) builder;
            imageBuilder.setBackgroundImage(R.mipmap.bovedasettingsgearrightbarbuttonitem);
            imageBuilder.setImageTintColor(mBrandingConfiguration.getColorByName("darkBlue"));
        }
    };
    /**
     * The anonymous overrides read this through the enclosing instance. The field initializers run
     * before the constructor assigns it, which works only because none of them reads it until
     * override is called.
     */
    InstrumentTabsBrandingConfiguration mBrandingConfiguration;

    public InstrumentTabsDefaults(InstrumentTabsBrandingConfiguration brandingConfiguration) {
        this.mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * Color.parseColor takes a string such as "#FF0000" and returns 0xFFFF0000. It throws
     * IllegalArgumentException for text it cannot parse.
     */
    public int getTabNavigationColor() {
        return Color.parseColor(mBrandingConfiguration.getColorByName("primary").value);
    }
}
