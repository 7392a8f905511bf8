/*
 * Drives employee registration end to end with Robolectric, against the stub server that
 * TestSupport.setUp returns. setUp clicks the login screen's register link and builds
 * RegistrationActivity from the intent it started. It then takes the BasicInfoFragment and
 * OrgInfoFragment from the children of the fragment tagged Constant.F_TAG_SCANNER_DETAILS. The
 * helpers type, choose, pickDate and press work on a page's own view. Tests fill and save the
 * basic page, then the org page, preview and submit, and finally sign the new user in after a
 * password reset.
 */
package com.rallalia.gsg_ipms.passwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallalia.gsg_ipms.ForgotPasswordActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.RegistrationActivity;
import com.rallalia.gsg_ipms.ResetPasswordActivity;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;
import com.rallalia.gsg_ipms.ui.registration.BasicInfoFragment;
import com.rallalia.gsg_ipms.ui.registration.OrgInfoFragment;
import com.rallalia.gsg_ipms.ui.registration.UserAddEditFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ipmsstub.StubServer;

/** Employee registration from the login screen: basic info, then org info, preview and submit. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * screen is the registration activity, basic and org its two pages, and server the stub server
     * whose store the test reads reset tokens from.
     */
    private RegistrationActivity screen;
    private Fragment basic, org;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.txt_register).performClick();
        // The activity is built from the intent the register click started, so it gets whatever
        // extras the login screen set; getNextStartedActivity also consumes that intent.
        screen = Robolectric.buildActivity(RegistrationActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TestSupport.waitForNetwork();
        // Both pages are children of the tagged fragment and are found by type; if either class is
        // absent, basic or org stays null and tests fail on first use.
        for (Fragment f : screen.getSupportFragmentManager().findFragmentByTag(Constant.F_TAG_SCANNER_DETAILS).getChildFragmentManager().getFragments()) {
            if (f instanceof BasicInfoFragment) basic = f;
            if (f instanceof OrgInfoFragment) org = f;
        }
    }

    private static TextView field(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /**
     * Takes alternating view ids and texts: even positions are cast to Integer, odd ones to
     * String, so type(org, R.id.edt_designation, "Engineer") sets one field; an odd-length list
     * throws ArrayIndexOutOfBoundsException.
     */
    private static void type(Fragment page, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2)
            field(page, (Integer) idsAndTexts[i]).setText((String) idsAndTexts[i + 1]);
    }

    /** Taps a choice field, then picks the popup row showing the text (its check box, for check-box rows). */
    private static void choose(Fragment page, int id, String text) {
        // The field gets a lone ACTION_UP at (0, 0) with no ACTION_DOWN; the main looper then
        // advances 100 ms so the popup list exists before its rows are read.
        field(page, id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = page.getView().findViewById(R.id.popup_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i), box = row.findViewById(R.id.chk1);
            // Rows are either a plain TextView or a layout holding R.id.textItem; only rows the
            // ListView has laid out are children, so an unlaid row is never matched and the method
            // fails.
            TextView label = row instanceof TextView ? (TextView) row : row.findViewById(R.id.textItem);
            if (!text.equals(label.getText().toString()))
                continue;
            // Rows with an R.id.chk1 box are picked by clicking the box, others through
            // performItemClick with the adapter's id for position i.
            if (box != null) box.performClick();
            else list.performItemClick(row, i, list.getItemIdAtPosition(i));
            TestSupport.waitForNetwork();
            return;
        }
        fail("no choice " + text);
    }

    private static void pickDate(Fragment page, int id, int year, int month, int day) {
        field(page, id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The helper takes a 1-based month and DatePickerDialog counts from 0, so pickDate(basic,
        // R.id.edt_dob, 1992, 4, 9) sets 9 April 1992, shown later as 09/04/1992.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void press(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void newTeamLeaderIsSavedWithDistrictsAndCanLogIn() {
        type(basic, R.id.edt_skillTitle, "Meera", R.id.edt_empcode, "Iyer", R.id.edt_mobileNumber, "9876500010",
                R.id.edt_emailid, "Meera.Iyer@ipms.example", R.id.edt_skill_desdcription, "9876500011",
                R.id.edt_emergencyContactPerson, "Ravi Iyer", R.id.edt_address, "Aundh", R.id.edt_country, "India");
        choose(basic, R.id.edt_gender, "Female");
        pickDate(basic, R.id.edt_dob, 1992, 4, 9);
        choose(basic, R.id.edt_state, "Maharashtra");
        choose(basic, R.id.edt_district, "Pune");
        press(basic, R.id.btnSavePatientInfo);
        // A valid basic page moves the pager to its second item, index 1.
        assertEquals(1, UserAddEditFragment.viewPager.getCurrentItem());

        type(org, R.id.edt_designation, "Engineer", R.id.edt_empcode, "EMP010");
        pickDate(org, R.id.edt_doj, 2021, 6, 1);
        choose(org, R.id.edt_department, "Procurement");
        choose(org, R.id.edt_organization, "GSG Infra Services Ltd");
        choose(org, R.id.edt_role, "ROLE_TEAM_LEADER");
        choose(org, R.id.edt_state, "Maharashtra");
        choose(org, R.id.edt_district, "Nagpur");
        press(org, R.id.btnSavePatientInfo);
        assertEquals("meera.iyer@ipms.example", field(org, R.id.txt1_username).getText().toString());
        assertEquals("09/04/1992", field(org, R.id.txt1_dob).getText().toString());
        press(org, R.id.btnSubmitPatientInfo);

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(done).getMessage().toString().startsWith("Registration Completed Successfully!"));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Before any reset, signing in as the new user with the password "admin" must not open
        // another screen.
        assertNull(shadowOf(TestSupport.enterLogin("meera.iyer@ipms.example", "admin")).getNextStartedActivity());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ResetPasswordTest.submit(forgot, R.id.txt_username, "meera.iyer@ipms.example");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, ResetPasswordTest.nextScreen(forgot)).setup().get();
        // The reset token is read straight from the stub server's store, where the forgot-password
        // request above left it keyed by the user's entityId.
        ResetPasswordTest.submit(reset, R.id.txt_token, server.resetTokenFor("meera.iyer@ipms.example"), R.id.new_password, "meera42");
        TestSupport.login("meera.iyer@ipms.example", "meera42");
        // The first stored district is Nagpur, picked on the org page, not Pune from the basic
        // page.
        assertEquals("Nagpur", SharedPreferenceManager.getInstance().getDistrictList().get(0).getId().getGeographyname());
    }

    @Test
    public void oneBackPressOpensOneLeaveDialog() {
        // The key travels as the window hands it to the activity: down, then up, sharing the
        // decor's tracking state.
        KeyEvent.DispatcherState state = screen.getWindow().getDecorView().getKeyDispatcherState();
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(screen, state, screen);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(screen, state, screen);
        shadowOf(Looper.getMainLooper()).idle();
        // Only shown dialogs containing R.id.alertmsg are counted; a count of 2 would mean one
        // back press opened the leave dialog twice.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.alertmsg) != null).count());
    }

    @Test
    public void emptyRequiredFieldsStopEachPage() {
        press(basic, R.id.btnSavePatientInfo);
        assertNotNull(field(basic, R.id.edt_skillTitle).getError());
        assertEquals(0, UserAddEditFragment.viewPager.getCurrentItem());

        type(org, R.id.edt_designation, "Engineer");
        press(org, R.id.btnSavePatientInfo);
        // The org page is used directly without moving the pager; with only the designation set,
        // saving marks R.id.edt_doj with R.string.error_doj and the preview layout stays GONE.
        assertEquals(org.getString(R.string.error_doj), field(org, R.id.edt_doj).getError().toString());
        assertEquals(View.GONE, org.getView().findViewById(R.id.layout_preview_popup).getVisibility());
    }
}
