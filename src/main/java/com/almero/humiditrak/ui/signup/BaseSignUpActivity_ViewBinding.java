/*
 * Looks up the sign-up screen's views by id, stores them in the activity's fields, and attaches
 * click listeners that forward to the activity's handler methods. It must be built on the UI
 * thread once the layout is in place. A required lookup throws when its view is absent or has
 * another class, while an optional lookup leaves its field null. Each view that gets a listener is
 * also kept in this object's own fields, so that unbind can detach those listeners and then clear
 * every field it set on the activity.
 */
package com.almero.humiditrak.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;
import com.kyleduo.switchbutton.SwitchButton;

import mehdi.sakout.fancybuttons.FancyButton;

public class BaseSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private BaseSignUpActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, kept so unbind can remove
   * that listener. All are non-null from construction until unbind, because required lookups throw
   * rather than return null.
   */
  private View toolbarContainerView;

  private View toolbarBackView;

  private View leftButtonView;

  private View btnTosView;

  private View optInLabelView;

  private View btnOptInView;

  private View btnDoneView;

  /**
   * ll_scroll has no field on the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View llScrollView;

  @UiThread
  public BaseSignUpActivity_ViewBinding(BaseSignUpActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSignUpActivity_ViewBinding(final BaseSignUpActivity target, View source) {
    // Stored so unbind has the activity to clear; the listeners below capture the final parameter
    // rather than reading this field.
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing or the view has another class, so a layout lacking any of these views fails here
    // rather than later.
    target.container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'container'", LinearLayout.class);
    // The toolbar title and left image ids come from the com.ralrovo.safesound resource class,
    // not this app's R. The inflated layout must carry views with those ids.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", TextView.class);
    // Found as a plain View first, so the same instance can be cast into the activity field and
    // also kept for unbinding; the cast checks that it is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.toolbarContainer, "field 'rl_toolbar' and method 'onToolbar'");
    target.rl_toolbar = Utils.castView(view, R.id.toolbarContainer, "field 'rl_toolbar'", ViewGroup.class);
    toolbarContainerView = view;
    // The debouncing listener drops a click that arrives while an earlier click on any such
    // listener is still waiting for its re-enable to be posted to the main thread, so a double tap
    // doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbar(p0);
      }
    });
    // Calls the same onBack handler as the left text button bound below, so both the back image
    // and the text button act as back; the handler receives the tapped view.
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back' and method 'onBack'");
    target.iv_toolbar_back = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // Kept as a plain View with no cast, so a view of any class with this id is accepted.
    target.toolbar_underline = Utils.findRequiredView(source, R.id.toolbarUnderline, "field 'toolbar_underline'");
    view = Utils.findRequiredView(source, R.id.toolbarLeftTextView, "field 'left_button' and method 'onBack'");
    target.left_button = Utils.castView(view, R.id.toolbarLeftTextView, "field 'left_button'", TextView.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.sv_signup = Utils.findRequiredViewAsType(source, R.id.sv_signup, "field 'sv_signup'", ScrollView.class);
    // Optional lookup: tv_country and et_country are left null when the layout has no such id, so
    // code reading them must check for null first.
    target.tv_country = Utils.findOptionalViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.et_country = Utils.findOptionalViewAsType(source, R.id.et_country, "field 'et_country'", EditText.class);
    target.iv_sign_up_image = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_image, "field 'iv_sign_up_image'", ImageView.class);
    target.tv_signup_header_text = Utils.findRequiredViewAsType(source, R.id.tv_signup_header_text, "field 'tv_signup_header_text'", BSKerningTextView.class);
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
    target.firstNameUnderline = Utils.findRequiredViewAsType(source, R.id.firstNameUnderline, "field 'firstNameUnderline'", BSUnderline.class);
    target.tv_last_name = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tv_last_name'", TextView.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
    target.lastNameUnderline = Utils.findRequiredViewAsType(source, R.id.lastNameUnderline, "field 'lastNameUnderline'", BSUnderline.class);
    target.tv_zipcode = Utils.findRequiredViewAsType(source, R.id.tv_zipcode, "field 'tv_zipcode'", TextView.class);
    target.et_zipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'et_zipcode'", EditText.class);
    target.zipCodeUnderline = Utils.findRequiredViewAsType(source, R.id.zipCodeUnderline, "field 'zipCodeUnderline'", BSUnderline.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.emailUnderline = Utils.findRequiredViewAsType(source, R.id.emailUnderline, "field 'emailUnderline'", BSUnderline.class);
    // The re-enter email views are optional too and may be null in layouts without them.
    target.tv_reenter_email = Utils.findOptionalViewAsType(source, R.id.tv_reenter_email, "field 'tv_reenter_email'", TextView.class);
    target.et_reenter_email = Utils.findOptionalViewAsType(source, R.id.et_reenter_email, "field 'et_reenter_email'", EditText.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.passwordUnderline = Utils.findRequiredViewAsType(source, R.id.passwordUnderline, "field 'passwordUnderline'", BSUnderline.class);
    target.tv_confirm_password = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tv_confirm_password'", TextView.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.confirmPasswordUnderline = Utils.findRequiredViewAsType(source, R.id.confirmPasswordUnderline, "field 'confirmPasswordUnderline'", BSUnderline.class);
    target.tos_container = Utils.findRequiredViewAsType(source, R.id.tos_container, "field 'tos_container'", LinearLayout.class);
    target.tv_tos_label = Utils.findRequiredViewAsType(source, R.id.tv_tos_label, "field 'tv_tos_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tos, "field 'btn_tos' and method 'onTOSClick'");
    target.btn_tos = Utils.castView(view, R.id.btn_tos, "field 'btn_tos'", FancyButton.class);
    btnTosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTOSClick(p0);
      }
    });
    target.opt_in_container = Utils.findRequiredViewAsType(source, R.id.opt_in_container, "field 'opt_in_container'", LinearLayout.class);
    // The opt-in label and the opt-in button both call onOptInClick, so tapping the text acts like
    // tapping the button.
    view = Utils.findRequiredView(source, R.id.tv_opt_in_label, "field 'tv_opt_in_label' and method 'onOptInClick'");
    target.tv_opt_in_label = Utils.castView(view, R.id.tv_opt_in_label, "field 'tv_opt_in_label'", TextView.class);
    optInLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptInClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opt_in, "field 'btn_opt_in' and method 'onOptInClick'");
    target.btn_opt_in = Utils.castView(view, R.id.btn_opt_in, "field 'btn_opt_in'", FancyButton.class);
    btnOptInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptInClick(p0);
      }
    });
    // The three switches and their labels are optional; any of them may be null when the layout
    // doesn't contain it.
    target.switch_own = Utils.findOptionalViewAsType(source, R.id.switch_own, "field 'switch_own'", SwitchButton.class);
    target.switch_email_info = Utils.findOptionalViewAsType(source, R.id.switch_email_info, "field 'switch_email_info'", SwitchButton.class);
    target.switch_terms = Utils.findOptionalViewAsType(source, R.id.switch_terms, "field 'switch_terms'", SwitchButton.class);
    target.tv_own_of_app = Utils.findOptionalViewAsType(source, R.id.tv_own_of_app, "field 'tv_own_of_app'", TextView.class);
    target.tv_receive_email = Utils.findOptionalViewAsType(source, R.id.tv_receive_email, "field 'tv_receive_email'", TextView.class);
    target.tv_read_and_agreed = Utils.findOptionalViewAsType(source, R.id.tv_read_and_agreed, "field 'tv_read_and_agreed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'onDone'");
    target.btn_done = Utils.castView(view, R.id.btn_done, "field 'btn_done'", FancyButton.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
    // The field name differs from the id: tv_required is filled from tv_required_label, and it may
    // be null.
    target.tv_required = Utils.findOptionalViewAsType(source, R.id.tv_required_label, "field 'tv_required'", TextView.class);
    // Only a listener is attached here, and the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_scroll, "method 'onScroll'");
    llScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScroll(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseSignUpActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields, so the guard above still holds even if a later step
    // throws.
    this.target = null;

    // Optional fields are nulled as well; assigning null needs no check.
    target.container = null;
    target.tv_toolbar_title = null;
    target.rl_toolbar = null;
    target.iv_toolbar_back = null;
    target.toolbar_underline = null;
    target.left_button = null;
    target.sv_signup = null;
    target.tv_country = null;
    target.et_country = null;
    target.iv_sign_up_image = null;
    target.tv_signup_header_text = null;
    target.tv_first_name = null;
    target.et_first_name = null;
    target.firstNameUnderline = null;
    target.tv_last_name = null;
    target.et_last_name = null;
    target.lastNameUnderline = null;
    target.tv_zipcode = null;
    target.et_zipcode = null;
    target.zipCodeUnderline = null;
    target.tv_email = null;
    target.et_email = null;
    target.emailUnderline = null;
    target.tv_reenter_email = null;
    target.et_reenter_email = null;
    target.tv_password = null;
    target.et_password = null;
    target.passwordUnderline = null;
    target.tv_confirm_password = null;
    target.et_confirm_password = null;
    target.confirmPasswordUnderline = null;
    target.tos_container = null;
    target.tv_tos_label = null;
    target.btn_tos = null;
    target.opt_in_container = null;
    target.tv_opt_in_label = null;
    target.btn_opt_in = null;
    target.switch_own = null;
    target.switch_email_info = null;
    target.switch_terms = null;
    target.tv_own_of_app = null;
    target.tv_receive_email = null;
    target.tv_read_and_agreed = null;
    target.btn_done = null;
    target.tv_required = null;

    // The listeners must be removed because each one captures the activity; left on the views,
    // they would keep the activity reachable.
    toolbarContainerView.setOnClickListener(null);
    toolbarContainerView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    btnTosView.setOnClickListener(null);
    btnTosView = null;
    optInLabelView.setOnClickListener(null);
    optInLabelView = null;
    btnOptInView.setOnClickListener(null);
    btnOptInView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    llScrollView.setOnClickListener(null);
    llScrollView = null;
  }
}
