/*
 * Builds the sign-up screen's view mappers from a JSON branding configuration. Values read from
 * that JSON are paired with the matching mapper from a SignUpDefaults instance made for this
 * configuration. Each getter builds and returns a new mapper on every call, and nothing is cached
 * here. The constructor fills the inherited JSON, context and parent fields before it creates the
 * defaults and calls parseCommonObjects, so both run with those fields already set.
 */
package com.almero.humiditrak.ui.signup;

import android.content.Context;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.signup.SignUpDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {
  /**
   * Created once per configuration with this object, it supplies the flavor default mapper passed
   * to most builders below.
   */
  private SignUpDefaults defaults;

  public SignUpBrandingConfiguration(
      IBrandingConfiguration parentConfiguration,
      JSONObject configuration,
      AppContext context
  ) {
    this.mJsonConfiguration = configuration;
    this.mAppContext = context;
    this.mBrandingConfigurationParent = parentConfiguration;

    this.defaults = new SignUpDefaults(this);
    parseCommonObjects();
  }

  /**
   * Delegates to the defaults and adds no JSON values of its own.
   */
  public void applyToTermsAndPolicy(Context context,
      TextView termsAndPrivacy) {
    defaults.applyToTermsAndPolicy(context, termsAndPrivacy);
  }

  public BSUnderlineMapper getBSUnderlineMapper() {
    // Dash style, height and color come from the separator keys of the JSON, and the flavor
    // underline defaults are attached alongside them.
    return BSUnderlineMapper.builder()
        .setDashed(getBoolean("separatorDashed"))
        .setHeight(getFloat("separatorHeight"))
        .setColor(getColor("separatorColor"))
        .setAppFlavorDefaults(defaults.underlineMapper)
        .build();
  }

  public LinearLayoutMapper getCheckboxContainerMapper() {
    return LinearLayoutMapper.builder()
        .setAppFlavorDefaults(defaults.checkboxContainerMapper)
        .build();
  }

  public LinearLayoutMapper getContainerMapper() {
    // The background image is looked up from the image name stored under backgroundImageName, next
    // to a backgroundColor value.
    return LinearLayoutMapper.builder()
        .setBackgroundImage(getImageResourceId("backgroundImageName"))
        .setBackgroundColor(getColor("backgroundColor"))
        .setAppFlavorDefaults(defaults.containerMapper)
        .build();
  }

  public ViewGroupMapper getCountryPickerHeaderMapper() {
    return ViewGroupMapper.builder()
        .setAppFlavorDefaults(defaults.countryPickerHeaderMapper)
        .build();
  }

  public TextViewMapper getCountrySelectedButtonMapper() {
    return TextViewMapper.builder()
        .setAppFlavorDefaults(defaults.countrySelectedDefaults)
        .build();
  }

  public ButtonMapper getDoneButtonMapper() {
    // The builder is held in a local so adjustBorderWidth can change it before build. The text
    // comes from the sign_up_action string resource and the layer from the signupDoneButton entry.
    ButtonMapper.Builder builder = ButtonMapper.builder()
        .setText(mAppContext.getResources().getString(R.string.sign_up_action))
        .setBrandingLayer(getLayerByName("signupDoneButton"))
        .setAppFlavorDefaults(defaults.signUpDoneButtonMapper);
    adjustBorderWidth(builder);

    return builder.build();
  }

  public TextViewMapper getLabelFieldMapper() {
    // The background color is set to null explicitly rather than read from the JSON.
    return TextViewMapper.builder()
        .setTextColor(getColor("labelColor"))
        .setTextFont(getFont("labelFont"))
        .setBackgroundColor(null)
        .setAppFlavorDefaults(defaults.textViewMapper)
        .build();
  }

  public TextViewMapper getLeftButtonMapper() {
    TextViewMapper.Builder builder = TextViewMapper.builder();
    builder.setTextFont(getFont("textfieldFont"));
    // Two-step lookup: the JSON string under termsOfUseLabelTextColor is a color name, which
    // getColorByName then resolves. The terms label mapper below uses the same key, so both get
    // one color.
    builder.setTextColor(getColorByName(getString("termsOfUseLabelTextColor")));
    builder.setText(getStringResource(R.string.cancel));
    builder.setAllCaps(true);
    builder.setAppFlavorDefaults(defaults.toolbarLeftLableMapper);
    return builder.build();
  }

  public ImageViewMapper getLeftToolbarImageMapper() {
    return ImageViewMapper.builder()
        .setBackgroundImage(R.drawable.selector_back_button)
        .setAppFlavorDefaults(defaults.toolbarLeftImageMapper)
        .build();
  }

  public TextViewMapper getPasswordRulesMapper() {
    return TextViewMapper.builder()
        .setAppFlavorDefaults(defaults.passwordRulesMapper)
        .build();
  }

  public TextViewMapper getRequiredLabelMapper() {
    // The color is the fixed name burgundy rather than a JSON key, while the font still comes from
    // labelFont.
    return TextViewMapper.builder()
        .setText(getStringResource(R.string.required_fields))
        .setTextColor(getColorByName("burgundy"))
        .setTextFont(getFont("labelFont"))
        .setBackgroundColor(null)
        .setAppFlavorDefaults(defaults.requiredLabelMapper)
        .build();
  }

  public BSKerningTextViewMapper getSignUpHeaderTextMapper() {
    return BSKerningTextViewMapper.builder()
        .setAppFlavorDefaults(defaults.signUpHeaderTextMapper)
        .build();
  }

  public ImageViewMapper getSignUpImageMapper() {
    return ImageViewMapper.builder()
        .setCenteredVertically(false)
        .setAppFlavorDefaults(defaults.signUpImageMapper)
        .build();
  }

  @Override
  public JSONObject getStyleNode() {
    try {
      return getJsonConfiguration().getJSONObject("style");
    } catch (JSONException e) {
      Log.e("Error reading SignupBrandingConfiguration value from Json", e);
    }
    return null;
  }

  public SwitchButtonMapper getSwitchButtonMapper() {
    return SwitchButtonMapper.builder()
        .setAppFlavorDefaults(defaults.switchButtonDefaults)
        .build();
  }

  public TextViewMapper getSwitchLabelMapper() {
    // Uses the same JSON keys as getLabelFieldMapper; only the flavor defaults differ.
    return TextViewMapper.builder()
        .setTextColor(getColor("labelColor"))
        .setTextFont(getFont("labelFont"))
        .setBackgroundColor(null)
        .setAppFlavorDefaults(defaults.switchLabelMapper)
        .build();
  }

  public ButtonMapper getTermsOfServiceButtonMapper() {
    return ButtonMapper.builder()
        .setBrandingLayer(getLayerByName("termsOfUseButton"))
        .setAppFlavorDefaults(defaults.termsOfServiceButtonMapper)
        .build();
  }

  public TextViewMapper getTermsOfServiceLabelMapper() {
    // No flavor defaults are attached here, unlike the terms button mapper above.
    return TextViewMapper.builder()
        .setTextFont(getFont("termsOfUseLabelTextFont"))
        .setTextColor(getColorByName(getString("termsOfUseLabelTextColor")))
        .build();
  }

  public Boolean getTermsOfServiceLinkUnderlined() {
    return getBoolean("isTosUnderlined");
  }

  public EditTextMapper getTextFieldMapper() {
    // The font size comes from the text_size_16_sp integer resource rather than from the JSON.
    return EditTextMapper.builder()
        .setTextColor(getColor("textfieldColor"))
        .setBrandingLayer(getLayerByName("signupValueFields"))
        .setTextFont(getFont("textfieldFont"))
        .setFontSize(getIntRes(R.integer.text_size_16_sp))
        .setAppFlavorDefaults(defaults.textFieldMapper)
        .build();
  }

  public ViewGroupMapper getToolbarMapper() {
    // Only the primary color is set, and no flavor defaults are attached.
    return ViewGroupMapper.builder().setBackgroundColor(getColorByName("primary")).build();
  }

  public TextViewMapper getToolbarTitleMapper() {
    TextViewMapper.Builder builder = TextViewMapper.builder();
    builder.setAppFlavorDefaults(defaults.toolbarTitleMapper);
    return builder.build();
  }

  public BSUnderlineMapper getToolbarUnderlineMapper() {
    BSUnderlineMapper.Builder builder = BSUnderlineMapper.builder();
    builder.setAppFlavorDefaults(defaults.toolbarUnderlineDefaults);
    return builder.build();
  }

  public EditTextMapper getZipcodeTextFieldMapper() {
    // Matches getTextFieldMapper and shares its text field defaults, but adds a hint color from
    // textfieldHintColor and the fixed hint text 01234.
    return EditTextMapper.builder()
        .setTextColor(getColor("textfieldColor"))
        .setHintTextColor(getColor("textfieldHintColor"))
        .setTextFont(getFont("textfieldFont"))
        .setHintText("01234")
        .setBrandingLayer(getLayerByName("signupValueFields"))
        .setFontSize(getIntRes(R.integer.text_size_16_sp))
        .setAppFlavorDefaults(defaults.textFieldMapper)
        .build();
  }
}
