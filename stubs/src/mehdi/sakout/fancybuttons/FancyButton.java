// Stand-in for FancyButton, which no registry serves here: a text button with a rounded, bordered background and disabled colours.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Extends a text view here, unlike the library's FancyButton, which extends LinearLayout and draws
 * its text through a child view; so code that treats this button as a TextView works only with
 * this stub.
 */
public class FancyButton extends AppCompatTextView {

    private int mBackgroundColor = Color.TRANSPARENT;
    private int mBorderColor = Color.TRANSPARENT;
    private int mBorderWidth;
    private int mRadius;
    private int mTextColor = Color.BLACK;
    private Integer mDisableBackgroundColor;
    private Integer mDisableBorderColor;
    private Integer mDisableTextColor;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }

    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        refresh();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        refresh();
    }

    public void setBorderWidth(int width) {
        mBorderWidth = width;
        refresh();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        refresh();
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        refresh();
    }

    public void setDisableBackgroundColor(int color) {
        mDisableBackgroundColor = color;
        refresh();
    }

    public void setDisableBorderColor(int color) {
        mDisableBorderColor = color;
        refresh();
    }

    public void setDisableTextColor(int color) {
        mDisableTextColor = color;
        refresh();
    }

    private GradientDrawable shape(int background, int border) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(mRadius);
        if (mBorderWidth > 0) {
            drawable.setStroke(mBorderWidth, border);
        }
        return drawable;
    }

    private void refresh() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(
                mDisableBackgroundColor != null ? mDisableBackgroundColor : mBackgroundColor,
                mDisableBorderColor != null ? mDisableBorderColor : mBorderColor));
        background.addState(new int[]{}, shape(mBackgroundColor, mBorderColor));
        setBackground(background);
        super.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{mDisableTextColor != null ? mDisableTextColor : mTextColor, mTextColor}));
    }
}
