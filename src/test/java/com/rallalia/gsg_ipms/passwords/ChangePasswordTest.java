/*
 * Drives the change-password flow end to end under Robolectric. Each test logs in through the
 * shared TestSupport helpers and opens the change screen from the main activity's options menu. It
 * then fills the fields and presses the button with the submit helper borrowed from
 * ResetPasswordTest. The success test proves the change by showing that the old password is
 * refused and the new one logs in. The refusal test ends by logging in with the original password,
 * which shows that no failed attempt changed it.
 */
package com.rallalia.gsg_ipms.passwords;

import static com.rallalia.gsg_ipms.passwords.ResetPasswordTest.nextScreen;
import static com.rallalia.gsg_ipms.passwords.ResetPasswordTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.rallalia.gsg_ipms.ChangePasswordActivity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Change password from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static ChangePasswordActivity open() {
        MainActivity main = TestSupport.login("user", "user123");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_password));
        // Selecting the menu item only records the intent on the main activity's shadow. The
        // change screen is therefore built from that recorded intent, so it starts with whatever
        // the main screen put into it.
        return Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void newPasswordReplacesTheOld() {
        ChangePasswordActivity screen = open();
        submit(screen, R.id.oldpassword, "user123", R.id.new_password, "fresh42", R.id.confirm_password, "fresh42");
        assertEquals("Password has been changed successfully!", TestSupport.toastOverlay(screen));
        // nextScreen waits until the screen records its next start, so this holds even if the
        // return to login comes some time after the message.
        assertEquals(LoginNewActivity.class.getName(), nextScreen(screen).getComponent().getClassName());

        // A refused login starts no activity, so a null next intent means the old password no
        // longer works.
        assertNull(shadowOf(TestSupport.enterLogin("user", "user123")).getNextStartedActivity());
        TestSupport.login("user", "fresh42");
    }

    @Test
    public void wrongOldPasswordAndMismatchedConfirmationAreRefused() {
        ChangePasswordActivity screen = open();
        submit(screen, R.id.oldpassword, "wrong", R.id.new_password, "fresh42", R.id.confirm_password, "fresh42");
        assertEquals("Old password is incorrect", TestSupport.toastOverlay(screen));

        // Only the old and confirm fields are retyped. The new-password field still holds
        // "fresh42" from the first submit, so "fresh43" fails to match and that check is what is
        // tested.
        submit(screen, R.id.oldpassword, "user123", R.id.confirm_password, "fresh43");
        assertEquals("Password is not Matched!", TestSupport.toastOverlay(screen));
        // Neither refusal moved on to another screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        TestSupport.login("user", "user123");
    }
}
