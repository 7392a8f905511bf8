/*
 * Tests the Menu Master screen as the admin, starting from a list of 29 menus. The main test adds
 * a menu under the Administration parent, filters by display name, edits the menu and deletes it,
 * checking the total count and the row text after each step. The second test submits with no
 * display name and expects a field error, a dialog still open and an unchanged count. setUp stores
 * the screen fragment and its view for open and both tests, and every dialog step waits after its
 * click before asserting.
 */
package com.rallalia.gsg_ipms.admin;

import static com.rallalia.gsg_ipms.admin.AdminScreens.answer;
import static com.rallalia.gsg_ipms.admin.AdminScreens.row;
import static com.rallalia.gsg_ipms.admin.AdminScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * The fragment is kept besides its view because the delete result is read as an overlay
     * fragment through this fragment's manager.
     */
    private Fragment menus;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        menus = TestSupport.openMenu(TestSupport.login("admin", "admin123"), "MOB_Menu_Master");
        screen = menus.getView();
    }

    /**
     * Takes the latest dialog right after the click and then waits, so whatever the dialog starts
     * loading has run before the caller types into it.
     */
    private Dialog open(View button) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.waitForNetwork();
        return dialog;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void addsFiltersEditsAndDeletesAMenu() {
        assertEquals("Total Count : 29", text(screen, R.id.txtsearchresult_size));
        Dialog add = open(screen.findViewById(R.id.btnaddmenu));
        type(add, R.id.edt_displayname, "Audit Trail");
        type(add, R.id.edt_menuname, "MOB_Audit");
        type(add, R.id.edt_menuorder, "5");
        type(add, R.id.edt_pageurl, "/mob_audit");
        add.findViewById(R.id.txt_parent_menu).performClick();
        // The parent picker uses the classic popup list inside the dialog, and its rows are
        // matched by shown text, so the Administration row is clicked wherever it sits.
        ListView parents = add.findViewById(R.id.popup_list_classic);
        for (int i = 0; i < parents.getCount(); i++)
            if ("Administration".equals(text(parents.getAdapter().getView(i, null, parents), R.id.textItem)))
                parents.performItemClick(null, i, i);
        add.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForNetwork();
        answer("Menu Added Successfully!");
        assertEquals("Total Count : 30", text(screen, R.id.txtsearchresult_size));

        // The filter is typed in lower case, and the test expects it to still find the single
        // "Audit Trail" menu.
        screen.findViewById(R.id.txtfilter).performClick();
        ((EditText) screen.findViewById(R.id.edt_displayname)).setText("audit");
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        assertEquals("Administration", text(row(screen, 0), R.id.txt_parentname));

        Dialog edit = open(row(screen, 0).findViewById(R.id.btnEdit));
        // The menu name field is disabled when editing, so only the display name is changed, and
        // the parent must stay Administration after the update.
        assertFalse(edit.findViewById(R.id.edt_menuname).isEnabled());
        type(edit, R.id.edt_displayname, "Audit Log");
        edit.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForNetwork();
        answer("Menu Updated Successfully!");
        assertEquals("Audit Log", text(row(screen, 0), R.id.txt_displayname));
        assertEquals("Administration", text(row(screen, 0), R.id.txt_parentname));

        // Delete is confirmed with one alert, but success is reported through the overlay fragment
        // rather than a second alert. The row then stays listed with its Edit button disabled.
        row(screen, 0).findViewById(R.id.btnDelete).performClick();
        answer("Are you sure you Want to Delete Menu ?");
        assertEquals("Menu Deleted Successfully!", AdminScreens.toast(menus));
        assertFalse(row(screen, 0).findViewById(R.id.btnEdit).isEnabled());
    }

    @Test
    public void refusesAMenuWithoutDisplayName() {
        Dialog add = open(screen.findViewById(R.id.btnaddmenu));
        type(add, R.id.edt_menuname, "MOB_Audit");
        add.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForNetwork();
        // The error is read from the display name field itself, and the dialog must still be
        // showing, so a failed check keeps the user's input.
        assertEquals("Please enter the display name", ((TextView) add.findViewById(R.id.edt_displayname)).getError().toString());
        assertTrue(add.isShowing());
        assertEquals("Total Count : 29", text(screen, R.id.txtsearchresult_size));
    }
}
