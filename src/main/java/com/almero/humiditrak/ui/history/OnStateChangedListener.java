package com.almero.humiditrak.ui.history;

/**
 * Told when a BSIosStyleButton of the data type selector is tapped.
 */
public interface OnStateChangedListener {

    void onStateChanged(boolean isSelected);
}
