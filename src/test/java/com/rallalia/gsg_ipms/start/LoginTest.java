/*
 * Covers signing in and out. An admin and a plainer user reach MainActivity with different drawer
 * menus, and a wrong or empty password keeps the login screen. Logout clears the stored token, and
 * an invalid stored token sends the user back to login. drawerMenus gathers every group and child
 * menu name from the drawer's expandable list adapter into one set, so tests check names
 * regardless of nesting.
 */
package com.rallalia.gsg_ipms.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.model.MenuModel;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static Set<String> drawerMenus(MainActivity main) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        Set<String> names = new HashSet<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            names.add(((MenuModel) adapter.getGroup(g)).getMenuName());
            for (int c = 0; c < adapter.getChildrenCount(g); c++)
                names.add(((MenuModel) adapter.getChild(g, c)).getMenuName());
        }
        return names;
    }

    @Test
    public void administratorLandsOnHomeWithEveryMenu() {
        MainActivity main = TestSupport.login("admin", "admin123");

        // A successful login leaves a non-empty USERTOKEN in shared preferences.
        assertFalse(SharedPreferenceManager.getInstance().getStringValue(Constant.USERTOKEN, "").isEmpty());
        // The pending PO count must be one or more digits only, so empty text fails.
        assertTrue(((TextView) main.findViewById(R.id.txttotalpo_pending)).getText().toString().matches("\\d+"));
        Set<String> menus = drawerMenus(main);
        assertTrue(menus.containsAll(java.util.Arrays.asList("MOB_Profile", "MOB_PurchaseOrder", "MOB_Manage_User",
                "MOB_Role_Master", "MOB_Asset_MGMT", "MOB_Ticket_Aging", "MOB_Monthly_Payment")));
    }

    @Test
    public void plainerUserSeesFewerMenus() {
        MainActivity main = TestSupport.login("user", "user123");

        Set<String> menus = drawerMenus(main);
        assertTrue(menus.contains("MOB_PurchaseOrder"));
        assertFalse(menus.contains("MOB_Manage_User"));
        assertFalse(menus.contains("MOB_Role_Master"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginNewActivity login = TestSupport.enterLogin("admin", "wrong");

        assertNull(shadowOf(login).getNextStartedActivity());
        // The error text is read from the toast overlay on the login screen.
        assertEquals("Invalid username or password", TestSupport.toastOverlay(login));
    }

    @Test
    public void emptyFieldIsMarkedAndNothingIsSent() {
        LoginNewActivity login = TestSupport.enterLogin("admin", "");

        assertNotNull(((EditText) login.findViewById(R.id.txt_password)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No toast either: the empty password is caught on the form, before any request is sent.
        assertNull(TestSupport.toastOverlay(login));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        MainActivity main = TestSupport.login("admin", "admin123");

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        // Logout asks for confirmation, given through R.id.btnSubmit in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        // The default "x" differs from the expected empty string, so the check passes only when an
        // empty value is actually stored.
        assertEquals("", SharedPreferenceManager.getInstance().getStringValue(Constant.USERTOKEN, "x"));
    }

    @Test
    public void expiredTokenLeadsBackToLogin() {
        TestSupport.login("admin", "admin123");
        // The stub server holds no session for this token, so its sessionUser returns null and
        // every route needing a login answers 401.
        SharedPreferenceManager.getInstance().setStringValue(Constant.USERTOKEN, "no-such-token");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitForNetwork();
        assertTrue(TestSupport.toastOverlay(main).endsWith("!please Login Again!"));
        // peek leaves the intent in place; none exists yet, so the switch to login is not
        // immediate.
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Advancing the main looper by one second runs the delayed switch back to
        // LoginNewActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
    }
}
