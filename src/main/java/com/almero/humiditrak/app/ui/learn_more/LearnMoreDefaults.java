/*
 * Builds the branding defaults for the learn-more screen, which shows web content with navigation
 * controls. Most AppFlavorDefault fields cast the builder they are given and set images, tint,
 * colors, fonts and title text from the LearnMoreBrandingConfiguration stored by the constructor.
 * The two web navigation mappers leave their builders unchanged. getLearnMoreUrl returns a fixed
 * address that does not depend on the branding configuration.
 */
package com.almero.humiditrak.app.ui.learn_more;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ConstraintLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.learn_more.LearnMoreBrandingConfiguration;

public class LearnMoreDefaults {
    /**
     * Returns a constant string; nothing in the configuration changes it.
     */
    public String getLearnMoreUrl() {
        return "https://app.example/learn/";
    }

    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((ImageViewMapper.Builder) builder)
                    .setBackgroundImage(R.mipmap.bovedasettingsgearrightbarbuttonitem);
        }
    };

    /**
     * Leaves the builder unchanged, so the web navigation buttons and their container keep the
     * builder's own values.
     */
    public AppFlavorDefault webNavImageButtonMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };

    public AppFlavorDefault webNavBackgroundContainerMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };

    public AppFlavorDefault titleMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((ViewMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };
    /**
     * Passes both a background image, whose resource id is looked up by the name
     * "backgroundImageName", and the "white" color to the same builder.
     */
    public AppFlavorDefault containerMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((ConstraintLayoutMapper.Builder) builder)
                    .setBackgroundImage(mBrandingConfiguration.getImageResourceId("backgroundImageName"))
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("white"));
        }
    };

    /**
     * Unlike the instrument tabs title label, this one also sets the text itself from the
     * title_learn_more string resource and colors it "darkBlue".
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((BSKerningTextViewMapper.Builder) builder)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.0F)
                    .setText(mBrandingConfiguration.getStringResource(R.string.title_learn_more))
                    .setAllCaps(false);
        }
    };
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            // The color is fetched before the image is set so the tint can be skipped when the
            // lookup gives null.
            BrandingColor fillColor = mBrandingConfiguration.getColorByName("darkBlue");

            ((ImageViewMapper.Builder) builder)
                    .setBackgroundImage(R.drawable.cancel);
            // When "darkBlue" is missing, the cancel image is still set but no tint is applied, so
            // the image keeps its own colors.
            if (fillColor != null) {
                ((ImageViewMapper.Builder) builder)
                        .setImageTintColor(fillColor);
            }
        }
    };
    /**
     * Set once in the constructor and read later by each override when it runs.
     */
    LearnMoreBrandingConfiguration mBrandingConfiguration;

    /**
     * Construct a new branding defaults provider definition for LearnMore activity
     *
     * @param brandingConfiguration activity branding configuration for a given app context
     */
    public LearnMoreDefaults(LearnMoreBrandingConfiguration brandingConfiguration) {
        this.mBrandingConfiguration = brandingConfiguration;
    }
}
