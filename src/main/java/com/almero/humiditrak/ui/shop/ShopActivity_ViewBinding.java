/*
 * Connects ShopActivity's annotated fields and its close click to the views found in the layout.
 * It is built with the activity, or with an explicit root view, and unbind reverses every
 * assignment so the activity holds no view references afterward.
 */
package com.almero.humiditrak.ui.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View view2131362545;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Searches the activity's whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without one of
    // these views fails at bind time.
    target.menu_include = Utils.findRequiredView(source, R.id.menu_include, "field 'menu_include'");
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left' and method 'onCloseClick'");
    target.iv_toolbar_left = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left'", ImageView.class);
    // Kept only so unbind can detach the click listener.
    view2131362545 = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", BSKerningTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_include = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_title = null;

    view2131362545.setOnClickListener(null);
    view2131362545 = null;
  }
}
