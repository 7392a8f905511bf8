/*
 * Loads one record by id and fills the same header fields and product list for either kind. A PO
 * comes through ApiHandler, with method-reference callbacks into showPO and onViewPOError. A rate
 * contract, the vendor comparison and the workflow history come through RestApiStringCall and are
 * told apart by request code in onSuccessResponse. The loaded record is kept in viewPodto or
 * viewRCDto, which the annexure and PDF buttons read, so they have nothing to work with until the
 * load has answered. A progress overlay covers the screen while loading and is hidden on every
 * answer.
 */
package com.rallalia.gsg_ipms.ui.purchase_order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallalia.gsg_ipms.AttachmentActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.POProductListAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AttachmentEventListner;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.view_rc.RCViewSearchResult2;
import com.rallalia.gsg_ipms.model.view_rc.ViewRCDto;
import com.rallalia.gsg_ipms.model.viewpo.SearchResult;
import com.rallalia.gsg_ipms.model.viewpo.VenderComparisionDto;
import com.rallalia.gsg_ipms.model.viewpo.ViewPodto;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.pdf_task.ProductListAllPDF;
import com.rallalia.gsg_ipms.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * One purchase order ("PoRcFlag" other than "RC") or rate contract ("RC"), by the id in "poid":
 * its header, its product lines, its annexure (attachments, vendor comparison, workflow history)
 * and its PDF.
 */
public class PODetailActivity extends AppCompatActivity implements RestApiStringCall.VolleyCallback {

