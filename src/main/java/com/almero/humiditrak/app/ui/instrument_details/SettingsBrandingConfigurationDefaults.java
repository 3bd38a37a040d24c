/*
 * Supplies default branding for the instrument settings screen. It gives a few ready color and
 * image values, plus a set of AppFlavorDefault hooks that each adjust one mapper builder. Every
 * hook except containerMapper casts the BaseBuilder it receives to one concrete mapper builder
 * type and sets colors, fonts, sizes, borders or drawables on it. A caller must therefore pass the
 * builder type that hook expects, or the cast throws ClassCastException. Colors, fonts and
 * drawables are looked up by name in the shared InstrumentSettingsBrandingConfiguration each time
 * a getter or hook runs, not when this object is built.
 */
package com.almero.humiditrak.app.ui.instrument_details;

import android.graphics.Color;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.RelativeLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.instrument_settings.InstrumentSettingsBrandingConfiguration;

public class SettingsBrandingConfigurationDefaults {

    /**
     * The hook fields below are created by field initializers, which run before the constructor
     * body assigns this field. This works only because each hook reads the field inside override,
     * so override must not be called from within construction.
     */
    private InstrumentSettingsBrandingConfiguration brandingConfiguration;

    /**
     * Keeps the given configuration as the single source for every name lookup in this class.
     * There is no null check here, so a null configuration only fails when a getter or hook first
     * dereferences it.
     */
    public SettingsBrandingConfigurationDefaults(final InstrumentSettingsBrandingConfiguration brandingConfiguration) {
        this.brandingConfiguration = brandingConfiguration;
    }

    /**
     * Builds a new three-element array of mipmap resource ids on every call, in the order avatar
     * 1, 2, 3. A caller that changes the returned array does not affect later calls.
     */
    public Integer[] getAvatarImageCollection() {
        return new Integer[] { R.mipmap.extras_avatar_1, R.mipmap.extras_avatar_2, R.mipmap.extras_avatar_3 };
    }

    /**
     * Resolves the disabled done-button color from the branding color named lightGrey. Its value
     * string goes through Color.parseColor, which throws IllegalArgumentException for a string it
     * cannot parse. If the configuration returns null for that name, the method falls back to
     * Color.WHITE.
     */
    public int getDoneButtonDisabledColor() {
        final BrandingColor lightGreyColor = brandingConfiguration.getColorByName("lightGrey");
        if (lightGreyColor != null) {
            return Color.parseColor(lightGreyColor.value);
        }

        return Color.WHITE;
    }

    /**
     * Uses the same lookup as the disabled color, but with the name secondary, which
     * doneButtonMapper also uses for the enabled text and border. A missing secondary color also
     * yields Color.WHITE, so in that case the enabled and disabled results are the same int.
     */
    public int getDoneButtonEnabledColor() {
        final BrandingColor secondaryColor = brandingConfiguration.getColorByName("secondary");
        if (secondaryColor != null) {
            return Color.parseColor(secondaryColor.value);
        }

        return Color.WHITE;
    }

