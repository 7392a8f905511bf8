/*
 * Base class for the report tests. open logs in and opens a drawer entry, storing the activity and
 * fragment view in fields that later helpers and subclasses use. So open must run first, normally
 * from a subclass's @Before. The helpers tap views, pick popup entries and dates, read laid-out
 * rows, and search the window for text. openPdf taps a link, polls until a PDF viewer is
 * requested, then returns the text of every page of the written file.
 */
package com.rallalia.gsg_ipms.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** What the report tests share: the screen opened from the drawer, its rows, pickers and the PO PDF. */
abstract class Reports {
    /**
     * Set by open and used to read started activities, the window and the PDF directory.
     */
    MainActivity main;
    /**
     * Set by open; a subclass reassigns it when a tap moves to another fragment, as the status
     * report does.
     */
    View screen;

    /** Logs the administrator in and opens a drawer entry. */
    void open(String menu) throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, menu).getView();
    }

    /** Clicks a view of the screen and lets the app act on it. */
    void tap(int id) {
        // Every tap waits for network work, so calls made by a click finish before the next step.
        screen.findViewById(id).performClick();
        TestSupport.waitForNetwork();
    }

    void apply() {
        tap(R.id.btnApply);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at a position of the screen's list, laid out. */
    View row(int position) {
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        // The width is exact and the height at most 8000. findViewByPosition returns null for a
        // row that does not fit in that height, so tests only read rows near the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    int rows() {
        // Counts adapter items, not laid-out rows, so no layout pass is needed.
        return ((RecyclerView) screen.findViewById(R.id.recycleviewsearch)).getAdapter().getItemCount();
    }

    /** Taps a field that opens the popup list, then the entry showing the given text. */
    void pick(int field, String entry) {
        screen.findViewById(field).performClick();
        ListView list = screen.findViewById(R.id.popup_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter build each entry's view. The matching view is
            // then passed to the click, so a listener that reads it sees the real row.
            View item = list.getAdapter().getView(i, null, list);
            if (entry.equals(text(item, R.id.textItem))) {
                list.performItemClick(item, i, i);
                TestSupport.waitForNetwork();
                return;
            }
        }
        // Reached only when no entry's text matches exactly, including when the popup list is
        // empty.
        throw new AssertionError("no popup entry " + entry);
    }

    void pickDate(int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month - 1 is applied: pickDate(field, 2024, 3, 31)
        // sets month index 2, which is March.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set callback posted by the positive button, so the field shows the date
        // before Apply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the window shows the text (a snackbar's, say). */
    boolean shows(String text) {
        return TestSupport.shows(main.getWindow().getDecorView(), text);
    }

    /**
     * Taps a PO's link and waits until the PO PDF it writes is handed to a viewer; returns the PDF's
     * text.
     */
    String openPdf(View link) throws Exception {
        link.performClick();
        // The deadline is 120000 ms, two minutes. Each pass idles the main looper so results
        // posted from the writer thread can run, then sleeps 20 ms to let that thread progress.
        long end = System.currentTimeMillis() + 120000; // written on a thread of its own, slowly here
        while (shadowOf(main).peekNextStartedActivity() == null) {
            assertTrue("no PDF viewer opened", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // getNextStartedActivity removes the request that peekNextStartedActivity only looked at,
        // so a later call will not see it again.
        assertEquals("application/pdf", shadowOf(main).getNextStartedActivity().getType());
        // The file name is fixed, so every PO's PDF overwrites the last; the text is read right
        // after the viewer request.
        File pdf = new File(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss"), "pdfname.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder all = new StringBuilder();
        // PdfReader pages are numbered from 1, so the loop runs to getNumberOfPages inclusive.
        // Page texts are joined with no separator.
        for (int p = 1; p <= reader.getNumberOfPages(); p++)
            all.append(PdfTextExtractor.getTextFromPage(reader, p));
        return all.toString();
    }
}
