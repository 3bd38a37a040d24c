/*
 * Declares the history fragment: it gives its Context and takes branding, chart data, top values
 * with alert flags, impact rows, placeholder state, calibration text and toast ids.
 */
package com.almero.humiditrak.ui.history;

import android.content.Context;

import com.almero.humiditrak.ui.custom.linechart.LineData;

import java.util.List;

public interface IHistoryFragment {

    Context getContext();

    void applyBranding(HistoryBrandingConfiguration configuration);

    void showChart(LineData data);

    void showTopValues(String[] values, boolean[] alerts);

    void showImpacts(List<Object> rows);

    void showImpactPlaceholder(boolean impactsEnabled);

    void showLastCalibrated(String text);

    void showToast(int id);
}
