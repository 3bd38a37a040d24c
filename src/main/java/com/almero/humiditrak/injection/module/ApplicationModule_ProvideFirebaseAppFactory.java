/*
 * Exposes the module's FirebaseApp through get(), provideInstance and proxyProvideFirebaseApp.
 */
package com.almero.humiditrak.injection.module;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideFirebaseAppFactory implements Factory<FirebaseApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseApp get() {
    return provideInstance(module);
  }

  public static FirebaseApp provideInstance(ApplicationModule module) {
    return proxyProvideFirebaseApp(module);
  }

  public static ApplicationModule_ProvideFirebaseAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseAppFactory(module);
  }

  public static FirebaseApp proxyProvideFirebaseApp(ApplicationModule instance) {
    // Returned without a null check because provideFirebaseApp is @Nullable; it yields null when
    // FirebaseApp.initializeApp throws, and callers must allow for that.
    return instance.provideFirebaseApp();
  }
}
