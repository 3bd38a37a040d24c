/*
 * Shows a bottom popup with a wheel picker over a list of strings, tied to a trigger view, and
 * reports the chosen string to a callback. The constructor prepares everything at once: it takes
 * the host activity and its content view from the callback, inflates the layout, and builds the
 * popup window, wheel adapter, buttons and trigger focus handling. showPopupWheel focuses the
 * trigger, shows the window at the bottom and raises the content view's bottom margin to the
 * popup's height. Next or Done passes the selected value to the callback. Cancel, focus loss or
 * any dismissal resets the margin, and dismissPopup also restores the trigger's focusability.
 */
package com.almero.humiditrak.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.almero.humiditrak.R;

import io.ralrovo.logger.Log;

import java.lang.ref.WeakReference;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class PopupWheelHelper {
    /**
     * Number of wheel rows shown at once; the shorter constructor uses 7.
     */
    private int visibleItemsCount;

    // PopupWheelHelper callback
    private PopupWheelHelperCallback popupWheelHelperCallback;

    // The initial value for the picker.
    private String initValue;

    // All the view objects involved
    private View triggerView;
    private ViewGroup parentView;
    private WheelView ctm_wv_data;
    private AbstractWheelTextAdapter adapter;
    private TextView tv_next;
    private TextView tv_done;
    /**
     * Set true by showPopupWheel and false only by a dismissPopup call that found the popup
     * showing.
     */
    private boolean isOpened;

    // The PopUpWindow
    private PopupWindow popWindow;

    // The data source for the picker.
    private List<String> data;

    // To change button mode.
    private boolean enableNextBtn;

    // Focusbility of the triggerView.
    private boolean originalIsFocusable;
    private boolean originalIsFocusableInTouchMode;

    // Keep the reference to activity or fragment context
    private WeakReference<Activity> activityWeakReference;

    /**
     * The popup is built immediately, so the callback must already be attached to an activity.
     */
    public PopupWheelHelper(View triggerView, String initValue, PopupWheelHelperCallback popupWheelHelperCallback, List<String> data, Boolean enableNextBtn) {
        this(triggerView, initValue, popupWheelHelperCallback, data, enableNextBtn, 7);
    }

    /**
     * All fields are assigned before preparePopup because its steps read them. The callback must
     * be an Activity or a Fragment, the only types initContext resolves.
     */
    public PopupWheelHelper(View triggerView, String initValue, PopupWheelHelperCallback popupWheelHelperCallback, List<String> data, Boolean enableNextBtn, int visibleItemsCount) {
        this.initValue = initValue;
        this.popupWheelHelperCallback = popupWheelHelperCallback;
        this.data = data;
        this.enableNextBtn = enableNextBtn;
        this.visibleItemsCount = visibleItemsCount;
        this.triggerView = triggerView;
        preparePopup();
    }

    /**
     * Changes only the bottom margin, and only when the view's layout params support margins;
     * other params are left as they are.
     */
    private static void changeParentBottomMargin(View parentView, int newMargin) {
        if (parentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
            p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, newMargin);
            parentView.setLayoutParams(p);
            parentView.requestLayout();
        }
    }

    /**
     * Resets the parent's bottom margin to 0 before dismissing; with a null window only the margin
     * is reset. It is also installed as the window's dismiss listener, so it runs again after any
     * dismissal.
     */
    public static void dismissPopup(ViewGroup parentView, PopupWindow popWindow) {
        Log.d("static.dismissPopup.");
        changeParentBottomMargin(parentView, 0);
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /*****************************************************************************************************************
     *  Private Initialization methods
     ****************************************************************************************************************/

    /**
     * This method initializes the PopupWindow and also assigns a touch interceptor to it.
     *
     * @param contentView View that is the content of the Popup-Window.
     */
    private void initPopup(View contentView) {
        Log.d("initPopup");
        // initialize popup-window
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The window is full width, as tall as its content, and created non-focusable by the false
        // argument above.
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setOutsideTouchable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With outside touch enabled, touches outside the popup arrive as ACTION_OUTSIDE.
        // Returning true for them consumes those events, while every other event goes on to the
        // popup's own views.
        popWindow.setTouchInterceptor((v, event) -> {
            v.performClick();
            return event.getAction() == MotionEvent.ACTION_OUTSIDE;
        });
    }

    /**
     * This method initializes the content views.
     *
     * @param contentView View that is the content of this Popup-Window.
     */
    private void initContentViews(View contentView) {
        Log.d("initContentViews");
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_done = contentView.findViewById(R.id.tv_done);
        tv_next = contentView.findViewById(R.id.tv_next);
        ctm_wv_data = contentView.findViewById(R.id.ctm_wv_data);

        // Cancel goes through getValueAndDismiss but drops the value, so it closes the popup
        // without notifying the callback.
        tv_cancel.setOnClickListener(v -> getValueAndDismiss());

        ctm_wv_data.setVisibleItems(visibleItemsCount);

        // The adapter reads the data list on every call rather than keeping a copy;
        // activityWeakReference must already be set by initContext.
        adapter = new AbstractWheelTextAdapter(activityWeakReference.get()) {
            @Override
            protected CharSequence getItemText(int index) {
                return PopupWheelHelper.this.data.get(index);
            }

            @Override
            public int getItemsCount() {
                return PopupWheelHelper.this.data.size();
            }
        };

        ctm_wv_data.setViewAdapter(adapter);
        // initValue is matched by equals; if it is absent, indexOf yields -1 and that is passed to
        // the wheel as is.
        ctm_wv_data.setCurrentItem(data.indexOf(initValue));
    }

    /**
     * Resolves the host activity and its content view from the callback; for any other callback
     * type both fields stay null, and preparePopup relies on them being set.
     */
    private void initContext() {
        Log.d("initContext");
        if(popupWheelHelperCallback instanceof Activity){
            activityWeakReference = new WeakReference<>((Activity) popupWheelHelperCallback);
            parentView = ((Activity) popupWheelHelperCallback).getWindow().getDecorView().findViewById(android.R.id.content);
        } else if (popupWheelHelperCallback instanceof Fragment) {
            activityWeakReference = new WeakReference<>(((Fragment) popupWheelHelperCallback).getActivity());
            parentView = ((Fragment) popupWheelHelperCallback).getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
    }

    /**
     * Saves the trigger's focusability for dismissPopup to restore, then forces the trigger
     * focusable so the requestFocus in showPopupWheel can succeed; losing focus then closes the
     * popup.
     */
    private void initTriggerView() {
        Log.d("initTriggerView");
        originalIsFocusable = triggerView.isFocusable();
        originalIsFocusableInTouchMode = triggerView.isFocusableInTouchMode();
        triggerView.setFocusable(true);
        triggerView.setFocusableInTouchMode(true);

        triggerView.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                dismissPopup();
            }
        });
    }

    private void initButtons() {
        Log.d("initButtons");
        // Only one of Next or Done is made visible, chosen by enableNextBtn; both dismiss first
        // and hand the selected value to the same callback method.
        if (enableNextBtn) {
            tv_next.setVisibility(View.VISIBLE);
            tv_next.setOnClickListener(v -> {
                popupWheelHelperCallback.onNextOrDoneWheelViewClick(getValueAndDismiss());
                Log.i("Next was clicked...");
            });
        }else{
            tv_done.setVisibility(View.VISIBLE);
            tv_done.setOnClickListener(v -> {
                popupWheelHelperCallback.onNextOrDoneWheelViewClick(getValueAndDismiss());
                Log.i("Done was clicked...");
            });
        }
    }

    /**
     * Order matters: initContext supplies the activity used for inflation, and initContentViews
     * assigns tv_next and tv_done before initButtons uses them. If no inflater is returned,
     * popWindow stays null.
     */
    private void preparePopup() {
        Log.d("preparePopup");
        initContext();
        LayoutInflater layoutInflater = (LayoutInflater) activityWeakReference.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null != layoutInflater) {
            View contentView = layoutInflater.inflate(R.layout.layout_wheelview, null);
            initPopup(contentView);
            initContentViews(contentView);
            initButtons();
            initTriggerView();
        }
    }

    /**
     * Shared show logic for the instance method. While the popup is shown, the parent's bottom
     * margin tracks the popup height: a 600 px tall content view gives a 600 px bottom margin,
     * lifting the content above the popup.
     */
    public static void showPopupWheel(Activity activity, ViewGroup parentView, PopupWindow popWindow) {
        Log.d("static.showPopupWheel.");
        KeyBoardUtil.closeKeybord(activity);

        // show the popup window
        // which view you pass in doesn't matter, it is only used for the window token
        popWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // To update the margin after all the contents are loaded.
        popWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(() -> changeParentBottomMargin(parentView, popWindow.getContentView().getHeight()));

        // Whatever closes the window, the margin returns to 0 through this listener.
        popWindow.setOnDismissListener(() -> dismissPopup(parentView, popWindow));
    }

    /**
     * Dismissing does not move the wheel, so the item read afterwards is the one showing when the
     * button was tapped.
     */
    private String getValueAndDismiss() {
        Log.d("getValueAndDismiss");

        dismissPopup();
        return data.get(ctm_wv_data.getCurrentItem());
    }

    /*****************************************************************************************************************
     *  Public methods
     ****************************************************************************************************************/

    // Opens the popup window.
    public void showPopupWheel() {
        Log.d("showPopupWheel");

        // Set the focus on triggerView.
        triggerView.requestFocus();
        // The activity is read from the weak reference at show time.
        showPopupWheel(activityWeakReference.get(), parentView, popWindow);
        isOpened = true;
    }

    /**
     * Reports the flag kept by showPopupWheel and dismissPopup rather than asking popWindow
     * whether it is showing.
     */
    public Boolean isOpened() {
        Log.d("isOpened = " + isOpened);
        return isOpened;
    }

    public void dismissPopup() {
        Log.d("dismissPopup");

        // Acts only while the popup is showing, so a second call, such as one from focus loss
        // after a button tap, does nothing.
        if (popWindow != null && popWindow.isShowing()) {
            // Update the bottom margin before dismissing.
            changeParentBottomMargin(parentView, 0);

            // Reset the focus on triggerView.
            triggerView.setFocusable(originalIsFocusable);
            triggerView.setFocusableInTouchMode(originalIsFocusableInTouchMode);

            popWindow.dismiss();
            isOpened = false;

            // Once closed, gaining focus on the triggerView acts as a click.
            triggerView.setOnFocusChangeListener((v, hasFocus) -> {
                // Setting this listener replaces the one from initTriggerView, so after the first
                // dismissal, focus loss no longer dismisses the popup.
                if (hasFocus) {
                    v.performClick();
                }
            });
        }
    }

    /**
     * Casts without a check, so parentView's layout params must be MarginLayoutParams. Every call
     * in this class passes a ViewGroup, and Java picks this overload over the View one because it
     * is more specific.
     */
    private static void changeParentBottomMargin(ViewGroup parentView, int newMargin) {
        Log.d("static.changeParentBottomMargin.");
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, newMargin);
        parentView.setLayoutParams(p);
        parentView.requestLayout();
    }
}
