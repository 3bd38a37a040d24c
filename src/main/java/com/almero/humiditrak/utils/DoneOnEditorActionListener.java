/*
 * Reacts only to the done action, closing the keyboard and taking focus off the field.
 */
package com.almero.humiditrak.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Hides the keyboard when the IME "done" action is pressed.
 */
public class DoneOnEditorActionListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyBoardUtil.hideSoftInput(v.getContext(), v.getWindowToken());
            v.clearFocus();
            // Returning true consumes the done action; other actions return false and keep their
            // default handling.
            return true;
        }
        return false;
    }
}
