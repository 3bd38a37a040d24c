/*
 * The shop presenter, triggered when the fragment starts.
 */
package com.almero.humiditrak.ui.shop.base;

public interface IShopPresenter {

    void onStart();
}
