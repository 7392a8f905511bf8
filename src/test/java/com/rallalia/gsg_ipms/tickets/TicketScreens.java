/*
 * Test helpers the ticket tests share, all working on the root view of the screen a menu opens.
 * pick() and apply() drive the filter popups and the Apply button, text() reads a label, and row()
 * lays out the result list so a bound row can be read. settle() advances the main looper so posted
 * work runs between steps.
 */
package com.rallalia.gsg_ipms.tickets;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import java.time.Duration;

/** What the ticket tests share: opening a ticket screen, picking from its popups, reading rows. */
final class TicketScreens {
    private TicketScreens() {
    }

    /**
     * Returns the root view of the screen that TestSupport.openMenu opens for the menu key.
     */
    static View open(MainActivity main, String menu) {
        return TestSupport.openMenu(main, menu).getView();
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens a filter's popup and taps the entry showing the given text. */
    static void pick(View screen, int field, String entry) {
        // Each entry's view is built through the adapter with no view to reuse, so entries off
        // screen can still be matched. The match on textItem must be exact. The click passes the
        // position as both position and id.
        screen.findViewById(field).performClick();
        ListView list = screen.findViewById(R.id.popup_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (entry.equals(text(item, R.id.textItem))) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        // Fails the test when no entry matches, so a mistyped value cannot pass silently.
        throw new AssertionError("no entry " + entry);
    }

    static void apply(View screen) {
        screen.findViewById(R.id.btnApply).performClick();
        // Waits for the search request that Apply starts before the caller reads results.
        TestSupport.waitForNetwork();
    }

    /** Lets views lay out (and spinners report their selection). */
    static void settle() {
        // Advances the paused main looper's clock 300 ms and runs the tasks due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The laid-out row at a position of the screen's list. */
    static View row(View screen, int position) {
        // The list has no size until it is measured and laid out, so no rows would be bound. A
        // 1080 by 20000 pixel box lets many rows bind. A position beyond the bound rows gives a
        // null holder and a NullPointerException.
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
