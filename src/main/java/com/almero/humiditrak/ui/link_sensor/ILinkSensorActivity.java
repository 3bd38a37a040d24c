package com.almero.humiditrak.ui.link_sensor;

import com.almero.humiditrak.ui.my_instruments.MyInstrumentListBrandingConfiguration;

/**
 * The linking wizard's host, as its presenter and step fragments see it.
 */
public interface ILinkSensorActivity {
    void displayView(int position);

    void applyBranding(MyInstrumentListBrandingConfiguration brandingConfiguration);

    void setBackEnabled(boolean enabled);

    void setContainerIdentifier(String containerIdentifier);
}
