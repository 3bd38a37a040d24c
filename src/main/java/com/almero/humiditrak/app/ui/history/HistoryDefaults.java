/*
 * Supplies this app flavor's history-screen defaults. Static strings hold the date patterns for
 * chart labels and the impact list. The AppFlavorDefault hooks each cast the generic BaseBuilder
 * they receive to one mapper builder and preset a few values. formatChartDataLabel and
 * formatChartDataSet style chart labels, points and lines by data type and warning state. The
 * branding configuration passed to the constructor is read only when a hook's override runs.
 */
package com.almero.humiditrak.app.ui.history;

import android.content.Context;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.custom.linechart.Entry;
import com.almero.humiditrak.ui.custom.linechart.LineDataSet;
import com.almero.humiditrak.ui.custom.linechart.XLabel;
import com.almero.humiditrak.ui.history.HistoryBrandingConfiguration;
import com.almero.humiditrak.ui.history.IHistoryDataTypeSelectorView;
import com.almero.humiditrak.ui.history.IHistoryDateRangeSelectorView;
import com.almero.humiditrak.ui.history.mappers.HistoryChartViewMapper;
import com.almero.humiditrak.ui.history.mappers.HistoryDateRangeSelectorViewMapper;
import com.almero.humiditrak.utils.DensityUtil;

public class HistoryDefaults {
    /**
     * Hourly axis label: hour with an AM/PM marker, then month/day without leading zeros.
     */
    public static String HOURLY_LABEL_FORMAT = "ha, M/d";
    /**
     * Daily label: abbreviated weekday, then month/day.
     */
    public static String DAILY_LABEL_FORMAT = "EEE, M/d";
    /**
     * Monthly label: abbreviated month name and four-digit year, with no space after the comma.
     */
    public static String MONTHLY_LABEL_FORMAT = "MMM,yyyy";
    public static String IMPACT_LIST_HEADER_FORMAT = "EEEE, MMMM d, yyyy";
    /**
     * A java.util.Formatter pattern, not a date pattern: every part reads argument 1, tl gives the
     * 12-hour hour without padding, tM two-digit minutes and Tp an upper-case am/pm marker, so
     * 15:07 prints as 3:07 PM.
     */
    public static String IMPACT_LIST_ITEM_DATE_FORMAT = "%1$tl:%1$tM %1$Tp";
    /**
     * The anonymous hooks below capture this instance and read this field only inside override, by
     * which time the constructor has assigned it.
     */
    HistoryBrandingConfiguration mBrandingConfiguration;

    public HistoryDefaults(HistoryBrandingConfiguration brandingConfiguration){
        mBrandingConfiguration = brandingConfiguration;
    }

