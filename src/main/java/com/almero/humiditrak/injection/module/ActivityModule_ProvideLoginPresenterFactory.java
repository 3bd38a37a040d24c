/*
 * Supplies an ILoginPresenter to the dependency graph by fetching an AppContext and a
 * BrandingManager from their providers and passing both to ActivityModule.provideLoginPresenter.
 * The instance get() delegates to the static provideInstance, which resolves the two providers and
 * hands the values to proxyProvideLoginPresenter. That last step throws a NullPointerException
 * with the given message if the module returns null. Nothing is cached here, so each get() asks
 * the module for a presenter again.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.login.ILoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginPresenterFactory implements Factory<ILoginPresenter> {
  private final ActivityModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  public ActivityModule_ProvideLoginPresenterFactory(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public ILoginPresenter get() {
    return provideInstance(module, appContextProvider, brandingManagerProvider);
  }

  public static ILoginPresenter provideInstance(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Both providers are resolved on every call, AppContext before BrandingManager, and only then
    // does the module method run.
    return proxyProvideLoginPresenter(module, appContextProvider.get(), brandingManagerProvider.get());
  }

  public static ActivityModule_ProvideLoginPresenterFactory create(ActivityModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, appContextProvider, brandingManagerProvider);
  }

  public static ILoginPresenter proxyProvideLoginPresenter(ActivityModule instance, AppContext appContext, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(appContext, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
