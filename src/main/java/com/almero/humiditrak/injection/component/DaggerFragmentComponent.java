/*
 * Builds the fragment-level graph from a FragmentModule and an ApplicationComponent. It holds no
 * providers and no cache. Each accessor calls a module factory directly, passing AppContext and
 * BrandingManager fetched from the application component and null-checked. The module is therefore
 * invoked on every call.
 */
package com.almero.humiditrak.injection.component;

import com.almero.humiditrak.injection.module.BaseFragmentModule_ProvideInstrumentDetailsPresenterFactory;
import com.almero.humiditrak.injection.module.BaseFragmentModule_ProvideLearnMorePresenterFactory;
import com.almero.humiditrak.injection.module.BaseFragmentModule_ProvideMyAccountPresenterFactory;
import com.almero.humiditrak.injection.module.FragmentModule;
import com.almero.humiditrak.injection.module.FragmentModule_ProvideShopPresenterFactory;
import com.almero.humiditrak.ui.instrument_details.IInstrumentDetailsPresenter;
import com.almero.humiditrak.ui.learn_more.ILearnMorePresenter;
import com.almero.humiditrak.ui.my_account.IMyAccountPresenter;
import com.almero.humiditrak.ui.shop.base.IShopPresenter;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  private final FragmentModule fragmentModule;

  private final ApplicationComponent applicationComponent;

  private DaggerFragmentComponent(
      FragmentModule fragmentModuleParam, ApplicationComponent applicationComponentParam) {
    this.fragmentModule = fragmentModuleParam;
    // There is no initialize step, because with no cached bindings there is nothing to wire up
    // front.
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public IShopPresenter provideShopPresenter() {
    // The shop presenter needs only BrandingManager. A null from the application component throws
    // before the module is called.
    return FragmentModule_ProvideShopPresenterFactory.proxyProvideShopPresenter(
        fragmentModule,
        Preconditions.checkNotNull(
            applicationComponent.provideBrandingManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IMyAccountPresenter provideMyAccountPresenter() {
    // Arguments are evaluated left to right, so AppContext is fetched and checked before
    // BrandingManager.
    return BaseFragmentModule_ProvideMyAccountPresenterFactory.proxyProvideMyAccountPresenter(
        fragmentModule,
        Preconditions.checkNotNull(
            applicationComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.provideBrandingManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ILearnMorePresenter provideLearnMorePresenter() {
    return BaseFragmentModule_ProvideLearnMorePresenterFactory.proxyProvideLearnMorePresenter(
        fragmentModule,
        Preconditions.checkNotNull(
            applicationComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.provideBrandingManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IInstrumentDetailsPresenter provideInstrumentDetailsPresenter() {
    return BaseFragmentModule_ProvideInstrumentDetailsPresenterFactory
        .proxyProvideInstrumentDetailsPresenter(
            fragmentModule,
            Preconditions.checkNotNull(
                applicationComponent.provideAppContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.provideBrandingManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both inputs are required. Setters reject null at once, and build throws IllegalStateException
   * if either was never set.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFragmentComponent(fragmentModule, applicationComponent);
    }
  }
}
