/*
 * Supplies an ILearnMorePresenter from BaseFragmentModule, pulling an AppContext and a
 * BrandingManager from the stored providers and handing them to provideLearnMorePresenter. get()
 * forwards to the static provideInstance, whose last step, proxyProvideLearnMorePresenter, throws
 * a NullPointerException with the given message on a null result. Which fragment the presenter
 * drives is fixed by the module instance passed in at construction.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.learn_more.ILearnMorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFragmentModule_ProvideLearnMorePresenterFactory implements Factory<ILearnMorePresenter> {
  private final BaseFragmentModule module;

  private final Provider<AppContext> appContextProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  public BaseFragmentModule_ProvideLearnMorePresenterFactory(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public ILearnMorePresenter get() {
    return provideInstance(module, appContextProvider, brandingManagerProvider);
  }

  public static ILearnMorePresenter provideInstance(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    // Both providers are resolved again on every call, AppContext first. The module casts its
    // fragment to ILearnMoreFragment, so a fragment lacking that interface makes this throw
    // ClassCastException.
    return proxyProvideLearnMorePresenter(module, appContextProvider.get(), brandingManagerProvider.get());
  }

  public static BaseFragmentModule_ProvideLearnMorePresenterFactory create(BaseFragmentModule module, Provider<AppContext> appContextProvider, Provider<BrandingManager> brandingManagerProvider) {
    return new BaseFragmentModule_ProvideLearnMorePresenterFactory(module, appContextProvider, brandingManagerProvider);
  }

  public static ILearnMorePresenter proxyProvideLearnMorePresenter(BaseFragmentModule instance, AppContext appContext, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideLearnMorePresenter(appContext, brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
