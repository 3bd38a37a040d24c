/*
 * The sign-up screen that its presenter drives: branding, the Done button's state, and the success
 * callback.
 */
package com.almero.humiditrak.ui.signup;

import com.almero.humiditrak.ui.view.IBaseView;

public interface ISignUpActivity extends IBaseView {

    void applyBranding(SignUpBrandingConfiguration configuration);

    void disableDoneButton();

    void enableDoneButton();

    void signUpSuccess();
}
