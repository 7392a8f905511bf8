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
public class SupplierWiseReportTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_Supplier_wise").getView();
    }

    private void apply() {
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void listsASuppliersPOsAndOpensOnesPdf() throws Exception {
        assertEquals("Total Count : 9", text(screen, R.id.txtsearchresult_size));
        screen.findViewById(R.id.txtfilter).performClick();
        pick(screen, R.id.txt_vender, "Vision Security Systems");
        apply();
        assertEquals(3, rows(screen));
        View newest = row(screen, 0);
        assertEquals("PO/2024/1009", text(newest, R.id.txtpo_no));
        assertEquals("Vision Security Systems", text(newest, R.id.txt_workflow));
        newest.findViewById(R.id.txtpo_no).performClick();
        TestSupport.waitForNetwork();
        assertTrue(Reports.poPdf(main).contains("PO/2024/1009"));
    }

    @Test
    public void refusesARangeWithOneDate() {
        screen.findViewById(R.id.txtfilter).performClick();
        pickDate(screen, R.id.txt_fromdate, 2024, 2, 1);
        apply();
        assertTrue(hasText(main.getWindow().getDecorView(), "Please select both From Date and To Date"));
        assertEquals(0, rows(screen));
    }
}
