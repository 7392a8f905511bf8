/*
 * Robolectric tests of two ticket report screens, both opened after logging in as admin. The MIS
 * screen lists resolved tickets with their closure time and who closed them. The Aging screen
 * lists open tickets oldest first and can be narrowed by vendor. Each test opens its own screen
 * through TicketScreens.open and checks the count label and chosen rows.
 */
package com.rallalia.gsg_ipms.tickets;

import static com.rallalia.gsg_ipms.tickets.TicketScreens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketReportsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
    }

    @Test
    public void misReportsTheClosureTimeOfResolvedTickets() {
        View screen = open(main, "MOB_Ticket_MIS");
        pick(screen, R.id.txt_status, "RESOLVED");
        apply(screen);
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        View row = row(screen, 0);
        assertEquals("TKT-3003", text(row, R.id.txtpo_no));
        // Closure time is expected in days, hours and minutes.
        assertEquals("2 days 5 hrs 0 mins", text(row, R.id.txt_TotalTicketCloserTime));
        assertEquals("asha", text(row, R.id.txt_closeBy));
    }

    @Test
    public void agingListsTheOpenTicketsOldestFirst() {
        View screen = open(main, "MOB_Ticket_Aging");
        apply(screen);
        assertEquals("Total Count : 6", text(screen, R.id.txtsearchresult_size));
        // Oldest first means the first row is TKT-3006 and the sixth (position 5) is TKT-3008.
        assertEquals("TKT-3006", text(row(screen, 0), R.id.txtpo_no));
        assertEquals("TKT-3008", text(row(screen, 5), R.id.txtpo_no));

        // Opens the filter panel again before the vendor pick.
        screen.findViewById(R.id.txtfilter).performClick();
        pick(screen, R.id.txt_vender, "Sigma Power Solutions");
        apply(screen);
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        assertEquals("TKT-3004", text(row(screen, 0), R.id.txtpo_no));
    }
}
