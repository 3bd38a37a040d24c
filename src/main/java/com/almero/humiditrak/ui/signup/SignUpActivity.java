package com.almero.humiditrak.ui.signup;

/**
 * The flavor's sign-up screen: the shared form as it is.
 */
public class SignUpActivity extends BaseSignUpActivity {
}
