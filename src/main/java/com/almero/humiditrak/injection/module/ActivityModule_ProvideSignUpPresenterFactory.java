/*
 * Supplies an ISignUpPresenter whose only dependency is a BrandingManager, taken from the stored
 * provider and passed to ActivityModule.provideSignUpPresenter. get() goes through the static
 * provideInstance to proxyProvideSignUpPresenter, which throws a NullPointerException with the
 * given message if the module returns null.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.signup.ISignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSignUpPresenterFactory implements Factory<ISignUpPresenter> {
  private final ActivityModule module;

  private final Provider<BrandingManager> brandingManagerProvider;

  public ActivityModule_ProvideSignUpPresenterFactory(ActivityModule module, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public ISignUpPresenter get() {
    return provideInstance(module, brandingManagerProvider);
  }

  public static ISignUpPresenter provideInstance(ActivityModule module, Provider<BrandingManager> brandingManagerProvider) {
    // The BrandingManager provider is queried on each call; unlike the login and splash factories,
    // no AppContext is needed.
    return proxyProvideSignUpPresenter(module, brandingManagerProvider.get());
  }

  public static ActivityModule_ProvideSignUpPresenterFactory create(ActivityModule module, Provider<BrandingManager> brandingManagerProvider) {
    return new ActivityModule_ProvideSignUpPresenterFactory(module, brandingManagerProvider);
  }

  public static ISignUpPresenter proxyProvideSignUpPresenter(ActivityModule instance, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideSignUpPresenter(brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
