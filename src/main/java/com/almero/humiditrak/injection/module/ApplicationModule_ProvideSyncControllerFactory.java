/*
 * Exposes a SyncController from ApplicationModule through get(), provideInstance and
 * proxyProvideSyncController, the last of which rejects null with a NullPointerException.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.synchronization.controllers.SyncController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSyncControllerFactory implements Factory<SyncController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSyncControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SyncController get() {
    return provideInstance(module);
  }

  public static SyncController provideInstance(ApplicationModule module) {
    return proxyProvideSyncController(module);
  }

  public static ApplicationModule_ProvideSyncControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSyncControllerFactory(module);
  }

  public static SyncController proxyProvideSyncController(ApplicationModule instance) {
    // provideSyncController carries no scope and builds a new SyncController from the module's
    // context on every call, so each get() returns a distinct controller.
    return Preconditions.checkNotNull(
        instance.provideSyncController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
