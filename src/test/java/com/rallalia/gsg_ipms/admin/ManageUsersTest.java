/*
 * Drives the Manage User screen as the admin. It filters the list by role and first name, locks
 * the one match and expects its button to read Unlock, and opens that user's profile. It then goes
 * back to edit another user and to add a new one. The edit and add steps are checked through the
 * user details held by SharedPreferenceManager: the edit flow fills them with the chosen user, and
 * the add flow leaves them with no entity id.
 */
package com.rallalia.gsg_ipms.admin;

import static com.rallalia.gsg_ipms.admin.AdminScreens.answer;
import static com.rallalia.gsg_ipms.admin.AdminScreens.row;
import static com.rallalia.gsg_ipms.admin.AdminScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.ui.registration.UserAddEditFragment;
import com.rallalia.gsg_ipms.ui.user_profile.ProfileViewFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageUsersTest {

    @Test
    public void filtersLocksViewsAndEditsUsers() throws Exception {
        TestSupport.setUp();
        MainActivity main = TestSupport.login("admin", "admin123");
        View screen = TestSupport.openMenu(main, "MOB_Manage_User").getView();
        assertEquals("Total Count : 5", text(screen, R.id.txtsearchresult_size));

        // The filter panel has to be opened before its role picker and first name field are used.
        // The role popup's rows are matched by their shown text, so the loop clicks the ROLE_USER
        // row wherever it sits in the list.
        screen.findViewById(R.id.txtfilter).performClick();
        screen.findViewById(R.id.txt_role).performClick();
        ListView choices = screen.findViewById(R.id.popup_list);
        for (int i = 0; i < choices.getCount(); i++)
            if ("ROLE_USER".equals(text(choices.getAdapter().getView(i, null, choices), R.id.textItem)))
                choices.performItemClick(null, i, i);
        ((EditText) screen.findViewById(R.id.edt_firstname)).setText("Priya");
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        assertEquals("Priya Shah", text(row(screen, 0), R.id.txt_username));

        // Locking asks twice, first for confirmation and then with a success alert, and answer
        // presses the positive button of each in that order.
        row(screen, 0).findViewById(R.id.txt_Lock).performClick();
        answer("Are you sure you Want to lock this user ?");
        answer("User Lock Successfully!");
        assertEquals("Unlock", text(row(screen, 0), R.id.txt_Lock));

        row(screen, 0).findViewById(R.id.txt_view).performClick();
        TestSupport.waitForNetwork();
        ProfileViewFragment profile = (ProfileViewFragment) TestSupport.currentScreen(main);
        assertTrue(text(profile.getView(), R.id.txt_profile).startsWith("Name: Priya Shah\n"));

        // After going back, the list view is read again through currentScreen rather than the old
        // screen view. Row 2 is expected to be the user whose details the edit screen then loads.
        main.onBackPressed();
        TestSupport.waitForNetwork();
        row(TestSupport.currentScreen(main).getView(), 2).findViewById(R.id.txt_Edit).performClick();
        TestSupport.waitForNetwork();
        assertTrue(TestSupport.currentScreen(main) instanceof UserAddEditFragment);
        assertEquals("Rahul", SharedPreferenceManager.getInstance().getPatientDetails().getFirstName());

        main.onBackPressed();
        TestSupport.waitForNetwork();
        // The add button has to clear the stored user, so the test checks the entity id instead of
        // the screen's fields.
        TestSupport.currentScreen(main).getView().findViewById(R.id.btnadduser).performClick();
        TestSupport.waitForNetwork();
        assertNull(SharedPreferenceManager.getInstance().getPatientDetails().getEntityId());
    }
}
