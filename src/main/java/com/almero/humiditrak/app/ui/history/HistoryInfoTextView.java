/*
 * Bottom detail panel of the history screen, a GridLayout that inflates history_bottom_detail into
 * itself. onFinishInflate finds the inner grid, the calibrate button and the calibration status
 * text, and sets a default status message. The calibration setters then replace that text and its
 * color, size and font. Visibility is read and written through the inner grid rather than this
 * view, and the hourly and daily summary setters have empty bodies.
 */
package com.almero.humiditrak.app.ui.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.custom.BSCalibrationButton;
import com.almero.humiditrak.ui.history.IHistoryInfoTextView;

public class HistoryInfoTextView extends GridLayout implements IHistoryInfoTextView {
    protected BSCalibrationButton calibrateButton;
    protected GridLayout gl_bottom;
    protected TextView tv_calibrationStatus;

    public HistoryInfoTextView(Context context) {
        super(context);
        initializeViews(context);
    }

    public HistoryInfoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public HistoryInfoTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public HistoryInfoTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.history_bottom_detail, this);
    }

    @Override
    public int getViewVisibility() { // TODO: why not get by calibrateButton.getVisibility() -> test and change
        // Before gl_bottom is found the panel reports itself visible.
        int returnVisibility = View.VISIBLE;

        // Reads the inner grid, so hiding it with setViewVisibility shows up here even though this
        // GridLayout itself keeps its own visibility.
        if(null != gl_bottom){
            returnVisibility = gl_bottom.getVisibility();
        }

        return returnVisibility;
    }

    @Override
    public void invalidateView() {
    }

    @Override
    public void setLastCalibratedDateVisible(boolean availability) {
        // TODO: availability not taken as condition in this implementation
    }

    @Override
    public BSCalibrationButton getCalibrateSensorButton() {
        // Null until onFinishInflate has run.
        return calibrateButton;
    }

    @Override
    public void setLastCalibratedText(String text) {
        // Null or empty text is ignored, so the previous text stays on screen; at first that is
        // the default set in onFinishInflate.
        if((null != text) && (!text.isEmpty())) {
            // There is no null check on the text view here, so this call needs onFinishInflate to
            // have run.
            tv_calibrationStatus.setText(text);
        }
    }

    @Override
    public void setLastCalibrationColor(int color) {
        if(null != tv_calibrationStatus){
            // Color and size change together: setTextSize(float) takes sp, so every call also
            // fixes the status text at 15sp.
            tv_calibrationStatus.setTextColor(color);
            // TODO: setLastCalibrationFont ?
            tv_calibrationStatus.setTextSize(15f); // TODO: make as customization
        }
    }

    /**
     * This setter and the three summary setters after it have empty bodies, so this panel shows
     * none of their values.
     */
    @Override
    public void setHourlyTemperatureBottom(boolean isPreset, String sampleHourlyValue, String sampleHourlyValueHeader, boolean isAlert, String hourlyTemperatureAverage, String avgHourlyTemperatureHeader) {
        // TODO: bottom hourly/daily functionality not implemented
    }

    @Override
    public void setHourlyHumidityBottom(boolean isPreset, String sampleHourlyValue, String sampleHourlyValueHeader, boolean isAlert, String hourlyHumidityAverage, String avgHourlyHumidityHeader) {
        // TODO: bottom hourly/daily functionality not implemented
    }

    @Override
    public void setDailyTemperatureBottom(boolean isPreset, String maxDailyTemperature, String maxDailyTemperatureHeader, boolean isMaxAlert, String minDailyTemperature, String minDailyTemperatureHeader, boolean isMinAlert, String avgDailyTemperature, String avgDailyTemperatureHeader) {
        // TODO: bottom daily functionality not implemented
    }

    @Override
    public void setDailyHumidityBottom(boolean isPreset, String maxDailyHumidity, String maxDailyHumidityHeader, boolean isMaxAlert, String minDailyHumidity, String minDailyHumidityHeader, boolean isMinAlert, String avgDailyHumidity, String avgDailyHumidityHeader) {
        // TODO: bottom daily functionality not implemented
    }

    @Override
    public void setLastCalibratedDateLabelFont(BrandingFont font) {
        // Both the font and the text view must be non-null; otherwise the current typeface stays.
        if((null != font) && (null != tv_calibrationStatus)) {
            tv_calibrationStatus.setTypeface(font.getFontTypeface(getContext()));
        }
    }

    @Override
    public void setViewVisibility(int visibility) {
        // Only the inner grid's visibility changes; the visibility of this outer GridLayout is
        // left as it is.
        if(null != gl_bottom){
            gl_bottom.setVisibility(visibility);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        gl_bottom = findViewById(R.id.historyInfoTextView);
        calibrateButton = findViewById(R.id.btn_calibrate);
        // Lookups run after the children from history_bottom_detail are in place; the status text
        // keeps this default until setLastCalibratedText supplies a non-empty one.
        tv_calibrationStatus = findViewById(R.id.tv_calibrationStatus);
        // TODO: ADD MANUFACTURING DATE >> IF SENSOR NOT CALIBRATED AND COMING DATE FROM SERVER !
        tv_calibrationStatus.setText("LAST CALIBRATED: Sensor has not been calibrated!");
    }
}
