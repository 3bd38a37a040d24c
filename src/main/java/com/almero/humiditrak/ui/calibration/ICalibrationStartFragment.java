/*
 * Everything the presenter calls back to draw: branding, the current step's panel, the last
 * calibration date, the countdown, the result and manual offsets, and closing.
 */
package com.almero.humiditrak.ui.calibration;

public interface ICalibrationStartFragment {

    void applyBranding(CalibrationBrandingConfiguration configuration);

    void showStep(CalibrationPresenter.Step step);

    void showLastCalibration(String text);

    void showTimeRemaining(long millis);

    void showResult(float lowOffset, float highOffset);

    void showOffsets(float lowOffset, float highOffset);

    void close();
}
