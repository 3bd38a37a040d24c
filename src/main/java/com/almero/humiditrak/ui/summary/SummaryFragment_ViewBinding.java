/*
 * Finds SummaryFragment's brand image, labels and two dials in the fragment's inflated view and
 * stores them in its fields; unbind nulls them again. Binding needs the root view of
 * fragment_summary, since every lookup is required.
 */
package com.almero.humiditrak.ui.summary;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.DialView;

public class SummaryFragment_ViewBinding implements Unbinder {
  private SummaryFragment target;

  /**
   * source is the fragment's own view, not the activity window, so lookups are limited to the
   * fragment's layout.
   */
  @UiThread
  public SummaryFragment_ViewBinding(SummaryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.iv_brand_image = Utils.findRequiredViewAsType(source, R.id.iv_brand_image, "field 'iv_brand_image'", ImageView.class);
    target.tv_item_description = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tv_item_description'", BSKerningTextView.class);
    target.tv_humidity_value = Utils.findRequiredViewAsType(source, R.id.tv_humidity_value, "field 'tv_humidity_value'", DialView.class);
    target.tv_temperature_value = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tv_temperature_value'", DialView.class);
    target.tv_last_updated_label = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_label, "field 'tv_last_updated_label'", BSKerningTextView.class);
    target.tv_last_updated = Utils.findRequiredViewAsType(source, R.id.tv_last_updated, "field 'tv_last_updated'", BSKerningTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryFragment target = this.target;
    // Fails on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the fragment's view is destroyed while
    // the fragment itself lives on.
    target.iv_brand_image = null;
    target.tv_item_description = null;
    target.tv_humidity_value = null;
    target.tv_temperature_value = null;
    target.tv_last_updated_label = null;
    target.tv_last_updated = null;
  }
}
