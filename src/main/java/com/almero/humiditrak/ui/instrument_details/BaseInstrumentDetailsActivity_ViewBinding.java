/*
 * Connects BaseInstrumentDetailsActivity to its views. The constructor looks up the menu include,
 * the title and the back image under the given root and writes them into the activity's fields,
 * and it routes taps on the back image to onBack. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.almero.humiditrak.ui.instrument_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class BaseInstrumentDetailsActivity_ViewBinding implements Unbinder {
  private BaseInstrumentDetailsActivity target;

  private View viewBack;

  @UiThread
  public BaseInstrumentDetailsActivity_ViewBinding(BaseInstrumentDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInstrumentDetailsActivity_ViewBinding(final BaseInstrumentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.menu_include = Utils.findRequiredView(source, R.id.menu_include, "field 'menu_include'");
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", TextView.class);
    // One view serves both the back image field and the onBack handler, so it is also kept in
    // viewBack for unbind.
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back' and method 'onBack'");
    target.iv_toolbar_back = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInstrumentDetailsActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_include = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;

    // The listener is removed through viewBack because the activity's field is already null by
    // this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
