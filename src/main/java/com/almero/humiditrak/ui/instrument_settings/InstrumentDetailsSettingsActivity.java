/*
 * Builds the intent that opens this settings screen for one container, carrying its id in the
 * "container_id" extra.
 */
package com.almero.humiditrak.ui.instrument_settings;

import android.content.Context;
import android.content.Intent;

public class InstrumentDetailsSettingsActivity extends BaseInstrumentDetailsSettingsActivity {

    public static Intent newInstance(Context context, String containerId) {
        Intent intent = new Intent(context, InstrumentDetailsSettingsActivity.class);
        intent.putExtra("container_id", containerId);
        return intent;
    }
}
