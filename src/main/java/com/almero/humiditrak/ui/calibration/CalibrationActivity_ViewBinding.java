/*
 * Binds CalibrationActivity's toolbar views through ButterKnife's helpers. The constructor finds
 * three required views in the source view, which is the window's decor view by default, and stores
 * them on the activity. It also routes clicks on the back image to onBack through a debouncing
 * listener. unbind clears those fields and the listener, and it can run only once.
 */
package com.almero.humiditrak.ui.calibration;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class CalibrationActivity_ViewBinding implements Unbinder {
  private CalibrationActivity target;

  private View view7f0a02f1;

  @UiThread
  public CalibrationActivity_ViewBinding(CalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalibrationActivity_ViewBinding(final CalibrationActivity target, View source) {
    this.target = target;

    View view;
    target.menu_include = Utils.findRequiredView(source, R.id.menu_include, "field 'menu_include'");
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back' and method 'onBack'");
    target.iv_toolbar_back = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back'", ImageView.class);
    // Kept so that unbind can detach the click listener from the same view after the activity's
    // field has been cleared.
    view7f0a02f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", BSKerningTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalibrationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_include = null;
    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;

    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
  }
}
