/*
 * Shared login screen that binds the form's views and hands typed credentials to a presenter
 * created in onCreate. It applies the presenter's callbacks back onto those views: branding, early
 * validation, navigation and prefilled credentials. A text change in either field sends both
 * fields to presenter.checkEarlyInput, and the answer arrives in onEarlyInputChecked, which
 * restyles the login button. Login starts from the button or the keyboard's Go or Enter action. It
 * also starts after a successful Bluetooth-enable result, or after a sign-up result that carries
 * an email and a password.
 */
package com.almero.humiditrak.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppConfig;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.newarchitecture.forgotpassword.ForgotPasswordActivity;
import com.almero.humiditrak.newarchitecture.utils.UtilsKt;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;
import com.almero.humiditrak.ui.signup.SignUpActivity;
import com.almero.humiditrak.utils.Common;
import com.almero.humiditrak.utils.KeyBoardUtil;

import io.ralrovo.logger.Log;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Acts as its own editor-action listener, which initListener attaches to the password field only.
 */
public abstract class BaseLoginActivity extends BaseActivity implements ILoginActivity, TextView.OnEditorActionListener {

    @BindView(R.id.parent_view)
    @Nullable
    protected ViewGroup parentView;
    @BindView(R.id.rl_container)
    @Nullable
    protected ViewGroup rl_container;
    @BindView(R.id.iv_logo)
    @Nullable
    protected ImageView iv_logo;
    @BindView(R.id.et_email_address)
    protected EditText et_email_address;
    @BindView(R.id.et_password)
    protected EditText et_password;
    @BindView(R.id.tv_forgot_password)
    protected TextView tv_forgot_password;
    @BindView(R.id.iv_login_powered_by)
    @Nullable
    protected ImageView iv_login_powered_by;
    @BindView(R.id.slogan_tv)
    @Nullable
    protected TextView slogan_tv;
    @BindView(R.id.tv_email_hint)
    @Nullable
    protected TextView emailLabel;
    @BindView(R.id.tv_password_hint)
    @Nullable
    protected TextView passwordLabel;
    @BindView(R.id.btn_sign_up)
    protected FancyButton btn_signup;
    @BindView(R.id.btn_login)
    protected FancyButton btn_login;
    @BindView(R.id.passwordUnderline)
    @Nullable
    protected BSUnderline passwordUnderline;
    @BindView(R.id.usernameUnderline)
    @Nullable
    protected BSUnderline usernameUnderline;
    @BindView(R.id.tv_signin_tip)
    @Nullable
    protected BSKerningTextView tipSignIn;
    @BindView(R.id.tv_signup_tip)
    @Nullable
    protected BSKerningTextView tipTitle;
    @BindView(R.id.tv_signup_sub)
    @Nullable
    protected BSKerningTextView tipSubtitle;
    @BindView(R.id.divider)
    @Nullable
    protected View divider;
    @BindView(R.id.versionTextView)
    protected TextView versionTextView;
    /**
     * Assigned in onCreate from the activity component; login, early validation and lifecycle
     * calls all go through it.
     */
    public ILoginPresenter presenter;
    /**
     * Set in onCreate when the launching intent carries request code 89, and consumed once in
     * onResume to open sign-up.
     */
    private boolean mShowSignupPage = false;
    /**
     * Latches after the first draw so that the container's minimum height is set only once.
     */
    private boolean isHeightSet = false;

