/*
 * Follows a sign-up that starts on the intro screen. Intro starts login, login starts sign-up for
 * a result, and the result handed back makes login open the instrument list. Robolectric only
 * records started activities, so each screen is built from its recorded intent and the result is
 * fed to login with receiveResult. The form is checked for when Done is enabled and for the
 * password-match check before a valid submit.
 */
package com.almero.humiditrak.ui.signup;

import android.content.Intent;
import android.widget.EditText;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.intro.IntroViewActivity;
import com.almero.humiditrak.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void signUpFromIntroChecksTheFormThenLandsOnTheList() throws Exception {
        AppContext app = (AppContext) AppStart.newProcess(true);
        app.initializeFramework();
        app.initSystemManger();
        IntroViewActivity intro = Robolectric.buildActivity(IntroViewActivity.class).setup().get();
        AppStart.click(intro, R.id.btn_intro_sign_up);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppStart.nextStarted(LoginActivity.class)).setup().get();
        // Takes the sign-up start off the application's record. The for-result record on the login
        // screen supplies the intent used next.
        AppStart.nextStarted(SignUpActivity.class);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, request.intent).setup().get();

        String email = UUID.randomUUID() + "@example.com";
        ((EditText) signUp.findViewById(R.id.et_last_name)).setText("Player");
        ((EditText) signUp.findViewById(R.id.et_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.et_password)).setText("secret123");
        ((EditText) signUp.findViewById(R.id.et_confirm_password)).setText("secret124");
        AppStart.click(signUp, R.id.btn_tos);
        // First name is still empty, so Done stays disabled even with the terms accepted.
        assertFalse(signUp.findViewById(R.id.btn_done).isEnabled());

        ((EditText) signUp.findViewById(R.id.et_first_name)).setText("Ann");
        assertTrue(signUp.findViewById(R.id.btn_done).isEnabled());
        AppStart.click(signUp, R.id.btn_done);
        // Mismatched passwords are caught on submit with a toast rather than by disabling Done.
        assertEquals(app.getString(R.string.signup_passwords_do_not_match), ShadowToast.getTextOfLatestToast());

        ((EditText) signUp.findViewById(R.id.et_confirm_password)).setText("secret123");
        AppStart.click(signUp, R.id.btn_done);
        AppStart.waitUntil(signUp::isFinishing);
        // A valid submit finishes the screen with result code 1, and that code is passed to login
        // unchanged below.
        assertEquals(1, shadowOf(signUp).getResultCode());

        shadowOf(login).receiveResult(request.intent, 1, shadowOf(signUp).getResultIntent());
        AppStart.nextStarted(MyInstrumentActivity.class);
    }
}
