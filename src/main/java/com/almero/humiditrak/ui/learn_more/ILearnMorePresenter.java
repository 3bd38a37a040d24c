/*
 * Contract for the learn-more presenter, which the screen starts through onStart.
 */
package com.almero.humiditrak.ui.learn_more;

public interface ILearnMorePresenter {

    void onStart();
}
