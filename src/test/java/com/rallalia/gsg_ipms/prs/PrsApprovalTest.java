/*
 * Tests the PRS approval screen, signed in as admin. setUp opens the screen through the menu and
 * presses Apply to load the pending list. The rows are read through the static row helper, which
 * waits out the rows' tap debounce and forces a layout, because Robolectric does not lay out the
 * list by itself. The text, hasText and row helpers are shared with PrsMasterTest. The tests cover
 * approving and rejecting, a submit made before a task's data arrives, and a submit without
 * remarks.
 */
package com.rallalia.gsg_ipms.prs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrsApprovalTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        // Opens the screen by its menu code and keeps its root view for lookups.
        screen = TestSupport.openMenu(main, "MOB_PRS_Approval").getView();
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and throws
     * NullPointerException if there is none.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches the tree depth-first and returns on the first TextView whose whole text equals the
     * given text. Partial matches do not count.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** The laid-out row at a position (the list's rows ignore taps within 0.8 s of each other). */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // The sleep runs before every lookup. A tap on a row fetched just before is therefore
        // outside the debounce window.
        Thread.sleep(800);
        // The list is measured and laid out at an exact 1080 by 10000 pixels so that enough rows
        // are bound. findViewHolderForAdapterPosition returns null for an unbound position, and
        // reading itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the opener, waits for the dialog's data, picks Approved or Rejected, types the remark
     * and presses Submit. It returns the dialog so callers can check whether it stayed open.
     */
    private Dialog submit(View opener, boolean approve, String remark) {
        opener.performClick();
        TestSupport.waitForNetwork();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(approve ? R.id.rbApproved : R.id.rbRejected).performClick();
        ((EditText) dialog.findViewById(R.id.edt_remarks)).setText(remark);
        dialog.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForNetwork();
        return dialog;
    }

    @Test
    public void approvesOneAndRejectsAnotherWhichLeaveThePendingList() throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        assertEquals("Total Count : 2", text(screen, R.id.txtsearchresult_size));
        View row = row(list, 0);
        assertEquals("PRS/2024/4004", text(row, R.id.txtprsNo));
        // Approving the first pending PRS lowers the total from 2 to 1.
        submit(row.findViewById(R.id.btnApro_rej), true, "Verified");
        assertEquals("PRS is approved successfully.", TestSupport.toastOverlay(main));
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));

        // The row is fetched again because the list changed after the approval.
        row = row(list, 0);
        assertEquals("PRS/2024/4001", text(row, R.id.txtprsNo));
        // Tapping the row opens a detail dialog. The approve/reject button in that dialog leads to
        // the same action dialog as the row's own button.
        row.performClick();
        TestSupport.waitForNetwork();
        submit(ShadowDialog.getLatestDialog().findViewById(R.id.btn_approve_reject), false, "Wrong amount");
        assertEquals("PRS is Rejected successfully.", TestSupport.toastOverlay(main));
        // With both pending PRS acted on, the no-data layout is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_nodata_found).getVisibility());

        // Opens the filter and shows the history. The history list holds the acted-on PRS with
        // their final status, the approved one first and the rejected one at position 3.
        screen.findViewById(R.id.txtfilter).performClick();
        screen.findViewById(R.id.btnShowHistory).performClick();
        TestSupport.waitForNetwork();
        assertEquals("APPROVED", text(row(list, 0), R.id.txt_prsapprovalStatus));
        assertEquals("PRS/2024/4001", text(row(list, 3), R.id.txtprsNo));
        assertEquals("REJECTED", text(row(list, 3), R.id.txt_prsapprovalStatus));
    }

    @Test
    public void aSubmitBeforeTheTasksDetailArrivesChangesNoOtherPrs() throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        row(list, 0).findViewById(R.id.btnApro_rej).performClick();
        TestSupport.waitForNetwork();
        // The first row's dialog is opened and its data loaded, then it is dismissed without a
        // submit.
        ShadowDialog.getLatestDialog().dismiss();
        // Submit is pressed on the second row's dialog with no network wait, before that task's
        // data arrives. No message and an unchanged total show that nothing was submitted, not
        // even for the first row's data.
        row(list, 1).findViewById(R.id.btnApro_rej).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbApproved).performClick();
        ((EditText) dialog.findViewById(R.id.edt_remarks)).setText("Verified");
        dialog.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForNetwork();
        assertNull(TestSupport.toastOverlay(main));
        assertEquals("Total Count : 2", text(screen, R.id.txtsearchresult_size));
    }

    @Test
    public void refusesToSubmitWithoutRemarks() throws Exception {
        // An empty remark must leave the dialog open with an error and send nothing.
        Dialog dialog = submit(row(screen.findViewById(R.id.recycleviewsearch), 0).findViewById(R.id.btnApro_rej), true, "");
        assertEquals("Enter Remarks", ((EditText) dialog.findViewById(R.id.edt_remarks)).getError().toString());
        assertTrue(dialog.isShowing());
        assertNull(TestSupport.toastOverlay(main));
    }
}
