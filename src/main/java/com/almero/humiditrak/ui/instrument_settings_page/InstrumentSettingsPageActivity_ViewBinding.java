/*
 * Connects the settings page activity's toolbar, back image, title, top underline and two
 * containers to views in its window. Taps on the left toolbar image are routed to onBack through a
 * debouncing listener. The one-argument constructor searches the activity's decor view, so
 * setContentView must already have run. unbind nulls every field and detaches the back listener,
 * and it may run only once.
 */
package com.almero.humiditrak.ui.instrument_settings_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;

public class InstrumentSettingsPageActivity_ViewBinding implements Unbinder {
  private InstrumentSettingsPageActivity target;

  /**
   * Kept only so that unbind can remove the back listener after the target's fields are cleared.
   */
  private View view7f0a02f1;

  @UiThread
  public InstrumentSettingsPageActivity_ViewBinding(InstrumentSettingsPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentSettingsPageActivity_ViewBinding(final InstrumentSettingsPageActivity target, View source) {
    this.target = target;

    View view;
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'rl_toolbar'", ConstraintLayout.class);
    // The toolbar image and title use ids from the com.ralrovo.safesound R class, while the other
    // views use the app's own R. All of them must be in the window, or the required lookup throws.
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back' and method 'onBack'");
    target.iv_toolbar_back = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back'", ImageView.class);
    view7f0a02f1 = view;
    // A debouncing listener, so taps that arrive in quick succession do not each call onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", BSKerningTextView.class);
    target.ul_settings_top_underline = Utils.findRequiredViewAsType(source, R.id.ul_settings_top_underline, "field 'ul_settings_top_underline'", BSUnderline.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.ll_scroll_container = Utils.findRequiredViewAsType(source, R.id.ll_scroll_container, "field 'll_scroll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentSettingsPageActivity target = this.target;
    // A second unbind throws, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.ul_settings_top_underline = null;
    target.ll_container = null;
    target.ll_scroll_container = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class holds
    // through the final target parameter.
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
  }
}
