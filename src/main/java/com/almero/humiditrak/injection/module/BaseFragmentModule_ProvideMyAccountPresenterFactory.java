/*
 * Supplies an IMyAccountPresenter from BaseFragmentModule by resolving an AppContext and a
 * BrandingManager from the stored providers and passing them to provideMyAccountPresenter. get()
 * delegates to the static provideInstance, and proxyProvideMyAccountPresenter throws a
 * NullPointerException with the given message if the module returns null. Each presenter wraps the
 * fragment held by the module passed to the constructor or to create.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.my_account.IMyAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFragmentModule_ProvideMyAccountPresenterFactory implements Factory<IMyAccountPresenter> {
  private final BaseFragmentModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  public BaseFragmentModule_ProvideMyAccountPresenterFactory(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public IMyAccountPresenter get() {
    return provideInstance(module, appContextProvider, brandingManagerProvider);
  }

  public static IMyAccountPresenter provideInstance(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Resolution happens on every call, AppContext before BrandingManager. The module's cast to
    // IMyAccountFragment means a fragment without that interface fails here with
    // ClassCastException.
    return proxyProvideMyAccountPresenter(module, appContextProvider.get(), brandingManagerProvider.get());
  }

  public static BaseFragmentModule_ProvideMyAccountPresenterFactory create(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new BaseFragmentModule_ProvideMyAccountPresenterFactory(module, appContextProvider, brandingManagerProvider);
  }

  public static IMyAccountPresenter proxyProvideMyAccountPresenter(BaseFragmentModule instance, AppContext appContext, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideMyAccountPresenter(appContext, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
