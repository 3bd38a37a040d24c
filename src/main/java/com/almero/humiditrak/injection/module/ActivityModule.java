/*
 * Supplies the per-activity bindings. It holds the activity passed to its constructor and casts it
 * to whichever view type each presenter needs, pairing it with AppContext and BrandingManager from
 * the application graph. Only the sign-up presenter is scoped, so it alone is shared within one
 * activity component; the others are built anew per request.
 */
package com.almero.humiditrak.injection.module;

import android.app.Activity;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.injection.PerActivity;
import com.almero.humiditrak.repository.AndroidServices;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.instrument_settings_page.IInstrumentSettingsPageActivity;
import com.almero.humiditrak.ui.instrument_settings_page.IInstrumentSettingsPagePresenter;
import com.almero.humiditrak.ui.instrument_settings_page.InstrumentSettingsPagePresenter;
import com.almero.humiditrak.ui.login.ILoginActivity;
import com.almero.humiditrak.ui.login.ILoginPresenter;
import com.almero.humiditrak.ui.login.LoginPresenter;
import com.almero.humiditrak.ui.my_instruments.BaseMyInstrumentBriefListActivity;
import com.almero.humiditrak.ui.my_instruments.IMyInstrumentBriefListPresenter;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentBriefListPresenter;
import com.almero.humiditrak.ui.signup.ISignUpPresenter;
import com.almero.humiditrak.ui.signup.SignUpPresenter;
import com.almero.humiditrak.ui.splash.ISplashActivity;
import com.almero.humiditrak.ui.splash.ISplashPresenter;
import com.almero.humiditrak.ui.splash.SplashPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    /**
     * The owning activity. Each provide method that casts it needs this activity to be of the
     * matching type; otherwise that request throws ClassCastException.
     */
    protected Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public AndroidServices provideAndroidServices() {
        // Unscoped: a fresh AndroidServices is made for every request, including each splash
        // presenter.
        return new AndroidServices();
    }

    @Provides
    public ISplashPresenter provideSplashPresenter(AppContext appContext, AndroidServices androidServices,
                                                   BrandingManager brandingManager) {
        // Requires mActivity to implement ISplashActivity.
        return new SplashPresenter(appContext, (ISplashActivity) mActivity, androidServices, brandingManager);
    }

    @Provides
    public ILoginPresenter provideLoginPresenter(AppContext appContext, BrandingManager brandingManager) {
        return new LoginPresenter((ILoginActivity) mActivity, appContext, brandingManager);
    }

    @Provides
    @PerActivity
    public ISignUpPresenter provideSignUpPresenter(BrandingManager brandingManager) {
        return new SignUpPresenter(brandingManager);
    }

    @Provides
    public IMyInstrumentBriefListPresenter provideMyInstrumentBriefListPresenter(AppContext appContext,
                                                                                 BrandingManager brandingManager) {
        // Casts to the base list activity class rather than an interface, so only subclasses of
        // it, such as MyInstrumentActivity, qualify.
        return new MyInstrumentBriefListPresenter((BaseMyInstrumentBriefListActivity) mActivity, appContext, brandingManager);
    }

    @Provides
    public IInstrumentSettingsPagePresenter provideInstrumentSettingsPagePresenter(AppContext appContext,
                                                                                   BrandingManager brandingManager) {
        // Requires mActivity to implement IInstrumentSettingsPageActivity.
        return new InstrumentSettingsPagePresenter((IInstrumentSettingsPageActivity) mActivity, appContext, brandingManager);
    }
}
