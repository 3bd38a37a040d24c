/*
 * Shows the calibration flow as one layout made of step panels, and switches panels whenever the
 * presenter calls showStep. Clicks are forwarded straight to the presenter. In onStart the
 * fragment either borrows the presenter of its CalibrationActivity host or builds its own for the
 * container named in its arguments; it attaches only when that presenter has a container, and
 * detaches in onStop. initView must fill panels before any showStep, and root must be inflated
 * before the listeners and the branding are set.
 */
package com.almero.humiditrak.ui.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.utils.Common;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import io.ralrovo.logger.Log;

/**
 * The calibration steps, one panel each: start, kit, 75 %/32 % point, timer, complete, error and
 * manual offsets. The presenter says which one shows.
 */
public class CalibrationStartFragment extends BaseFragment implements ICalibrationStartFragment {

    /**
     * Maps each step to the id of its panel. Both calibration points share one panel, which
     * showStep rebrands for 75 % or 32 %.
     */
    private final Map<CalibrationPresenter.Step, Integer> panels = new HashMap<>();
    private ICalibrationPresenter presenter;
    private CalibrationBrandingConfiguration configuration;
    private View root;

    /**
     * The container id is read back in onStart only when the host is not a CalibrationActivity.
     */
    public static CalibrationStartFragment newInstance(String containerId) {
        CalibrationStartFragment fragment = new CalibrationStartFragment();
        Bundle args = new Bundle();
        args.putString("container_id", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_calibration_start, viewGroup, false);
        return root;
    }

    @Override
    public void initView() {
        panels.put(CalibrationPresenter.Step.START, R.id.ll_step_start);
        panels.put(CalibrationPresenter.Step.KIT, R.id.ll_step_kit);
        panels.put(CalibrationPresenter.Step.POINT_75, R.id.ll_step_point);
        panels.put(CalibrationPresenter.Step.POINT_32, R.id.ll_step_point);
        panels.put(CalibrationPresenter.Step.IN_PROGRESS, R.id.ll_step_progress);
        panels.put(CalibrationPresenter.Step.COMPLETE, R.id.ll_step_complete);
        panels.put(CalibrationPresenter.Step.ERROR, R.id.ll_step_error);
        panels.put(CalibrationPresenter.Step.MANUAL, R.id.ll_step_manual);
    }