    /**
     * Returns false as soon as one field has focus, and true for an empty array.
     */
    private boolean areAllUnfocused(EditText[] editTexts) {
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each field gets a listener that hides the soft keyboard when that field loses focus and
     * neither field of the pair reports focus.
     */
    private void setUpKeyboardHiding() {
        final EditText[] editTexts = new EditText[]{et_email_address, et_password};
        for (EditText editText : editTexts) {
          editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus && areAllUnfocused(editTexts)) {
                    KeyBoardUtil.hideSoftInput(BaseLoginActivity.this, v.getWindowToken());
                }
            });
        }
    }

    /**
     * The version text is shown only in beta builds; otherwise the view keeps whatever visibility
     * the layout gives it.
     */
    private void showVersionInfo() {
        if (AppConfig.APP_IS_BETA) {
            versionTextView.setVisibility(View.VISIBLE);
            versionTextView.setText(UtilsKt.provideVersionInfo());
        }
    }

    /**
     * On the first draw of the root, this sets the container's minimum height to the root's
     * measured height, so the container is at least as tall as the root. A ConstraintLayout gets
     * the value through its own setMinHeight, and any other container through
     * View.setMinimumHeight.
     */
    protected void adjustContainerHeight() {
        parentView.getViewTreeObserver().addOnDrawListener(() -> {
            if (!isHeightSet) {
                if (rl_container instanceof ConstraintLayout) {
                    ((ConstraintLayout) rl_container).setMinHeight(parentView.getMeasuredHeight());
                } else {
                    rl_container.setMinimumHeight(parentView.getMeasuredHeight());
                }
                isHeightSet = true;
            }
        });
    }

    @Override
    public void applyBranding(LoginBrandingConfiguration brandingConfiguration) {
        // Each view is styled by its mapper in turn, and optional views may be passed as null. An
        // exception stops the remaining steps and is only logged, so branding can end up partly
        // applied.
        try {
            brandingConfiguration.getContainerMapper().applyBranding(rl_container);
            brandingConfiguration.getEmailTextFieldMapper().applyBranding(et_email_address);
            brandingConfiguration.getPasswordTextFieldMapper().applyBranding(et_password);
            brandingConfiguration.getLabelMapper().applyBranding(emailLabel);
            brandingConfiguration.getLabelMapper().applyBranding(passwordLabel);
            brandingConfiguration.getFieldUnderlineMapper().applyBranding(usernameUnderline);
            brandingConfiguration.getFieldUnderlineMapper().applyBranding(passwordUnderline);
            brandingConfiguration.getLoginButtonMapper().applyBranding(btn_login);
            brandingConfiguration.getSignupButtonMapper().applyBranding(btn_signup);
            brandingConfiguration.getForgotPasswordMapper().applyBranding(tv_forgot_password);
            brandingConfiguration.getSloganMapper().applyBranding(slogan_tv);
            brandingConfiguration.getSignupTipTextMapper().applyBranding(tipTitle);
            brandingConfiguration.getSignupTipSubtitleMapper().applyBranding(tipSubtitle);
            brandingConfiguration.getSigInTipTextMapper().applyBranding(tipSignIn);
            brandingConfiguration.getDividerMapper().applyBranding(divider);
        } catch (Exception exception) {
            Log.e("Error applying branding", exception);
        }
    }

    /**
     * Returns a new watcher on every call, so each field gets its own. On every change it sends
     * the current text of both fields, not only the changed one, so validity is judged on the
     * pair.
     */
    protected TextWatcher getValidationTextWatcher() {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.checkEarlyInput(et_email_address.getText().toString(), et_password.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        };
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initListener() {
        et_password.setOnEditorActionListener(this);
        et_email_address.addTextChangedListener(getValidationTextWatcher());
        et_password.addTextChangedListener(getValidationTextWatcher());
    }

    @Override
    public void initView() {
        // The status bar is set in every case, but device params and version info are skipped when
        // safeCheck fails.
        setStatusBar();
        if (!safeCheck()) {
            return;
        }
        sendDeviceParams();
        showVersionInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Bluetooth enable request
            case Common.REQUEST_ENABLE_BT:
                // When Bluetooth was enabled, login runs again with the current field contents;
                // otherwise a note is shown.
                if (resultCode == RESULT_OK) {
                    onLogin();
                } else {
                    showToast(R.string.bluetooth_note);
                }
                break;
            // Sign-up screen result
            case 89:
                // Request code 89 is the one onSignUp uses. Result 1 goes straight to the
                // instruments screen; otherwise, if both the EMAIL and PASSWORD extras are
                // non-empty, they fill the form and are used to log in.
                if (resultCode == 1) {
                    openMyInstrumentActivity();
                } else if (data != null &&
                        !TextUtils.isEmpty(data.getStringExtra("EMAIL")) &&
                        !TextUtils.isEmpty(data.getStringExtra("PASSWORD"))) {
                    et_email_address.setText(data.getStringExtra("EMAIL"));
                    et_password.setText(data.getStringExtra("PASSWORD"));
                    // Reads the credentials back from the fields, so the values sent are the ones
                    // just written there.
                    presenter.login(et_email_address.getEditableText().toString(),
                            et_password.getEditableText().toString());
                }
                break;
        }
        // Runs for every request code, so the superclass still sees results this method does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = activityComponent().provideLoginPresenter();
        presenter.onCreate();
        int requestCode = getIntent().getIntExtra("requestCode", -1);
        // True only when the launching intent passed requestCode 89; the sign-up page itself is
        // opened later, in onResume.
        mShowSignupPage = requestCode != -1 && requestCode == 89;
        setUpKeyboardHiding();
        adjustContainerHeight();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onEarlyInputChecked(@Nullable LoginBrandingConfiguration brandingConfiguration, boolean valid) {
        // Without a configuration the button is left unchanged. Valid input gets the active
        // login-button style, and invalid input gets the normal one.
        if (brandingConfiguration != null) {
            if (valid) {
                brandingConfiguration.getActiveLoginButtonMapper().applyBranding(btn_login);
            } else {
                brandingConfiguration.getLoginButtonMapper().applyBranding(btn_login);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Matches the Go action or an Enter key event. For plain IME actions the event is null,
        // which is why it is checked. Returning true consumes the action, so no further handling
        // runs.
        if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            onLogin();
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_forgot_password)
    protected void onForgot(View view) {
        openActivity(ForgotPasswordActivity.class);
    }

    @OnClick(R.id.btn_login)
    protected void onLogin() {
        // The keyboard is closed before the credentials are sent.
        KeyBoardUtil.closeKeybord(et_password, this);
        presenter.login(et_email_address.getEditableText().toString(),
                    et_password.getEditableText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared after one use, so later resumes, such as coming back from sign-up, do not open
        // sign-up again.
        if (mShowSignupPage) {
            onSignUp(btn_signup);
            mShowSignupPage = false;
        }
    }

    @OnClick(R.id.btn_sign_up)
    protected void onSignUp(View view) {
        // The result returns to onActivityResult under code 89.
        openActivityForResult(SignUpActivity.class, 89);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void openBLE() {
        Common.openBLE(BaseLoginActivity.this);
    }

    @Override
    public void openMyInstrumentActivity() {
       finishAndOpenActivity(MyInstrumentActivity.class);
    }

    /**
     * Presenter callback that prefills the form; each setText also fires the validation watchers
     * added in initListener.
     */
    @Override
    public void setName(String username, String password) {
        et_email_address.setText(username);
        et_password.setText(password);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
