/*
 * Shows and edits the alert settings of one container, saving each change into the container's
 * JSON metadata and, for impact settings, also syncing it to the linked device. The container
 * comes from the container_id extra, and the page type comes from a presenter that onStart hands
 * the view type extra to. configureViewBasedOnViewType then inflates one row per menu item into
 * instrumentSettingsFieldMap, and loadData fills those rows from metadata or from defaults.
 * Tapping a selection row opens a popup wheel whose list depends on currentPopType, and the picked
 * value comes back through onNextOrDoneWheelViewClick to updateFields, which checks it and calls
 * saveData; switch changes arrive through onCheckedChanged. The averaging window and reminder
 * limit are held in seconds in hAveragingWindow and hReminderLimit, and their wheel labels map
 * back to seconds through notificationSecondsValues.
 */
package com.almero.humiditrak.ui.instrument_settings_page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.Device;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.AppManager;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.app.utils.SpecificSettingMeta;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.branding.BrandingCell;
import com.almero.humiditrak.ui.branding.BrandingMenuSection;
import com.almero.humiditrak.ui.branding.BrandingSettingsItem;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;
import com.almero.humiditrak.utils.CalendarUtil;
import com.almero.humiditrak.utils.Common;
import com.almero.humiditrak.utils.DateFormat;
import com.almero.humiditrak.utils.MetadataUtils;
import com.almero.humiditrak.utils.PopupWheelHelper;
import com.almero.humiditrak.utils.PopupWheelHelperCallback;
import com.almero.humiditrak.utils.SettingMeta;
import com.kyleduo.switchbutton.SwitchButton;
import com.mustafaferhan.debuglog.DebugLog;

import io.ralrovo.logger.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONObject;

/**
 * Acts as the switch listener, the click listener for selection rows and reset buttons, and the
 * popup wheel callback. Every row therefore routes its events back into this one object, which
 * dispatches on the row's cellType tag.
 */
public class InstrumentSettingsPageActivity extends BaseActivity implements IInstrumentSettingsPageActivity,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, PopupWheelHelperCallback {


    /**
     * Extra key under which newInstance stores the view type string; onStart reads it back and
     * hands it to the presenter.
     */
    private static final String VIEW_TYPE_INTENT_TOKEN = "view_type_intent_token";
    /**
     * Container whose metadata every read and write on this page goes through. It is looked up in
     * initView and is null if the id matches no container, in which case the save methods show an
     * error instead of writing.
     */
    private Container selectedContainer;

