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
        ShopBrandingConfiguration shopBrandingConfiguration = (ShopBrandingConfiguration) configuration.getNestedBrandingFragmentConfiguration("shopView");
        if (shopBrandingConfiguration == null) {
            shopBrandingConfiguration = (ShopBrandingConfiguration) configuration.getNestedBrandingConfiguration("shopView");
        }
        shopFragment.applyBranding(shopBrandingConfiguration);
    }
}
