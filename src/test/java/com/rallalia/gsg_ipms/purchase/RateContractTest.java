/*
 * A single end-to-end test of the rate contract search as administrator. It filters by supplier
 * and department, applies, and checks the count and the one row. It then opens the row in the same
 * PODetailActivity that purchase orders use and checks the number, the formatted total, the two
 * product rows and the "Workflow History" dialog. The popup and dialog helpers come from PoUi.
 */
package com.rallalia.gsg_ipms.purchase;

import static com.rallalia.gsg_ipms.purchase.PoUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.ui.purchase_order.PODetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateContractTest {

    @Test
    public void searchesAndOpensOneWithItsProductsAndHistory() throws Exception {
        // With only one test and no @Before, session setup, login and menu opening all happen
        // inline.
        TestSupport.setUp();
        MainActivity main = TestSupport.login("admin", "admin123");
        View screen = TestSupport.openMenu(main, "MOB_RateContract").getView();
        // No project or dates are set; only supplier and department narrow the result to one
        // contract.
        PoUi.pick(screen, R.id.txt_vender, "NetCore Networks LLP");
        PoUi.pick(screen, R.id.txt_dept, "IT Infrastructure");
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        View row = PoUi.row(screen.findViewById(R.id.recycleviewsearch), 0);
        assertEquals("RC/2024/2002", text(row, R.id.txtpo_no));

        row.performClick();
        PODetailActivity detail = PoUi.open(main, PODetailActivity.class);
        assertEquals("RC/2024/2002", text(detail.getWindow().getDecorView(), R.id.txt_no));
        // The total is shown with a currency code, grouping commas and two decimals.
        assertEquals("INR 1,852,600.00", text(detail.getWindow().getDecorView(), R.id.txt_total));
        RecyclerView products = detail.findViewById(R.id.recycleviewproducts);
        assertEquals("PoE Switch 24 Port", text(PoUi.row(products, 0), R.id.txtproductname));
        assertEquals("Cat6 Cable Box 305m", text(PoUi.row(products, 1), R.id.txtproductname));
        // The attachment button opens the list dialog, and choosing an entry waits for its data
        // before the dialog's view tree is searched.
        detail.findViewById(R.id.btnAttachment).performClick();
        PoUi.choose("Workflow History");
        assertTrue(PoUi.shows(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "DELIVERY HEAD"));
    }
}