    @BindView(R.id.toolbarContainer)
    protected ConstraintLayout rl_toolbar;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected ImageView iv_toolbar_back;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView)
    protected BSKerningTextView tv_toolbar_title;
    @BindView(R.id.ul_settings_top_underline)
    protected BSUnderline ul_settings_top_underline;
    @BindView(R.id.ll_container)
    protected LinearLayout ll_container;
    @BindView(R.id.ll_scroll_container)
    protected LinearLayout ll_scroll_container;

    /**
     * Provided in initPresenter; supplies the page type that configureViewBasedOnViewType reads.
     */
    private IInstrumentSettingsPagePresenter presenter;

    /**
     * Set in onStart and used as the context for alert dialogs. saveMinGData checks that it is not
     * finishing or destroyed before posting UI work from the sync callback.
     */
    private Activity mActivity;

    /**
     * Maps each rendered menu item to its inflated row. As a HashMap its iteration order is not
     * the layout order, so every lookup scans all entries and matches on cellType, and the early
     * breaks assume one row per cellType. Spacer rows are never added.
     */
    private HashMap<BrandingSettingsItem, View> instrumentSettingsFieldMap;

    /**
     * Shared wheel list for temperature, humidity, battery and impact rows.
     * configureViewBasedOnViewType refills it per page type, so it holds values for one page type
     * at a time.
     */
    private List<String> data;
    /**
     * Maps each option's display label, as produced by calculateTime, to its length in seconds as
     * a decimal string; a picked averaging or limit label is turned back into seconds through it.
     * When two options share a label, the later and larger one is kept, because getOptions
     * iterates in ascending order.
     */
    private ArrayMap<String, String> notificationSecondsValues = new ArrayMap<>();
    /**
     * Labels of every option in getOptions, in ascending order, offered by the averaging-window
     * wheel.
     */
    private List<String> notification_interval_data;
    /**
     * Choices for the notification-limit wheel: the immediate label first, then the options up to
     * the current averaging window. initNotificationLimitData rebuilds it.
     */
    private List<String> notification_limit_data = new ArrayList<>();
    /**
     * The two tracker-mode labels, consecutive first and days used second.
     */
    private List<String> tracker_mode_data;

    /**
     * Set from the presenter in configureViewBasedOnViewType. It decides which metadata keys
     * saveData and loadData use and which page-specific branches run.
     */
    private IInstrumentSettingsPagePresenter.INSTRUMENT_SETTINGS_PAGE_TYPE settingsPageType;

    /**
     * Averaging window in seconds, where 0 means averaging is off. It is set through
     * sethAveragingWindow so that a nonzero value also becomes a wheel option.
     */
    private int hAveragingWindow;

    /**
     * Reminder limit in seconds, where 0 stands for the immediate choice; updateNotificationTips
     * shows that case with its own tip.
     */
    private int hReminderLimit;

    /**
     * Ascending, duplicate-free option lengths in seconds. getOptions seeds it once and
     * sethAveragingWindow adds custom windows, so both label lists built from it stay sorted.
     */
    private Set<Integer> options = new TreeSet<>();

    /**
     * Supplies the default values used when a metadata key is missing or unreadable.
     */
    private SettingMeta settingMeta = new SpecificSettingMeta();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_single_settings_page);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initPresenter() {
        presenter = activityComponent().provideInstrumentSettingsPagePresenter();
    }

    /**
     * Builds the launch intent: the container id goes under container_id, which initView reads,
     * and the view type goes under VIEW_TYPE_INTENT_TOKEN, which onStart reads.
     */
    public static Intent newInstance(Context context, String containerId, String viewType) {
        Intent intent = new Intent(context, InstrumentSettingsPageActivity.class);
        intent.putExtra("container_id", containerId);
        intent.putExtra(VIEW_TYPE_INTENT_TOKEN, viewType);
        return intent;
    }

    @Override
    public void initView() {
        String containerId = getIntent().getStringExtra("container_id");
        selectedContainer = SystemManager.shared().getContainerManager().getContainerById(containerId);

        // When safeCheck fails, the method stops before the activity is registered with AppManager
        // and before any list is created.
        if (!safeCheck()) {
            return;
        }
        AppManager.getAppManager().addActivity(this);
        // A missing container stops setup after registration, so onDestroy still finds the
        // activity to remove, but the wheel lists are left null.
        if (selectedContainer == null) {
            showToast(R.string.something_wrong);
            return;
        }

        setStatusBar();

        setTitle(tv_toolbar_title);

        // These lists must exist before initData fills the interval and tracker lists, and before
        // configureViewBasedOnViewType clears and refills data.
        data = new ArrayList<>();
        notification_interval_data = new ArrayList<>();
        tracker_mode_data = new ArrayList<>();
        initData();
    }


    @OnClick(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected void onBack(View v) {
        finishActivity();
    }

    /**
     * Which wheel is open. setType sets it before the popup is shown, and it is read again when
     * the pick comes back; an unknown cellType leaves the previous value in place.
     */
    private PopType currentPopType;

    /**
     * Dispatches on the switch's tag, which createField sets to the item's cellType. The
     * notification limit list is rebuilt first, from the switch states and averaging label as they
     * stand when the event fires.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        initNotificationLimitData();
        showLongToast(buttonView.getTag().toString() + " Clicked. Value = " + isChecked);

        switch (buttonView.getTag().toString()) {
            case "motionAlert":
                boolean success;

                // Writes the motion flag through MetadataUtils. On success a notice says the
                // device write is pending; on failure the switch is forced off.
                success = MetadataUtils.setMotionEnabled(this, selectedContainer, isChecked);

                if (success) {
                    Common.showAlertMessage(mActivity, selectedContainer.getName(), getString(R.string.settings_device_write_pending_notice));

                } else {
                    buttonView.setChecked(false);
                }
                break;
            case "calculateAverage":

                try {

                    // Turning averaging on enables the averaging row, reattaches its click
                    // listener and takes the window from the row's current label. Turning it off
                    // greys the row out, drops its listener so no wheel can open, and sets the
                    // window to 0.
                    for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                        BrandingSettingsItem item = entry.getKey();

                        switch (item.cellType) {
                            case "averageOverLast":
                                if (isChecked) {
                                    entry.getValue().findViewById(R.id.tv_field_text_value).setEnabled(true);
                                    entry.getValue().findViewById(R.id.ll_menu_item).setOnClickListener(this);
                                    entry.getValue().findViewById(R.id.tv_field_text_label).setEnabled(true);
                                    entry.getValue().findViewById(R.id.tv_field_text_tip).setEnabled(true);
                                    // Example: if the row shows the label mapped to 21600 in
                                    // notificationSecondsValues, the window becomes 21600 seconds.
                                    // A label absent from the map yields null, parseInt then
                                    // throws, and the catch below ends the loop before saveData is
                                    // reached.
                                    sethAveragingWindow(Integer.parseInt(notificationSecondsValues.get(((BSKerningTextView) (entry.getValue().findViewById(R.id.tv_field_text_value))).getText().toString())));
                                } else {
                                    entry.getValue().findViewById(R.id.tv_field_text_value).setEnabled(false);
                                    entry.getValue().findViewById(R.id.ll_menu_item).setOnClickListener(null);
                                    entry.getValue().findViewById(R.id.tv_field_text_label).setEnabled(false);
                                    entry.getValue().findViewById(R.id.tv_field_text_tip).setEnabled(false);
                                    sethAveragingWindow(0);
                                    initNotificationLimitData();
                                }
                                updateNotificationTips();
                                break;

                            // With averaging off, the limit is forced to the immediate choice by
                            // running the same path as a wheel pick. That path updates the label,
                            // sets hReminderLimit to 0 and saves.
                            case "notificationLimit":
                                if (!isChecked) {
                                    setType(item.cellType);
                                    updateFields(currentPopType, getString(R.string.notification_immediate));
                                }
                                break;
                        }
                    }
                    // Integer.MAX_VALUE makes saveData store only the averaging window and
                    // reminder limit for the current page type.
                    saveData(Integer.MAX_VALUE);
                } catch (Exception e) {
                        e.printStackTrace();
                }
                break;

            // Proximity follows the motion pattern, without the pending-write notice.
            case "proximityAlert":
                if (!MetadataUtils.setProximityEnabled(this, selectedContainer, isChecked)) {
                    // if not success
                    buttonView.setChecked(false);
                }
                break;
            case "accelerometer":
                saveAccelerometerData(isChecked);
                break;
            default:
                break;
        }

    }

    /**
     * Handles the impact switch, and only on the impact page. The mode is written to metadata
     * before the device sync, so the page shows the new value at once. If the sync fails on a
     * device that is not version 4, the old mode is written back and the switch is flipped back.
     */
    public void saveAccelerometerData(boolean isChecked) {

        // Show a loading icon
        showProgress();

        switch (settingsPageType) {
            case INSTRUMENT_SETTINGS_PAGE_TYPE_IMPACT_VIEW:

                // With no container, the accelerometer switch is flipped back with its listener
                // detached, so the toggle does not re-enter onCheckedChanged, and the method
                // returns.
                if (selectedContainer == null) {
                    for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                        if (entry.getKey().cellType.equals("accelerometer")) {
                            DebugLog.d("save failed");
                            hideProgress();
                            showToast(R.string.device_write_was_unsuccessful);

                            //Toggle the switch
                            clearCheckedChangeListener("accelerometer");
                            ((SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value)).toggle();

                            saveData(isChecked);

                            setOnCheckedChangeListener("accelerometer");

                            if (isChecked) {
                                ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_switch_label)).setText(R.string.accelerometer);
                            } else {
                                ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_switch_label)).setText(R.string.accelerometer);
                            }
                            hideProgress();
                            return;

                        }

                    }
                }

                // Captured for the callback, which runs later and reads the container from this
                // variable rather than from the field.
                final Container finalContainer = selectedContainer;

                // Save data to metadata
                saveAccelerometerModeMetadata(finalContainer, isChecked);

                // Sync with the sensor
                selectedContainer.getDevice().getWriteController().syncSettings(new Callback() {
                    @Override
                    public void onSuccess() {

                        // On success GFM is written as 1 when the switch is on and as 2 when it is
                        // off; loadData reads 1 as on and reads 0 or 2 as off.
                        JSONObject metadata = finalContainer.getMetadata();
                        if (metadata == null) {
                            metadata = new JSONObject();
                        }
                        try {
                            metadata.put("GFM", isChecked ? 1 : 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finalContainer.setMetadata(metadata);

                        if (finalContainer.getDevice().isVersion4()) {
                            Common.showAlertMessage(mActivity, selectedContainer.getName(), getString(R.string.settings_device_write_pending_notice));
                        }

                        // Label changes go through runOnUiThread so they run on the main thread,
                        // whichever thread delivers the callback.
                        InstrumentSettingsPageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                                    if (entry.getKey().cellType.equals("accelerometer")) {
                                        if (isChecked) {
                                            ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_switch_label)).setText(R.string.accelerometer);
                                        } else {
                                            ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_switch_label)).setText(R.string.accelerometer);
                                        }

                                        break;
                                    }
                                }
                            }
                        });

                        hideProgress();

                        // Version 4 devices also get a local notification that names the new
                        // state.
                        if (finalContainer.getDevice().isVersion4()) {
                            AppContext.showLocalNotification(finalContainer.getName(), String.format(Locale.getDefault(), "Impacts %s!", (isChecked) ? getString(R.string.enabled) : getString(R.string.disabled)));
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Only devices that are not version 4 are rolled back; for version 4 a
                        // failure takes the success path.
                        if (!finalContainer.getDevice().isVersion4()) {
                            saveAccelerometerModeMetadata(finalContainer, !isChecked);
                            // The switch goes back too, without running this save again.
                            clearCheckedChangeListener("accelerometer");
                            for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
                                if (entry.getKey().cellType.equals("accelerometer")) {
                                    ((SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value)).setChecked(!isChecked);
                                }
                            }
                            setOnCheckedChangeListener("accelerometer");
                            hideProgress();
                            Common.showAlertMessage(mActivity, selectedContainer.getName(), getString(R.string.impact_toggle_failed));
                        } else {
                            // Autoassume success
                            onSuccess();
                        }
                    }
                });

                break;
            default:
                break;
        }

    }

    /**
     * Maps the switch to an accelerometer mode: checked means activity plus g-force, unchecked
     * means activity only. The mode is stored through MetadataUtils, then the accelerometer label
     * is updated on the main thread. The return inside the lambda ends only the posted runnable,
     * after the first accelerometer row.
     */
    private void saveAccelerometerModeMetadata(Container container, boolean isChecked) {

        MetadataUtils.setAccelerometerMode(container, (isChecked) ? Device.AccelerometerMode.ACCELEROMETER_MODE_ACTIVITY_AND_GFORCE : Device.AccelerometerMode.ACCELEROMETER_MODE_ACTIVITY_ONLY);

        runOnUiThread(() -> {
            for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
                BrandingSettingsItem item = entry.getKey();

                switch (item.cellType) {
                    case "accelerometer":
                        if (isChecked) {
                            ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_switch_label)).setText(R.string.accelerometer);
                        } else {
                            ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_switch_label)).setText(R.string.accelerometer);
                        }
                        return;
                }
            }

        });

        // End progress
        hideProgress();


    }

    /**
     * Stores the threshold through MetadataUtils, then writes current into the minimumGForce row
     * and hides progress on the main thread. The pending-write notice is shown from the calling
     * thread.
     */
    private void saveThresholdToMetadata(Container container, float threshold, String current) {

        MetadataUtils.setAccelerometerThreshold(container, threshold);

        runOnUiThread(() -> {
            for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
                BrandingSettingsItem item = entry.getKey();

                if (item.cellType.equals("minimumGForce")) {
                    ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).setText(current);
                    break;
                }
            }
            hideProgress();
        });

        Common.showAlertMessage(mActivity, container.getName(), getString(R.string.settings_device_write_pending_notice));

        hideProgress();
    }

    /**
     * Saves a picked impact threshold. It parses the label, writes the threshold to metadata first
     * and then syncs the device; both success and failure end in onSuccess, which stores GFV.
     */
    public void saveMinGData(String current) {
        // Show a loading icon
        showProgress();

        if (selectedContainer == null) {
            DebugLog.d("save failed");
            hideProgress();
            showToast(R.string.device_write_was_unsuccessful);
            return;
        }

        // current is the wheel label; Common.getFloatFromString turns it into the number that is
        // stored.
        final float low = Common.getFloatFromString(current);

        final Container finalContainer = selectedContainer;
        finalContainer.getMetadataDouble("GFV", low);

        // Save data to metadata
        saveThresholdToMetadata(finalContainer, Common.formatFloat(low), current);

        // Sync with the sensor
        selectedContainer.getDevice().getWriteController().syncSettings(new Callback() {
            @Override
            public void onSuccess() {
                DebugLog.v("save success");

                JSONObject metadata = finalContainer.getMetadata();
                if (metadata == null) {
                    metadata = new JSONObject();
                }
                try {
                    // GFV is stored as an int, so the cast drops any fraction: a parsed 5.7 is
                    // stored as 5.
                    metadata.put("GFV", (int) low);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finalContainer.setMetadata(metadata);

                // The row is updated only while the activity is still alive, since the sync can
                // finish after the page has closed.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    InstrumentSettingsPageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
                                if (entry.getKey().cellType.equals("minimumGForce")) {
                                    ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).setText(current);
                                    break;
                                }
                            }
                            hideProgress();
                        }
                    });
                }

                // Version 4 devices also get a local notification showing the new threshold label.
                if (finalContainer.getDevice().isVersion4()) {
                    AppContext.showLocalNotification(finalContainer.getName(), String.format(Locale.getDefault(), "Impact Threshold set to %s!", current));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Autoassume success
                onSuccess();
            }
        });
    }

    /**
     * Selection rows and the reset button arrive here with their cellType as the tag. A reset
     * stores the current date as the last usage reset and reloads every row. In loadData the reset
     * button is then disabled again, because the new reset time is not before midnight today.
     */
    @Override
    public void onClick(View view) {
        switch (((String) view.getTag())) {

            case "resetTracker":
                MetadataUtils.setLastUsageReset(selectedContainer, new Date());
                loadData(instrumentSettingsFieldMap);
                break;
            // Any other tag opens the wheel for that row. setType must run first, because getData
            // picks the list from currentPopType.
            default:
                showLongToast(view.getTag().toString() + " Clicked!");
                setType(view.getTag().toString());
                showPopupWheel(view);

        }

    }

    /**
     * Closes any open wheel before creating a new one, seeding it with the row's current value
     * text and the list for currentPopType.
     */
    private void showPopupWheel(View view) {
        dismissPopup();
        popupWheelHelper = new PopupWheelHelper(view, getInitString(view), this, getData(), false);
        popupWheelHelper.showPopupWheel();
    }

    //TODO : currentPopType is a global variable that is set/unset..
    private void setType(String cellType) {
        // Maps a row's cellType to the wheel kind. For the four bound rows it also sets min, so
        // updateFields knows whether the lower or upper bound is being edited; the other kinds
        // leave min unchanged.
        switch (cellType) {
            case "maxTemperature":
                min = false;
                currentPopType = PopType.POP_TYPE_TEMP;
                break;
            case "maxHumidity":
                min = false;
                currentPopType = PopType.POP_TYPE_HUMI;
                break;
            case "minTemperature":
                min = true;
                currentPopType = PopType.POP_TYPE_TEMP;
                break;
            case "minHumidity":
                min = true;
                currentPopType = PopType.POP_TYPE_HUMI;
                break;
            case "notificationLimit":
                currentPopType = PopType.POP_TYPE_NOTIFICATION_LIMIT;
                break;
            case "averageOverLast":
                currentPopType = PopType.POP_TYPE_NOTIFICATION_INTERVAL;
                break;

            case "lowBattery":
                currentPopType = PopType.POP_TYPE_BATTERY;
                break;
            case "minimumGForce":
                currentPopType = PopType.POP_TYPE_IMPACT;
                break;
            case "usageTrackerMode":
                currentPopType = PopType.POP_TYPE_TRACKER_MODE;
                break;
            default:
                return;
        }
    }

    /**
     * True while the lower bound of a temperature or humidity range is being edited, false for the
     * upper bound; updateFields and saveData read it.
     */
    private boolean min = true;

    /**
     * Returns the wheel list for currentPopType. Four kinds share data, which
     * configureViewBasedOnViewType fills for the current page type only. The empty list remains
     * the result only if no case matches.
     */
    private List<String> getData() {
        List<String> data = Collections.emptyList();
        switch (currentPopType) {
            case POP_TYPE_TEMP:
                data = this.data;
                break;
            case POP_TYPE_HUMI:
                data = this.data;
                break;
            case POP_TYPE_NOTIFICATION_LIMIT:
                data = notification_limit_data;
                break;
            case POP_TYPE_NOTIFICATION_INTERVAL:
                data = notification_interval_data;
                break;
            case POP_TYPE_BATTERY:
                data = this.data;
                break;
            case POP_TYPE_IMPACT:
                data = this.data;
                break;
            case POP_TYPE_TRACKER_MODE:
                data = tracker_mode_data;
                break;
        }
        return data;
    }

    /**
     * Reads the tapped row's value text as the wheel's starting value. A row without
     * tv_field_text_value, or whose view there is not a BSKerningTextView, throws inside the try
     * and falls back to "0".
     */
    private String getInitString(View view) {
        String result = "0";
        // 解析初始化的值
        try {
            BSKerningTextView textView = (BSKerningTextView) view.findViewById(R.id.tv_field_text_value);
            result = textView.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The picked value is handled according to the wheel kind stored when the wheel opened.
     */
    @Override
    public void onNextOrDoneWheelViewClick(String result) {
        updateFields(currentPopType, result);
    }

    @Override
    public void onDialogCancel() {
    }

    /**
     * Applies a picked value for the given wheel kind: it updates the row text, checks bounds
     * where needed and saves. The popup is dismissed first, so it closes even when a check below
     * rejects the value.
     */
    private void updateFields(PopType type, String result) {
        dismissPopup();

        switch (type) {
            // The impact label is shown at once, then saveMinGData writes it and syncs the device.
            case POP_TYPE_IMPACT:
                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
                    BrandingSettingsItem item = entry.getKey();

                    if (item.cellType.equals("minimumGForce")) {
                        ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).setText(result);
                        break;
                    }
                }

                saveMinGData(result);
                break;
            case POP_TYPE_TEMP:
                // The picked label is parsed to an int, and the opposite bound is read from its
                // row's text; MIN_VALUE stays in place if that row is not found.
                int temp = Common.getIntFromString(result);
                int minTemp = Integer.MIN_VALUE;
                int maxTemp = Integer.MIN_VALUE;

                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                    BrandingSettingsItem item = entry.getKey();


                    switch (item.cellType) {
                        case "minTemperature":
                            if (min) {
                            } else {
                                minTemp = Common.getIntFromString(((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).getText().toString());
                            }
                            break;
                        case "maxTemperature":
                            if (min) {
                                maxTemp = Common.getIntFromString(((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).getText().toString());
                            } else {
                            }
                            break;
                    }
                }


                // Integer.MIN_VALUE means the opposite bound's row was not found. The save is then
                // refused rather than comparing against a missing value.
                if (!min && minTemp == Integer.MIN_VALUE || min && maxTemp == Integer.MIN_VALUE) {
                    showToast("Something went wrong.\nFailed to save settings.");
                    return;
                }

                //Minimum cannot be greater or equal to the maximum!! and visa versus
                if (min) {
                    // Equal bounds are rejected too. Example: editing the minimum to 25 while the
                    // maximum reads 25 shows the minimum error and saves nothing, while 24 passes
                    // and goes to saveData.
                    if (temp >= maxTemp) {
                        showToast(R.string.the_minimum_cannot_be_greater);
                        return;
                    }
                } else {
                    if (temp <= minTemp) {
                        showToast(R.string.maximum_value_cannot_be_less);
                        return;
                    }
                }

                saveData(temp);

                break;
            case POP_TYPE_HUMI:

                // Humidity marks a missing opposite bound with -1, so the check below treats a row
                // that parses to -1 the same as a missing one.
                int humi = Common.getIntFromString(result);
                int minHumi = -1;
                int maxHumi = -1;

                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                    BrandingSettingsItem item = entry.getKey();


                    switch (item.cellType) {
                        case "minHumidity":
                            if (min) {
                            } else {
                                minHumi = Common.getIntFromString(((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).getText().toString());
                            }
                            break;
                        case "maxHumidity":
                            if (min) {
                                maxHumi = Common.getIntFromString(((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).getText().toString());
                            } else {
                            }
                            break;
                    }
                }


                if (!min && minHumi == -1 || min && maxHumi == -1) {
                    showToast("Something went wrong.\nFailed to save settings.");
                    return;
                }

                //Minimum cannot be greater or equal to the maximum!! and visa versus
                if (min) {
                    // Same rule as temperature: the minimum must be strictly below the maximum,
                    // and the maximum strictly above the minimum.
                    if (humi >= maxHumi) {
                        showToast(R.string.the_minimum_cannot_be_greater);
                        return;
                    }
                } else {
                    if (humi <= minHumi) {
                        showToast(R.string.maximum_value_cannot_be_less);
                        return;
                    }
                }

                saveData(humi);

                break;
            case POP_TYPE_BATTERY:
                // Battery has no cross-check; any parsed value goes straight to saveData.
                saveData(Common.getIntFromString(result));
                break;

            // Tracker mode is written once per row of the map, each time with the same mode and a
            // fresh last-reset date, while only the usageTrackerMode row gets the new label.
            case POP_TYPE_TRACKER_MODE:
                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                    BrandingSettingsItem item = entry.getKey();

                    // this is not binary. So check if value is "Consecutive."
                    int mode;

                    // Only the exact text Consecutive gives mode 0; every other pick, including a
                    // translated label, gives mode 1. Both branches reset the usage date.
                    if (result.equals("Consecutive")) {
                        MetadataUtils.setLastUsageReset(selectedContainer, new Date(System.currentTimeMillis()));
                        mode = 0;
                    } else {
                        MetadataUtils.setLastUsageReset(selectedContainer, new Date(System.currentTimeMillis()));
                        mode = 1;
                    }

                    /* Metadata
                      "usageTrackerMode: 0 value will have the following interpretation
                     "0 = Consecutive"
                     "1 = DaysUsed"
                    */

                    JSONObject metadata = selectedContainer.getMetadata();

                    if (metadata == null) {
                        metadata = new JSONObject();
                    }

                    try {
                        metadata.put("usageTrackerMode", mode);
                        selectedContainer.setMetadata(metadata);
                        MetadataUtils.setLastUsageReset(selectedContainer, new Date(System.currentTimeMillis()));
                    } catch (Exception ex) {
                        Log.e("Failed to put tracker mode to metadata", ex);
                    }

                    // The usageTrackerMode row's label and, through updateNotificationTips, the
                    // motion instructions are refreshed to match the stored mode.
                    switch (item.cellType) {
                        case "usageTrackerMode":
                            ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).setText((mode == 0) ? R.string.mta_tracker_string_consecutive : R.string.mta_tracker_string_days_used);
                            updateNotificationTips();
                            break;
                    }
                }

                break;

            case POP_TYPE_NOTIFICATION_INTERVAL:

                // -1 stands for no notificationLimit row; the limit then counts as immediate.
                String notificationLimit = "-1";
                TextView nl_cell = null;
                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                    BrandingSettingsItem item = entry.getKey();

                    switch (item.cellType) {
                        case "notificationLimit":
                            notificationLimit = (((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).getText().toString());
                            nl_cell = (TextView) entry.getValue().findViewById(R.id.tv_field_text_value);
                            break;
                        case "averageOverLast":
                            BSKerningTextView textViewAveraging = ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value));
                            textViewAveraging.setText(result);
                            // The chosen window is also added to options, which rebuilds the label
                            // lists.
                            sethAveragingWindow(Integer.parseInt(notificationSecondsValues.get(result)));
                            break;
                    }
                }

                // A limit label that is neither immediate nor in notificationSecondsValues leaves
                // hReminderLimit unchanged.
                if (notificationLimit.equals(getString(R.string.notification_immediate)) || notificationLimit.equals("-1"))
                    hReminderLimit = 0;
                else if (notificationSecondsValues.containsKey(notificationLimit))
                    hReminderLimit = Integer.parseInt(notificationSecondsValues.get(notificationLimit));

                result.equals(getString(R.string.notification_one_week));

                // The new window and the current limit are saved before the tips and the limit
                // list are rebuilt from them.
                saveData(Integer.MAX_VALUE);

                updateNotificationTips();
                initNotificationLimitData();
                // A smaller window can leave the shown limit outside the new choices, so it is
                // pulled down to the largest one allowed. When the saved limit is larger than the
                // window, that lowered limit is saved too.
                setMaximumNotificationOverLimit(nl_cell);
                // Example: moving the window from 86400 to 21600 while the limit shows the 43200
                // label leaves a list of immediate plus the 3600, 10800 and 21600 labels. The
                // shown limit becomes the 21600 label, and since 43200 is greater than 21600,
                // hReminderLimit becomes 21600.
                if (nl_cell != null && hReminderLimit > hAveragingWindow) {
                    String loweredLimit = nl_cell.getText().toString();
                    hReminderLimit = loweredLimit.equals(getString(R.string.notification_immediate)) ? 0 : Integer.parseInt(notificationSecondsValues.get(loweredLimit));
                    saveData(Integer.MAX_VALUE);
                }

                break;

            case POP_TYPE_NOTIFICATION_LIMIT:
                // The switch state is read in a separate first pass because, with HashMap order,
                // the second loop could otherwise reach the averageOverLast row before the switch.
                boolean calculateIsOn = false;
                int hAvgWindow = 0;

                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
                    BrandingSettingsItem item = entry.getKey();
                    if (item.cellType.equals("calculateAverage")) {
                        calculateIsOn = ((SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value)).isChecked();
                        break;
                    }
                }

                for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                    BrandingSettingsItem item = entry.getKey();


                    switch (item.cellType) {
                        case "notificationLimit":
                            ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).setText(result);
                            // The immediate label maps to 0 seconds; any other label is looked up
                            // in notificationSecondsValues.
                            hReminderLimit = (result.equals(getString(R.string.notification_immediate))) ? 0 : Integer.parseInt(notificationSecondsValues.get(result));
                            break;
                        case "averageOverLast":
                            BSKerningTextView textView = ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value));
                            // With averaging off, the window is forced to 0 whatever the row
                            // shows.
                            hAvgWindow = calculateIsOn ? Integer.parseInt(notificationSecondsValues.get(textView.getText().toString())) : 0;
                            sethAveragingWindow(hAvgWindow);
                            break;

                    }
                }

                result.equals(getString(R.string.notification_one_week));
                updateNotificationTips();
                // Saved with the MAX_VALUE marker, then the limit list is rebuilt from the updated
                // rows.
                saveData(Integer.MAX_VALUE);
                initNotificationLimitData();
                break;

            default:
                break;

        }
    }

    /**
     * Writes the page's values into metadata and stores it on the container. A normal value is the
     * picked bound, battery level or impact mode; Integer.MAX_VALUE instead means only the
     * averaging window and reminder limit are saved. Progress is shown at the start and hidden
     * before the method returns.
     */
    public void saveData(int data) {
        // Show a loading icon
        showProgress();

        if (selectedContainer == null) {
            DebugLog.d("save failed");
            hideProgress();
            showToast(R.string.save_settings_unsuccessful);
            return;
        }

        JSONObject metadata = selectedContainer.getMetadata();

        if (metadata == null)
            metadata = new JSONObject();

        if (data != Integer.MAX_VALUE) {

            // These locals shadow the min field, so the edit direction is read as this.min. -1
            // stays in place for a bound whose row is missing.
            float max = -1;
            float min = -1;

            switch (settingsPageType) {
                case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:

                    for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                        BrandingSettingsItem item = entry.getKey();


                        switch (item.cellType) {
                            case "minTemperature":
                                BSKerningTextView minTempTextView = ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value));
                                // The edited bound takes data and its row is relabelled, while the
                                // other bound is re-read from its row text. Example in Celsius:
                                // editing the maximum to 30 while the minimum shows 10 stores 30
                                // and 10.
                                if (this.min) {
                                    min = data;
                                    if (BaseConfig.in_celsius) {
                                        minTempTextView.setText(getString(R.string.celsius, data));
                                    } else {
                                        minTempTextView.setText(getString(R.string.fahrenheit, data));
                                    }
                                } else {
                                    min = Common.getFloatFromString(minTempTextView.getText().toString());
                                }
                                break;
                            case "maxTemperature":
                                BSKerningTextView maxTempTextView = ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value));
                                if (this.min) {
                                    max = Common.getFloatFromString(maxTempTextView.getText().toString());
                                } else {
                                    max = data;
                                    if (BaseConfig.in_celsius) {
                                        maxTempTextView.setText(getString(R.string.celsius, data));
                                    } else {
                                        maxTempTextView.setText(getString(R.string.fahrenheit, data));
                                    }
                                }

                                break;
                        }
                    }
                    try {
                        // Values are stored as entered when the app is set to Celsius, and
                        // otherwise are passed through Common.fahToCel first.
                        metadata.put("HTEMP", (BaseConfig.in_celsius) ? max : Common.fahToCel(max));
                        metadata.put("LTEMP", (BaseConfig.in_celsius) ? min : Common.fahToCel(min));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:

                    for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                        BrandingSettingsItem item = entry.getKey();


                        switch (item.cellType) {
                            case "minHumidity":
                                BSKerningTextView minTextView = ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value));
                                if (this.min) {
                                    minTextView.setText(getString(R.string.percent, data));
                                    min = data;
                                } else {
                                    min = Common.getFloatFromString(minTextView.getText().toString());
                                }
                                break;
                            case "maxHumidity":
                                BSKerningTextView maxTextView = ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value));
                                if (this.min) {
                                    max = Common.getFloatFromString(maxTextView.getText().toString());

                                } else {
                                    maxTextView.setText(getString(R.string.percent, data));
                                    max = data;
                                }

                                break;
                        }
                    }
                    try {
                        // Humidity bounds pass through Common.percentToFloat before storage.
                        metadata.put("HHMD", Common.percentToFloat(max));
                        metadata.put("LHMD", Common.percentToFloat(min));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Battery is saved through MetadataUtils.saveToMetadata under BTV, and both the
                // row and the page instructions are updated. The instructions view is found by
                // searching the whole activity.
                case INSTRUMENT_SETTINGS_PAGE_TYPE_LOW_BATTERY_LIMIT_VIEW:
                    try {
                        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                            BrandingSettingsItem item = entry.getKey();

                            if (item.cellType.equals("lowBattery")) {
                                ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).setText(String.format(Locale.getDefault(), "%d%%", data));
                                ((BSKerningTextView) findViewById(R.id.tv_field_instructions)).setText(getString(R.string.set_low_battery_inst, data));
                                MetadataUtils.saveToMetadata(selectedContainer, "BTV", data);
                                break;
                            }
                        }

                    } catch (Exception e) {
                        DebugLog.d(e.toString());
                        showToast(R.string.save_settings_unsuccessful);
                    }

                    // Remove the loading icon
                    hideProgress();
                    break;
                // On the impact page, data is written as the GFM value.
                case INSTRUMENT_SETTINGS_PAGE_TYPE_IMPACT_VIEW:
                    try {
                        metadata.put("GFM", data);
                        selectedContainer.setMetadata(metadata);
                    } catch (Exception e) {
                        DebugLog.d(e.toString());
                        showToast(R.string.device_write_was_unsuccessful);
                    }
                    hideProgress();
                    break;

                // The motion page only refreshes its rows. A missing tracker mode is first saved
                // as 0 with a fresh reset date, so later rows in the loop read 0.
                case INSTRUMENT_SETTINGS_PAGE_TYPE_MOTION_VIEW:
                    try {

                        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {

                            BrandingSettingsItem item = entry.getKey();


                            int mode = selectedContainer.getMetadataInt("usageTrackerMode", -1);

                            if (mode == -1) {
                                MetadataUtils.saveToMetadata(selectedContainer, "usageTrackerMode", 0);
                                MetadataUtils.setLastUsageReset(selectedContainer, new Date(System.currentTimeMillis()));
                                mode = 0;
                            }

                            switch (item.cellType) {
                                case "usageTrackerMode":
                                    ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).setText((mode == 0) ? R.string.mta_tracker_string_consecutive : R.string.mta_tracker_string_days_used);
                                    break;

                                case "resetTracker":
                                    ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_switch_tip)).setText(String.format(Locale.getDefault(), "Last Reset %s", MetadataUtils.getLastUsageReset(selectedContainer).toString()));
                                    break;
                            }
                        }

                    } catch (Exception e) {
                        DebugLog.d(e.toString());
                        showToast(R.string.save_settings_unsuccessful);
                    }

                    // Remove the loading icon
                    hideProgress();
                    break;
                default:
                    break;
            }
        } else {

            // Only the temperature and humidity pages have averaging and reminder keys; other
            // pages store the metadata unchanged.
            switch (settingsPageType) {
                case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:
                    try {
                        metadata.put("TAVERAGINGWINDOW", hAveragingWindow);
                        metadata.put("TREMINDERTIME", hReminderLimit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:
                    try {
                        metadata.put("HAVERAGINGWINDOW", hAveragingWindow);
                        metadata.put("HREMINDERTIME", hReminderLimit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Whichever branch ran, the metadata object fetched above is set back on the container.
        selectedContainer.setMetadata(metadata);
        hideProgress();
    }

    /**
     * Writes the accelerometer mode and syncs the device, where both sync outcomes only log. It
     * does nothing beyond showing progress when the container has no device or the device is
     * version 4.
     */
    public void saveData(boolean isChecked) {
        // Show a loading icon
        showProgress();

        if (selectedContainer != null) {
            Device device = selectedContainer.getDevice();
            if (device == null) {
                Log.i("No linked sensor.. ");
                return;
            }
            if (device.isVersion4()) {
                Log.i("Sensor is V4.. Aborting GMODE write.... ");
                return;
            }
        }

        if (selectedContainer == null) {
            Log.i("save failed");
            hideProgress();
            return;
        }

        saveAccelerometerModeMetadata(selectedContainer, isChecked);

        // Sync data with sensor
        selectedContainer.getDevice().getWriteController().syncSettings(new Callback() {
            @Override
            public void onSuccess() {

                Log.i("save success");

            }

            @Override
            public void onFailure(Throwable throwable) {
                onSuccess();
            }
        });
    }

    /**
     * Detaches this activity from the named switch so that a following programmatic change does
     * not reach onCheckedChanged. setOnCheckedChangeListener reattaches it, and the two are used
     * as a pair around every such change on this page.
     */
    private void clearCheckedChangeListener(String cellType) {
        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
            BrandingSettingsItem item = entry.getKey();
            if (item.cellType.equals(cellType)) {
                ((SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value)).setOnCheckedChangeListener(null);
                break;
            }
        }

    }

    /**
     * Reattaches this activity to the named switch after a programmatic change.
     */
    private void setOnCheckedChangeListener(String cellType) {
        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
            BrandingSettingsItem item = entry.getKey();
            if (item.cellType.equals(cellType)) {
                ((SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value)).setOnCheckedChangeListener(this);
                break;
            }
        }

    }

    /* Data */
    private void initData() {
        // Rebuilds the label map, the interval list and the tracker list; sethAveragingWindow
        // calls this again whenever a window joins options.
        initNotificationArrays();
        initNotificationIntervalData();
        initTrackModeData();
    }

    /**
     * Each option's label becomes a key mapped to its seconds. Example: 604800 maps the one-week
     * label to "604800".
     */
    private void initNotificationArrays() {
        notificationSecondsValues.clear();
        for (Integer val : getOptions()) {
            notificationSecondsValues.put(calculateTime(val), val.toString());
        }

    }

    /**
     * Seeds the eight default lengths in seconds only while the set is empty, so custom windows
     * added later are kept across calls.
     */
    private Set<Integer> getOptions() {

        if (options.isEmpty()) {

            options.add(3600);
            options.add(10800);
            options.add(21600);
            options.add(43200);
            options.add(86400);
            options.add(172800);
            options.add(259200);
            options.add(604800);
        }
        return options;
    }

    private void initNotificationIntervalData() {
        notification_interval_data.clear();
        for (Integer val : getOptions()) {
            notification_interval_data.add(calculateTime(val));
        }
    }

    private void initTrackModeData() {
        tracker_mode_data.clear();
        tracker_mode_data.add(getString(R.string.mta_tracker_string_consecutive));
        tracker_mode_data.add(getString(R.string.mta_tracker_string_days_used));
    }


    /**
     * Rebuilds the limit wheel. It stops without touching the list while the averaging row has no
     * text. Otherwise it starts with the immediate label alone and, only when averaging is on and
     * the window is not immediate, appends options in ascending order up to and including the one
     * whose label matches the averaging row. Example: with the row showing the 10800 label the
     * list is immediate, the 3600 label and the 10800 label; with no match, every option is
     * appended.
     */
    private void initNotificationLimitData() {

        //Set Calculate Switch Value.. off = Immediate...
        boolean calculateIsOn = false;
        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
            BrandingSettingsItem item = entry.getKey();
            if (item.cellType.equals("calculateAverage")) {
                calculateIsOn = ((SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value)).isChecked();
                break;
            }
        }

        String setOverLast = null;

        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
            BrandingSettingsItem item = entry.getKey();
            switch (item.cellType) {
                case "averageOverLast":
                    setOverLast = ((BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value)).getText().toString();
                    break;
            }
            if (setOverLast != null)
                break;
        }

        //Abort is not set yet.
        if (setOverLast == null || setOverLast.isEmpty() || setOverLast.equals("")) {
            return;
        }

        notification_limit_data.clear();
        notification_limit_data.add(getString(R.string.notification_immediate));

        if (!calculateIsOn) {
            return;
        }

        if (setOverLast.equals(getString(R.string.notification_immediate))) {
            return;
        }

        // Offer limits up to the selected averaging window
        for (Integer val : getOptions()) {

            String value = calculateTime(val);
            notification_limit_data.add(value);

            // The comparison ignores case, and the loop stops right after adding the matching
            // label.
            if (setOverLast.equalsIgnoreCase(value)) {
                return;
            }
        }
    }

    /**
     * Walks the whole iterable and returns its last element, or null when it is empty.
     */
    private <T> T getLastElement(final Iterable<T> elements) {
        final Iterator<T> itr = elements.iterator();
        T lastElement = null;

        while (itr.hasNext()) {
            lastElement = itr.next();
        }

        return lastElement;
    }

    /**
     * A nonzero window joins options and all lists are rebuilt, so a stored window that is not a
     * default, such as 7200, appears in the wheels between 3600 and 10800. A window of 0 leaves
     * options alone.
     */
    private void sethAveragingWindow(int hAveragingWindow) {
        this.hAveragingWindow = hAveragingWindow;

        // Make a custom averaging window available among the options
        if (hAveragingWindow != 0) {
            options.add(hAveragingWindow);
            initData();
        }
    }

    /**
     * Keeps the shown limit inside notification_limit_data. A label not found there, ignoring
     * case, is replaced by the list's last entry, which is the largest allowed choice. A null view
     * does nothing.
     */
    public void setMaximumNotificationOverLimit(TextView textView) {

        if (textView == null) {
            return;
        }

        String currentlySet = textView.getText().toString();

        boolean isIn = false;
        for (String value : notification_limit_data) {
            if (value.equalsIgnoreCase(currentlySet)) {
                isIn = true;
                break;
            }
        }

        if (!isIn) {
            textView.setText(getLastElement(notification_limit_data));
        }
    }

    /**
     * Turns seconds into a plural label: whole weeks if at least one, otherwise whole days,
     * otherwise whole hours, with remainders dropped. Examples: 604800 gives 1 week, 259200 gives
     * 3 days, 864000 also gives 1 week, 10800 gives 3 hours, and anything under 3600 returns null.
     */
    private String calculateTime(long time) {
        Long days = TimeUnit.SECONDS.toDays(time);
        int hours = (int) TimeUnit.SECONDS.toHours(time);
        Long weeks = (days / 7L);

        if (weeks >= 1) {
            int count = weeks.intValue();
            return getResources().getQuantityString(R.plurals.time_units_weeks, count, count);
        } else if (days >= 1) {
            int count = days.intValue();
            return getResources().getQuantityString(R.plurals.time_units_days, count, count);
        } else {
            if (hours >= 1) {
                return getResources().getQuantityString(R.plurals.time_units_hours, hours, hours);
            }
        }

        return null;
    }

    /**
     * Fills every row from metadata. When a key is missing or metadata is null, the read throws
     * inside the try and the catch falls back to a settingMeta default. Switches are set with
     * their listener detached, so loading does not trigger saves.
     */
    private void loadData(HashMap<BrandingSettingsItem, View> instrumentSettingsFieldMap) {

        JSONObject metadata = selectedContainer.getMetadata();

        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
            BrandingSettingsItem item = entry.getKey();

            TextView valueView;

            // Switch rows read ctm_field_switch_value and other rows read tv_field_text_value; the
            // switch view is held as a TextView, which it extends.
            if (item.fieldType.equals("switch")) {
                valueView = (SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value);
            } else {
                valueView = (BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_value);
            }

            switch (item.cellType) {
                case "maxTemperature":
                    float maxCelData;
                    long maxTemperatureValue;

                    try {
                        maxCelData = (float) metadata.getDouble("HTEMP");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        maxCelData = settingMeta.getMaxTemperatureCelsius();
                    }

                    // The stored value is shown rounded, directly in Celsius mode or after
                    // Common.celToFah otherwise. Example: 25.4 shows 25°C.
                    if (BaseConfig.in_celsius) {
                        maxTemperatureValue = Math.round(maxCelData);
                        valueView.setText(maxTemperatureValue + "\u00B0" + "C");
                    } else {
                        maxTemperatureValue = Math.round(Common.celToFah(maxCelData));
                        valueView.setText(maxTemperatureValue + "\u00B0" + "F");
                    }

                    break;
                case "minTemperature":
                    float minCelData;
                    long minTemperatureValue;
                    try {
                        minCelData = (float) metadata.getDouble("LTEMP");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        minCelData = settingMeta.getMinTemperatureCelsius();
                    }

                    if (BaseConfig.in_celsius) {
                        minTemperatureValue = Math.round(minCelData);
                        valueView.setText(minTemperatureValue + "\u00B0" + "C");
                    } else {
                        minTemperatureValue = Math.round(Common.celToFah(minCelData));
                        valueView.setText(minTemperatureValue + "\u00B0" + "F");
                    }

                    break;
                case "maxHumidity":
                    float maxHumidData;
                    try {
                        maxHumidData = (float) metadata.getDouble("HHMD");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        maxHumidData = settingMeta.getDefaultMaximumHumidity();
                    }
                    valueView.setText(Common.getPercent(maxHumidData) + "%");
                    break;
                case "minHumidity":
                    float minHumidData;
                    try {
                        minHumidData = (float) metadata.getDouble("LHMD");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        minHumidData = settingMeta.getDefaultMinimumHumidity();
                    }
                    valueView.setText(Common.getPercent(minHumidData) + "%");
                    break;
                // This row and averageOverLast both set hAveragingWindow from the same key, so the
                // HashMap order between them does not change the result. The switch is on exactly
                // when the window is nonzero, and the averageOverLast row is enabled to match.
                case "calculateAverage":

                    switch (settingsPageType) {
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:
                            try {
                                sethAveragingWindow(metadata.getInt("TAVERAGINGWINDOW"));

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                sethAveragingWindow(settingMeta.getTemperatureAveragingWindowDefault());
                            }
                            break;
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:
                            try {
                                sethAveragingWindow(metadata.getInt("HAVERAGINGWINDOW"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                sethAveragingWindow(settingMeta.getHumidityAveragingWindowDefault());
                            }
                            break;
                        default:
                            break;
                    }

                    clearCheckedChangeListener("calculateAverage");

                    ((SwitchButton) valueView).setCheckedImmediately((hAveragingWindow != 0));

                    for (Map.Entry<BrandingSettingsItem, View> tmpEntry : instrumentSettingsFieldMap.entrySet()) {

                        BrandingSettingsItem tmpItem = tmpEntry.getKey();

                        if (tmpItem.cellType.equals("averageOverLast")) {
                            boolean on = (hAveragingWindow != 0);

                            if (on) {
                                tmpEntry.getValue().findViewById(R.id.tv_field_text_value).setEnabled(true);
                                tmpEntry.getValue().findViewById(R.id.tv_field_text_label).setEnabled(true);
                                tmpEntry.getValue().findViewById(R.id.tv_field_text_tip).setEnabled(true);
                            } else {
                                tmpEntry.getValue().findViewById(R.id.tv_field_text_value).setEnabled(false);
                                tmpEntry.getValue().findViewById(R.id.tv_field_text_label).setEnabled(false);
                                tmpEntry.getValue().findViewById(R.id.tv_field_text_tip).setEnabled(false);
                            }

                            break;
                        }
                    }


                    setOnCheckedChangeListener("calculateAverage");
                    break;

                case "averageOverLast":
                    switch (settingsPageType) {
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:
                            try {
                                sethAveragingWindow(metadata.getInt("TAVERAGINGWINDOW"));

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                sethAveragingWindow(settingMeta.getTemperatureAveragingWindowDefault());
                            }
                            break;
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:
                            try {
                                sethAveragingWindow(metadata.getInt("HAVERAGINGWINDOW"));

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                sethAveragingWindow(settingMeta.getHumidityAveragingWindowDefault());
                            }
                            break;
                        default:

                            break;
                    }
                    // A zero window is displayed as 3600 seconds; in that case the
                    // calculateAverage branch disables the row.
                    int averagingWindow = hAveragingWindow;
                    if (averagingWindow == 0) {
                        averagingWindow = 3600; // 1 hour
                    }
                    valueView.setText(Common.dateStringWithTimeInterval(averagingWindow));

                    break;
                case "notificationLimit":
                    switch (settingsPageType) {
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:
                            try {
                                hReminderLimit = metadata.getInt("TREMINDERTIME");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                hReminderLimit = settingMeta.getTemperatureReminderTimeDefault();
                            }
                            break;
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:
                            try {
                                hReminderLimit = metadata.getInt("HREMINDERTIME");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                hReminderLimit = settingMeta.getHumidityReminderTimeDefault();
                            }
                            break;
                        default:

                            break;
                    }

                    // 0 is formatted like any other value here; updateNotificationTips gives 0 its
                    // own immediate tip.
                    valueView.setText(Common.dateStringWithTimeInterval(hReminderLimit));

                    break;
                case "lowBattery":
                    // Display a battery message and percentage value
                    int batValue;

                    try {
                        batValue = metadata.getInt("BTV");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        batValue = settingMeta.getDefaultLowBattery();
                    }

                    valueView.setText(getString(R.string.percent, batValue));

                    break;
                case "accelerometer":
                    int accelerometerMode;
                    try {
                        accelerometerMode = metadata.getInt("GFM");
                    } catch (Exception e) {
                        e.printStackTrace();
                        accelerometerMode = 0;
                    }

                    clearCheckedChangeListener("accelerometer");
                    // 1 turns the switch on; 0, 2 and a missing key turn it off; any other value
                    // leaves the switch as it was.
                    switch (accelerometerMode) {
                        case 0:
                            ((SwitchButton) valueView).setCheckedImmediately(false);

                            break;
                        case 1:
                            ((SwitchButton) valueView).setCheckedImmediately(true);
                            break;

                        case 2:
                            ((SwitchButton) valueView).setCheckedImmediately(false);
                            break;
                    }

                    setOnCheckedChangeListener("accelerometer");
                    break;
                case "motionInstructions":
                    updateNotificationTips();
                    break;

                case "minimumGForce":
                    int minGFVal;

                    try {
                        minGFVal = metadata.getInt("GFV");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        minGFVal = (int) settingMeta.getMinimumGForce();
                    }

                    valueView.setText(getString(R.string.gram, minGFVal));

                    break;
                case "motionAlert":

                    clearCheckedChangeListener("motionAlert");

                    if (MetadataUtils.isMotionEnabled(selectedContainer)) {
                        ((SwitchButton) valueView).setCheckedImmediately(true);

                    } else {
                        ((SwitchButton) valueView).setCheckedImmediately(false);
                    }

                    setOnCheckedChangeListener("motionAlert");
                    break;
                case "proximityAlert":

                    clearCheckedChangeListener("proximityAlert");

                    if (MetadataUtils.isProximityEnabled(selectedContainer)) {
                        ((SwitchButton) valueView).setCheckedImmediately(true);
                    } else {
                        ((SwitchButton) valueView).setCheckedImmediately(false);
                    }

                    setOnCheckedChangeListener("proximityAlert");
                    break;
                // A mode that cannot be read from metadata is tried again through getMetadataInt
                // with -1 as the default. -1 then means unset and is replaced by 0 with a fresh
                // reset date.
                case "usageTrackerMode":

                    int mode;

                    try {
                        mode = metadata.getInt("usageTrackerMode");
                    } catch (Exception ex) {
                        Log.e("Failed to get usageTrackerMode from metadata", ex);
                        mode = selectedContainer.getMetadataInt("usageTrackerMode", -1);
                    }

                    if (mode == -1) {

                        try {
                            metadata.put("usageTrackerMode", 0);
                            selectedContainer.setMetadata(metadata);
                        } catch (Exception ex) {
                            Log.e("Failed to put usage trackerMode to metadata", ex);
                        }
                        MetadataUtils.setLastUsageReset(selectedContainer, new Date(System.currentTimeMillis()));
                        mode = 0;
                    }

                    valueView.setText((mode == 0) ? R.string.mta_tracker_string_consecutive : R.string.mta_tracker_string_days_used);

                    break;

                case "resetTracker":

                    boolean resetAvailable;

                    // Without a stored reset date, the first pair time is parsed instead; if that
                    // also fails, the date stays null.
                    Date lastUsageReset = MetadataUtils.getLastUsageReset(selectedContainer);
                    if (lastUsageReset == null) {
                        //Not set so use first pair to see if it set..
                        try {
                            lastUsageReset = CalendarUtil.strToDate(metadata.getString("FIRSTPAIRTIME"), DateFormat.PAIR_DATE_FORMAT);
                        } catch (Exception ex) {
                            Log.e("Failed to get first pair time", ex);
                        }
                    }

                    // A reset is offered only when the last reset is before midnight today, so at
                    // most once per calendar day. Example: a reset yesterday at 15:00 enables the
                    // button, while one today at 08:00 disables it.
                    if (lastUsageReset != null) {
                        Calendar todayCal = Calendar.getInstance();
                        todayCal.set(Calendar.HOUR_OF_DAY, 0);
                        todayCal.set(Calendar.MINUTE, 0);
                        todayCal.set(Calendar.SECOND, 0);
                        todayCal.set(Calendar.MILLISECOND, 0);

                        Date today = todayCal.getTime();


                        resetAvailable = lastUsageReset.before(today);
                    } else {
                        resetAvailable = false;
                    }

                    FancyButton fancyButton = (FancyButton) entry.getValue().findViewById(R.id.fb_action);
                    if (fancyButton != null) {
                        fancyButton.setEnabled(resetAvailable);
                    }

                    //Set tip.
                    TextView tipTextView = (BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_tip);
                    if (tipTextView != null) {
                        // The tip shows the date in slash format, or unknown when neither date
                        // could be found.
                        String tipText = String.format(Locale.getDefault(), getString(R.string.mta_last_usage_reset_string), (lastUsageReset == null) ? "unknown" : CalendarUtil.date2String(DateFormat.DATE_SLASH_FORMAT, lastUsageReset));
                        tipTextView.setText(tipText);
                    }

                    break;

                default:

                    // Rows with no loader, such as lowBatteryInstructions, are only printed.
                    System.out.print("Cell Type: " + item.cellType);
                    break;
            }

        }
    }

    /**
     * Rewrites the tip texts from the switch state, hAveragingWindow, hReminderLimit and the
     * stored tracker mode; averaging and limit tips are set only on the temperature and humidity
     * pages. The switch is found in a first pass so the tips do not depend on map order.
     */
    private void updateNotificationTips() {
        //Set Calculate Switch Value.. off = Immediate...
        boolean calculateIsOn = false;
        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
            BrandingSettingsItem item = entry.getKey();
            if (item.cellType.equals("calculateAverage")) {
                calculateIsOn = ((SwitchButton) entry.getValue().findViewById(R.id.ctm_field_switch_value)).isChecked();
                break;
            }
        }

        for (Map.Entry<BrandingSettingsItem, View> entry : instrumentSettingsFieldMap.entrySet()) {
            BrandingSettingsItem item = entry.getKey();

            switch (item.cellType) {
                case "averageOverLast":
                    TextView tipView = (BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_tip);
                    switch (settingsPageType) {

                        case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:
                            if (calculateIsOn) {
                                String temperatureCalculateTempCondensed = Common.dateStringWithTimeInterval(hAveragingWindow);
                                String tmpCalculateTip = String.format(Locale.getDefault(), getString(R.string.calculate_temp_on_tip), temperatureCalculateTempCondensed);

                                tipView.setText(tmpCalculateTip);
                            } else {

                                tipView.setText(getString(R.string.calculate_temp_off_tip));
                            }


                            break;
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:
                            if (calculateIsOn) {
                                String humidityCalculateTempCondensed = Common.dateStringWithTimeInterval(hAveragingWindow);

                                String tmpCalculateTip = String.format(Locale.getDefault(), getString(R.string.calculate_humi_on_tip), humidityCalculateTempCondensed);

                                tipView.setText(tmpCalculateTip);
                            } else {

                                tipView.setText(getString(R.string.calculate_humi_off_tip));
                            }

                            break;
                    }

                    break;
                case "notificationLimit":

                    tipView = (BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_text_tip);
                    switch (settingsPageType) {

                        case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:

                            String temperatureCalculateNtfnTimeCondensed = Common.dateStringWithTimeInterval(hReminderLimit);
                            String temperatureNotificationTimeString = String.format(Locale.getDefault(), getString(R.string.notification_limit_set_tip), temperatureCalculateNtfnTimeCondensed);

                            // A zero limit gets the immediate tip; otherwise the formatted limit
                            // is placed into the set tip.
                            if (hReminderLimit == 0) {
                                tipView.setText(getString(R.string.temp_notification_limit_immediate_tip));
                            } else {
                                tipView.setText(temperatureNotificationTimeString);

                            }
                            break;
                        case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:
                            String humidityCalculateNtfnTimeCondensed = Common.dateStringWithTimeInterval(hReminderLimit);

                            String humidityNotificationTimeString = String.format(Locale.getDefault(), getString(R.string.notification_limit_set_tip), humidityCalculateNtfnTimeCondensed);
                            if (hReminderLimit == 0) {
                                tipView.setText(getString(R.string.humi_notification_limit_immediate_tip));
                            } else {
                                tipView.setText(humidityNotificationTimeString);
                            }
                            break;
                    }

                    break;

                case "motionInstructions":
                    TextView resetTrackerTextView = (BSKerningTextView) entry.getValue().findViewById(R.id.tv_field_instructions);

                    if (resetTrackerTextView == null)
                        Log.i("Failed to get textView for reset tracker tips... ");

                    //Change instruction text.
                    boolean consecutive = selectedContainer.getMetadataInt("usageTrackerMode", 0) == 0;

                    // Tracker mode defaults to 0, so a missing key shows the consecutive tip.
                    if (consecutive) {
                        resetTrackerTextView.setText(R.string.mta_tracker_mode_consecutive_tip);
                    } else {
                        resetTrackerTextView.setText(R.string.mta_tracker_mode_days_used_tip);
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Applies the configuration's mappers to the separator, container, toolbar, title and back
     * icon; a null configuration leaves them as they are.
     */
    @Override
    public void applyBranding(InstrumentSettingsPageBrandingConfiguration config) {
        if (config != null) {
            config.getSeparatorMapper().applyBranding(ul_settings_top_underline);
            config.getContainerMapper().applyBranding(ll_container);
            config.getTitleMapper().applyBranding(rl_toolbar);
            config.getTitleLabelMapper().applyBranding(tv_toolbar_title);
            config.getLeftToolbarImageMapper().applyBranding(iv_toolbar_back);
        }
    }

    /**
     * Rebuilds the page for the presenter's view type. Old rows and the map are discarded, one row
     * is created per menu item in section order, rows are filled by loadData and the limit list is
     * built, and then the title and the shared wheel list are set for the page type. An
     * unsupported type or a null configuration returns before anything is removed.
     */
    @Override
    public void configureViewBasedOnViewType(InstrumentSettingsPageBrandingConfiguration config) {
        settingsPageType = presenter.getViewType();

        if (settingsPageType == null) {
            Log.i("Settings page type not supported");
            return;
        }

        if (config == null)
            return;

        ll_scroll_container.removeAllViews();

        if (instrumentSettingsFieldMap != null) {
            instrumentSettingsFieldMap.clear();
            instrumentSettingsFieldMap = null;
        }

        instrumentSettingsFieldMap = new HashMap<>();

        for (BrandingMenuSection section : config.getMenuSections()) {

            for (BrandingSettingsItem item : section.getMenuItems()) {
                createField(item, config, section.getBrandingCellConfiguration());
            }
        }

        // loadData and the limit list need the complete map, so they run only after every row
        // exists.
        loadData(instrumentSettingsFieldMap);
        initNotificationLimitData();

        switch (settingsPageType) {
            case INSTRUMENT_SETTINGS_PAGE_TYPE_IMPACT_VIEW:
                tv_toolbar_title.setText(R.string.impact_alerts_title);

                // Impact choices are the gram labels 2 through 15.
                data.clear();

                for (int i = 2; i <= 15; i++)
                    data.add(getString(R.string.gram, i));

                break;

            case INSTRUMENT_SETTINGS_PAGE_TYPE_MOTION_VIEW:
                tv_toolbar_title.setText(getString(R.string.motion_alerts));

                break;

            case INSTRUMENT_SETTINGS_PAGE_TYPE_HUMIDITY_ALERT_VIEW:

                tv_toolbar_title.setText(R.string.humidity_alerts_title);
                updateNotificationTips();

                // The humidity list runs from Common.getPercent of 0 to that of 1, with one entry
                // per whole step.
                int minValue = Common.getPercent(0.0f);
                int maxValue = Common.getPercent(1.0f);

                data.clear();

                for (long i = minValue; i <= maxValue; i++)
                    data.add(i + "%");
                break;
            case INSTRUMENT_SETTINGS_PAGE_TYPE_LOW_BATTERY_LIMIT_VIEW:

                tv_toolbar_title.setText(R.string.low_battery_alerts_title);

                data.clear();

                // 101 entries, from 0% to 100%.
                for (long i = 0; i <= 100; i++)
                    data.add(i + "%");
                break;
            case INSTRUMENT_SETTINGS_PAGE_TYPE_TEMPERATURE_ALERT_VIEW:

                tv_toolbar_title.setText(R.string.temperature_alerts_title);
                updateNotificationTips();

                int maxTemperature;
                String label_type;

                // The range starts at -40 in both units and ends at 60 in Celsius or 140 in
                // Fahrenheit, giving 101 or 181 entries.
                if (BaseConfig.in_celsius) {
                    maxTemperature = 60;
                    label_type = "\u00B0" + "C";
                } else {
                    maxTemperature = 140;
                    label_type = "\u00B0" + "F";
                }

                data.clear();

                for (long i = -40; i <= maxTemperature; i++)
                    data.add(i + label_type);

                break;

        }
    }

    /*
    * CELL/MENU ITEM CREATION
    * */


    private void createField(BrandingSettingsItem item, InstrumentSettingsPageBrandingConfiguration settingsPageBranding, BrandingCell cellBranding) {
        // Inflates the row layout for the item's fieldType, styles it through the branding
        // mappers, adds it to the scroll container and records it in instrumentSettingsFieldMap;
        // spacer rows are added to the layout only. Styling errors are logged and the row is still
        // added. An unrecognised fieldType adds nothing.
        LayoutInflater layoutInflater = null;

        JSONObject metadata = selectedContainer.getMetadata();


        LinearLayout linearLayout;

        if ((item.fieldType).equalsIgnoreCase("selection")) {
            layoutInflater = LayoutInflater.from(InstrumentSettingsPageActivity.this);
            linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.instrument_settings_field_text, null, false);

            BSKerningTextView titleTextView = linearLayout.findViewById(R.id.tv_field_text_label);
            BSUnderline underline = linearLayout.findViewById(R.id.bs_underline);
            LinearLayout ll_menu_item = linearLayout.findViewById(R.id.ll_menu_item);
            BSKerningTextView subtitleTextView = linearLayout.findViewById(R.id.tv_field_text_tip);
            TextView valueTextView = linearLayout.findViewById(R.id.tv_field_text_value);

            // The cellType tag is what onClick dispatches on and what setType maps to a wheel
            // kind.
            ll_menu_item.setOnClickListener(this);
            ll_menu_item.setTag(item.cellType);


            try {

                settingsPageBranding.getCellValueTextViewMapper(cellBranding).applyBranding(valueTextView);

                settingsPageBranding.getSeparatorMapper().applyBranding(underline);
                settingsPageBranding.getCellMapper().applyBranding(ll_menu_item);

                settingsPageBranding.getCellLabelMapper(cellBranding).applyBranding(titleTextView);
                settingsPageBranding.getCellValueRightAlignedTextViewMapper(cellBranding).applyBranding(valueTextView);
                settingsPageBranding.getCellTipLabelMapper(cellBranding).applyBranding(subtitleTextView);

                titleTextView.setTypeface(item.titleFont.getFontTypeface(this));
                titleTextView.setAllCaps(item.titleFont.capitalizeText);
                titleTextView.setKerning(item.titleFont.kerning);
                titleTextView.setText(settingsPageBranding.getStringByName(item.title));
                // The value text starts as the subtitle string; loadData later overwrites it for
                // the cell types it handles.
                valueTextView.setText(settingsPageBranding.getStringByName(item.subtitle));
                subtitleTextView.setText(settingsPageBranding.getStringByName(item.subtitle));
                if (item.subtitle.isEmpty())
                    subtitleTextView.setVisibility(View.GONE);

            } catch (Exception Ex) {
                Log.e("Failed to laod menu items", Ex);
            }

            ll_scroll_container.addView(linearLayout);

            instrumentSettingsFieldMap.put(item, linearLayout);

        } else if ((item.fieldType).equalsIgnoreCase("switch")) {
            layoutInflater = LayoutInflater.from(InstrumentSettingsPageActivity.this);
            linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.instrument_settings_field_switch_button, null, false);

            BSKerningTextView titleTextView = linearLayout.findViewById(R.id.tv_field_switch_label);
            BSUnderline underline = linearLayout.findViewById(R.id.bs_underline);
            LinearLayout ll_menu_item = linearLayout.findViewById(R.id.ll_menu_item);
            BSKerningTextView subtitleTextView = linearLayout.findViewById(R.id.tv_field_switch_tip);
            SwitchButton switchValue = linearLayout.findViewById(R.id.ctm_field_switch_value);

            try {
                // Tagging the switch with cellType lets onCheckedChanged tell the switches apart.
                switchValue.setOnCheckedChangeListener(this);
                switchValue.setTag(item.cellType);


                settingsPageBranding.getSwitchButtonMapper().applyBranding(switchValue);
                settingsPageBranding.getSeparatorMapper().applyBranding(underline);
                settingsPageBranding.getCellMapper().applyBranding(ll_menu_item);
                settingsPageBranding.getCellLabelMapper(cellBranding).applyBranding(titleTextView);
                settingsPageBranding.getCellTipLabelMapper(cellBranding).applyBranding(subtitleTextView);

                titleTextView.setTypeface(item.titleFont.getFontTypeface(this));
                titleTextView.setAllCaps(item.titleFont.capitalizeText);
                titleTextView.setKerning(item.titleFont.kerning);
                titleTextView.setText(settingsPageBranding.getStringByName(item.title));
                subtitleTextView.setText(settingsPageBranding.getStringByName(item.subtitle));
                if (item.subtitle.isEmpty())
                    subtitleTextView.setVisibility(View.GONE);


            } catch (Exception Ex) {
                Log.e("Failed to laod menu items", Ex);
            }

            ll_scroll_container.addView(linearLayout);

            instrumentSettingsFieldMap.put(item, linearLayout);

        } else if ((item.fieldType).equalsIgnoreCase("string")) {
            layoutInflater = LayoutInflater.from(InstrumentSettingsPageActivity.this);
            linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.instrument_settings_field_string, null, false);

            BSKerningTextView titleTextView = linearLayout.findViewById(R.id.tv_field_switch_label);
            BSUnderline underline = linearLayout.findViewById(R.id.bs_underline);
            LinearLayout ll_menu_item = linearLayout.findViewById(R.id.ll_menu_item);
            BSKerningTextView subtitleTextView = linearLayout.findViewById(R.id.tv_field_switch_tip);

            try {
                settingsPageBranding.getSeparatorMapper().applyBranding(underline);
                settingsPageBranding.getCellMapper().applyBranding(ll_menu_item);
                settingsPageBranding.getCellLabelMapper(cellBranding).applyBranding(titleTextView);
                settingsPageBranding.getCellTipLabelMapper(cellBranding).applyBranding(subtitleTextView);

                titleTextView.setTypeface(item.titleFont.getFontTypeface(this));
                titleTextView.setAllCaps(item.titleFont.capitalizeText);
                titleTextView.setKerning(item.titleFont.kerning);
                titleTextView.setText(settingsPageBranding.getStringByName(item.title));
                subtitleTextView.setText(settingsPageBranding.getStringByName(item.subtitle));
                if (item.subtitle.isEmpty())
                    subtitleTextView.setVisibility(View.GONE);

            } catch (Exception Ex) {
                Log.e("Failed to laod menu items", Ex);
            }

            ll_scroll_container.addView(linearLayout);

            instrumentSettingsFieldMap.put(item, linearLayout);

        } else if ((item.fieldType).equalsIgnoreCase("stringWithButton")) {
            layoutInflater = LayoutInflater.from(InstrumentSettingsPageActivity.this);
            ConstraintLayout constraintLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.instrument_settings_field_string_with_button, null, false);

            BSKerningTextView titleTextView = constraintLayout.findViewById(R.id.tv_field_label);
            BSUnderline underline = constraintLayout.findViewById(R.id.bs_underline);
            BSKerningTextView subtitleTextView = constraintLayout.findViewById(R.id.tv_field_tip);
            FancyButton fb_action = constraintLayout.findViewById(R.id.fb_action);

            try {
                settingsPageBranding.getSeparatorMapper().applyBranding(underline);
                settingsPageBranding.getConstraintCellMapper().applyBranding(constraintLayout);
                settingsPageBranding.getCellLabelMapper(cellBranding).applyBranding(titleTextView);
                settingsPageBranding.getCellTipLabelMapper(cellBranding).applyBranding(subtitleTextView);
                settingsPageBranding.getTrackerResetButtonMapper().applyBranding(fb_action);

                titleTextView.setTypeface(item.titleFont.getFontTypeface(this));
                titleTextView.setAllCaps(item.titleFont.capitalizeText);
                titleTextView.setKerning(item.titleFont.kerning);
                titleTextView.setText(settingsPageBranding.getStringByName(item.title));
                subtitleTextView.setText(settingsPageBranding.getStringByName(item.subtitle));
                fb_action.setText(settingsPageBranding.getStringByName(item.buttonText));
                // The action button carries the cellType, so a resetTracker row's button reaches
                // the reset branch of onClick.
                fb_action.setTag(item.cellType);
                fb_action.setOnClickListener(this);
                if (item.subtitle.isEmpty())
                    subtitleTextView.setVisibility(View.GONE);

            } catch (Exception Ex) {
                Log.e("Failed to laod menu items", Ex);
            }

            ll_scroll_container.addView(constraintLayout);

            instrumentSettingsFieldMap.put(item, constraintLayout);

        } else if ((item.fieldType).equalsIgnoreCase("spacer")) {
            layoutInflater = LayoutInflater.from(InstrumentSettingsPageActivity.this);
            linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.instrument_settings_field_type_spacer, null, false);

            FrameLayout fl_spacer = linearLayout.findViewById(R.id.fl_spacer);
            BSUnderline underline = linearLayout.findViewById(R.id.bs_underline);

            try {

                ViewGroup.LayoutParams layoutParams = fl_spacer.getLayoutParams();
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Height is the screen height in pixels times item.height, divided by density over
                // 160. Example: a 1920-pixel screen at 480 dpi with item.height 0.05 gives 1920 ×
                // 0.05 / 3 = 32 pixels.
                layoutParams.height = Math.round(displayMetrics.heightPixels * item.height / (displayMetrics.densityDpi / 160f));
                fl_spacer.setLayoutParams(layoutParams);
                settingsPageBranding.getSeparatorMapper().applyBranding(underline);

            } catch (Exception Ex) {
                Log.e("Failed to laod menu items", Ex);
            }

            ll_scroll_container.addView(linearLayout);

        } else if ((item.fieldType).equalsIgnoreCase("instruction")) {
            layoutInflater = LayoutInflater.from(InstrumentSettingsPageActivity.this);
            linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.instrument_settings_field_type_instructions, null, false);

            LinearLayout ll_menu_item = linearLayout.findViewById(R.id.ll_menu_item);
            BSKerningTextView instructions = linearLayout.findViewById(R.id.tv_field_instructions);

            try {

                settingsPageBranding.getCellMapper().applyBranding(ll_menu_item);
                settingsPageBranding.getIntroLabelMapper(cellBranding).applyBranding(instructions);
                instructions.setText(settingsPageBranding.getStringByName(item.title));

            } catch (Exception Ex) {
                Log.e("Failed to laod menu items", Ex);
            }

            // For lowBatteryInstructions, the title text is replaced with instructions built from
            // the stored BTV value or its default.
            if (item.cellType.equalsIgnoreCase("lowBatteryInstructions")) {
                int lowBattery;

                try {
                    lowBattery = metadata.getInt("BTV");
                } catch (Exception e) {
                    e.printStackTrace();
                    lowBattery = settingMeta.getDefaultLowBattery();
                }

                instructions.setText(getString(R.string.set_low_battery_inst, lowBattery));

            }
            ll_scroll_container.addView(linearLayout);

            instrumentSettingsFieldMap.put(item, linearLayout);
        }
    }

    /**
     * Sets mActivity, then passes the view type extra to the presenter before presenter.onStart,
     * because configureViewBasedOnViewType reads the type back through presenter.getViewType. A
     * missing extras bundle passes null.
     */
    @Override
    public void onStart() {
        super.onStart();

        mActivity = this;

        String viewType = null;
        if (getIntent().getExtras() != null)
            viewType = getIntent().getExtras().getString(VIEW_TYPE_INTENT_TOKEN);

        presenter.setViewType(viewType);
        presenter.onStart();
    }

    /**
     * Unregisters from AppManager, matching the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Which wheel is open: getData picks the list and updateFields picks the handler from it.
     */
    enum PopType {
        POP_TYPE_HUMI,
        POP_TYPE_TEMP,
        POP_TYPE_NOTIFICATION_INTERVAL,
        POP_TYPE_NOTIFICATION_LIMIT,
        POP_TYPE_BATTERY,
        POP_TYPE_IMPACT,
        POP_TYPE_TRACKER_MODE
    }
}
