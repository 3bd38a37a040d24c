/*
 * Presents the instrument details screen for either an activity or a fragment. It looks up the
 * details branding once through the BrandingManager, hands it to whichever view it was built with
 * when onStart runs, and announces title changes as a local broadcast. Each constructor sets just
 * one view and leaves the other null.
 */
package com.almero.humiditrak.ui.instrument_details;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.instrument_settings.InstrumentSettingsBrandingConfiguration;

public class InstrumentDetailsPresenter implements IInstrumentDetailsPresenter {
    AppContext mAppContext;
    BrandingManager mBrandingManager;
    IInstrumentDetailsActivity mActivity;
    IInstrumentDetailsFragment mFragment;

    InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration;
    InstrumentSettingsBrandingConfiguration instrumentSettingsBrandingConfiguration;

    boolean mIsSettingsPage = false;

    public InstrumentDetailsPresenter(IInstrumentDetailsActivity activity,
                                      AppContext appContext,
                                      BrandingManager brandingManager) {
        mActivity = activity;
        mAppContext = appContext;
        mBrandingManager = brandingManager;
    }

    public InstrumentDetailsPresenter(IInstrumentDetailsFragment fragment,
                                      AppContext appContext,
                                      BrandingManager brandingManager) {
        mFragment = fragment;
        mAppContext = appContext;
        mBrandingManager = brandingManager;
    }

    /**
     * The "title" extra is added only for a non-empty descriptor; LocalBroadcastManager delivers
     * the intent only to receivers inside this app process.
     */
    private void sendBroadcast(String action, String descriptor) {
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(descriptor)) {
            intent.putExtra("title", descriptor);
        }
        LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);
    }

    @Override
    public InstrumentDetailsBrandingConfiguration getBrandingConfiguration() {
        // Fetched on the first call and cached; a null result is not kept, so the lookup repeats
        // until one is returned.
        if (instrumentDetailsBrandingConfiguration == null) {
            instrumentDetailsBrandingConfiguration = mBrandingManager.getBrandingConfiguration().getInstrumentDetailsBrandingConfiguration();
        }
        return instrumentDetailsBrandingConfiguration;
    }

    @Override
    public void onStart() {
        // The fragment takes precedence when set; with neither view set, nothing is branded.
        if (mFragment != null) {
            mFragment.applyBranding(getBrandingConfiguration());
        } else if (mActivity != null){
            mActivity.applyBranding(getBrandingConfiguration());
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // Null and empty titles are dropped here, so no broadcast is sent for them.
        if (title != null && !title.isEmpty()) {
            sendBroadcast("com.ralrovo.title.changed", title);
        }
    }
}
