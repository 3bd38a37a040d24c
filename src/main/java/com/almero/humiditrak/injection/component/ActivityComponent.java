/*
 * Declares the per-activity Dagger graph, which draws shared objects from ApplicationComponent and
 * bindings from ActivityModule. It exposes one accessor for each of five screen presenters. The
 * @PerActivity scope lets scoped bindings in ActivityModule, such as the sign-up presenter, be
 * reused for the life of one component instance.
 */
package com.almero.humiditrak.injection.component;

import com.almero.humiditrak.injection.PerActivity;
import com.almero.humiditrak.injection.module.ActivityModule;
import com.almero.humiditrak.ui.instrument_settings_page.IInstrumentSettingsPagePresenter;
import com.almero.humiditrak.ui.login.ILoginPresenter;
import com.almero.humiditrak.ui.my_instruments.IMyInstrumentBriefListPresenter;
import com.almero.humiditrak.ui.signup.ISignUpPresenter;
import com.almero.humiditrak.ui.splash.ISplashPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    ISplashPresenter provideSplashPresenter();

    ILoginPresenter provideLoginPresenter();

    ISignUpPresenter provideSignUpPresenter();

    IMyInstrumentBriefListPresenter provideMyInstrumentBriefListPresenter();

    IInstrumentSettingsPagePresenter provideInstrumentSettingsPagePresenter();
}
