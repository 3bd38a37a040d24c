/*
 * Base for the app's older screens. It builds the per-activity Dagger component on demand and
 * starts other screens while briefly blocking touches. It also offers one progress HUD, centred
 * toasts, and a focus listener that hides hints. openActivity and openActivityForResult call
 * blockUi; onResume or a delayed runnable lifts the block. The popup kept in popupWheelHelper is
 * closed on pause.
 */
package com.almero.humiditrak.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.injection.component.ActivityComponent;
import com.almero.humiditrak.injection.component.ApplicationComponent;
import com.almero.humiditrak.injection.component.DaggerActivityComponent;
import com.almero.humiditrak.injection.module.ActivityModule;
import com.almero.humiditrak.ui.view.IBaseView;
import com.almero.humiditrak.utils.PopupWheelHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.ralrovo.logger.Log;

/**
 * Base for the app's activities. Subclasses supply the layout and the setup hooks, which run in
 * onCreate in the order initContentView, bind, initView, initListener, initPresenter.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView,
        DialogInterface.OnCancelListener, View.OnFocusChangeListener {

    private static final long UI_BLOCK_MILLIS = 500;

    protected int statusbar_color;
    protected PopupWheelHelper popupWheelHelper;
    protected KProgressHUD kProgressHUD;
    private ActivityComponent mActivityComponent;
    /**
     * One Runnable is kept in a field so that removeCallbacks finds the pending one; a new method
     * reference on each call would not match, and earlier unblocks would still run.
     */
    private final Runnable mUnblockUi = this::unblockUi;

    /**
     * Built on first use and kept for the activity's life; the Application must be an AppContext,
     * or the cast throws.
     */
    public ActivityComponent activityComponent() {
        if (mActivityComponent == null)
            mActivityComponent = DaggerActivityComponent.builder().applicationComponent(applicationComponent())
                    .activityModule(new ActivityModule(this))
                    .build();

        return mActivityComponent;
    }

    public ApplicationComponent applicationComponent() {
        return ((AppContext) getApplication()).getApplicationComponent();
    }

    /**
     * Touches are ignored until the next resume or for UI_BLOCK_MILLIS, whichever comes first, so
     * a double tap cannot start a screen twice.
     */
    public void blockUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Cancelling the pending unblock first makes a second call restart the window. For
        // example, blocking at 0 ms and again at 300 ms keeps touches off until 800 ms.
        getWindow().getDecorView().removeCallbacks(mUnblockUi);
        getWindow().getDecorView().postDelayed(mUnblockUi, UI_BLOCK_MILLIS);
    }

    private void unblockUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    protected void dismissPopup() {
        if (popupWheelHelper != null && popupWheelHelper.isOpened()) {
            popupWheelHelper.dismissPopup();
        }
    }

    public void finishActivity() {
        finish();
    }

    protected void finishAndOpenActivity(Class<?> cls) {
        finishAndOpenActivity(cls, null);
    }

    protected void finishAndOpenActivity(Class<?> cls, Bundle bundle) {
        // The new screen is started before this one finishes, and openActivity blocks touches in
        // the meantime.
        openActivity(cls, bundle);
        finish();
    }

    protected int getFragmentContainerLayoutId() {
        return 0;
    }

    @Override
    public void hideProgress() {
        // Only a HUD that exists and is showing gets dismissed, so calling this before any
        // showProgress does nothing.
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling a dialog that uses this activity as its cancel listener ends in the
        // subclass's onDialogCancel.
        onDialogCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("LifecycleLog " + getClass().getSimpleName());

        initContentView();
        // Binding needs the views that initContentView inflates, and initView may use the bound
        // fields, so this order must hold.
        ButterKnife.bind(this);
        initView();
        initListener();
        initPresenter();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only EditText fields are handled, and only those on which a subclass registered this
        // activity as the focus listener.
        if (!(v instanceof EditText))
            return;

        // Same rule as BaseFragment: the hint is kept in the tag while the field has focus.
        EditText editText = (EditText) v;
        // For example, a field with hint "Email" gains focus, so the tag becomes "Email" and the
        // hint becomes empty; when it loses focus, the hint is read back from the tag. The tag is
        // never cleared, and it is overwritten on each focus.
        if (hasFocus) {
            if (editText.getHint() != null) {
                editText.setTag(editText.getHint().toString());
                editText.setHint("");
            }
        } else if (editText.getTag() != null) {
            editText.setHint(editText.getTag().toString());
        }
    }

    @Override
    protected void onPause() {
        dismissPopup();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Touches come back as soon as the screen is shown again; the delayed runnable still runs
        // later and simply clears the flag once more.
        unblockUi();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        blockUi();
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        // The request code also travels as the "requestCode" extra, so the started screen can read
        // it.
        intent.putExtra("requestCode", requestCode);
        openActivityForResult(intent, requestCode);
    }

    protected void openActivityForResult(Intent intent, int requestCode) {
        blockUi();
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean safeCheck() {
        // False until SystemManager.shared() returns an instance.
        return SystemManager.shared() != null;
    }

    /**
     * Logs the device the app runs on, for support.
     */
    protected void sendDeviceParams() {
        Log.i("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
    }

    protected void setStatusBar() {
        statusbar_color = ContextCompat.getColor(this, R.color.status_bar);
        getWindow().setStatusBarColor(statusbar_color);
    }

    /**
     * Shows the activity's label from the manifest.
     */
    protected void setTitle(TextView title) {
        title.setText(getTitle());
    }

    protected void showLongToast(String toast) {
        showToast(toast, Toast.LENGTH_LONG);
    }

    @Override
    public void showProgress() {
        // Created once per activity, with no dimming behind it, and reused after that.
        if (kProgressHUD == null) {
            kProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.0f);
        }
        // A HUD that is already showing is left alone, so repeated calls do not stack; the back
        // key cannot cancel it.
        if (!kProgressHUD.isShowing()) {
            kProgressHUD.setCancellable(false).show();
        }
    }

    @Override
    public void showToast(int id) {
        showToast(getString(id));
    }

    @Override
    public void showToast(String toast) {
        showToast(toast, Toast.LENGTH_SHORT);
    }

    private void showToast(String toast, int duration) {
        // Uses the application context and centres the toast on the screen.
        Toast toastView = Toast.makeText(getApplicationContext(), toast, duration);
        toastView.setGravity(Gravity.CENTER, 0, 0);
        toastView.show();
    }

    public abstract void initContentView();

    public abstract void initListener();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void onDialogCancel();
}
