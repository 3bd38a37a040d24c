/*
 * Operations a splash screen exposes so the presenter given through setPresenter can brand it and
 * choose where the app goes next.
 */
package com.almero.humiditrak.ui.splash;

public interface ISplashActivity {

    void applyBranding(SplashBrandingConfiguration brandingConfiguration);

    void openLoginActivity();

    void openMyInstrumentActivity();

    void requestBatteryOptimizationDisabling();

    void setPresenter(Object presenter);
}
