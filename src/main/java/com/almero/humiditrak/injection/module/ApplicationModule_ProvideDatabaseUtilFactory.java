/*
 * Exposes DatabaseUtil from ApplicationModule through get(), the static provideInstance and
 * proxyProvideDatabaseUtil, the last of which rejects a null result with a NullPointerException.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.utils.DatabaseUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDatabaseUtilFactory implements Factory<DatabaseUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseUtil get() {
    return provideInstance(module);
  }

  public static DatabaseUtil provideInstance(ApplicationModule module) {
    return proxyProvideDatabaseUtil(module);
  }

  public static ApplicationModule_ProvideDatabaseUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseUtilFactory(module);
  }

  public static DatabaseUtil proxyProvideDatabaseUtil(ApplicationModule instance) {
    // provideDatabaseUtil returns a new DatabaseUtil on each call, so this factory on its own
    // hands out a fresh object per get().
    return Preconditions.checkNotNull(
        instance.provideDatabaseUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
