/*
 * Binds the login activity's views from a root view, which by default is the window's decor view.
 * Required views make construction fail when they are absent, and optional ones are left null. The
 * forgot-password, sign-up and login views get debouncing listeners that call onForgot, onSignUp
 * and onLogin. The binding keeps its own references to those three views so unbind can remove
 * their listeners after nulling the activity's fields. unbind works once; a second call throws.
 */
package com.almero.humiditrak.ui.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;

import mehdi.sakout.fancybuttons.FancyButton;

public class BaseLoginActivity_ViewBinding implements Unbinder {
  private BaseLoginActivity target;

  private View forgotPasswordView;

  private View signUpView;

  private View loginView;

  @UiThread
  public BaseLoginActivity_ViewBinding(BaseLoginActivity target) {
    // The decor view holds the bound views only once setContentView has run; otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoginActivity_ViewBinding(final BaseLoginActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: returns null when the id is absent and fails only when a view with that id
    // has the wrong type.
    target.parentView = Utils.findOptionalViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.rl_container = Utils.findOptionalViewAsType(source, R.id.rl_container, "field 'rl_container'", ViewGroup.class);
    target.iv_logo = Utils.findOptionalViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.et_email_address = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'et_email_address'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // A single lookup supplies both the field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tv_forgot_password' and method 'onForgot'");
    target.tv_forgot_password = Utils.castView(view, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on here, while the login listener below calls onLogin without
        // it.
        target.onForgot(p0);
      }
    });
    target.iv_login_powered_by = Utils.findOptionalViewAsType(source, R.id.iv_login_powered_by, "field 'iv_login_powered_by'", ImageView.class);
    target.slogan_tv = Utils.findOptionalViewAsType(source, R.id.slogan_tv, "field 'slogan_tv'", TextView.class);
    target.emailLabel = Utils.findOptionalViewAsType(source, R.id.tv_email_hint, "field 'emailLabel'", TextView.class);
    target.passwordLabel = Utils.findOptionalViewAsType(source, R.id.tv_password_hint, "field 'passwordLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btn_signup' and method 'onSignUp'");
    target.btn_signup = Utils.castView(view, R.id.btn_sign_up, "field 'btn_signup'", FancyButton.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLogin'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", FancyButton.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.passwordUnderline = Utils.findOptionalViewAsType(source, R.id.passwordUnderline, "field 'passwordUnderline'", BSUnderline.class);
    target.usernameUnderline = Utils.findOptionalViewAsType(source, R.id.usernameUnderline, "field 'usernameUnderline'", BSUnderline.class);
    target.tipSignIn = Utils.findOptionalViewAsType(source, R.id.tv_signin_tip, "field 'tipSignIn'", BSKerningTextView.class);
    target.tipTitle = Utils.findOptionalViewAsType(source, R.id.tv_signup_tip, "field 'tipTitle'", BSKerningTextView.class);
    target.tipSubtitle = Utils.findOptionalViewAsType(source, R.id.tv_signup_sub, "field 'tipSubtitle'", BSKerningTextView.class);
    // Plain lookup with no cast or error description; it yields null when the id is absent, which
    // matches the field's @Nullable mark.
    target.divider = source.findViewById(R.id.divider);
    // Required lookup, since the field carries no @Nullable and showVersionInfo uses it directly
    // in beta builds.
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoginActivity target = this.target;
    // A second unbind stops here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.rl_container = null;
    target.iv_logo = null;
    target.et_email_address = null;
    target.et_password = null;
    target.tv_forgot_password = null;
    target.iv_login_powered_by = null;
    target.slogan_tv = null;
    target.emailLabel = null;
    target.passwordLabel = null;
    target.btn_signup = null;
    target.btn_login = null;
    target.passwordUnderline = null;
    target.usernameUnderline = null;
    target.tipSignIn = null;
    target.tipTitle = null;
    target.tipSubtitle = null;
    target.divider = null;
    target.versionTextView = null;

    // Listeners are detached through the kept references, because the activity's own fields are
    // already null by this point.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