    private String poid;
    private boolean isRC;
    /**
     * Only one of viewPodto and viewRCDto is ever filled, by the kind of record loaded; the other
     * stays null.
     */
    private ViewPodto viewPodto;
    private ViewRCDto viewRCDto;
    private TextView txt_no, txt_date, txt_org, txt_party, txt_total;
    private RecyclerView recycleviewproducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_detail);
        // The id arrives as an int extra and is sent as text. A missing extra gives "0".
        poid = String.valueOf(getIntent().getIntExtra("poid", 0));
        // Only the exact flag "RC" selects a rate contract. A missing or different flag loads a
        // PO.
        isRC = "RC".equals(getIntent().getStringExtra("PoRcFlag"));
        ((TextView) findViewById(R.id.txt_title)).setText(isRC ? Constant.TITLE_RATE_CONTRACT : Constant.TITLE_PO_DETAIL);
        txt_no = findViewById(R.id.txt_no);
        txt_date = findViewById(R.id.txt_date);
        txt_org = findViewById(R.id.txt_org);
        txt_party = findViewById(R.id.txt_party);
        txt_total = findViewById(R.id.txt_total);
        recycleviewproducts = findViewById(R.id.recycleviewproducts);
        Utility.initLayout(recycleviewproducts);
        findViewById(R.id.btnAttachment).setOnClickListener(v -> showAnnexure());
        findViewById(R.id.btnPdf).setOnClickListener(v -> generatePdf());

        // The overlay is hidden in showPO, onSuccessResponse and onErrorResponse, so each path of
        // either load removes it.
        Utility.showOverlay(getSupportFragmentManager());
        if (isRC) {
            // The answer comes back as GET_RCPURCHASEORDERINFO in onSuccessResponse, which calls
            // showRC.
            RestApiStringCall.getInstance().postServerJsonResponse(1, this, ApiRequestReferralCode.GET_RCPURCHASEORDERINFO, poid, null);
        } else {
            ApiHandler.getInstance().getViewPO(this, this::showPO, this::onViewPOError, poid);
        }
    }

    private void showPO(String response) {
        Utility.hideOverlay(getSupportFragmentManager());
        viewPodto = new Gson().fromJson(response, ViewPodto.class);
        // Only the first search result is shown.
        SearchResult po = viewPodto.getSearchResults().get(0);
        txt_no.setText(po.getPurchaseOrderNo());
        txt_date.setText(Utility.longToString(po.getOrderDate()));
        txt_org.setText(po.getOrganisationName());
        txt_party.setText(po.getSuppName());
        // The total is the currency followed by the separated grand total, with one space between
        // them.
        txt_total.setText(po.getCurrency() + " " + Utility.valueSeparater(po.getGrandTotal()));
        recycleviewproducts.setAdapter(new POProductListAdapter(this, po.getProductDetailsList(), 0, po.getSuppState(), po.getBuyBillToState()));
    }

    private void showRC(String response) {
        // Unlike showPO, this does not hide the overlay; onSuccessResponse has already hidden it
        // before calling here.
        viewRCDto = new Gson().fromJson(response, ViewRCDto.class);
        RCViewSearchResult2 rc = viewRCDto.getSearchResults().get(0);
        txt_no.setText(rc.getRateContractNo());
        txt_date.setText(Utility.longToString(rc.getContractDate()));
        txt_org.setText(rc.getOrganisationName());
        txt_party.setText(rc.getSuppName());
        txt_total.setText(rc.getCurrency() + " " + Utility.valueSeparater(rc.getGrandTotal()));
        // Rate contracts use the adapter constructor that takes their own product list type and
        // has no numeric argument.
        recycleviewproducts.setAdapter(new POProductListAdapter(this, rc.getRcproductDetailsList(), rc.getSuppState(), rc.getBuyBillToState()));
    }

    private void onViewPOError(VolleyError error) {
        // Shows the server's response body when one arrived, otherwise the error's own text. The
        // request code passed is null, which onErrorResponse never reads.
        onErrorResponse(null, error.networkResponse != null ? new String(error.networkResponse.data) : error.toString(), null);
    }

    private void showAnnexure() {
        // Both records are handed over, and one of them is always null: the kind not loaded, or
        // both before the load answers.
        Utility.dialogAnaxtureAttachment(this, viewPodto, viewRCDto, new AttachmentEventListner() {
            @Override
            public void onAttachmentEvent(String url, String fileName) {
                startActivity(new Intent(PODetailActivity.this, AttachmentActivity.class).putExtra("URL", url));
            }

            @Override
            public void onVenderComparision(String id, String flag) {
                RestApiStringCall.getInstance().postServerJsonResponse(1, PODetailActivity.this,
                        ApiRequestReferralCode.GETVENDERCOMPARISIONFROMPO, id, null);
            }

            @Override
            public void onViewWorkFlow(String id, String flag) {
                // A flag of "PO" asks for the PO history and any other flag for the rate-contract
                // history. Both answers reach the default branch of onSuccessResponse.
                RestApiStringCall.getInstance().postServerJsonResponse(0, PODetailActivity.this, flag.equals("PO")
                        ? ApiRequestReferralCode.GETPOHISTORYBYID : ApiRequestReferralCode.RC_GETPOHISTORYBYID, id, null);
            }
        });
    }

    /** Writes the PDF to ss/pdfname.pdf under the app's Documents folder and offers it to a viewer. */
    private void generatePdf() {
        // The && stops early while the record is still null, so a tap before loading makes no PDF
        // and opens nothing.
        boolean created = isRC
                ? viewRCDto != null && ProductListAllPDF.getInstance().createPDFRC(this, "pdfname", viewRCDto.getSearchResults().get(0))
                : viewPodto != null && ProductListAllPDF.getInstance().createPDF(this, "pdfname", viewPodto.getSearchResults().get(0));
        if (!created)
            return;
        try {
            // The path is built again here. It has to match the folder and name the PDF creator
            // writes to, or the viewer gets a file that does not exist.
            File file = new File(new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss"), "pdfname.pdf");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FileProvider turns the file into a content URI that another app may read. The
            // authority must equal the package name plus ".provider" as declared for the provider.
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), "application/pdf");
            // The read grant lets the viewer open the content URI. NO_HISTORY keeps the viewer out
            // of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } catch (Exception e) {
            // When no viewer app is installed, or any other failure occurs, the problem is only
            // logged and the user sees nothing.
            Log.v("error", "" + e.getMessage());
        }
    }

    @Override
    public void onSuccessResponse(ApiRequestReferralCode api, String response, JSONArray jsonArray,
                                  JSONObject jsonObject, OnFragmentCommunicator lstner) {
        Utility.hideOverlay(getSupportFragmentManager());
        // Request codes are not checked one by one: every code not named here is taken to be a
        // workflow history answer.
        switch (api) {
            case GET_RCPURCHASEORDERINFO:
                showRC(response);
                break;
            case GETVENDERCOMPARISIONFROMPO:
                Utility.dialogVenderComparisionList(this, new Gson().fromJson(response, VenderComparisionDto.class).getSearchResults());
                break;
            default:
                Utility.dialogWorkFlowHistoryList(this, new Gson().fromJson(response, WorkFlowHistoryDto.class).getSearchResults());
                break;
        }
    }

    @Override
    public void onErrorResponse(ApiRequestReferralCode api, String error, OnFragmentCommunicator lstner) {
        Utility.hideOverlay(getSupportFragmentManager());
        String message = error;
        try {
            // A JSON body with "message" shows that message. JSON without it shows the whole body.
            message = new JSONObject(error).optString("message", error);
        } catch (Exception e) {
            // not JSON: the text itself is shown
        }
        Utility.showToastOverlay(getSupportFragmentManager(), message, R.mipmap.error_icon);
    }
}
