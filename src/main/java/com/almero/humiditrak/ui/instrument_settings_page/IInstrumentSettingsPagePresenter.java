/*
 * Presenter contract for one settings page. setViewType turns a branding view name into one of
 * five page kinds, which getViewType returns, and onStart loads the page branding into the view.
 */
package com.almero.humiditrak.ui.instrument_settings_page;

public interface IInstrumentSettingsPagePresenter {
    enum INSTRUMENT_SETTINGS_PAGE_TYPE {
        INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW,
        INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW,
        INSTRUMENT_SETTINGS_PAGE_TYPE_LOW_BATTERY_LIMIT_VIEW,
        INSTRUMENT_SETTINGS_PAGE_TYPE_IMPACT_VIEW,
        INSTRUMENT_SETTINGS_PAGE_TYPE_MOTION_VIEW
    }

    INSTRUMENT_SETTINGS_PAGE_TYPE getViewType();

    void setViewType(String viewType);

    void onStart();
}
