/*
 * Exposes a Fabric from ApplicationModule: get() calls provideInstance, which calls
 * proxyProvideFabric, where a null return becomes a NullPointerException with the given message.
 */
package com.almero.humiditrak.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.fabric.sdk.android.Fabric;

public final class ApplicationModule_ProvideFabricFactory implements Factory<Fabric> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFabricFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Fabric get() {
    return provideInstance(module);
  }

  public static Fabric provideInstance(ApplicationModule module) {
    return proxyProvideFabric(module);
  }

  public static ApplicationModule_ProvideFabricFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFabricFactory(module);
  }

  public static Fabric proxyProvideFabric(ApplicationModule instance) {
    // The module creates a new Fabric each time, and this class does not remember earlier results.
    return Preconditions.checkNotNull(
        instance.provideFabric(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
