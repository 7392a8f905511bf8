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
public class PendingPaymentReportTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_Pending_Payment").getView();
    }

    private void apply() {
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void listsTheUnpaidInstalmentsDueTillADate() {
        assertEquals("Total Count : 3", text(screen, R.id.txtsearchresult_size));
        pickDate(screen, R.id.txt_tilldate, 2024, 3, 31);
        apply();
        assertEquals(1, rows(screen));
        View due = row(screen, 0);
        assertEquals("PO/2024/1001", text(due, R.id.txtpoNumber));
        assertEquals("Apex Electronics Pvt Ltd", text(due, R.id.txtVenderName));
        assertEquals("\u20b9250000.0", text(due, R.id.txtTotlaAmt));
        assertEquals("15-03-2024", text(due, R.id.txtscheduledate));
    }

    @Test
    public void refusesToApplyBeforeADateIsPicked() {
        apply();
        assertTrue(hasText(main.getWindow().getDecorView(), "Select Date First"));
        assertEquals(3, rows(screen));
    }
}
