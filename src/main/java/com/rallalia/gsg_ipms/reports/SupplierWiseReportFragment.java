/*
 * Shows supplier-wise purchase order report rows in a paged list that the user can filter, sort
 * and open as a PDF. onCreateView sets up the screen, and initView wires the controls, builds the
 * adapter over taskmasterdatas, asks for the party and project lookup lists and posts the first
 * report page. Every server reply returns through the single onFragmentCommunicator, which
 * switches on the request code and fills fields or appends rows. The project and vendor filters
 * show a name as their text and keep the id sent to the server in their hint, so each report
 * request reads the hints back. Scrolling to the last row asks for the next page, Apply resets the
 * list and page counter first, and tapping a row fetches that order, builds a PDF on a worker
 * thread and hands it to a viewer.
 */
package com.rallalia.gsg_ipms.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.SupplierWiseReportAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.detartment.Departmentdto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOListdto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOdto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.vendorparty.AllpartyvenderDto;
import com.rallalia.gsg_ipms.model.viewpo.SearchResult;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.pdf_task.ProductListAllPDF;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.rallalia.gsg_ipms.utility.Validate;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every filter, popup and sort control it registers in initView,
 * and as the row-tap listener passed to the report adapter, so both control clicks and row taps
 * arrive here.
 */
public class SupplierWiseReportFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {

    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filter and status views; txt_projectname and txt_vender hold the chosen display name as text
     * and the chosen id as hint, and the report requests read the hint.
     */
    private TextView txt_projectname, txt_vender, txt_fromdate, txt_todate, txtfilter, txt_clear, txtsearchresult_size;
    AllpartyvenderDto allpartyvenderDto;
    Departmentdto departmentdto;
    ProjectnameParentDto projectnameParentDto;

    /**
     * Tell the shared popup list click handler which filter field to fill; the txt_projectname and
     * txt_vender click handlers set exactly one of them to true.
     */
    private boolean isVender, isProjectname;
    private Button btnApply;
    private TextView txtsort, popup_header;
    private RecyclerView recycleviewsearch;
    private MainActivity context;
    ConsumerProfile consumerProfile;
    private LinearLayout layout_filters, layout_sizeCount, layout_list, layout_nodata_found;

    /**
     * Set only when the user starts dragging, so layout passes that happen to show the last row do
     * not trigger a page load; cleared again once a load is triggered.
     */
    private boolean isScrolling = false;
    private LinearLayoutManager manager;
    /**
     * Scroll bookkeeping filled in onScrolled: visible child count, total item count and first
     * visible position, compared to detect the end of the list.
     */
    private int currentItem, scrolloutItem, TotalItem;

    private SharedPreferenceManager sharedPreferenceManager;
    private SupplierWiseReportAdapter mAdapter;
    private ProgressBar progress;

    private Dialog dialog;
    private RadioButton radioButton;
    /**
     * Row chosen in the project or vendor popup; reset to null when a popup opens or is cancelled.
     */
    private spinnerDto selectedListItem1;
    private boolean billToAddress, shipToAddress, invoiceToAddress;

    private LinearLayout hidePopup;
    private ListView listView;
    private ImageView cancel, confirm;
    /**
     * Slide-down animation loaded in onCreateView and played whenever the popup is hidden, either
     * after a choice or on cancel.
     */
    Animation bottomDown = null;

    /**
     * salutationList feeds the list click handler only when neither popup flag is set; spinnerList
     * is rebuilt each time the project or vendor popup opens.
     */
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<spinnerDto>();
    private String selectedListItem = "";

    SearchPOdto searchPOdto;
    /**
     * Rows shown by mAdapter; getList replaces this list and the adapter together, and report
     * replies append to it.
     */
    private List<SearchPOListdto> taskmasterdatas;
    /**
     * PageNo is the page last requested, searchCount the number of rows counted in the last reply,
     * and Total_page the page limit derived from that count.
     */
    private int PageNo = 1;
    private int searchCount = 1;
    private int Total_page = 0;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    /**
     * supplierPOList holds the last parsed report page; projectnameList and partyList hold the
     * lookup entries that fill the two filter popups.
     */
    List<SearchPOListdto> supplierPOList = new ArrayList<>();
    List<StateDto> projectnameList = new ArrayList<>();
    List<StateDto> partyList = new ArrayList<>();
    /**
     * Details of the last tapped order, written by the callback and read by the PDF thread in
     * GeneratePdf.
     */
    private SearchResult viewPodtoresponse1;
    private ProductListAllPDF productListAllPDF;


