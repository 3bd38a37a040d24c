/*
 * Declares the info area under the chart: visibility, last-calibrated text, colour and font, the
 * calibrate-sensor button, and hourly or daily summary rows. HistoryInfoTextViewMapper drives only
 * the last-calibrated visibility, font and colour, each when its builder holds a value.
 */
package com.almero.humiditrak.ui.history;

import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.custom.BSCalibrationButton;

public interface IHistoryInfoTextView {

    int getViewVisibility();

    void invalidateView();

    void setLastCalibratedDateVisible(boolean availability);

    BSCalibrationButton getCalibrateSensorButton();

    void setLastCalibratedText(String text);

    void setLastCalibrationColor(int color);

    /**
     * Hourly rows pair a sample value with an average, each with its header and one alert flag;
     * the daily variants below carry max, min and average with separate max and min alert flags.
     */
    void setHourlyTemperatureBottom(boolean isPreset, String sampleHourlyValue, String sampleHourlyValueHeader, boolean isAlert, String hourlyTemperatureAverage, String avgHourlyTemperatureHeader);

    void setHourlyHumidityBottom(boolean isPreset, String sampleHourlyValue, String sampleHourlyValueHeader, boolean isAlert, String hourlyHumidityAverage, String avgHourlyHumidityHeader);

    void setDailyTemperatureBottom(boolean isPreset, String maxDailyTemperature, String maxDailyTemperatureHeader, boolean isMaxAlert, String minDailyTemperature, String minDailyTemperatureHeader, boolean isMinAlert, String avgDailyTemperature, String avgDailyTemperatureHeader);

    void setDailyHumidityBottom(boolean isPreset, String maxDailyHumidity, String maxDailyHumidityHeader, boolean isMaxAlert, String minDailyHumidity, String minDailyHumidityHeader, boolean isMinAlert, String avgDailyHumidity, String avgDailyHumidityHeader);

    void setLastCalibratedDateLabelFont(BrandingFont font);

    void setViewVisibility(int visibility);
}
