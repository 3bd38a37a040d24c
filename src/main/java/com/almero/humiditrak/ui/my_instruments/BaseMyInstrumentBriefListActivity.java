/*
 * Screen that hosts an instrument list fragment in fl_main and a left-menu fragment in a
 * start-side drawer, coordinating them through a lazily obtained presenter. Both fragments and the
 * presenter are created on first access and cached, so postFragments() commits and hands the
 * presenter the same instances that later callbacks use. The main fragment type depends on the
 * presenter's MTA flag. While started, the activity listens for Bluetooth adapter state changes
 * and refreshes the list. Drawer callbacks slide the content with the drawer and notify the menu
 * when it closes.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.ui.activity.WhatsNewActivity;
import com.almero.humiditrak.ui.base.BaseActivity;

import io.ralrovo.logger.Log;

public abstract class BaseMyInstrumentBriefListActivity extends BaseActivity implements DrawerLayout.DrawerListener, OnDrawerClickListener {

    @BindView(R.id.dl_main)
    protected DrawerLayout dl_main;
    @BindView(R.id.fl_main)
    FrameLayout fl_main;

    private InstrumentBaseFragment contentFragment;
    private MyInstrumentLeftMenuFragment leftMenuFragment;
    private IMyInstrumentBriefListPresenter presenter;
    /**
     * Only Bluetooth adapter on/off changes refresh the list; any other action is ignored.
     * Registered while the screen is started.
     */
    private final BroadcastReceiver mReceiver = initBleReceiver();
    /**
     * Static application context, set in postFragments(); it stays null until the first instance
     * of this screen has posted its fragments.
     */
    public static Context contextOfApplication;

    public BaseMyInstrumentBriefListActivity() {
    }

    public static Context getContextOfApplication() {
        return contextOfApplication;
    }

    private BroadcastReceiver initBleReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();

                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // Goes through getMainFragment(), so the fragment is created if it does not
                    // exist yet rather than causing a null dereference.
                    getMainFragment().refreshList();
                }
            }
        };
    }

    /**
     * Any exception from either fragment is logged and swallowed; if the list fragment throws, the
     * left menu is not branded on that call.
     */
    public void applyBranding(MyInstrumentListBrandingConfiguration myInstrumentListBrandingConfiguration, MyInstrumentLeftMenuBrandingConfiguration leftMenuBrandingConfiguration) {
        try {

            if (getMainFragment() != null) {
                getMainFragment().applyBranding(myInstrumentListBrandingConfiguration);
            }
            if (getLeftMenuFragment() != null) {
                getLeftMenuFragment().applyBranding(leftMenuBrandingConfiguration);
            }
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    @Override
    public void closeDrawer() {
        dl_main.closeDrawers();
    }

    /**
     * Lazily creates and caches one menu fragment so the instance committed in postFragments() is
     * the same one given to the presenter and notified on drawer close.
     */
    public MyInstrumentLeftMenuFragment getLeftMenuFragment() {
        if (leftMenuFragment == null) {
            leftMenuFragment = new MyInstrumentLeftMenuFragment();
        }
        return leftMenuFragment;
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_my_instrument);
    }

    @Override
    public void initListener() {
        dl_main.setDrawerListener(this);
        getMainFragment().setDrawerClickListener(this);
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Called only through getMainFragment(), once per activity instance: MTA enabled gives the
     * RecyclerView variant, otherwise the ListView-based brief list.
     */
    public InstrumentBaseFragment initMainFragment() {
        if (getPresenter().isMtaEnabled()) {
            return new InstrumentRecyclerViewFragment();
        } else {
            return new MyInstrumentBriefListFragment();
        }
    }

    @Override
    public void initView() {
        setStatusBar();

        postFragments();

        // Publishes the same flag that chose the fragment type into a global config value for code
        // outside this screen.
        BaseConfig.mtaEnabled = getPresenter().isMtaEnabled();

        if (getPresenter().shouldShowWhatsNew()) {
            openActivity(WhatsNewActivity.class);
        }
        // Refresh the list when the temperature units change
        BaseConfig.temperatureUnitsChanged.observe(this, b -> contentFragment.refreshList());
        dl_main.setStatusBarBackgroundColor(statusbar_color);
    }

    @Override
    public boolean isDrawerLocked() {
        // Treats every mode except unlocked and undefined as locked, so LOCK_MODE_LOCKED_CLOSED
        // and LOCK_MODE_LOCKED_OPEN both return true.
        int lockModeStart = dl_main.getDrawerLockMode(Gravity.START);
        return (lockModeStart != DrawerLayout.LOCK_MODE_UNLOCKED && lockModeStart != DrawerLayout.LOCK_MODE_UNDEFINED);
    }

    @Override
    public void lockDrawer() {
        dl_main.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onBackPressed() {
        // isDrawerVisible is true even while the drawer is partly open, so back closes a
        // half-dragged drawer instead of leaving the screen.
        if (dl_main.isDrawerVisible(Gravity.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        getLeftMenuFragment().onDrawerClosed();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Shifts the content by the drawer's width times the open fraction; a 300 px drawer at
        // offset 0.5 moves the content 150 px, so content and drawer move together.
        fl_main.setTranslationX(drawerView.getMeasuredWidth() * slideOffset);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unregisterReceiver in onStop; unregistering a receiver that
        // was never registered throws IllegalArgumentException, so the two must stay balanced.
        registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(mReceiver);
        super.onStop();
    }

    @Override
    public void openDrawer() {
        dl_main.openDrawer(Gravity.START);
    }

    public void postFragments() {
        contextOfApplication = getApplicationContext();
        FragmentManager fm = getSupportFragmentManager();
        blockUi();
        // commit() schedules each transaction rather than running it at once, so the fragments'
        // views may not exist yet when the presenter is initialised below.
        fm.beginTransaction().replace(R.id.fl_main, getMainFragment()).commit();
        fm.beginTransaction().replace(R.id.fl_menu, getLeftMenuFragment()).commit();

        // The cast requires the chosen main fragment to implement IMyInstrumentBriefListFragment;
        // otherwise it throws ClassCastException.
        getPresenter().init((IMyInstrumentBriefListFragment) getMainFragment(), getLeftMenuFragment());
    }

    public InstrumentBaseFragment getMainFragment() {
        if (contentFragment == null) {
             contentFragment = initMainFragment();
        }

        return contentFragment;
    }

    /**
     * Obtained once from the activity component and cached, so onStart, initView and postFragments
     * all talk to the same presenter.
     */
    public IMyInstrumentBriefListPresenter getPresenter() {
        if (presenter == null) {
            presenter = activityComponent().provideMyInstrumentBriefListPresenter();
        }
        return presenter;
    }

    @Override
    public void unlockDrawer() {
        dl_main.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
