/*
 * Adds nothing to BaseMyInstrumentBriefListActivity; all behaviour comes from that base list
 * screen.
 */
package com.almero.humiditrak.app.ui.my_instruments;

import com.almero.humiditrak.ui.my_instruments.BaseMyInstrumentBriefListActivity;

public class MyInstrumentActivity extends BaseMyInstrumentBriefListActivity {
}
