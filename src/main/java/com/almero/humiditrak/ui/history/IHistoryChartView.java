/*
 * Declares what the history line chart accepts: styling setters for colours, indicator images,
 * fonts, margins and item width; data, scale and line-drawing options; border, grid-click and
 * draw-finish listeners; and calls that redraw, relayout or scroll it. HistoryChartViewMapper
 * drives the styling setters, each only when its builder holds a set value.
 */
package com.almero.humiditrak.ui.history;

import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.custom.BorderScrollView;
import com.almero.humiditrak.ui.custom.linechart.LineData;
import com.almero.humiditrak.ui.custom.linechart.LineView;

public interface IHistoryChartView {

    void setChartViewFullDateInfoVisible(boolean visible);

    /**
     * HistoryChartViewMapper calls this only with values of zero or more, and the item width
     * setter below only with values above zero.
     */
    void setChartViewSideMargin(int pxDimension);

    void setChartViewItemWidth(int pxWidth);

    /**
     * Colour setters here get the int the mapper takes from BrandingColor.getColorAsIntWithAlpha.
     */
    void setChartViewItemPrimaryBackgroundColor(int pxColor);

    void setChartViewItemSecondaryBackgroundColor(int pxColor);

    void setChartViewItemSelectedBackgroundColor(int pxColor);

    void setChartViewAverageNumberPositionTop(int pxFromTop);

    void setChartViewAverageNumberLabelFont(BrandingFont font);

    void setChartViewDateInfoLabelNormalColor(int pxColor);

    void setChartViewDateInfoLabelFont(BrandingFont font);

    void setChartViewDateInfoLabelSelectedHumidityColor(int pxColor);

    void setChartViewDateInfoLabelSelectedTemperatureColor(int pxColor);

    void setChartViewHumidityLineColor(int pxColor);

    void setChartViewTemperatureLineColor(int pxColor);

    void setChartViewAverageTemperatureLabelColor(int pxColor);

    void setChartViewAveragehumididtyLabelColor(int pxColor);

    /**
     * The mapper never sends an image id of 0 to the four indicator setters.
     */
    void setChartViewAverageTemperatureNormalIndicator(int imageId);

    void setChartViewAverageTemperatureAlertIndicator(int imageId);

    void setChartViewAverageHumidityNormalIndicator(int imageId);

    void setChartViewAverageHumidityAlertIndicator(int imageId);

    void setBorderScrollViewBackground(int resource);

    void setLineDashed(boolean isDashed);

    void drawLastLine(boolean drawLastLine);

    void setPointMargin(float pointMargin);

    void setData(LineData data);

    void setmGridWidth(int width);

    void setMaxYValue(int value);

    void setMinYValue(int value);

    void setAutoScale(boolean autoScale);

    void setSmoothScrollingEnabled(boolean smoothScrollingEnabled);

    void setIncludeLabel(boolean includeLabel);

    void setOnBorderListener(BorderScrollView.OnBorderListener onBorderListener);

    void setOnGridClickListener(LineView.OnGridClickListener onGridClickListener);

    void setDrawFinishListener(LineView.OnDrawFinishListener listener);

    void setTouchDownIndex(int touchDownIndex);

    void invalidateChart();

    void requestLayoutChart();

    void scrollToPrevious();

    void fullScroll(int direction);

    void invalidateView();
}
