/*
 * Dagger module that supplies the shop presenter for a fragment. It builds the presenter from the
 * fragment held by the base module and an injected branding manager.
 */
package com.almero.humiditrak.injection.module;

import androidx.fragment.app.Fragment;

import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.shop.ShopPresenter;
import com.almero.humiditrak.ui.shop.base.IShopFragment;
import com.almero.humiditrak.ui.shop.base.IShopPresenter;

import dagger.Provides;

@dagger.Module
public class FragmentModule extends BaseFragmentModule {

    public FragmentModule(Fragment fragment) {
        super(fragment);
    }

    @Provides
    public IShopPresenter provideShopPresenter(BrandingManager brandingManager) {
        // The cast requires mFragment to implement IShopFragment; if it does not, a
        // ClassCastException is thrown each time a presenter is provided.
        return new ShopPresenter((IShopFragment) mFragment, brandingManager);
    }
}
