/*
 * Supplies the history screen's styling. Each getter builds a fresh mapper from values looked up
 * in this screen's JSON branding node, such as colors, fonts, integers, flags and image names, and
 * callers such as HistoryActivity.applyBranding apply those mappers to views. The constructor
 * fills the inherited fields and parses the common objects before creating HistoryDefaults, which
 * receives this instance. Several mappers also take parts of those defaults, and chart label, data
 * set and date range formatting is delegated to them. Label formats come from HistoryDefaults
 * constants, not from JSON.
 */
package com.almero.humiditrak.ui.history;

import android.content.Context;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.history.HistoryDefaults;
import com.almero.humiditrak.ui.branding.BrandingButton;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingView;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImpactListMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.custom.linechart.Entry;
import com.almero.humiditrak.ui.custom.linechart.LineDataSet;
import com.almero.humiditrak.ui.custom.linechart.XLabel;
import com.almero.humiditrak.ui.history.mappers.HistoryChartViewMapper;
import com.almero.humiditrak.ui.history.mappers.HistoryDataTypeSelectorViewMapper;
import com.almero.humiditrak.ui.history.mappers.HistoryDateRangeSelectorViewMapper;
import com.almero.humiditrak.ui.history.mappers.HistoryInfoTextViewMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {
    /**
     * Flavor-specific defaults, created once in the constructor and read by the chart, date range
     * and calibration button mappers and by the formatting delegates.
     */
    private HistoryDefaults defaults;
    /**
     * Built by the parent configuration from this screen's JSON node.
     */
    BrandingView calibrationSubView;
    /**
     * Wraps the "settingsButton" child node of this screen's JSON.
     */
    BrandingButton settingsButton;

    /**
     * The order matters. The inherited fields are assigned before parseCommonObjects, and
     * HistoryDefaults is constructed after that, receiving this already populated configuration.
     * The parent must be a BrandingConfiguration, or the cast below throws ClassCastException.
     */
    public HistoryBrandingConfiguration(IBrandingConfiguration branddingConfigurationParent, JSONObject jsonConfiguration, AppContext appContext) {
        mJsonConfiguration = jsonConfiguration;
        mAppContext = appContext;
        mBrandingConfigurationParent = branddingConfigurationParent;
        parseCommonObjects();
        defaults = new HistoryDefaults(this);
        calibrationSubView = ((BrandingConfiguration) mBrandingConfigurationParent).getSubViewFragment(jsonConfiguration);
        settingsButton = new BrandingButton(this, getJsonObjectByName(jsonConfiguration,"settingsButton"));
    }

    @Override
    public JSONObject getStyleNode() {
        // Returns the "style" child object. A missing or non-object value raises JSONException,
        // which is logged and turned into a null result, so callers must handle null.
        try {
            return getJsonConfiguration().getJSONObject("style");
        } catch (JSONException exc) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", exc);
        }
        return null;
    }

    /**
     * true selects the "taylorRed" color and false selects "taylorGreen"; used to color top values
     * by alert state.
     */
    private BrandingColor getAlertOrNotColor(boolean isAlert) {
        return getColorByName(isAlert ? "taylorRed" : "taylorGreen");
    }

    /**
     * Returns an unbuilt builder with the shared font and size, so the two top value mappers
     * differ only in text color. Each call starts a fresh builder, so a color set by one caller
     * does not affect another.
     */
    private TextViewMapper.Builder getCommonTopValueMapper() {
        return TextViewMapper.builder().setTextFont(getFontByName("oswaldLight"))
            .setFontSize(getIntRes(R.integer.text_size_17_sp));
    }

    /**
     * The background comes from the "primary" color; HistoryActivity applies it to the included
     * menu view.
     */
    public ViewMapper getTitleMapper() {
        return ViewMapper.builder().setBackgroundColor(getColorByName("primary")).build();
    }

    /**
     * Applied to the toolbar title label: text color from the "titleTextColor" key and the "bold"
     * font.
     */
    public TextViewMapper getTitleLabelMapper() {
        return TextViewMapper.builder().setTextColor(getColor("titleTextColor"))
                                       .setTextFont(getFontByName("bold"))
                                       .build();
    }

    public TextViewMapper getTopValueNameMapper() {
        return getCommonTopValueMapper().setTextColor(getColorByName("grey8E")).build();
    }

    /**
     * For example, isAlert true yields the 17 sp oswaldLight style in "taylorRed", and false
     * yields the same style in "taylorGreen".
     */
    public TextViewMapper getTopValueMapper(boolean isAlert) {
        return getCommonTopValueMapper().setTextColor(getAlertOrNotColor(isAlert)).build();
    }

    /**
     * Every setting comes from the flavor defaults; nothing is read from JSON here.
     */
    public BSCalibrationButtonMapper getCalibrateSensorButtonMapper() {
        return BSCalibrationButtonMapper.builder().setAppFlavorDefaults(defaults.calibrationButtonMapper).build();
    }

    public LinearLayoutMapper getContainerMapper() {
        return LinearLayoutMapper.builder().setBackgroundColor(getColorByName("background")).build();
    }

    /**
     * Visibility follows the "isImpactPlaceholderEnabled" flag, so the placeholder can be switched
     * off per configuration.
     */
    public LinearLayoutMapper getNoImpactContainerMapper() {
        return LinearLayoutMapper.builder()
                .setVisible(getBoolean("isImpactPlaceholderEnabled"))
                .setBackgroundColor(getColor("impactPlaceholderBackgroundColor"))
                .build();
    }

    public HistoryDataTypeSelectorViewMapper getDataTypeSelectorViewMapper() {
        return HistoryDataTypeSelectorViewMapper.builder()
                .setSeparatorDashed(getBoolean("separatorDashed"))
                .build();
    }

    /**
     * Reads each segmented control setting from its own JSON key, with separate normal title
     * colors for humidity and temperature, and attaches the flavor's dateRangeSelector defaults.
     */
    public HistoryDateRangeSelectorViewMapper getDateRangeSelectorViewMapper() {
        return HistoryDateRangeSelectorViewMapper.builder()
                .setSegmentedControlBackgroundColor(getColor("segmentedControlBackgroundColor"))
                .setSegmentedControlHeight(getInt("segmentedControlHeight"))
                .setSegmentedControlSideMargin(getInt("segmentedControlSideMargin"))
                .setSegmentedControlSelectedTintColor(getColor("segmentedControlSelectedTintColor"))
                .setSegmentedControlNormalTintColor(getColor("segmentedControlNormalTintColor"))
                .setSegmentedControlTitleFont(getFont("segmentedControlTitleFont"))
                .setSegmentedControlTitleNormalHumidityColor(getColor("segmentedControlTitleNormalHumidityColor"))
                .setSegmentedControlTitleNormalTemperatureColor(getColor("segmentedControlTitleNormalTemperatureColor"))
                .setSegmentedControlTitleSelectedColor(getColor("segmentedControlTitleSelectedColor"))
                .setAppFlavorDefaults(defaults.dateRangeSelector)
                .build();
    }

    /**
     * The date color reuses the "chartViewDateInfoLabelNormalColor" key, so it always matches the
     * chart's normal date label color.
     */
    public HistoryInfoTextViewMapper getInfoTextViewMapper() {
        return HistoryInfoTextViewMapper.builder()
                .setLastCalibratedDateVisible(getBoolean("lastCalibratedDateVisible"))
                .setLastCalibratedDateLabelFont(getFont("lastCalibratedDateLabelFont"))
                .setLastCalibrationDateColor(getColor("chartViewDateInfoLabelNormalColor"))
                .build();
    }

    /**
     * Time and value text both use the "regular" font.
     */
    public ImpactListMapper getImpactListMapper() {
        return ImpactListMapper.builder()
                .setTimeFont(getFontByName("regular"))
                .setValueFont(getFontByName("regular"))
                .build();
    }

    /**
     * stringName names a string to look up, not the text itself. The title and description mappers
     * share the placeholder text color key and differ only in font key.
     */
    public BSKerningTextViewMapper getPlaceholderTitleMapper(String stringName) {
        return BSKerningTextViewMapper.builder().setText(getStringByName(stringName))
                .setTextFont(getFont("impactPlaceholderTitleFont"))
                .setTextColor(getColor("impactPlaceholderTextColor"))
                .build();
    }

    public BSKerningTextViewMapper getPlaceholderDescriptionMapper(String stringName) {
        return BSKerningTextViewMapper.builder().setText(getStringByName(stringName))
                .setTextFont(getFont("impactPlaceholderDescriptionFont"))
                .setTextColor(getColor("impactPlaceholderTextColor"))
                .build();
    }

    /**
     * imgName is resolved to an image resource id, which is set as the background.
     */
    public ImageViewMapper getImpactPlaceholderMapper(String imgName) {
        return ImageViewMapper.builder().setBackgroundImage(getImageResourceId(imgName)).build();
    }

    public ImageViewMapper getCalibrationIconMapper() {
        return ImageViewMapper.builder().setVisible(getBoolean("isCalibrationIconVisible")).build();
    }

    /**
     * Answered entirely by the flavor defaults.
     */
    public boolean isImpactAvailable() {
        return defaults.isImpactAvailable();
    }

    /**
     * Delegates chart label formatting to the flavor defaults.
     * @return the formatted entry, or null when no defaults are set
     */
    public Entry formatChartDataLabel(Context context, XLabel labelType, boolean isTemperature, float value, boolean isAverage, String lbl, int index) {
        // Starts as null, so without defaults the result is null instead of an exception;
        // otherwise every argument is passed through unchanged.
        Entry result=null;
        if(defaults != null) {
            result = defaults.formatChartDataLabel(context, labelType, isTemperature, value, isAverage, lbl, index);
        }
        return result;
    }

    /**
     * Delegates chart data set formatting to the flavor defaults.
     * @param context
     * @param isTemperature
     * @param dataSet
     */
    public void formatChartDataSet(Context context, boolean isTemperature, LineDataSet dataSet) {
        // Formats dataSet in place; without defaults it is left untouched.
        if(defaults!=null) {
            defaults.formatChartDataSet(context, isTemperature, dataSet);
        }
    }

    /**
     * The three label format getters return static HistoryDefaults constants, so they are the same
     * for every configuration instance.
     */
    public String getHourlyLabelFormat() {
        return HistoryDefaults.HOURLY_LABEL_FORMAT;
    }

    public String getDailyLabelFormat() {
        return HistoryDefaults.DAILY_LABEL_FORMAT;
    }

    public  String getMonthlyLabelFormat() {
        return HistoryDefaults.MONTHLY_LABEL_FORMAT;
    }
    /**
     * Method to update the style of the Segmented control for DateRangeSelection view
     * @param currentSelection
     */
    public void updateHistoryDateRangeControl(Context context, IHistoryDataTypeSelectorView.AvailableButtonsEnum currentSelection, IHistoryDateRangeSelectorView view) {
        // Restyles the segmented control for the given data type selection; without defaults the
        // view is left unchanged.
        if(defaults!=null) {
            defaults.updateHistoryDateRangeControl(context, currentSelection, view);
        }
    }

    public HistoryChartViewMapper getChartViewMapper() {

        // Colors, indicator images, fonts, the average number position, side margin and item width
        // each come from their own JSON key. Alert and normal indicators are kept apart for both
        // temperature and humidity, and the flavor's chartView defaults are attached last.
        return HistoryChartViewMapper.builder()
                .setChartViewTemperatureLineColor(getColor("chartViewTemperatureLineColor"))
                .setChartViewHumidityLineColor(getColor("chartViewHumidityLineColor"))
                .setChartViewAverageTemperatureLabelColor(getColor("chartViewAverageTemperatureLabelColor"))
                .setChartViewAverageHumididtyLabelColor(getColor("chartViewAveragehumididtyLabelColor"))
                .setChartViewItemPrimaryBackgroundColor(getColor("chartViewItemPrimaryBackgroundColor"))
                .setChartViewItemSecondaryBackgroundColor(getColor("chartViewItemSecondaryBackgroundColor"))
                .setChartViewItemSelectedBackgroundColor(getColor("chartViewItemSelectedBackgroundColor"))
                .setChartViewDateInfoLabelNormalColor(getColor("chartViewDateInfoLabelNormalColor"))
                .setChartViewDateInfoLabelSelectedHumidityColor(getColor("chartViewDateInfoLabelSelectedHumidityColor"))
                .setChartViewDateInfoLabelSelectedTemperatureColor(getColor("chartViewDateInfoLabelSelectedTemperatureColor"))
                .setChartViewAverageTemperatureNormalIndicator(getImageResourceId("chartViewAverageTemperatureNormalIndicator"))
                .setChartViewAverageTemperatureAlertIndicator(getImageResourceId("chartViewAverageTemperatureAlertIndicator"))
                .setChartViewAverageHumidityNormalIndicator(getImageResourceId("chartViewAverageHumidityNormalIndicator"))
                .setChartViewAverageHumidityAlertIndicator(getImageResourceId("chartViewAverageHumidityAlertIndicator"))
                .setChartViewAverageNumberPositionTop(getInt("chartViewAverageNumberPositionTop"))
                .setChartViewAverageNumberLabelFont(getFont("chartViewAverageNumberLabelFont"))
                .setChartViewFullDateInfoVisible(getBoolean("chartViewFullDateInfoVisible"))
                .setChartViewDateInfoLabelFont(getFont("chartViewDateInfoLabelFont"))
                .setChartViewSideMargin(getInt("chartViewSideMargin"))
                .setChartViewItemWidth(getInt("chartViewItemWidth"))
                .setAppFlavorDefaults(defaults.chartView)
                .build();
    }

    /**
     * Both toolbar image mappers use fixed drawable selectors instead of JSON values, so they look
     * the same under every branding.
     */
    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder().setBackgroundImage(R.drawable.selector_back_button).build();
    }

    public ImageViewMapper getRightToolbarImageMapper() {
        return ImageViewMapper.builder().setBackgroundImage(R.drawable.toolbar_menu_selector).build();
    }
}
