/*
 * Dagger factory that exposes FragmentModule.provideShopPresenter as a Factory. On every get it
 * pulls a BrandingManager from its provider and passes it to the module method, so each call
 * builds a new presenter. A null result fails fast instead of being injected.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.shop.base.IShopPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideShopPresenterFactory implements Factory<IShopPresenter> {
  private final FragmentModule module;

  private final Provider<BrandingManager> brandingManagerProvider;

  public FragmentModule_ProvideShopPresenterFactory(
      FragmentModule module, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public IShopPresenter get() {
    return provideInstance(module, brandingManagerProvider);
  }

  public static IShopPresenter provideInstance(
      FragmentModule module, Provider<BrandingManager> brandingManagerProvider) {
    // The branding manager is fetched at call time, not at construction, so the provider's own
    // scoping decides whether presenters share one instance.
    return proxyProvideShopPresenter(module, brandingManagerProvider.get());
  }

  public static FragmentModule_ProvideShopPresenterFactory create(
      FragmentModule module, Provider<BrandingManager> brandingManagerProvider) {
    return new FragmentModule_ProvideShopPresenterFactory(module, brandingManagerProvider);
  }

  public static IShopPresenter proxyProvideShopPresenter(
      FragmentModule instance, BrandingManager brandingManager) {
    // checkNotNull turns a null presenter into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideShopPresenter(brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
