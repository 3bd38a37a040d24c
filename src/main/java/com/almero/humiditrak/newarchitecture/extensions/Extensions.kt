/*
 * Kotlin helpers for the view-model screens: an e-mail check, a text-change hook, and showing or
 * hiding the soft keyboard.
 */
package com.almero.humiditrak.newarchitecture.extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The platform's EMAIL_ADDRESS pattern must match the whole string, so an empty string does not
 * match.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Each call adds one more watcher and earlier ones stay registered, so calling it twice runs both
 * callbacks on every edit.
 */
fun EditText.onTextChanged(onChanged: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s)

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun View.openOrCloseKeyboard(open: Boolean) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (open) {
        // Focus is requested first because showSoftInput works on the focused view.
        requestFocus()
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        // The window token of this view is used, so any view in the window can close the keyboard.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}
