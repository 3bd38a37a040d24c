/*
 * Supplies styling defaults for the purchasing screens as public AppFlavorDefault objects. Each
 * one receives a BaseBuilder, casts it to one specific mapper builder type and sets colors, fonts,
 * sizes, text, borders or value ranges on it. Defaults that need branding values look up colors,
 * fonts, drawables, integer sizes and strings through the PurchasingBrandingConfiguration given to
 * the constructor and held in a shared field. A caller must pass each default the builder type it
 * casts to, because any other type fails at the cast with ClassCastException. getUrl returns a
 * fixed store address that does not depend on the configuration.
 */
package com.almero.humiditrak.app.ui.purchasing;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BSHorizontalNumberPickerMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ConstraintLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.purchasing.PurchasingBrandingConfiguration;

/**
 * Holds no logic beyond field initializers: every public field is an independent default, and the
 * only shared state is the branding configuration that the anonymous classes reach through the
 * enclosing instance.
 */
public class PurchasingDefaults {
    /**
     * Package-private and not final, so the anonymous defaults read whatever value it holds when
     * their override runs, not the value at construction; with null here, the defaults that call
     * lookups on it throw NullPointerException.
     */
    PurchasingBrandingConfiguration mBrandingConfiguration;
    /**
     * The field initializers below run before this body, but they only create the anonymous
     * objects; no lookup happens until override is called, so the assignment here is in place
     * before any default can use it.
     */
    public PurchasingDefaults(PurchasingBrandingConfiguration purchasingBrandingConfiguration) {
        mBrandingConfiguration = purchasingBrandingConfiguration;
    }

