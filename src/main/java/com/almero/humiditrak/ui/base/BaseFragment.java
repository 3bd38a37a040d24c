/*
 * Abstract base for the app's fragments that fixes the view setup order and shares helpers for
 * progress indicators, toasts, a popup wheel and starting activities. onCreateView gets the root
 * view from the subclass's initContentView and binds it with ButterKnife, then onViewCreated calls
 * initView, initListener and initPresenter in that order. The ProgressDialog, LoadingDialog and
 * KProgressHUD are each built on first show and reused after that. Cancelling either of the two
 * dialogs reaches the subclass through onCancel and onDialogCancel, and one Toast field is shared
 * by plain and custom toasts.
 */
package com.almero.humiditrak.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.injection.component.ActivityComponent;
import com.almero.humiditrak.injection.component.ApplicationComponent;
import com.almero.humiditrak.injection.component.DaggerFragmentComponent;
import com.almero.humiditrak.injection.component.FragmentComponent;
import com.almero.humiditrak.injection.module.FragmentModule;
import com.almero.humiditrak.ui.custom.LoadingDialog;
import com.almero.humiditrak.ui.view.IBaseView;
import com.almero.humiditrak.utils.Permissions;
import com.almero.humiditrak.utils.PopupWheelHelper;
import com.almero.humiditrak.utils.SafeOnClickListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.ralrovo.logger.Log;

