package com.rallalia.gsg_ipms.reports;

import static com.rallalia.gsg_ipms.reports.Reports.hasText;
import static com.rallalia.gsg_ipms.reports.Reports.pick;
import static com.rallalia.gsg_ipms.reports.Reports.pickDate;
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

@RunWith(RobolectricTestRunner.class)
public class POSummaryReportTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_POSummaryReport").getView();
    }

    private void apply() {
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void listsThePOsOfASubCategoryAndOpensOnesPdf() throws Exception {
        pick(screen, R.id.txt_categoty, "Surveillance");
        pick(screen, R.id.txt_sub_categoty, "Recorders");
        apply();
        assertEquals("Total Count : 2", text(screen, R.id.txtsearchresult_size));
        assertEquals("PO/2024/1007", text(row(screen, 0), R.id.txtpo_no));
        View first = row(screen, 1);
        assertEquals("PO/2024/1001", text(first, R.id.txtpo_no));
        assertEquals("Apex Electronics Pvt Ltd", text(first, R.id.txt_supp_name));
        first.findViewById(R.id.txtpo_no).performClick();
        TestSupport.waitForNetwork();
        assertTrue(Reports.poPdf(main).contains("PO/2024/1001"));
    }

    @Test
    public void refusesWithoutACategoryOrWithOneDate() {
        apply();
        assertTrue(hasText(main.getWindow().getDecorView(), "Select category"));
        screen.findViewById(R.id.txt_sub_categoty).performClick();
        TestSupport.waitForNetwork();
        assertTrue(hasText(main.getWindow().getDecorView(), "Select Category First!"));
        pick(screen, R.id.txt_categoty, "Networking");
        pickDate(screen, R.id.txt_fromdate, 2024, 1, 1);
        apply();
        assertTrue(hasText(main.getWindow().getDecorView(), "Please select both From Date and To Date"));
        assertEquals(0, rows(screen));
    }
}
