/*
 * Login screen actions: live input checks, the login attempt and two lifecycle hooks.
 */
package com.almero.humiditrak.ui.login;

public interface ILoginPresenter {

    void checkEarlyInput(String email, String password);

    void login(String email, String password);

    void onCreate();

    void onStart();
}
