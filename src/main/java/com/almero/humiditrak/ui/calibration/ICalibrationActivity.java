/*
 * Host-screen callbacks; of these, CalibrationPresenter.init calls only applyBranding, passing it
 * the calibration branding.
 */
package com.almero.humiditrak.ui.calibration;

public interface ICalibrationActivity {

    void showAlertMessageAndFinish(String title, String message);

    void initUI(String error);

    void refresh();

    void onDialogCancel();

    void setPresenter(Object presenter);

    void applyBranding(CalibrationBrandingConfiguration calibrationBrandingConfiguration);
}
