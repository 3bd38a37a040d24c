/*
 * Keeps a calibration run as a Step plus a few fields, so a fragment can detach and reattach
 * without losing it. Every screen change goes through show, which records the step and passes it
 * on to the attached fragment, if any. The fragment's user actions move the steps. onStartTimer
 * arms a main-thread Runnable that counts down and then calls measure; measure's asynchronous
 * result goes to onPointMeasured and on to saveOffsets, which writes metadata. setContainer must
 * come before measuring or onCustomize, because both read the container without a null check.
 */
package com.almero.humiditrak.ui.calibration;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.history.HistoryPresenter;
import com.ralrovo.Container;
import com.ralrovo.DataPoint;
import com.ralrovo.PagingController;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.ralrovo.logger.Log;

/**
 * Runs a calibration of a container's sensor: the sensor sits in a sealed bag with the 75 % (and,
 * for two points, then the 32 %) pack for the soak time; the readings of its last hour give the
 * offset to the pack's humidity. Only a finished calibration or saved manual offsets are written
 * to the container's metadata, where CalibrationUtil reads them.
 */
public class CalibrationPresenter implements ICalibrationPresenter {
    public static final String LOW_OFFSET_KEY = "CALIBRATIONLOWOFFSET";
    public static final String HIGH_OFFSET_KEY = "CALIBRATIONHIGHOFFSET";
    /**
     * One soak is 86,400,000 ms; after it, only the last 3,600,000 ms of readings are averaged.
     */
    static final long SOAK_TIME_MS = 24 * 3600 * 1000L;
    private static final long READING_WINDOW_MS = 3600 * 1000L;
    /**
     * The countdown repaints at most once per minute.
     */
    private static final long TICK_MS = 60 * 1000L;
    private static final float HIGH_POINT = 75f;
    private static final float LOW_POINT = 32f;

    public enum Step {
        START, KIT, POINT_75, POINT_32, IN_PROGRESS, COMPLETE, ERROR, MANUAL
    }

    private final BrandingManager mBrandingManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Container mContainer;
    private ICalibrationStartFragment mFragment;
    private Step step = Step.START;
    /**
     * Set once per run by onKitReady; it decides whether a second soak at 32 % follows the 75 %
     * one.
     */
    private boolean twoPoint;
    /**
     * False while the 75 % point is soaking and true after it, so onPointMeasured knows which
     * offset the average belongs to.
     */
    private boolean measuringLowPoint;
    /**
     * Deadline on the uptimeMillis clock, the same clock that tick reads, so the two can be
     * compared directly.
     */
    private long timerEnd;
    /**
     * Holds the 75 % result across the second soak until both offsets are saved together.
     */
    private float highOffset;

