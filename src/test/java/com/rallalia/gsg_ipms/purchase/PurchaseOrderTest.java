/*
 * Tests the purchase order screen reached through MOB_PurchaseOrder after an admin login. It runs
 * a filtered search down to one PO and opens its detail activity with products and an attachment
 * menu. It then checks the generated PDF and two cases where the list screen must stay as it is.
 * Popup picks, row lookups, attachment-menu choices and opening started activities go through the
 * PoUi helpers; PDF text is read back with iText.
 */
package com.rallalia.gsg_ipms.purchase;

import static com.rallalia.gsg_ipms.purchase.PoUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.rallalia.gsg_ipms.AttachmentActivity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.ui.purchase_order.PODetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = TestSupport.login("admin", "admin123");
        screen = TestSupport.openMenu(main, "MOB_PurchaseOrder").getView();
    }

    @Test
    public void searchesByFilterAndOpensOneWithItsAnnexureAndPdf() throws Exception {
        PoUi.pick(screen, R.id.txt_projectname, "Pune Safe City");
        PoUi.pick(screen, R.id.txt_vender, "Apex Electronics Pvt Ltd");
        PoUi.pick(screen, R.id.txt_dept, "Procurement");
        ((TextView) screen.findViewById(R.id.txt_fromdate)).setText("1/1/2024");
        ((TextView) screen.findViewById(R.id.txt_todate)).setText("31/1/2024");
        // The date fields were filled by setText in day/month/year form without leading zeros,
        // bypassing any picker, before Apply sends the search.
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        assertEquals("Total Count : 1", text(screen, R.id.txtsearchresult_size));
        View row = PoUi.row(screen.findViewById(R.id.recycleviewsearch), 0);
        assertEquals("PO/2024/1001", text(row, R.id.txtpo_no));

        row.performClick();
        PODetailActivity detail = PoUi.open(main, PODetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertEquals("PO/2024/1001", text(page, R.id.txt_no));
        RecyclerView products = detail.findViewById(R.id.recycleviewproducts);
        assertEquals("IP Bullet Camera 4MP", text(PoUi.row(products, 0), R.id.txtproductname));
        assertEquals("NVR 32 Channel", text(PoUi.row(products, 1), R.id.txtproductname));

        detail.findViewById(R.id.btnAttachment).performClick();
        // The attachment button is clicked again before each choice; Vendor Comparison, Workflow
        // History and the file po-1001-quotation.pdf are each picked by their text.
        PoUi.choose("Vendor Comparison");
        assertTrue(PoUi.shows(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "NetCore Networks LLP"));
        detail.findViewById(R.id.btnAttachment).performClick();
        PoUi.choose("Workflow History");
        assertTrue(PoUi.shows(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "BU HEAD"));
        detail.findViewById(R.id.btnAttachment).performClick();
        PoUi.choose("po-1001-quotation.pdf");
        // Picking the file opens AttachmentActivity, whose web view loads the file's URL on the
        // app server.
        AttachmentActivity attachment = PoUi.open(detail, AttachmentActivity.class);
        assertEquals("https://app-server.example/uploads/po-1001-quotation.pdf",
                shadowOf(attachment.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl());

        detail.findViewById(R.id.btnPdf).performClick();
        // The PDF button starts a viewer intent typed application/pdf; the file itself is read
        // from ss/pdfname.pdf under the app's external documents directory.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        File pdf = new File(detail.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss/pdfname.pdf");
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        String content = PdfTextExtractor.getTextFromPage(reader, 1);
        // The extracted text doubles as the assertion message, so a failure prints what page 1
        // holds.
        assertTrue(content, content.contains("PO/2024/1001"));
        assertTrue(content, content.contains("IP Bullet Camera 4MP") && content.contains("NVR 32 Channel"));
    }

    @Test
    public void sortingBeforeAnySearchKeepsTheScreen() {
        // Cancel is pressed and no search has run before the first sort option is applied.
        screen.findViewById(R.id.btnCancel).performClick();
        screen.findViewById(R.id.txtsort).performClick();
        AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
        sort.getListView().performItemClick(null, 0, 0);
        sort.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list layout must still be visible after sorting an empty result.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_list).getVisibility());
    }

    @Test
    public void refusesAHalfDateRange() {
        ((TextView) screen.findViewById(R.id.txt_fromdate)).setText("1/1/2024");
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        // With only the from date set, Apply leaves the filters visible and the list hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_filters).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_list).getVisibility());
    }
}
