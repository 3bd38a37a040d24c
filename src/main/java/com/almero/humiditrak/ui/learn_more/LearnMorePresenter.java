/*
 * Applies branding to the learn-more fragment when it starts. onStart fetches the nested
 * "learnView" configuration from the branding manager and hands it to the fragment's
 * applyBranding, which also settles the page URL.
 */
package com.almero.humiditrak.ui.learn_more;

import android.content.Context;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;

public class LearnMorePresenter implements ILearnMorePresenter {
    ILearnMoreFragment learnMoreFragment;
    Context mAppContext;
    BrandingManager mBrandingManager;

    public LearnMorePresenter(ILearnMoreFragment learnMoreFragment, AppContext appContext, BrandingManager brandingManager) {
        this.learnMoreFragment = learnMoreFragment;
        this.mAppContext = appContext;
        this.mBrandingManager = brandingManager;
    }

    @Override
    public void onStart() {
        // The cast assumes the "learnView" entry is a LearnMoreBrandingConfiguration; any other
        // type throws ClassCastException here.
        LearnMoreBrandingConfiguration learnMoreBrandingConfiguration = (LearnMoreBrandingConfiguration) mBrandingManager
                .getBrandingConfiguration()
                .getNestedBrandingFragmentConfiguration("learnView");
        learnMoreFragment.applyBranding(learnMoreBrandingConfiguration);
    }
}
