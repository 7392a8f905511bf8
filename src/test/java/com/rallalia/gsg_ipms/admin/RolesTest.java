/*
 * Tests the Role Master screen as the admin, starting from four roles, and checks that a role's
 * rights reach the drawer of users who hold it. setUp opens the role list. open clicks a button on
 * the list or on a row and returns the screen that results. orgMasterView finds the View checkbox
 * of one menu right. save submits a role, confirms the alert and reads the role list again,
 * replacing the roles field. The drawer checks log in a second user through TestSupport.login and
 * search that drawer with AdminScreens.drawerHas.
 */
package com.rallalia.gsg_ipms.admin;

import static com.rallalia.gsg_ipms.admin.AdminScreens.answer;
import static com.rallalia.gsg_ipms.admin.AdminScreens.row;
import static com.rallalia.gsg_ipms.admin.AdminScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.model.emp_user_request.MenuRight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RolesTest {
    private MainActivity main;
    /**
     * Reassigned by save, because saving returns to a new role list view and the old view does not
     * show the result.
     */
    private View roles;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        roles = TestSupport.openMenu(main, "MOB_Role_Master").getView();
    }

    private Fragment open(int button, int position) {
        (position < 0 ? roles : row(roles, position)).findViewById(button).performClick();
        TestSupport.waitForNetwork();
        return TestSupport.currentScreen(main);
    }

    /** The View box of the "Organization Master" right (under "Administration") on the role screen. */
    private static CheckBox orgMasterView(View role) {
        ExpandableListView list = role.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++)
            for (int c = 0; c < adapter.getChildrenCount(g); c++)
                if ("MOB_Organization_Master".equals(((MenuRight) adapter.getChild(g, c)).getMenuName()))
                    return adapter.getChildView(g, c, false, null, list).findViewById(R.id.chk_child_view);
        // Fails the test when no child right has that menu name, instead of returning null.
        throw new AssertionError("no such right");
    }

    private void save(View role, String message) {
        role.findViewById(R.id.btnaddrole).performClick();
        TestSupport.waitForNetwork();
        answer(message);
        roles = TestSupport.currentScreen(main).getView();
    }

    @Test
    public void createsARoleWithMenuRights() {
        View role = open(R.id.btnaddrole, -1).getView();
        ((EditText) role.findViewById(R.id.edt_role_name)).setText("ROLE_STORE");
        orgMasterView(role).performClick();
        save(role, "Role Save Successfully!");
        assertEquals("Total Count : 5", text(roles, R.id.txtsearchresult_size));
        // The new role appears as the fifth row, position 4.
        assertEquals("ROLE_STORE", text(row(roles, 4), R.id.txtpo_no));

        role = open(R.id.btnview, 4).getView();
        assertEquals("ROLE_STORE", text(role, R.id.edt_role_name));
        assertTrue(orgMasterView(role).isChecked());
    }

    @Test
    public void editedRightsDecideTheHoldersDrawer() {
        View role = open(R.id.btnedit, 1).getView();
        // The submit button reads UPDATE on the edit screen, and the same id serves both save and
        // update.
        assertEquals("UPDATE", text(role, R.id.btnaddrole));
        orgMasterView(role).performClick();
        save(role, "Role Updated Successfully!");
        // The test expects the role on row 1 to be held by the user login, so turning on the right
        // must add MOB_Organization_Master to that user's drawer.
        assertTrue(AdminScreens.drawerHas(TestSupport.login("user", "user123"), "MOB_Organization_Master"));
    }

    @Test
    public void aDeactivatedRoleGrantsNoMenus() {
        // The lock button deletes the record after two alerts. The row stays with its edit button
        // disabled, and the user who held the role must lose MOB_PurchaseOrder.
        row(roles, 1).findViewById(R.id.btnlock).performClick();
        answer("Are you sure you Want to Delete this record ?");
        answer("Record Deleted Successfully!");
        assertFalse(row(roles, 1).findViewById(R.id.btnedit).isEnabled());
        assertFalse(AdminScreens.drawerHas(TestSupport.login("asha", "asha123"), "MOB_PurchaseOrder"));
    }

    @Test
    public void refusesAnEmptyNameAndARoleWithoutRights() {
        Fragment create = open(R.id.btnaddrole, -1);
        View role = create.getView();
        CheckBox right = orgMasterView(role);
        right.performClick();
        role.findViewById(R.id.btnaddrole).performClick();
        // The error is read without waiting, so the empty name must be caught during the click
        // itself.
        assertEquals("Please select the role", ((EditText) role.findViewById(R.id.edt_role_name)).getError().toString());

        // Clicking the same box again unchecks the only right, leaving a named role with no
        // rights. The screen stays open and shows the overlay on its own child fragment manager,
        // unlike the menu screen, which uses its parent manager.
        right.performClick();
        ((EditText) role.findViewById(R.id.edt_role_name)).setText("ROLE_EMPTY");
        role.findViewById(R.id.btnaddrole).performClick();
        TestSupport.waitForNetwork();
        Fragment toast = create.getChildFragmentManager().findFragmentByTag("toastOverlay");
        assertEquals("Select menu rights!", ((com.rallalia.gsg_ipms.utility.Utility.OverlayFragment) toast).getMessage());
        assertTrue(TestSupport.currentScreen(main) == create);
    }
}
