/*
 * Makes the toolbar title bold on the shared forgot-password screen.
 */
package com.almero.humiditrak.newarchitecture.forgotpassword

import android.graphics.Typeface
import com.almero.humiditrak.R
import com.almero.humiditrak.ui.custom.BSKerningTextView

class ForgotPasswordActivity : BaseForgotPasswordActivity() {
    override fun customizeUi() {
        binding.root.findViewById<BSKerningTextView>(R.id.toolbarTitleTextView).typeface = Typeface.DEFAULT_BOLD
    }
}
