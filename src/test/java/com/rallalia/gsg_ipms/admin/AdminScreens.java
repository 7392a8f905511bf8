/*
 * Helpers shared by the admin screen tests: reading a TextView's text, forcing a RecyclerView to
 * lay out so that a row's view exists, checking and confirming the latest AlertDialog, finding the
 * overlay message fragment a screen added, and searching the navigation drawer's menu entries.
 * Each helper works on views that TestSupport's login and openMenu have already put on screen, so
 * tests call them only after a screen is open.
 */
package com.rallalia.gsg_ipms.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.model.MenuModel;
import com.rallalia.gsg_ipms.utility.Utility;

import org.robolectric.shadows.ShadowDialog;

/** What the admin tests share: reading views, laid-out rows, answering the app's alerts, the drawer. */
final class AdminScreens {
    private AdminScreens() {
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView under parent; a missing id
     * gives null and the getText call throws NullPointerException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(View screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        // A RecyclerView only creates view holders for rows it has laid out, so the list is
        // measured and laid out exactly 1080 wide and 20000 tall. That height places every row a
        // test reaches, and idling the main looper lets any posted layout work run before the
        // holder for position is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks the alert showing and presses its Yes / OK button. */
    static void answer(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitForNetwork();
    }

    /** The message overlay a screen showed through its own fragment manager, or null. */
    static String toast(Fragment screen) {
        Fragment toast = screen.getParentFragmentManager().findFragmentByTag("toastOverlay");
        // Looks in the parent fragment manager, so a screen that adds the overlay to its own child
        // manager is not found here and gives null.
        return toast == null ? null : ((Utility.OverlayFragment) toast).getMessage();
    }

    static boolean drawerHas(MainActivity main, String menuName) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++)
            for (int c = 0; c < adapter.getChildrenCount(g); c++)
                if (menuName.equals(((MenuModel) adapter.getChild(g, c)).getMenuName()))
                    return true;
        return false;
    }
}
