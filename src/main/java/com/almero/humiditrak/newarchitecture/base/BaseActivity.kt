/*
 * Gives the view-model screens their injected ViewModelProvider.Factory and a single progress HUD,
 * which showProgress shows or dismisses.
 */
package com.almero.humiditrak.newarchitecture.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.kaopiz.kprogresshud.KProgressHUD
import javax.inject.Inject

/**
 * Base of the view-model screens. The factory is injected before onCreate; customizeUi runs once
 * the subclass's onCreate has finished.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Made on the first showProgress(true) and reused after that; while it is still null,
     * showProgress(false) does nothing.
     */
    private var progress: KProgressHUD? = null

    /**
     * Calling this before injection throws, since the lateinit property is still unset.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory = factory

    open fun customizeUi() {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        customizeUi()
    }

    fun showProgress(show: Boolean) {
        if (show) {
            if (progress == null) {
                progress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            }
            progress?.show()
        } else {
            progress?.dismiss()
        }
    }
}
