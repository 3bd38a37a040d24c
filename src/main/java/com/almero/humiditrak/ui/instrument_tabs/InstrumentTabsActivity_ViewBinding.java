/*
 * Binds the tabs activity's include, toolbar images, title and tab strip. The left toolbar image
 * is routed to onBack and the right one to onSettings, both through debouncing listeners. The
 * one-argument constructor searches the activity's decor view, so setContentView must already have
 * run. unbind clears each field, detaches both listeners and may run only once.
 */
package com.almero.humiditrak.ui.instrument_tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class InstrumentTabsActivity_ViewBinding implements Unbinder {
  private InstrumentTabsActivity target;

  /**
   * This field and the next are kept only so that unbind can detach the two click listeners.
   */
  private View view7f0a02f1;

  private View view7f0a02f3;

  @UiThread
  public InstrumentTabsActivity_ViewBinding(InstrumentTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentTabsActivity_ViewBinding(final InstrumentTabsActivity target, View source) {
    this.target = target;

    View view;
    target.menu_include = Utils.findRequiredView(source, R.id.menu_include, "field 'menu_include'");
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left' and method 'onBack'");
    target.iv_toolbar_left = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left'", ImageView.class);
    view7f0a02f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", BSKerningTextView.class);
    // Unlike the left image and the title, the right image uses the app's own R. Every id here
    // must be in the window, or the required lookup throws.
    view = Utils.findRequiredView(source, R.id.toolbarRightImageView, "field 'iv_toolbar_right' and method 'onSettings'");
    target.iv_toolbar_right = Utils.castView(view, R.id.toolbarRightImageView, "field 'iv_toolbar_right'", ImageView.class);
    view7f0a02f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettings(p0);
      }
    });
    target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentTabsActivity target = this.target;
    // A second unbind throws, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_include = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;
    target.ll_tabs = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through the final target parameter.
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
  }
}
