/*
 * Shows a splash screen that fades in over one second, is styled by a branding configuration and
 * runs a spinner while resumed. When the fade ends it hands control to the presenter. The
 * presenter checks required services, may ask for a battery-optimization exemption, and then calls
 * back here to open the intro screen, the instrument list or the purchasing page. The presenter is
 * fetched in onCreate, and onStart, onActivityResult and splashEnd all depend on it. Results for
 * Bluetooth and location go to the presenter; the battery result resumes opening the app.
 */
package com.almero.humiditrak.ui.splash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.repository.AndroidServices;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.intro.IntroViewActivity;
import com.almero.humiditrak.ui.purchasing.PurchasingActivity;
import com.almero.humiditrak.utils.Common;
import com.gmail.samehadar.iosdialog.CamomileSpinner;

import io.ralrovo.logger.Log;

public class SplashActivity extends BaseActivity implements ISplashActivity {

    // region Constants

    private static final int SPLASH_MIN_DURATION_MILLIS = 1000;
    /**
     * Request code for the system battery-optimization exemption screen; onActivityResult matches
     * it and continues opening the app without looking at resultCode.
     */
    private static final int RC_BATTERY_OPTIMIZAATION = 1100;

    // endregion

    // region Injection

    /**
     * Dependencies
     */
    ISplashPresenter presenter;

    // endregion

    @BindView(R.id.fl_splash_background)
    ViewGroup fl_splash_background;

    @BindView(R.id.iv_splash_background)
    ImageView iv_splash_background;

    @BindView(R.id.iv_splash_brand_logo)
    ImageView iv_splash_brand_logo;

    @BindView(R.id.iv_splash_powered_by)
    ImageView iv_splash_powered_by;

    @BindView(R.id.spinner)
    CamomileSpinner spinner;

    // region Public Methods

    @Override
    public void applyBranding(SplashBrandingConfiguration brandingConfiguration) {
        // An exception from any mapper is logged and swallowed, so the remaining mappers are
        // skipped but the splash still proceeds.
        try {
            brandingConfiguration.getContainerMapper().applyBranding(fl_splash_background);
            brandingConfiguration.getBrandImageMapper().applyBranding(iv_splash_brand_logo);
            brandingConfiguration.getPoweredByRalrovoMapper().applyBranding(iv_splash_powered_by);
            // The spinner mapper is built with this activity as its Context.
            brandingConfiguration.getIOSSpinnerMapper(this).applyBranding(spinner);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Fades from 10% to full opacity over SPLASH_MIN_DURATION_MILLIS (1000 ms); the same
        // animation instance drives all three views so they fade in step.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(SPLASH_MIN_DURATION_MILLIS);
        fl_splash_background.startAnimation(alphaAnimation);
        iv_splash_brand_logo.startAnimation(alphaAnimation);
        iv_splash_powered_by.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Leaves every view fully opaque and visible once the fade finishes, before
                // handing over to the presenter.
                fl_splash_background.setAlpha(1);
                fl_splash_background.setVisibility(View.VISIBLE);
                iv_splash_brand_logo.setAlpha(1f);
                iv_splash_brand_logo.setVisibility(View.VISIBLE);
                iv_splash_powered_by.setAlpha(1f);
                iv_splash_powered_by.setVisibility(View.VISIBLE);
                // Through splashEnd this reaches presenter.onSplashEnd, which checks required
                // services and then either requests the battery exemption or opens the app.
                splashEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDialogCancel() {

    }

    // endregion

    // region System Overrides

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Bluetooth and location codes are forwarded to the presenter. Codes other than these and
        // the battery code are ignored.
        if (requestCode == Common.REQUEST_ENABLE_BT ||
                requestCode == AndroidServices.REQUEST_LOCATION) {
            // The presenter passes these results straight to AndroidServices.
            presenter.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == RC_BATTERY_OPTIMIZAATION) {
            // Opening continues once the user returns from the exemption screen, whether or not
            // the exemption was granted.
            setBatteryOptimizationDisablingRequested();
            presenter.onOpenApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned here, before onStart, onActivityResult and splashEnd dereference it.
        presenter = activityComponent().provideSplashPresenter();

        // A launch whose intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this activity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This is necessary for getIntent() in branch to have the information we want
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        // The spinner animates only between onResume and onPause.
        spinner.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        spinner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter applies branding through applyBranding and passes this activity on for
        // deep link handling.
        presenter.onStart();
    }

    @Override
    public void openLoginActivity() {
        finishAndOpenActivity(IntroViewActivity.class);
    }

    @Override
    public void openMyInstrumentActivity() {
        // A non-empty "containerId" extra routes to PurchasingActivity, re-sent as "identifier"; a
        // missing bundle or a null or empty value routes to MyInstrumentActivity.
        boolean openPurchasingPageOnLaunch = false;
        Bundle bundle = getIntent().getExtras();
        String identifier = null;
        if (bundle != null) {
            identifier = bundle.getString("containerId");
            openPurchasingPageOnLaunch = identifier != null && !identifier.isEmpty();
        }
        if (openPurchasingPageOnLaunch) {
            Bundle extras = new Bundle();
            extras.putString("identifier", identifier);
            finishAndOpenActivity(PurchasingActivity.class, extras);
        } else {
            openMainActivity();
        }
    }

    @Override
    @SuppressLint("BatteryLife")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestBatteryOptimizationDisabling() {
        // The presenter records that the request was made before calling this. The dialog cannot
        // be cancelled, so the user must press continue, which opens the system request for this
        // package, and the answer comes back through onActivityResult under
        // RC_BATTERY_OPTIMIZAATION.
        new AlertDialog.Builder(this)
                .setTitle(R.string.battery_optimization_disabling_title)
                .setMessage(R.string.battery_optimization_disabling_description)
                .setPositiveButton(R.string.battery_optimization_disabling_continue, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, RC_BATTERY_OPTIMIZAATION);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    protected void splashEnd() {
        // Called only from the fade listener, so the service checks start after the full
        // one-second animation.
        presenter.onSplashEnd();
    }

    // endregion

    private void openMainActivity() {
        finishAndOpenActivity(MyInstrumentActivity.class);
    }

    private void setBatteryOptimizationDisablingRequested() {
    }
}
