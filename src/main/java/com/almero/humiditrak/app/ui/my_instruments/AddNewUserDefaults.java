/*
 * Provides default branding for a screen's text views, buttons and a wave view as AppFlavorDefault
 * objects. Each one's override writes colors, fonts, sizes, text and branding layers onto a mapper
 * builder. Every value comes from the branding configuration given to the constructor and is
 * fetched when override runs, so a null configuration only fails at that point with a
 * NullPointerException. Each override casts the builder to one mapper builder type, and a builder
 * of another type fails with ClassCastException. Because the setters are chained, each returns its
 * builder, so one statement applies all values in order.
 */
package com.almero.humiditrak.app.ui.my_instruments;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.WaveViewMapper;
import com.almero.humiditrak.ui.my_instruments.AddNewInstrumentBrandingConfiguration;

/**
 * AddNewUser screen view defaults.
 *
 */
public class AddNewUserDefaults {

// ------------------------------ FIELDS ------------------------------

    AddNewInstrumentBrandingConfiguration mBrandingConfiguration;

    /**
     * Only the reference is stored, so every default reads whatever state this configuration has
     * at the moment its override runs.
     */
    public AddNewUserDefaults(AddNewInstrumentBrandingConfiguration brandingConfiguration) {
        this.mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * Sets only size and color, so font, text and caps keep whatever values the builder already
     * holds.
     */
    public AppFlavorDefault textViewMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder localBuilder = (TextViewMapper.Builder)builder;
            localBuilder.setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
             .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"));
        }
    };

    /**
     * Unlike textViewMapper it sets no color, leaving the error text color to the builder. It uses
     * the smaller 14 sp size resource and turns all-caps off explicitly.
     */
    public AppFlavorDefault textErrorViewMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder localBuilder = (TextViewMapper.Builder)builder;
            localBuilder.setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_14_sp))
                    .setAllCaps(false);
        }
    };

    /**
     * Besides styling, it sets the text from a string resource, so the builder ends up carrying
     * that resource's text.
     */
    public AppFlavorDefault linkSensorTipsSubTextMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((TextViewMapper.Builder)builder)
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.sensor_connect_setup))
                    .setAllCaps(false);
        }
    };

    /**
     * Forces the button visible and sets its text and a named branding layer. Color, font and size
     * are not set here.
     */
    public AppFlavorDefault customizeButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((BSCalibrationButtonMapper.Builder)builder).setAllCaps(true)
                    .setVisible(true)
                    .setText(mBrandingConfiguration.getStringResource(R.string.next))
                    .setBrandingLayer(mBrandingConfiguration.getLayerByName("linkSensorButtonStyle"));
        }
    };

    /**
     * Border and background share the secondary color, with text in the primary color. Kerning
     * 0.0f and setAllImageGone(true) are passed through as given.
     */
    public AppFlavorDefault buttonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((BSCalibrationButtonMapper.Builder) builder)
                    .setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setKerning(0.0f)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setAllImageGone(true)
                    .setAllCaps(false);
        }
    };

    /**
     * Applies the same caps, text and branding layer as customizeButtonMapper, but casts to
     * ButtonMapper.Builder and skips setVisible, so visibility stays as the builder has it.
     */
    public AppFlavorDefault customizeFancyButtonStyleMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((ButtonMapper.Builder)builder).setAllCaps(true)
                    .setText(mBrandingConfiguration.getStringResource(R.string.next))
                    .setBrandingLayer(mBrandingConfiguration.getLayerByName("linkSensorButtonStyle"));
        }
    };

    /**
     * retryButtonMapper and cancelButtonMapper set identical values: caps on, border width 6, the
     * 18 sp size resource and the bold font. They are separate objects, so editing one leaves the
     * other unchanged.
     */
    public AppFlavorDefault retryButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((ButtonMapper.Builder)builder).setAllCaps(true)
                    .setBorderWidth(6)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"));
        }
    };

    /**
     * No text is set here or in retryButtonMapper, so each label comes from whatever the builder
     * already carries.
     */
    public AppFlavorDefault cancelButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((ButtonMapper.Builder)builder).setAllCaps(true)
                    .setBorderWidth(6)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"));
        }
    };

    /**
     * The center color is fetched with getColor on a key rather than getColorByName, a different
     * lookup on the configuration, while fill and wave share darkBlue. Wave width and center
     * radius come from the x2 and x10 dimension resources, the stire step is the fixed 9.25f, and
     * setEmptyWave(true) is passed through as given.
     */
    public AppFlavorDefault waveViewMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((WaveViewMapper.Builder)builder)
                    .setCenterColor(mBrandingConfiguration.getColor("linkPointBackgroundColor"))
                    .setFillColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setWaveColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setStireStep(9.25f)
                    .setWaveWidth(mBrandingConfiguration.getDimension(R.dimen.x2))
                    .setCenterRadius(mBrandingConfiguration.getDimension(R.dimen.x10))
                    .setEmptyWave(true);
        }
    };

    /**
     * Shares color, font and size with doItLaterButtonMapper below; only this one turns caps off.
     */
    public AppFlavorDefault connectCaseIntroTextMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((TextViewMapper.Builder)builder).setTextColor(mBrandingConfiguration.getColorByName("grey2"))
            .setTextFont(mBrandingConfiguration.getFontByName("regular"))
            .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
            .setText(mBrandingConfiguration.getStringResource(R.string.connect_case_intro_text))
            .setAllCaps(false);
        }
    };

    /**
     * Casts to TextViewMapper.Builder, so the caller must pass a text view builder for this view.
     * Caps are not set, so they stay as the builder has them.
     */
    public AppFlavorDefault doItLaterButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((TextViewMapper.Builder)builder).setTextColor(mBrandingConfiguration.getColorByName("grey2"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setText(mBrandingConfiguration.getStringResource(R.string.do_it_later_button_text));
        }
    };

    /**
     * Both connect-case buttons share the fancyButtonBaseDesign layer and the 18 sp size and
     * differ only in their string resource. Font and color are not set here.
     */
    public AppFlavorDefault connectCaseLetsGoButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((ButtonMapper.Builder)builder).setText(mBrandingConfiguration.getStringResource(R.string.connect_case_lets_go_text))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setBrandingLayer(mBrandingConfiguration.getLayerByName("fancyButtonBaseDesign"));
        }
    };

    public AppFlavorDefault connectCaseLearnMoreButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((ButtonMapper.Builder)builder).setText(mBrandingConfiguration.getStringResource(R.string.connect_case_learn_more_text))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setBrandingLayer(mBrandingConfiguration.getLayerByName("fancyButtonBaseDesign"));
        }
    };

    /**
     * The two link-page-1 defaults differ only in the string resource they set. Both use grey2,
     * the regular font, the 18 sp size and caps off.
     */
    public AppFlavorDefault linkPage1TitleTextMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((TextViewMapper.Builder)builder).setTextColor(mBrandingConfiguration.getColorByName("grey2"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setText(mBrandingConfiguration.getStringResource(R.string.sensor_connect_first_view_title_text))
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault linkPage1SubTextMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((TextViewMapper.Builder)builder).setTextColor(mBrandingConfiguration.getColorByName("grey2"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setText(mBrandingConfiguration.getStringResource(R.string.sensor_connect_first_view_sub_text))
                    .setAllCaps(false);
        }
    };
}
