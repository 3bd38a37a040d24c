/*
 * Lets the history screen's host activity receive a branding configuration.
 */
package com.almero.humiditrak.ui.history;

public interface IHistoryActivity {

    void applyBranding(HistoryBrandingConfiguration brandingConfiguration);
}
