package com.almero.humiditrak.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose letter spacing is given as kerning in points, as in the branding fonts, and
 * follows later changes of the text size.
 */
public class BSKerningTextView extends AppCompatTextView {

    private float mKerning;

    public BSKerningTextView(Context context) {
        super(context);
    }

    public BSKerningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKerning(float kerning) {
        mKerning = kerning;
        applyKerning(this, kerning);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (mKerning != 0) {
            applyKerning(this, mKerning);
        }
    }

    /** Letter spacing in em for a kerning in points (dp) at the view's current text size. */
    public static void applyKerning(TextView view, float kerning) {
        if (view instanceof BSKerningTextView && ((BSKerningTextView) view).mKerning != kerning) {
            ((BSKerningTextView) view).setKerning(kerning);
            return;
        }
        float textSizeDp = view.getTextSize() / view.getResources().getDisplayMetrics().density;
        view.setLetterSpacing(textSizeDp > 0 ? kerning / textSizeDp : 0);
    }
}
