/*
 * Supplies per-widget styling defaults for the instrument settings page. Each public
 * AppFlavorDefault field overrides one method that casts the generic BaseBuilder it receives to
 * the builder of one concrete mapper kind and sets colors, fonts, sizes, kerning, caps, drawables
 * or a layer on it. Colors, fonts, drawables, layers and an integer resource are looked up by name
 * from the InstrumentSettingsPageBrandingConfiguration given to the constructor. Each default must
 * be handed a builder of the type it casts to, or the cast throws ClassCastException. Two methods
 * turn the done-button color entries into ARGB ints with a white fallback, and one lists the
 * avatar image resource ids.
 */
package com.almero.humiditrak.app.ui.instrument_settings_page;

import android.graphics.Color;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ConstraintLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.RelativeLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.instrument_settings_page.InstrumentSettingsPageBrandingConfiguration;

public class InstrumentSettingsPageBrandingConfigurationDefaults
{
    /**
     * Source for every named color, font, drawable, layer and integer lookup below. The mapper
     * fields are initialized before the constructor body assigns this, so none of them reads it at
     * construction time. They read it through the outer instance only inside override, by which
     * point it is set.
     */
    private InstrumentSettingsPageBrandingConfiguration brandingConfiguration;
    public InstrumentSettingsPageBrandingConfigurationDefaults(InstrumentSettingsPageBrandingConfiguration brandingConfiguration)
    {
        this.brandingConfiguration = brandingConfiguration;
    }

