/*
 * Concrete subclass of BaseHistoryDateRangeSelectorView that adds no behavior of its own. Each of
 * the four constructors forwards its arguments unchanged to the matching base constructor, so all
 * layout, drawing and state handling live in the base class.
 */
package com.almero.humiditrak.app.ui.history;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.almero.humiditrak.ui.custom.BaseHistoryDateRangeSelectorView;

public class HistoryDateRangeSelectorView extends BaseHistoryDateRangeSelectorView {
    // region Lifecycle
    public HistoryDateRangeSelectorView(Context context) {
        super(context);
    }

    public HistoryDateRangeSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryDateRangeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HistoryDateRangeSelectorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    // endregion
}
