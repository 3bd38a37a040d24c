/*
 * Binds DetailsAdapter.ViewHolderString: after the parent's shared views it requires the
 * underline, the text container and the required indicator. unbind clears all three fields, then
 * calls the parent's unbind, and throws if it has already run.
 */
package com.almero.humiditrak.ui.instrument_details.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;

public class DetailsAdapter$ViewHolderString_ViewBinding extends DetailsAdapter$ViewHolder_ViewBinding {
  private DetailsAdapter.ViewHolderString target;

  @UiThread
  public DetailsAdapter$ViewHolderString_ViewBinding(DetailsAdapter.ViewHolderString target, View source) {
    super(target, source);

    this.target = target;

    target.bs_underline = Utils.findRequiredViewAsType(source, R.id.bs_underline, "field 'bs_underline'", BSUnderline.class);
    target.ll_field_text = Utils.findRequiredViewAsType(source, R.id.ll_field_text, "field 'll_field_text'", RelativeLayout.class);
    // The parent looks up tv_required_indicator as optional; this later required lookup overwrites
    // that result, so a layout for this holder must contain the indicator or binding throws.
    target.tv_required_indicator = Utils.findRequiredViewAsType(source, R.id.tv_required_indicator, "field 'tv_required_indicator'", BSKerningTextView.class);
  }

  @Override
  public void unbind() {
    DetailsAdapter.ViewHolderString target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bs_underline = null;
    target.ll_field_text = null;
    target.tv_required_indicator = null;

    super.unbind();
  }
}
