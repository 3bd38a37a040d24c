/*
 * Binds the tips fragment's next button and sub-text view from a root view into the fragment's
 * fields, and routes clicks on the button to onStartBtnClick through a debouncing listener. unbind
 * clears those fields and the listener, and can succeed only once per binding.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSCalibrationButton;

public class LinkSensorTipsFragment_ViewBinding implements Unbinder {
  private LinkSensorTipsFragment target;

  private View btnNextView;

  @UiThread
  public LinkSensorTipsFragment_ViewBinding(final LinkSensorTipsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the layout lacks this id, construction throws, and the error text names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onStartBtnClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", BSCalibrationButton.class);
    // Kept so unbind can still reach the button and detach its listener after the fragment's field
    // has been nulled.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBtnClick();
      }
    });
    target.tv_sub_text = Utils.findRequiredViewAsType(source, R.id.tv_sub_text, "field 'tv_sub_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkSensorTipsFragment target = this.target;
    // A second unbind fails here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.tv_sub_text = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
