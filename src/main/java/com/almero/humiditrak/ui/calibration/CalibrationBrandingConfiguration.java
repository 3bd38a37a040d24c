/*
 * Branding configuration for the calibration screens, built from a JSON node under a parent
 * configuration. The constructor stores the node, the context and the parent, parses the common
 * objects, and then creates CalibrationDefaults with this object. Each mapper getter hands one
 * defaults entry to a fresh builder, so every call returns a new mapper, and callers such as
 * CalibrationActivity.applyBranding get independent instances. Among the mapper getters, only
 * getSeparatorMapper also reads keys from the configuration directly.
 */
package com.almero.humiditrak.ui.calibration;

import android.graphics.drawable.Drawable;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.calibration.CalibrationDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.SwitchButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CalibrationBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    /**
     * Set in the constructor and read by every mapper getter.
     */
    private CalibrationDefaults defaults;

    /**
     * The parameter list matches the constructor that BrandingView.init looks up by reflection, so
     * changing it breaks creation through that path.
     */
    public CalibrationBrandingConfiguration(IBrandingConfiguration parentConfiguration, JSONObject jsonConfiguration, AppContext appContext) {
        mJsonConfiguration = jsonConfiguration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parentConfiguration;

        // parseCommonObjects runs after the JSON node, the context and the parent are assigned.
        // defaults is created after that, so anything CalibrationDefaults reads from this object
        // during construction is already in place.
        parseCommonObjects();
        defaults = new CalibrationDefaults(this);
    }

    @Override
    public JSONObject getStyleNode()
    {
        // Returns null when the node has no "style" key or its value is not a JSON object; the
        // JSONException is logged instead of thrown, so callers must check for null.
        JSONObject styleObject = null;
        try {
            styleObject = getJsonConfiguration().getJSONObject("style");
        } catch (JSONException e) {
            Log.e("Error reading CalibrationBrandingConfiguration value from Json", e);
        }

        return styleObject;
    }

//    Mappers
    public BSKerningTextViewMapper getCalibrationCompleteHeaderMapper(){
        // Each header and label getter reads no JSON key of its own; what the mapper carries comes
        // from the defaults entry passed to setAppFlavorDefaults.
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.calibrationCompleteHeaderMapper).build();
    }

    public BSKerningTextViewMapper getCalibrationErrorHeaderMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.calibrationErrorHeaderMapper).build();
    }

    public BSKerningTextViewMapper getCalibrationManualHeaderMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.calibrationManualHeaderMapper).build();
    }

    public BSKerningTextViewMapper getCalibrationStartHeaderMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.calibrationStartHeaderMapper).build();
    }

    public BSKerningTextViewMapper getCancelCalibrationMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.cancelCalibrationMapper).build();
    }

    public BSKerningTextViewMapper getCustomizeTextMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.customizeTextMapper).build();
    }

    public BSKerningTextViewMapper getHaveKitHeaderMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.haveKitHeaderMapper).build();
    }

    public BSKerningTextViewMapper getHighOffsetLabelMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.highOffsetLabelMapper).build();
    }

    public BSKerningTextViewMapper getInProgressHeaderMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.inProgressHeaderMapper).build();
    }

    public BSKerningTextViewMapper getLastCalibratedDataMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.lastCalibratedDataMapper).build();
    }

    public BSKerningTextViewMapper getLastCalibratedLabelMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.lastCalibratedLabelMapper).build();
    }

    public BSKerningTextViewMapper getLearnMoreMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.learnMoreMapper).build();
    }

    public BSKerningTextViewMapper getLowOffsetLabelMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.lowOffsetLabelMapper).build();
    }

    public BSKerningTextViewMapper getMultipleSensorCalibrationTipMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.multipleSensorCalibrationTipMapper).build();
    }

    public BSKerningTextViewMapper getPointSwitchLabelMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.pointSwitchLabelMapper).build();
    }

    public BSKerningTextViewMapper getStart32HeaderMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.start32HeaderMapper).build();
    }

    public BSKerningTextViewMapper getStart75HeaderMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.start75HeaderMapper).build();
    }

    public BSKerningTextViewMapper getTimeRemainingMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.timeRemainingMapper).build();
    }

    /**
     * CalibrationActivity applies this mapper to its toolbar title text view.
     */
    public BSKerningTextViewMapper getTitleLabelMapper(){
        return BSKerningTextViewMapper.builder().setAppFlavorDefaults(defaults.titleLabelMapper).build();
    }

    public EditTextMapper getOffsetDataMapper(){
        return EditTextMapper.builder().setAppFlavorDefaults(defaults.offsetDataMapper).build();
    }

    public ImageViewMapper getCalibration32KitImageMapper(){
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.calibration32KitImageMapper).build();
    }

    public ImageViewMapper getCalibration75KitImageMapper(){
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.calibration75KitImageMapper).build();
    }

    public ImageViewMapper getCalibrationCompleteImageMapper(){
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.calibrationCompleteImageMapper).build();
    }

    public ImageViewMapper getCalibrationErrorImageMapper(){
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.calibrationErrorImageMapper).build();
    }

    /**
     * CalibrationActivity applies this mapper to its toolbar back image.
     */
    public ImageViewMapper getLeftToolbarImageMapper(){
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarLeftImageMapper).build();
    }

    public ImageViewMapper getRightToolbarImageMapper(){
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.toolbarRightImageMapper).build();
    }

    public ImageViewMapper getStopwatchStaticImageMapper(){
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.stopwatchStaticImageMapper).build();
    }

    public BSUnderlineMapper getSeparatorMapper(){
        // Unlike the other mapper getters, this one reads configuration keys:
        // "separatorHeightScalar" sets the height percentage. For dashing, the last setDashed call
        // passes true when either "separatorDashed" or "dashedSeparator" is true; for example,
        // separatorDashed false and dashedSeparator true give true.
        return BSUnderlineMapper.builder()
                .setDashed(getBoolean("separatorDashed"))
                .setHeightPercentage(getFloat("separatorHeightScalar"))
                .setDashed(getBoolean("separatorDashed") || getBoolean("dashedSeparator"))
                .setAppFlavorDefaults(defaults.underlineMapper)
                .build();
    }

    public SwitchButtonMapper getSwitchButtonMapper(){
        return SwitchButtonMapper.builder().setAppFlavorDefaults(defaults.switchButtonMapper).build();
    }

    public BSCalibrationButtonMapper getCalibrationButtonMapper(){
        return BSCalibrationButtonMapper.builder().setAppFlavorDefaults(defaults.calibrationButtonMapper).build();
    }
    /**
     * The title mapper and the toolbar menu mapper both target menu_include in
     * CalibrationActivity.applyBranding.
     */
    public ViewMapper getTitleMapper(){
        return ViewMapper.builder().setAppFlavorDefaults(defaults.titleMapper).build();
    }
    public ToolbarMenuMapper getToolbarMenuMapper(){
        return ToolbarMenuMapper.builder().setAppFlavorDefaults(defaults.toolbarMenuMapper).build();
    }

    public ViewGroupMapper getViewGroupMapper(){
        // viewGroupContainerMapper casts its builder to ViewGroupMapper.Builder, so this getter is
        // where that pairing must hold.
        return ViewGroupMapper.builder().setAppFlavorDefaults(defaults.viewGroupContainerMapper).build();
    }

    public Drawable getDrawable(String drawableName) {
        // A null or empty name returns null without any lookup; any other name is resolved to a
        // resource id and loaded through the app context.
        if(drawableName != null && !drawableName.isEmpty()) {
            return this.mAppContext.getDrawable(getImageResourceIdByName(drawableName));
        }
        return null;
    }
}
