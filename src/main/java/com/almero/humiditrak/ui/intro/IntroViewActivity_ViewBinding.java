/*
 * Binds the intro screen's views into the activity's fields and wires the sign-up button and the
 * login text to the activity's onSignUp and onLogin handlers. The constructor does all the
 * binding, and unbind undoes it. unbind works once only: it clears the stored target first, so a
 * second call throws IllegalStateException.
 */
package com.almero.humiditrak.ui.intro;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.rd.PageIndicatorView;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntroViewActivity_ViewBinding implements Unbinder {
  private IntroViewActivity target;

  private View signUpView;

  private View loginView;

  @UiThread
  public IntroViewActivity_ViewBinding(IntroViewActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroViewActivity_ViewBinding(final IntroViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.rl_intro_container = Utils.findRequiredViewAsType(source, R.id.rl_intro_container, "field 'rl_intro_container'", RelativeLayout.class);
    target.tv_intro_title = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tv_intro_title'", TextView.class);
    target.tv_intro_description = Utils.findRequiredViewAsType(source, R.id.tv_intro_description, "field 'tv_intro_description'", TextView.class);
    target.vp_intro = Utils.findRequiredViewAsType(source, R.id.vp_intro, "field 'vp_intro'", ViewPager.class);
    target.piv_intro = Utils.findRequiredViewAsType(source, R.id.piv_intro, "field 'piv_intro'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btn_intro_sign_up, "field 'btn_intro_sign_up' and method 'onSignUp'");
    target.btn_intro_sign_up = Utils.castView(view, R.id.btn_intro_sign_up, "field 'btn_intro_sign_up'", FancyButton.class);
    // Keeps the raw view so that unbind can still remove its listener after the typed field has
    // been set to null.
    signUpView = view;
    // The debouncing listener drops rapid repeat clicks, so onSignUp is not run twice by one fast
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_login, "field 'tv_intro_login' and method 'onLogin'");
    target.tv_intro_login = Utils.castView(view, R.id.tv_intro_login, "field 'tv_intro_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call is stopped by the guard above.
    this.target = null;

    target.rl_intro_container = null;
    target.tv_intro_title = null;
    target.tv_intro_description = null;
    target.vp_intro = null;
    target.piv_intro = null;
    target.btn_intro_sign_up = null;
    target.tv_intro_login = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    signUpView.setOnClickListener(null);
    signUpView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
