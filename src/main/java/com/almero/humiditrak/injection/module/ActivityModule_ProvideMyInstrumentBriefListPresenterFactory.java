/*
 * Supplies an IMyInstrumentBriefListPresenter by resolving an AppContext and a BrandingManager
 * from the stored providers and passing them to
 * ActivityModule.provideMyInstrumentBriefListPresenter. get() forwards to the static
 * provideInstance, which other code can also call directly with its own module and providers;
 * create is a static shorthand for the constructor. The final step,
 * proxyProvideMyInstrumentBriefListPresenter, turns a null from the module into a
 * NullPointerException carrying the given message.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.my_instruments.IMyInstrumentBriefListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMyInstrumentBriefListPresenterFactory implements Factory<IMyInstrumentBriefListPresenter> {
  private final ActivityModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  public ActivityModule_ProvideMyInstrumentBriefListPresenterFactory(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public IMyInstrumentBriefListPresenter get() {
    return provideInstance(module, appContextProvider, brandingManagerProvider);
  }

  public static IMyInstrumentBriefListPresenter provideInstance(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Each call resolves both providers anew, AppContext first, so whether those dependencies are
    // shared is decided by the providers passed in, not by this class.
    return proxyProvideMyInstrumentBriefListPresenter(module, appContextProvider.get(), brandingManagerProvider.get());
  }

  public static ActivityModule_ProvideMyInstrumentBriefListPresenterFactory create(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new ActivityModule_ProvideMyInstrumentBriefListPresenterFactory(module, appContextProvider, brandingManagerProvider);
  }

  public static IMyInstrumentBriefListPresenter proxyProvideMyInstrumentBriefListPresenter(ActivityModule instance, AppContext appContext, BrandingManager brandingManager) {
    // The module method runs once per request, and no presenter is kept by this class.
    return Preconditions.checkNotNull(
        instance.provideMyInstrumentBriefListPresenter(appContext, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
