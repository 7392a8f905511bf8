/*
 * Exercises the PRS master screen after an admin login opens the MOB_PRS_Master menu entry. It
 * covers a date-range search and the detail dialog with its web view, attachments and workflow
 * history. It also covers sorting the results and refusing a range with only one end. The row,
 * text and hasText helpers come from PrsApprovalTest; setUp keeps the menu fragment's view in
 * screen for widget lookups.
 */
package com.rallalia.gsg_ipms.prs;

import static com.rallalia.gsg_ipms.prs.PrsApprovalTest.hasText;
import static com.rallalia.gsg_ipms.prs.PrsApprovalTest.row;
import static com.rallalia.gsg_ipms.prs.PrsApprovalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrsMasterTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_PRS_Master").getView();
    }

    /**
     * updateDate counts months from 0, so 3 is April: pickDate(R.id.txt_fromdate, 1) sets 1 April
     * 2024 and day 30 gives 30 April 2024; idling the looper runs work posted by the positive
     * button before the test continues.
     */
    private void pickDate(int id, int day) {
        screen.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 3, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchesByDatesAndOpensOneWithHistoryAndAttachments() throws Exception {
        pickDate(R.id.txt_fromdate, 1);
        pickDate(R.id.txt_todate, 30);
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertEquals("Total Count : 2", text(screen, R.id.txtsearchresult_size));
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        // The two results come higher number first: PRS/2024/4003 at index 0, PRS/2024/4001 at
        // index 1.
        assertEquals("PRS/2024/4003", text(row(list, 0), R.id.prsno));
        View row = row(list, 1);
        assertEquals("PRS/2024/4001", text(row, R.id.prsno));

        row.performClick();
        TestSupport.waitForNetwork();
        Dialog prs = ShadowDialog.getLatestDialog();
        // The dialog renders the PRS through loadDataWithBaseURL, so the invoice number is
        // searched for in the loaded HTML data.
        assertTrue(shadowOf((WebView) prs.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("INV/APX/2211"));
        LinearLayout files = prs.findViewById(R.id.layout_attachment);
        assertEquals(2, files.getChildCount());
        files.getChildAt(0).performClick();
        // Clicking the first attachment starts an activity whose "URL" extra is the file's address
        // on the app server.
        assertEquals("https://app-server.example/uploads/prs-4001-invoice.pdf",
                shadowOf(main).getNextStartedActivity().getStringExtra("URL"));

        prs.findViewById(R.id.btn_prsworkflowhistory).performClick();
        TestSupport.waitForNetwork();
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SUBMITTED"));
    }

    @Test
    public void sortsAscendingByInvoiceNo() throws Exception {
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        screen.findViewById(R.id.txtsort).performClick();
        AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
        // No date was picked before Apply here; position 3 of the sort list is clicked with a null
        // view.
        sort.getListView().performItemClick(null, 3, 3);
        sort.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        assertEquals("INV/APX/2150", text(row(list, 0), R.id.txt_Invoice_No));
        // Index 4 is the fifth row; INV/APX/2150 before INV/SGM/0977 fits ascending string order.
        assertEquals("INV/SGM/0977", text(row(list, 4), R.id.txt_Invoice_No));
    }

    @Test
    public void refusesAOneSidedDateRange() {
        pickDate(R.id.txt_fromdate, 1);
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertTrue(hasText(main.getWindow().getDecorView(), "Please select both From Date and To Date"));
        // After the refusal the filters stay visible and the result list stays hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_filters).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_list).getVisibility());
    }
}
