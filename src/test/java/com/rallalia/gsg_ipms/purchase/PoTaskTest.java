/*
 * Tests the purchase-order task screen, signed in as admin. The camera and storage permissions are
 * granted up front, and setUp loads the full list of seven tasks. A task is found by its number,
 * and its approve/reject dialog is opened. Submitting from that dialog lowers the total and is
 * checked against the task's detail screen and workflow history. The main test also attaches a
 * gallery picture, which is faked with a JPEG file and a content-resolver cursor. Other tests
 * check amount formatting under a locale that uses a decimal comma and refuse a rejection that has
 * no remarks.
 */
package com.rallalia.gsg_ipms.purchase;

import static com.rallalia.gsg_ipms.purchase.PoUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.ui.purchase_order.PODetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PoTaskTest {
    private MainActivity main;
    private View screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        // Granted before the screen opens so that choosing a camera or gallery upload raises no
        // permission prompt.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = TestSupport.openMenu(main, "MOB_POTask").getView();
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        list = screen.findViewById(R.id.recycleviewsearch);
        assertEquals("Total Count : 7", text(screen, R.id.txtsearchresult_size));
    }

    /**
     * Walks the positions until a row's PO number matches. The loop has no bound of its own, so a
     * number that is not in the list is stopped only by whatever PoUi.row does past the end.
     */
    private View row(String number) {
        for (int i = 0; ; i++) {
            View row = PoUi.row(list, i);
            if (number.equals(text(row, R.id.txtpo_no)))
                return row;
        }
    }

    /** Opens the task's approve/reject dialog (its workflow history loads into it). */
    private Dialog action(String number) {
        row(number).findViewById(R.id.btnApro_rej).performClick();
        TestSupport.waitForNetwork();
        return ShadowDialog.getLatestDialog();
    }

    private void submit(Dialog dialog, int choice, String remark) {
        dialog.findViewById(choice).performClick();
        ((EditText) dialog.findViewById(R.id.edt_remarks)).setText(remark);
        View submit = dialog.findViewById(R.id.btnSubmit);
        // The dialog must have given Submit a real size. A button that is collapsed or never laid
        // out fails here, although performClick alone would still fire it.
        assertTrue("Submit is laid out to be pressed", submit.getWidth() > 0 && submit.getHeight() > 0);
        submit.performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void approvesOneAndRejectsAnotherWithARemarkAndAPicture() throws Exception {
        Dialog dialog = action("PO/2024/1002");
        assertTrue(PoUi.shows(dialog.findViewById(R.id.recycleviewsearch1), "PO TEAM"));
        submit(dialog, R.id.rbApproved, "Within budget");
        assertEquals("Purchase order is approved successfully.", TestSupport.toastOverlay(main));
        // Approving one task lowers the total from 7 to 6.
        assertEquals("Total Count : 6", text(screen, R.id.txtsearchresult_size));

        row("RC/2024/2002").performClick();
        // The row starts its detail with a result request. The recorded intent is kept so the
        // detail screen can be built again later.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        PODetailActivity detail = Robolectric.buildActivity(PODetailActivity.class, open).setup().get();
        TestSupport.waitForNetwork();
        assertEquals("RC/2024/2002", text(detail.getWindow().getDecorView(), R.id.txt_no));
        assertEquals("PoE Switch 24 Port", text(PoUi.row(detail.findViewById(R.id.recycleviewproducts), 0), R.id.txtproductname));
        detail.finish(); // back: the fragment hears of it before its next launch, as on a device
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);

        dialog = action("RC/2024/2002");
        // Opens the upload chooser. Item 1 is expected to be the gallery pick, which the
        // ACTION_PICK check confirms.
        dialog.findViewById(R.id.setuploadedFile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Writes a real 64 by 48 JPEG to the cache so the path handed back through the cursor
        // points to a readable image.
        File picture = new File(main.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = Uri.parse("content://gallery.example/pictures/7");
        // A single-row cursor maps the picked content URI to the file's path in the DATA column,
        // which is what resolving that URI returns here.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{picture.getAbsolutePath()}});
        shadowOf(main.getContentResolver()).setCursor(picked, cursor);
        // Hands the picked URI back as the gallery's OK result. The network wait then lets the
        // upload finish before imgRemove is checked.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.waitForNetwork();
        assertEquals("the upload was stored", View.VISIBLE, dialog.findViewById(R.id.imgRemove).getVisibility());
        submit(dialog, R.id.rbRejectAmend, "Rates too high");
        assertEquals("Rate Contract is Rejected successfully.", TestSupport.toastOverlay(main));
        // Rejecting the rate contract lowers the total from 6 to 5.
        assertEquals("Total Count : 5", text(screen, R.id.txtsearchresult_size));

        // The detail screen is rebuilt from the same intent. Its workflow history must now show
        // the rejection remark and the REJECTED status.
        detail = Robolectric.buildActivity(PODetailActivity.class, open).setup().get();
        TestSupport.waitForNetwork();
        detail.findViewById(R.id.btnAttachment).performClick();
        PoUi.choose("Workflow History");
        View history = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(PoUi.shows(history, "Rates too high") && PoUi.shows(history, "REJECTED"));

        // Going back shows the home screen, where the pending counters reflect the approval and
        // the rejection.
        main.onBackPressed();
        TestSupport.waitForNetwork();
        View home = TestSupport.currentScreen(main).getView();
        assertEquals("4", text(home, R.id.txttotalpo_pending));
        assertEquals("1", text(home, R.id.txttotalrc_pending));
    }

    @Test
    public void showsTotalsOnADeviceWithADecimalComma() {
        Locale before = Locale.getDefault();
        // The default locale applies to the whole JVM, so it is restored in the finally block even
        // if the check fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The search runs again under the German locale. The total is expected with dots as
            // the thousands separators, for example 1852600 shows as 1.852.600.
            screen.findViewById(R.id.btnApply).performClick();
            TestSupport.waitForNetwork();
            assertEquals("\u20B9 1.852.600", text(row("RC/2024/2002"), R.id.txt_grandTotal));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void refusesARejectWithoutRemarks() {
        Dialog dialog = action("PO/2024/1003");
        // Rejecting with an empty remark must keep the dialog open, show the error, give no
        // success message and leave the total at 7.
        submit(dialog, R.id.rbRejectAmend, "");
        assertEquals("Enter Remarks", ((EditText) dialog.findViewById(R.id.edt_remarks)).getError().toString());
        assertTrue(dialog.isShowing());
        assertNull(TestSupport.toastOverlay(main));
        assertEquals("Total Count : 7", text(screen, R.id.txtsearchresult_size));
    }
}
