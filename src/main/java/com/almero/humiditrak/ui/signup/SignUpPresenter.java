/*
 * Enforces the sign-up form's rules and sends the registration to the cloud, reporting back
 * through the screen given to init. Each check shows its own toast when it fails and returns the
 * result, so callers can chain them. inputCheck only toggles the Done button, and onClickDone runs
 * the registration, showing progress until one of its callbacks arrives.
 */
package com.almero.humiditrak.ui.signup;

import android.text.TextUtils;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.ralrovo.exception.CloudException;
import com.almero.humiditrak.R;
import com.almero.humiditrak.newarchitecture.extensions.ExtensionsKt;
import com.almero.humiditrak.ui.base.BasePresenter;
import com.almero.humiditrak.ui.branding.BrandingManager;

import io.ralrovo.logger.Log;

import javax.inject.Inject;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Field rules of the sign-up form and the cloud registration. A failed rule is told to the user
 * as a toast.
 */
public class SignUpPresenter extends BasePresenter implements ISignUpPresenter {

    /**
     * Counted in characters, with no other rule. Example: "abcdefg" has 7 characters and fails,
     * while "abcdefgh" passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private ISignUpActivity mSignUpActivity;
    BrandingManager mBrandingManager;

    @Inject
    public SignUpPresenter(BrandingManager brandingManager) {
        this.mBrandingManager = brandingManager;
    }

    @Override
    public boolean checkMatchEmail(String email, String reenterEmail) {
        return check(email.equalsIgnoreCase(reenterEmail), R.string.signup_emails_do_not_match);
    }

    @Override
    public boolean checkMatchPassword(String password, String confirmPassword) {
        // Unlike the email check, this one is case-sensitive.
        return check(password.equals(confirmPassword), R.string.signup_passwords_do_not_match);
    }

    @Override
    public boolean checkValidEmail(String email) {
        return check(ExtensionsKt.isValidEmail(email), R.string.signup_email_invalid);
    }

    @Override
    public boolean checkValidPassword(String password) {
        return check(password.length() >= MIN_PASSWORD_LENGTH, R.string.signup_password_rules);
    }

    @Override
    public void init(ISignUpActivity activity) {
        this.mSignUpActivity = activity;
    }

    /**
     * Done is enabled only while every field on the form is filled and the terms are accepted.
     * Null stands for a field this layout does not have.
     */
    @Override
    public void inputCheck(String country, String firstName, String lastName, String email, String reenterEmail,
                           String password, String confirmPassword, boolean termsChecked) {
        // Starts from the terms checkbox, so unchecked terms keep Done disabled however the fields
        // are filled.
        boolean filled = termsChecked;
        for (String field : new String[]{country, firstName, lastName, email, reenterEmail, password, confirmPassword}) {
            // A field holding only spaces counts as empty. A null field is skipped and does not
            // block Done.
            filled &= field == null || !TextUtils.isEmpty(field.trim());
        }
        if (filled) {
            mSignUpActivity.enableDoneButton();
        } else {
            mSignUpActivity.disableDoneButton();
        }
    }

    @Override
    public void onClickDone(String country, String firstName, String lastName, String email, String password,
                            String confirmPassword, boolean optIn) {
        mSignUpActivity.showProgress();
        // The email is lowercased and the names are trimmed before sending. The password and
        // country are sent exactly as entered.
        SystemManager.shared().getCloud().signUp(email.toLowerCase(), password, firstName.trim(), lastName.trim(),
                country, optIn, new Callback() {
                    @Override
                    public void onSuccess() {
                        mSignUpActivity.hideProgress();
                        mSignUpActivity.signUpSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e("Sign up failed", throwable);
                        mSignUpActivity.hideProgress();
                        // An existing account gets its own message. Every other failure is shown
                        // as a network issue.
                        mSignUpActivity.showToast(throwable instanceof CloudException.AccountAlreadyExists
                                ? R.string.signup_account_exists : R.string.network_issue);
                    }
                });
    }

    @Override
    public void onOptInClick(FancyButton button, boolean checked) {
        showChecked(button, checked);
    }

    @Override
    public void onStart() {
        mSignUpActivity.applyBranding(mBrandingManager.getBrandingConfiguration().getSignUpBrandingConfiguration());
    }

    @Override
    public void onTermsOfServiceClick(FancyButton button, boolean checked) {
        showChecked(button, checked);
    }

    /**
     * Shows the toast only on failure and passes the result through unchanged.
     */
    private boolean check(boolean valid, int errorMessage) {
        if (!valid) {
            mSignUpActivity.showToast(errorMessage);
        }
        return valid;
    }

    private void showChecked(FancyButton button, boolean checked) {
        // The same checkmark images are used for both the opt-in and terms buttons.
        button.setBackgroundResource(checked ? R.mipmap.safeandsoundcheckedmark : R.mipmap.safeandsounduncheckedmark);
    }
}