public abstract class BaseFragment extends UIBlockerFragment implements IBaseView,
        DialogInterface.OnCancelListener, View.OnFocusChangeListener {

    protected Permissions humiPermissions = new Permissions(this);
    /**
     * Not assigned in this class; while it is null, isPopupOpened reports false, so back presses
     * and onPause leave it alone.
     */
    protected PopupWheelHelper popupWheelHelper;
    /**
     * Each of these three indicators is created lazily by its show method and then reused;
     * onDestroy dismisses the two dialogs but never clears the fields.
     */
    protected ProgressDialog baseDialog;
    protected LoadingDialog loadingDialog;
    protected KProgressHUD kProgressHUD;
    protected SafeOnClickListener safeOnClickListener;
    /**
     * Shared by showShortToast and showCustomToast, so a toast from either path can be cancelled
     * or reused by the next one.
     */
    private Toast mToast;
    /**
     * Built on the first call to fragmentComponent() and cached for the fragment's lifetime.
     */
    private FragmentComponent mFragmentComponent;

    private boolean isPopupOpened() {
        return popupWheelHelper != null && popupWheelHelper.isOpened();
    }

    /**
     * Returns null while detached, and throws ClassCastException if the host activity is not a
     * BaseActivity.
     */
    public ActivityComponent activityComponent() {
        if (getActivity() != null) return ((BaseActivity) getActivity()).activityComponent();
        return null;
    }

    public ApplicationComponent applicationComponent() {
        if (getActivity() != null) return ((BaseActivity) getActivity()).applicationComponent();
        return null;
    }

    protected void cancelBaseDialog() {
        // Any exception from checking or dismissing the dialog is caught and ignored.
        try {
            if (baseDialog != null) {
                if (baseDialog.isShowing()) {
                    baseDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    protected void cancelLoadingDialog() {
        Log.d("cancelLoadingDialog");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            Log.d("cancelLoadingDialog.dismissed");
        }
    }

    protected void cancelProgressHUD() {
        Log.d("cancelProgressHUD");
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
            Log.d("cancelProgressHUD.dismissed");
        }
    }

    protected void dismissPopup() {
        if (isPopupOpened()) {
            popupWheelHelper.dismissPopup();
        }
    }

    /**
     * finish() only marks the activity as finishing, so getActivity() is still usable when
     * openActivity builds the intent right after.
     */
    protected void finishAndOpenActivity(Class<?> cls) {
        if (getActivity() != null) {
            getActivity().finish();
        }
        openActivity(cls);
    }

    protected void finishAndOpenActivity(Class<?> cls, Bundle bundle) {
        getActivity().finish();
        openActivity(cls, bundle);
    }

    /**
     * Call this only while attached, because applicationComponent() is read just once, when the
     * component is first built.
     */
    public FragmentComponent fragmentComponent() {
        if (mFragmentComponent == null)
            mFragmentComponent = DaggerFragmentComponent.builder().applicationComponent(applicationComponent())
                    .fragmentModule(new FragmentModule(this))
                    .build();

        return mFragmentComponent;
    }

    @Nullable
    protected Container getContainer(String containerId) {
        // Linear scan that returns the first container whose identifier equals containerId, or
        // null when none matches or the list is empty.
        for (Container container : SystemManager.shared().getContainerManager().getContainers()) {
            if (container.getIdentifier().equals(containerId)) {
                return container;
            }
        }

        return null;
    }

    /**
     * Only the loading dialog is dismissed; the base dialog and the HUD stay as they are.
     */
    @Override
    public void hideProgress() {
        cancelLoadingDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d("LifecycleLog " + this.getClass().getSimpleName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Returns true only when an open popup was closed, so a caller can tell the press was
     * consumed; otherwise it returns false and leaves the press unhandled.
     */
    public boolean onBackPressed() {
        if (isPopupOpened()) {
            dismissPopup();
            return true;
        }

        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        onDialogCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failed safeCheck is only logged, and creation carries on.
        if (!safeCheck()) {
            Log.e("Potential issue! FW is not initialized");
        }

        Log.d("LifecycleLog " + this.getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass supplies the root view, and binding happens here, before onViewCreated, so
        // the fields are ready when initView runs.
        View contentView = initContentView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, contentView);

        // This sets the host activity's window mode, so it affects the whole activity and stays in
        // force after this fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Log.d("LifecycleLog " + this.getClass().getSimpleName());
        return contentView;
    }

    @Override
    public void onDestroy() {
        Log.d("LifecycleLog " + this.getClass().getSimpleName());
        cancelBaseDialog();
        cancelLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Log.d("LifecycleLog " + this.getClass().getSimpleName());
        super.onDetach();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The view's tag stores the hint. With hint "Email", focusing sets the tag to "Email" and
        // clears the hint, and losing focus puts "Email" back from the tag.
        if (!(v instanceof EditText))
            return;

        EditText editText = (EditText) v;
        if (hasFocus) {
            if (editText.getHint() != null) {
                editText.setTag(editText.getHint().toString());
                editText.setHint("");
            }
        } else {
            if (editText.getTag() != null)
                editText.setHint(editText.getTag().toString());
        }
    }

    @Override
    public void onPause() {
        Log.d("LifecycleLog " + this.getClass().getSimpleName());

        // The popup is closed before pausing, so it is never left open over a paused screen.
        dismissPopup();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("LifecycleLog " + this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LifecycleLog " + this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        Log.d("LifecycleLog " + this.getClass().getSimpleName());
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d("LifecycleLog " + this.getClass().getSimpleName());
        // Subclasses can rely on this order: views are set up first, listeners are attached to
        // them next, and the presenter is created last.
        initView();
        initListener();
        initPresenter();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        // A fresh Intent is passed, so the class is set on it and the "requestCode" extra is
        // added.
        openActivityForResult(cls, new Intent(), requestCode);
    }

    @Override
    public boolean safeCheck() {
        // Returns false when detached or when the host is not a BaseActivity, which onCreate then
        // logs.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).safeCheck();
        }

        return false;
    }


    protected void setStatusBar() {
        ((BaseActivity) getActivity()).setStatusBar();
    }

    protected void setTitle(TextView title) {
        try {
            // Shows the label of the current host activity; if the lookup throws
            // NameNotFoundException, the stack trace is printed and the title is left unchanged.
            PackageManager packageManager = getActivity().getPackageManager();
            ActivityInfo ai = packageManager.getActivityInfo(getActivity().getComponentName(),
                    PackageManager.GET_ACTIVITIES);
            // loadLabel falls back to the application's label when the activity has none.
            title.setText(ai.loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void showBaseDialog(boolean cancelable, String message) {
        try {
            if (baseDialog == null) {
                baseDialog = new ProgressDialog(getActivity());
                // Touches outside the dialog never cancel it; when cancelable, back still cancels
                // it, and that reaches onCancel and then onDialogCancel.
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setOnCancelListener(BaseFragment.this);
            }

            // If the dialog is already showing, the call changes nothing. After
            // showBaseDialog(false, "Saving"), a later showBaseDialog(true, null) leaves it
            // non-cancelable and still reading "Saving".
            if (baseDialog.isShowing())
                return;

            baseDialog.setCancelable(cancelable);

            // A null or empty message keeps whatever message the dialog showed last.
            if (!TextUtils.isEmpty(message)) {
                baseDialog.setMessage(message);
            }

            baseDialog.show();
        } catch (Exception e) {
        }
    }

    protected void showCenterLongToast(String toast) {
        showShortToast(toast, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    protected void showCenterShortToast(String toast) {
        showShortToast(toast, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    protected void showCustomCenterLongToast(String message) {
        showCustomToast(message, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    protected void showCustomCenterShortToast(String message) {
        showCustomToast(message, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    protected void showCustomLongToast(String message) {
        showCustomToast(message, Gravity.BOTTOM, Toast.LENGTH_LONG);
    }

    protected void showCustomShortToast(String message) {
        showCustomToast(message, Gravity.BOTTOM, Toast.LENGTH_SHORT);
    }

    protected void showCustomToast(String message, int gravity, int duration) {

        // The text goes into tv_toast inside the inflated layout_toast view, which then becomes
        // the toast's view.
        View toastRoot = getActivity().getLayoutInflater().inflate(R.layout.layout_toast, (ViewGroup) getActivity()
                .findViewById(R.id.ll_toast));
        TextView toastText = (TextView) toastRoot.findViewById(R.id.tv_toast);
        toastText.setText(message);
        // The existing toast is reused without being cancelled; only its view, gravity and
        // duration are swapped before showing.
        if (mToast == null) {
            mToast = new Toast(getActivity().getApplicationContext());
        }

        mToast.setDuration(duration);
        mToast.setGravity(gravity, 0, 0);
        mToast.setView(toastRoot);
        mToast.show();
    }

    protected void showLoadingDialog(boolean cancelable, String message) {
        try {
            // Follows the same pattern as showBaseDialog: built once, a call while showing is
            // ignored, an empty message keeps the old one, and any exception is swallowed.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setOnCancelListener(BaseFragment.this);
            }

            if (loadingDialog.isShowing())
                return;

            loadingDialog.setCancelable(cancelable);

            if (!TextUtils.isEmpty(message)) {
                loadingDialog.setMessage(message);
            }

            loadingDialog.start(false);
        } catch (Exception e) {
        }
    }

    protected void showLongToast(String toast) {
        showShortToast(toast, Gravity.BOTTOM, Toast.LENGTH_LONG);
    }

    public void showNonCancelableProgress() {
        // Same loading dialog as showProgress, but here back cannot cancel it.
        showLoadingDialog(false);
    }

    @Override
    public void showProgress() {
        // The IBaseView progress calls map to the loading dialog, and here it is cancelable.
        showLoadingDialog();
    }

    protected void showProgressHUD(boolean cancelable, String label, String detailLabel) {
        Log.d("showProgressHUD.cancelable = " + cancelable
                + " label = " + label
                + " detailLabel = " + detailLabel
        );


        try {
            if (kProgressHUD == null) {
                // The HUD is built once with a spinning style, speed 2 and no dimming; later calls
                // reuse these settings.
                kProgressHUD = KProgressHUD.create(getActivity())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.0f);
            }

            if (kProgressHUD.isShowing())
                return;

            // Null labels are skipped rather than cleared, so a label from an earlier show stays
            // visible.
            if (label != null) {
                kProgressHUD.setLabel(label);
            }

            if (detailLabel != null) {
                kProgressHUD.setDetailsLabel(detailLabel);
            }

            kProgressHUD
                    .setCancellable(cancelable)
                    .show();
        } catch (Exception e) {
            // Unlike the dialog helpers, a failure here is logged rather than ignored silently.
            Log.e(e.getMessage());
        }
    }

    protected void showShortToast(String toast) {
        showShortToast(toast, Gravity.BOTTOM, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(int id) {
        // Resource ids resolve to text and go to the same centered custom short toast as
        // showToast(String).
        showCustomCenterShortToast(getString(id));
    }

    @Override
    public void startActivity(Intent intent) {
        // The UI is blocked before every launch, including the ones made by openActivity and
        // openActivityForResult, since they all pass through these two overrides.
        blockUi();
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        blockUi();
        super.startActivityForResult(intent, requestCode);
    }


    /**
     * The three init hooks run from onViewCreated in the order initView, initListener,
     * initPresenter.
     */
    public abstract void initListener();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * Called when the base dialog or the loading dialog is cancelled, through onCancel.
     */
    public abstract void onDialogCancel();

    protected void openActivity(Class<?> cls, Bundle bundle) {
        try {
            // When a bundle is given, its extras are copied into the intent. Exceptions, including
            // a failed launch, are printed and the call returns normally.
            Intent intent = new Intent();
            if (bundle != null)
                intent.putExtras(bundle);
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showShortToast(String toast, int gravity, int duration) {
        try {

            // setText works only on a toast made by makeText with no custom view, so a new one is
            // made; the one showing is cancelled, so it is still replaced rather than queued.
            if (mToast != null) {
                // Exceptions while making or showing the toast are caught and ignored.
                mToast.cancel();
            }
            mToast = Toast.makeText(getActivity().getApplicationContext(), toast, duration);

            mToast.setDuration(duration);
            mToast.setGravity(gravity, 0, 0);
            mToast.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showToast(String toast) {
        showCustomCenterShortToast(toast);
    }

    protected void openActivityForResult(Intent intent, int requestCode) {
        openActivityForResult(null, intent, requestCode);
    }

    protected void openActivityForResult(Class<?> cls, Intent intent, int requestCode) {
        try {
            // With a null cls the intent is sent as given, with no class set and no "requestCode"
            // extra added.
            if (cls != null) {
                intent.setClass(getActivity(), cls);
                intent.putExtra("requestCode", requestCode);
            }
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        try {
            Intent intent = new Intent();
            // Unlike the Intent overload above, this one does not add a "requestCode" extra.
            intent.setClass(getActivity(), cls);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the base dialog as cancelable with no message change.
     */
    protected void showBaseDialog() {
        showBaseDialog(true, null);
    }

    protected void showLoadingDialog(boolean cancelable) {
        showLoadingDialog(cancelable, null);
    }

    protected void showBaseDialog(String message) {
        showBaseDialog(true, message);
    }

    protected void showLoadingDialog() {
        Log.d("showLoadingDialog");
        // Shows the loading dialog as cancelable with no message change.
        showLoadingDialog(true);
    }

    protected void showBaseDialog(boolean cancelable) {
        showBaseDialog(cancelable, null);
    }

    protected void showProgressHUD(boolean cancelable) {
        showProgressHUD(cancelable, null, null);
    }

    protected void showProgressHUD() {
        // Shows the HUD as cancelable with no label changes.
        showProgressHUD(true, null, null);
    }

    /**
     * Returns the root view that onCreateView binds and hands back to the framework.
     */
    public abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
