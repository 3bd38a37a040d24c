package com.almero.humiditrak.ui.base;

/**
 * Common parent of the screen presenters.
 */
public abstract class BasePresenter {
}
