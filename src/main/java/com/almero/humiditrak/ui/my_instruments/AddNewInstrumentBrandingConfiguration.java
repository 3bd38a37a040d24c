/*
 * Builds styling mappers for the add-new-instrument screens from a JSON branding node. The
 * constructor stores the JSON, app context and parent configuration, runs the inherited common
 * parsing, and only then builds the app-flavor defaults from this instance. Each getter makes a
 * fresh mapper through its builder. Some getters set explicit fonts or colors looked up by
 * configuration key, and all but one also attach the matching flavor default.
 */
package com.almero.humiditrak.ui.my_instruments;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.AddNewUserDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.WaveViewMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewInstrumentBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {
    /**
     * Set once in the constructor and read by every mapper getter except getMetadataFieldMapper,
     * so a getter called before construction finishes would hit null.
     */
    private AddNewUserDefaults defaults;

    public AddNewInstrumentBrandingConfiguration(IBrandingConfiguration brandingConfigurationParent, JSONObject jsonConfiguration, AppContext appContext) {
        mJsonConfiguration = jsonConfiguration;
        mAppContext = appContext;
        mBrandingConfigurationParent = brandingConfigurationParent;

        parseCommonObjects();

        // Created last, after the fields are assigned and common objects are parsed, so
        // AddNewUserDefaults receives a fully set-up instance.
        defaults = new AddNewUserDefaults(this);

    }
    public BSCalibrationButtonMapper getButtonMapper() {
        // Nothing is cached: every call builds a new mapper.
        return BSCalibrationButtonMapper.builder().setAppFlavorDefaults(defaults.buttonMapper).build();
    }

    public ButtonMapper getCancelButtonMapper() {
        // One key, errorViewCancelButtonTitleColor, drives both the border color and the text
        // color, so the button outline always matches its label.
        return ButtonMapper.builder().setBorderColor(getColor("errorViewCancelButtonTitleColor")).setTextColor(getColor("errorViewCancelButtonTitleColor")).setAppFlavorDefaults(defaults.cancelButtonMapper).build();
    }

    public TextViewMapper getConnectCaseIntroTextMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.connectCaseIntroTextMapper).build();
    }

    public ButtonMapper getConnectCaseLearnMoreButtonMapper() {
        return ButtonMapper.builder().setAppFlavorDefaults(defaults.connectCaseLearnMoreButtonMapper).build();
    }

    public ButtonMapper getConnectCaseLetsGoButtonMapper() {
        return ButtonMapper.builder().setAppFlavorDefaults(defaults.connectCaseLetsGoButtonMapper).build();
    }

    public TextViewMapper getConnectStatusTextMapper() {
        // Same font, color and defaults as getFailTextMapper, except that auto-sizing is turned
        // off here.
        return TextViewMapper.builder().setTextFont(getFont("hintLabelFont")).setTextColor(getColor("hintLabelColor")).setAppFlavorDefaults(defaults.textViewMapper).setApplyAutoSize(false).build();
    }

    public BSCalibrationButtonMapper getCustomizeButtonMapper() {
        return BSCalibrationButtonMapper.builder().setAppFlavorDefaults(defaults.customizeButtonMapper).build();
    }

    public ButtonMapper getCustomizeFancyButtonStyleMapper() {
        return ButtonMapper.builder().setAppFlavorDefaults(defaults.customizeFancyButtonStyleMapper).build();
    }

    public TextViewMapper getDoItLaterButtonMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.doItLaterButtonMapper).build();
    }

    public TextViewMapper getFailErrorTextMapper() {
        // Same hint font and color as the plain fail text, but it takes the textErrorViewMapper
        // flavor defaults instead of textViewMapper.
        return TextViewMapper.builder().setTextFont(getFont("hintLabelFont")).setTextColor(getColor("hintLabelColor")).setAppFlavorDefaults(defaults.textErrorViewMapper).build();
    }

    public TextViewMapper getFailTextMapper() {
        return TextViewMapper.builder().setTextFont(getFont("hintLabelFont")).setTextColor(getColor("hintLabelColor")).setAppFlavorDefaults(defaults.textViewMapper).build();
    }

    public TextViewMapper getIsBlinkingTextMapper() {
        // Its color comes from the named "primary" color rather than the hintLabelColor key,
        // unlike the other hint-styled text mappers.
        return TextViewMapper.builder().setTextFont(getFont("hintLabelFont")).setTextColor(getColorByName("primary")).setAppFlavorDefaults(defaults.textViewMapper).build();
    }

    public TextViewMapper getLinkPage1SubTextMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.linkPage1SubTextMapper).build();
    }

    public TextViewMapper getLinkPage1TitleTextMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.linkPage1TitleTextMapper).build();
    }

    public TextViewMapper getLinkSensorTipsSubTextMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.linkSensorTipsSubTextMapper).build();
    }

    public TextViewMapper getMetadataFieldLabelMapper() {
        // Builds the same mapper as getMetadataFieldValueMapper, so labels and values look alike.
        return TextViewMapper.builder().setTextFont(getFont("hintLabelFont")).setTextColor(getColor("hintLabelColor")).setAppFlavorDefaults(defaults.textViewMapper).build();
    }

    public LinearLayoutMapper getMetadataFieldMapper() {
        // This is the only mapper here with no flavor defaults. It sets just the background color,
        // taken from the backgroundColor key.
        return LinearLayoutMapper.builder().setBackgroundColor(getColor("backgroundColor")).build();
    }

    public TextViewMapper getMetadataFieldValueMapper() {
        return TextViewMapper.builder().setTextFont(getFont("hintLabelFont")).setTextColor(getColor("hintLabelColor")).setAppFlavorDefaults(defaults.textViewMapper).build();
    }

    public ButtonMapper getRetryButtonMapper() {
        // Mirrors the cancel button: errorViewRetryButtonTitleColor supplies both the border color
        // and the text color.
        return ButtonMapper.builder().setBorderColor(getColor("errorViewRetryButtonTitleColor")).setTextColor(getColor("errorViewRetryButtonTitleColor")).setAppFlavorDefaults(defaults.retryButtonMapper).build();
    }

    @Override
    public JSONObject getStyleNode(){
        JSONObject json = null;
        try {
            // Throws JSONException if "style" is absent or is not a JSON object.
            json = getJsonConfiguration().getJSONObject("style");
        } catch (JSONException e) {
            // The exception is logged and not rethrown, so the method returns null in that case
            // and callers must handle null.
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }
        return json;
    }

    public WaveViewMapper getWaveViewMapper() {
        // Here only the flavor defaults are applied; no configuration key is read.
        return WaveViewMapper.builder().setAppFlavorDefaults(defaults.waveViewMapper).build();
    }


}
