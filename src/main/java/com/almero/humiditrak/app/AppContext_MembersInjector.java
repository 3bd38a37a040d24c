/*
 * Injects AppContext's one field: injectMembers asks the provider given at construction for a
 * DispatchingAndroidInjector<Activity> and hands it to the static
 * injectDispatchingAndroidInjector, which writes it into the instance.
 */
package com.almero.humiditrak.app;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppContext_MembersInjector implements MembersInjector<AppContext> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public AppContext_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<AppContext> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new AppContext_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AppContext instance) {
    // The provider is asked on every call, so each injection receives whatever that provider
    // yields at that moment.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      AppContext instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // This is a direct field write, so the field in AppContext must stay visible to this package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
