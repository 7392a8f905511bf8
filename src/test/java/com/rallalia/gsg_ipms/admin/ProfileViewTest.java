/*
 * Logs in as the team leader, opens MOB_Profile from the drawer and checks the first and last
 * lines of the profile text. It then presses edit and expects the user edit screen, with this
 * user's user name held by SharedPreferenceManager. Finally, pressing the home item of a
 * separately built Main2Activity must show the same profile.
 */
package com.rallalia.gsg_ipms.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.rallalia.gsg_ipms.Main2Activity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.model.MenuModel;
import com.rallalia.gsg_ipms.ui.registration.UserAddEditFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {

    @Test
    public void drawerAndToolbarShowTheOwnProfileWhichLeadsToItsEditScreen() throws Exception {
        TestSupport.setUp();
        MainActivity main = TestSupport.login("teamlead", "lead123");
        ExpandableListView drawer = main.findViewById(R.id.expandableListView);
        // Drawer groups are clicked through their flat list position, which getFlatListPosition
        // derives from the packed group position. Only the group whose menu name is MOB_Profile is
        // clicked.
        for (int g = 0; g < drawer.getExpandableListAdapter().getGroupCount(); g++)
            if ("MOB_Profile".equals(((MenuModel) drawer.getExpandableListAdapter().getGroup(g)).getMenuName()))
                drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
        TestSupport.waitForNetwork();
        View screen = TestSupport.currentScreen(main).getView();
        String shown = AdminScreens.text(screen, R.id.txt_profile);
        // The message argument is the whole text, so a failure prints what the screen showed. Only
        // the start and end are fixed by this test.
        assertTrue(shown, shown.startsWith("Name: Rahul Patil\nUser Name: teamlead\nEmployee Code: EMP003\n"));
        assertTrue(shown, shown.endsWith("\nRoles: ROLE_TEAM_LEADER\nOrganizations: Rallalia Systems Pvt Ltd, Deccan Smart City Solutions"));

        screen.findViewById(R.id.btnedit).performClick();
        TestSupport.waitForNetwork();
        assertTrue(TestSupport.currentScreen(main) instanceof UserAddEditFragment);
        assertEquals("teamlead", SharedPreferenceManager.getInstance().getPatientDetails().getUserName());

        Main2Activity main2 = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TestSupport.waitForNetwork();
        // A RoboMenuItem carrying android.R.id.home is passed as the toolbar's home press, and it
        // must lead to the profile screen of the logged-in user.
        main2.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        TestSupport.waitForNetwork();
        assertTrue(AdminScreens.text(TestSupport.currentScreen(main2).getView(), R.id.txt_profile).startsWith("Name: Rahul Patil\n"));
    }
}
