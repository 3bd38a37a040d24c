/*
 * Receives the chosen string when the wheel's next or done action is clicked.
 */
package com.almero.humiditrak.utils;

public interface PopupWheelHelperCallback {

    void onNextOrDoneWheelViewClick(String result);
}
