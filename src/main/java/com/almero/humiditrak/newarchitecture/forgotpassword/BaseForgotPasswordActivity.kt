/*
 * Runs the forgot-password screen by passing user input to a ForgotPasswordViewModel and applying
 * its LiveData outputs back to the views. Input comes from typing, the send button, the keyboard's
 * send or Enter key, and the toolbar back arrow. Typed text re-validates the email and enables or
 * disables the send button. Sending closes the keyboard and shows progress until a toast reports
 * the result, and back finishes the activity. In onCreate, binding and viewModel must be assigned
 * before the listeners and observers are attached, since both read these lateinit fields.
 */
package com.almero.humiditrak.newarchitecture.forgotpassword

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.almero.humiditrak.R
import com.almero.humiditrak.databinding.ActivityForgotPasswordBinding
import com.almero.humiditrak.newarchitecture.base.BaseActivity
import com.almero.humiditrak.newarchitecture.extensions.onTextChanged
import com.almero.humiditrak.newarchitecture.extensions.openOrCloseKeyboard
import com.almero.humiditrak.newarchitecture.utils.showShortToast
import com.almero.humiditrak.ui.custom.BSKerningTextView

abstract class BaseForgotPasswordActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws, and subclasses such as
     * ForgotPasswordActivity reach views through it.
     */
    protected lateinit var binding: ActivityForgotPasswordBinding
    protected lateinit var viewModel: ForgotPasswordViewModel

    private val onEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Soft keyboards report IME_ACTION_SEND, while a hardware Enter key arrives with a
            // KeyEvent, once on key down and once on key up; only the key down sends. Returning
            // true consumes the action so the editor does not handle it too.
            if (actionId == EditorInfo.IME_ACTION_SEND
                || event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                if (event?.action != KeyEvent.ACTION_UP) viewModel.onSendClicked(binding.emailEditText.text)
                return true
            }

            // Other editor actions are not consumed, so the field keeps its default handling.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        // ViewModelProviders scopes the instance to this activity, so the same view model and its
        // LiveData state survive configuration changes.
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ForgotPasswordViewModel::class.java)

        binding.emailEditText.setOnEditorActionListener(onEditorActionListener)

        binding.root.findViewById<BSKerningTextView>(R.id.toolbarTitleTextView).text = getString(R.string.forgot_password_title)

        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = viewModel

        // Both calls must follow the two assignments above.
        observeViewModel()
        setViewListeners()
    }

    /**
     * Overrides must call super, or the send, back and text listeners are never attached.
     */
    @CallSuper
    protected open fun setViewListeners() {
        binding.sendButton.setOnClickListener { viewModel.onSendClicked(binding.emailEditText.text) }

        // The safe call means that if the layout has no such view, no back handler is set instead
        // of crashing.
        binding.root.findViewById<ImageView>(R.id.toolbarLeftImageView)?.setOnClickListener { viewModel.onBackButtonClicked() }

        // Runs on every edit, so the send button tracks whether the current text is a valid email.
        binding.emailEditText.onTextChanged {
            viewModel.onEmailChanged(it)
        }
    }

    private fun observeViewModel() {
        viewModel.isFinished.observe(this, Observer { isFinished ->
            if (isFinished != null && isFinished) {
                finish()
            }
        })

        viewModel.isKeyboardOpened.observe(this, Observer {
            // Null values are ignored here and in the observers below, so the view keeps its state
            // until a real value arrives.
            it?.let { shouldBeOpened ->
                binding.emailEditText.openOrCloseKeyboard(shouldBeOpened)
            }
        })

        viewModel.toastMessage.observe(this, Observer {
            it?.let { messageRes ->
                showShortToast(this, messageRes, Gravity.CENTER)
            }
        })

        viewModel.isSendButtonEnabled.observe(this, Observer {
            it?.let { isEnabled ->
                binding.sendButton.isEnabled = isEnabled
            }
        })

        viewModel.isProgressVisible.observe(this, Observer {
            it?.let { isVisible ->
                showProgress(isVisible)
            }
        })

        // The base view model makes the source of this signal protected so subclasses can request
        // that the field be cleared.
        viewModel.emptyEmailField.observe(this, Observer{
            it?.let { shouldClean ->
                if(shouldClean){
                    binding.emailEditText.text.clear()
                }
            }
        })
    }
}
