/*
 * Supplies the sign-up screen's flavor defaults as public AppFlavorDefault fields; each override
 * adjusts the mapper builder it is handed, using SignUpBrandingConfiguration to turn names into
 * colors, fonts, strings, images, floats and branding layers. Several overrides are empty and
 * leave their builder as is, and applyToTermsAndPolicy does nothing. The overrides read
 * mBrandingConfiguration only when called, so calls must come after construction. Some fields use
 * the raw AppFlavorDefault type and others full type arguments, which decides whether callers see
 * the mapper and builder types.
 */
package com.almero.humiditrak.app.ui.signup;

import android.content.Context;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;
import com.almero.humiditrak.ui.signup.SignUpBrandingConfiguration;

public class SignUpDefaults {

    /**
     * Assigned in the constructor; it is still null while the fields below are initialized, which
     * works only because each override defers its lookups to call time.
     */
    SignUpBrandingConfiguration mBrandingConfiguration;

    public SignUpDefaults(SignUpBrandingConfiguration brandingConfiguration) {
        mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * Takes a context and the terms view but touches neither, so the view stays exactly as it was.
     */
    public void applyToTermsAndPolicy(Context context, TextView termsAndPolicy) {
    }

    public AppFlavorDefault textFieldMapper = new AppFlavorDefault<EditTextMapper, EditTextMapper.Builder>() {
        @Override
        public void override(EditTextMapper.Builder builder) {
            // Passes null rather than a color, so this flavor supplies no background color value
            // for text fields.
            builder.setBackgroundColor(null);
        }
    };

    public AppFlavorDefault containerMapper = new AppFlavorDefault<ViewGroupMapper, ViewGroupMapper.Builder>() {
        @Override
        public void override(ViewGroupMapper.Builder builder) {
        }
    };

    /**
     * Hides the field underline; toolbarUnderlineDefaults below is a separate hook and leaves the
     * toolbar underline unchanged.
     */
    public AppFlavorDefault underlineMapper = new AppFlavorDefault<BSUnderlineMapper, BSUnderlineMapper.Builder>() {
        @Override
        public void override(BSUnderlineMapper.Builder builder) {
            builder.setVisible(false);
        }
    };

    public AppFlavorDefault editTextMapper = new AppFlavorDefault<EditTextMapper
            , EditTextMapper.Builder>() {
        @Override
        public void override(EditTextMapper.Builder builder) {
        }
    };

    public AppFlavorDefault checkboxContainerMapper = new AppFlavorDefault<LinearLayoutMapper, LinearLayoutMapper.Builder>() {
        @Override
        public void override(LinearLayoutMapper.Builder builder) {
        }
    };

    /**
     * Hides the left toolbar label; the left toolbar image is handled separately by
     * toolbarLeftImageMapper.
     */
    public AppFlavorDefault toolbarLeftLableMapper = new AppFlavorDefault<TextViewMapper
            , TextViewMapper.Builder>() {
        @Override
        public void override(TextViewMapper.Builder builder) {
            builder.setVisible(false);
        }
    };

    public AppFlavorDefault toolbarTitleMapper = new AppFlavorDefault<TextViewMapper
            , TextViewMapper.Builder>() {
        @Override
        public void override(TextViewMapper.Builder builder) {
        }
    };

    public AppFlavorDefault toolbarUnderlineDefaults = new AppFlavorDefault<BSUnderlineMapper, BSUnderlineMapper.Builder>() {
        @Override
        public void override(BSUnderlineMapper.Builder builder) {
        }
    };

    /**
     * Raw AppFlavorDefault, so override receives the BaseBuilder base type; the empty body changes
     * nothing.
     */
    public AppFlavorDefault switchButtonDefaults = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
        }
    };

    /**
     * Same raw form as switchButtonDefaults and likewise without effect.
     */
    public AppFlavorDefault countrySelectedDefaults = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
        }
    };

    public AppFlavorDefault countryPickerHeaderMapper = new AppFlavorDefault<TextViewMapper
            , TextViewMapper.Builder>() {
        @Override
        public void override(TextViewMapper.Builder builder) {
        }
    };

    public AppFlavorDefault<ImageViewMapper, ImageViewMapper.Builder> toolbarLeftImageMapper = new AppFlavorDefault<ImageViewMapper , ImageViewMapper.Builder>() {
        @Override
        public void override(ImageViewMapper.Builder builder) {
            // The image id is read from the configuration key leftBarButtonImage rather than a
            // fixed drawable, so each configuration can supply its own.
            builder
                    .setBackgroundImage(mBrandingConfiguration.getImageResourceId("leftBarButtonImage"));
        }
    };

    public AppFlavorDefault<TextViewMapper,TextViewMapper.Builder> requiredLabelMapper = new AppFlavorDefault<TextViewMapper, TextViewMapper.Builder>() {
        @Override
        public void override(TextViewMapper.Builder builder) {
            // Unlike textViewMapper and switchLabelMapper, which set the required color, this sets
            // the label's own text color to burgundy.
            builder.setTextColor(mBrandingConfiguration.getColorByName("burgundy"));
            builder.setAllCaps(true);
        }
    };
    public AppFlavorDefault<TextViewMapper,TextViewMapper.Builder> textViewMapper = new AppFlavorDefault<TextViewMapper, TextViewMapper.Builder>() {
        @Override
        public void override(TextViewMapper.Builder builder) {
            // Burgundy goes to the required color, not the text color, and text is forced to upper
            // case; switchLabelMapper repeats these same two settings.
            builder.setRequiredColor(mBrandingConfiguration.getColorByName("burgundy"));
            builder.setAllCaps(true);
        }
    };
    public AppFlavorDefault<TextViewMapper,TextViewMapper.Builder> switchLabelMapper = new AppFlavorDefault<TextViewMapper, TextViewMapper.Builder>() {
        @Override
        public void override(TextViewMapper.Builder builder) {
            builder.setRequiredColor(mBrandingConfiguration.getColorByName("burgundy"));
            builder.setAllCaps(true);
        }
    };

    public AppFlavorDefault<TextViewMapper,TextViewMapper.Builder> passwordRulesMapper = new AppFlavorDefault<TextViewMapper, TextViewMapper.Builder>() {
        @Override
        public void override(TextViewMapper.Builder builder) {
            // Text comes from the signup_password_rules string resource in labelFont at the 12 sp
            // size; all caps is turned off, unlike the upper-cased labels above.
            builder
                    .setText(mBrandingConfiguration.getStringResource(R.string.signup_password_rules))
                    .setTextFont(mBrandingConfiguration.getFontByName("labelFont"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_12_sp))
                    .setAllCaps(false);
        }
    };
    public AppFlavorDefault<ButtonMapper,ButtonMapper.Builder> signUpDoneButtonMapper = new AppFlavorDefault<ButtonMapper, ButtonMapper.Builder>() {
        @Override
        public void override(ButtonMapper.Builder builder) {
            builder
                    .setBrandingLayer(mBrandingConfiguration.getLayerByName("signupDoneButton"));
        }
    };
    public AppFlavorDefault<ButtonMapper,ButtonMapper.Builder> termsOfServiceButtonMapper = new AppFlavorDefault<ButtonMapper, ButtonMapper.Builder>() {
        @Override
        public void override(ButtonMapper.Builder builder) {
            builder.setBrandingLayer(mBrandingConfiguration.getLayerByName("termsOfUseButton"));
            // On top of the termsOfUseButton layer, the button shows the checked mark when pressed
            // and the unchecked mark otherwise.
            builder.setBackgroundImagePressed(R.mipmap.safeandsoundcheckedmark);
            builder.setBackgroundImageNotPressed(R.mipmap.safeandsounduncheckedmark);
        }
    };

    public AppFlavorDefault<ImageViewMapper,ImageViewMapper.Builder> signUpImageMapper = new AppFlavorDefault<ImageViewMapper, ImageViewMapper.Builder>() {
        @Override
        public void override(ImageViewMapper.Builder builder) {
            // Forces the header image visible and not vertically centered, with its height and
            // image both read from configuration keys.
            builder.setVisible(true);
            builder.setCenteredVertically(false);
            builder.setHeight(mBrandingConfiguration.getFloat("headerImageHeight"));
            builder.setBackgroundImage(mBrandingConfiguration.getImageResourceId("headerImageName"));
        }
    };
    public AppFlavorDefault<BSKerningTextViewMapper,BSKerningTextViewMapper.Builder> signUpHeaderTextMapper = new AppFlavorDefault<BSKerningTextViewMapper, BSKerningTextViewMapper.Builder>() {
        @Override
        public void override(BSKerningTextViewMapper.Builder builder) {
            // Text and color each take two lookups: getString reads a name stored under headerText
            // or headerTextColor, and that name is then resolved by getStringByName or
            // getColorByName. The font instead uses getFont on headerFont directly, not
            // getFontByName.
            builder
                    .setText(mBrandingConfiguration.getStringByName(mBrandingConfiguration.getString("headerText")))
                    .setTextFont(mBrandingConfiguration.getFont("headerFont"))
                    .setTextColor(mBrandingConfiguration.getColorByName(mBrandingConfiguration.getString("headerTextColor")));
        }
    };

}
