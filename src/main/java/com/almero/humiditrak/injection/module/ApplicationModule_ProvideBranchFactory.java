/*
 * Exposes the module's Branch instance through get() and the static provideInstance, both ending
 * in proxyProvideBranch.
 */
package com.almero.humiditrak.injection.module;

import dagger.internal.Factory;
import io.branch.referral.Branch;

public final class ApplicationModule_ProvideBranchFactory implements Factory<Branch> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBranchFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Branch get() {
    return provideInstance(module);
  }

  public static Branch provideInstance(ApplicationModule module) {
    return proxyProvideBranch(module);
  }

  public static ApplicationModule_ProvideBranchFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBranchFactory(module);
  }

  public static Branch proxyProvideBranch(ApplicationModule instance) {
    // No null check here: provideBranch is @Nullable and returns null when Branch start-up throws,
    // so callers may receive null.
    return instance.provideBranch();
  }
}
