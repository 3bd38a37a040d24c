/*
 * Exposes a BrandingManager from ApplicationModule; get() passes through provideInstance to
 * proxyProvideBrandingManager, which rejects null with a NullPointerException.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.ui.branding.BrandingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBrandingManagerFactory implements Factory<BrandingManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBrandingManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BrandingManager get() {
    return provideInstance(module);
  }

  public static BrandingManager provideInstance(ApplicationModule module) {
    // This class keeps no instance. Each call runs provideBrandingManager, which constructs a new
    // BrandingManager from the module's context, so reuse of one copy must come from outside this
    // class.
    return proxyProvideBrandingManager(module);
  }

  public static ApplicationModule_ProvideBrandingManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBrandingManagerFactory(module);
  }

  public static BrandingManager proxyProvideBrandingManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBrandingManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
