/*
 * Declares the fragment-level graph, which draws shared objects from ApplicationComponent and
 * bindings from FragmentModule and exposes four presenter accessors. It carries no scope
 * annotation, so none of its bindings is scoped.
 */
package com.almero.humiditrak.injection.component;

import com.almero.humiditrak.injection.module.FragmentModule;
import com.almero.humiditrak.ui.instrument_details.IInstrumentDetailsPresenter;
import com.almero.humiditrak.ui.learn_more.ILearnMorePresenter;
import com.almero.humiditrak.ui.my_account.IMyAccountPresenter;
import com.almero.humiditrak.ui.shop.base.IShopPresenter;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    IShopPresenter provideShopPresenter();

    IMyAccountPresenter provideMyAccountPresenter();

    ILearnMorePresenter provideLearnMorePresenter();

    IInstrumentDetailsPresenter provideInstrumentDetailsPresenter();
}
