/*
 * Binds DetailsAdapter.ViewHolderNumber in two steps: the parent fills the shared optional views,
 * then this class requires the underline and the text container. unbind reverses this, clearing
 * its own two fields before the parent's and throwing if they are already cleared.
 */
package com.almero.humiditrak.ui.instrument_details.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSUnderline;

public class DetailsAdapter$ViewHolderNumber_ViewBinding extends DetailsAdapter$ViewHolder_ViewBinding {
  private DetailsAdapter.ViewHolderNumber target;

  @UiThread
  public DetailsAdapter$ViewHolderNumber_ViewBinding(DetailsAdapter.ViewHolderNumber target, View source) {
    super(target, source);

    this.target = target;

    // A row layout lacking either id fails here rather than leaving a null field.
    target.bs_underline = Utils.findRequiredViewAsType(source, R.id.bs_underline, "field 'bs_underline'", BSUnderline.class);
    target.ll_field_text = Utils.findRequiredViewAsType(source, R.id.ll_field_text, "field 'll_field_text'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailsAdapter.ViewHolderNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bs_underline = null;
    target.ll_field_text = null;

    super.unbind();
  }
}