    @Override
    public void initListener() {
        root.findViewById(R.id.btn_calibration_start).setOnClickListener(v -> presenter.onStartCalibration());
        root.findViewById(R.id.tv_customize).setOnClickListener(v -> presenter.onCustomize());
        // The two-point switch is read at click time, so its state when the kit button is pressed
        // decides the run.
        root.findViewById(R.id.btn_kit_ready).setOnClickListener(v ->
                presenter.onKitReady(((SwitchButton) root.findViewById(R.id.sb_two_point)).isChecked()));
        root.findViewById(R.id.btn_start_timer).setOnClickListener(v -> presenter.onStartTimer());
        root.findViewById(R.id.tv_cancel_calibration).setOnClickListener(v -> presenter.onCancel());
        root.findViewById(R.id.btn_complete_done).setOnClickListener(v -> presenter.onDone());
        root.findViewById(R.id.btn_error_done).setOnClickListener(v -> presenter.onDone());
        // Both fields are parsed at the moment of saving; what an empty or non-numeric entry
        // yields depends on Common.getFloatFromString.
        root.findViewById(R.id.btn_manual_save).setOnClickListener(v -> presenter.saveOffsets(
                Common.getFloatFromString(((EditText) root.findViewById(R.id.et_low_offset)).getText().toString()),
                Common.getFloatFromString(((EditText) root.findViewById(R.id.et_high_offset)).getText().toString())));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof CalibrationActivity) {
            // With a CalibrationActivity host the fragment uses that host's presenter, so the run
            // belongs to the activity.
            presenter = ((CalibrationActivity) getActivity()).presenter;
        } else if (presenter == null) {
            presenter = applicationComponent().provideCalibrationPresenter();
            presenter.setContainer(getContainer(getArguments().getString("container_id")));
            presenter.reset();
        }
        // Without a container the presenter is never attached, so the panels keep their layout
        // defaults.
        if (presenter.getContainer() != null) {
            presenter.attach(this);
        }
    }

    @Override
    public void onStop() {
        presenter.detach();
        super.onStop();
    }

    @Override
    public void applyBranding(CalibrationBrandingConfiguration configuration) {
        // The configuration is stored even when null, so showStep then skips the per-point
        // rebranding.
        this.configuration = configuration;
        if (configuration == null) return;
        // One mapper failing stops the mappers after it but is only logged, leaving the screen
        // partly branded rather than crashing.
        try {
            configuration.getViewGroupMapper().applyBranding((ViewGroup) root);
            configuration.getCalibrationStartHeaderMapper().applyBranding(text(R.id.tv_calibration_intro));
            configuration.getLastCalibratedLabelMapper().applyBranding(text(R.id.tv_last_calibrated_label));
            configuration.getLastCalibratedDataMapper().applyBranding(text(R.id.tv_last_calibrated_data));
            configuration.getCustomizeTextMapper().applyBranding(text(R.id.tv_customize));
            configuration.getLearnMoreMapper().applyBranding(text(R.id.tv_learn_more));
            configuration.getHaveKitHeaderMapper().applyBranding(text(R.id.tv_kit_header));
            configuration.getCalibration75KitImageMapper().applyBranding(image(R.id.iv_kit_75));
            configuration.getCalibration32KitImageMapper().applyBranding(image(R.id.iv_kit_32));
            configuration.getPointSwitchLabelMapper().applyBranding(text(R.id.tv_two_point_label));
            configuration.getSwitchButtonMapper().applyBranding((SwitchButton) root.findViewById(R.id.sb_two_point));
            configuration.getInProgressHeaderMapper().applyBranding(text(R.id.tv_progress_header));
            configuration.getStopwatchStaticImageMapper().applyBranding(image(R.id.iv_stopwatch));
            configuration.getTimeRemainingMapper().applyBranding(text(R.id.tv_time_remaining));
            configuration.getMultipleSensorCalibrationTipMapper().applyBranding(text(R.id.tv_multiple_sensor_tip));
            configuration.getCancelCalibrationMapper().applyBranding(text(R.id.tv_cancel_calibration));
            configuration.getCalibrationCompleteHeaderMapper().applyBranding(text(R.id.tv_complete_header));
            configuration.getCalibrationCompleteImageMapper().applyBranding(image(R.id.iv_complete));
            configuration.getCalibrationErrorHeaderMapper().applyBranding(text(R.id.tv_error_header));
            configuration.getCalibrationErrorImageMapper().applyBranding(image(R.id.iv_error));
            configuration.getCalibrationManualHeaderMapper().applyBranding(text(R.id.tv_manual_header));
            configuration.getLowOffsetLabelMapper().applyBranding(text(R.id.tv_low_offset_label));
            configuration.getHighOffsetLabelMapper().applyBranding(text(R.id.tv_high_offset_label));
            // The same offset mapper styles both offset fields.
            configuration.getOffsetDataMapper().applyBranding((EditText) root.findViewById(R.id.et_low_offset));
            configuration.getOffsetDataMapper().applyBranding((EditText) root.findViewById(R.id.et_high_offset));
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    @Override
    public void showStep(CalibrationPresenter.Step step) {
        // Every panel is hidden first; the shared point panel shows up twice among the values and
        // is simply hidden twice.
        for (Integer panel : panels.values()) {
            root.findViewById(panel).setVisibility(View.GONE);
        }
        root.findViewById(panels.get(step)).setVisibility(View.VISIBLE);
        // The cancel link shows on exactly the steps where the presenter's onToolbarBack cancels.
        boolean cancellable = step == CalibrationPresenter.Step.KIT || step == CalibrationPresenter.Step.POINT_75
                || step == CalibrationPresenter.Step.POINT_32 || step == CalibrationPresenter.Step.IN_PROGRESS
                || step == CalibrationPresenter.Step.MANUAL;
        root.findViewById(R.id.tv_cancel_calibration).setVisibility(cancellable ? View.VISIBLE : View.GONE);
        // The shared point panel takes its header and kit image from the 75 % or 32 % mappers,
        // depending on which point is current.
        if (configuration != null && step == CalibrationPresenter.Step.POINT_75) {
            configuration.getStart75HeaderMapper().applyBranding(text(R.id.tv_point_header));
            configuration.getCalibration75KitImageMapper().applyBranding(image(R.id.iv_point_kit));
        } else if (configuration != null && step == CalibrationPresenter.Step.POINT_32) {
            configuration.getStart32HeaderMapper().applyBranding(text(R.id.tv_point_header));
            configuration.getCalibration32KitImageMapper().applyBranding(image(R.id.iv_point_kit));
        }
    }

    @Override
    public void showLastCalibration(String text) {
        // A null text means no date was recorded, and a fixed never string is shown instead.
        text(R.id.tv_last_calibrated_data).setText(text != null ? text : getString(R.string.calibration_never));
    }

    @Override
    public void showTimeRemaining(long millis) {
        // Rounds up to whole minutes, so the display never reads 0 while time remains. For
        // example, 90,000 ms gives 149,999 / 60,000 = 2 min, 1 ms gives 1 min, and the full
        // 86,400,000 ms gives 1440 min, shown as 24 h 0 min.
        long minutes = (millis + 59999) / 60000;
        text(R.id.tv_time_remaining).setText(getString(R.string.calibration_time_remaining, minutes / 60, minutes % 60));
    }

    @Override
    public void showResult(float lowOffset, float highOffset) {
        // Equal offsets are treated as a single-point result, which also covers a two-point run
        // whose offsets happen to match.
        text(R.id.tv_complete_result).setText(lowOffset == highOffset
                ? getString(R.string.calibration_result_one_point, highOffset)
                : getString(R.string.calibration_result_two_point, lowOffset, highOffset));
    }

    /**
     * Fills both fields with String.valueOf, so a stored 0 shows as "0.0".
     */
    @Override
    public void showOffsets(float lowOffset, float highOffset) {
        ((EditText) root.findViewById(R.id.et_low_offset)).setText(String.valueOf(lowOffset));
        ((EditText) root.findViewById(R.id.et_high_offset)).setText(String.valueOf(highOffset));
    }

    @Override
    public void close() {
        // Inside CalibrationActivity, done finishes the screen. Elsewhere the presenter has
        // already been reset to START, and attaching again redraws the start panel.
        if (getActivity() instanceof CalibrationActivity) {
            getActivity().finish();
        } else {
            presenter.attach(this);
        }
    }

    @Override
    public void onDialogCancel() {

    }

    /**
     * Typed findViewById shortcuts; a wrong id gives null and fails at the caller.
     */
    private TextView text(int id) {
        return root.findViewById(id);
    }

    private ImageView image(int id) {
        return root.findViewById(id);
    }
}
