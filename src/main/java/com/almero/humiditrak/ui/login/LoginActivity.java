/*
 * Login screen that, after the shared branding, also styles the powered-by image and the logo.
 */
package com.almero.humiditrak.ui.login;

import io.ralrovo.logger.Log;

public class LoginActivity extends BaseLoginActivity {

    @Override
    public void applyBranding(LoginBrandingConfiguration brandingConfiguration) {
        super.applyBranding(brandingConfiguration);
        // Uses a separate try, so these steps still run when the base branding stopped partway,
        // and a failure here does not undo the base branding.
        try {
            brandingConfiguration.getPoweredByRalrovoMapper().applyBranding(iv_login_powered_by);
            brandingConfiguration.getBrandImagemMapper().applyBranding(iv_logo);
        } catch (Exception exception) {
            Log.e("Error applying branding", exception);
        }
    }
}
