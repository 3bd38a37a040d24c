/*
 * The sign-up presenter's contract. init must be given the screen before the other calls, because
 * the checks, the Done-button updates and the registration results are all reported to that
 * screen. The check methods return whether a rule holds.
 */
package com.almero.humiditrak.ui.signup;

import mehdi.sakout.fancybuttons.FancyButton;

public interface ISignUpPresenter {

    boolean checkMatchEmail(String email, String reenterEmail);

    boolean checkMatchPassword(String password, String confirmPassword);

    boolean checkValidEmail(String email);

    boolean checkValidPassword(String password);

    void init(ISignUpActivity activity);

    /**
     * Decides only whether Done is enabled. It does not apply the email or password rules.
     */
    void inputCheck(String country, String firstName, String lastName, String email, String reenterEmail,
                    String password, String confirmPassword, boolean termsChecked);

    void onClickDone(String country, String firstName, String lastName, String email, String password,
                     String confirmPassword, boolean optIn);

    /**
     * Only the button's checked or unchecked look changes. The state itself is passed in by the
     * caller.
     */
    void onOptInClick(FancyButton button, boolean checked);

    void onStart();

    void onTermsOfServiceClick(FancyButton button, boolean checked);
}
