/*
 * Binds the fragment's ll_settings_container to the inflated view and clears it again in unbind.
 * findRequiredViewAsType throws if the layout lacks that id or holds another view type.
 */
package com.almero.humiditrak.ui.instrument_settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class InstrumentSettingsFragment_ViewBinding implements Unbinder {
  private InstrumentSettingsFragment target;

  @UiThread
  public InstrumentSettingsFragment_ViewBinding(InstrumentSettingsFragment target, View source) {
    this.target = target;

    target.ll_settings_container = Utils.findRequiredViewAsType(source, R.id.ll_settings_container, "field 'll_settings_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentSettingsFragment target = this.target;
    // unbind may run only once. A second call throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_settings_container = null;
  }
}
