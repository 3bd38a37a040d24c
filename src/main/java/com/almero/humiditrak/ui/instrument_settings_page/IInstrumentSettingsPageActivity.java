/*
 * View side of a settings page. The presenter's onStart calls applyBranding and then
 * configureViewBasedOnViewType, passing the same config to both.
 */
package com.almero.humiditrak.ui.instrument_settings_page;

public interface IInstrumentSettingsPageActivity {

    void applyBranding(InstrumentSettingsPageBrandingConfiguration config);

    void configureViewBasedOnViewType(InstrumentSettingsPageBrandingConfiguration config);
}
