/*
 * Presenter that the fragment starts, reads branding from, and uses to set the toolbar title.
 */
package com.almero.humiditrak.ui.instrument_details;

public interface IInstrumentDetailsPresenter {
    InstrumentDetailsBrandingConfiguration getBrandingConfiguration();

    void onStart();

    void setToolbarTitle(String title);
}
