/*
 * Three-way selector for the history data type. The layout history_data_type_selector is inflated
 * into this LinearLayout, and onFinishInflate finds the humidity, temperature and impact buttons,
 * marks humidity as selected and stores all three in a map keyed by AvailableButtonsEnum. The
 * per-button setters look each button up through getButton and do nothing when it returns null,
 * which happens before the map is built.
 */
package com.almero.humiditrak.app.ui.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.history.BSIosStyleButton;
import com.almero.humiditrak.ui.history.IHistoryDataTypeSelectorView;
import com.almero.humiditrak.ui.history.OnStateChangedListener;

import io.ralrovo.logger.Log;

import java.util.HashMap;

public class HistoryDataTypeSelectorView extends LinearLayout implements IHistoryDataTypeSelectorView {
    /**
     * Held directly as well as in the map, so invalidateView can reach all three without a lookup.
     */
    private BSIosStyleButton button_humidity, button_temperature, button_impact;

    /**
     * Built in onFinishInflate; null until then, which getButton treats as no button.
     */
    private HashMap<AvailableButtonsEnum, BSIosStyleButton> buttons;


    public HistoryDataTypeSelectorView(Context context) {
        super(context);
        initializeViews(context);
    }

    public HistoryDataTypeSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public HistoryDataTypeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public HistoryDataTypeSelectorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        // Any exception from inflation is logged and not rethrown, so the constructor returns
        // normally.
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            inflater.inflate(R.layout.history_data_type_selector, this);
        } catch (Exception e) {
            Log.e("Error loading layout", e);
        }
    }

    @Override
    public void invalidateView() {
        // Uses the fields directly with no null check, so it requires onFinishInflate to have run.
        button_humidity.invalidate();
        button_impact.invalidate();
        button_temperature.invalidate();
    }

    /**
     * Looks up the type buttons and maps them by their enum value
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        button_humidity = findViewById(R.id.bsbtn_humidity);
         button_humidity.setSelected(true); // humidity selected by default
        button_temperature = findViewById(R.id.bsbtn_temperature);
        // Only one button starts selected; temperature and impact are cleared explicitly.
        button_temperature.setSelected(false);
        button_impact = findViewById(R.id.bsbtn_impact);
        button_impact.setSelected(false);

        // Each of the three enum keys maps to its own button; an enum value with no entry makes
        // getButton return null.
        buttons = new HashMap<>();
        buttons.put(AvailableButtonsEnum.AVAILABLE_BUTTONS_HUMIDITY, button_humidity);
        buttons.put(AvailableButtonsEnum.AVAILABLE_BUTTONS_TEMPERATURE, button_temperature);
        buttons.put(AvailableButtonsEnum.AVAILABLE_BUTTONS_IMPACT, button_impact);
    }

    @Override
    public void setSlantedButtons(boolean isSlanted) {
        // NOT USED IN THIS CASE
    }

    @Override
    public void setOnStateChangeListener(AvailableButtonsEnum buttonEnum, OnStateChangedListener listener) {
        BSIosStyleButton selectedButton = getButton(buttonEnum);

        if(null != selectedButton) {
            selectedButton.setOnStateChangedListener(listener);
        }
    }

    @Override
    public void setText(AvailableButtonsEnum buttonEnum, String text) {
        BSIosStyleButton selectedButton = getButton(buttonEnum);

        if(null != selectedButton) {
            selectedButton.setValueText(text);
        }
    }

    @Override
    public void setChecked(AvailableButtonsEnum buttonEnum, boolean isChecked) {
        // setSelected acts on this button alone and does not clear the others, so keeping a single
        // choice is up to the caller.
        BSIosStyleButton selectedButton = getButton(buttonEnum);

        if(null != selectedButton) {
            selectedButton.setSelected(isChecked); // TODO: Review proper naming
        }
    }

    @Override
    public void setSeparatorDashed(boolean isDashed) {
        // NOT USED IN THIS CASE
    }

    @Override
    public void setLabelText(AvailableButtonsEnum buttonEnum, String text) {
        BSIosStyleButton selectedButton = getButton(buttonEnum);

        if(null != selectedButton) {
            selectedButton.setLabelText(text);
        }
    }

    private BSIosStyleButton getButton(AvailableButtonsEnum buttonEnum){
        // Returns null both when the map is not built yet and when the enum value was never added,
        // so callers need one null check for both cases.
        BSIosStyleButton returnButton = null;

        if(null != buttons){
            if(buttons.containsKey(buttonEnum)){
                returnButton = buttons.get(buttonEnum);
            }
        }

        return returnButton;
    }
}
