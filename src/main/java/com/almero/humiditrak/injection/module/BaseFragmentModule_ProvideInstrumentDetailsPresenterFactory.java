/*
 * Supplies an IInstrumentDetailsPresenter from BaseFragmentModule by resolving an AppContext and a
 * BrandingManager from the stored providers and passing them to provideInstrumentDetailsPresenter.
 * get() delegates to the static provideInstance, and proxyProvideInstrumentDetailsPresenter then
 * throws a NullPointerException with the given message if the module returns null. The presenter
 * is tied to the fragment held by the module instance given to the constructor or to create.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.instrument_details.IInstrumentDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFragmentModule_ProvideInstrumentDetailsPresenterFactory implements Factory<IInstrumentDetailsPresenter> {
  private final BaseFragmentModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  public BaseFragmentModule_ProvideInstrumentDetailsPresenterFactory(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public IInstrumentDetailsPresenter get() {
    return provideInstance(module, appContextProvider, brandingManagerProvider);
  }

  public static IInstrumentDetailsPresenter provideInstance(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Providers are resolved per call, AppContext first. The module then casts its fragment to
    // IInstrumentDetailsFragment, so a fragment without that interface fails here with a
    // ClassCastException.
    return proxyProvideInstrumentDetailsPresenter(module, appContextProvider.get(), brandingManagerProvider.get());
  }

  public static BaseFragmentModule_ProvideInstrumentDetailsPresenterFactory create(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new BaseFragmentModule_ProvideInstrumentDetailsPresenterFactory(module, appContextProvider, brandingManagerProvider);
  }

  public static IInstrumentDetailsPresenter proxyProvideInstrumentDetailsPresenter(BaseFragmentModule instance, AppContext appContext, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideInstrumentDetailsPresenter(appContext, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
