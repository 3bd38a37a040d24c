/*
 * Validates the login input, requires Bluetooth to be on, then signs in to the cloud through
 * SystemManager and reports each outcome to the login screen. checkEarlyInput and login share
 * isInputValid, so the live check and the final check always agree. onCreate hands this presenter
 * to the view, and onStart applies the login branding.
 */
package com.almero.humiditrak.ui.login;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.ralrovo.exception.RalrovoException;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.newarchitecture.extensions.ExtensionsKt;
import com.almero.humiditrak.ui.base.BasePresenter;
import com.almero.humiditrak.ui.branding.BrandingManager;

import io.ralrovo.logger.Log;

import javax.inject.Inject;

/**
 * Logs in against the cloud account. Bluetooth must be on first, because the sensors are reached
 * through it right after login.
 */
public class LoginPresenter extends BasePresenter implements ILoginPresenter {

    private ILoginActivity mLoginActivity;
    AppContext mAppContext;
    BrandingManager mBrandingManager;

    @Inject
    public LoginPresenter(ILoginActivity activity, AppContext appContext, BrandingManager brandingManager) {
        this.mLoginActivity = activity;
        this.mAppContext = appContext;
        this.mBrandingManager = brandingManager;
    }

    @Override
    public void checkEarlyInput(String email, String password) {
        mLoginActivity.onEarlyInputChecked(getBrandingConfiguration(), isInputValid(email, password));
    }

    @Override
    public void login(String email, String password) {
        // Invalid input stops here with a toast, before any Bluetooth or network work.
        if (!isInputValid(email, password)) {
            mLoginActivity.showToast(R.string.login_input_invalid);
            return;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, and login goes ahead anyway; only an
        // adapter that is present but disabled leads to openBLE, and the method then returns
        // without contacting the cloud.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            mLoginActivity.openBLE();
            return;
        }

        // Both callback branches below call hideProgress, so the indicator is cleared on success
        // and on failure.
        mLoginActivity.showProgress();
        SystemManager.shared().getCloud().login(email, password, new Callback() {
            @Override
            public void onSuccess() {
                mLoginActivity.hideProgress();
                mLoginActivity.openMyInstrumentActivity();
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e("Login failed", throwable);
                mLoginActivity.hideProgress();
                // Unauthorized gets the wrong-credentials message; any other failure is shown as a
                // network problem.
                mLoginActivity.showToast(throwable instanceof RalrovoException.Unauthorized
                        ? R.string.login_failed : R.string.network_issue);
            }
        });
    }

    @Override
    public void onCreate() {
        mLoginActivity.setPresenter(this);
    }

    @Override
    public void onStart() {
        mLoginActivity.applyBranding(getBrandingConfiguration());
    }

    private LoginBrandingConfiguration getBrandingConfiguration() {
        return mBrandingManager.getBrandingConfiguration().getLoginBrandingConfiguration();
    }

    private boolean isInputValid(String email, String password) {
        // A null or empty password fails regardless of the email, and the email must pass
        // isValidEmail.
        return ExtensionsKt.isValidEmail(email) && !TextUtils.isEmpty(password);
    }
}
