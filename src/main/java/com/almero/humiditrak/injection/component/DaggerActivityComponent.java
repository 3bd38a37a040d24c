/*
 * Builds the per-activity graph from the ActivityModule and ApplicationComponent given to its
 * Builder. Most presenter accessors build a fresh presenter on each call, pulling AppContext and
 * BrandingManager from the application component and rejecting null. Only the sign-up presenter is
 * cached, through a double-checked provider created once in initialize.
 */
package com.almero.humiditrak.injection.component;

import com.almero.humiditrak.injection.module.ActivityModule;
import com.almero.humiditrak.injection.module.ActivityModule_ProvideAndroidServicesFactory;
import com.almero.humiditrak.injection.module.ActivityModule_ProvideInstrumentSettingsPagePresenterFactory;
import com.almero.humiditrak.injection.module.ActivityModule_ProvideLoginPresenterFactory;
import com.almero.humiditrak.injection.module.ActivityModule_ProvideMyInstrumentBriefListPresenterFactory;
import com.almero.humiditrak.injection.module.ActivityModule_ProvideSignUpPresenterFactory;
import com.almero.humiditrak.injection.module.ActivityModule_ProvideSplashPresenterFactory;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.instrument_settings_page.IInstrumentSettingsPagePresenter;
import com.almero.humiditrak.ui.login.ILoginPresenter;
import com.almero.humiditrak.ui.my_instruments.IMyInstrumentBriefListPresenter;
import com.almero.humiditrak.ui.signup.ISignUpPresenter;
import com.almero.humiditrak.ui.splash.ISplashPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private final ActivityModule activityModule;

  private final ApplicationComponent applicationComponent;

  /**
   * Adapter that reads BrandingManager from the application component on each get. It feeds the
   * sign-up presenter factory.
   */
  private com_almero_humiditrak_injection_component_ApplicationComponent_provideBrandingManager
      provideBrandingManagerProvider;

  private Provider<ISignUpPresenter> provideSignUpPresenterProvider;

  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.activityModule = activityModuleParam;
    this.applicationComponent = applicationComponentParam;
    // initialize creates the cached providers, and every accessor below relies on it having run
    // before the constructor returns.
    initialize(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
    // Must be created before the sign-up factory below, which captures this field's value at
    // creation; if the order were swapped, that factory would receive null.
    this.provideBrandingManagerProvider =
        new com_almero_humiditrak_injection_component_ApplicationComponent_provideBrandingManager(
            applicationComponentParam);
    this.provideSignUpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSignUpPresenterFactory.create(
                activityModuleParam, provideBrandingManagerProvider));
  }

  @Override
  public ISplashPresenter provideSplashPresenter() {
    // A new splash presenter on each call. The app context and branding manager are fetched and
    // null-checked, and a fresh AndroidServices is made through the module each time.
    return ActivityModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(
        activityModule,
        Preconditions.checkNotNull(
            applicationComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideAndroidServicesFactory.proxyProvideAndroidServices(activityModule),
        Preconditions.checkNotNull(
            applicationComponent.provideBrandingManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ILoginPresenter provideLoginPresenter() {
    // A new login presenter on each call. A null AppContext or BrandingManager from the
    // application component throws NullPointerException with the message shown, before the module
    // is called.
    return ActivityModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(
        activityModule,
        Preconditions.checkNotNull(
            applicationComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.provideBrandingManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ISignUpPresenter provideSignUpPresenter() {
    // After the first call this returns the cached instance, so repeated calls on one component
    // give the same presenter.
    return provideSignUpPresenterProvider.get();
  }

  @Override
  public IMyInstrumentBriefListPresenter provideMyInstrumentBriefListPresenter() {
    // Not cached: each call goes through the module again to make a list presenter around the
    // module's activity.
    return ActivityModule_ProvideMyInstrumentBriefListPresenterFactory
        .proxyProvideMyInstrumentBriefListPresenter(
            activityModule,
            Preconditions.checkNotNull(
                applicationComponent.provideAppContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.provideBrandingManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IInstrumentSettingsPagePresenter provideInstrumentSettingsPagePresenter() {
    // Not cached either: the module is invoked on every call.
    return ActivityModule_ProvideInstrumentSettingsPagePresenterFactory
        .proxyProvideInstrumentSettingsPagePresenter(
            activityModule,
            Preconditions.checkNotNull(
                applicationComponent.provideAppContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.provideBrandingManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build throws
   * IllegalStateException if either input was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }

  /**
   * Lazy bridge from the application component into a Provider. The lookup and the null check
   * happen on each get, not at construction.
   */
  private static class com_almero_humiditrak_injection_component_ApplicationComponent_provideBrandingManager
      implements Provider<BrandingManager> {
    private final ApplicationComponent applicationComponent;

    com_almero_humiditrak_injection_component_ApplicationComponent_provideBrandingManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BrandingManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideBrandingManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
