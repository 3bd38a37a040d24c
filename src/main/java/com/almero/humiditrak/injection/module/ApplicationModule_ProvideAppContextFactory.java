/*
 * Exposes the AppContext held by ApplicationModule: get() and the static provideInstance both end
 * in proxyProvideAppContext, which returns the module's stored context.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.app.AppContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppContextFactory implements Factory<AppContext> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppContext get() {
    return provideInstance(module);
  }

  public static AppContext provideInstance(ApplicationModule module) {
    return proxyProvideAppContext(module);
  }

  public static ApplicationModule_ProvideAppContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppContextFactory(module);
  }

  public static AppContext proxyProvideAppContext(ApplicationModule instance) {
    // provideAppContext returns the constructor argument, so this check throws a
    // NullPointerException only when the module was built with a null context.
    return Preconditions.checkNotNull(
        instance.provideAppContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
