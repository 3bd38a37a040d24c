/*
 * Lets the details fragment pass branding to its host activity.
 */
package com.almero.humiditrak.ui.instrument_details;

public interface IInstrumentDetailsActivity {
    void applyBranding(InstrumentDetailsBrandingConfiguration brandingConfiguration);
}
