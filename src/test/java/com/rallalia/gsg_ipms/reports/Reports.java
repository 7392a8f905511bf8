package com.rallalia.gsg_ipms.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** What the report tests share: reading rows, picking from the popup list or a date, the PO PDF. */
final class Reports {
    private Reports() {
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at a position of a RecyclerView, laid out. */
    static View row(View screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int rows(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycleviewsearch)).getAdapter().getItemCount();
    }

    /** Taps a field that opens the popup list, then the entry showing the given text. */
    static void pick(View screen, int field, String entry) {
        screen.findViewById(field).performClick();
        ListView list = screen.findViewById(R.id.popup_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (entry.equals(((TextView) item.findViewById(R.id.textItem)).getText().toString())) {
                list.performItemClick(item, i, i);
                TestSupport.waitForNetwork();
                return;
            }
        }
        throw new AssertionError("no popup entry " + entry);
    }

    static void pickDate(View screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Waits until the PO PDF a row opened is handed to a viewer; returns the PDF's text. */
    static String poPdf(Activity main) throws Exception {
        long end = System.currentTimeMillis() + 120000; // written on a thread of its own, slowly here
        while (shadowOf(main).peekNextStartedActivity() == null) {
            assertTrue("no PDF viewer opened", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        File pdf = new File(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss"), "pdfname.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder all = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++)
            all.append(PdfTextExtractor.getTextFromPage(reader, p));
        return all.toString();
    }
}
