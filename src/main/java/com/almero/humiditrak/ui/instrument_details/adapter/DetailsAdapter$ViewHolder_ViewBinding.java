/*
 * Base binding for every DetailsAdapter row holder. It fills five shared views with optional
 * lookups, and the subclass bindings add their own required views after calling this constructor.
 * unbind nulls the five fields and throws on a second call; subclasses call it last, as @CallSuper
 * asks.
 */
package com.almero.humiditrak.ui.instrument_details.adapter;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsAdapter.ViewHolder target;

  @UiThread
  public DetailsAdapter$ViewHolder_ViewBinding(DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is absent from that row's layout, so holder
    // code may find any of these five fields null.
    target.et_field_text_value = Utils.findOptionalViewAsType(source, R.id.et_field_text_value, "field 'et_field_text_value'", EditText.class);
    target.tv_field_autocomplete_value = Utils.findOptionalViewAsType(source, R.id.tv_field_autocomplete_value, "field 'tv_field_autocomplete_value'", AutoCompleteTextView.class);
    target.tv_field_text_value = Utils.findOptionalViewAsType(source, R.id.tv_field_text_value, "field 'tv_field_text_value'", TextView.class);
    target.tv_field_text_label = Utils.findOptionalViewAsType(source, R.id.tv_field_text_label, "field 'tv_field_text_label'", TextView.class);
    target.tv_required_indicator = Utils.findOptionalViewAsType(source, R.id.tv_required_indicator, "field 'tv_required_indicator'", BSKerningTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call, including through a subclass, throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_field_text_value = null;
    target.tv_field_autocomplete_value = null;
    target.tv_field_text_value = null;
    target.tv_field_text_label = null;
    target.tv_required_indicator = null;
  }
}
