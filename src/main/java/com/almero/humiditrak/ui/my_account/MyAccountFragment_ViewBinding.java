/*
 * Connects MyAccountFragment's container and WebView fields and its three navigation buttons to
 * views found under the given root, and unbind releases them again. All three buttons route to the
 * same onViewClicked handler, which tells them apart by view id. Every lookup is required and
 * throws if its view is missing or has the wrong type.
 */
package com.almero.humiditrak.ui.my_account;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  /**
   * The three button views are kept so unbind can remove their click listeners.
   */
  private View view7f0a0057;

  private View view7f0a0123;

  private View view7f0a023b;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    target.ll_my_account_container = Utils.findRequiredViewAsType(source, R.id.ll_my_account_container, "field 'll_my_account_container'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_my_account, "field 'webView'", WebView.class);
    // The back, forward and refresh buttons each get their own debouncing listener, and each
    // listener forwards the click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "method 'onViewClicked'");
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view7f0a023b = view;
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
    MyAccountFragment target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_my_account_container = null;
    target.webView = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a023b.setOnClickListener(null);
    view7f0a023b = null;
  }
}