    /**
     * Only hides the toolbar underline and leaves every other toolbar setting as the builder
     * already has it. The builder must be a ToolbarMenuMapper.Builder.
     */
    public AppFlavorDefault titleMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {

            ToolbarMenuMapper.Builder toolbarMenuBuilder = (ToolbarMenuMapper.Builder) builder;
            toolbarMenuBuilder.setUnderlineVisible(false);
        }
    };

    /**
     * Applies no styling. The only effect is the cast, which rejects any builder that is not an
     * ImageViewMapper.Builder.
     */
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            ImageViewMapper.Builder imageViewBuilder = (ImageViewMapper.Builder) builder;
        }
    };

    /**
     * Passes null as the background color for a LinearLayout-based cell. The next two defaults do
     * the same for RelativeLayout and ConstraintLayout builders, so pick the one that matches the
     * cell's root layout type.
     */
    public AppFlavorDefault cellMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            LinearLayoutMapper.Builder layoutBuilder = (LinearLayoutMapper.Builder) builder;
            layoutBuilder.setBackgroundColor(null);
        }
    };

    /**
     * Same null background as cellMapper, but the cast requires a RelativeLayoutMapper.Builder.
     */
    public AppFlavorDefault relativeCellMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            RelativeLayoutMapper.Builder relativeBuilder = (RelativeLayoutMapper.Builder) builder;
            relativeBuilder.setBackgroundColor(null);
        }
    };

    /**
     * Same null background again, for a ConstraintLayoutMapper.Builder.
     */
    public AppFlavorDefault constraintCellMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ConstraintLayoutMapper.Builder constraintBuilder = (ConstraintLayoutMapper.Builder) builder;
            constraintBuilder.setBackgroundColor(null);
        }
    };

    /**
     * Turns off all-caps and sets kerning to 0 without touching color, font or size. The label
     * therefore keeps whatever those are from the builder's other sources.
     */
    public AppFlavorDefault introLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder textViewBuilder = (BSKerningTextViewMapper.Builder) builder;
            textViewBuilder.setAllCaps(false);
            textViewBuilder.setKerning(0.0F);
        }
    };

    /**
     * Does no cast and sets nothing, so any builder type is accepted and left unchanged.
     */
    public AppFlavorDefault containerMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
        }
    };

    /**
     * Looks up the "secondary" entry and parses its value string with Color.parseColor; for
     * example "#FF0000" gives 0xFFFF0000. If the entry is missing, Color.WHITE is returned. A
     * value string that parseColor cannot read throws IllegalArgumentException instead of falling
     * back. doneButtonMapper uses the same color name for its enabled text and border, so the two
     * agree when the entry exists.
     */
    public int getDoneButtonEnabledColor()
    {
        BrandingColor color = this.brandingConfiguration.getColorByName("secondary");
        return (color != null) ? Color.parseColor(color.value) : Color.WHITE;
    }

    /**
     * Same lookup and parse as the enabled color, but using "lightGrey", which doneButtonMapper
     * uses for its disabled text and border. The fallback is also Color.WHITE, so if both entries
     * are missing the enabled and disabled colors are the same int.
     */
    public int getDoneButtonDisabledColor()
    {
        BrandingColor color = this.brandingConfiguration.getColorByName("lightGrey");
        return (color != null) ? Color.parseColor(color.value) : Color.WHITE;
    }

    /**
     * Colors the underline with the "tertiary" entry and offsets it by 25. The BrandingColor
     * object is passed to the builder as returned by the lookup, not parsed to an int. A missing
     * entry therefore reaches the builder as whatever getColorByName returns.
     */
    public AppFlavorDefault underlineMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSUnderlineMapper.Builder underlineBuilder = (BSUnderlineMapper.Builder) builder;
            underlineBuilder.setColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("tertiary"))
                    .setOffset(25.0F);
        }
    };

    /**
     * Passes null as the background and takes the border color from getColor, a different lookup
     * than getColorByName, with the key "deviceImageBackgroundColor". Change the key through
     * getColor, not the by-name color table.
     */
    public AppFlavorDefault avatarImageMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            CircleImageViewMapper.Builder circleImageViewBuilder = (CircleImageViewMapper.Builder) builder;
            circleImageViewBuilder.setBackgroundColor(null)
                    .setBorderColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColor("deviceImageBackgroundColor"));
        }
    };

    /**
     * Gives the picker button a border 6 wide whose color and fill both come from "primary", so
     * border and background show the same color. The text uses the "regular" font. Each setter
     * returns the builder, which is what lets the calls chain.
     */
    public AppFlavorDefault imagePickerButtonMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            ButtonMapper.Builder fancyBuilder = (ButtonMapper.Builder) builder;
            fancyBuilder.setBorderWidth(6)
                    .setBorderColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setBackgroundColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"));
        }
    };

    /**
     * Outlined button style: enabled and disabled backgrounds are both null, so only text and
     * border carry color. Enabled text and border use "secondary", and disabled text and border
     * use "lightGrey". These are the same names the two done-button getters above resolve. The
     * border is 10 wide, against 6 for the image picker button.
     */
    public AppFlavorDefault doneButtonMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            ButtonMapper.Builder fancyBuilder = (ButtonMapper.Builder) builder;
            fancyBuilder.setBorderWidth(10)
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("bold"))
                    .setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("secondary"))
                    .setBackgroundColor(null)
                    .setDisabledBackgroundColor(null)
                    .setBorderColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("secondary"))
                    .setDisabledTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("lightGrey"))
                    .setDisabledBorderColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("lightGrey"));
        }
    };

    /**
     * The only text default here with a background color ("primary"), a "darkBlue" text color and
     * a font size read from an integer resource through getIntRes. It does not set kerning, so
     * that stays as the builder has it.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setBackgroundColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("bold"))
                    .setFontSize(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setAllCaps(false);
        }
    };

    /**
     * Value text for the minimum G setting: "secondary" color, "regular" font, size 16, kerning 0,
     * no caps. Its label, minGLabelMapper, uses "primary" instead, so the value stands apart in
     * color.
     */
    public AppFlavorDefault minGValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("secondary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Label counterpart of minGValueMapper. It differs only in taking its text color from
     * "primary".
     */
    public AppFlavorDefault minGLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Same settings as minGValueMapper: the value text is "secondary" and its label is "primary".
     */
    public AppFlavorDefault lowBatteryValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("secondary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Label counterpart of lowBatteryValueMapper, using "primary" for its text color.
     */
    public AppFlavorDefault lowBatteryLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Sets only caps, kerning and the disabled text color, taken from "disabledText". The enabled
     * text color is left unchanged, so only the disabled state of cell labels is recolored here.
     */
    public AppFlavorDefault cellLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setAllCaps(false);
            kerningBuilder.setKerning(0.0F);
            kerningBuilder.setDisabledTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("disabledText"));
        }
    };

    /**
     * Back and thumb drawables are looked up by resource name, so renaming those drawables means
     * updating these strings. The second color argument parses the "dGrey" entry directly, without
     * the null check the done-button getters use. That entry must therefore exist with a parseable
     * value when this runs, or the call throws.
     */
    public AppFlavorDefault switchButtonMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            SwitchButtonMapper.Builder switchBuilder = (SwitchButtonMapper.Builder) builder;
            switchBuilder.setBackDrawable(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getDrawable("calibration_point_switch_back_selector"))
                    .setThumbDrawable(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getDrawable("my_instrument_switch_thumb_selector"))
                    .setColor(Color.GRAY, Color.parseColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("dGrey").value));
        }
    };

    /**
     * Humidity and temperature limit labels and values all share one style: "primary" color,
     * "regular" font, size 16, kerning 0, no caps. Unlike the minimum G and low battery rows, the
     * value here does not get a different color.
     */
    public AppFlavorDefault minHumidityLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Identical to minHumidityLabelMapper. It is kept as its own field so that the value and the
     * label can be restyled independently.
     */
    public AppFlavorDefault minHumidityValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Same shared style as the other humidity and temperature mappers.
     */
    public AppFlavorDefault maxHumidityLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault maxHumidityValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Temperature rows reuse the humidity style exactly. A change meant for all limit rows has to
     * be repeated in each of these eight fields.
     */
    public AppFlavorDefault minTemperatureLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault minTemperatureValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Same shared style as the other limit rows.
     */
    public AppFlavorDefault maxTemperatureLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault maxTemperatureValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Same 16-size "primary" style as the limit rows.
     */
    public AppFlavorDefault calculateAverageLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Tip text uses size 14 rather than 16, and the other two tip mappers do the same. Otherwise
     * it matches the label style.
     */
    public AppFlavorDefault calculateHumidityTipMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(14.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Same 14-size tip style as calculateHumidityTipMapper.
     */
    public AppFlavorDefault calculateTemperatureTipMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(14.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Label and value for the averaging interval share the 16-size "primary" style.
     */
    public AppFlavorDefault averageIntervalLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault averageIntervalValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Label for the notification limit, in the shared 16-size "primary" style.
     */
    public AppFlavorDefault notificationLimitLabelMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * The notification limit value uses the same style as its label.
     */
    public AppFlavorDefault notificationLimitValueMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(16.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Third tip style at size 14, matching the two calculate-tip mappers.
     */
    public AppFlavorDefault notificationLimitTipMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder)
        {
            BSKerningTextViewMapper.Builder kerningBuilder = (BSKerningTextViewMapper.Builder) builder;
            kerningBuilder.setTextColor(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getColorByName("primary"))
                    .setTextFont(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getFontByName("regular"))
                    .setFontSize(14.0F)
                    .setKerning(0.0F)
                    .setAllCaps(false);
        }
    };

    /**
     * Builds a new array on each call with three mipmap resource ids in a fixed order, at indices
     * 0 to 2. A caller can change the returned array without affecting later calls.
     */
    public Integer[] getAvatarImageCollection()
    {
        return new Integer[] {
                R.mipmap.extras_avatar_1,
                R.mipmap.extras_avatar_2,
                R.mipmap.extras_avatar_3
        };
    }

    /**
     * The only default in this class that applies a branding layer, looked up by the name
     * "fancyButtonBaseDesign". The other button defaults above set colors and fonts directly
     * instead. The builder must be a ButtonMapper.Builder.
     */
    public AppFlavorDefault baseButtonMapper = new AppFlavorDefault()
    {
        @Override
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder buttonBuilder = (ButtonMapper.Builder) builder;
            buttonBuilder.setBrandingLayer(InstrumentSettingsPageBrandingConfigurationDefaults.this.brandingConfiguration.getLayerByName("fancyButtonBaseDesign"));
        }
    };
}
