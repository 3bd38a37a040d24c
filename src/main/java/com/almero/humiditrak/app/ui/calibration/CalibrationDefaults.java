/*
 * Supplies the default look of the calibration screen as public AppFlavorDefault callbacks, one
 * for each element on screen. Each callback receives a generic BaseBuilder, casts it to the
 * concrete mapper builder for its element, and sets text, colors, fonts, sizes, images or
 * drawables on it. Most values are looked up by name or resource id through the
 * CalibrationBrandingConfiguration stored by the constructor. That field is read when a callback
 * runs, not when the callback is created. Passing a builder of any other type makes the cast throw
 * ClassCastException.
 */
package com.almero.humiditrak.app.ui.calibration;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.calibration.BaseCalibrationDefaults;
import com.almero.humiditrak.ui.calibration.CalibrationBrandingConfiguration;

/**
 * mBrandingConfiguration is not declared here, so it is inherited from BaseCalibrationDefaults.
 * Callers pick the public field for an element and call override on it with that element's
 * builder.
 */
public class CalibrationDefaults extends BaseCalibrationDefaults {

    /**
     * The field initializers that create the callbacks run before this assignment. That order
     * works because no callback reads the configuration until override is called. A null argument
     * is not rejected here; it only fails, as a NullPointerException, when a callback that uses it
     * runs.
     */
    public CalibrationDefaults(CalibrationBrandingConfiguration brandingConfiguration) {
        this.mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * Only casts to BSKerningTextViewMapper.Builder and applies nothing, so the builder keeps its
     * values. The cast still fails for any other builder type.
     */
    public AppFlavorDefault MapperTemplate_Do_Not_Call_This_Method = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
        }
    };

    /**
     * Casts to ViewMapper.Builder and sets no properties, so the title view's builder keeps the
     * values it already holds.
     */
    public AppFlavorDefault titleMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ViewMapper.Builder viewMapperBuilder = (ViewMapper.Builder) builder;
        }
    };

    /**
     * The back-arrow drawable comes straight from the app's R resources, not from the branding
     * configuration. It therefore does not follow the configuration's image names.
     */
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewMapperBuilder = (ImageViewMapper.Builder) builder;
            imageViewMapperBuilder.setBackgroundImage(R.drawable.ic_back_button);
        }
    };

    /**
     * Like the left image, the gear icon is a fixed mipmap resource rather than a name resolved by
     * the configuration.
     */
    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewMapperBuilder = (ImageViewMapper.Builder) builder;
            imageViewMapperBuilder.setBackgroundImage(R.mipmap.bovedasettingsgearrightbarbuttonitem);
        }
    };

    /**
     * The static timer picture is also a fixed mipmap resource and does not depend on the branding
     * configuration.
     */
    public AppFlavorDefault stopwatchStaticImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewMapperBuilder = (ImageViewMapper.Builder) builder;
            imageViewMapperBuilder.setBackgroundImage(R.mipmap.calibrationtimerstatic);
        }
    };

    /**
     * Hides the toolbar underline and fills the bar with the configuration's "primary" color.
     * titleLabelMapper uses the same color for its background, so the bar and the title share one
     * background color.
     */
    public AppFlavorDefault toolbarMenuMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ToolbarMenuMapper.Builder toolbarMenuMapperBuilder = (ToolbarMenuMapper.Builder) builder;
            toolbarMenuMapperBuilder
                    .setUnderlineVisible(false)
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };

    /**
     * Title label on the "primary" background: title_calibration text, bold "darkBlue" font, size
     * read from the text_size_20_sp integer resource, and kerning reset to 0. The calls can be
     * chained because each of these setters returns the builder.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.title_calibration))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0);
        }
    };

    /**
     * Colors the underline with "tertiary", the only place in this class that uses that color
     * name.
     */
    public AppFlavorDefault underlineMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSUnderlineMapper.Builder bsUnderlineMapperBuilder = (BSUnderlineMapper.Builder) builder;
            bsUnderlineMapperBuilder.setColor(mBrandingConfiguration.
                    getColorByName("tertiary"));

        }
    };

    /**
     * Sets the learn-more text in "secondary" with all-caps off. The font and size are applied in
     * separate statements after the chain because the font object is edited before it is passed
     * in.
     */
    public AppFlavorDefault learnMoreMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_learn_more))
                    .setTextColor(mBrandingConfiguration.
                            getColorByName("secondary"))
                    .setAllCaps(false);
            BrandingFont brandingFont = mBrandingConfiguration.getFontByName("bold");
            // Clears capitalizeText on the font object that getFontByName returned, before that
            // object is handed to the builder. This is in addition to setAllCaps(false) above, and
            // it changes that returned object itself.
            brandingFont.capitalizeText = false;
            bsKerningTextViewMapperBuilder.setTextFont(brandingFont);
            bsKerningTextViewMapperBuilder.setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp));

        }
    };

    /**
     * The reset and timer image ids come from named image entries in the configuration. Border and
     * background both use "secondary" and the text uses "primary". setAllImageGone(true) is passed
     * alongside the image ids that were just set.
     */
    public AppFlavorDefault calibrationButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSCalibrationButtonMapper.Builder bsCalibrationButtonMapperBuilder = (BSCalibrationButtonMapper.Builder) builder;
            bsCalibrationButtonMapperBuilder
                    .setCalibrationResetImageId(mBrandingConfiguration.getImageResourceId("resetDefaultsImageName"))
                    .setStopWatchImageId(mBrandingConfiguration.getImageResourceId("startTimerImageName"))
                    .setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_22_sp))
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setKerning(0)
                    .setAllImageGone(true)
                    .setAllCaps(false);
        }
    };

    /**
     * Retry-later text in "secondary", regular font, at the 18sp resource size. All-caps is turned
     * on here, unlike most labels in this class, which turn it off.
     */
    public AppFlavorDefault cancelCalibrationMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setKerning(0)
                    .setAllCaps(true)
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.calibration_button_retry_later_text));
        }
    };

    /**
     * Intro header for the start state: calibration_intro text, bold "darkBlue", 22sp. All-caps is
     * not set, so the builder keeps its existing value.
     */
    public AppFlavorDefault calibrationStartHeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder
                    .setText(mBrandingConfiguration.getStringResource(R.string.calibration_intro))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setKerning(0)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_22_sp));
        }
    };

    /**
     * Styled like the learn-more link (bold, "secondary", 18sp, no caps), but capitalization is
     * switched off only through setAllCaps and not on the font object.
     */
    public AppFlavorDefault customizeTextMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.customize_calibrate))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Label above the last calibration. Kerning and all-caps are left untouched, so they keep the
     * builder's values.
     */
    public AppFlavorDefault lastCalibratedLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_your_last_calibration))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"));
        }
    };

    /**
     * Styles the value shown under the last-calibrated label. No text is set, unlike the label
     * mapper, so this callback supplies only the style.
     */
    public AppFlavorDefault lastCalibratedDataMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setAllCaps(false)
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"));
        }
    };

    /**
     * Header for the manual-customization tips, in regular "darkBlue" at the 20sp resource size,
     * with no caps.
     */
    public AppFlavorDefault calibrationManualHeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_customize_tips))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * The low-point and high-point offset labels use identical styling and differ only in the
     * string resource they load. A style change meant for both has to be made in each.
     */
    public AppFlavorDefault lowOffsetLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_low_point_label))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Same as lowOffsetLabelMapper except that it loads the high-point label string.
     */
    public AppFlavorDefault highOffsetLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_high_point_label))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Offset inputs use EditTextMapper.Builder, not the kerning text builder. The hint and the
     * entered text share the "secondary" color, and all-caps is on.
     */
    public AppFlavorDefault offsetDataMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            EditTextMapper.Builder bsEditTextMapperBuilder = (EditTextMapper.Builder) builder;
            bsEditTextMapperBuilder.setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setHintTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setAllCaps(true);
        }
    };

    /**
     * Text beside the two-point switch, in regular "darkBlue" at 16sp; caps are not changed.
     */
    public AppFlavorDefault pointSwitchLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0)
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.calibration_two_point_switch_text));
        }
    };

    /**
     * The track and thumb selectors are both looked up by drawable name through getDrawable on the
     * configuration, not by R id.
     */
    public AppFlavorDefault switchButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            SwitchButtonMapper.Builder bsSwitchButtonMapperBuilder = (SwitchButtonMapper.Builder) builder;
            bsSwitchButtonMapperBuilder.setBackDrawable(mBrandingConfiguration.
                    getDrawable("calibration_point_switch_back_selector"))
                    .setThumbDrawable(mBrandingConfiguration.
                    getDrawable("my_instrument_switch_thumb_selector"));
        }
    };

    /**
     * Header for having the kit ready: bold "darkBlue" at 20sp, with all-caps turned on.
     */
    public AppFlavorDefault haveKitHeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_kit_ready))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0)
                    .setAllCaps(true);
        }
    };

    /**
     * High-point start tip in regular "darkBlue" at 18sp. The low-point tip in start32HeaderMapper
     * uses 20sp instead.
     */
    public AppFlavorDefault start75HeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_high_point_start_tip))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Resolved from the configuration entry named "calibrationKit75ImageName", so each branding
     * configuration can supply its own picture for this step.
     */
    public AppFlavorDefault calibration75KitImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewMapperBuilder = (ImageViewMapper.Builder) builder;
            imageViewMapperBuilder.setBackgroundImage(mBrandingConfiguration.
                    getImageResourceId("calibrationKit75ImageName"));
        }
    };

    /**
     * Tip about calibrating several sensors, in regular "darkBlue" at 18sp with no caps.
     */
    public AppFlavorDefault multipleSensorCalibrationTipMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setKerning(0)
                    .setAllCaps(false)
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.calibration_multiple_sensor_tip));
        }
    };

    /**
     * Low-point start tip, styled the same as the high-point tip except for the larger 20sp size.
     */
    public AppFlavorDefault start32HeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_low_point_start_tip))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Kit image for the low-point step, taken from the configuration entry named
     * "calibrationKit32ImageName".
     */
    public AppFlavorDefault calibration32KitImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewMapperBuilder = (ImageViewMapper.Builder) builder;
            imageViewMapperBuilder.setBackgroundImage(mBrandingConfiguration.
                    getImageResourceId("calibrationKit32ImageName"));
        }
    };

    /**
     * Header shown while calibration is running, in regular "darkBlue" at 20sp.
     */
    public AppFlavorDefault inProgressHeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_ongoing))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Styles the countdown in bold "darkBlue" at 20sp. No text is set, so the remaining time is
     * not written by this callback.
     */
    public AppFlavorDefault timeRemainingMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Completion header using the calibration_status_complete string, in regular "darkBlue" at
     * 20sp.
     */
    public AppFlavorDefault calibrationCompleteHeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setText(mBrandingConfiguration.getStringResource(R.string.calibration_status_complete))
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Completion image taken from the "completionImageName" entry and tinted with "secondary". It
     * is the only image mapper here that sets a tint; the error image below sets none.
     */
    public AppFlavorDefault calibrationCompleteImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewMapperBuilder = (ImageViewMapper.Builder) builder;
            imageViewMapperBuilder.setBackgroundImage(mBrandingConfiguration.getImageResourceId("completionImageName"))
                    .setImageTintColor(mBrandingConfiguration.getColorByName("secondary"));
        }
    };

    /**
     * Result text under the completion header. This callback applies style only and sets no text.
     */
    public AppFlavorDefault calibrationCompleteResultMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setKerning(0)
                    .setAllCaps(false)
                    .setTextColor(mBrandingConfiguration.getColorByName("darkBlue"));
        }
    };

    /**
     * Styled like the completion header but sets no string, so the error message is not provided
     * by this callback.
     */
    public AppFlavorDefault calibrationErrorHeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder bsKerningTextViewMapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            bsKerningTextViewMapperBuilder.setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Error image taken from the "errorImageName" entry, with no tint applied here.
     */
    public AppFlavorDefault calibrationErrorImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewMapperBuilder = (ImageViewMapper.Builder) builder;
            imageViewMapperBuilder.setBackgroundImage(mBrandingConfiguration.getImageResourceId("errorImageName"));
        }
    };
}
