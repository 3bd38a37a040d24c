/*
 * Adds nothing to BaseInstrumentDetailsActivity; all behaviour comes from that base screen.
 */
package com.almero.humiditrak.app.ui.instrument_details;

import com.almero.humiditrak.ui.instrument_details.BaseInstrumentDetailsActivity;

public class InstrumentDetailsActivity extends BaseInstrumentDetailsActivity {
}
