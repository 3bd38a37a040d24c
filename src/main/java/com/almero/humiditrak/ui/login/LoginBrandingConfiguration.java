/*
 * Builds the login screen's branding from its JSON node, handing out one view mapper per widget
 * for the login UI to apply. The constructor stores the JSON, app context and parent configuration
 * in inherited fields, parses the shared objects, and only then creates LoginDefaults from this
 * object. Each getter starts a fresh mapper builder, fills it from named JSON keys through
 * inherited lookups such as getColor, getFloat and getFontByName, adds the matching per-flavour
 * defaults, and builds a new mapper on every call. getStyleNode exposes the "style" sub-object of
 * the same JSON.
 */
package com.almero.humiditrak.ui.login;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.login.LoginDefaults;
import com.almero.humiditrak.ui.branding.BrandingButtonStyle;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    private BrandingButtonStyle buttonStyle;
    /**
     * Per-flavour default mappers read by most getters; assigned once, as the last step of the
     * constructor.
     */
    private LoginDefaults defaults;

    public LoginBrandingConfiguration(IBrandingConfiguration parent, JSONObject jsonBranding, AppContext appContext) {
        this.mJsonConfiguration = jsonBranding;
        this.mAppContext = appContext;
        this.mBrandingConfigurationParent = parent;

        // Runs before LoginDefaults is constructed, so the configuration handed to LoginDefaults
        // already has its common objects parsed.
        parseCommonObjects();

        defaults = new LoginDefaults(this);
    }

    /**
     * Shared base for the login buttons: login text, forgotPasswordColor as text color, the
     * loginButton layer and the border-width adjustment. It is returned unbuilt so each caller can
     * add its own flavour defaults and, as getLoginButtonMapper does, set fields again before
     * building.
     */
    private ButtonMapper.Builder getCommonLoginButtonMapper(){
        ButtonMapper.Builder builder = ButtonMapper.builder()
                .setText(mAppContext.getResources().getString(R.string.login))
                .setTextColor(getColor("forgotPasswordColor"))
                .setBrandingLayer(getLayerByName("loginButton"));

        adjustBorderWidth(builder);
        return builder;
    }

    /**
     * Active-state variant: keeps the shared base unchanged and only adds the active-button
     * flavour defaults.
     */
    public ButtonMapper getActiveLoginButtonMapper() {
        return getCommonLoginButtonMapper()
                .setAppFlavorDefaults(defaults.activeLoginButtonMapper)
                .build();
    }

    /**
     * Brand image and its height both come from JSON keys; no flavour defaults are applied here.
     */
    public ImageViewMapper getBrandImagemMapper() {
        return ImageViewMapper.builder()
                .setBackgroundImage(getImageResourceId("brandImageName"))
                .setHeight(getFloat("brandImageHeight"))
                .build();
    }

    /**
     * Background image and background color are both taken from this screen's JSON.
     */
    public ViewGroupMapper getContainerMapper() {
        return ViewGroupMapper.builder()
            .setBackgroundImage(getImageResourceId("backgroundImageName"))
            .setBackgroundColor(getColor("backgroundColor"))
            .build();
    }

    public ViewMapper getDividerMapper() {
        return ViewMapper.builder()
                .setAppFlavorDefaults(defaults.dividerMapper)
                .build();
    }

    public EditTextMapper getEmailTextFieldMapper() {
        return EditTextMapper.builder()
                .setTextFont(getFontByName("bold"))
                .setAppFlavorDefaults(defaults.loginEditTextMapper)
                .build();
    }

    /**
     * Color, height and dashing of the field underline come from the separator keys in the JSON,
     * with the fiedUnderline defaults added last.
     */
    public BSUnderlineMapper getFieldUnderlineMapper() {
        return BSUnderlineMapper.builder()
                .setColor(getColor("separatorColor"))
                .setHeight(getFloat("separatorHeight"))
                .setDashed(getBoolean("separatorDashed"))
                .setAppFlavorDefaults(defaults.fiedUnderline)
                .build();
    }

    /**
     * Fixed underlined text from string resources, sized by the 13 sp integer resource, colored by
     * the forgotPasswordColor key.
     */
    public TextViewMapper getForgotPasswordMapper() {
        return TextViewMapper.builder()
                .setText(mAppContext.getResources().getString(R.string.forgot_password_login))
                .setTextColor(getColor("forgotPasswordColor"))
                .setTextFont(getFontByName("bold"))
                .setFontSize(getIntRes(R.integer.text_size_13_sp))
                .setUnderline(true)
                .setAppFlavorDefaults(defaults.forgotPasswordMapper)
                .build();
    }

    public TextViewMapper getLabelMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFontByName("regularLight"))
                .setTextColor(getColorByName("grey86"))
                .setAppFlavorDefaults(defaults.labelMapper)
                .build();
    }

    /**
     * Same base as the active mapper, but the text color is set a second time on the builder
     * (textFieldColor after forgotPasswordColor), and loginButtonsMapper defaults are used.
     */
    public ButtonMapper getLoginButtonMapper() {
        return getCommonLoginButtonMapper()
                .setTextColor(getColorByName("textFieldColor"))
                .setAppFlavorDefaults(defaults.loginButtonsMapper)
                .build();
    }

    public EditTextMapper getPasswordTextFieldMapper() {
        return EditTextMapper.builder()
                .setTextFont(getFontByName("bold"))
                .setAppFlavorDefaults(defaults.loginPasswordTextMapper)
                .build();
    }

    public ImageViewMapper getPoweredByRalrovoMapper() {
        return ImageViewMapper.builder()
                .setBackgroundImage(getImageResourceId("poweredByRalrovoImageName"))
                .build();
    }

    public boolean getShowBrand() {
        return getBoolean("showBrand");
    }

    public BSKerningTextViewMapper getSigInTipTextMapper() {
        return BSKerningTextViewMapper.builder()
                .setAppFlavorDefaults(defaults.signinTipMapper)
                .build();
    }

    /**
     * Builds its own builder instead of the shared base: signup text and layer, with the flavour
     * defaults set before the border-width adjustment rather than after it.
     */
    public ButtonMapper getSignupButtonMapper() {
        ButtonMapper.Builder builder = ButtonMapper.builder()
            .setText(mAppContext.getResources().getString(R.string.sign_up))
            .setTextColor(getColor("forgotPasswordColor"))
            .setBrandingLayer(getLayerByName("signupButton"))
            .setAppFlavorDefaults(defaults.signUpButtonMapper);

        adjustBorderWidth(builder);
        return builder.build();
    }

    public BSKerningTextViewMapper getSignupTipSubtitleMapper() {
        return BSKerningTextViewMapper.builder()
                .setAppFlavorDefaults(defaults.signupTipSubtitleMapper)
                .build();
    }

    public BSKerningTextViewMapper getSignupTipTextMapper() {
        return BSKerningTextViewMapper.builder()
                .setAppFlavorDefaults(defaults.signupTipMapper)
                .build();
    }

    /**
     * Unlike getFieldUnderlineMapper, dashing is fixed to false and no flavour defaults are added,
     * so only the JSON color and height shape it.
     */
    public BSUnderlineMapper getSignupTipUnderlineMapper() {
        return BSUnderlineMapper.builder()
                .setColor(getColor("separatorColor"))
                .setHeight(getFloat("separatorHeight"))
                .setDashed(false)
                .build();
    }

    public TextViewMapper getSloganMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFontByName("bold"))
                .setAppFlavorDefaults(defaults.sloganMapper)
                .build();
    }

    /**
     * Returns the "style" object of this screen's JSON. When that key is missing or is not an
     * object, org.json throws, and the error is logged and null returned, so callers must handle
     * null.
     */
    @Override
    public JSONObject getStyleNode() {
        try {
            return getJsonConfiguration().getJSONObject("style");
        } catch (JSONException jsonException) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", jsonException);
            return null;
        }
    }
}
