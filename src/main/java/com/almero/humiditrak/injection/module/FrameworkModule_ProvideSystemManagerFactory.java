/*
 * Hands Dagger the SystemManager from FrameworkModule.provideSystemManager. get, provideInstance
 * and proxyProvideSystemManager pass the call straight through, so every get asks the module again
 * and nothing is cached here; create wraps a module in a new factory.
 */
package com.almero.humiditrak.injection.module;

import com.ralrovo.SystemManager;

import dagger.internal.Factory;

public final class FrameworkModule_ProvideSystemManagerFactory implements Factory<SystemManager> {
  private final FrameworkModule module;

  public FrameworkModule_ProvideSystemManagerFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public SystemManager get() {
    return provideInstance(module);
  }

  public static SystemManager provideInstance(FrameworkModule module) {
    return proxyProvideSystemManager(module);
  }

  public static FrameworkModule_ProvideSystemManagerFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvideSystemManagerFactory(module);
  }

  public static SystemManager proxyProvideSystemManager(FrameworkModule instance) {
    return instance.provideSystemManager();
  }
}
