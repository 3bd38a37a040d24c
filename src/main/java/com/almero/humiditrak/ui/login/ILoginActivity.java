/*
 * Callbacks the login presenter drives on its screen: branding, input validity, a Bluetooth
 * request and navigation to the instrument list, with progress and toasts inherited from
 * IBaseView.
 */
package com.almero.humiditrak.ui.login;

import com.almero.humiditrak.ui.view.IBaseView;

public interface ILoginActivity extends IBaseView {

    void applyBranding(LoginBrandingConfiguration brandingConfiguration);

    void onEarlyInputChecked(LoginBrandingConfiguration brandingConfiguration, boolean valid);

    void openBLE();

    void openMyInstrumentActivity();

    void setName(String username, String password);

    void setPresenter(Object presenter);
}
