/*
 * Tests the PO periodic report as administrator. The report groups PO counts by supplier by
 * default. The category-wise radio button regroups them by project, with the header label
 * switching to match. One test walks both groupings with a date range. The other checks that a
 * range with only one date is refused, that the count strip stays hidden until both dates are set,
 * and that it shows once they are.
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
public class POPeriodicReportTest extends Reports {

    @Before
    public void setUp() throws Exception {
        open("MOB_POPeriodic");
    }

    @Test
    public void countsPOsPerSupplierThenPerProjectOverDates() {
        // Four supplier rows exist before any Apply, so the screen loads its default result when
        // it opens.
        assertEquals(4, rows());
        assertEquals("Apex Electronics Pvt Ltd", text(row(0), R.id.txtVenderName));
        assertEquals("2", text(row(0), R.id.txtsearchcount));

        // After the tap, the same view ids hold project data: the label becomes "Project Name" and
        // txtVenderName shows the project.
        tap(R.id.rbtn_cat_wise);
        // Months are passed 1-based; pickDate converts them for the picker. This sets 1 January to
        // 31 March 2024.
        pickDate(R.id.txt_fromdate, 2024, 1, 1);
        pickDate(R.id.txt_todate, 2024, 3, 31);
        apply();
        assertEquals("Project Name", text(screen, R.id.lblproject_vendor));
        assertEquals("Total Count : 3", text(screen, R.id.txtsearchresult_size));
        assertEquals("Pune Safe City", text(row(2), R.id.txtVenderName));
        assertEquals("2", text(row(2), R.id.txtsearchcount));
    }

    @Test
    public void refusesARangeWithOneDate() {
        pickDate(R.id.txt_todate, 2024, 3, 31);
        apply();
        assertTrue(shows("Please select both From Date and To Date"));
        // The count strip stays hidden and the list stays empty after the refused search.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_sizeCount).getVisibility());
        assertEquals(0, rows());

        pickDate(R.id.txt_fromdate, 2024, 1, 1);
        // Adding the missing from date turns the same Apply into a valid search, and the count
        // strip becomes visible.
        apply();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_sizeCount).getVisibility());
    }
}
