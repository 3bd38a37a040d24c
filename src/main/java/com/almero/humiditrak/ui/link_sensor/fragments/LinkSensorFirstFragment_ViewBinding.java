/*
 * Binds four views and the next button of the first link-sensor screen onto fields of its
 * fragment, and sends taps on that button to onNextClick through a debouncing listener. The
 * constructor runs on the UI thread once the layout exists. unbind clears the same fields and
 * detaches the listener, and it works once only, because the first call nulls the target.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSCalibrationButton;

public class LinkSensorFirstFragment_ViewBinding implements Unbinder {
  private LinkSensorFirstFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewNext;

  @UiThread
  public LinkSensorFirstFragment_ViewBinding(final LinkSensorFirstFragment target, View source) {
    this.target = target;

    View view;
    target.tv_link_title = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tv_link_title'", TextView.class);
    target.tv_link_sub_text = Utils.findRequiredViewAsType(source, R.id.tv_link_sub_text, "field 'tv_link_sub_text'", TextView.class);
    target.iv_sensor_light = Utils.findRequiredViewAsType(source, R.id.iv_sensor_light, "field 'iv_sensor_light'", ImageView.class);
    target.tv_is_blinking = Utils.findRequiredViewAsType(source, R.id.tv_is_blinking, "field 'tv_is_blinking'", TextView.class);
    // Fetched once as a plain View so one instance serves both the typed field and the listener;
    // if the id is missing, ButterKnife throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", BSCalibrationButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkSensorFirstFragment target = this.target;
    // A second call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_link_title = null;
    target.tv_link_sub_text = null;
    target.iv_sensor_light = null;
    target.tv_is_blinking = null;
    target.btn_next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
