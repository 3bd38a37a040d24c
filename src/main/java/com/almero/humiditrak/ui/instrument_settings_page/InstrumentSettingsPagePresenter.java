/*
 * Tracks which settings page is shown and loads its branding. setViewType keeps the raw view name
 * and maps the five known names to the page enum, and any other name to null. onStart looks up the
 * nested branding node by that raw name and casts it to the page configuration. It then hands the
 * configuration to the activity, first to apply branding and then to configure the view.
 * setViewType must run before onStart, because the lookup uses the stored name.
 */
package com.almero.humiditrak.ui.instrument_settings_page;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingManager;

/**
 * The view type is the page's branding view name, e.g. "temperatureAlertView".
 */
public class InstrumentSettingsPagePresenter implements IInstrumentSettingsPagePresenter {
    IInstrumentSettingsPageActivity mActivity;
    AppContext mAppContext;
    BrandingManager mBrandingManager;

    /**
     * Kept apart from mViewType because the branding lookup needs the exact name, including names
     * that have no enum value.
     */
    private String mViewTypeName;
    private INSTRUMENT_SETTINGS_PAGE_TYPE mViewType;

    public InstrumentSettingsPagePresenter(IInstrumentSettingsPageActivity activity,
                                           AppContext appContext,
                                           BrandingManager brandingManager) {
        mActivity = activity;
        mAppContext = appContext;
        mBrandingManager = brandingManager;
    }

    @Override
    public INSTRUMENT_SETTINGS_PAGE_TYPE getViewType() {
        return mViewType;
    }

    @Override
    public void setViewType(String viewType) {
        mViewTypeName = viewType;
        if ("temperatureAlertView".equals(viewType)) {
            mViewType = INSTRUMENT_SETTINGS_PAGE_TYPE.INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW;
        } else if ("humidityAlertView".equals(viewType)) {
            mViewType = INSTRUMENT_SETTINGS_PAGE_TYPE.INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW;
        } else if ("lowBatteryView".equals(viewType)) {
            mViewType = INSTRUMENT_SETTINGS_PAGE_TYPE.INSTRUMENT_SETTINGS_PAGE_TYPE_LOW_BATTERY_LIMIT_VIEW;
        } else if ("impactAlertsView".equals(viewType)) {
            mViewType = INSTRUMENT_SETTINGS_PAGE_TYPE.INSTRUMENT_SETTINGS_PAGE_TYPE_IMPACT_VIEW;
        } else if ("motionAlertsView".equals(viewType)) {
            mViewType = INSTRUMENT_SETTINGS_PAGE_TYPE.INSTRUMENT_SETTINGS_PAGE_TYPE_MOTION_VIEW;
        } else {
            // An unknown or null name clears the type. For example, "batteryView" gives a null
            // type here, while onStart still looks up the node named "batteryView".
            mViewType = null;
        }
    }

    @Override
    public void onStart() {
        BrandingConfiguration root = mBrandingManager.getBrandingConfiguration();
        // The page nodes are read while the settings list configuration is built.
        root.getInstrumentSettingsBrandingConfiguration();
        // The cast assumes the node for this name was built as a page configuration; a node of any
        // other class throws ClassCastException.
        InstrumentSettingsPageBrandingConfiguration config = (InstrumentSettingsPageBrandingConfiguration) root
                .getNestedBrandingConfiguration(mViewTypeName);
        mActivity.applyBranding(config);
        mActivity.configureViewBasedOnViewType(config);
    }
}