    /**
     * Packs the two strings into the argument bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static SupplierWiseReportFragment newInstance(String param1, String param2) {
        SupplierWiseReportFragment fragment = new SupplierWiseReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SupplierWiseReportFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; with the plain
        // constructor both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_supplierwise_report, container, false);
        // The host must be a MainActivity: the cast is needed for the action bar title and is
        // reused later for fragment managers, focus and file paths.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_SUPPLIER_WISE__REPORT);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Loaded before initView because the popup click handler and the cancel button play this
        // animation.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Finds every view and registers click listeners, then sets up the list, starts both lookup
     * requests and sends the first report request for page 1.
     */
    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        txt_projectname = (TextView) view.findViewById(R.id.txt_projectname);
        txt_vender = (TextView) view.findViewById(R.id.txt_vender);
        txt_clear = (TextView) view.findViewById(R.id.txt_clear);
        txt_fromdate = (TextView) view.findViewById(R.id.txt_fromdate);
        txt_todate = (TextView) view.findViewById(R.id.txt_todate);
        txtsort = (TextView) view.findViewById(R.id.txtsort);
        popup_header = (TextView) view.findViewById(R.id.popup_header);

        cancel = (ImageView) view.findViewById(R.id.cancel);
        confirm = (ImageView) view.findViewById(R.id.confirm);

        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);
        layout_nodata_found = (LinearLayout) view.findViewById(R.id.layout_nodata_found);
        btnApply = (Button) view.findViewById(R.id.btnApply);
        txtsearchresult_size = (TextView) view.findViewById(R.id.txtsearchresult_size);
        txtfilter = (TextView) view.findViewById(R.id.txtfilter);
        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        layout_list = (LinearLayout) view.findViewById(R.id.layout_list);


        txt_projectname.setOnClickListener(this);
        txt_vender.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btnApply.setOnClickListener(this);

        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);

        // The layout animation goes on the RecyclerView before any rows arrive so the first page
        // already animates in.
        initLayout();
        manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        // The adapter has to exist before the scroll listener is attached, because onScrolled
        // calls mAdapter.
        getList();
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // End detection example: 10 children visible with first visible position 15 and 25
                // items in total gives 10 + 15 = 25, so the last row is on screen.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                // isScrolling is cleared first so one drag triggers at most one page request, even
                // though onScrolled keeps firing.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // Total_page is set in the report reply as rows loaded / 25 + 1; with 30 rows
                    // that is 2, so page 1 moves to 2, while 50 rows gives 3.
                    if (PageNo < Total_page) {
                        ++PageNo;
                        fetchdeta();
                    }
                }
            }
        });

        // One handler serves both the project and the vendor popup; the flags set when the popup
        // opened decide which field is filled.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Both popups start with a placeholder row whose pass text is empty, so choosing
                // it puts an empty hint on the field and later requests send an empty id.
                if (isVender || isProjectname) {
                    selectedListItem1 = spinnerList.get(i);
                } else {
                    selectedListItem = salutationList.get(i);
                }
                // Re-enables the two filter fields that setDisabled turned off when the popup
                // opened.
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    // The hint keeps the selected id that is sent to the API
                    if (isProjectname) {
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());
                    } else if (isVender) {
                        txt_vender.setText(selectedListItem1.getShowText().toString());
                        txt_vender.setHint(selectedListItem1.getPassText());
                    }
                }
                // The popup is hidden whatever row was tapped, so a single tap both chooses and
                // closes.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });
        // Lookup lists are requested up front so the popups can be built once their replies
        // arrive; a popup opened before that finds an empty list and does not show.
        getRequiredApiResponse();

        // First report page with page size 25, using whatever hints and date texts the layout
        // starts with as filters; the reply is appended by the GETALL_SUPPLIER_REPORT case.
        JSONObject jsonObject = ApiHandler.supplierWiseReportInput(PageNo, 25, txt_projectname.getHint() + "", txt_vender.getHint() + "",
                txt_fromdate.getText().toString(), txt_todate.getText().toString());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_SUPPLIER_REPORT, "",
                jsonObject, onFragmentCommunicator, getFragmentManager());
    }


    /**
     * Replaces the row list and its adapter with new empty ones and passes this fragment as the
     * row-tap listener, so taps reach onCategoryClicked.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new SupplierWiseReportAdapter(getActivity(), taskmasterdatas, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Requests all parties and all project names with no body; the callback stores them in
     * partyList and projectnameList.
     */
    private void getRequiredApiResponse() {
        JSONObject inputJsonObject = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLPARTY, "",
                null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.PROJECTSNAME, "",
                null, onFragmentCommunicator, getFragmentManager());
    }

    /**
     * Loads the next page after a 500 ms delay on the main thread, using PageNo as already
     * increased by onScrolled and the current filter values.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = ApiHandler.supplierWiseReportInput(PageNo, 25, txt_projectname.getHint() + "", txt_vender.getHint() + "", txt_fromdate.getText().toString(), txt_todate.getText().toString());
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_SUPPLIER_REPORT, "",
                        jsonObject, onFragmentCommunicator, getFragmentManager());
                mAdapter.notifyDataSetChanged();
                // The progress bar hides as soon as the request is sent; the rows themselves
                // appear later when the callback appends them.
                progress.setVisibility(View.GONE);
            }
        }, 500L);
    }

    /**
     * Forwards the uri to mListener when one is set; onDetach sets it back to null.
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

    /**
     * Single receiver for every request this fragment sends; OnCommunicator picks the branch by
     * request code and OnComminicateErrorListner shows failures.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {

        @Override
        public void OnCommunicator(ApiRequestReferralCode ApiCode, String tagType, JSONArray input, JSONObject res) {
            switch (ApiCode) {
                // Reply for a tapped order; the overlay is hidden first, and a PDF is built only
                // when the reply carries an entityId.
                case GETPURCHASEORDERINFO:
                    Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + res);
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    try {

                        if (res.has("entityId")) {
                            Gson searchr1 = new Gson();
                            viewPodtoresponse1 = searchr1.fromJson(res.toString(), SearchResult.class);

                            GeneratePdf();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                // Department reply, parsed into departmentdto only when the status field reads
                // SUCCESS, ignoring case; any parse failure is swallowed.
                case GETDEPARTMENT:
                    try {
                        Log.i("getDepartment data ", "" + res);
                        if (res.getString("status").equalsIgnoreCase("SUCCESS")) {
                            Gson gson_department = new Gson();
                            departmentdto = gson_department.fromJson(String.valueOf(res), Departmentdto.class);

                        }
                    } catch (Exception e) {
                    }
                    break;
                // One report page arrives as a JSON array and is parsed with Gson into
                // SearchPOListdto rows.
                case GETALL_SUPPLIER_REPORT:
                    try {
                        Gson gson = new Gson();
                        Type listTypePO = new TypeToken<ArrayList<SearchPOListdto>>() {
                        }.getType();
                        supplierPOList = gson.fromJson(input.toString(), listTypePO);

                        // The count and page limit are first set from this page alone and then,
                        // for a non-empty page, recomputed from all rows loaded so far.
                        searchCount = supplierPOList.size();
                        Total_page = searchCount / 25 + 1;
                        txtsearchresult_size.setText(Constant.total_count + searchCount);

                        // Example: pages of 25 and then 10 rows give 35 loaded rows and Total_page
                        // = 35 / 25 + 1 = 2, so once PageNo is 2 no further page is requested.
                        if (supplierPOList.size() > 0) {
                            taskmasterdatas.addAll(supplierPOList);
                            searchCount = taskmasterdatas.size();
                            Total_page = searchCount / 25 + 1;
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            mAdapter.notifyDataSetChanged();
                        } else if (taskmasterdatas.isEmpty()) {
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        } else {
                            txtsearchresult_size.setText(Constant.total_count + taskmasterdatas.size());
                        }
                    } catch (JsonIOException ex) {
                        ex.printStackTrace();
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // Runs after both the normal and the JsonIOException path, so the overlay is
                    // hidden once per report reply.
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    break;
                // Vendor lookup reply; it replaces partyList, which the vendor popup is built
                // from.
                case GETALLPARTY:
                    try {
                        Gson gson = new Gson();
                        Type listTypePO = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        partyList = gson.fromJson(input.toString(), listTypePO);
                    } catch (NumberFormatException ex) {

                    } catch (JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Project lookup reply; it replaces projectnameList, which the project popup is
                // built from.
                case PROJECTSNAME:
                    try {
                        Gson gson = new Gson();
                        Type listTypePO = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        projectnameList = gson.fromJson(input.toString(), listTypePO);

                    } catch (NumberFormatException ex) {

                    } catch (JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
            }
        }

        // Shows the first message source that matches: the "message" field when "status" exists,
        // the joined "errorDetail" entries when "statusCode" exists, otherwise the tagType text.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequestReferralCode, JSONObject jobjError, String tagType) {

            JSONArray arrError;
            try {

                // When "status" is present without "message", no toast is shown at all.
                if (jobjError.has("status")) {
                    if (jobjError.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jobjError.getString("message"), R.mipmap.error_icon);
                    }
                } else if (jobjError.has("statusCode")) {
                    // errorDetail must hold JSON array text; other text makes the JSONArray
                    // constructor throw, and the catch below only prints the stack trace.
                    arrError = new JSONArray(jobjError.getString("errorDetail"));
                    if (arrError instanceof JSONArray) {
                        String msg = "";
                        // Entries are joined with no separator, so ["a","b"] is shown as "ab".
                        for (int i = 0; i < arrError.length(); i++) {
                            msg = msg + arrError.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), msg, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jobjError.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), tagType, R.mipmap.error_icon);
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    };

    /**
     * Sorts the loaded rows in place by purchase order number using its compareTo, ascending for
     * Constant.ASC and descending for anything else, then refreshes the adapter.
     */
    private void sortPONumber(String OrderCondition) {
        try {
            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getPurchaseOrderNo().compareTo(p2.getPurchaseOrderNo());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getPurchaseOrderNo().compareTo(p1.getPurchaseOrderNo());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Same pattern as sortPONumber, keyed on the supplier name.
     */
    private void sortBySuppName(String OrderCondition) {
        try {
            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getSuppName().compareTo(p2.getSuppName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getSuppName().compareTo(p1.getSuppName());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern, keyed on getAccName, which the sort dialog offers as the project label.
     */
    private void sortByProjectName(String OrderCondition) {
        try {
            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getAccName().compareTo(p2.getAccName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getAccName().compareTo(p1.getAccName());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Same pattern, keyed on the department name.
     */
    private void sortByDept(String OrderCondition) {
        try {
            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getDepartmentName().compareTo(p2.getDepartmentName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getDepartmentName().compareTo(p1.getDepartmentName());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern, keyed on the approval status.
     */
    private void sortByApprovalStatus(String OrderCondition) {
        try {
            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getApprovalStatus().compareTo(p2.getApprovalStatus());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getApprovalStatus().compareTo(p1.getApprovalStatus());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by the long created-date value with explicit comparisons; for 100 and 200 the
     * ascending branch returns -1 and the descending branch returns 1, so newer rows come first in
     * descending order.
     */
    private void sortByCreateDate(String OrderCondition) {
        try {
            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto listdtoPO1, SearchPOListdto listdtoPO2) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        int c = 0;
                        try {
                            long date1 = listdtoPO1.getCreatedDate();
                            long date2 = listdtoPO2.getCreatedDate();
                            if (date1 < date2) {
                                c = -1;
                            } else if (date1 > date2) {
                                c = 1;
                            } else if (date1 == date2) {
                                c = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return c;
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto listdtoPO1, SearchPOListdto listdtoPO2) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        int c = 0;
                        try {
                            long date1 = listdtoPO1.getCreatedDate();
                            long date2 = listdtoPO2.getCreatedDate();
                            if (date1 > date2) {
                                c = -1;
                            } else if (date1 < date2) {
                                c = 1;
                            } else if (date1 == date2) {
                                c = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return c;
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Callback a host can provide to receive a uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }


    /**
     * Dispatches every registered click by view id.
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            // Apply drops the loaded rows and restarts paging at page 1 with a fresh adapter
            // before deciding whether to request.
            case R.id.btnApply:
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;
                getList();
                // The hints, not the visible texts, carry the ids chosen in the popups.
                String strprojectname = txt_projectname.getHint() + "";
                String strvendername = txt_vender.getHint() + "";
                String fromdate = txt_fromdate.getText().toString();
                String todate = txt_todate.getText().toString();
                // Requests only when both dates still show their placeholders or both have been
                // picked; picking one date without the other shows a snackbar and leaves the list
                // empty.
                if ((fromdate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && todate.equalsIgnoreCase(Constant.hint_Search_by_To_Date)) || (!fromdate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && !todate.equalsIgnoreCase(Constant.hint_Search_by_To_Date))) {

                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    recycleviewsearch.setEnabled(true);
                    layout_nodata_found.setVisibility(View.GONE);

                    JSONObject jsonObject = ApiHandler.supplierWiseReportInput(PageNo, 25, strprojectname, strvendername,
                            fromdate, todate);
                    RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_SUPPLIER_REPORT, "",
                            jsonObject, onFragmentCommunicator, getFragmentManager());
                } else {
                    Snackbar.make(v, Constant.hint_select_date_range, Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.confirm:

                break;

            // Cancel discards any popup choice and hides the popup; the filter fields keep their
            // earlier text and hint.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            // Switches to the filter panel and hides the list, count and no-data views; Apply
            // switches back.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // The six labels are both what the dialog shows and what the callback compares
            // against, so a sort is chosen by matching the label text.
            case R.id.txtsort:

                String[] sort = {getString(R.string.sortby_po_number), getString(R.string.sortby_supp_name), getString(R.string.sortby_Department_Name),
                        getString(R.string.sortby_project), getString(R.string.sortby_aproval_status), getString(R.string.sortby_create_date)};
                Utility.dialogFilter1(((MainActivity) context), sort, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String name, String OrderCondition) {

                        if (name.equals(getString(R.string.sortby_po_number))) {
                            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                                sortPONumber(Constant.ASC);
                            } else {
                                sortPONumber(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_supp_name))) {
                            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                                sortBySuppName(Constant.ASC);
                            } else {
                                sortBySuppName(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_Department_Name))) {
                            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                                sortByDept(Constant.ASC);
                            } else {
                                sortByDept(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_project))) {
                            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                                sortByProjectName(Constant.ASC);
                            } else {
                                sortByProjectName(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_aproval_status))) {
                            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                                sortByApprovalStatus(Constant.ASC);
                            } else {
                                sortByApprovalStatus(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_create_date))) {
                            if (OrderCondition.equalsIgnoreCase(Constant.ASC)) {
                                sortByCreateDate(Constant.ASC);
                            } else {
                                sortByCreateDate(Constant.DESC);
                            }
                        }
                    }
                });
                break;

            // Opens a date picker at today's date; the chosen date is written as day/month/year.
            case R.id.txt_fromdate:
                hideKeyboard();
                final Calendar c = Calendar.getInstance();

                int cYear = c.get(Calendar.YEAR);
                int cMonth = c.get(Calendar.MONTH);
                int cDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1; nothing is zero-padded, so day
                        // 5 of month index 2 becomes "5/3/" followed by the year.
                        String dat = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        txt_fromdate.setText(dat);
                    }
                }, cYear, cMonth, cDay);
                datePickerDialog.show();
                break;

            // Same as the from-date picker, but it writes to the to-date field.
            case R.id.txt_todate:
                hideKeyboard();
                final Calendar ct = Calendar.getInstance();

                int ctYear = ct.get(Calendar.YEAR);
                int ctMonth = ct.get(Calendar.MONTH);
                int ctDay = ct.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog todateDatepickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String dat = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        txt_todate.setText(dat);
                    }
                }, ctYear, ctMonth, ctDay);
                todateDatepickerDialog.show();
                break;

            // Puts the placeholder texts back into both text and hint of each filter, and into
            // both date fields; the list reloads only on the next Apply.
            case R.id.txt_clear:
                txt_projectname.setText(Constant.hint_Search_by_project);
                txt_projectname.setHint(Constant.hint_Search_by_project);
                txt_vender.setText(Constant.hint_Search_by_vender);
                txt_vender.setHint(Constant.hint_Search_by_vender);
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                break;

            // Disables both filter fields while the popup is open, so the other popup cannot be
            // started on top of it.
            case R.id.txt_projectname:
                setDisabled();
                isProjectname = true;
                isVender = false;
                popup_header.setText("Project Name");
                spinnerList = new ArrayList<spinnerDto>();
                try {
                    // With no projects loaded yet, the fields are re-enabled and no popup appears.
                    if (projectnameList.size() > 0) {

                        // The first row is a placeholder with empty pass text; each project
                        // follows, showing its selection value and passing its selection id.
                        spinnerDto partyspinDto = new spinnerDto();
                        partyspinDto.setShowText(Constant.hint_Search_by_project);
                        partyspinDto.setPassText("");
                        spinnerList.add(partyspinDto);

                        for (int i1 = 0; i1 < projectnameList.size(); i1++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(projectnameList.get(i1).getSelectionvalue());
                            spinnerDto.setPassText(projectnameList.get(i1).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }

                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {
                }
                break;

            // Builds the vendor popup the same way from partyList.
            case R.id.txt_vender:
                setDisabled();
                isProjectname = false;
                isVender = true;
                popup_header.setText(Constant.hint_Search_by_vender);
                // This second call overrides the header set just above.
                popup_header.setText("Vender Name");
                spinnerList = new ArrayList<spinnerDto>();
                try {
                    if (partyList.size() > 0) {
                        spinnerDto partyspinDto = new spinnerDto();
                        partyspinDto.setShowText(Constant.hint_Search_by_project);
                        partyspinDto.setPassText("");
                        spinnerList.add(partyspinDto);

                        for (int i1 = 0; i1 < partyList.size(); i1++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(partyList.get(i1).getSelectionvalue());
                            spinnerDto.setPassText(partyList.get(i1).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }

                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {
                }
                break;


        }
    }

    /**
     * Clears any earlier choice, binds the rows to the popup list and slides the popup up into
     * view.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> spinnerData) {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter dataAdapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, spinnerData);
        listView.setAdapter(dataAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables both filter fields after a popup closes or cannot open.
     */
    private void setEnabled() {
        txt_projectname.setEnabled(true);
        txt_vender.setEnabled(true);
    }

    /**
     * Disables both filter fields while a popup is open.
     */
    private void setDisabled() {
        txt_projectname.setEnabled(false);
        txt_vender.setEnabled(false);
    }

    /**
     * Builds the PDF for the order in viewPodtoresponse1 on a new thread, with the overlay shown
     * meanwhile, and opens the file only when createPDF reports success.
     */
    private void GeneratePdf() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Utility.showOverlay(context.getSupportFragmentManager());
                String pdfname = "pdfname";
                boolean isCreated = ProductListAllPDF.getInstance().createPDF(getActivity(), pdfname, viewPodtoresponse1);
                Log.i("POApprovalTasklFragment", "pdf is Created " + isCreated);
                Utility.hideOverlay(context.getSupportFragmentManager());
                if (isCreated) {
                    viewPdf();
                }
            }

        });
        thread.start();
    }

    /**
     * Each row fades in over 300 ms while sliding up from one row height over 500 ms; the 0.5
     * delay starts each row half an animation after the one before it.
     */
    private void initLayout() {
        // Create the animation.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        // Now apply the animation to the RecyclerView
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    /**
     * Hides the soft keyboard when some view has focus, so it does not cover the date picker.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Opens the PDF named pdfname.pdf in the "ss" folder under the app's external documents
     * directory with a FileProvider URI, granting the viewer read access; NO_HISTORY keeps the
     * viewer out of the back stack.
     */
    private void viewPdf() {
        try {
            File pdfDirPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss");
            String pdfname = "pdfname.pdf";
            File file = new File(pdfDirPath, pdfname);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } catch (Exception e) {
            Log.v("error", e.getMessage());
        }
    }

    /**
     * A row tap with a non-empty id asks for that order's details, sending the id as "body"; the
     * reply comes back in the GETPURCHASEORDERINFO case, which builds the PDF.
     */
    @Override
    public void onCategoryClicked(String categoryId, String categoryName) {
        if (categoryId != null && !categoryId.equals("")) {

            JSONObject jObj = new JSONObject();
            try {
                jObj.put("body", "" + categoryId);
                RestApiJsonCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GETPURCHASEORDERINFO, jObj,
                        onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemAction(Object item) {
    }
}
