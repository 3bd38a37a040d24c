/*
 * Exposes a Foreground from ApplicationModule via get(), provideInstance and
 * proxyProvideForeground, which throws a NullPointerException with the given message on a null
 * result.
 */
package com.almero.humiditrak.injection.module;

import com.ralrovo.Foreground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideForegroundFactory implements Factory<Foreground> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideForegroundFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Foreground get() {
    return provideInstance(module);
  }

  public static Foreground provideInstance(ApplicationModule module) {
    return proxyProvideForeground(module);
  }

  public static ApplicationModule_ProvideForegroundFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideForegroundFactory(module);
  }

  public static Foreground proxyProvideForeground(ApplicationModule instance) {
    // provideForeground builds a new Foreground on each call, so each get() here returns a
    // different object.
    return Preconditions.checkNotNull(
        instance.provideForeground(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
