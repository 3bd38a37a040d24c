/*
 * Presenter for the instrument brief list. It keeps a local list of containers copied from
 * SystemManager's container manager, hands that list to the fragment, and answers branding
 * questions for the list and the left menu. init must run before resume, refreshData or
 * registerReceiver, because it sets the fragment and context those calls use. onStart loads the
 * branding sections; until it runs, the color getters fall back to app resources and the feature
 * flags to the manager's top-level configuration. Local broadcasts about containers and devices
 * reload the list and update the row of each container linked to the named device.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.BaseBrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.branding.BrandingView;

import java.util.ArrayList;
import java.util.List;

public class MyInstrumentBriefListPresenter implements IMyInstrumentBriefListPresenter {
    /**
     * Created in init and refilled in place by updateContainers, so the same list object is handed
     * to the fragment on every call.
     */
    private List<Container> mList;
    private IMyInstrumentBriefListFragment mFragment;
    private BaseMyInstrumentBriefListActivity mActivity;
    private Context mContext;
    private AppContext mAppContext;
    private BrandingManager mBrandingManager;
    /**
     * Both branding sections stay null until onStart runs, so every getter below checks for null
     * first.
     */
    private MyInstrumentListBrandingConfiguration myInstrumentListBrandingConfiguration;
    private MyInstrumentLeftMenuBrandingConfiguration myInstrumentLeftMenuBrandingConfiguration;

    public MyInstrumentBriefListPresenter(final BaseMyInstrumentBriefListActivity activity,
                                          AppContext appContext, BrandingManager brandingManager) {
        this.mActivity = activity;
        this.mAppContext = appContext;
        this.mBrandingManager = brandingManager;
    }

    /**
     * Uses the left-menu branding color when that section is loaded; before onStart, or when the
     * branding has no left-menu section, it falls back to the units_nor resource color.
     */
    @Override
    public int getUnitsSelectedColor() {
        if(this.myInstrumentLeftMenuBrandingConfiguration != null) {
            return this.myInstrumentLeftMenuBrandingConfiguration.getUnitsSelectedColor();
        }
        return mAppContext.getResources().getColor(R.color.units_nor);
    }

    @Override
    public int getUnitsUnselectedColor() {
        if(this.myInstrumentLeftMenuBrandingConfiguration != null) {
            return myInstrumentLeftMenuBrandingConfiguration.getUnitsUnselectedColor();
        }
        return mAppContext.getResources().getColor(R.color.white);
    }

    /**
     * Fixed at false, which makes isWhatsNewActivityComplete always return true.
     */
    @Override
    public boolean shouldShowWhatsNew() {
        return false;
    }

    @Override
    public void init(IMyInstrumentBriefListFragment fragment, IMyInstrumentBriefListFragment leftMenuFragment) {
        mFragment = fragment;
        mList = new ArrayList<>();
        // The activity itself serves as the context for LocalBroadcastManager, so registerReceiver
        // and unRegisterReceiver only work after init.
        mContext = mActivity;
    }

    /**
     * Reloads before showing, so the fragment gets the manager's current containers rather than
     * the empty list created in init.
     */
    private void initData() {
        updateContainers();
        mFragment.showBriefList(mList);
    }

    private void update() {
        mFragment.showRefreshBriefList(mList);
    }

    private void updateContainer(final Container container) {
        updateContainers();
        mFragment.updateSingleContainer(container);
    }

    /**
     * The serial comes from the "com.ralrovo.device" extra, or from "com.ralrovo.container" when
     * the first is absent; with neither, nothing matches and nothing is redrawn. Each container
     * whose linked device serial equals it causes a full list reload plus one row update, so two
     * containers linked to the same serial give two reloads.
     */
    private void updateContainerIfSerialNumberMatches(final Intent intent) {
        String extra = intent.getStringExtra("com.ralrovo.device");
        if (extra == null) {
            extra = intent.getStringExtra("com.ralrovo.container");
        }
        final List<Container> containers = SystemManager.shared().getContainerManager().getContainers();

        for (Container container : containers) {
            if (extra != null && extra.equals(container.getLinkedDeviceSerialNumber())) {
                updateContainer(container);
            }
        }
    }

    private void updateContainers() {
        mList.clear();
        mList.addAll(SystemManager.shared().getContainerManager().getContainers());
    }

    /**
     * Handles the same twelve actions that registerReceiver adds to its filter, and routes every
     * one through the serial match, so a broadcast carrying neither extra changes nothing on
     * screen.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "CONTAINER_SYNCED_ACTION":
                case "CONTAINER_IMAGE_SYNCED_ACTION":
                case "CONTAINER_ACTIVITY_SYNCED_ACTION":
                case "CONTAINER_ENV_DATA_SYNCED_ACTION":
                case "CONTAINER_BATTERY_SYNCED_ACTION":
                case "CONTAINER_ACC_READ_ACTION":
                case "DEVICE_CONNECTED_ACTION":
                case "DEVICE_DISCONNECTED_ACTION":
                case "USER_SYNCED_ACTION":
                case "TEMPERATURE_UNIT_ACTION":
                case "CONTAINER_MOTION_DETECTED":
                case "com.ralrovo.device.advertising":
                    updateContainerIfSerialNumberMatches(intent);
                    break;
                default:
                    //do nothing
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        // Both sections are read from the manager's current configuration on each start, so a
        // changed branding takes effect the next time the screen starts; the activity then applies
        // them.
        myInstrumentListBrandingConfiguration = mBrandingManager
                .getBrandingConfiguration()
                .getMyInstrumentListBrandingConfiguration();
        myInstrumentLeftMenuBrandingConfiguration = mBrandingManager
                .getBrandingConfiguration()
                .getMyInstrumentLeftMenuBrandingConfiguration();

        mActivity.applyBranding(this.myInstrumentListBrandingConfiguration, this.myInstrumentLeftMenuBrandingConfiguration);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void resume() {
        // Skips the reload entirely when the fragment's safeCheck returns false.
        if (!mFragment.safeCheck()) return;
        initData();
    }

    /**
     * Returns the activity class that the list branding's sub-view names, or null when there is no
     * list branding or no sub-view; callers must handle null.
     */
    @Override
    public Class<?> getOnContainerTapAction() {
        Class<?> result = null;
        if (this.myInstrumentListBrandingConfiguration != null) {
            BrandingView brandingView = this.myInstrumentListBrandingConfiguration.getSubView();
            if (brandingView != null) {
                result = brandingView.mActivityClass;
            }
        }
        return result;
    }

    @Override
    public Class<?> getOnContainerImageTapAction() {
        Class<?> result = null;
        if (this.myInstrumentListBrandingConfiguration != null) {
            BrandingView brandingView = this.myInstrumentListBrandingConfiguration.getOnContainerImageTapAction();
            if (brandingView != null) {
                result = brandingView.mActivityClass;
            }
        }
        return result;
    }


    @Override
    public void refreshData() {
        updateContainers();
        mFragment.showRefreshBriefList(mList);
    }

    @Override
    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CONTAINER_SYNCED_ACTION");
        intentFilter.addAction("CONTAINER_IMAGE_SYNCED_ACTION");
        intentFilter.addAction("CONTAINER_ENV_DATA_SYNCED_ACTION");
        intentFilter.addAction("CONTAINER_BATTERY_SYNCED_ACTION");
        intentFilter.addAction("CONTAINER_ACC_READ_ACTION");
        intentFilter.addAction("CONTAINER_ACTIVITY_SYNCED_ACTION");
        intentFilter.addAction("CONTAINER_MOTION_DETECTED");
        intentFilter.addAction("DEVICE_CONNECTED_ACTION");
        intentFilter.addAction("DEVICE_DISCONNECTED_ACTION");
        intentFilter.addAction("USER_SYNCED_ACTION");
        intentFilter.addAction("TEMPERATURE_UNIT_ACTION");
        intentFilter.addAction("com.ralrovo.device.advertising");

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(mMessageReceiver, intentFilter);
    }


    @Override
    public void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public boolean isWhatsNewActivityComplete() {
        return !shouldShowWhatsNew();
    }

    /**
     * Three-level fallback: the list branding section, then the manager's top-level configuration,
     * then false. isMtaEnabled and isPurchasingEnabled follow the same order.
     */
    @Override
    public boolean isCalibrationEnabled() {
        if (myInstrumentListBrandingConfiguration != null) {
            return myInstrumentListBrandingConfiguration.isCalibrationEnabled();
        }
        if (mBrandingManager != null) {
            return mBrandingManager.getBrandingConfiguration().isCalibrationEnabled();
        }
        return false;
    }

    @Override
    public boolean isMtaEnabled() {
        if (myInstrumentListBrandingConfiguration != null) {
            return myInstrumentListBrandingConfiguration.isMtaEnabled();
        }
        if (mBrandingManager != null) {
            return mBrandingManager.getBrandingConfiguration().isMtaEnabled();
        }
        return false;
    }

    @Override
    public boolean isPurchasingEnabled() {
        if (myInstrumentListBrandingConfiguration != null) {
            return myInstrumentListBrandingConfiguration.isPurchasingEnabled();
        }
        if (mBrandingManager != null) {
            return mBrandingManager.getBrandingConfiguration().isPurchasingEnabled();
        }
        return false;
    }
}
