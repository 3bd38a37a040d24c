/*
 * Supplies an ISplashPresenter built from three dependencies: an AppContext, an AndroidServices
 * and a BrandingManager, each taken from its own provider. get() delegates to the static
 * provideInstance, which resolves the providers and passes the values to
 * proxyProvideSplashPresenter. There, ActivityModule.provideSplashPresenter builds the presenter,
 * and a null result becomes a NullPointerException with the given message. No presenter is cached,
 * so each get() yields whatever the module returns on that call.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.repository.AndroidServices;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.splash.ISplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<ISplashPresenter> {
  private final ActivityModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<AndroidServices> androidServicesProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  /**
   * The constructor only stores the module and providers; nothing is resolved until get() or
   * provideInstance runs, so a failing provider surfaces then, not at construction.
   */
  public ActivityModule_ProvideSplashPresenterFactory(ActivityModule module, Provider<AppContext> appContextProvider, Provider<AndroidServices> androidServicesProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.androidServicesProvider = androidServicesProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public ISplashPresenter get() {
    return provideInstance(module, appContextProvider, androidServicesProvider, brandingManagerProvider);
  }

  public static ISplashPresenter provideInstance(ActivityModule module, Provider<AppContext> appContextProvider, Provider<AndroidServices> androidServicesProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Arguments are resolved left to right: AppContext, then AndroidServices, then
    // BrandingManager.
    return proxyProvideSplashPresenter(module, appContextProvider.get(), androidServicesProvider.get(), brandingManagerProvider.get());
  }

  public static ActivityModule_ProvideSplashPresenterFactory create(ActivityModule module, Provider<AppContext> appContextProvider, Provider<AndroidServices> androidServicesProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, appContextProvider, androidServicesProvider, brandingManagerProvider);
  }

  public static ISplashPresenter proxyProvideSplashPresenter(ActivityModule instance, AppContext appContext, AndroidServices androidServices, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(appContext, androidServices, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
