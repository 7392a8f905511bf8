/*
 * Drives the forgot-password and reset-password flows against the StubServer returned by the
 * shared setup. The token the stub issued for an email is read straight from the server object,
 * with no mail involved. One test follows the whole path: request, reset screen, new password, and
 * a login check that the old password is refused and the new one works. The other covers a name
 * that is not an email, a missing token and a wrong token. The static submit and nextScreen
 * helpers are shared with the change-password tests.
 */
package com.rallalia.gsg_ipms.passwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.rallalia.gsg_ipms.ForgotPasswordActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.ResetPasswordActivity;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ipmsstub.StubServer;

/** Forgot password from the login screen, then reset with the token the server issued. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private static final String EMAIL = "priya.shah@ipms.example";
    /**
     * Kept so tests can ask the stub which token it issued.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
    }

    /** Types into the screen's fields (by id, in pairs) and presses its button. */
    static void submit(Activity screen, Object... idsAndTexts) {
        // Ids and texts come in pairs. The button pressed is always email_sign_in_button, so only
        // screens that use that id can be driven this way.
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((TextView) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        screen.findViewById(R.id.email_sign_in_button).performClick();
        // Lets the request started by the button finish before the caller checks any message or
        // error.
        TestSupport.waitForNetwork();
    }

    /** The activity the screen opens after its message has shown. */
    static Intent nextScreen(Activity screen) {
        // The next activity is recorded some time after the message shows, so the helper polls
        // without consuming it. getNextStartedActivity then takes the intent, so a second call
        // would not see it again.
        TestSupport.waitUntil("the next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private ForgotPasswordActivity openForgot() {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.txt_forgot_password).performClick();
        // The forgot screen is built from the intent the login link recorded, the same way the
        // other screens here are opened.
        return Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void resetWithTheMailedTokenReplacesThePassword() {
        ForgotPasswordActivity forgot = openForgot();
        submit(forgot, R.id.txt_username, EMAIL);
        assertEquals("Password has been sent to your registered Email.", TestSupport.toastOverlay(forgot));
        Intent next = nextScreen(forgot);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        // The reset screen is filled in with the email carried over from the forgot screen.
        assertEquals(EMAIL, ((TextView) reset.findViewById(R.id.txt_username)).getText().toString());
        // The real token for the address comes from the stub server.
        submit(reset, R.id.txt_token, server.resetTokenFor(EMAIL), R.id.new_password, "fresh42");
        assertEquals("Password has been Reset Successfully!", TestSupport.toastOverlay(reset));
        assertEquals(LoginNewActivity.class.getName(), nextScreen(reset).getComponent().getClassName());

        // The old password is now refused, because no activity is started.
        assertNull(shadowOf(TestSupport.enterLogin("user", "user123")).getNextStartedActivity());
        TestSupport.login("user", "fresh42");
    }

    @Test
    public void nonEmailNameAndMissingOrWrongTokenAreRefused() {
        ForgotPasswordActivity forgot = openForgot();
        submit(forgot, R.id.txt_username, "user");
        // "user" is not an email, so the field shows the invalid-email error and the stub never
        // issues a token for the real address.
        assertEquals(forgot.getString(R.string.error_invalid_email), ((TextView) forgot.findViewById(R.id.txt_username)).getError().toString());
        assertNull(server.resetTokenFor(EMAIL));

        submit(forgot, R.id.txt_username, EMAIL);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, nextScreen(forgot)).setup().get();
        // The token field is left empty, so it gets a field error and no request reaches the
        // server, which is why no toast appears.
        submit(reset, R.id.new_password, "fresh42");
        assertEquals("Enter Token", ((TextView) reset.findViewById(R.id.txt_token)).getError().toString());
        assertNull(TestSupport.toastOverlay(reset));
        // Prefixing "x" gives a token that does not match the real one. The new-password field
        // keeps "fresh42" from the previous submit.
        submit(reset, R.id.txt_token, "x" + server.resetTokenFor(EMAIL));
        assertEquals("Invalid or expired token", TestSupport.toastOverlay(reset));
        assertNull(shadowOf(reset).getNextStartedActivity());
        // After every refusal the original password still logs in.
        TestSupport.login("user", "user123");
    }
}
