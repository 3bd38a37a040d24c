/*
 * Binds the drawer layout and the main frame of the instrument list activity onto its fields, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class BaseMyInstrumentBriefListActivity_ViewBinding implements Unbinder {
  private BaseMyInstrumentBriefListActivity target;

  @UiThread
  public BaseMyInstrumentBriefListActivity_ViewBinding(BaseMyInstrumentBriefListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMyInstrumentBriefListActivity_ViewBinding(BaseMyInstrumentBriefListActivity target, View source) {
    this.target = target;

    target.dl_main = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dl_main'", DrawerLayout.class);
    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMyInstrumentBriefListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dl_main = null;
    target.fl_main = null;
  }
}