    /**
     * Expects a ToolbarMenuMapper.Builder and only switches its underline off. No other toolbar
     * property is touched by this hook.
     */
    public AppFlavorDefault titleMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final ToolbarMenuMapper.Builder mapperBuilder = (ToolbarMenuMapper.Builder) builder;
            mapperBuilder.setUnderlineVisible(false);
        }
    };

    /**
     * Expects an ImageViewMapper.Builder and sets only its background image, to the ic_back_button
     * drawable resource.
     */
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final ImageViewMapper.Builder mapperBuilder = (ImageViewMapper.Builder) builder;
            mapperBuilder.setBackgroundImage(R.drawable.ic_back_button);
        }
    };

    /**
     * Passes null as the background color of a LinearLayoutMapper.Builder. relativeCellMapper does
     * the same for RelativeLayoutMapper.Builder, so a cell must use the hook that matches its
     * layout builder type.
     */
    public AppFlavorDefault cellMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final LinearLayoutMapper.Builder mapperBuilder = (LinearLayoutMapper.Builder) builder;
            mapperBuilder
                    .setBackgroundColor(null);
        }
    };

    /**
     * Differs from cellMapper only in the builder type it casts to.
     */
    public AppFlavorDefault relativeCellMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final RelativeLayoutMapper.Builder mapperBuilder = (RelativeLayoutMapper.Builder) builder;
            mapperBuilder
                    .setBackgroundColor(null);
        }
    };

    /**
     * Only turns all-caps on. Text color, font and size are left untouched by this hook.
     */
    public AppFlavorDefault cellLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setAllCaps(true);
        }
    };

    /**
     * Makes no changes and performs no cast. Unlike the other hooks, it therefore accepts any
     * BaseBuilder subtype without throwing.
     */
    public AppFlavorDefault containerMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
        }
    };

    public AppFlavorDefault underlineMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSUnderlineMapper.Builder mapperBuilder = (BSUnderlineMapper.Builder) builder;
            // tertiary goes to setColor without the null check used by the int getters above, so a
            // missing tertiary color reaches the builder as null. The height percentage 0.5f and
            // offset 45 are fixed literals, independent of the configuration.
            final BrandingColor tertiaryColor = brandingConfiguration.getColorByName("tertiary");
            mapperBuilder
                    .setColor(tertiaryColor)
                    .setHeightPercentage(0.5f)
                    .setOffset(45);
        }
    };

    /**
     * Sets the background color to null and takes the border color from getColor with the key
     * deviceImageBackgroundColor, rather than from getColorByName as every other color lookup here
     * does.
     */
    public AppFlavorDefault avatarImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final CircleImageViewMapper.Builder mapperBuilder = (CircleImageViewMapper.Builder) builder;
            mapperBuilder
                    .setBackgroundColor(null)
                    .setBorderColor(brandingConfiguration.getColor("deviceImageBackgroundColor"));
        }
    };

    public AppFlavorDefault imagePickerButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final ButtonMapper.Builder mapperBuilder = (ButtonMapper.Builder) builder;
            // One primary BrandingColor is fetched once and used for both the border and the
            // background. The border of width 6 therefore has the same color as the fill. The text
            // font is the configuration font named regular.
            final BrandingColor primaryColor = brandingConfiguration.getColorByName("primary");
            mapperBuilder
                    .setBorderWidth(6)
                    .setBorderColor(primaryColor)
                    .setBackgroundColor(primaryColor)
                    .setTextFont(brandingConfiguration.getFontByName("regular"));
        }
    };

    /**
     * Styles both the enabled and disabled states of a ButtonMapper.Builder. Enabled text and
     * border use secondary, disabled text and border use lightGrey, and the background is null in
     * both states. The names match getDoneButtonEnabledColor and getDoneButtonDisabledColor, so
     * renaming a color here needs the same change there to keep the int colors and the mapped
     * styles in step.
     */
    public AppFlavorDefault doneButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final ButtonMapper.Builder mapperBuilder = (ButtonMapper.Builder) builder;
            final BrandingColor secondaryColor = brandingConfiguration.getColorByName("secondary");
            final BrandingColor lightGreyColor = brandingConfiguration.getColorByName("lightGrey");
            mapperBuilder
                    .setBorderWidth(10)
                    .setTextFont(brandingConfiguration.getFontByName("bold"))
                    .setTextColor(secondaryColor)
                    .setBackgroundColor(null)
                    .setDisabledBackgroundColor(null)
                    .setBorderColor(secondaryColor)
                    .setDisabledTextColor(lightGreyColor)
                    .setDisabledBorderColor(lightGreyColor);
        }
    };

    /**
     * Sets only the text color, from the configuration color named black. Font, size and caps are
     * left as the builder has them.
     */
    public AppFlavorDefault titleDialogMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("black"));
        }
    };

    /**
     * The font size comes from the integer resource text_size_20_sp through getIntRes, not from a
     * float literal as in the other text hooks. Kerning 1 is the only nonzero kerning set in this
     * class. The label has a primary background with white text.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setBackgroundColor(brandingConfiguration.getColorByName("primary"))
                    .setTextColor(brandingConfiguration.getColorByName("white"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(brandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(1)
                    .setAllCaps(false);
        }
    };

    /**
     * The value text uses secondary, while the paired minGLabelMapper uses primary. Size is 16f,
     * kerning 0 and all-caps off.
     */
    public AppFlavorDefault minGValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("secondary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Applies the shared label style: primary text, regular font, 16f, kerning 0, caps off. The
     * label hooks for low battery, humidity, temperature, average interval and notification limit
     * use the same style.
     */
    public AppFlavorDefault minGLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Matches minGValueMapper and uses secondary for the text, unlike the humidity, temperature,
     * average interval and notification limit value hooks, which use primary.
     */
    public AppFlavorDefault lowBatteryValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("secondary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Uses the shared primary label style, pairing with the secondary-colored
     * lowBatteryValueMapper.
     */
    public AppFlavorDefault lowBatteryLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Both switch drawables are fetched by name through getDrawable each time override runs.
     * calibration_point_switch_back_selector becomes the back drawable and
     * my_instrument_switch_thumb_selector the thumb drawable.
     */
    public AppFlavorDefault switchButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final SwitchButtonMapper.Builder mapperBuilder = (SwitchButtonMapper.Builder) builder;
            mapperBuilder
                    .setBackDrawable(brandingConfiguration.getDrawable("calibration_point_switch_back_selector"))
                    .setThumbDrawable(brandingConfiguration.getDrawable("my_instrument_switch_thumb_selector"));
        }
    };

    /**
     * From here through maxTemperatureValueMapper, each label and value hook applies the same
     * primary, regular, 16f, kerning 0, caps-off style. Unlike min G and low battery, labels and
     * values are not told apart by color.
     */
    public AppFlavorDefault minHumidityLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Same style as its label, so humidity values are drawn in primary, like the label text.
     */
    public AppFlavorDefault minHumidityValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Each hook is its own anonymous instance, so editing one leaves its twin unchanged even where
     * the settings are identical.
     */
    public AppFlavorDefault maxHumidityLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Pairs with maxHumidityLabelMapper, with identical settings.
     */
    public AppFlavorDefault maxHumidityValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * The temperature hooks repeat the humidity style exactly.
     */
    public AppFlavorDefault minTemperatureLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * A value hook with the same primary text as its label.
     */
    public AppFlavorDefault minTemperatureValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * The same shared style as the other temperature hooks.
     */
    public AppFlavorDefault maxTemperatureLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Last of the temperature group, and identical to maxTemperatureLabelMapper.
     */
    public AppFlavorDefault maxTemperatureValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Uses the shared 16f primary label style.
     */
    public AppFlavorDefault calculateAverageLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Tip text is 14f, 2 smaller than the 16f of the label and value hooks, and otherwise matches
     * them.
     */
    public AppFlavorDefault calculateHumidityTipMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(14f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * The temperature counterpart of calculateHumidityTipMapper, also at 14f.
     */
    public AppFlavorDefault calculateTemperatureTipMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(14f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Label for the average interval, in the shared 16f primary style.
     */
    public AppFlavorDefault averageIntervalLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * The value uses primary, unlike the min G and low battery values.
     */
    public AppFlavorDefault averageIntervalValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * Notification limit label, with the same settings as the other labels.
     */
    public AppFlavorDefault notificationLimitLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * The value keeps the label's primary color and 16f size.
     */
    public AppFlavorDefault notificationLimitValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };

    /**
     * The third tip hook at 14f. Every text hook here sets all-caps explicitly to false, except
     * cellLabelMapper, which sets it true, and titleDialogMapper, which leaves it alone.
     */
    public AppFlavorDefault notificationLimitTipMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            final BSKerningTextViewMapper.Builder mapperBuilder = (BSKerningTextViewMapper.Builder) builder;
            mapperBuilder
                    .setTextColor(brandingConfiguration.getColorByName("primary"))
                    .setTextFont(brandingConfiguration.getFontByName("regular"))
                    .setFontSize(14f)
                    .setKerning(0)
                    .setAllCaps(false);
        }
    };
}