    /**
     * The override body is empty, so the builder passes through unchanged and no cast is made,
     * which means any BaseBuilder subtype is accepted here.
     */
    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

        }
    };

    /**
     * Touches only the underline flag and reads nothing from the configuration, so it works even
     * when the configuration is null.
     */
    public AppFlavorDefault toolbarMenuMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            // The cast fails with ClassCastException if the caller supplies any builder other than
            // a ToolbarMenuMapper.Builder.
            ToolbarMenuMapper.Builder menuBuilder = (ToolbarMenuMapper.Builder) builder;

            menuBuilder.setUnderlineVisible(false);
        }
    };

    /**
     * Uses a fixed drawable resource id instead of a configuration lookup, so the back image is
     * the same whatever branding is supplied.
     */
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageBuilder = (ImageViewMapper.Builder) builder;
            imageBuilder.setBackgroundImage(R.drawable.ic_back_button);
        }
    };

    /**
     * Passes null as the background color rather than a color looked up by name; the same call on
     * a ViewGroupMapper.Builder appears in backgroundMapper, and the two differ only in which
     * builder type they cast to.
     */
    public AppFlavorDefault cellMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            LinearLayoutMapper.Builder viewBuilder = (LinearLayoutMapper.Builder) builder;
            viewBuilder.setBackgroundColor(null);
        }
    };

    public AppFlavorDefault backgroundMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ViewGroupMapper.Builder viewBuilder = (ViewGroupMapper.Builder) builder;
            viewBuilder.setBackgroundColor(null);
        }
    };

    /**
     * Like toolbarRightImageMapper, it leaves the builder exactly as received; the number picker's
     * range and look come from horizontalNumberPickerMapper instead.
     */
    public AppFlavorDefault quantityNumberPickerMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

        }
    };

    /**
     * Sets only the background to the "primary" color; titleLabelMapper sets the same background
     * on the label so that the label and its container match.
     */
    public AppFlavorDefault titleMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ViewMapper.Builder viewBuilder = (ViewMapper.Builder) builder;
            viewBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };

    /**
     * Uses the same text settings as fragmentTitleMapper (secondary color, bold font, the 20 sp
     * integer resource, zero kerning, all caps) and also sets the "primary" background; it is the
     * only text default in this file that sets a background.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder viewBuilder = (BSKerningTextViewMapper.Builder) builder ;
            viewBuilder
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };

    /**
     * Identical to titleLabelMapper minus the background call, so whatever background the builder
     * already carries is kept.
     */
    public AppFlavorDefault fragmentTitleMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder viewBuilder = (BSKerningTextViewMapper.Builder) builder ;
            viewBuilder
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };

    /**
     * Sets both a normal and a disabled text color, so the button's text color changes with its
     * enabled state; it sets no kerning or caps, and the builder keeps its own values for those.
     */
    public AppFlavorDefault nextButtonToolbarMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder viewBuilder = (BSKerningTextViewMapper.Builder) builder;
            viewBuilder
                    .setTextColor(mBrandingConfiguration.getColorByName("white"))
                    .setDisabledTextColor(mBrandingConfiguration.getColorByName("disabledText"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp));
        }
    };

    /**
     * Looks up drawables by name through the configuration rather than by resource id; the back
     * and thumb names differ in prefix, and both must resolve in the configuration for the switch
     * to be styled.
     */
    public AppFlavorDefault switchButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            SwitchButtonMapper.Builder viewBuilder = (SwitchButtonMapper.Builder) builder;
            viewBuilder.setBackDrawable(mBrandingConfiguration.getDrawable("calibration_point_switch_back_selector"))
                    .setThumbDrawable(mBrandingConfiguration.getDrawable("my_instrument_switch_thumb_selector"));
        }
    };

    /**
     * Same "primary" background as titleMapper, but cast to ConstraintLayoutMapper.Builder, for
     * cells laid out with a constraint layout.
     */
    public AppFlavorDefault constraintCellMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ConstraintLayoutMapper.Builder viewBuilder = (ConstraintLayoutMapper.Builder) builder;
            viewBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };

    /**
     * Sets only caps, kerning and the disabled text color, so the text color, font and size come
     * from the builder's existing values.
     */
    public AppFlavorDefault cellLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder viewBuilder = (BSKerningTextViewMapper.Builder) builder ;
            // Uses separate statements instead of a chain; the effect is the same because each
            // setter acts on the same builder.
            viewBuilder.setAllCaps(false);
            viewBuilder.setKerning(0.0f);
            viewBuilder.setDisabledTextColor(mBrandingConfiguration.getColorByName("disabledText"));

        }
    };

    /**
     * Identical to storeListUnderlineMapper except for the offset: 25 here and 0 there, so store
     * list underlines sit at zero offset while other purchasing underlines are shifted by 25.
     */
    public AppFlavorDefault underlineMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSUnderlineMapper.Builder viewBuilder = (BSUnderlineMapper.Builder) builder ;
            viewBuilder.setColor(mBrandingConfiguration.getColorByName("tertiary"))
                    .setOffset(25);
        }
    };
    /**
     * Group headers use the regular font at the 22 sp integer resource, while item names below use
     * bold at 12 sp, so headers stand out by size and not by weight.
     */
    public AppFlavorDefault storeListGroupHeaderMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder storeTypeBuilder = (BSKerningTextViewMapper.Builder) builder;
            storeTypeBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_22_sp))
                    .setKerning(0.0f)
                    .setAllCaps(false);
        }
    };
    /**
     * The store item text defaults share the secondary color, zero kerning and no caps; only font
     * (bold or regular) and size resource differ, so name 12 sp bold, price 16 sp bold and
     * description 16 sp regular.
     */
    public AppFlavorDefault storeListItemNameMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder nameBuilder = (BSKerningTextViewMapper.Builder) builder;
            nameBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_12_sp))
                    .setKerning(0.0f)
                    .setAllCaps(false);
        }
    };
    /**
     * Differs from storeListItemNameMapper only in the size resource, 16 sp instead of 12 sp.
     */
    public AppFlavorDefault storeListItemPriceMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder priceBuilder = (BSKerningTextViewMapper.Builder) builder;

            priceBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0.0f)
                    .setAllCaps(false);
        }
    };
    /**
     * Matches storeListItemPriceMapper except for the regular font, so price and description have
     * the same size and differ only in weight.
     */
    public AppFlavorDefault storeListItemDescriptionMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder descriptionBuilder = (BSKerningTextViewMapper.Builder) builder;
            descriptionBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0.0f)
                    .setAllCaps(false);
        }
    };
    public AppFlavorDefault storeListUnderlineMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSUnderlineMapper.Builder underlineBuilder = (BSUnderlineMapper.Builder) builder;
            underlineBuilder.setColor(mBrandingConfiguration.getColorByName("tertiary"))
                    .setOffset(0);
        }
    };

    /**
     * Sets the label text as a fixed literal, so it bypasses getStringResource and stays the same
     * whatever the configuration supplies; setAllCaps(true) affects only how it is shown.
     */
    public AppFlavorDefault quantityLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            // Setter order within the chain does not matter here, because each call sets a
            // separate property on the same builder.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setText("Quantity:")
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };
    /**
     * Label and value defaults come in pairs: this bold 14 sp all-caps label goes with
     * quantityDescriptionMapper, a regular 12 sp value with no caps.
     */
    public AppFlavorDefault quantityDescriptionLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setText("Description:")
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_14_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };
    /**
     * The text is not set here, so the description value comes from whatever text the builder
     * already holds or receives later.
     */
    public AppFlavorDefault quantityDescriptionMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_12_sp))
                    .setKerning(0.0f)
                    .setAllCaps(false);
        }
    };
    /**
     * Same settings as quantityDescriptionLabelMapper except for the literal text.
     */
    public AppFlavorDefault quantitySpecificationsLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setText("Specifications:")
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_14_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };
    /**
     * Same settings as quantityDescriptionMapper; as with that value, no text is set.
     */
    public AppFlavorDefault quantitySpecificationsMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_12_sp))
                    .setKerning(0.0f)
                    .setAllCaps(false);
        }
    };
    /**
     * Unlike the description and specifications labels, the price label uses the regular font at
     * 16 sp, the same as its value in quantityPriceMapper.
     */
    public AppFlavorDefault quantityPriceLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setText("Price:")
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };
    /**
     * The only value default in the quantity group that is all caps; it otherwise matches
     * quantityPriceLabelMapper without the literal text.
     */
    public AppFlavorDefault quantityPriceMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };

    /**
     * Inverts the buy button's colors: background is "secondary" with "primary" text, whereas
     * buyButtonMapper uses a null background with "secondary" text; both share border width 10,
     * height 40 and the "lightGrey" disabled text and border.
     */
    public AppFlavorDefault quantityDoneButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder buttonBuilder = (ButtonMapper.Builder) builder;

            // The width and height are plain integers, with no resource lookup; what units they
            // are in is left to ButtonMapper.Builder.
            buttonBuilder.setBorderWidth(10)
                    .setHeight(40)
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setAllCaps(false)
                    .setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.done))
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setDisabledBackgroundColor(null)
                    .setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setDisabledTextColor(mBrandingConfiguration.getColorByName("lightGrey"))
                    .setDisabledBorderColor(mBrandingConfiguration.getColorByName("lightGrey"));
        }
    };
    /**
     * Does not call setAllCaps, so the caps setting is whatever the builder already has, while
     * quantityDoneButtonMapper explicitly sets it to false.
     */
    public AppFlavorDefault buyButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder buttonBuilder = (ButtonMapper.Builder) builder;

            buttonBuilder.setBorderWidth(10)
                    .setHeight(40)
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setText("Buy")
                    .setBackgroundColor(null)
                    .setDisabledBackgroundColor(null)
                    .setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setDisabledTextColor(mBrandingConfiguration.getColorByName("lightGrey"))
                    .setDisabledBorderColor(mBrandingConfiguration.getColorByName("lightGrey"));
        }
    };

    /**
     * Sets the arrow by a fixed mipmap id, while colors, font, size and text go through the
     * configuration; it sets a border color but no background or border width.
     */
    public AppFlavorDefault setupReorderProfileDoneButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

            // The cast needs a BSCalibrationButtonMapper.Builder; a plain ButtonMapper.Builder, as
            // the other button defaults use, is not accepted here.
            BSCalibrationButtonMapper.Builder calibrationButtonBuilder = (BSCalibrationButtonMapper.Builder) builder;

            calibrationButtonBuilder.setArrowImageId(R.mipmap.calibrationarrow)
                    .setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_22_sp))
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setKerning(0.0f)
                    .setText(mBrandingConfiguration.getStringResource(R.string.fragment_button_setup_reorder_profile_text));
        }
    };

    /**
     * Uses "primary" for its text color, unlike most text here, which uses "secondary", and takes
     * its text from a string resource, not a literal.
     */
    public AppFlavorDefault setupReorderProfileDescriptionMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

            BSKerningTextViewMapper.Builder descriptionBuilder = (BSKerningTextViewMapper.Builder) builder;

            descriptionBuilder.setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_14_sp))
                    .setKerning(0.0f)
                    .setAllCaps(false)
                    .setText(mBrandingConfiguration.getStringResource(R.string.fragment_description_setup_reorder_profile));
        }
    };

    /**
     * Styles an EditTextMapper.Builder, and stateFieldValueMapper applies the same color, font and
     * size to a text view, so the editable fields and the state value look alike.
     */
    public AppFlavorDefault fieldValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

            EditTextMapper.Builder editTextBuilder = (EditTextMapper.Builder) builder;

            editTextBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp));
        }
    };
    
    /**
     * Same three settings as fieldValueMapper, but cast to BSKerningTextViewMapper.Builder;
     * kerning and caps are left as the builder has them.
     */
    public AppFlavorDefault stateFieldValueMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp));
        }
    };
    /**
     * Differs from the value defaults only in using "primary" instead of "secondary" for the text
     * color, so labels and values have different colors.
     */
    public AppFlavorDefault fieldLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp));

        }
    };

    /**
     * Bounds the picker's value with minimum 1 and maximum 99; the picker's own code decides
     * whether these bounds are inclusive.
     */
    public AppFlavorDefault horizontalNumberPickerMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSHorizontalNumberPickerMapper.Builder pickerBuilder = (BSHorizontalNumberPickerMapper.Builder) builder;

            // The border width of 5 is half the 10 used by the button defaults.
            pickerBuilder
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setBorderWidth(5)
                    .setMinValue(1)
                    .setMaxValue(99);
        }
    };


    /**
     * Same font, size, kerning and caps as titleLabelMapper, but with "primary" text color and no
     * background.
     */
    public AppFlavorDefault totalAndTaxMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder ;
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true);
        }
    };
    /**
     * The skip action is styled as kerning text, not as a button builder, and its text is the
     * literal "Skip", with no resource lookup.
     */
    public AppFlavorDefault setupReorderProfileSkipButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder = (BSKerningTextViewMapper.Builder) builder;

            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_22_sp))
                    .setKerning(0.0f)
                    .setAllCaps(true)
                    .setText("Skip");
        }
    };

    /**
     * Returns a constant; it ignores mBrandingConfiguration, so every instance gives the same
     * address.
     */
    public String getUrl() {
        return "http://purchasing.example/store/index/";
    }
}
