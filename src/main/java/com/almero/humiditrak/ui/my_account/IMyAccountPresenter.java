/*
 * Presenter of the account screen, with a single start lifecycle hook.
 */
package com.almero.humiditrak.ui.my_account;

public interface IMyAccountPresenter {

    void onStart();
}
