/*
 * Builds a one-binding graph from a FrameworkModule. provideSystemManager goes through the
 * module's factory on every request and caches nothing. The Builder requires the module: a null
 * argument fails at the setter and a missing one at build.
 */
package com.almero.humiditrak.injection.component;

import com.ralrovo.SystemManager;
import com.almero.humiditrak.injection.module.FrameworkModule;
import com.almero.humiditrak.injection.module.FrameworkModule_ProvideSystemManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerFrameworkComponent implements FrameworkComponent {
  private final FrameworkModule frameworkModule;

  private DaggerFrameworkComponent(FrameworkModule frameworkModuleParam) {
    this.frameworkModule = frameworkModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SystemManager provideSystemManager() {
    // The accessor it implements is @Nullable, so callers must allow for a null SystemManager.
    return FrameworkModule_ProvideSystemManagerFactory.proxyProvideSystemManager(frameworkModule);
  }

  public static final class Builder {
    private FrameworkModule frameworkModule;

    private Builder() {}

    public Builder frameworkModule(FrameworkModule frameworkModule) {
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    public FrameworkComponent build() {
      Preconditions.checkBuilderRequirement(frameworkModule, FrameworkModule.class);
      return new DaggerFrameworkComponent(frameworkModule);
    }
  }
}
