/*
 * Binds fragment-level presenters for the account, learn-more and instrument-details screens. Each
 * is built from the fragment this module was created with, plus an AppContext and a
 * BrandingManager from the graph. Each provider casts that one fragment to the view interface its
 * presenter expects, so a module instance can only serve presenters whose interface the fragment
 * implements.
 */
package com.almero.humiditrak.injection.module;

import androidx.fragment.app.Fragment;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.instrument_details.IInstrumentDetailsFragment;
import com.almero.humiditrak.ui.instrument_details.IInstrumentDetailsPresenter;
import com.almero.humiditrak.ui.instrument_details.InstrumentDetailsPresenter;
import com.almero.humiditrak.ui.learn_more.ILearnMoreFragment;
import com.almero.humiditrak.ui.learn_more.ILearnMorePresenter;
import com.almero.humiditrak.ui.learn_more.LearnMorePresenter;
import com.almero.humiditrak.ui.my_account.IMyAccountFragment;
import com.almero.humiditrak.ui.my_account.IMyAccountPresenter;
import com.almero.humiditrak.ui.my_account.MyAccountPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseFragmentModule {

    /**
     * Set once by the constructor; protected so subclasses can reach the same fragment.
     */
    protected Fragment mFragment;

    public BaseFragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    public IMyAccountPresenter provideMyAccountPresenter(AppContext appContext, BrandingManager brandingManager) {
        // Throws ClassCastException if the stored fragment does not implement IMyAccountFragment.
        // None of these providers is scoped, so each request makes a new presenter.
        return new MyAccountPresenter((IMyAccountFragment) mFragment, appContext, brandingManager);
    }

    @Provides
    public ILearnMorePresenter provideLearnMorePresenter(AppContext appContext, BrandingManager brandingManager) {
        return new LearnMorePresenter((ILearnMoreFragment) mFragment, appContext, brandingManager);
    }

    @Provides
    public IInstrumentDetailsPresenter provideInstrumentDetailsPresenter(AppContext appContext,
                                                                         BrandingManager brandingManager) {
        return new InstrumentDetailsPresenter((IInstrumentDetailsFragment) mFragment, appContext, brandingManager);
    }
}
