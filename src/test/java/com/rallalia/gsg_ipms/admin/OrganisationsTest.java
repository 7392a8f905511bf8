/*
 * Tests the Organization Master screen as the admin, starting from three organizations. It adds,
 * edits and deletes one, and it refuses an organization with an empty name. The helper open clicks
 * a button, fills the dialog's fields in FIELDS order with as many values as given, and submits at
 * once, so a test passes only the leading fields it wants to set.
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
import android.widget.TextView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrganisationsTest {
    /**
     * Order matters here: the i-th value passed to open goes into FIELDS[i]. Passing more values
     * than there are ids throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] FIELDS = {R.id.edt_orgname, R.id.edt_country, R.id.edt_directorname, R.id.edt_panno,
            R.id.edt_tanno, R.id.edt_address};
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        screen = TestSupport.openMenu(TestSupport.login("admin", "admin123"), "MOB_Organization_Master").getView();
    }

    /**
     * Fields beyond the values given keep what the dialog shows. For an edit, the test expects
     * that to be the record's current data, which is why editing with two values leaves the
     * director name unchanged.
     */
    private static Dialog open(View button, String... values) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < values.length; i++)
            ((TextView) dialog.findViewById(FIELDS[i])).setText(values[i]);
        dialog.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForNetwork();
        return dialog;
    }

    @Test
    public void addsEditsAndDeletesAnOrganization() {
        assertEquals("Total Count : 3", text(screen, R.id.txtsearchresult_size));
        open(screen.findViewById(R.id.btnaddmenu), "Konkan Ports Ltd", "India", "Meera Sawant", "AAKCK4321L", "RTGK43210D", "Ratnagiri");
        answer("Organization Added Successfully!");
        assertEquals("Total Count : 4", text(screen, R.id.txtsearchresult_size));
        // The new organization is appended as the fourth row, position 3, after the three that
        // were already there.
        assertEquals("AAKCK4321L", text(row(screen, 3), R.id.txt_pan));

        open(row(screen, 3).findViewById(R.id.btnEdit), "Konkan Ports Ltd", "Sri Lanka");
        answer("Organization Updated Successfully!");
        assertEquals("Sri Lanka", text(row(screen, 3), R.id.txt_countryname));
        assertEquals("Meera Sawant", text(row(screen, 3), R.id.txt_directorname));

        // Delete shows a confirmation and then a success alert. Afterwards the row stays at
        // position 3 with its Edit button disabled.
        row(screen, 3).findViewById(R.id.btnDelete).performClick();
        answer("Are you sure you Want to Delete Organization ?");
        answer("Organization Deleted Successfully!");
        assertFalse(row(screen, 3).findViewById(R.id.btnEdit).isEnabled());
    }

    @Test
    public void refusesAnOrganizationWithoutAName() {
        // The empty first value leaves the name blank while the country is filled, so only the
        // name check can fail, and submit is pressed inside open.
        Dialog add = open(screen.findViewById(R.id.btnaddmenu), "", "India");
        assertEquals("Please enter the organization name", ((TextView) add.findViewById(R.id.edt_orgname)).getError().toString());
        assertTrue(add.isShowing());
        assertEquals("Total Count : 3", text(screen, R.id.txtsearchresult_size));
    }
}
