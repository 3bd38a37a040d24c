/*
 * Builds a progress dialog in code: a centred spinner over a hidden message on a translucent black
 * panel. The window background is made transparent so only that panel shows. setMessage reveals
 * the message, and start optionally removes the dim before showing.
 */
package com.almero.humiditrak.ui.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress dialog: a spinner with an optional message.
 */
public class LoadingDialog extends Dialog {

    private final TextView mMessage;

    public LoadingDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels, e.g. density 2.0 gives 48 px on each side.
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        mMessage = new TextView(activity);
        mMessage.setTextColor(Color.WHITE);
        // Hidden until setMessage, so a dialog without a message shows only the spinner.
        mMessage.setVisibility(View.GONE);
        content.addView(mMessage);
        content.setBackgroundColor(0xCC000000);
        setContentView(content);
        if (getWindow() != null) {
            // Clears the default window background so the panel's 0xCC-alpha black is the only
            // backdrop.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
    }

    /** Shows the dialog; with dimBehind false the screen behind is not darkened. */
    public void start(boolean dimBehind) {
        // The dim amount is only lowered here, never restored, so a later start(true) on the same
        // dialog keeps whatever an earlier call set.
        if (getWindow() != null && !dimBehind) {
            getWindow().setDimAmount(0f);
        }
        show();
    }
}
