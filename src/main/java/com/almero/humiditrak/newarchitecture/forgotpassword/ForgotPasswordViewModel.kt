/*
 * The concrete view model that the activity requests, with the base behaviour unchanged.
 */
package com.almero.humiditrak.newarchitecture.forgotpassword

import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(repository: ForgotPasswordRepository) : BaseForgotPasswordViewModel(repository) {
}
