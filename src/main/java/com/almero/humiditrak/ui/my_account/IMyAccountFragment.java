/*
 * Lets a fragment of the account screen receive branding to style its views.
 */
package com.almero.humiditrak.ui.my_account;

public interface IMyAccountFragment {

    void applyBranding(MyAccountBrandingConfiguration myAccountBrandingConfiguration);
}
