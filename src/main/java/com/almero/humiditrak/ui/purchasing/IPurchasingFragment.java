package com.almero.humiditrak.ui.purchasing;

import com.almero.humiditrak.ui.view.IBaseView;

/**
 * The purchasing screens. As a branding sub view ("purchasingView") it opens on the store list.
 */
public interface IPurchasingFragment {

    static IBaseView newInstance(String containerId) {
        return PurchasingStoreFragment.newInstance(containerId);
    }

    void applyBranding(PurchasingBrandingConfiguration configuration);
}
