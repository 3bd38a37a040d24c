/*
 * Hosts the history line chart. The constructor inflates history_chart_view into this
 * LinearLayout, and onFinishInflate then looks up the LineView that draws the data and the
 * BorderScrollView that scrolls it. Every IHistoryChartView call is forwarded to one of those two
 * children, and many customization setters are empty, so the chart keeps its own defaults. Fonts
 * arrive as BrandingFont and are turned into typefaces with this view's context. Both child fields
 * stay null until onFinishInflate runs: the data and scroll methods check for null and silently
 * drop earlier calls, while the styling setters that call lineView directly need inflation to have
 * finished.
 */
package com.almero.humiditrak.app.ui.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.custom.BorderScrollView;
import com.almero.humiditrak.ui.custom.linechart.LineData;
import com.almero.humiditrak.ui.custom.linechart.LineView;
import com.almero.humiditrak.ui.history.IHistoryChartView;

import io.ralrovo.logger.Log;

public class HistoryChartView extends LinearLayout implements IHistoryChartView {
    /**
     * Scroll container around the chart; assigned in onFinishInflate and null before that.
     */
    protected BorderScrollView borderScrollView;
    /**
     * Chart that draws the points, labels and lines; also null until onFinishInflate.
     */
    protected LineView lineView;



    // region Lifecycle
    public HistoryChartView(Context context) {
        super(context);
        initializeViews(context);
    }

