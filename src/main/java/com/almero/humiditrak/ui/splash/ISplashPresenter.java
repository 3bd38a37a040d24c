/*
 * Presenter side of the splash screen, fed lifecycle, activity-result and splash-end events by its
 * view.
 */
package com.almero.humiditrak.ui.splash;

import android.content.Intent;

public interface ISplashPresenter {

    ISplashActivity getActivity();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onOpenApp();

    void onSplashEnd();

    void onStart();
}
