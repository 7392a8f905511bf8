/*
 * Tests the supplier-wise report as administrator. setUp opens the screen and taps its filter
 * toggle, so every test starts with the filters showing and nine POs listed. One test filters by
 * supplier, checks three rows and opens one PO's PDF. The other checks that a project plus a
 * single date is refused with no rows. Clearing the filters then brings all nine back.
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
public class SupplierWiseReportTest extends Reports {

    @Before
    public void setUp() throws Exception {
        open("MOB_Supplier_wise");
        // The filter toggle is tapped once in setUp, so pick and pickDate find their fields on
        // screen.
        tap(R.id.txtfilter);
    }

    @Test
    public void listsASuppliersPOsAndOpensOnesPdf() throws Exception {
        assertEquals("Total Count : 9", text(screen, R.id.txtsearchresult_size));
        pick(R.id.txt_vender, "Vision Security Systems");
        apply();
        assertEquals(3, rows());
        assertEquals("PO/2024/1009", text(row(0), R.id.txtpo_no));
        // On this screen the txt_workflow view shows the supplier's name.
        assertEquals("Vision Security Systems", text(row(0), R.id.txt_workflow));
        assertTrue(openPdf(row(0).findViewById(R.id.txtpo_no)).contains("PO/2024/1009"));
    }

    @Test
    public void refusesARangeWithOneDate() {
        pick(R.id.txt_projectname, "Nagpur Smart Traffic");
        pickDate(R.id.txt_fromdate, 2024, 2, 1);
        apply();
        assertTrue(shows("Please select both From Date and To Date"));
        // The refused search leaves the list empty rather than showing the unfiltered nine.
        assertEquals(0, rows());

        tap(R.id.txt_clear);
        // After clear, applying with no filters returns every PO again.
        apply();
        assertEquals(9, rows());
    }
}
