/*
 * Hides the soft keyboard through the system input method service, for the window of an activity
 * or of one edit field, and asks a dialog to show it for an edit field. Both hiding methods pass a
 * window token to hideSoftInput.
 */
package com.almero.humiditrak.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    private KeyBoardUtil() {
    }

    public static void hideSoftInput(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing service or a null token makes the call do nothing. A view not yet attached to
        // a window has a null token.
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void closeKeybord(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used, so the keyboard is still hidden
        // for the activity's window.
        hideSoftInput(activity, focused != null ? focused.getWindowToken() : activity.getWindow().getDecorView().getWindowToken());
    }

    public static void closeKeybord(EditText editText, Context context) {
        hideSoftInput(context, editText.getWindowToken());
    }

    public static void showDialogKeyboard(EditText editText, Dialog dialog) {
        editText.requestFocus();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
