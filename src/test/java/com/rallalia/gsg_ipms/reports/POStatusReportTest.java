/*
 * Checks the PO status report opened through MOB_POStatusReport, using helpers and the main and
 * screen fields inherited from Reports. Counting needs a picked project; a status row drills down
 * to its POs and then to a PDF.
 */
package com.rallalia.gsg_ipms.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class POStatusReportTest extends Reports {

    @Before
    public void setUp() throws Exception {
        open("MOB_POStatusReport");
    }

    @Test
    public void countsAProjectsPOsPerStatusAndOpensThemDownToTheirPdf() throws Exception {
        pick(R.id.txt_projectname, "Pune Safe City");
        apply();
        assertEquals(3, rows());
        View approved = row(0);
        assertEquals("APPROVED", text(approved, R.id.txtAppv_status));
        assertEquals("1", text(approved, R.id.txtsearchcount));

        approved.performClick();
        TestSupport.waitForNetwork();
        // The status row opens a new screen, so screen is repointed at the current one before the
        // PO list is read.
        screen = TestSupport.currentScreen(main).getView();
        assertEquals(1, rows());
        assertEquals("PO/2024/1001", text(row(0), R.id.txtpo_no));
        assertEquals("Create Date", text(row(0), R.id.lbl_order_date));
        assertEquals("08/01/2024", text(row(0), R.id.txtOrderDate));
        assertTrue(openPdf(row(0).findViewById(R.id.layoutMenu)).contains("PO/2024/1001"));
    }

    @Test
    public void refusesToCountBeforeAProjectIsPicked() {
        apply();
        // Without a project, Apply only shows a toast and the list stays empty.
        assertEquals("Select Project!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows());
    }
}
