/*
 * The view side of the shop, which receives the shop branding.
 */
package com.almero.humiditrak.ui.shop.base;

import com.almero.humiditrak.ui.shop.ShopBrandingConfiguration;

public interface IShopFragment {

    void applyBranding(ShopBrandingConfiguration configuration);
}
