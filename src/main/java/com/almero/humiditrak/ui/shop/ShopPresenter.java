/*
 * Looks up the shop branding each time the shop fragment starts and hands it to the fragment. If
 * the "shopView" node is not registered yet, the presenter first asks for the left menu's branding
 * and then looks again.
 */
package com.almero.humiditrak.ui.shop;

import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.shop.base.IShopFragment;
import com.almero.humiditrak.ui.shop.base.IShopPresenter;

public class ShopPresenter implements IShopPresenter {
    IShopFragment shopFragment;
    BrandingManager mBrandingManager;

    public ShopPresenter(IShopFragment shopFragment, BrandingManager brandingManager) {
        this.shopFragment = shopFragment;
        this.mBrandingManager = brandingManager;
    }

    @Override
    public void onStart() {
        BrandingConfiguration configuration = mBrandingManager.getBrandingConfiguration();
        if (configuration.getNestedBrandingFragmentConfiguration("shopView") == null) {
            // The shop node is a sub view of the left menu's shop item, set up with the left menu.
            configuration.getMyInstrumentLeftMenuBrandingConfiguration();
        }
        // The cast assumes the "shopView" entry is a ShopBrandingConfiguration. If the lookup
        // still finds nothing, null is passed to the fragment.
        ShopBrandingConfiguration shopBrandingConfiguration = (ShopBrandingConfiguration) configuration.getNestedBrandingFragmentConfiguration("shopView");
        shopFragment.applyBranding(shopBrandingConfiguration);
    }
}
