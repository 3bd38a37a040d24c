/*
 * Lays out three TextViews side by side, each at least 40 dp wide, over a stroked GradientDrawable
 * border. The left view steps the value down and the right one steps it up, both through setValue.
 * setValue clamps into minValue..maxValue, updates the middle text and notifies the listener only
 * when the value really changes. Changing either bound re-clamps the current value, so the
 * listener can also fire from setMinValue or setMaxValue.
 */
package com.almero.humiditrak.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A quantity picker: minus, the value, plus, in a bordered box; the value stays within min..max.
 */
public class BSHorizontalNumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }

    /**
     * Index 0 steps down, 1 shows the value, 2 steps up; the click handlers and setValue rely on
     * this order.
     */
    private final TextView[] texts = new TextView[3];
    private final GradientDrawable border = new GradientDrawable();
    private int minValue = 1;
    private int maxValue = 99;
    private int value = 1;
    private int borderColor = Color.DKGRAY;
    private int borderWidth = 2;
    private OnValueChangeListener listener;

    public BSHorizontalNumberPicker(Context context) {
        this(context, null);
    }

    public BSHorizontalNumberPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The middle label starts from the field's initial value of 1, so the text and the field
        // agree before any call.
        String[] labels = {"\u2212", String.valueOf(value), "+"};
        for (int i = 0; i < texts.length; i++) {
            texts[i] = new TextView(context);
            texts[i].setText(labels[i]);
            texts[i].setGravity(Gravity.CENTER);
            texts[i].setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
            addView(texts[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        texts[0].setOnClickListener(v -> setValue(value - 1));
        texts[2].setOnClickListener(v -> setValue(value + 1));
        setBackground(border);
        updateBorder();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        // Clamping puts minValue last, so with min 5 and max 3 every value becomes 5. Pressing up
        // at 99 with a max of 99 clamps back to 99 and returns without notifying.
        newValue = Math.max(minValue, Math.min(maxValue, newValue));
        if (newValue == value) return;
        value = newValue;
        texts[1].setText(String.valueOf(value));
        if (listener != null) listener.onValueChange(value);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Raising the minimum above the current value moves the value to it. For example, at 1,
        // setMinValue(3) sets 3 and notifies the listener.
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    /**
     * Text colour, font and size go to all three views, so the step signs match the value.
     */
    public void setTextColor(int color) {
        for (TextView text : texts) text.setTextColor(color);
    }

    public void setTextFont(Typeface typeface) {
        for (TextView text : texts) text.setTypeface(typeface);
    }

    public void setFontSize(float sp) {
        for (TextView text : texts) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        updateBorder();
    }

    public void setBorderWidth(int px) {
        borderWidth = px;
        updateBorder();
    }

    private void updateBorder() {
        // Width is in pixels and is applied together with the stored colour, so either setter
        // keeps the other part of the border.
        border.setStroke(borderWidth, borderColor);
    }
}
