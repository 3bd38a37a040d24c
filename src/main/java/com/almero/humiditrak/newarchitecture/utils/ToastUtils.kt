/*
 * Shows a short toast for a string resource, at the bottom unless a Gravity is passed;
 * @JvmOverloads also gives Java callers a two-argument form.
 */
package com.almero.humiditrak.newarchitecture.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

@JvmOverloads
fun showShortToast(context: Context, @StringRes messageRes: Int, gravity: Int = Gravity.BOTTOM) {
    val toast = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT)
    toast.setGravity(gravity, 0, 0)
    toast.show()
}
