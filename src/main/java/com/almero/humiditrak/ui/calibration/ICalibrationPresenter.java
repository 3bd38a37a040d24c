/*
 * What the calibration screen drives: container binding, fragment attach and detach, and the
 * user's actions from start through kit, timer, manual offsets and done, each of which
 * CalibrationPresenter turns into a step.
 */
package com.almero.humiditrak.ui.calibration;

import com.ralrovo.Container;

public interface ICalibrationPresenter {

    boolean onToolbarBack();

    void reset();

    void setContainer(Container container);

    Container getContainer();

    void init(ICalibrationActivity activity);

    void attach(ICalibrationStartFragment fragment);

    void detach();

    void onStartCalibration();

    void onKitReady(boolean twoPoint);

    void onStartTimer();

    void onCancel();

    void onCustomize();

    void saveOffsets(float lowOffset, float highOffset);

    void onDone();
}