    public HistoryChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public HistoryChartView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public HistoryChartView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeViews(context);
    }

    /**
     * Passing this as the root attaches the layout's children directly under this view; every
     * constructor calls it, so the children exist whichever constructor is used.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.history_chart_view, this);
    }
    // endregion



    // region IHistoryChartView >> Customization
    @Override
    public void setChartViewFullDateInfoVisible(boolean visible) {
        // TODO: override default -> if needed
    }

    /**
     * Setters in this region with empty bodies accept their argument and change nothing, so the
     * chart keeps its layout and resource defaults.
     */
    @Override
    public void setChartViewSideMargin(int pxDimension) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewItemWidth(int pxWidth) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewItemPrimaryBackgroundColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewItemSecondaryBackgroundColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewItemSelectedBackgroundColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewAverageNumberPositionTop(int pxFromTop) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewAverageNumberLabelFont(BrandingFont font) {
        // A null font is ignored, leaving whatever typeface the value labels already use.
        if (null != font) {
            lineView.setValueLabelFont(font.getFontTypeface(getContext()));
        }
    }

    @Override
    public void setChartViewDateInfoLabelNormalColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewDateInfoLabelFont(BrandingFont font) {
        if (null != font) {
            lineView.setDateLabelFont(font.getFontTypeface(getContext()));
        }
    }

    @Override
    public void setChartViewDateInfoLabelSelectedHumidityColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewDateInfoLabelSelectedTemperatureColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewHumidityLineColor(int pxColor) {
        // Humidity and temperature both write the single dotted-line color of lineView, so
        // whichever of the two calls runs later decides the color shown.
        lineView.setDottedLineColor(pxColor);
    }

    @Override
    public void setChartViewTemperatureLineColor(int pxColor) {
        lineView.setDottedLineColor(pxColor);
    }

    @Override
    public void setChartViewAverageTemperatureLabelColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewAveragehumididtyLabelColor(int pxColor) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewAverageTemperatureNormalIndicator(int imageId) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewAverageTemperatureAlertIndicator(int imageId) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewAverageHumidityNormalIndicator(int imageId) {
        // TODO: override default -> if needed
    }

    @Override
    public void setChartViewAverageHumidityAlertIndicator(int imageId) {
        // TODO: override default -> if needed
    }

    @Override
    public void setBorderScrollViewBackground(int resource) {
        // The int goes straight to setBackgroundColor, so it is applied as a packed color value,
        // not looked up as a resource id.
        borderScrollView.setBackgroundColor(resource);
    }

    @Override
    public void setLineDashed(boolean isDashed) {
        lineView.setLineDashed(isDashed);
    }

    @Override
    public void drawLastLine(boolean drawLastLine){
        lineView.setDrawLastLine(drawLastLine);
    }

    @Override
    public void setPointMargin(float pointMargin) {
        lineView.setPointMargin(pointMargin);
    }
    // endregion



    // region IHistoryChartView >> New
    @Override
    public void setData(LineData data) {
        // Calls made before onFinishInflate has found the chart are dropped rather than queued, so
        // data has to be set after inflation.
        if(null != lineView) {
            lineView.setData(data);
        }
    }

    @Override
    public void setmGridWidth(int width) {
        if(null != lineView) {
            lineView.setmGridWidth(width);
        }
    }

    @Override
    public void setMaxYValue(int value) {
        if(null != lineView) {
            lineView.setmMaxYValue(value);
        }
    }

    @Override
    public void setMinYValue(int value) {
        if(null != lineView) {
            lineView.setmMinYValue(value);
        }
    }

    @Override
    public void setAutoScale(boolean autoScale) {
        if(null != lineView) {
            lineView.setAutoScale(autoScale);
        }
    }

    @Override
    public void setSmoothScrollingEnabled(boolean smoothScrollingEnabled) {
        if(null != borderScrollView) {
            borderScrollView.setSmoothScrollingEnabled(smoothScrollingEnabled);
        }
    }

    @Override
    public void setIncludeLabel(boolean includeLabel) {
        if(null != lineView) {
            lineView.setIncludeLabel(includeLabel);
        }
    }

    @Override
    public void setOnBorderListener(BorderScrollView.OnBorderListener onBorderListener) {
        if(null != borderScrollView) {
            borderScrollView.setOnBorderListener(onBorderListener);
        }
    }

    @Override
    public void setOnGridClickListener(LineView.OnGridClickListener onGridClickListener) {
        if(null != lineView) {
            lineView.setOnGridClickListener(onGridClickListener);
        }
    }

    @Override
    public void setDrawFinishListener(LineView.OnDrawFinishListener listener) {
        if(null != lineView) {
            lineView.setDrawFinishListener(listener);
        }
    }

    @Override
    public void setTouchDownIndex(int touchDownIndex) {
        if(null != lineView) {
            lineView.setTouchDownIndex(touchDownIndex);
        }
    }

    @Override
    public void invalidateChart() {
        if(null != lineView) {
            // invalidate schedules a redraw at the current size; requestLayoutChart is the one to
            // use when the chart must be measured and laid out again.
            lineView.invalidate();
        }
    }

    @Override
    public void requestLayoutChart() {
        if(null != lineView) {
            lineView.requestLayout();
        }
    }

    @Override
    public void scrollToPrevious() {
        // Logs before the null check, so the call is recorded even when the scroll view is not
        // found yet.
        Log.d("scrollToPrevious");

        if(null != borderScrollView) {
            borderScrollView.scrollToPrevious();
        }
    }

    @Override
    public void fullScroll(int direction) {
        if(null != borderScrollView) {
            borderScrollView.fullScroll(direction);
        }
    }

    /**
     * Does nothing here; invalidateChart is the method in this view that redraws the chart.
     */
    @Override
    public void invalidateView() {
        // NOT USED IN THIS CASE
    }
    // endregion



    // region Overrides
    @Override
    protected void onFinishInflate() {
        // The framework calls this once this view's XML children are inflated; super comes first,
        // then the children are looked up by id.
        super.onFinishInflate();

        lineView = findViewById(R.id.ctm_line_view_data);
        // Turns off drawing value labels above the point images for this chart.
        lineView.setDrawValueLabelAboveImage(false);
        borderScrollView = findViewById(R.id.hsv_line_view_container);
    }
    // endregion

}
