/*
 * Exposes an SpCache from ApplicationModule; get() runs provideInstance and proxyProvideSpCache,
 * which throws a NullPointerException with the given message on null.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.utils.SpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSpCacheFactory implements Factory<SpCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSpCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SpCache get() {
    return provideInstance(module);
  }

  public static SpCache provideInstance(ApplicationModule module) {
    return proxyProvideSpCache(module);
  }

  public static ApplicationModule_ProvideSpCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSpCacheFactory(module);
  }

  public static SpCache proxyProvideSpCache(ApplicationModule instance) {
    // Each call constructs a new SpCache around the module's stored context; no copy is held here.
    return Preconditions.checkNotNull(
        instance.provideSpCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
