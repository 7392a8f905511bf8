/*
 * Goes straight to the user list destination as the admin, checks the five users and the name on
 * row 3, then presses add and expects the user edit screen titled ADD USER. isActivityEdit is a
 * static flag, set to true before the click, so the add button must set the add state itself
 * instead of relying on the flag's starting value.
 */
package com.rallalia.gsg_ipms.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.ui.registration.UserAddEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserListTest {

    @Test
    public void listsTheUsersByNameAndLeadsToAddUser() throws Exception {
        TestSupport.setUp();
        MainActivity main = TestSupport.login("admin", "admin123");
        // The navigation controller moves to the destination by id, because this test does not go
        // through a drawer menu name.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.userListFragment);
        TestSupport.waitForNetwork();
        View screen = TestSupport.currentScreen(main).getView();
        // Reads the adapter's item count directly, since the check is on how many users were
        // loaded rather than on a label.
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recycleviewsearch)).getAdapter().getItemCount());
        assertEquals("Asha Verma", AdminScreens.text(AdminScreens.row(screen, 3), R.id.txtpo_no));

        UserAddEditFragment.isActivityEdit = true; // as an earlier edit leaves it
        screen.findViewById(R.id.btnaddrole).performClick();
        TestSupport.waitForNetwork();
        assertTrue(TestSupport.currentScreen(main) instanceof UserAddEditFragment);
        assertEquals("ADD USER", main.getSupportActionBar().getTitle());
    }
}
