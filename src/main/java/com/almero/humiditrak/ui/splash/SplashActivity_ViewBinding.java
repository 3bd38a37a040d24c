/*
 * Looks up the splash screen's background container, images and spinner in a view tree and stores
 * them in the activity's fields, then clears them again on unbind. Binding must happen after the
 * activity's layout is set, and unbind may be called only once.
 */
package com.almero.humiditrak.ui.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.gmail.samehadar.iosdialog.CamomileSpinner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type; the quoted text
    // names the field in that error.
    target.fl_splash_background = Utils.findRequiredViewAsType(source, R.id.fl_splash_background, "field 'fl_splash_background'", ViewGroup.class);
    target.iv_splash_background = Utils.findRequiredViewAsType(source, R.id.iv_splash_background, "field 'iv_splash_background'", ImageView.class);
    target.iv_splash_brand_logo = Utils.findRequiredViewAsType(source, R.id.iv_splash_brand_logo, "field 'iv_splash_brand_logo'", ImageView.class);
    target.iv_splash_powered_by = Utils.findRequiredViewAsType(source, R.id.iv_splash_powered_by, "field 'iv_splash_powered_by'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", CamomileSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_splash_background = null;
    target.iv_splash_background = null;
    target.iv_splash_brand_logo = null;
    target.iv_splash_powered_by = null;
    target.spinner = null;
  }
}
