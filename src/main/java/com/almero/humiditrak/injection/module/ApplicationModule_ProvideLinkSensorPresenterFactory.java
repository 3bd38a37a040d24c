/*
 * Supplies an ILinkSensorPresenter from ApplicationModule by resolving an AppContext and a
 * BrandingManager from the stored providers and passing them to provideLinkSensorPresenter. get()
 * delegates to the static provideInstance, and proxyProvideLinkSensorPresenter converts a null
 * from the module into a NullPointerException with the given message. The module method is
 * @Singleton, yet this class caches nothing, so each get() here still constructs a new
 * LinkSensorPresenter.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLinkSensorPresenterFactory implements Factory<ILinkSensorPresenter> {
  private final ApplicationModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  public ApplicationModule_ProvideLinkSensorPresenterFactory(ApplicationModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public ILinkSensorPresenter get() {
    return provideInstance(module, appContextProvider, brandingManagerProvider);
  }

  public static ILinkSensorPresenter provideInstance(ApplicationModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Both providers are consulted on each call, AppContext first. They are graph bindings rather
    // than the module's own field, so the presenter gets whatever BrandingManager that provider
    // returns.
    return proxyProvideLinkSensorPresenter(module, appContextProvider.get(), brandingManagerProvider.get());
  }

  public static ApplicationModule_ProvideLinkSensorPresenterFactory create(ApplicationModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new ApplicationModule_ProvideLinkSensorPresenterFactory(module, appContextProvider, brandingManagerProvider);
  }

  public static ILinkSensorPresenter proxyProvideLinkSensorPresenter(ApplicationModule instance, AppContext appContext, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideLinkSensorPresenter(appContext, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
