/*
 * Tests the pending payment report as administrator. The screen lists unpaid instalments on
 * opening. Picking a till date and applying narrows them to those due by that date, with PO
 * number, supplier, amount and schedule date on each row. Apply without a date shows a prompt and
 * keeps the opening list.
 */
package com.rallalia.gsg_ipms.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rallalia.gsg_ipms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingPaymentReportTest extends Reports {

    @Before
    public void setUp() throws Exception {
        open("MOB_Pending_Payment");
    }

    @Test
    public void listsTheUnpaidInstalmentsDueTillADate() {
        // Three rows are shown straight after opening, before any filter is applied.
        assertEquals("Total Count : 3", text(screen, R.id.txtsearchresult_size));
        // A till date of 31 March 2024 leaves one instalment, due 15-03-2024.
        pickDate(R.id.txt_tilldate, 2024, 3, 31);
        apply();
        assertEquals(1, rows());
        View due = row(0);
        assertEquals("PO/2024/1001", text(due, R.id.txtpoNumber));
        assertEquals("Apex Electronics Pvt Ltd", text(due, R.id.txtVenderName));
        // The amount starts with the rupee sign, followed by the number as a plain Java double
        // string, with no grouping and one decimal.
        assertEquals("\u20b9250000.0", text(due, R.id.txtTotlaAmt));
        assertEquals("15-03-2024", text(due, R.id.txtscheduledate));
    }

    @Test
    public void refusesToApplyBeforeADateIsPicked() {
        apply();
        assertTrue(shows("Select Date First"));
        // The refused Apply leaves the list unchanged at its opening three rows.
        assertEquals(3, rows());
    }
}
