/*
 * Tests the monthly payment report as administrator, with the shared Reports helpers. One test
 * picks a year and a month and checks the single instalment due. The other checks that Apply marks
 * the missing field with an error and lists nothing. The first missing field shown is the year,
 * then the month once a year is set.
 */
package com.rallalia.gsg_ipms.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.rallalia.gsg_ipms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonthlyReportTest extends Reports {

    @Before
    public void setUp() throws Exception {
        // Opening the screen lives in @Before, so each test starts from a fresh login and an empty
        // filter.
        open("MOB_Monthly_Payment");
    }

    @Test
    public void listsTheInstalmentsDueInAMonth() {
        pick(R.id.txt_year, "2024");
        pick(R.id.txt_month, "June");
        apply();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        View due = row(0);
        assertEquals("PO/2024/1004", text(due, R.id.txtpoNumber));
        assertEquals("Sigma Power Solutions", text(due, R.id.txtVenderName));
        assertEquals("30-06-2024", text(due, R.id.txtscheduledate));
    }

    @Test
    public void refusesWithoutAYearOrAMonth() {
        // With neither field set, only the year error is asserted; the month error is checked once
        // a year is present.
        apply();
        assertEquals("Select Year", ((TextView) screen.findViewById(R.id.txt_year)).getError().toString());
        pick(R.id.txt_year, "2024");
        apply();
        assertEquals("Select Month", ((TextView) screen.findViewById(R.id.txt_month)).getError().toString());
        // rows() counts the adapter's items, so zero means no search result reached the list.
        assertEquals(0, rows());
    }
}
