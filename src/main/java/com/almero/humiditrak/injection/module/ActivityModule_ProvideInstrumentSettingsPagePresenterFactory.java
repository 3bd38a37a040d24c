/*
 * Adapts ActivityModule.provideInstrumentSettingsPagePresenter to a Dagger Factory. On the
 * instance path, get and provideInstance resolve the app-context and branding providers at call
 * time. proxyProvideInstrumentSettingsPagePresenter then invokes the module and rejects a null
 * result. DaggerActivityComponent skips the providers and calls that proxy directly with values.
 * Nothing is cached, so every get goes back to the module.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.instrument_settings_page.IInstrumentSettingsPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideInstrumentSettingsPagePresenterFactory implements Factory<IInstrumentSettingsPagePresenter> {
  private final ActivityModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  /**
   * Stores the providers unresolved, so creating the factory builds nothing.
   */
  public ActivityModule_ProvideInstrumentSettingsPagePresenterFactory(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public IInstrumentSettingsPagePresenter get() {
    return provideInstance(module, appContextProvider, brandingManagerProvider);
  }

  public static IInstrumentSettingsPagePresenter provideInstance(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Providers are resolved in argument order, AppContext first, on every call. If either throws,
    // the module is never called.
    return proxyProvideInstrumentSettingsPagePresenter(module, appContextProvider.get(), brandingManagerProvider.get());
  }

  public static ActivityModule_ProvideInstrumentSettingsPagePresenterFactory create(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new ActivityModule_ProvideInstrumentSettingsPagePresenterFactory(module, appContextProvider, brandingManagerProvider);
  }

  public static IInstrumentSettingsPagePresenter proxyProvideInstrumentSettingsPagePresenter(ActivityModule instance, AppContext appContext, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideInstrumentSettingsPagePresenter(appContext, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
