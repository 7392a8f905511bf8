/*
 * Tests the asset screens: the Asset Management list with its cascading state, district, city and
 * station pickers, its edit dialog and audit trail; the asset report counted by city; the team
 * leader's chosen district; and the city wise location view. Each test logs in through open, which
 * also keeps the MainActivity in main for toast and window checks. pick taps a field and clicks
 * the popup row whose spinnerDto shows the wanted text, failing the test when none does. row lays
 * a RecyclerView out so that a row's view exists, and latestDialog gives the top dialog's decor
 * view for finding its fields.
 */
package com.rallalia.gsg_ipms.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private View open(String user, String password, String menu) {
        main = TestSupport.login(user, password);
        return TestSupport.openMenu(main, menu).getView();
    }

    /** Taps a picker field, then the row of its popup list that shows the item. */
    private static void pick(View root, int field, int popup, String item) {
        // The popup list is searched under root, so for a dialog's field the root must be that
        // dialog's decor view and the popup id must be the dialog's list.
        root.findViewById(field).performClick();
        ListView list = root.findViewById(popup);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(((spinnerDto) list.getAdapter().getItem(i)).getShowText())) {
                list.performItemClick(null, i, i);
                // Waits after each choice so that whatever the choice starts, such as filling the
                // next picker, has run before the next pick.
                TestSupport.waitForNetwork();
                return;
            }
        }
        fail("no " + item + " offered");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Unlike AdminScreens.row, this measures with unspecified specs and lays out 4000 tall
        // without idling the looper, so only rows placed within that height have view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.waitForNetwork();
    }

    @Test
    public void filtersUpdatesAnAssetAndShowsItInTheAuditTrail() {
        View screen = open("admin", "admin123", "MOB_Asset_MGMT");
        // The pickers are filled top down. The second test shows that the district picker refuses
        // to open before a state is chosen.
        pick(screen, R.id.txt_state, R.id.popup_list, "Maharashtra");
        pick(screen, R.id.txt_distict, R.id.popup_list, "Pune");
        pick(screen, R.id.txt_city, R.id.popup_list, "Pune");
        pick(screen, R.id.txt_police_station, R.id.popup_list, "Shivajinagar");
        pick(screen, R.id.txt_categoty, R.id.popup_list, "Hardware");
        click(screen, R.id.btnApply);
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        assertEquals("Bullet Camera Shivajinagar Chowk", text(row(list, 0), R.id.txtassetname));

        click(row(list, 0), R.id.btnEdit);
        View edit = latestDialog();
        // The edit dialog's pickers open the classic popup list rather than popup_list.
        pick(edit, R.id.txt_AssetStatus, R.id.popup_list_classic, "Defective");
        pick(edit, R.id.txt_location1, R.id.popup_list_classic, "PUN-SHV-02");
        click(edit, R.id.btnSubmit);
        // Success is read from the activity's toast overlay, while the validation messages in the
        // next test come as platform toasts.
        assertEquals("Record Update successfully.", TestSupport.toastOverlay(main));
        assertEquals("PUN-SHV-02", text(row(list, 0), R.id.txt_unique_id));

        click(row(list, 0), R.id.btnView);
        View view = latestDialog();
        // The view dialog renders the asset as HTML through loadDataWithBaseURL, so the check
        // searches that data for the new status.
        assertTrue(shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Defective"));
        click(view, R.id.btnaudit);
        RecyclerView audit = latestDialog().findViewById(R.id.recycleviewsearch);
        // The audit dialog is now the latest dialog. Its two entries end with the relocation to
        // the location chosen in the edit.
        assertEquals(2, audit.getAdapter().getItemCount());
        assertEquals("RELOCATED", text(row(audit, 1), R.id.txt_operation));
        assertEquals("PUN-SHV-02", text(row(audit, 1), R.id.txt_location));
    }

    @Test
    public void refusesPickersOutOfOrderAndAnUpdateWithoutStatusOrCity() {
        View screen = open("admin", "admin123", "MOB_Asset_MGMT");
        click(screen, R.id.txt_distict);
        assertTrue(TestSupport.shows(main.getWindow().getDecorView(), "Select State First!"));
        click(screen, R.id.txt_sub_categoty);
        assertTrue(TestSupport.shows(main.getWindow().getDecorView(), "Select Category First!"));

        pick(screen, R.id.txt_state, R.id.popup_list, "Maharashtra");
        // Clearing after a state pick removes the filter, so Apply then lists all ten assets.
        click(screen, R.id.txt_clear);
        click(screen, R.id.btnApply);
        assertEquals("Total Count : 10", text(screen, R.id.txtsearchresult_size));
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        click(row(list, 0), R.id.btnEdit);
        View edit = latestDialog();
        // Choosing the prompt row leaves no status, and submit is refused for that first. With a
        // real status and the district Mumbai but no city, the city message follows.
        pick(edit, R.id.txt_AssetStatus, R.id.popup_list_classic, "Select Asset Status");
        click(edit, R.id.btnSubmit);
        assertEquals("Select Asset Status!", ShadowToast.getTextOfLatestToast());
        pick(edit, R.id.txt_AssetStatus, R.id.popup_list_classic, "OK");
        pick(edit, R.id.txt_district1, R.id.popup_list_classic, "Mumbai");
        click(edit, R.id.btnSubmit);
        assertEquals("Select City!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countsAssetsByCity() {
        View screen = open("admin", "admin123", "MOB_Asset_Report");
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        TestSupport.waitForNetwork();
        assertEquals("Total Count : 6", text(screen, R.id.txtsearchresult_size));
        View pune = row(screen.findViewById(R.id.recycleviewsearch), 5);
        assertEquals("Pune", text(pune, R.id.txtVenderName));
        assertEquals("3", text(pune, R.id.txtsearchcount));

        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(3);
        TestSupport.waitForNetwork();
        assertEquals("Account Name", text(screen, R.id.lblfirst));
    }

    @Test
    public void countsOnlyTheDistrictTheTeamLeaderPicked() {
        View screen = open("teamlead", "lead123", "MOB_Asset_MGMT");
        // The team leader picks a city before a district. The report afterwards counts only
        // Nagpur, so the last district choice is what limits the report.
        pick(screen, R.id.txt_city, R.id.popup_list, "Pune");
        pick(screen, R.id.txt_distict, R.id.popup_list, "Nagpur");
        screen = TestSupport.openMenu(main, "MOB_Asset_Report").getView();
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        TestSupport.waitForNetwork();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        assertEquals("Nagpur", text(row(screen.findViewById(R.id.recycleviewsearch), 0), R.id.txtVenderName));
    }

    @Test
    public void aReopenedAppKeepsTheDistrictTheTeamLeaderChose() {
        main = TestSupport.login("teamlead", "lead123");
        ((Spinner) main.findViewById(R.id.spinnerDistrict)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        TestSupport.waitForNetwork();
        assertEquals("Nagpur@@Maharashtra", SharedPreferenceManager.getInstance().getStringValue(Constant.SELECTEDDISTRICT, ""));
    }

    @Test
    public void listsACitysLocationsTheirAssetsAndOneAsset() {
        View screen = open("admin", "admin123", "MOB_City_Wise");
        // Tapping the location picker before a city is chosen only shows the prompt message.
        screen.findViewById(R.id.txt_unique_id).performClick();
        TestSupport.waitForNetwork();
        assertTrue(TestSupport.shows(main.getWindow().getDecorView(), "Select City First!"));

        pick(screen, R.id.txt_city_name, R.id.popup_list, "Pune");
        pick(screen, R.id.txt_unique_id, R.id.popup_list, "PUN-SHV-01");
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        click(row(screen.findViewById(R.id.recycleviewsearch), 0), R.id.txtassetsName);
        // Tapping the asset name opens a dialog whose HTML must contain the asset's code.
        assertTrue(shadowOf((WebView) latestDialog().findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("AST-6001"));
    }
}
