package com.rallalia.gsg_ipms.reports;

import static com.rallalia.gsg_ipms.reports.Reports.pick;
import static com.rallalia.gsg_ipms.reports.Reports.row;
import static com.rallalia.gsg_ipms.reports.Reports.rows;
import static com.rallalia.gsg_ipms.reports.Reports.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class POStatusReportTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_POStatusReport").getView();
    }

    @Test
    public void countsAProjectsPOsPerStatusAndOpensThemDownToTheirPdf() throws Exception {
        pick(screen, R.id.txt_projectname, "Pune Safe City");
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertEquals(3, rows(screen));
        View approved = row(screen, 0);
        assertEquals("APPROVED", text(approved, R.id.txtAppv_status));
        assertEquals("1", text(approved, R.id.txtsearchcount));

        approved.performClick();
        TestSupport.waitForNetwork();
        View details = TestSupport.currentScreen(main).getView();
        assertEquals(1, rows(details));
        assertEquals("PO/2024/1001", text(row(details, 0), R.id.txtpo_no));
        row(details, 0).findViewById(R.id.layoutMenu).performClick();
        TestSupport.waitForNetwork();
        assertTrue(Reports.poPdf(main).contains("PO/2024/1001"));
    }

    @Test
    public void refusesToCountBeforeAProjectIsPicked() {
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertEquals("Select Project!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen));
    }
}
