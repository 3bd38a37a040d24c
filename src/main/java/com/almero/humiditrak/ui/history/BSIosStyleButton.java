/*
 * Shows a value over a label as one tappable segment. A tap flips the selected state and reports
 * the new state to the listener. Calls to setSelected from code, including the one in the
 * constructor, only change the background and do not notify the listener.
 */
package com.almero.humiditrak.ui.history;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A segment of the data type selector: a value over a label. A tap toggles its selected state and
 * tells the listener; the selected segment is drawn highlighted.
 */
public class BSIosStyleButton extends LinearLayout {

    private final TextView mValueText;
    private final TextView mLabelText;
    private OnStateChangedListener mOnStateChangedListener;

    public BSIosStyleButton(Context context) {
        this(context, null);
    }

    public BSIosStyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mValueText = new TextView(context);
        // TextView.setTextSize(float) takes sp, so the value is 20 sp and the label is 12 sp.
        mValueText.setTextSize(20);
        mValueText.setGravity(Gravity.CENTER);
        mLabelText = new TextView(context);
        mLabelText.setTextSize(12);
        mLabelText.setGravity(Gravity.CENTER);
        addView(mValueText);
        addView(mLabelText);
        setOnClickListener(v -> {
            // Flips first and then reports, so the listener receives the state after the tap.
            setSelected(!isSelected());
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onStateChanged(isSelected());
            }
        });
        // Sets the transparent background at construction time so an unselected segment starts
        // without highlight.
        setSelected(false);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    public void setValueText(String text) {
        mValueText.setText(text);
    }

    public void setLabelText(String text) {
        mLabelText.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The selected segment gets a light grey fill; any background set elsewhere is replaced on
        // every selection change.
        setBackgroundColor(selected ? 0xFFE0E0E0 : Color.TRANSPARENT);
    }
}
