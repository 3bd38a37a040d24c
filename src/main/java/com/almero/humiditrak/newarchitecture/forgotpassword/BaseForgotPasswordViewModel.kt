/*
 * Keeps the forgot-password screen state in private MutableLiveData and exposes each one only as
 * read-only LiveData for the activity to observe. Sending hides the keyboard, shows progress and
 * asks the repository to reset the password. The request runs on the IO scheduler and delivers its
 * result on the main thread. Both success and failure hide progress and, in most cases, post a
 * string resource as a toast.
 */
package com.almero.humiditrak.newarchitecture.forgotpassword

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.almero.humiditrak.R
import com.almero.humiditrak.newarchitecture.base.BaseViewModel
import com.almero.humiditrak.newarchitecture.extensions.isValidEmail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class BaseForgotPasswordViewModel @Inject constructor(private val repository: ForgotPasswordRepository) : BaseViewModel() {

    private val _isFinished = MutableLiveData<Boolean>()
    private val _isKeyboardOpened = MutableLiveData<Boolean>()
    private val _toastMessage = MutableLiveData<Int>()
    private val _isSendButtonEnabled = MutableLiveData<Boolean>()
    private val _isProgressVisible = MutableLiveData<Boolean>()
    /**
     * Protected so subclasses can set it; the shown base code never does.
     */
    protected val _emptyEmailField = MutableLiveData<Boolean>()

    val isFinished: LiveData<Boolean> = _isFinished
    val isKeyboardOpened: LiveData<Boolean> = _isKeyboardOpened
    val toastMessage: LiveData<Int> = _toastMessage
    val isSendButtonEnabled: LiveData<Boolean> = _isSendButtonEnabled
    val isProgressVisible: LiveData<Boolean> = _isProgressVisible
    val emptyEmailField: LiveData<Boolean> = _emptyEmailField

    fun onSendClicked(email: CharSequence) {
        _isKeyboardOpened.value = false
        _isProgressVisible.value = true

        resetPassword(email.toString())
    }

    fun onEmailChanged(email: CharSequence?) {
        _isSendButtonEnabled.value = email.toString().isValidEmail()
    }

    fun onBackButtonClicked() {
        _isFinished.value = true
    }

    private fun resetPassword(email: String) {
        repository.resetPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { onResetSuccess() }
            .doOnError { onResetError(it) }
            .subscribe({ }, { /* handled in doOnError */ })
            .safeObserve()
    }

    /**
     * Open so subclasses can add to success handling; an override that skips super leaves the
     * progress shown.
     */
    protected open fun onResetSuccess() {
        _isProgressVisible.value = false
        _toastMessage.value = R.string.send_success
    }

    private fun onResetError(throwable: Throwable?) {
        _isProgressVisible.value = false

        // A null or empty message only hides progress, with no toast. A message with a non-null
        // cause shows network_issue, and a message without a cause shows email_not_found.
        if (!TextUtils.isEmpty(throwable?.message)) {
            _toastMessage.value = if (throwable?.cause != null) {
                R.string.network_issue
            } else {
                R.string.email_not_found
            }
        }
    }
}
