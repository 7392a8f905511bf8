/*
 * Lets the user search payment request slips page by page, sort the rows already loaded, and open
 * one record's details and workflow history. Applying the filter panel clears the list and posts a
 * GETALL_PRSSEARCH request for page 1 with a page size of 25. onFragmentCommunicator parses each
 * response, derives Total_page from the total element count and appends the page to
 * prsSearchResultDtos. The scroll listener then asks for further pages through fetchdeta once the
 * last row is visible. A click reported through onCategoryClicked sends GETPRSVIEW, whose response
 * opens dialogTicketView; that dialog's history button sends GETPRSHISTORYBYID, and all three
 * responses and their errors return through the single onFragmentCommunicator callback, switched
 * on the request code.
 */
package com.rallalia.gsg_ipms.reports;

import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.GETALL_PRSSEARCH;
import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.GETPRSHISTORYBYID;
import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.GETPRSVIEW;
import static com.rallalia.gsg_ipms.utility.Utility.hideOverlay;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.rallalia.gsg_ipms.AttachmentActivity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.PRSMasterAdapter;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.prs.PRSSearchDto;
import com.rallalia.gsg_ipms.model.prs.PRSSearchResultDto;
import com.rallalia.gsg_ipms.model.prs.PRSViewDto;
import com.rallalia.gsg_ipms.model.prs.PRSViewResultDto;
import com.rallalia.gsg_ipms.model.prs.PRSWorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every filter, date, sort and panel control wired in initView,
 * and is passed to PRSMasterAdapter as its CategoryItemClickListener.
 */
public class PRSMasterFragment extends BaseFragment  implements View.OnClickListener,CategoryItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the argument bundle in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    private String mParam1;
    private String mParam2;
    ConsumerProfile consumerProfile;
    private OnFragmentInteractionListener mListener;
    /**
     * Hosting activity, used for the action bar title, dialogs, system services and as the context
     * of every request.
     */
    private MainActivity context;
    private RecyclerView recycleviewsearch;
    private LinearLayoutManager manager;
    /**
     * Assigned only in getList, which runs when the filter is applied, so it is null until the
     * first search; the sort button checks for that before opening the sort dialog.
     */
    private PRSMasterAdapter mAdapter;
    /**
     * Scratch values rewritten on every scroll event: the visible child count, the total item
     * count and the first visible position.
     */
    private int currentItem, TotalItem, scrolloutItem;
    private EditText edt_search_prs_no;
    /**
     * Rows accumulated across all loaded pages; each search response appends to it and the sort
     * methods reorder it in place.
     */
    private List<PRSSearchResultDto> prsSearchResultDtos;
    private PRSViewDto prsViewDto;
    WorkFlowHistoryDto workFlowHistoryDto;
    private LinearLayout hidePopup,layout_nodata_found;
    private TextView popup_header, txt_clear, txt_fromdate, txt_todate, txtsort, txtsearchresult_size, txtfilter,btnCancel;
    private ImageView cancel, confirm;
    private Button btnApply;
    private ProgressBar progress;
    private LinearLayout layout_filters, layout_list, layout_sizeCount;
private  SharedPreferenceManager sharedPreferenceManager;
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private List<PRSWorkFlowHistoryResultDto> workFlowHistoryResultDtos;

    //fetch data
    private boolean isScrolling = false;
    /**
     * PageNo is the page to request, Total_page the page count computed from the last search
     * response, and searchCount the total number of matching records the server reported.
     */
    private int PageNo = 1, searchCount = 1, Total_page = 0;
    /**
     * Last parsed search response, read for its total element count and its page content.
     */
    PRSSearchDto PrsSearchDto1;

    public PRSMasterFragment() {
        // Required empty public constructor
    }


    Animation bottomDown = null;

    /**
     * Stores the two strings in the argument bundle so they survive fragment re-creation; onCreate
     * reads them back.
     */
    public static PRSMasterFragment newInstance(String param1, String param2) {
        PRSMasterFragment fragment = new PRSMasterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_psr_master, container, false);
        // The cast requires the fragment to be hosted by MainActivity; any other activity fails
        // here before the view is returned.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_PRS_MASTER);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
