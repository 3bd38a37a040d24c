/*
 * Contract for opening, closing, locking and unlocking a drawer, and for asking whether it is
 * locked.
 */
package com.almero.humiditrak.ui.my_instruments;

public interface OnDrawerClickListener {

    void closeDrawer();

    boolean isDrawerLocked();

    void lockDrawer();

    void openDrawer();

    void unlockDrawer();
}
