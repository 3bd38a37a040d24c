/*
 * Adapts ActivityModule.provideAndroidServices to a Dagger Factory. get and provideInstance both
 * go through proxyProvideAndroidServices, which calls the module and throws NullPointerException
 * if it returns null. No instance is kept, so each get asks the module again.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.repository.AndroidServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAndroidServicesFactory implements Factory<AndroidServices> {
  private final ActivityModule module;

  public ActivityModule_ProvideAndroidServicesFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AndroidServices get() {
    return provideInstance(module);
  }

  public static AndroidServices provideInstance(ActivityModule module) {
    return proxyProvideAndroidServices(module);
  }

  public static ActivityModule_ProvideAndroidServicesFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAndroidServicesFactory(module);
  }

  public static AndroidServices proxyProvideAndroidServices(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAndroidServices(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
