package com.almero.humiditrak.ui.view;

/**
 * What every screen (activity or fragment) offers its presenter.
 */
public interface IBaseView {

    void hideProgress();

    boolean safeCheck();

    void showProgress();

    void showToast(int id);

    void showToast(String toast);
}
