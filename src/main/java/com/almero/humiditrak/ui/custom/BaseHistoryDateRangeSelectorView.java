/*
 * Builds one equal-weight TextView segment per DateRange value and keeps a single selected range.
 * A tap goes through select, which ignores the range already chosen, repaints and then notifies
 * the listener. refresh paints the selected segment with the selected tint and title colour and
 * the others with the normal ones. The branding setters either store a colour and repaint, or
 * change height, padding or font directly. Selection changes only through taps; no setter calls
 * the listener.
 */
package com.almero.humiditrak.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.history.IHistoryDateRangeSelectorView;

/**
 * Segmented control of the history screen: hourly, daily, monthly. Hourly is selected at start.
 */
public abstract class BaseHistoryDateRangeSelectorView extends LinearLayout implements IHistoryDateRangeSelectorView {

    /**
     * Indexed by DateRange ordinal, so it has exactly one slot per range.
     */
    private final TextView[] segments = new TextView[DateRange.values().length];
    private DateRange selected = DateRange.HOURLY;
    private OnDateRangeSelectedListener listener;
    /**
     * Default colours until branding replaces them: the selected segment is dark with white text,
     * and the others are transparent with dark text.
     */
    private int selectedTintColor = Color.DKGRAY;
    private int normalTintColor = Color.TRANSPARENT;
    private int titleNormalColor = Color.DKGRAY;
    private int titleSelectedColor = Color.WHITE;

    public BaseHistoryDateRangeSelectorView(Context context) {
        super(context);
        // Each constructor ends in init, so the segments exist however the view is inflated or
        // created.
        init(context);
    }

    public BaseHistoryDateRangeSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseHistoryDateRangeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BaseHistoryDateRangeSelectorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Title resources are indexed by ordinal and must line up with DateRange's order; an
        // ordinal past the third would fall outside this array.
        int[] titles = {R.string.history_range_hourly, R.string.history_range_daily, R.string.history_range_monthly};
        for (DateRange range : DateRange.values()) {
            TextView segment = new TextView(context);
            segment.setText(titles[range.ordinal()]);
            segment.setGravity(Gravity.CENTER);
            segment.setOnClickListener(v -> select(range));
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            segments[range.ordinal()] = segment;
        }
        // The first paint shows the initial selection before any listener is set, so startup
        // notifies no one.
        refresh();
    }

    private void select(DateRange range) {
        // Re-tapping the current segment neither repaints nor notifies.
        if (range == selected) return;
        selected = range;
        refresh();
        // The repaint comes before the callback, so a listener sees the new selection already
        // drawn.
        if (listener != null) {
            listener.onDateRangeSelected(range);
        }
    }

    private void refresh() {
        for (DateRange range : DateRange.values()) {
            boolean isSelected = range == selected;
            segments[range.ordinal()].setBackgroundColor(isSelected ? selectedTintColor : normalTintColor);
            segments[range.ordinal()].setTextColor(isSelected ? titleSelectedColor : titleNormalColor);
        }
    }

    @Override
    public void setOnDateRangeSelectedListener(OnDateRangeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSegmentedControlBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setSegmentedControlHeight(int pxHeight) {
        // A non-positive height is ignored, and so is any height set before the view has layout
        // params; such a value is not stored for later.
        if (pxHeight > 0 && getLayoutParams() != null) {
            getLayoutParams().height = pxHeight;
            requestLayout();
        }
    }

    @Override
    public void setSegmentedControlSideMargin(int pxMargin) {
        // The side margin is applied as left and right padding, keeping the top and bottom
        // padding.
        setPadding(pxMargin, getPaddingTop(), pxMargin, getPaddingBottom());
    }

    @Override
    public void setSegmentedControlSelectedTintColor(int color) {
        selectedTintColor = color;
        refresh();
    }

    @Override
    public void setSegmentedControlNormalTintColor(int color) {
        normalTintColor = color;
        refresh();
    }

    @Override
    public void setSegmentedControlTitleFont(BrandingFont font) {
        // The typeface is resolved once and shared by all segments.
        Typeface typeface = font.getFontTypeface(getContext());
        for (TextView segment : segments) {
            segment.setTypeface(typeface);
        }
    }

    @Override
    public void setSegmentedControlTitleNormalHumidityColor(int color) {
        // The humidity normal colour sets the title colour of every unselected segment.
        titleNormalColor = color;
        refresh();
    }

    @Override
    public void setSegmentedControlTitleNormalTemperatureColor(int color) {
    }

    @Override
    public void setSegmentedControlTitleSelectedColor(int color) {
        titleSelectedColor = color;
        refresh();
    }
}
