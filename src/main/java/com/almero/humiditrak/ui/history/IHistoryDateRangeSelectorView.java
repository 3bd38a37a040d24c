/*
 * Declares the hourly, daily and monthly segmented control: a listener reports the chosen
 * DateRange, and the setters style the control. HistoryDateRangeSelectorViewMapper drives those
 * setters, passing colours as ints from getColorAsIntWithAlpha.
 */
package com.almero.humiditrak.ui.history;

import com.almero.humiditrak.ui.branding.BrandingFont;

public interface IHistoryDateRangeSelectorView {

    enum DateRange {
        HOURLY,
        DAILY,
        MONTHLY
    }

    interface OnDateRangeSelectedListener {
        void onDateRangeSelected(DateRange dateRange);
    }

    void setOnDateRangeSelectedListener(OnDateRangeSelectedListener listener);

    void setSegmentedControlBackgroundColor(int color);

    /**
     * The mapper calls this only with a height above zero.
     */
    void setSegmentedControlHeight(int pxHeight);

    void setSegmentedControlSideMargin(int pxMargin);

    void setSegmentedControlSelectedTintColor(int color);

    void setSegmentedControlNormalTintColor(int color);

    void setSegmentedControlTitleFont(BrandingFont font);

    void setSegmentedControlTitleNormalHumidityColor(int color);

    void setSegmentedControlTitleNormalTemperatureColor(int color);

    void setSegmentedControlTitleSelectedColor(int color);
}
