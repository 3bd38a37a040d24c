/*
 * Checks the login and forgot-password screens against a local cloud server, in a fresh app
 * process with a new user for each test. A wrong password must show the login-failed toast, and
 * the right one must start the instrument list without any logged HTTP message containing an
 * access token. A reset request must report an unknown address and record a known one on the
 * server. Toasts are awaited by polling because the answers arrive on background threads.
 */
package com.almero.humiditrak.ui.login;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.newarchitecture.forgotpassword.ForgotPasswordActivity;
import com.almero.humiditrak.ui.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** OkHttp's logger, held here so the handler a test adds stays on it. */
    private static final Logger HTTP_LOG = Logger.getLogger(OkHttpClient.class.getName());
    /**
     * A random address per test instance, so createUser is never given one already in use.
     */
    private final String email = UUID.randomUUID() + "@example.com";
    private AppContext app;

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        CloudServer.createUser(email, "secret123");
        app = (AppContext) AppStart.newProcess(true);
        app.initializeFramework();
        app.initSystemManger();
    }

    /**
     * Polls until the latest toast text equals the given string resource, which covers answers
     * that arrive after the click returns.
     */
    private void waitForToast(int message) throws InterruptedException {
        AppStart.waitUntil(() -> app.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongPasswordShowsErrorAndRightOneOpensList() throws Exception {
        // Copy-on-write because OkHttp may log from its own threads while the test reads the list.
        List<String> httpLog = new CopyOnWriteArrayList<>();
        HTTP_LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                httpLog.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email_address)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-password");
        // The password field must mask what is typed.
        assertTrue(((EditText) login.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        AppStart.click(login, R.id.btn_login);
        waitForToast(R.string.login_failed);

        ((EditText) login.findViewById(R.id.et_password)).setText("secret123");
        AppStart.click(login, R.id.btn_login);

        AppStart.nextStarted(MyInstrumentActivity.class);
        // No HTTP log message may mention the access token; the collected log serves as the
        // failure message.
        assertFalse(httpLog.toString(), httpLog.toString().contains("access_token"));
    }

    @Test
    public void forgotPasswordChecksTheEmailAndTellsTheResult() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        // Collects errors RxJava could not deliver to a subscriber, so an error that escapes the
        // reset stream fails the test.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStart.click(login, R.id.tv_forgot_password);
        Intent intent = AppStart.nextStarted(ForgotPasswordActivity.class);
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        EditText emailField = screen.findViewById(R.id.emailEditText);

        emailField.setText("not-an-email");
        // The text is not a well-formed address, so Send must stay disabled and no request is
        // made.
        assertFalse(screen.findViewById(R.id.sendButton).isEnabled());

        // A well-formed address that has no account on the server.
        emailField.setText("nobody-" + email);
        AppStart.click(screen, R.id.sendButton);
        waitForToast(R.string.email_not_found);
        assertTrue(unhandled.toString(), unhandled.isEmpty());

        emailField.setText(email);
        AppStart.click(screen, R.id.sendButton);
        waitForToast(R.string.send_success);
        // The most recent reset the server recorded must be for this user's address.
        assertEquals(email, CloudServer.passwordResets().get(CloudServer.passwordResets().size() - 1));
    }
}
