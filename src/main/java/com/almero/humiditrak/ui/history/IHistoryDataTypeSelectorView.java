/*
 * Declares the selector that switches the history between humidity, temperature and impact data;
 * per-button calls name their target with AvailableButtonsEnum.
 */
package com.almero.humiditrak.ui.history;

public interface IHistoryDataTypeSelectorView {

    enum AvailableButtonsEnum {
        AVAILABLE_BUTTONS_HUMIDITY,
        AVAILABLE_BUTTONS_TEMPERATURE,
        AVAILABLE_BUTTONS_IMPACT
    }

    void invalidateView();

    void setSlantedButtons(boolean isSlanted);

    void setOnStateChangeListener(AvailableButtonsEnum buttonEnum, OnStateChangedListener listener);

    void setText(AvailableButtonsEnum buttonEnum, String text);

    void setChecked(AvailableButtonsEnum buttonEnum, boolean isChecked);

    /**
     * HistoryDataTypeSelectorViewMapper calls this only when its builder holds a value.
     */
    void setSeparatorDashed(boolean isDashed);

    void setLabelText(AvailableButtonsEnum buttonEnum, String text);
}
