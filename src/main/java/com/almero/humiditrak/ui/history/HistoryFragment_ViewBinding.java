/*
 * Binds HistoryFragment's container, calibration row and impacts list from a root view, and clears
 * them again in unbind. Only container is required; the other two may be missing from the layout,
 * which leaves their fields null.
 */
package com.almero.humiditrak.ui.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no container view.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Plain findViewById, so the field is null when the layout lacks this view.
    target.last_calibrated_container = source.findViewById(R.id.last_calibrated_container);
    // An optional lookup yields null when the view is absent instead of throwing, so the fragment
    // must check before use.
    target.impactsRecyclerView = Utils.findOptionalViewAsType(source, R.id.impactsRecyclerView, "field 'impactsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // Throws on a second unbind, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.last_calibrated_container = null;
    target.impactsRecyclerView = null;
  }
}
