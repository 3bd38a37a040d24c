/*
 * Connects BaseInstrumentDetailsFragment to the views under source. Each form view is looked up by
 * id, checked for its type and stored in the fragment's field, and taps on the Done button call
 * onDoneClick. unbind clears every one of those fields and the Done listener, and a second call
 * throws.
 */
package com.almero.humiditrak.ui.instrument_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class BaseInstrumentDetailsFragment_ViewBinding implements Unbinder {
  private BaseInstrumentDetailsFragment target;

  private View viewDone;

  /**
   * Every lookup is required, so a layout missing one of these ids fails here with an exception
   * rather than with a null field later on.
   */
  @UiThread
  public BaseInstrumentDetailsFragment_ViewBinding(final BaseInstrumentDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.sv_addnew = Utils.findRequiredViewAsType(source, R.id.sv_addnew, "field 'sv_addnew'", NestedScrollView.class);
    target.et_instrument_name = Utils.findRequiredViewAsType(source, R.id.et_instrument_name, "field 'et_instrument_name'", EditText.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", ViewGroup.class);
    target.tv_type_label = Utils.findRequiredViewAsType(source, R.id.tv_type_label, "field 'tv_type_label'", TextView.class);
    target.tv_type_value = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tv_type_value'", TextView.class);
    target.tv_required_label = Utils.findRequiredViewAsType(source, R.id.tv_required_label, "field 'tv_required_label'", TextView.class);
    target.rv_details = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rv_details'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'onDoneClick'");
    target.btn_done = Utils.castView(view, R.id.btn_done, "field 'btn_done'", FancyButton.class);
    viewDone = view;
    // The debouncing listener drops taps that arrive right after one it has just handled, which
    // keeps a fast double tap from running onDoneClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInstrumentDetailsFragment target = this.target;
    // The first unbind nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_addnew = null;
    target.et_instrument_name = null;
    target.ll_type = null;
    target.tv_type_label = null;
    target.tv_type_value = null;
    target.tv_required_label = null;
    target.rv_details = null;
    target.btn_done = null;

    // The listener is detached through viewDone because btn_done has already been set to null
    // above.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
