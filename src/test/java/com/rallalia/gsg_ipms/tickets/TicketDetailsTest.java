/*
 * Robolectric tests of the ticket search screen that the "MOB_Ticketmaster" menu opens, each run
 * on a fresh login as admin. The tests set filters through the shared TicketScreens helpers and
 * press Apply, then read the "Total Count" label and the first laid-out rows. One test taps a row
 * and checks the ticket text loaded into the dialog's WebView. The other shows that a date search
 * runs only once both the From and To dates are set.
 */
package com.rallalia.gsg_ipms.tickets;

import static com.rallalia.gsg_ipms.tickets.TicketScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailsTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = open(main, "MOB_Ticketmaster");
    }

    /**
     * Taps a date field and sets the DatePickerDialog it opened, which must be the latest dialog
     * or the cast fails. Month 4 is May because DatePicker months count from zero, so day 31 gives
     * 31 May 2024. OK confirms the date, and settle() lets the picker's listener write the date
     * back to the field.
     */
    private void date(int field, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 4, day);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void searchesByStatusAndAccountThenOpensATicket() {
        pick(screen, R.id.txt_status, "OPEN");
        pick(screen, R.id.txt_account_name, "Pune Safe City");
        apply(screen);
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        View row = row(screen, 0);
        assertEquals("TKT-3001", text(row, R.id.txtpo_no));
        assertEquals("Arjun Nair", text(row, R.id.txt_ticket_owner));
        // Rows on this screen are expected to hide their action area.
        assertEquals(View.GONE, row.findViewById(R.id.layout_action).getVisibility());
        row.performClick();
        // The row tap loads the ticket over the network, so the dialog and its WebView are read
        // only after that load finishes.
        TestSupport.waitForNetwork();
        WebView ticket = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertTrue(shadowOf(ticket).getLastLoadDataWithBaseURL().data.contains("Camera feed not visible reported at site"));

        // Only the status changes before this second search; every other filter keeps what the
        // earlier steps set.
        pick(screen, R.id.txt_status, "CLOSED");
        apply(screen);
        assertEquals("TKT-3007", text(row(screen, 0), R.id.txtpo_no));
    }

    @Test
    public void searchesADateRangeOnlyWithBothEnds() {
        // With only the From date set, Apply must show the message, and the filter panel must stay
        // open instead of closing on a search.
        date(R.id.txt_fromdate, 1);
        apply(screen);
        assertTrue(TestSupport.shows(main.getWindow().getDecorView(), "Please select both From Date and To Date"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_filters).getVisibility());

        // Now both ends are set (1 to 31 May 2024), so Apply runs the search.
        date(R.id.txt_todate, 31);
        apply(screen);
        assertEquals("Total Count : 4", text(screen, R.id.txtsearchresult_size));
        assertEquals("TKT-3004", text(row(screen, 0), R.id.txtpo_no));
    }
}
