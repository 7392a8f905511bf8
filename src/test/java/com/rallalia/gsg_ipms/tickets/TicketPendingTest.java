/*
 * Robolectric tests of the pending-ticket task screen that the "MOB_pendingTicket" menu opens.
 * setUp grants the camera, storage and fine-location permissions and feeds the GPS provider one
 * fix, all before any test logs in. list() then logs in, opens the screen and filters it by one
 * ticket number, and actionDialog() opens the action dialog of the first task. The tests cover
 * viewing a ticket, the dialog's checks, resolving a task with a captured photo and finding it in
 * history, forwarding it, and opening the screen from a notification intent.
 */
package com.rallalia.gsg_ipms.tickets;

import static com.rallalia.gsg_ipms.tickets.TicketScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class TicketPendingTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application shadow, so the app's permission checks
        // pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Enables the GPS provider and gives it one fix stamped with the current time, so any GPS
        // request finds a recent location.
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        here.setTime(System.currentTimeMillis());
        gps.simulateLocation(here);
    }

    /** Lists the open tasks of one ticket. */
    private void list(String ticketNo) {
        // Each call logs in again and opens a new screen, so it replaces both main and screen.
        main = TestSupport.login("admin", "admin123");
        screen = open(main, "MOB_pendingTicket");
        ((EditText) screen.findViewById(R.id.edt_search_by_ticket)).setText(ticketNo);
        apply(screen);
    }

    /** Opens the action dialog of the first task listed. */
    private Dialog actionDialog() {
        // The dialog appears only after the task loads over the network, and settle() lets its
        // spinners lay out. The latest dialog is returned, so no other dialog may open after the
        // tap.
        row(screen, 0).findViewById(R.id.btnAction).performClick();
        TestSupport.waitForNetwork();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Selects every item equal to entry, so the last match wins. If nothing matches, nothing is
     * selected and no error is raised, unlike pick(). settle() lets the posted selection callback
     * run so the dialog reacts to the choice.
     */
    private static void choose(Dialog dialog, int spinner, String entry) {
        Spinner s = dialog.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++)
            if (entry.equals(s.getItemAtPosition(i)))
                s.setSelection(i);
        settle();
    }

    private static void submit(Dialog dialog) throws InterruptedException {
        // This is real wall-clock sleep; the main looper's idle time does not count toward the 0.8
        // s.
        Thread.sleep(900); // the dialog ignores a submit within 0.8 s of opening
        dialog.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void resolvesATaskWithAPictureAndItMovesToHistory() throws Exception {
        list("TKT-3001");
        row(screen, 0).performClick();
        TestSupport.waitForNetwork();
        Dialog view = ShadowDialog.getLatestDialog();
        // The title sits in the dialog's window, so it is looked up from the decor view.
        assertEquals("View Ticket", text(view.getWindow().getDecorView(), R.id.txtTitle));
        assertTrue(shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Camera feed not visible"));
        view.findViewById(R.id.txtCross).performClick();
        // Picks an owner and then clears the filters. The later counts rest on the cleared state,
        // not on this owner.
        pick(screen, R.id.txt_ticket_owner, "priya.shah@ipms.example");
        screen.findViewById(R.id.txt_clear).performClick();

        Dialog dialog = actionDialog();
        // The dialog's own list shows the task's current status before any action.
        assertEquals("OPEN", text(dialog.findViewById(R.id.recycleviewsearch1), R.id.txt_status));
        choose(dialog, R.id.spinner, "Resolved");
        // Month 5 counts from zero, so this is 3 June 2024. Further down, the field's hint must
        // hold that date as milliseconds, which Utility.longToString turns into "03/06/2024".
        dialog.findViewById(R.id.txt_resolvedDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 5, 3);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ((EditText) dialog.findViewById(R.id.edt_remarks)).setText("Camera replaced");

        // Registers a camera activity for ACTION_IMAGE_CAPTURE so the capture intent resolves.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Tapping the preview opens a chooser list, and its first item is taken to start the
        // capture.
        dialog.findViewById(R.id.imgPreview).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent shot = shadowOf(main).getNextStartedActivityForResult().intent;
        // Writes a real 64 by 48 JPEG and serves it for the EXTRA_OUTPUT URI. The app therefore
        // reads a decodable image from the same URI it passed to the camera.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(main.getContentResolver()).registerInputStreamSupplier((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The result carries no data intent, so the app must take the photo from the output URI.
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, null);
        TestSupport.waitForNetwork();
        // The remove button shows once a picture is attached.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgRemove).getVisibility());
        assertEquals("03/06/2024", Utility.longToString(Long.valueOf(((TextView) dialog.findViewById(R.id.txt_resolvedDate)).getHint().toString())));

        submit(dialog);
        assertEquals("Record Update successfully.", TestSupport.toastOverlay(main));
        assertFalse(dialog.isShowing());
        // After the update the list reloads, and the count is read from the reloaded list.
        assertEquals("Total Count : 5", text(screen, R.id.txtsearchresult_size));

        // Opens the filter panel and switches to history, where the resolved task must now be
        // first with status RESOLVED.
        screen.findViewById(R.id.txtfilter).performClick();
        screen.findViewById(R.id.btnShowHistory).performClick();
        TestSupport.waitForNetwork();
        View row = row(screen, 0);
        assertEquals("TKT-3001", text(row, R.id.txtpo_no));
        assertEquals("RESOLVED", text(row, R.id.txt_status));
    }

    @Test
    public void refusesAnIncompleteActionThenForwardsToTheChosenUser() throws Exception {
        list("TKT-3005");
        Dialog dialog = actionDialog();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Select Action!", ShadowToast.getTextOfLatestToast());
        choose(dialog, R.id.spinner, "Resolved");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Select Resolved Date!", ShadowToast.getTextOfLatestToast());
        choose(dialog, R.id.spinner, "Forwarded");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Select Assigned To!", ShadowToast.getTextOfLatestToast());
        choose(dialog, R.id.spinnerTicketOwner, "asha.verma@ipms.example");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Remarks", ((EditText) dialog.findViewById(R.id.edt_remarks)).getError().toString());
        // A failed check leaves the dialog open.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_remarks)).setText("Needs a site visit");
        submit(dialog);
        assertEquals("Record Update successfully.", TestSupport.toastOverlay(main));
        View row = row(screen, 0);
        // A forwarded task stays OPEN and shows the chosen user's display name as assignee.
        assertEquals("OPEN", text(row, R.id.txt_status));
        assertEquals("Asha Verma", text(row, R.id.txt_assign_to));
    }

    @Test
    public void aNotificationOpensTheTasksOfItsTicket() {
        TestSupport.enterLogin("admin", "admin123");
        // MainActivity is built directly with the notification extras. The screen must come up
        // already filtered to that ticket, with no Apply.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationType", "ticket").putExtra("ticketNo", "TKT-3002");
        main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestSupport.waitForNetwork();
        screen = TestSupport.currentScreen(main).getView();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        assertEquals("TKT-3002", text(row(screen, 0), R.id.txtpo_no));
    }
}
