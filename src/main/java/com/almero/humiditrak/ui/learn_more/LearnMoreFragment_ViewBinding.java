/*
 * Binds LearnMoreFragment's fields to views under source, and attaches debounced click listeners
 * that forward to the back, forward and refresh handlers. The container, WebView and progress bar
 * are required and throw if missing. The three nav buttons and the background use plain
 * findViewById, so they may be null; a button gets a listener only when it is present. unbind
 * clears every field and listener and may run only once, since a second call throws.
 */
package com.almero.humiditrak.ui.learn_more;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class LearnMoreFragment_ViewBinding implements Unbinder {
  private LearnMoreFragment target;

  /**
   * Refresh button kept for unbind; null when the layout has no such view. The next two fields
   * hold the back and forward buttons the same way.
   */
  private View view2131362185;

  private View view2131362183;

  private View view2131362184;

  @UiThread
  public LearnMoreFragment_ViewBinding(final LearnMoreFragment target, View source) {
    this.target = target;

    View view;
    target.cl_learn_more_container = Utils.findRequiredViewAsType(source, R.id.cl_learn_more_container, "field 'cl_learn_more_container'", ConstraintLayout.class);
    target.wv_learn_more = Utils.findRequiredViewAsType(source, R.id.wv_learn_more, "field 'wv_learn_more'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = source.findViewById(R.id.iv_webview_refresh);
    target.iv_webview_refresh = Utils.castView(view, R.id.iv_webview_refresh, "field 'iv_webview_refresh'", ImageView.class);
    // The listener is attached only when the view exists; otherwise the stored reference stays
    // null, which unbind checks.
    if (view != null) {
      view2131362185 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onWebViewRefresh(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.iv_webview_back);
    target.iv_webview_back = Utils.castView(view, R.id.iv_webview_back, "field 'iv_webview_back'", ImageView.class);
    if (view != null) {
      view2131362183 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onWebViewBack(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.iv_webview_forward);
    target.iv_webview_forward = Utils.castView(view, R.id.iv_webview_forward, "field 'iv_webview_forward'", ImageView.class);
    if (view != null) {
      view2131362184 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onWebViewForward(clickedView);
        }
      });
    }
    // The background is only assigned, with no click handler.
    target.fl_nav_buttons_background = source.findViewById(R.id.fl_nav_buttons_background);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of acting on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views once its view is gone.
    target.cl_learn_more_container = null;
    target.wv_learn_more = null;
    target.progressBar = null;
    target.iv_webview_refresh = null;
    target.iv_webview_back = null;
    target.iv_webview_forward = null;
    target.fl_nav_buttons_background = null;

    // These null checks mirror the optional lookups in the constructor.
    if (view2131362185 != null) {
      view2131362185.setOnClickListener(null);
      view2131362185 = null;
    }
    if (view2131362183 != null) {
      view2131362183.setOnClickListener(null);
      view2131362183 = null;
    }
    if (view2131362184 != null) {
      view2131362184.setOnClickListener(null);
      view2131362184 = null;
    }
  }
}