    /**
     * Reposts itself until the deadline passes, then measures once. For example, with 90 s left it
     * waits 60 s, then waits the remaining 30 s, then finds 0 left and calls measure. It keeps
     * running while no fragment is attached and only skips the repaint then.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remaining = timerEnd - SystemClock.uptimeMillis();
            if (remaining <= 0) {
                measure();
                return;
            }
            if (mFragment != null) mFragment.showTimeRemaining(remaining);
            handler.postDelayed(this, Math.min(TICK_MS, remaining));
        }
    };

    public CalibrationPresenter(BrandingManager brandingManager) {
        mBrandingManager = brandingManager;
    }

    @Override
    public void init(ICalibrationActivity activity) {
        activity.applyBranding(mBrandingManager.getBrandingConfiguration().getCalibrationBrandingConfiguration());
    }

    @Override
    public void setContainer(Container container) {
        mContainer = container;
    }

    @Override
    public Container getContainer() {
        return mContainer;
    }

    @Override
    public void reset() {
        // Removing pending ticks stops a running countdown, so an abandoned soak never reaches
        // measure.
        handler.removeCallbacks(tick);
        step = Step.START;
        twoPoint = false;
        measuringLowPoint = false;
    }

    @Override
    public void attach(ICalibrationStartFragment fragment) {
        mFragment = fragment;
        fragment.applyBranding(mBrandingManager.getBrandingConfiguration().getCalibrationBrandingConfiguration());
        // The calibration date is stored as a double in metadata and cast back to epoch
        // milliseconds; 0 means none, and the fragment then shows its own never text.
        long date = mContainer == null ? 0 : (long) mContainer.getMetadataDouble(HistoryPresenter.CALIBRATION_DATE_KEY, 0);
        fragment.showLastCalibration(date > 0 ? SimpleDateFormat.getDateTimeInstance().format(new Date(date)) : null);
        show(step);
        // Restarts the countdown display at once when a fragment reattaches during a soak.
        if (step == Step.IN_PROGRESS) tick.run();
    }

    @Override
    public void detach() {
        mFragment = null;
    }

    @Override
    public boolean onToolbarBack() {
        // Returning false leaves back handling to the caller on screens with nothing to cancel;
        // these are exactly the steps on which the fragment hides its cancel link.
        if (step == Step.START || step == Step.COMPLETE || step == Step.ERROR) {
            return false;
        }
        onCancel();
        return true;
    }

    @Override
    public void onStartCalibration() {
        show(Step.KIT);
    }

    @Override
    public void onKitReady(boolean twoPoint) {
        // measuringLowPoint is cleared here so each run starts with the 75 % point.
        this.twoPoint = twoPoint;
        measuringLowPoint = false;
        show(Step.POINT_75);
    }

    @Override
    public void onStartTimer() {
        // The same action arms both soaks; after POINT_32 the user presses start again and a new
        // full 24 h soak begins.
        timerEnd = SystemClock.uptimeMillis() + SOAK_TIME_MS;
        show(Step.IN_PROGRESS);
        tick.run();
    }

    @Override
    public void onCancel() {
        reset();
        show(Step.START);
    }

    @Override
    public void onCustomize() {
        show(Step.MANUAL);
        if (mFragment != null) {
            // Shows the offsets already saved, with 0 for any that were never written.
            mFragment.showOffsets((float) mContainer.getMetadataDouble(LOW_OFFSET_KEY, 0),
                    (float) mContainer.getMetadataDouble(HIGH_OFFSET_KEY, 0));
        }
    }

    @Override
    public void saveOffsets(float lowOffset, float highOffset) {
        // On success the result screen follows; a save failure shows the error step and writes
        // nothing further.
        if (save(lowOffset, highOffset)) {
            show(Step.COMPLETE);
            if (mFragment != null) mFragment.showResult(lowOffset, highOffset);
        } else {
            show(Step.ERROR);
        }
    }

    @Override
    public void onDone() {
        reset();
        if (mFragment != null) mFragment.close();
    }

    private void measure() {
        Date end = new Date();
        // Asks for at most 100 readings from the last hour, taking the latest page; the response
        // is cast to the environmental type.
        mContainer.getPagingController().getEnvData(new Date(end.getTime() - READING_WINDOW_MS), end, 100,
                PagingController.PagingType.PAGING_TYPE_LAST, new PagingController.PagingCallback() {
                    @Override
                    public void onSuccess(PagingController.PagingResponse pagingResponse) {
                        List<DataPoint.EnvironmentalDataPoint> readings = ((PagingController.EnvironmentalPagingResponse) pagingResponse).getEnvData();
                        // An empty hour cannot give an average, so the run ends in ERROR rather
                        // than dividing by zero.
                        if (readings == null || readings.isEmpty()) {
                            show(Step.ERROR);
                            return;
                        }
                        float sum = 0;
                        for (DataPoint.EnvironmentalDataPoint reading : readings) {
                            sum += reading.getHumidity();
                        }
                        // Plain mean of humidity: readings of 73, 74 and 75 average to 74.
                        onPointMeasured(sum / readings.size());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.e("Calibration reading failed", t);
                        show(Step.ERROR);
                    }
                });
    }

    private void onPointMeasured(float humidity) {
        if (!measuringLowPoint) {
            // The offset is the pack's value minus the average. An average of 74 gives 75 − 74 =
            // 1.
            highOffset = HIGH_POINT - humidity;
            if (twoPoint) {
                measuringLowPoint = true;
                show(Step.POINT_32);
                return;
            }
            // A single-point run saves the same offset as both low and high; the fragment uses
            // that equality to pick its one-point wording.
            saveOffsets(highOffset, highOffset);
        } else {
            // The low offset comes from the second average; for example, 30 gives 32 − 30 = 2,
            // saved alongside the earlier high offset.
            saveOffsets(LOW_POINT - humidity, highOffset);
        }
    }

    private boolean save(float lowOffset, float highOffset) {
        try {
            // Writes into the container's metadata object and hands it back whole, together with a
            // wall-clock calibration date that attach later formats.
            JSONObject metadata = mContainer.getMetadata();
            metadata.put(LOW_OFFSET_KEY, lowOffset);
            metadata.put(HIGH_OFFSET_KEY, highOffset);
            metadata.put(HistoryPresenter.CALIBRATION_DATE_KEY, System.currentTimeMillis());
            mContainer.setMetadata(metadata);
            return true;
        } catch (JSONException e) {
            Log.e("Error saving calibration", e);
            return false;
        }
    }

    private void show(Step newStep) {
        // The step is recorded even with no fragment attached, so the next attach can show where
        // the run stands.
        step = newStep;
        if (mFragment != null) mFragment.showStep(newStep);
    }
}
