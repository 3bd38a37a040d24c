/*
 * Binds step 2's connecting panel, failure panel, message texts and the retry and cancel buttons
 * into the fragment, and wires the two buttons to onRetryClick and onCancelClick. The single
 * constructor needs the fragment's inflated root view as the source. unbind nulls the fields and
 * removes the listeners; a second call throws, because the target is cleared first.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LinkSensorConnectionFragment_ViewBinding implements Unbinder {
  private LinkSensorConnectionFragment target;

  private View viewRetry;
  private View viewCancel;

  /**
   * The source must be the root view that contains every id below, because each lookup is
   * required.
   */
  @UiThread
  public LinkSensorConnectionFragment_ViewBinding(final LinkSensorConnectionFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw; the quoted text names the
    // field in that error.
    target.ll_connecting = Utils.findRequiredViewAsType(source, R.id.ll_connecting, "field 'll_connecting'", ViewGroup.class);
    target.tv_connect_status = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tv_connect_status'", TextView.class);
    target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", ViewGroup.class);
    target.tv_fail_text = Utils.findRequiredViewAsType(source, R.id.tv_fail_text, "field 'tv_fail_text'", TextView.class);
    target.tv_fail_error_text = Utils.findRequiredViewAsType(source, R.id.tv_fail_error_text, "field 'tv_fail_error_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_retry, "field 'fb_retry' and method 'onRetryClick'");
    target.fb_retry = Utils.castView(view, R.id.fb_retry, "field 'fb_retry'", FancyButton.class);
    // The raw view is kept so unbind can remove its listener after the field is nulled.
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_cancel, "field 'fb_cancel' and method 'onCancelClick'");
    target.fb_cancel = Utils.castView(view, R.id.fb_cancel, "field 'fb_cancel'", FancyButton.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkSensorConnectionFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard.
    this.target = null;

    target.ll_connecting = null;
    target.tv_connect_status = null;
    target.ll_fail = null;
    target.tv_fail_text = null;
    target.tv_fail_error_text = null;
    target.fb_retry = null;
    target.fb_cancel = null;

    // The listeners capture the fragment, so they are removed to stop the views from keeping it
    // reachable.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
