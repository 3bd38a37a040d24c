package com.almero.humiditrak.newarchitecture.forgotpassword

import com.ralrovo.SystemManager
import io.reactivex.Single
import javax.inject.Inject

/**
 * Asks the cloud account to send a password reset e-mail.
 */
class ForgotPasswordRepository @Inject constructor() {

    fun resetPassword(email: String): Single<Boolean> = SystemManager.shared().cloud.resetPassword(email)
}
