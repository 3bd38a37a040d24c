/*
 * Builds the branding defaults for the intro screen. Each AppFlavorDefault field is a callback
 * that receives a generic BaseBuilder, casts it to the builder type of its view, and sets colors,
 * fonts, sizes, caps or indicator dot settings on it. Some callbacks leave the builder untouched.
 * Values are fetched from the IntroViewBrandingConfiguration held in mBrandingConfiguration when
 * each override runs, so the constructor must have stored it before any override is invoked.
 */
package com.almero.humiditrak.app.ui.intro;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.PageIndicatorViewMapper;
import com.almero.humiditrak.ui.branding.mappers.RelativeLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.intro.IntroViewBrandingConfiguration;

public class IntroViewDefaults {
    /**
     * Only casts, so a builder that is not a TextViewMapper.Builder throws ClassCastException;
     * otherwise the title keeps the builder's settings.
     */
    public AppFlavorDefault titleTextMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textViewBuilder = ((TextViewMapper.Builder) builder);
        }
    };

    /**
     * Makes no change, so the description view keeps whatever the builder already holds.
     */
    public AppFlavorDefault descriptionTextMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };

    public AppFlavorDefault singUpButtonMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder buttonBuilder = (ButtonMapper.Builder) builder;
            // Writes the width straight onto the branding layer object returned by the builder
            // instead of going through a builder setter; the login screen's button mapper does the
            // same with the same value 6.
            buttonBuilder.getBrandingLayer().borderWidth = 6;
            buttonBuilder.setAllCaps(false);
        }
    };
    /**
     * Casts to TextViewMapper.Builder and uses getFont rather than getFontByName for the "regular"
     * font entry.
     */
    public AppFlavorDefault loginButtonBrandingMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((TextViewMapper.Builder) builder)
                    .setTextColor(mBrandingConfiguration.getColor("loginButtonTextColor"))
                    .setTextFont(mBrandingConfiguration.getFont("regular"))
                    .setAllCaps(false)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp));
        }
    };
    public AppFlavorDefault pagerImageViewMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((ImageViewMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };
    /**
     * Sets only text color and size; the font and caps stay as the builder has them.
     */
    public AppFlavorDefault pagerTextMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((TextViewMapper.Builder) builder)
                    .setTextColor(mBrandingConfiguration.getColor("pagerViewTextColor"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp));
        }
    };
    public AppFlavorDefault relativeLayoutMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((RelativeLayoutMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };
    /**
     * Fills the page indicator from four configuration entries. The radius is read as a plain int
     * through getInt, not through an integer resource.
     */
    public AppFlavorDefault pageIndicatorViewMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            PageIndicatorViewMapper.Builder indicatorBuilder = (PageIndicatorViewMapper.Builder) builder;
            indicatorBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("pagerBackgroundColor"));
            indicatorBuilder.setSelectedColor(mBrandingConfiguration.getColorByName("pagerSelectedColor"));
            indicatorBuilder.setUnselectedColor(mBrandingConfiguration.getColorByName("pagerUnSelectedColor"));
            indicatorBuilder.setRadius(mBrandingConfiguration.getInt("pagerViewDotRadius"));
        }
    };

    /**
     * Assigned only by the constructor. The overrides above read it when they run, not when the
     * fields are initialized.
     */
    IntroViewBrandingConfiguration mBrandingConfiguration;

    public IntroViewDefaults(IntroViewBrandingConfiguration brandingConfiguration) {
        this.mBrandingConfiguration = brandingConfiguration;
    }
}
