/*
 * Presenter of the instrument list. It is initialised with the list and drawer fragments, supplies
 * the activities for taps, the unit colours and the feature flags, and exposes receiver
 * registration, which the list fragment pairs with onResume and onPause.
 */
package com.almero.humiditrak.ui.my_instruments;

public interface IMyInstrumentBriefListPresenter {

    Class<?> getOnContainerImageTapAction();

    Class<?> getOnContainerTapAction();

    int getUnitsSelectedColor();

    int getUnitsUnselectedColor();

    void init(IMyInstrumentBriefListFragment fragment, IMyInstrumentBriefListFragment leftMenuFragment);

    boolean isCalibrationEnabled();

    boolean isMtaEnabled();

    boolean isPurchasingEnabled();

    boolean isWhatsNewActivityComplete();

    void onDestroy();

    void onStart();

    void refreshData();

    void registerReceiver();

    void resume();

    boolean shouldShowWhatsNew();

    void unRegisterReceiver();
}
