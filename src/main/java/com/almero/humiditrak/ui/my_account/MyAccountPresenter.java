/*
 * At start, looks up the "accountView" nested branding configuration, casts it to
 * MyAccountBrandingConfiguration and hands it to the account fragment so the screen can style
 * itself.
 */
package com.almero.humiditrak.ui.my_account;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;

public class MyAccountPresenter implements IMyAccountPresenter {
    IMyAccountFragment myAccountFragment;
    AppContext mAppContext;
    BrandingManager mBrandingManager;

    public MyAccountPresenter(IMyAccountFragment myAccountFragment, AppContext appContext, BrandingManager brandingManager) {
       this.myAccountFragment = myAccountFragment;
        mAppContext = appContext;
        mBrandingManager = brandingManager;
    }

    @Override
    public void onStart() {
        // The cast fails with ClassCastException if the "accountView" entry holds another
        // configuration type; a null result passes through the cast to applyBranding.
        MyAccountBrandingConfiguration myAccountBrandingConfiguration = (MyAccountBrandingConfiguration) mBrandingManager.getBrandingConfiguration().getNestedBrandingFragmentConfiguration("accountView");
        myAccountFragment.applyBranding(myAccountBrandingConfiguration);
    }
}