    // region AppFlavorDefaults
    public AppFlavorDefault titleMapper = new AppFlavorDefault() {
        // Empty override: the builder keeps the values it arrives with.
        @Override
        public void override(BaseBuilder builder) {

        }
    };
    /**
     * Title text size comes from the text_size_20_sp integer resource through the branding
     * configuration.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((BSKerningTextViewMapper.Builder)builder).setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp));
        }
    };
    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

        }
    };
    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

        }
    };
    public AppFlavorDefault toolbarMenuMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((ToolbarMenuMapper.Builder)builder).setUnderlineVisible(false);
        }
    };
    /**
     * The cast only checks the builder type and throws ClassCastException for any other builder;
     * nothing is set, so the mapper's own values stand. chartView below works the same way.
     */
    public AppFlavorDefault dateRangeSelector = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            HistoryDateRangeSelectorViewMapper.Builder b = ((HistoryDateRangeSelectorViewMapper.Builder)builder);
        }
    };
    public AppFlavorDefault chartView = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            HistoryChartViewMapper.Builder b = ((HistoryChartViewMapper.Builder)builder);
        }
    };
    /**
     * Every image id, color and font is resolved by name from the branding configuration at the
     * moment override runs, with the border and text sharing the secondary color.
     */
    public AppFlavorDefault calibrationButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ((BSCalibrationButtonMapper.Builder)builder)
                    .setCalibrationResetImageId(mBrandingConfiguration.getImageResourceId("resetDefaultsImageName"))
                    .setCalibrationToolsImageId(mBrandingConfiguration.getImageResourceId("calibrateIconImageName"))
                    .setArrowImageId(mBrandingConfiguration.getImageResourceId("calibrateArrowImageName"))
                    .set32PercentKitImageId(mBrandingConfiguration.getImageResourceId("32PercentImageName"))
                    .set75PercentKitImageId(mBrandingConfiguration.getImageResourceId("75PercentImageName"))
                    .setShoppingCartImageId(mBrandingConfiguration.getImageResourceId("shoppingCartImageName"))
                    .setStopWatchImageId(mBrandingConfiguration.getImageResourceId("startTimerImageName"))
                    .setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold-button"))
                    .setTextColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setKerning(0.0F);
        }
    };
    // endregion

    public boolean isImpactAvailable() {
        // Constant: impact data is always offered for this flavor.
        return true;
    }


    /**
     * Styles one x-axis label in place and returns a new point Entry. Humidity picks the blue
     * label, selection and point colors and temperature the orange ones, and is_warning swaps the
     * point bitmap for its red variant. The Entry is built from x_axis_percent and index and
     * carries the unit for its text.
     */
    public Entry formatChartDataLabel(Context context,
                                      XLabel label,
                                      boolean is_humidity_selected,
                                      float x_axis_percent,
                                      boolean is_warning,
                                      String unit,
                                      int index) {

        label.setmTextSize(DensityUtil.getDimension(context, R.dimen.x23));
        // Grid color alternates by parity: index 4 gets detail_grid_even and index 5
        // detail_grid_odd; a negative odd index leaves remainder -1 and so also takes the odd
        // color.
        if (index % 2 == 0) {
            label.setmGridColor(DensityUtil.getColor(context, R.color.detail_grid_even));
        }
        else {
            label.setmGridColor(DensityUtil.getColor(context, R.color.detail_grid_odd));
        }

        Entry entry = new Entry(x_axis_percent, index);
        entry.setmUnit(unit);

        if (is_humidity_selected) {
            label.setmTextColor(DensityUtil.getColor(context, R.color.detail_x_label_blue));
            label.setmTextSelectColor(DensityUtil.getColor(context, R.color.detail_x_label_select_blue));
            label.setmGridSelectColor(DensityUtil.getColor(context, R.color.detail_grid_select_blue));

            if (is_warning) {
                entry.setmBitmapRes(R.mipmap.detail_humidity_point_red);
            }
            else {
                entry.setmBitmapRes(R.mipmap.detail_humidity_point_blue);
            }
            entry.setmTextColor(DensityUtil.getColor(context, R.color.detail_entry_text_blue));

        } else {
            label.setmTextColor(DensityUtil.getColor(context, R.color.detail_x_label_orange));
            label.setmTextSelectColor(DensityUtil.getColor(context, R.color.detail_x_label_select_orange));
            label.setmGridSelectColor(DensityUtil.getColor(context, R.color.detail_grid_select_orange));


            if (is_warning) {
                entry.setmBitmapRes(R.mipmap.detail_temperature_point_red);
            }
            else {
                entry.setmBitmapRes(R.mipmap.detail_temperature_point_orange);
            }
            entry.setmTextColor(DensityUtil.getColor(context, R.color.detail_entry_text_orange));
        }
        // Set after the branch, so both data types share the x25 text size.
        entry.setmTextSize(DensityUtil.getDimension(context, R.dimen.x25));

        return entry;
    }

    /**
     * Empty: the date range control is left unchanged for every button choice.
     */
    public void updateHistoryDateRangeControl(Context context,
                                              IHistoryDataTypeSelectorView.AvailableButtonsEnum buttonNumber,
                                              IHistoryDateRangeSelectorView historyDateRangeSelectorView){
        
    }

    /**
     * is_humidity_selected is not read: both data types get the boveda_blue fill and the x4 line
     * width.
     */
    public void formatChartDataSet(Context context, boolean is_humidity_selected, LineDataSet dataSet) {
        dataSet.setFillColor(DensityUtil.getColor(context,R.color.boveda_blue));
        dataSet.setLineWidth(DensityUtil.getDimension(context,R.dimen.x4));
    }
}
