/*
 * Helpers that drive the purchase screens under Robolectric and read back what they show. `pick`
 * and `choose` find an entry by its visible text and click it, failing the test if no entry
 * matches. `row` and `shows` force a RecyclerView to lay out first, because its row views exist
 * only after a measure and layout pass. `open` starts the activity the previous screen asked the
 * system for. `open` and `choose` then wait for network work through TestSupport, so assertions
 * that follow see the loaded data.
 */
package com.rallalia.gsg_ipms.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the purchase tests share. */
final class PoUi {
    private PoUi() {
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and a
     * NullPointerException if the id is absent under the parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The laid-out row at a position. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the list is laid out first and the position must fall inside the laid-out area.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        // A 1080 by 20000 exact size is tall enough for every row these tests expect to be bound
        // at once; idling the main looper then runs work the adapter posted during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a filter field's popup and taps the entry showing the label. */
    static void pick(View screen, int field, String label) {
        screen.findViewById(field).performClick();
        ListView list = screen.findViewById(R.id.popup_list);
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convert view makes the adapter build a fresh row for each entry,
            // so the label is read from the entry's own view.
            if (label.equals(text(adapter.getView(i, null, list), R.id.textItem))) {
                // The view argument is null and the position doubles as the id; this only fires
                // the list's item click listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no entry " + label);
    }

    /** Starts the activity the screen asked for, as the system would, and waits for its data. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call for the same
        // start returns null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume with the captured intent, so the activity sees the
        // extras the previous screen put in.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        TestSupport.waitForNetwork();
        return activity;
    }

    /** Taps an entry of the latest list dialog and waits for what it asks. */
    static void choose(String item) {
        // The dialog must already be showing; getLatestAlertDialog returns the most recently shown
        // one, so each tap on the attachment button must come right before this call.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i].toString())) {
                shadowOf(dialog).clickOnItem(i);
                TestSupport.waitForNetwork();
                return;
            }
        }
        fail("no dialog entry " + item);
    }

    /** Whether the view or one of its children shows exactly the text. */
    static boolean shows(View view, String text) {
        // Rows of a RecyclerView are not children until it is laid out, so it is laid out before
        // the depth-first search of the view tree.
        if (view instanceof RecyclerView)
            layout((RecyclerView) view);
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
