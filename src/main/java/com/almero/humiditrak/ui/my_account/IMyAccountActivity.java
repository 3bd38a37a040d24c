/*
 * Lets the account screen's activity receive its branding configuration to apply.
 */
package com.almero.humiditrak.ui.my_account;

public interface IMyAccountActivity {

    void applyBranding(MyAccountBrandingConfiguration myAccountBrandingConfiguration);
}
