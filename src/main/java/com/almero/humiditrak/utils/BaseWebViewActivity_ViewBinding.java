/*
 * Binds BaseWebViewActivity's views with ButterKnife and sends clicks on the toolbar icon and the
 * back, forward and refresh controls to onViewClicked. The constructor finds each required view by
 * id under a root view and fails if one is missing or has the wrong type. It keeps the clicked
 * views so that unbind can detach their listeners and null the activity's view fields. unbind is
 * valid only once.
 */
package com.almero.humiditrak.utils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private BaseWebViewActivity target;

  /**
   * These clicked views are kept only so unbind can remove their listeners.
   */
  private View viewToolbarLeftImageView;

  private View viewBack;

  private View viewForward;

  private View viewRefresh;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // description string names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.navigationContainer = Utils.findRequiredViewAsType(source, R.id.navigationContainer, "field 'navigationContainer'", ViewGroup.class);
    View view;
    // One lookup serves both as the icon field and as a click target.
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'toolbarLeftImageView' and method 'onViewClicked'");
    target.toolbarLeftImageView = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'toolbarLeftImageView'", ImageView.class);
    viewToolbarLeftImageView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'toolbarTitleTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.controlContainer = Utils.findRequiredViewAsType(source, R.id.controlContainer, "field 'controlContainer'", LinearLayout.class);
    target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbarUnderline, "field 'toolbarUnderline'");
    // Back, forward and refresh have no fields, so only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "method 'onViewClicked'");
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.progressBar = null;
    target.navigationContainer = null;
    target.toolbarLeftImageView = null;
    target.toolbarTitleTextView = null;
    target.webView = null;
    target.controlContainer = null;
    target.toolbarUnderline = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewToolbarLeftImageView.setOnClickListener(null);
    viewToolbarLeftImageView = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
