/*
 * Click listener that opens the drop-down list of the given brand row's autocomplete text view,
 * whichever view was clicked.
 */
package com.almero.humiditrak.ui.instrument_details.adapter;

import android.view.View;

class AutocompleteDropDownClickListener implements View.OnClickListener {
    final DetailsAdapter.ViewHolderBrand brandHolder;

    AutocompleteDropDownClickListener(final DetailsAdapter.ViewHolderBrand brandHolder) {
        this.brandHolder = brandHolder;
    }

    @Override
    public void onClick(View v) {
        brandHolder.tv_field_autocomplete_value.showDropDown();
    }

}
