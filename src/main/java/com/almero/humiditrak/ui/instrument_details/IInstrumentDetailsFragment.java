/*
 * Receives the branding configuration that styles the details form.
 */
package com.almero.humiditrak.ui.instrument_details;

public interface IInstrumentDetailsFragment {
    void applyBranding(InstrumentDetailsBrandingConfiguration brandingConfiguration);
}
