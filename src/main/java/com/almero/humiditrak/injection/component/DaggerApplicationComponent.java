/*
 * Builds the app-wide graph from one ApplicationModule. initialize wraps most module factories in
 * DoubleCheck providers, so each of those objects is created on its first request and shared
 * afterwards. The link-sensor presenter is wired to the app-context and branding providers, so it
 * reuses those same instances. SyncController and the calibration presenter are not cached and are
 * built anew on every call.
 */
package com.almero.humiditrak.injection.component;

import com.ralrovo.Foreground;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.injection.module.ApplicationModule;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideAppContextFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideBranchFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideBrandingManagerFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideCalibrationPresenterFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideDatabaseUtilFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideFabricFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideFirebaseAppFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideForegroundFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideLinkSensorPresenterFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideSpCacheFactory;
import com.almero.humiditrak.injection.module.ApplicationModule_ProvideSyncControllerFactory;
import com.almero.humiditrak.synchronization.controllers.SyncController;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.calibration.ICalibrationPresenter;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorPresenter;
import com.almero.humiditrak.utils.DatabaseUtil;
import com.almero.humiditrak.utils.SpCache;
import com.google.firebase.FirebaseApp;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  /**
   * Each provider field is assigned once in initialize and read by its matching accessor.
   */
  private Provider<AppContext> provideAppContextProvider;

  private Provider<FirebaseApp> provideFirebaseAppProvider;

  private Provider<Branch> provideBranchProvider;

  private Provider<Foreground> provideForegroundProvider;

  private Provider<SpCache> provideSpCacheProvider;

  private Provider<DatabaseUtil> provideDatabaseUtilProvider;

  private Provider<Fabric> provideFabricProvider;

  private Provider<BrandingManager> provideBrandingManagerProvider;

  private Provider<ILinkSensorPresenter> provideLinkSensorPresenterProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    // Must run in the constructor before any accessor can be reached, because every accessor
    // dereferences these provider fields.
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Order matters here: the app-context and branding providers are created before the
    // link-sensor provider, which captures them. Reversing the order would hand it null
    // references.
    this.provideAppContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppContextFactory.create(applicationModuleParam));
    this.provideFirebaseAppProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFirebaseAppFactory.create(applicationModuleParam));
    this.provideBranchProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBranchFactory.create(applicationModuleParam));
    this.provideForegroundProvider =
        DoubleCheck.provider(ApplicationModule_ProvideForegroundFactory.create(applicationModuleParam));
    this.provideSpCacheProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSpCacheFactory.create(applicationModuleParam));
    this.provideDatabaseUtilProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDatabaseUtilFactory.create(applicationModuleParam));
    this.provideFabricProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFabricFactory.create(applicationModuleParam));
    this.provideBrandingManagerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBrandingManagerFactory.create(applicationModuleParam));
    // Providers, not values, are passed in, so nothing is built here; they are resolved when the
    // link-sensor presenter is first requested.
    this.provideLinkSensorPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLinkSensorPresenterFactory.create(
                applicationModuleParam, provideAppContextProvider, provideBrandingManagerProvider));
  }

  @Override
  public AppContext provideAppContext() {
    return provideAppContextProvider.get();
  }

  @Override
  public FirebaseApp provideFirebaseApp() {
    // May return null, since the interface marks FirebaseApp @Nullable.
    return provideFirebaseAppProvider.get();
  }

  @Override
  public Branch provideBranch() {
    return provideBranchProvider.get();
  }

  @Override
  public Foreground provideForeground() {
    return provideForegroundProvider.get();
  }

  @Override
  public SpCache provideSpCache() {
    return provideSpCacheProvider.get();
  }

  @Override
  public DatabaseUtil provideDatabaseUtil() {
    return provideDatabaseUtilProvider.get();
  }

  @Override
  public Fabric provideFabric() {
    return provideFabricProvider.get();
  }

  @Override
  public BrandingManager provideBrandingManager() {
    return provideBrandingManagerProvider.get();
  }

  @Override
  public SyncController provideSyncController() {
    // Unscoped: each call asks the module for a new SyncController.
    return ApplicationModule_ProvideSyncControllerFactory.proxyProvideSyncController(applicationModule);
  }

  @Override
  public ILinkSensorPresenter provideLinkSensorPresenter() {
    return provideLinkSensorPresenterProvider.get();
  }

  @Override
  public ICalibrationPresenter provideCalibrationPresenter() {
    // Builds a new calibration presenter per call, but passes in the one cached BrandingManager.
    return ApplicationModule_ProvideCalibrationPresenterFactory.proxyProvideCalibrationPresenter(
        applicationModule, provideBrandingManagerProvider.get());
  }

  /**
   * Requires the module. A null argument fails at the setter, and a missing one fails at build
   * with IllegalStateException.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
