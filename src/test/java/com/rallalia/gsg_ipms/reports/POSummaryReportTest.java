/*
 * Tests the PO summary report as administrator, using category, sub-category, product, project and
 * date filters. The first test filters by category and sub-category, checks the two rows and opens
 * one PO's PDF from its number. It then widens to another category. The second test checks the
 * refusals: no category, sub-category before category, and a single date. It then checks that
 * clear lets a new category search run.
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
public class POSummaryReportTest extends Reports {

    @Before
    public void setUp() throws Exception {
        open("MOB_POSummaryReport");
    }

    @Test
    public void listsThePOsOfASubCategoryAndOpensOnesPdf() throws Exception {
        // A product is picked in product-wise mode before switching to category-wise; the counts
        // asserted below hold with that earlier pick made.
        tap(R.id.rbtn_prod_wise);
        pick(R.id.txt_prod_name, "Online UPS 3kVA");
        tap(R.id.rbtn_cat_wise);
        pick(R.id.txt_categoty, "Surveillance");
        pick(R.id.txt_sub_categoty, "Recorders");
        apply();
        assertEquals("Total Count : 2", text(screen, R.id.txtsearchresult_size));
        // Row 0 holds PO/2024/1007 and row 1 holds PO/2024/1001, so the list order from the server
        // is part of the check.
        assertEquals("PO/2024/1007", text(row(0), R.id.txtpo_no));
        View first = row(1);
        assertEquals("PO/2024/1001", text(first, R.id.txtpo_no));
        assertEquals("Apex Electronics Pvt Ltd", text(first, R.id.txt_supp_name));
        // Here tapping the PO number itself writes and opens the PDF.
        assertTrue(openPdf(first.findViewById(R.id.txtpo_no)).contains("PO/2024/1001"));

        // Only the category changes, with the earlier sub-category pick still made; the asserted
        // count is 4 in that state.
        pick(R.id.txt_categoty, "Networking");
        apply();
        assertEquals("Total Count : 4", text(screen, R.id.txtsearchresult_size));
    }

    @Test
    public void refusesWithoutACategoryOrWithOneDate() {
        apply();
        assertTrue(shows("Select category"));
        // Tapping the sub-category field before a category is chosen shows a prompt instead of
        // opening a popup.
        tap(R.id.txt_sub_categoty);
        assertTrue(shows("Select Category First!"));
        pick(R.id.txt_projectname, "Pune Safe City");
        pick(R.id.txt_categoty, "Networking");
        pickDate(R.id.txt_fromdate, 2024, 1, 1);
        apply();
        assertTrue(shows("Please select both From Date and To Date"));
        assertEquals(0, rows());

        // Clear drops the lone from date along with the other filters, so a search on category
        // "Power" alone then succeeds with 2 rows.
        tap(R.id.txt_clear);
        pick(R.id.txt_categoty, "Power");
        apply();
        assertEquals("Total Count : 2", text(screen, R.id.txtsearchresult_size));
    }
}
