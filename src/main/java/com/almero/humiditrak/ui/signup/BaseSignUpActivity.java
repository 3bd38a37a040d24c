/*
 * An abstract sign-up screen that gathers name, country, email, password and zip code and sends
 * them to a sign-up presenter. Each text edit and each terms-switch change calls checkInput, which
 * hands every current field value and the terms flag to the presenter's inputCheck. Email and
 * password pairs are checked again when a field loses focus and when Done is pressed. The form is
 * submitted only when terms are accepted. After a successful sign-up the screen either logs in
 * through a second, login presenter or returns the credentials to the caller as a result. Branding
 * from a configuration object is applied to nearly every bound view.
 */
package com.almero.humiditrak.ui.signup;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.ui.activity.TextViewActivity;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;
import com.almero.humiditrak.ui.login.ILoginActivity;
import com.almero.humiditrak.ui.login.ILoginPresenter;
import com.almero.humiditrak.ui.login.LoginBrandingConfiguration;
import com.almero.humiditrak.utils.KeyBoardUtil;
import com.almero.humiditrak.utils.SafeOnLinkClickListener;
import com.almero.humiditrak.utils.SpCache;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.kyleduo.switchbutton.SwitchButton;

import io.ralrovo.logger.Log;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class BaseSignUpActivity extends BaseActivity implements ILoginActivity, ISignUpActivity, TextWatcher,
        TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_password) protected TextView tv_password;
    @BindView(R.id.tv_confirm_password) protected TextView tv_confirm_password;
    @BindView(R.id.et_country) @Nullable protected EditText et_country;
    @BindView(R.id.et_first_name) protected EditText et_first_name;
    @BindView(R.id.et_last_name) protected EditText et_last_name;
    @BindView(R.id.et_email) protected EditText et_email;
    @BindView(R.id.et_reenter_email) @Nullable protected EditText et_reenter_email;
    @BindView(R.id.et_password) protected EditText et_password;
    @BindView(R.id.et_confirm_password) protected EditText et_confirm_password;
    @BindView(R.id.tv_country) @Nullable protected TextView tv_country;
    @BindView(R.id.tv_first_name) protected TextView tv_first_name;
    @BindView(R.id.tv_last_name) protected TextView tv_last_name;
    @BindView(R.id.tv_zipcode) protected TextView tv_zipcode;
    @BindView(R.id.tv_email) protected TextView tv_email;
    @BindView(R.id.tv_reenter_email) @Nullable protected TextView tv_reenter_email;
    @BindView(R.id.firstNameUnderline) protected BSUnderline firstNameUnderline;
    @BindView(R.id.lastNameUnderline) protected BSUnderline lastNameUnderline;
    @BindView(R.id.emailUnderline) protected BSUnderline emailUnderline;
    @BindView(R.id.zipCodeUnderline) protected BSUnderline zipCodeUnderline;
    @BindView(R.id.passwordUnderline) protected BSUnderline passwordUnderline;
    @BindView(R.id.confirmPasswordUnderline) protected BSUnderline confirmPasswordUnderline;
    @BindView(R.id.et_zipcode) protected EditText et_zipcode;
    @BindView(R.id.btn_done) protected FancyButton btn_done;
    @BindView(R.id.tos_container) protected LinearLayout tos_container;
    @BindView(R.id.tv_tos_label) protected TextView tv_tos_label;
    @BindView(R.id.tv_read_and_agreed) @Nullable protected TextView tv_read_and_agreed;
    @BindView(R.id.btn_tos) protected FancyButton btn_tos;
    @BindView(R.id.opt_in_container) protected LinearLayout opt_in_container;
    @BindView(R.id.tv_opt_in_label) protected TextView tv_opt_in_label;
    @BindView(R.id.tv_own_of_app) @Nullable protected TextView tv_own_of_app;
    @BindView(R.id.tv_receive_email) @Nullable protected TextView tv_receive_email;
    @BindView(R.id.btn_opt_in) protected FancyButton btn_opt_in;
    @BindView(R.id.iv_sign_up_image) protected ImageView iv_sign_up_image;
    @BindView(R.id.tv_signup_header_text) protected BSKerningTextView tv_signup_header_text;
    @BindView(R.id.switch_terms) @Nullable protected SwitchButton switch_terms;
    @BindView(R.id.switch_own) @Nullable protected SwitchButton switch_own;
    @BindView(R.id.switch_email_info) @Nullable protected SwitchButton switch_email_info;
    @BindView(R.id.sv_signup) protected ScrollView sv_signup;
    @BindView(R.id.toolbarLeftTextView) protected TextView left_button;

    /**
     * Each focus flag records whether its field currently has focus, so onFocusChange validates
     * only on a real focus-to-blur change for that field.
     */
    private boolean passwordFocus = false;
    private boolean confirmPasswordFocus = false;
    private boolean emailFocus = false;
    private boolean confirmEmailFocus = false;

    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView) protected ImageView iv_toolbar_back;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView) protected TextView tv_toolbar_title;
    @BindView(R.id.toolbarUnderline) protected View toolbar_underline;

    @BindView(R.id.toolbarContainer) protected ViewGroup rl_toolbar;

    @BindView(R.id.rl_container) protected LinearLayout container;
    /**
     * Local copies of the terms and opt-in choices. They are flipped by the container clicks and
     * set by the switches. The terms flag gates both inputCheck and onDone.
     */
    private boolean isTermsOfUseChecked = false;
    private boolean isOptInChecked = false;
    /**
     * Set to true here and not reassigned in this class, so signUpSuccess takes the login branch.
     */
    private boolean doLogin = true;

    @BindView(R.id.tv_required_label) @Nullable TextView tv_required;

    private ILoginPresenter loginPresenter;
    private ISignUpPresenter presenter;

    /**
     * Gets the sign-up presenter and binds this view to it, then gets the login presenter that
     * signUpSuccess uses to log in.
     */
    @Override
    public void initPresenter() {
        presenter = activityComponent().provideSignUpPresenter();
        presenter.init(this);
        loginPresenter = activityComponent().provideLoginPresenter();
    }

    @Override
    public void initView() {
        setStatusBar();
        setTitle(tv_toolbar_title);

        if (!safeCheck()) {
            return;
        }
    }

    /**
     * Every text field reports to this activity as a TextWatcher, so any keystroke re-runs
     * checkInput. Focus listeners go only on the email and password fields, which are the ones
     * validated on blur. The switch listeners are attached only when all three switches exist in
     * the layout.
     */
    @Override
    public void initListener() {
        if(et_country != null) {
            et_country.addTextChangedListener(this);
        }
        et_first_name.addTextChangedListener(this);
        et_last_name.addTextChangedListener(this);
        et_email.addTextChangedListener(this);
        if(et_reenter_email != null) {
            et_reenter_email.addTextChangedListener(this);
            et_reenter_email.setOnFocusChangeListener(this);
        }
        et_password.addTextChangedListener(this);
        et_confirm_password.addTextChangedListener(this);
        et_confirm_password.setOnEditorActionListener(this);
        et_password.setOnFocusChangeListener(this);
        et_confirm_password.setOnFocusChangeListener(this);
        et_email.setOnFocusChangeListener(this);
        if (switch_own != null && switch_terms != null && switch_email_info != null) {
            switch_terms.setOnCheckedChangeListener(this);
            switch_email_info.setOnCheckedChangeListener(this);
            switch_own.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Called for each edit in any watched field, so the presenter re-evaluates the whole form on
     * every keystroke.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkInput();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!(v instanceof EditText)) {
            return;
        }

        super.onFocusChange(v, hasFocus);

        // Validate a field when it loses focus after having had it
        switch (v.getId()) {
            case R.id.et_confirm_password:
                if (!hasFocus) {
                    if(confirmPasswordFocus) {
                        arePasswordsValid();
                    }
                }
                confirmPasswordFocus = hasFocus;
                break;
            case R.id.et_email:
                if (!hasFocus) {
                    if(emailFocus) {
                        areEmailsValid();
                    }
                }
                emailFocus = hasFocus;
                break;
            case R.id.et_password:
                if (!hasFocus) {
                    if(passwordFocus) {
                        arePasswordsValid();
                    }
                }
                passwordFocus= hasFocus;
                break;
            case R.id.et_reenter_email:
                if (!hasFocus) {
                    if(confirmEmailFocus) {
                        areEmailsValid();
                    }
                }
                confirmEmailFocus= hasFocus;
                break;
        }
    }

    /**
     * With no re-enter field in the layout, the result is only the format check on the email. With
     * one present, the email must be valid, the re-enter field must be non-empty, and the
     * presenter must report that the two match. For example, a valid email with an empty re-enter
     * field gives false.
     */
    private boolean areEmailsValid() {
        boolean isValid = presenter.checkValidEmail(et_email.getText().toString());
        if(et_reenter_email != null) {
            boolean hasReenterEmail = !TextUtils.isEmpty(et_reenter_email.getText());
            if (isValid && hasReenterEmail) {
                return presenter.checkMatchEmail(et_email.getText().toString(),
                        et_reenter_email.getText().toString());
            } else {
                return false;
            }
        }
        return isValid;
    }

    /**
     * Same rule as areEmailsValid, applied to the password pair. It is false if the password fails
     * checkValidPassword, if the confirm field is empty, or if the presenter reports the two do
     * not match.
     */
    private boolean arePasswordsValid() {
        boolean isValid = presenter.checkValidPassword(et_password.getText().toString());
        if(et_confirm_password != null) {
            boolean hasConfirmPassword = !TextUtils.isEmpty(et_confirm_password.getText());

            if (isValid && hasConfirmPassword) {
                return presenter.checkMatchPassword(et_password.getText().toString(),
                        et_confirm_password.getText().toString());
            } else {
                return false;
            }
        }
        return isValid;
    }

    /**
     * Only the terms switch triggers a new input check, because the terms flag is part of
     * inputCheck. The email-info switch only records the opt-in flag. switch_own has a listener
     * but no case here, so its changes are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_terms:
                isTermsOfUseChecked = isChecked;
                checkInput();
                break;
            case R.id.switch_email_info:
                isOptInChecked = isChecked;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the sign-up presenter from the activity component, the same call initPresenter
        // makes.
        presenter = activityComponent().provideSignUpPresenter();
        if(sv_signup != null) {
            sv_signup.scrollTo(0, 0);
        }
        // Starts the terms flag from the switch's current checked state rather than the false
        // default.
        if(switch_terms != null) {
            isTermsOfUseChecked = switch_terms.isChecked();
        }
    }

    /**
     * Absent country or re-enter fields are sent as null rather than as empty strings. Any extra
     * meaning of null is left to the presenter. The zip code is not part of this check.
     */
    private void checkInput() {
        String country = et_country == null ? null : et_country.getText().toString();
        String reenter = et_reenter_email == null ? null : et_reenter_email.getText().toString();
        presenter.inputCheck(country,
                et_first_name.getEditableText().toString(),
                et_last_name.getEditableText().toString(),
                et_email.getEditableText().toString(),
                reenter,
                et_password.getEditableText().toString(),
                et_confirm_password.getEditableText().toString(),
                isTermsOfUseChecked);
    }

    /**
     * Runs the input check again whenever the screen returns to the foreground, as long as
     * safeCheck passes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!safeCheck()) {
            return;
        }
        checkInput();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @OnClick({R.id.toolbarLeftTextView, R.id.toolbarLeftImageView})
    protected void onBack(View view) {
        finishActivity();
    }

    /**
     * Toggles the terms flag and lets the presenter update btn_tos with the new state. It then
     * re-checks input, because the result of inputCheck depends on that flag.
     */
    @OnClick(R.id.tos_container)
    protected void onTOSClick(View view) {
        isTermsOfUseChecked = !isTermsOfUseChecked;
        presenter.onTermsOfServiceClick(btn_tos, isTermsOfUseChecked);
        checkInput();
    }

    /**
     * Toggles the opt-in flag and passes it to the presenter for btn_opt_in. The later checkInput
     * call does not send the opt-in value.
     */
    @OnClick(R.id.opt_in_container)
    protected void onOptInClick(View view) {
        isOptInChecked = !isOptInChecked;
        presenter.onOptInClick(btn_opt_in, isOptInChecked);
        checkInput();
    }

    /**
     * Hides the keyboard and moves focus to the container. Taking focus away from a text field
     * fires that field's onFocusChange, which runs its blur validation.
     */
    @OnClick(R.id.sv_signup)
    protected void onScroll(View view) {
        KeyBoardUtil.hideSoftInput(BaseSignUpActivity.this, view.getWindowToken());
        container.requestFocus();
        container.requestFocusFromTouch();
    }

    /**
     * Same behaviour as onScroll, triggered by a tap on the toolbar.
     */
    @OnClick(R.id.toolbarContainer)
    protected void onToolbar(View view) {
        KeyBoardUtil.hideSoftInput(BaseSignUpActivity.this, view.getWindowToken());
        container.requestFocus();
        container.requestFocusFromTouch();
    }

    /**
     * Checks passwords first, then emails. Because && short-circuits, areEmailsValid is not called
     * if the passwords fail. Both checks must pass before the keyboard closes. Submission then
     * also needs the terms flag; without it, nothing is sent to the presenter. The re-enter email
     * is not sent, only the confirm password.
     */
    @OnClick(R.id.btn_done)
    protected void onDone(View view) {
        String country = et_country == null ? null : et_country.getText().toString();
        boolean checked = arePasswordsValid() && areEmailsValid();
        if (checked) {
            KeyBoardUtil.closeKeybord(BaseSignUpActivity.this);
            if (isTermsOfUseChecked) {
                presenter.onClickDone(country,
                        et_first_name.getText().toString(),
                        et_last_name.getText().toString(),
                        et_email.getText().toString(),
                        et_password.getText().toString(),
                        et_confirm_password.getText().toString(),
                        isOptInChecked);
            }
        }
    }

    /**
     * Reached only from et_confirm_password. Either the IME Done action or a hardware Enter key
     * submits as if Done had been tapped. Returning true consumes the event; any other action
     * falls through to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            onDone(btn_done);
            return true;
        }
        return false;
    }

    @Override
    public void applyBranding(SignUpBrandingConfiguration configuration) {
        try {
            configuration.getToolbarTitleMapper().applyBranding(tv_toolbar_title);
            configuration.getToolbarUnderlineMapper().applyBranding(toolbar_underline);
            configuration.getContainerMapper().applyBranding(container);
            configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_back);
            configuration.getLeftButtonMapper().applyBranding(left_button);
            configuration.getSignUpImageMapper().applyBranding(iv_sign_up_image);
            configuration.getSignUpHeaderTextMapper().applyBranding(tv_signup_header_text);
            configuration.getLabelFieldMapper().applyBranding(tv_required);
            configuration.getLabelFieldMapper().applyBranding(tv_country);
            configuration.getLabelFieldMapper().applyBranding(tv_first_name);
            configuration.getLabelFieldMapper().applyBranding(tv_last_name);
            configuration.getLabelFieldMapper().applyBranding(tv_zipcode);
            configuration.getLabelFieldMapper().applyBranding(tv_email);
            configuration.getLabelFieldMapper().applyBranding(tv_reenter_email);
            configuration.getLabelFieldMapper().applyBranding(tv_password);
            configuration.getLabelFieldMapper().applyBranding(tv_confirm_password);
            configuration.getTextFieldMapper().applyBranding(et_country, this);
            configuration.getTextFieldMapper().applyBranding(et_first_name, this);
            configuration.getTextFieldMapper().applyBranding(et_last_name, this);
            configuration.getZipcodeTextFieldMapper().applyBranding(et_zipcode, this);
            configuration.getTextFieldMapper().applyBranding(et_email, this);
            configuration.getTextFieldMapper().applyBranding(et_reenter_email, this);
            configuration.getTextFieldMapper().applyBranding(et_password, this);
            configuration.getTextFieldMapper().applyBranding(et_confirm_password, this);
            configuration.getBSUnderlineMapper().applyBranding(firstNameUnderline);
            configuration.getBSUnderlineMapper().applyBranding(lastNameUnderline);
            configuration.getBSUnderlineMapper().applyBranding(zipCodeUnderline);
            configuration.getBSUnderlineMapper().applyBranding(emailUnderline);
            configuration.getBSUnderlineMapper().applyBranding(passwordUnderline);
            configuration.getBSUnderlineMapper().applyBranding(confirmPasswordUnderline);
            configuration.getDoneButtonMapper().applyBranding(btn_done);
            configuration.getCheckboxContainerMapper().applyBranding(tos_container);
            configuration.getTermsOfServiceLabelMapper().applyBranding(tv_tos_label);
            configuration.getTermsOfServiceButtonMapper().applyBranding(btn_tos);
            configuration.getCheckboxContainerMapper().applyBranding(opt_in_container);
            configuration.getTermsOfServiceLabelMapper().applyBranding(tv_opt_in_label);
            configuration.getTermsOfServiceButtonMapper().applyBranding(btn_opt_in);
            configuration.getSwitchButtonMapper().applyBranding(switch_terms);
            configuration.getSwitchButtonMapper().applyBranding(switch_own);
            configuration.getSwitchButtonMapper().applyBranding(switch_email_info);
            configuration.getSwitchLabelMapper().applyBranding(tv_own_of_app);
            configuration.getSwitchLabelMapper().applyBranding(tv_receive_email);
            if (tv_read_and_agreed != null) {
                configuration.applyToTermsAndPolicy(this, tv_read_and_agreed);
            }
            presenter.onTermsOfServiceClick(btn_tos, isTermsOfUseChecked);
            presenter.onOptInClick(btn_opt_in, isOptInChecked);
            configuration.getToolbarMapper().applyBranding(rl_toolbar);
            setLink(configuration);

            // These two views are looked up by resource name at run time. getIdentifier returns 0
            // when no id with that name exists, and in that case the view is skipped.
            Resources resources = getResources();
            int labelResourceId = resources.getIdentifier("tv_required_label", "id", getApplicationContext().getPackageName());
            if (labelResourceId != 0) {
                TextView requiredLabel = (TextView) findViewById(labelResourceId);
                if (requiredLabel != null) {
                    configuration.getRequiredLabelMapper().applyBranding(requiredLabel);
                }
            }

            labelResourceId = resources.getIdentifier("tv_password_rules", "id", getApplicationContext().getPackageName());
            if(labelResourceId != 0) {
                TextView password_rules_sign_up = (TextView) findViewById(labelResourceId);
                if (password_rules_sign_up != null) {
                    configuration.getPasswordRulesMapper().applyBranding(password_rules_sign_up);
                }
            }

        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    /**
     * Finds the localized terms-of-use string inside tv_tos_label and turns it into a link,
     * coloured and underlined from the configuration. Tapping the link opens TextViewActivity
     * showing LicenseAgreement.txt under that same string as the title. The click goes through
     * SafeOnLinkClickListener.
     */
    private void setLink(SignUpBrandingConfiguration configuration) {
        String name = getString(R.string.terms_of_use);
        Link terms = new Link(name);
        terms.setTextColor(configuration.getColorAsInt("termsOfUseLabelTextLinkColor"));
        terms.setUnderlined(configuration.getTermsOfServiceLinkUnderlined());
        terms.setOnClickListener(new SafeOnLinkClickListener(view -> openTextViewActivity("LicenseAgreement.txt", name)));

        new LinkBuilder(tv_tos_label)
                .addLink(terms)
                .build();
    }

    /**
     * Changes the enabled state only when it differs, so repeated calls from the per-keystroke
     * input check do not touch the button needlessly.
     */
    @Override
    public void disableDoneButton() {
        if (btn_done.isEnabled()) {
            btn_done.setEnabled(false);
        }
    }

    /**
     * The enabling counterpart of disableDoneButton; it also sets the state only when it would
     * change.
     */
    @Override
    public void enableDoneButton() {
        if (!btn_done.isEnabled()) {
            btn_done.setEnabled(true);
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_signup);
    }

    /**
     * Returns to the caller with result code 1 and extras holding the lower-cased email and the
     * raw password. A non-empty zip code is saved under "ZIP" and sets the global justSignedUp
     * flag; an empty zip leaves both untouched.
     */
    @Override
    public void openMyInstrumentActivity() {
        Intent intent = new Intent();
        intent.putExtra("EMAIL", et_email.getText().toString().toLowerCase());
        intent.putExtra("PASSWORD", et_password.getText().toString());
        setResult(1, intent);

        final String zip = et_zipcode.getText().toString();
        if (!TextUtils.isEmpty(zip)) {
            SpCache.putString("ZIP", zip);
            BaseConfig.justSignedUp = true;
        }

        finishActivity();
    }

    /**
     * With doLogin set, it logs in using the lower-cased email and the password as typed.
     * Otherwise it shows a toast and returns the same extras as openMyInstrumentActivity, but with
     * result code 2, saves the zip under the same rule and finishes.
     */
    @Override
    public void signUpSuccess() {
        if (doLogin) {
            loginPresenter.login(et_email.getText().toString().toLowerCase(), et_password.getText().toString());
        } else {
            showToast("success");
            Intent i = new Intent();
            i.putExtra("EMAIL", et_email.getText().toString().toLowerCase());
            i.putExtra("PASSWORD", et_password.getText().toString());
            setResult(2, i);
            String zip = et_zipcode.getText().toString();
            if (!TextUtils.isEmpty(zip)) {
                SpCache.putString("ZIP", zip);
                BaseConfig.justSignedUp = true;
            }
            finishActivity();
        }
    }

    /**
     * Passes the file name and title as "file" and "title" bundle extras for TextViewActivity to
     * read.
     */
    private void openTextViewActivity(String file, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("file", file);
        bundle.putString("title", title);
        openActivity(TextViewActivity.class, bundle);
    }

    /* **** ******************************* **** ****
     * **** ******************************* **** ****
     * **** ILoginActivity abstract overrides **** ****
     * **** ******************************* **** ****
     * **** ******************************* **** ****
     */

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Like the other ILoginActivity overrides around it, this does nothing in this class.
     */
    @Override
    public void setName(String username, String password) {

    }

    @Override
    public void openBLE() {

    }

    @Override
    public void applyBranding(LoginBrandingConfiguration branding) {

    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onEarlyInputChecked(LoginBrandingConfiguration branding, boolean valid) {

    }

    /* **** ******************************* **** ****
     * **** ******************************* **** ****
     * **** TextWatcher abstract overrides  **** ****
     * **** ******************************* **** ****
     * **** ******************************* **** ****
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Validation is driven from onTextChanged, so this method and beforeTextChanged stay empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

}
