/*
 * Builds the branding defaults for the login screen. Each AppFlavorDefault field is a callback
 * that casts a generic BaseBuilder to one mapper builder and configures it, and several leave the
 * builder untouched. The two text field mappers measure the default display through the app
 * context's WindowManager and size the icon padding as a fraction of the screen height. They also
 * load left icons by resource name and set text and hint colors from the
 * LoginBrandingConfiguration stored by the constructor. The sign-up button reuses the login button
 * mapper object.
 */
package com.almero.humiditrak.app.ui.login;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.login.LoginBrandingConfiguration;

public class LoginDefaults {
    /**
     * Only casts, so a builder of another type throws ClassCastException; the underline otherwise
     * keeps the builder's settings.
     */
    public AppFlavorDefault fiedUnderline = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            BSUnderlineMapper.Builder underlineBuilder = ((BSUnderlineMapper.Builder) builder);
        }
    };

    /**
     * Only casts to BSKerningTextViewMapper.Builder and sets nothing.
     */
    public AppFlavorDefault signupTipSubtitleMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textViewBuilder = ((BSKerningTextViewMapper.Builder) builder);
        }
    };

    public AppFlavorDefault sloganMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };

    /**
     * Writes the border width straight onto the branding layer and turns off all-caps.
     * signUpButtonMapper holds this same object.
     */
    public AppFlavorDefault loginButtonsMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder buttonBuilder = (ButtonMapper.Builder) builder;
            buttonBuilder.getBrandingLayer().borderWidth = 6;
            buttonBuilder.setAllCaps(false);
        }
    };
    /**
     * Makes no change, so the active login button keeps the builder's values; the label, divider,
     * slogan and forgot-password mappers below behave the same way.
     */
    public AppFlavorDefault activeLoginButtonMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };
    /**
     * Copies the reference when the object is built. Both fields name one object, and reassigning
     * loginButtonsMapper later does not change this field.
     */
    public AppFlavorDefault signUpButtonMapper = loginButtonsMapper;

    public AppFlavorDefault labelMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };
    public AppFlavorDefault dividerMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };

    public AppFlavorDefault loginEditTextMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            // The metrics object is filled in place by getMetrics below; it is used only for
            // heightPixels.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mBrandingConfiguration.getAppContext()
                    .getSystemService(Context.WINDOW_SERVICE);

            wm.getDefaultDisplay().getMetrics(metrics);
            EditTextMapper.Builder editTextBuilder = (EditTextMapper.Builder) builder;
            // The padding is the screen height times the "iconToTextfieldSpace" fraction, cast to
            // int and so truncated. For example, a height of 1920 pixels with a factor of 0.01
            // gives 19.2, which becomes 19.
            editTextBuilder.setCompoundDrawablePadding((int) (metrics.heightPixels * mBrandingConfiguration.getFloat("iconToTextfieldSpace")));
            // The icon id is found by the configuration name "emailIconImageName" and then loaded
            // through the app context; Context.getDrawable throws Resources.NotFoundException if
            // that id names no resource.
            editTextBuilder.setLeftIcon(mBrandingConfiguration.getAppContext().
                    getDrawable(mBrandingConfiguration.getImageResourceId("emailIconImageName")));
            editTextBuilder.setTextColor(mBrandingConfiguration.getColor("textFieldColor"));
            editTextBuilder.setHintTextColor(mBrandingConfiguration.getColor("textFieldPlaceholderColor"));
            editTextBuilder.setBackgroundColor(null);
        }
    };
    /**
     * The sign-up and sign-in tip mappers apply identical settings. The font size 16.0F is a
     * literal here, not an integer resource as on other screens.
     */
    public AppFlavorDefault signupTipMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((BSKerningTextViewMapper.Builder) builder)
                    .setTextColor(mBrandingConfiguration.getColorByName("white"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setAllCaps(false)
                    .setFontSize(16.0F)
                    .setKerning(0.0F);
        }
    };

    public AppFlavorDefault signinTipMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            ((BSKerningTextViewMapper.Builder) builder)
                    .setTextColor(mBrandingConfiguration.getColorByName("white"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setAllCaps(false)
                    .setFontSize(16.0F)
                    .setKerning(0.0F);
        }
    };

    /**
     * Same steps as loginEditTextMapper, differing only in the icon name "passwordIconImageName",
     * so a change to the padding or color logic must be made in both.
     */
    public AppFlavorDefault loginPasswordTextMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mBrandingConfiguration.getAppContext()
                    .getSystemService(Context.WINDOW_SERVICE);

            wm.getDefaultDisplay().getMetrics(metrics);
            EditTextMapper.Builder editTextBuilder = (EditTextMapper.Builder) builder;
            editTextBuilder.setCompoundDrawablePadding((int) (metrics.heightPixels * mBrandingConfiguration.getFloat("iconToTextfieldSpace")));
            editTextBuilder.setLeftIcon(mBrandingConfiguration.getAppContext().
                    getDrawable(mBrandingConfiguration.getImageResourceId("passwordIconImageName")));
            editTextBuilder.setTextColor(mBrandingConfiguration.getColor("textFieldColor"));
            editTextBuilder.setHintTextColor(mBrandingConfiguration.getColor("textFieldPlaceholderColor"));
            editTextBuilder.setBackgroundColor(null);
        }
    };
    public AppFlavorDefault forgotPasswordMapper = new AppFlavorDefault() {
        public void override(BaseBuilder builder) {
        }
    };

    /**
     * Provides the app context, colors, fonts, floats and image ids used by the overrides. The
     * overrides read it when they run, after the constructor has set it.
     */
    LoginBrandingConfiguration mBrandingConfiguration;

    /**
     * Construct a new branding defaults provider definition for LoginActivity
     *
     * @param brandingConfiguration login activity branding configuration for a given app context
     */
    public LoginDefaults(LoginBrandingConfiguration brandingConfiguration) {
        this.mBrandingConfiguration = brandingConfiguration;
    }

}