bottomDown = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.bottom_down);

        initView(view);

        return view;
    }

    /**
     * Binds the views, routes every clickable control to onClick, sets the row entrance animation
     * and the vertical layout manager, and adds the scroll listener that drives paging.
     */
    private void initView(View view) {

        progress = view.findViewById(R.id.progress);
        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        edt_search_prs_no = view.findViewById(R.id.edt_search_prs_no);
        txt_clear = view.findViewById(R.id.txt_clear);
        txt_fromdate = view.findViewById(R.id.txt_fromdate);
        txt_todate = view.findViewById(R.id.txt_todate);
        txtsort = view.findViewById(R.id.txtsort);
        popup_header = view.findViewById(R.id.popup_header);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        hidePopup = view.findViewById(R.id.hidePopup);
       layout_nodata_found= view.findViewById(R.id.layout_nodata_found);
        btnApply = view.findViewById(R.id.btnApply);
        btnCancel = view.findViewById(R.id.btnCancel);
        txtsearchresult_size = view.findViewById(R.id.txtsearchresult_size);
        txtfilter = view.findViewById(R.id.txtfilter);
        layout_filters = view.findViewById(R.id.layout_filters);
        layout_sizeCount = view.findViewById(R.id.layout_sizeCount);
        layout_list = view.findViewById(R.id.layout_list);
        //click
        txt_clear.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
       recycleviewsearch.setLayoutManager(manager);


        // for auto scrolling

        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView touch-scroll constant has the same value as RecyclerView's
                // dragging state, so a drag started by the user arms the next page load.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // Armed by a drag and cleared below as soon as a load is triggered, so one
                    // drag to the bottom requests at most one further page.
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The end is reached when the visible children plus the first visible position
                // equal the item count; for example, 25 rows with 7 on screen and the first
                // visible at position 18 gives 7 + 18 = 25 and triggers a load.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // No request is made once PageNo has reached Total_page; with 60 records
                    // Total_page is 3, so scrolling fetches at most pages 2 and 3.
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }
                }
            }
        });

    }

    /**
     * Replaces the row list with a fresh empty one and binds a new adapter built on it, which
     * empties the RecyclerView before the next search fills it.
     */
    private void getList() {
        prsSearchResultDtos = new ArrayList<>();
        mAdapter = new PRSMasterAdapter(getActivity(), prsSearchResultDtos, PRSMasterFragment.this, Constant.F_TAG_TICKET_DETAILS);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


    }

    /**
     * Loads page PageNo using whatever the search box and date fields hold when the delayed task
     * runs, 500 ms after the call.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String PRSNO = edt_search_prs_no.getText().toString();
                String fromDate = txt_fromdate.getText().toString();
                String toDate = txt_todate.getText().toString();
                JSONObject requestData = ApiHandler.PRSSearchInput(PageNo, 25, PRSNO,fromDate,toDate);

                // The request is asynchronous: the rows arrive later in onFragmentCommunicator,
                // which appends them and notifies the adapter. The progress bar here therefore
                // covers only the 500 ms delay.
                RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST,
                        context, GETALL_PRSSEARCH, requestData, onFragmentCommunicator, getFragmentManager());
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500);

    }

    /**
     * Forwards the uri to mListener only when one is set; onDetach sets it back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onItemAction(Object item) {

    }


    /**
     * Callback a host can supply to receive the uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Single response handler for every request this fragment sends, dispatched on the request
     * code passed back by RestApiJsonCall or RestApiJsonArrayCall.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequestReferralFlag, String encryptedData, JSONArray dataArray, JSONObject dataObject) {
            switch (apiRequestReferralFlag) {
                case GETALL_PRSSEARCH:


                    try {
                        try {
                            Gson gson = new Gson();
                            // The search response comes in dataObject and is read as a
                            // PRSSearchDto carrying the total element count and one page of
                            // content.
                            PrsSearchDto1 = gson.fromJson(String.valueOf(dataObject), PRSSearchDto.class);
                            //Total no. of records
                            searchCount = PrsSearchDto1.getTotalElements();
                            //Total no. of pages
                            if (searchCount % 25 != 0) {
                                // Total_page is the record count divided by the page size of 25,
                                // rounded up: 60 records give 2 remainder 10, so 3 pages; 50 give
                                // exactly 2; 0 gives 0. The 25 must match the page size sent by
                                // PRSSearchInput.
                                Total_page = (searchCount / 25) + 1;

                            } else {
                                Total_page = (searchCount / 25);
                            }
                            // Shows the total number of matches on the server, not the number of
                            // rows loaded so far.
                            txtsearchresult_size.setText(Constant.total_count + (searchCount));
                            PrsSearchDto = PrsSearchDto1.getContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            searchCount = 0;
                        }
                        // A non-empty page is appended after the rows already shown, so scrolling
                        // builds one growing list. Rows from later pages are appended after any
                        // earlier sort, not merged into its order.
                        if (PrsSearchDto.size() > 0) {
                            prsSearchResultDtos.addAll(PrsSearchDto);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page swaps the list area for the no-data panel and disables
                            // the list; this path is taken for any page that comes back empty, not
                            // only the first.
                            txtsearchresult_size.setText(Constant.total_count + (searchCount));
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);

                        }
                    } catch (NumberFormatException nsie) {

                    } catch (JsonIOException e) {
                        try {
                            hideOverlay(getFragmentManager());
                        } catch (JsonIOException e1) {
                            e1.printStackTrace();
                            hideOverlay(getFragmentManager());
                        }
                    }
                    // The overlay is hidden here on every outcome of the search branch, including
                    // the parse-failure and empty-page paths.
                    hideOverlay(context.getSupportFragmentManager());
                    break;

                case GETPRSVIEW:
                    // The record detail arrives as a JSON array; only a non-empty result opens the
                    // detail dialog, which reads just the first element.
                    hideOverlay(getFragmentManager());
                    try {

                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<PRSViewResultDto>>() {
                        }.getType();
                        prsbyidList = gson.fromJson(dataArray.toString(), listType);
                        if (prsbyidList.size() > 0) {
                            dialogTicketView();
                        }
                    } catch (JsonIOException e) {
                        hideOverlay(getFragmentManager());
                    }

                    break;
                case GETPRSHISTORYBYID:
                    hideOverlay(getFragmentManager());
                    try {

                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<PRSWorkFlowHistoryResultDto>>() {
                        }.getType();
                        // The parsed history entries go straight to Utility's workflow history
                        // dialog for display.
                        WorkFlowHistoryList = gson.fromJson(dataArray.toString(), listType);
                        Utility.dialogPRSWorkFlowHistoryList(context, WorkFlowHistoryList);


                    } catch (JsonIOException e) {
                        hideOverlay(getFragmentManager());
                    }
                    break;
                default:
                    break;
            }
        }

        // Chooses the message to show from the error body: "message" when "status" is present, the
        // joined "errorDetail" entries when "statusCode" is present, and otherwise the raw
        // errorCode.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralCode, JSONObject object, String errorCode) {


            try {
                if (object.has("status")) {
                    // When "status" is present without "message", no toast is shown.
                    if (object.has("message")) {


                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), object.getString("message"), R.mipmap.error_icon);
                    }
                } else if (object.has("statusCode")) {
                    // errorDetail is parsed as a string holding a JSON array; if it is not one,
                    // the JSONException below is printed and no toast appears.
                    JSONArray jsonArray = new JSONArray(object.getString("errorDetail"));

                    if (jsonArray instanceof JSONArray) {
                        String errorMsg = "";
                        // Entries are concatenated with no separator, so ["a","b"] is shown as
                        // "ab".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            errorMsg = errorMsg + jsonArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorMsg, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), object.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorCode, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //Api sort filter
//prs No
    private void sortPRSNo(String ord) {
        // Sorts only the loaded rows, in place, by the natural ordering of the PRS number. An
        // order that is neither ASC nor DESC (ignoring case) leaves the rows as they are but still
        // refreshes the adapter.
        if (ord.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto obj, PRSSearchResultDto obj1) {
                    return obj1.getPrsNo().compareTo(obj.getPrsNo());
                }
            });

        } else if (ord.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto obj1, PRSSearchResultDto obj2) {
                    return obj1.getPrsNo().compareTo(obj2.getPrsNo());
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    //Po NO
    private void sortByPONo(String ord) {
        // Rows with a null purchase order number sort first in ascending order and last in
        // descending order, so descending is the exact reverse of ascending. Any ord other than
        // ASC is treated as descending.
        if (ord.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto lhs, PRSSearchResultDto rhs) {
                    if (lhs.getPurchaseOrderNumber() == null) {
                        return (rhs.getPurchaseOrderNumber() == null) ? 0 : -1;
                    }
                    if (rhs.getPurchaseOrderNumber() == null) {
                        return 1;
                    }
                    return lhs.getPurchaseOrderNumber().compareTo(rhs.getPurchaseOrderNumber());
                }
            });
        }
        else {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto lhs, PRSSearchResultDto rhs) {
                    // Mirrors the ascending comparator with lhs and rhs swapped: for a null lhs
                    // and a non-null rhs it returns 1, placing the null row after the other one.
                    if (rhs.getPurchaseOrderNumber() == null) {
                        return (lhs.getPurchaseOrderNumber() == null) ? 0 : -1;
                    }
                    if (lhs.getPurchaseOrderNumber() == null) {
                        return 1;
                    }
                    return rhs.getPurchaseOrderNumber().compareTo(lhs.getPurchaseOrderNumber());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    //Issue check To
    private void sortIssueCheckTo(String ord) {
        // Same null placement and ord handling as sortByPONo, keyed on the issue-cheque-to value.
        if (ord.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto lhs, PRSSearchResultDto rhs) {
                    if (lhs.getIssueChequeTo() == null) {
                        return (rhs.getIssueChequeTo() == null) ? 0 : -1;
                    }
                    if (rhs.getIssueChequeTo() == null) {
                        return 1;
                    }
                    return lhs.getIssueChequeTo().compareTo(rhs.getIssueChequeTo());
                }
            });
        }
        else {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto lhs, PRSSearchResultDto rhs) {
                    if (rhs.getIssueChequeTo() == null) {
                        return (lhs.getIssueChequeTo() == null) ? 0 : -1;
                    }
                    if (lhs.getIssueChequeTo() == null) {
                        return 1;
                    }
                    return rhs.getIssueChequeTo().compareTo(lhs.getIssueChequeTo());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    // Invoice NO
    private void sortByInvoiceNo(String ord) {
        // Same pattern again, keyed on the invoice number: nulls first when ascending, last
        // otherwise.
        if (ord.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto lhs, PRSSearchResultDto rhs) {
                    if (lhs.getInvoiceNo() == null) {
                        return (rhs.getInvoiceNo() == null) ? 0 : -1;
                    }
                    if (rhs.getInvoiceNo() == null) {
                        return 1;
                    }
                    return lhs.getInvoiceNo().compareTo(rhs.getInvoiceNo());
                }
            });
        }
        else {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto lhs, PRSSearchResultDto rhs) {
                    if (rhs.getInvoiceNo() == null) {
                        return (lhs.getInvoiceNo() == null) ? 0 : -1;
                    }
                    if (lhs.getInvoiceNo() == null) {
                        return 1;
                    }
                    return rhs.getInvoiceNo().compareTo(lhs.getInvoiceNo());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    //approvalStatus

    private void sortByApprovalStatus(String ord) {
        // Here only DESC (ignoring case) sorts descending, and any other ord sorts ascending. The
        // comparators call compareTo on each approval status directly, with no null branch.
        if (ord.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto obj, PRSSearchResultDto obj1) {
                    return obj1.getApprovalStatus().compareTo(obj.getApprovalStatus());
                }
            });

        } else
            Collections.sort(prsSearchResultDtos, new Comparator<PRSSearchResultDto>() {
                @Override
                public int compare(PRSSearchResultDto obj1, PRSSearchResultDto obj2) {
                    return obj1.getApprovalStatus().compareTo(obj2.getApprovalStatus());
                }
            });

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the action bar title of the hosting activity.
     */
    private void setTitle(String title) {

        context.getSupportActionBar().setTitle(title);
    }

    private void getRequiredApiResponse() {


    }

    private void setEnabled() {


    }

    private void setDisabled() {


    }


    /**
     * Dispatches on the clicked view id for every control registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_clear:

                // The hint constants double as the "no date chosen" marker, because btnApply
                // compares the date fields against these exact strings.
                edt_search_prs_no.setText("");
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                break;
            case R.id.txt_fromdate:
                hideKeyboard();
                // The picker opens on the current date from the default Calendar.
                Calendar c = Calendar.getInstance();

                final int year = c.get(Calendar.YEAR);
                final int month = c.get(Calendar.MONTH);
                final int day = c.get(Calendar.DAY_OF_MONTH);
                final int hour = c.get(Calendar.HOUR_OF_DAY);
                final int min = c.get(Calendar.MINUTE);
                final int seconds = c.get(Calendar.SECOND);

                DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker months are zero-based, hence the + 1, and no zero padding is
                        // added: day 5 with monthOfYear 2 becomes "5/3/" followed by the year.
                        String date = (dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        txt_fromdate.setText(date);

                    }
                }, year, month, day);

                dpd.show();
                break;
            case R.id.txt_todate:
                hideKeyboard();
                Calendar c2 = Calendar.getInstance();

                final int year2 = c2.get(Calendar.YEAR);
                final int month2 = c2.get(Calendar.MONTH);
                final int day2 = c2.get(Calendar.DAY_OF_MONTH);
                final int hour2 = c2.get(Calendar.HOUR_OF_DAY);
                final int min2 = c2.get(Calendar.MINUTE);
                final int seconds2 = c2.get(Calendar.SECOND);

                DatePickerDialog dpd2 = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Same unpadded day/month/year format as the from date, written into the
                        // to-date field.
                        String date = (dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        txt_todate.setText(date);

                    }
                }, year2, month2, day2);

                dpd2.show();
                break;
            case R.id.btnCancel:
                // Closes the filter panel and restores the list and the count without sending any
                // request.
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.btnApply:

                // Resets the paging state. Total_page is set to 1 so the scroll listener cannot
                // request page 2 before the response has computed the real page count.
                prsSearchResultDtos = null;
                prsSearchResultDtos = new ArrayList<>();
               PageNo = 1; Total_page = 1;

                        // The list is emptied here even when the date check below fails and no
                        // request is sent.
                        getList();
                String PRSNO = edt_search_prs_no.getText().toString();
                String fromDate = txt_fromdate.getText().toString();
                String toDate = txt_todate.getText().toString();
                // A range is accepted only when both date fields still hold their hints or both
                // hold picked dates; exactly one picked date shows the snackbar instead.
                if (((fromDate.equalsIgnoreCase(Constant.hint_Search_by_From_Date)) && (toDate.equalsIgnoreCase(Constant.hint_Search_by_To_Date))) || ((!fromDate.equalsIgnoreCase(Constant.hint_Search_by_From_Date)) && (!toDate.equalsIgnoreCase(Constant.hint_Search_by_To_Date)))) {
                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    recycleviewsearch.setEnabled(true);
                    layout_nodata_found.setVisibility(View.GONE);
                    // Requests page 1 with 25 rows; the page-count arithmetic in the search
                    // response handler depends on this same size.
                    JSONObject requestData = ApiHandler.PRSSearchInput(PageNo, 25, PRSNO,fromDate,toDate);

                    RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST,
                            context, GETALL_PRSSEARCH, requestData, onFragmentCommunicator, getFragmentManager());
                }
                else {
                    Snackbar.make(v, Constant.hint_select_date_range, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtfilter:

                // Shows the filter panel and hides the list and its count until Apply or Cancel is
                // pressed.
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);

                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;


            case R.id.txtsort:
                // There is nothing to sort before the first search has created the list and the
                // adapter.
                if (prsSearchResultDtos == null || mAdapter == null) {
                    break;
                }

                final String[] items = {getString(R.string.sortby_prsNo), getString(R.string.sortby_po_number), getString(R.string.sortby_IssueChequeTo), getString(R.string.sortby_Invoice_No), getString(R.string.sortby_aproval_status)};

                // The choice comes back as the displayed label and is matched against the same
                // string resources used to build items. Any order other than ASC is passed on as
                // DESC.
                Utility.dialogFilter1(context, items, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String item, String ord) {
                        if (item.equals(getString(R.string.sortby_prsNo))) {
                            if (ord.equalsIgnoreCase(Constant.ASC)) {
                                sortPRSNo(Constant.ASC);
                            } else {
                                sortPRSNo(Constant.DESC);
                            }
                        } else if (item.equals(getString(R.string.sortby_po_number))) {
                            if (ord.equalsIgnoreCase(Constant.ASC)) {
                                sortByPONo(Constant.ASC);
                            } else {
                                sortByPONo(Constant.DESC);
                            }
                        } else if (item.equals(getString(R.string.sortby_IssueChequeTo))) {
                            if (ord.equalsIgnoreCase(Constant.ASC)) {
                                sortIssueCheckTo(Constant.ASC);
                            } else {
                                sortIssueCheckTo(Constant.DESC);
                            }
                        } else if (item.equals(getString(R.string.sortby_Invoice_No))) {
                            if (ord.equalsIgnoreCase(Constant.ASC)) {
                                sortByInvoiceNo(Constant.ASC);
                            } else {
                                sortByInvoiceNo(Constant.DESC);
                            }
                        } else if (item.equals(getString(R.string.sortby_aproval_status))) {
                            if (ord.equalsIgnoreCase(Constant.ASC)) {
                                sortByApprovalStatus(Constant.ASC);
                            } else {
                                sortByApprovalStatus(Constant.DESC);
                            }
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Sets the entrance animation for list rows: each row fades in over 300 ms while sliding up
     * from one own height below over 500 ms. Successive rows start half an animation duration
     * apart.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }


    /**
     * Closes the soft keyboard for whichever view in the activity has focus, and does nothing when
     * no view is focused; called before each date picker opens.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    /**
     * The detail dialog built by dialogTicketView; each call creates a new one and stores it here.
     */
    private Dialog dialog;
    /**
     * Result of the last GETPRSVIEW response; dialogTicketView shows only its first element.
     */
    List<PRSViewResultDto> prsbyidList = new ArrayList<>();
    List<PRSViewResultDto> prsViewResultDtos = null;
    List<PRSSearchResultDto> PrsSearchDto = new ArrayList<>();
    List<PRSWorkFlowHistoryResultDto> WorkFlowHistoryList = new ArrayList<>();

    /**
     * Escapes a value for the detail HTML. String.valueOf turns null into the text "null", and
     * that text is what the table then shows.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Builds and shows the detail dialog for the first record of prsbyidList: a history button,
     * attachment links and a WebView holding an HTML table of the record. It reads element 0
     * directly, so the caller must ensure the list is non-empty.
     */
    private void dialogTicketView() {

        dialog = new Dialog(context,R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.prs_view, null);
        dialog.setContentView(dialogView);

        Button txtCross = dialog.findViewById(R.id.txtCross);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        Button btn_prsworkflowhistory = dialog.findViewById(R.id.btn_prsworkflowhistory);
        EditText edt_remarks = dialog.findViewById(R.id.edt_remarks);
        LinearLayout layout_attachment = dialog.findViewById(R.id.layout_attachment);
        WebView webView = dialog.findViewById(R.id.webview);

        List<PRSViewResultDto> finalList = prsbyidList;
        btn_prsworkflowhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aview) {
                // The history request is sent only when the record has a non-empty entity id,
                // passed as the body field of a GET. Its result comes back in the
                // GETPRSHISTORYBYID branch.
                if (finalList.get(0).getEntityId() != null && !finalList.get(0).getEntityId().equals("")) {
                    JSONObject requestData = new JSONObject();
                    try {
                        requestData.put("body", finalList.get(0).getEntityId());
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(),
                                GETPRSHISTORYBYID, "", requestData, onFragmentCommunicator, getFragmentManager());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }
        });
        // A null attachment list adds nothing to the dialog, and an empty list adds a single "no
        // attachment" label.
        List<String> strings = finalList.get(0).getAttachments();
        if (strings!=null) {
            if (strings.size() > 0) {
                for (int i = 0; i < strings.size(); i++) {

                    // The label keeps only the text after the last '/', so a path ending in
                    // "/docs/slip.pdf" shows "slip.pdf". A path with no '/' is shown whole because
                    // lastIndexOf returns -1.
                    int posit = strings.get(i).toString().lastIndexOf("/");
                    String string = strings.get(i).toString().substring(posit + 1);

                    TextView tv = new TextView(context);
                    tv.setText(string.toString());
                    tv.setPadding(5, 5, 5, 5);
                    tv.setTextColor(Color.BLUE);

                    layout_attachment.addView(tv);

                    // A final copy of the loop index, so each click handler opens the attachment
                    // it was created for.
                    int finalI = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View aview) {
                            if (!tv.getText().equals("")) {

                                String imgUrl = ApiConstant.getURL();
                                String[] splitUrl = imgUrl.split(":");
                                String dataUrl = splitUrl[0] + ":" + splitUrl[1] + strings.get(finalI);
                                // AttachmentActivity receives the built address under the "URL"
                                // extra.
                                Intent i = new Intent(context, AttachmentActivity.class);
                                i.putExtra("URL", dataUrl);
                                startActivity(i);
                            }


                        }
                    });
                }
            }
            else {
                TextView tv = new TextView(context);
                tv.setText("NO Attachment Found!");
                tv.setPadding(5, 5, 5, 5);
                tv.setTextColor(Color.BLUE);

                layout_attachment.addView(tv);

            }
        }

        //webviewset
        if (finalList.size() > 0) {
            // Every field except the two dates passes through htmlText, so markup characters in
            // record values appear as text. The dates are inserted as Utility.longToString formats
            // them.
            if (finalList.size() > 0) {
              // Webview setdata
                String html = "<html><body><h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;padding:4px\">PAYMENT REQUEST SLIP</h3>\n"+
                        "<table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">PRS No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getPrsNo()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Date</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(finalList.get(0).getPrsDate()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Issue check To.</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getPartyName()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Invoice No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getInvoiceNo()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Invoice Date</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(finalList.get(0).getInvoiceDate()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Invoice Amount </td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getInvoiceAmount()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">PO No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getPurchaseOrderNo()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Description</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getDescription()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Note</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getNote()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Department</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getDepartment()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Project Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getProject()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Location</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getLocation()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Requested By</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getRequestedBy()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Approved By</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getApprovedBy()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Signature</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getSignature()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n" + "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Check List</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Quatation</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getQuotation()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">PO copy</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getPoCopy()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Checked invoice copy</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getCheckedInvoiceCopy()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Approval</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getApproval()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold;\">Supporting Document</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(finalList.get(0).getSupportingDocuments()) + "</td>\n" +
                        "  </tr>\n" +
                        " </table>\n" +
                        "</body></html>";

                // The page is built entirely in memory and loaded as UTF-8 HTML with no base URL.
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            }
        }
        //close button
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog only; the list and the stored record are left unchanged.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Requests the detail of one record. labelValue must be a decimal integer string and is sent
     * as a number in the body field of a GET; a null or empty value sends nothing. The response
     * opens the detail dialog through the GETPRSVIEW branch.
     */
    @Override
    public void onCategoryClicked(String labelValue, String ruleName) {

        if (labelValue != null && !labelValue.equals("")) {
            JSONObject requestData = new JSONObject();
            try {
                requestData.put("body", Integer.parseInt(labelValue));
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(),
                        GETPRSVIEW, "", requestData, onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
