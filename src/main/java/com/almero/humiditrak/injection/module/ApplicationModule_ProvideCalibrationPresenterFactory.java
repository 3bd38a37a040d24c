/*
 * Supplies an ICalibrationPresenter by taking a BrandingManager from the stored provider and
 * passing it to ApplicationModule.provideCalibrationPresenter. get() delegates to the static
 * provideInstance, and proxyProvideCalibrationPresenter throws a NullPointerException with the
 * given message if the module returns null.
 */
package com.almero.humiditrak.injection.module;

import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.calibration.ICalibrationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCalibrationPresenterFactory implements Factory<ICalibrationPresenter> {
  private final ApplicationModule module;

  private final Provider<BrandingManager> brandingManagerProvider;

  /**
   * Only stores references; the BrandingManager is not fetched until a presenter is requested.
   */
  public ApplicationModule_ProvideCalibrationPresenterFactory(ApplicationModule module, Provider<BrandingManager> brandingManagerProvider) {
    this.module = module;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public ICalibrationPresenter get() {
    return provideInstance(module, brandingManagerProvider);
  }

  public static ICalibrationPresenter provideInstance(ApplicationModule module, Provider<BrandingManager> brandingManagerProvider) {
    // The provider is resolved on each call, and the module method builds a new
    // CalibrationPresenter every time, matching its lack of a scope annotation.
    return proxyProvideCalibrationPresenter(module, brandingManagerProvider.get());
  }

  public static ApplicationModule_ProvideCalibrationPresenterFactory create(ApplicationModule module, Provider<BrandingManager> brandingManagerProvider) {
    return new ApplicationModule_ProvideCalibrationPresenterFactory(module, brandingManagerProvider);
  }

  public static ICalibrationPresenter proxyProvideCalibrationPresenter(ApplicationModule instance, BrandingManager brandingManager) {
    return Preconditions.checkNotNull(
        instance.provideCalibrationPresenter(brandingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
