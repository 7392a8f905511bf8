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
public class MonthlyReportTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_Monthly_Payment").getView();
    }

    private void apply() {
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void listsTheInstalmentsDueInAMonth() {
        pick(screen, R.id.txt_year, "2024");
        pick(screen, R.id.txt_month, "June");
        apply();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        View due = row(screen, 0);
        assertEquals("PO/2024/1004", text(due, R.id.txtpoNumber));
        assertEquals("Sigma Power Solutions", text(due, R.id.txtVenderName));
        assertEquals("30-06-2024", text(due, R.id.txtscheduledate));
    }

    @Test
    public void refusesWithoutAYearOrAMonth() {
        apply();
        assertEquals("Select Year", ((android.widget.TextView) screen.findViewById(R.id.txt_year)).getError().toString());
        pick(screen, R.id.txt_year, "2024");
        apply();
        assertEquals("Select Month", ((android.widget.TextView) screen.findViewById(R.id.txt_month)).getError().toString());
        assertEquals(0, rows(screen));
    }
}
