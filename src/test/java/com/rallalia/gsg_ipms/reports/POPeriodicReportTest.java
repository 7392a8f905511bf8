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
public class POPeriodicReportTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_POPeriodic").getView();
    }

    private void apply() {
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void countsPOsPerSupplierThenPerProjectOverDates() {
        assertEquals(4, rows(screen));
        View apex = row(screen, 0);
        assertEquals("Apex Electronics Pvt Ltd", text(apex, R.id.txtVenderName));
        assertEquals("2", text(apex, R.id.txtsearchcount));

        screen.findViewById(R.id.rbtn_cat_wise).performClick();
        pickDate(screen, R.id.txt_fromdate, 2024, 1, 1);
        pickDate(screen, R.id.txt_todate, 2024, 3, 31);
        apply();
        assertEquals("Project Name", text(screen, R.id.lblproject_vendor));
        assertEquals("Total Count : 3", text(screen, R.id.txtsearchresult_size));
        View pune = row(screen, 2);
        assertEquals("Pune Safe City", text(pune, R.id.txtVenderName));
        assertEquals("2", text(pune, R.id.txtsearchcount));
    }

    @Test
    public void refusesARangeWithOneDate() {
        pickDate(screen, R.id.txt_todate, 2024, 3, 31);
        apply();
        assertTrue(hasText(main.getWindow().getDecorView(), "Please select both From Date and To Date"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_sizeCount).getVisibility());
        assertEquals(0, rows(screen));
    }
}
