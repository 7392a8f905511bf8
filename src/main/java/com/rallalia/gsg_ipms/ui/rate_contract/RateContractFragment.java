/*
 * Lists rate contracts page by page from a search service, and adds a filter panel, client-side
 * sorting and per-row actions. At view creation the fragment loads the department, party and
 * project-name lookup lists. Every network reply, success or failure, returns through the single
 * onFragmentCommunicator callback, which switches on the request code. A search from Apply or a
 * swipe refresh resets PageNo to 1 and installs a fresh adapter over taskmasterdatas before it
 * posts page 1. Scrolling to the end posts the next page, and its rows are appended to that same
 * list. Filter selections live in the TextViews themselves: the visible text is the label and the
 * hint is the id sent to the server.
 */
package com.rallalia.gsg_ipms.ui.rate_contract;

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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallalia.gsg_ipms.AttachmentActivity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.RateContractAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AttachmentEventListner;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.detartment.Departmentdto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.rc.RCResultdto;
import com.rallalia.gsg_ipms.model.rc.RContractdto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.vendorparty.AllpartyvenderDto;
import com.rallalia.gsg_ipms.model.view_rc.ViewRCDto;
import com.rallalia.gsg_ipms.model.viewpo.ViewPodto;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryDto;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.pdf_task.ProductListAllPDF;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.ui.purchase_order.PODetailActivity;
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
 * Serves as the click listener for every filter-panel control and as the row-click listener handed
 * to RateContractAdapter, so row taps arrive in the onCategoryClicked overloads below.
 */
public class RateContractFragment extends BaseFragment implements View.OnClickListener, ExtendedCategoryItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private static String Attach="Attachment";
    private OnFragmentInteractionListener mListener;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progress;
    private RecyclerView recycleviewsearch;
    private LinearLayoutManager manager;
    private RateContractAdapter mAdapter;
    /**
     * These three values are recomputed on each onScrolled call and are used only to tell whether
     * the last loaded row is on screen.
     */
    private int currentItem;
    private int scrolloutItem;
    private int TotalItem;
    private MainActivity context;
    private TextView txt_dept, txt_projectname, txt_vender, txt_clear, txt_fromdate, txt_todate;
    private Button btnApply;
    private TextView btnCancel,txtsearchresult_size;
    private ListView listView;
    private LinearLayout hidePopup;
    /**
     * Backing data for the plain-string popup used by setPopupListAdapter; the department, project
     * and vendor popups use spinnerList instead.
     */
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    /**
     * Set when a touch scroll starts and cleared when a page load is triggered, so one drag
     * requests at most one more page.
     */
    private boolean isScrolling = false;
    /**
     * 1-based index of the page last requested; every request asks for 25 rows at this index.
     */
    private int PageNo = 1;
    /**
     * Total element count from the latest search reply; it is shown in the result-size label and
     * used to derive Total_page.
     */
    private int searchCount=1;
    /**
     * Number of server pages for the current search; the scroll listener stops requesting once
     * PageNo reaches it.
     */
    private int Total_page=0;
    /**
     * Pending choice from the string popup; selectedListItem1 holds the pending spinner entry.
     * Both are reset whenever a popup opens or is cancelled.
     */
    private String selectedListItem = "";
    private spinnerDto selectedListItem1;
    private boolean billToAddress,invoiceToAddress,shipToAddress;
    Animation bottomDown = null;
    private LinearLayout layout_filters, layout_sizeCount, layout_list, layout_nodata_found;
    /**
     * Filled by the GETDEPARTMENT, GETALLPARTY and PROJECTSNAME replies; an empty list makes the
     * matching filter click re-request the data instead of opening the popup.
     */
    List<StateDto> DeptList = new ArrayList<>();
    List<StateDto> partyList = new ArrayList<>();
    List<StateDto> projectnameList = new ArrayList<>();
    /**
     * Rows of the most recent search reply, held before they are appended to taskmasterdatas.
     */
    List<RCResultdto> rcResultdtoArrayList = new ArrayList<>();
    Departmentdto departmentdto;
    AllpartyvenderDto allpartyvenderDto;
    ProjectnameParentDto projectnameParentDto;
    RContractdto rContractdto;
    WorkFlowHistoryDto workFlowHistoryDto;
    private List<WorkFlowHistoryResultDto> workFlowHistoryResultDtos;
    /**
     * The adapter's backing list. getList replaces it on every new search, each page reply appends
     * to it, and the sort methods reorder it in place.
     */
    private List<RCResultdto> taskmasterdatas;
    private TextView txtfilter, txt_sort;
    private EditText edt_purchase_order_no;
    /**
     * The filter click that opens a popup sets exactly one of these, and the popup item click
     * reads them to decide which TextView receives the selection.
     */
    private boolean isVender, isProjectname, isDept;
    private TextView popup_header;
    private ImageView cancel, confirm;
    private SharedPreferenceManager sharedPreferenceManager;
    private RadioButton radioButton;
    private Dialog dialog;
    private ProductListAllPDF productListAllPDF;
    /**
     * Last rate contract info reply; both the attachment dialog and GeneratePdf read it.
     */
    private ViewRCDto viewPodtoresponse1;

    public RateContractFragment() {
        // Required empty public constructor
    }

    /**
     * The parameters go into the arguments bundle, which the framework restores when it recreates
     * the fragment, so onCreate reads them back from there.
     */
    public static RateContractFragment newInstance(String param1, String param2) {
        RateContractFragment fragment = new RateContractFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View  view = inflater.inflate(R.layout.fragment_rate_contract, container, false);
        // The host must be MainActivity, or this cast throws ClassCastException; context is later
        // used for the action bar, overlays and intents.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_RATE_CONTRACT);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Closing animation shared by every path that dismisses the selection popup.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Binds the views, wires the listeners, sets up the RecyclerView with its paging scroll
     * listener and the popup list, then sends the lookup requests. No adapter is attached here;
     * mAdapter stays null until getList runs from a search or a refresh.
     */
    private void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        progress = view.findViewById(R.id.progress);
        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        txt_dept = view.findViewById(R.id.txt_dept);
        txt_projectname = view.findViewById(R.id.txt_projectname);
        txt_vender = view.findViewById(R.id.txt_vender);
        txt_clear = view.findViewById(R.id.txt_clear);
        txt_fromdate = view.findViewById(R.id.txt_fromdate);
        txt_todate = view.findViewById(R.id.txt_todate);
        txt_sort = view.findViewById(R.id.txtsort);
        popup_header = view.findViewById(R.id.popup_header);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        listView = view.findViewById(R.id.popup_list);
        hidePopup = view.findViewById(R.id.hidePopup);
        layout_nodata_found = view.findViewById(R.id.layout_nodata_found);
        btnApply = view.findViewById(R.id.btnApply);
        btnCancel = view.findViewById(R.id.btnCancel);
        txtsearchresult_size = view.findViewById(R.id.txtsearchresult_size);
        txtfilter = view.findViewById(R.id.txtfilter);
        layout_filters = view.findViewById(R.id.layout_filters);
        layout_sizeCount = view.findViewById(R.id.layout_sizeCount);
        layout_list = view.findViewById(R.id.layout_list);
        edt_purchase_order_no = view.findViewById(R.id.edt_purchase_order_no);
        txt_dept.setOnClickListener(this);
        txt_sort.setOnClickListener(this);
        txt_projectname.setOnClickListener(this);
        txt_vender.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true;

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: 25 rows are loaded, 8 are attached and the first visible position is
                // 17. Since 8 + 17 == 25, the end is reached, and if Total_page is 3, PageNo moves
                // from 1 to 2 and fetchdeta posts page 2.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();

                scrolloutItem = manager.findFirstVisibleItemPosition();

                // Load the next page once the last item becomes visible
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    // Cleared before the request so that later onScrolled callbacks from the same
                    // fling do not post the same page again.
                    isScrolling = false;
                    if(PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }
                }

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isVender || isProjectname || isDept) {
                    // Index i maps into spinnerList because setPopupListAdapterProject built the
                    // popup adapter from that same list.
                    selectedListItem1 = spinnerList.get(i);
                } else {
                    selectedListItem = salutationList.get(i);
                }
                // Re-enables the controls that setDisabled locked when the popup opened.
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isDept) {
                        // The label is shown to the user and the id is stored as the hint;
                        // searches read it back through getHint.
                        txt_dept.setText(selectedListItem1.getShowText().toString());
                        txt_dept.setHint(selectedListItem1.getPassText());
                    } else if (isProjectname) {
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());
                    } else if (isVender) {
                        txt_vender.setText(selectedListItem1.getShowText().toString());
                        txt_vender.setHint(selectedListItem1.getPassText());

                    }
                }
                // The popup closes on any tap, whether or not a filter was set.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                }
        );
        // Fetches the lookup lists once at view creation so the filter popups can open without
        // waiting; the replies fill DeptList, partyList and projectnameList in whatever order they
        // arrive.
        getRequiredApiResponse();
    }

    /**
     * Repeats the current search from page 1 with the filter values shown in the panel. Swipe is
     * disabled so a second pull cannot start while the request is outstanding; onItemsLoadComplete
     * re-enables it from both the success handler and the error handler.
     */
    private void refreshItems() {

        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);
        PageNo = 1;
        // Must run before the request, because the reply appends to taskmasterdatas; the fresh
        // list keeps old rows from mixing with the new page 1.
        getList();
        // Arguments are the page, the page size of 25, an empty string, the order-number text, the
        // department, project and vendor ids taken from the hints, and the two date texts.
        // Concatenating with "" turns each CharSequence hint into a String.
        JSONObject jsonObject = ApiHandler.allRateContractInput(PageNo,25,"",edt_purchase_order_no.getText().toString(),txt_dept.getHint()+"",txt_projectname.getHint()+"",txt_vender.getHint()+"",txt_fromdate.getText().toString(),txt_todate.getText().toString());
        RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GEALLRATECONTRACT, jsonObject,onFragmentCommunicator, getFragmentManager());

    }

    /**
     * Exceptions are ignored so the reply handlers can call this from any path without extra
     * checks.
     */
    void onItemsLoadComplete() {
        try {
            // Stop refresh animation
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {

        }

    }
    /**
     * Creates a new empty backing list and a new adapter over that same object, so rows the reply
     * handler appends to taskmasterdatas show in the adapter; rebinding is what clears the screen.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new RateContractAdapter(getActivity(), taskmasterdatas, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * The three requests are independent, and each reply is handled by its own case in
     * onFragmentCommunicator.
     */
    private void getRequiredApiResponse() {
        JSONObject jsonObject = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETDEPARTMENT, "", null, onFragmentCommunicator, getFragmentManager());
         RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLPARTY, "", null, onFragmentCommunicator, getFragmentManager());
          RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.PROJECTSNAME, "", null, onFragmentCommunicator, getFragmentManager());

    }

    /**
     * One callback for every request made here. OnCommunicator receives success replies in the
     * string, array or object form the call type produced, and OnComminicateErrorListner receives
     * failures.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode branchReferralCode, String strResponse, JSONArray jsonArray, JSONObject jsonObject) {
            switch (branchReferralCode) {

                case PROJECTSNAME:
                    try {
                        Gson gsonReg = new Gson();
                        // The TypeToken keeps the generic element type, which is erased at
                        // runtime, so Gson can build StateDto items rather than maps.
                        Type userTypeReg = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        projectnameList = gsonReg.fromJson(jsonArray.toString(), userTypeReg);
                    } catch (NumberFormatException nfe) {
                    } catch (JsonIOException jie) {
                        // Only a JsonIOException hides the overlay here; a NumberFormatException
                        // is ignored.
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GETDEPARTMENT:
                    try {
                        Gson gsonReg = new Gson();
                        Type userTypeReg = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        DeptList = gsonReg.fromJson(jsonArray.toString(), userTypeReg);

                    } catch (NumberFormatException nfe) {
                    } catch (JsonIOException jie) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GETALLPARTY:
                    try {
                        Gson gsonReg = new Gson();
                        Type userTypeReg = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        partyList = gsonReg.fromJson(jsonArray.toString(), userTypeReg);

                    } catch (NumberFormatException nfe) {
                    } catch (JsonIOException jie) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GEALLRATECONTRACT:
                    try {
                        try {
                            Gson gsonReg = new Gson();
                            rContractdto = gsonReg.fromJson(String.valueOf(jsonObject), RContractdto.class);
                            // This is the count of the whole search, not of this page. Pages are
                            // ceil(count / 25): 60 gives 60 % 25 = 10, which is not 0, so
                            // Total_page is 2 + 1 = 3; 50 divides evenly and gives 2.
                            searchCount = rContractdto.getTotalElements();

                            // Calculate Total_Pages
                            if (searchCount % 25 != 0)
                            Total_page = (searchCount / 25) + 1;
                            else
                            Total_page = searchCount / 25;
                            // The label shows the server total, not the number of rows loaded so
                            // far.
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            rcResultdtoArrayList = rContractdto.getContent();
                        } catch (Exception e) {searchCount=0;
                            // A parse failure is logged, and handling continues with the size
                            // check below.
                            e.printStackTrace();
                        }
                        // A non-empty page is appended to the shared list, so page 2 lands after
                        // page 1. An empty result instead shows the count and the no-data layout,
                        // and hides both the filter panel and the list.
                        if (rcResultdtoArrayList.size() > 0) {
                            taskmasterdatas.addAll(rcResultdtoArrayList);
                            mAdapter.notifyDataSetChanged();
                            onItemsLoadComplete();
                        } else {
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                            onItemsLoadComplete();
                        }
                    } catch (NumberFormatException nfe) {
                    } catch (JsonIOException jie) {
                        try {
                            Utility.hideOverlay(getFragmentManager());
                        } catch (JsonIOException jie1) {
                            jie1.printStackTrace();
                            Utility.hideOverlay(getFragmentManager());
                        }
                    }
                     // Hides the overlay on every path through this case, including after caught
                     // exceptions.
                     Utility.hideOverlay(context.getSupportFragmentManager());
                    break;
                // Reply to a row action from onCategoryClicked(String). It is parsed only when the
                // body has a "status" key; Constant.clickevent equal to 1 opens the attachment
                // dialog, and any other value exports a PDF.
                case GET_RCPURCHASEORDERINFO:
                    Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + jsonObject);
                     // The overlay is hidden before parsing because both follow-ups bring up their
                     // own UI.
                     Utility.hideOverlay(context.getSupportFragmentManager());

                    try {
                        JSONObject jobj = new JSONObject(strResponse);
                        if (jobj.has("status")) {

                            Gson gsonReg = new Gson();
                            viewPodtoresponse1 = gsonReg.fromJson(strResponse, ViewRCDto.class);

                            if(Constant.clickevent==1)
                            {
                                callAttachmentDialog(null,viewPodtoresponse1);
                            }
                            else
                            {
                                GeneratePdf();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                // Reply to a workflow-history request made from the attachment dialog. The history
                // dialog opens only when status equals SUCCESS, ignoring case; any other status
                // shows nothing.
                case RC_GETPOHISTORYBYID:
                    Utility.hideOverlay(getFragmentManager());
                    try {
                        JSONObject jobj = new JSONObject(strResponse);
                        if (jobj.getString("status").equalsIgnoreCase("SUCCESS")) {
                            Gson gsonReg = new Gson();
                            workFlowHistoryDto = gsonReg.fromJson(String.valueOf(jobj), WorkFlowHistoryDto.class);
                            workFlowHistoryResultDtos = workFlowHistoryDto.getSearchResults();
                            Utility.dialogWorkFlowHistoryList(context,workFlowHistoryResultDtos);
                        }

                    } catch (JsonIOException jie) {
                        Utility.hideOverlay(getFragmentManager());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode error, JSONObject jobj, String strResponse) {
            // For a failed page request the refresh indicator stops and PageNo steps back by one,
            // so the next end-of-list scroll asks for the same page again. Example: scrolling set
            // PageNo to 3 and the call failed, so PageNo returns to 2 and the next scroll requests
            // 3 again; page 1 stays 1.
            if (error == ApiRequestReferralCode.GEALLRATECONTRACT) {
                onItemsLoadComplete();
                if (PageNo > 1) {
                    PageNo--;
                }
            }
            // The message is chosen in this order: the "message" field when the body has "status";
            // the joined "errorDetail" entries when it has "statusCode"; otherwise the raw
            // response string.
            try {
                if (jobj.has("status")) {
                    if (jobj.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jobj.getString("message"), R.mipmap.error_icon);
                }
                else if(jobj.has("statusCode") )
                {
                    // errorDetail must be a string that parses as a JSON array, or a JSONException
                    // is thrown and logged and no toast appears. The entries are joined with no
                    // separator, so ["a","b"] shows as "ab".
                    JSONArray json_object  = new JSONArray(jobj.getString("errorDetail"));
                    if(json_object instanceof JSONArray) {
                         String msg = "";
                        for(int i=0 ; i<json_object.length();i++)
                        {

                            msg = msg + json_object.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), msg, R.mipmap.error_icon);
                    }
                    else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jobj.getString("errorDetail"), R.mipmap.error_icon);
                    }
                }
                else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), strResponse, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Posts the next page after a 500 ms delay on a Handler bound to the calling thread's looper,
     * and reads the filter values when the runnable runs. It does not call getList, so the reply
     * appends to the current rows. The progress bar is hidden as soon as the request is posted,
     * not when the reply arrives.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = ApiHandler.allRateContractInput(PageNo,25,"",edt_purchase_order_no.getText().toString(),txt_dept.getHint()+"",txt_projectname.getHint()+"",txt_vender.getHint()+"",txt_fromdate.getText().toString(),txt_todate.getText().toString());
                RestApiJsonCall.getInstance().postServerJsonResponse(1,context, ApiRequestReferralCode.GEALLRATECONTRACT, jsonObject, onFragmentCommunicator,getFragmentManager());
                progress.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Forwards the URI to mListener when one is set; onDetach clears it.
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


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Sorts only the rows already loaded, in place, by rate contract number using String-style
     * compareTo, then refreshes the adapter. Ascending puts rows with a null number first, and
     * descending reverses that exactly and puts them last. Example: "B", null, "A" ascending gives
     * null, "A", "B". Rows loaded later by scrolling are appended in server order after the sorted
     * ones.
     */
    private void sortRCNo(String order) {

        try {
            if (order.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto object1, RCResultdto object2) {
                        // The descending comparator is the ascending one with object1 and object2
                        // swapped, which also moves the null numbers to the end.
                        if (object2.getRateContractNo() == null) {
                            return (object1.getRateContractNo() == null) ? 0 : -1;
                        }
                        if (object1.getRateContractNo() == null) {
                            return 1;
                        }
                        return object2.getRateContractNo().compareTo(object1.getRateContractNo());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto object1, RCResultdto object2) {

                        if (object1.getRateContractNo() == null) {
                            return (object2.getRateContractNo() == null) ? 0 : -1;
                        }
                        if (object2.getRateContractNo() == null) {
                            return 1;
                        }
                        return object1.getRateContractNo().compareTo(object2.getRateContractNo());
                    }
                });
            }

        } catch (Exception e) {

        }
        // The adapter is notified even when sorting threw and the exception was swallowed.
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Same null handling as sortRCNo, applied to department name. The adapter is notified inside
     * each branch, so an exception skips the refresh.
     */
    private void sortByDept(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    public int compare(RCResultdto object1, RCResultdto object2) {
                        if (object2.getDepartmentName() == null) {
                            return (object1.getDepartmentName() == null) ? 0 : -1;
                        }
                        if (object1.getDepartmentName() == null) {
                            return 1;
                        }
                        return object2.getDepartmentName().compareTo(object1.getDepartmentName());
                    }
                });
                mAdapter.notifyDataSetChanged();

            } else {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto object1, RCResultdto object2) {

                        if (object1.getDepartmentName() == null) {
                            return (object2.getDepartmentName() == null) ? 0 : -1;
                        }
                        if (object2.getDepartmentName() == null) {
                            return 1;
                        }
                        return object1.getDepartmentName().compareTo(object2.getDepartmentName());
                    }
                });
                mAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {

        }
    }

    /**
     * Same null handling as sortRCNo, applied to the account name that the project sort option is
     * wired to.
     */
    private void sortByProjectName(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    public int compare(RCResultdto object1, RCResultdto object2) {
                        if (object2.getAccName() == null) {
                            return (object1.getAccName() == null) ? 0 : -1;
                        }
                        if (object1.getAccName() == null) {
                            return 1;
                        }
                        return object2.getAccName().compareTo(object1.getAccName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    public int compare(RCResultdto object1, RCResultdto object2) {
                        if (object1.getAccName() == null) {
                            return (object2.getAccName() == null) ? 0 : -1;
                        }
                        if (object2.getAccName() == null) {
                            return 1;
                        }
                        return object1.getAccName().compareTo(object2.getAccName());
                    }
                });
            }
        } catch (Exception e) {

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same null handling as sortRCNo, applied to approval status.
     */
    private void sortByApprovalStatus(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto object1, RCResultdto object2) {
                        if (object2.getApprovalStatus() == null) {
                            return (object1.getApprovalStatus() == null) ? 0 : -1;
                        }
                        if (object1.getApprovalStatus() == null) {
                            return 1;
                        }
                        return object2.getApprovalStatus().compareTo(object1.getApprovalStatus());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto object1, RCResultdto object2) {

                        if (object1.getApprovalStatus() == null) {
                            return (object2.getApprovalStatus() == null) ? 0 : -1;
                        }
                        if (object2.getApprovalStatus() == null) {
                            return 1;
                        }
                        return object1.getApprovalStatus().compareTo(object2.getApprovalStatus());
                    }
                });
            }

        } catch (Exception e) {

        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Compares the contract date values numerically, so ascending puts 1000 before 2000 and
     * descending reverses that. Any exception while reading a value leaves result at 0, and the
     * pair is treated as equal.
     */
    private void sortBycontractDate(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto o1, RCResultdto o2) {
                        int result = 0;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            long date1 = o1.getContractDate();
                            long date2 = o2.getContractDate();

                            if (date1 > date2) {
                                result = -1;
                            } else if (date1 < date2) {
                                result = 1;
                            } else {
                                result = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                });
            } else {

                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto o1, RCResultdto o2) {
                        int result = 0;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            long date1 = o1.getContractDate();
                            long date2 = o2.getContractDate();

                            if (date1 < date2) {
                                result = -1;
                            } else if (date1 > date2) {
                                result = 1;
                            } else {
                                result = 0;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                });


            }

        } catch (Exception e) {

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same null handling as sortRCNo, applied to workflow name.
     */
    private void sortByWorkFlow(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto object1, RCResultdto object2) {
                        if (object2.getWorkflowName() == null) {
                            return (object1.getWorkflowName() == null) ? 0 : -1;
                        }
                        if (object1.getWorkflowName() == null) {
                            return 1;
                        }
                        return object2.getWorkflowName().compareTo(object1.getWorkflowName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<RCResultdto>() {
                    @Override
                    public int compare(RCResultdto object1, RCResultdto object2) {

                        if (object1.getWorkflowName() == null) {
                            return (object2.getWorkflowName() == null) ? 0 : -1;
                        }
                        if (object2.getWorkflowName() == null) {
                            return 1;
                        }
                        return object1.getWorkflowName().compareTo(object2.getWorkflowName());
                    }
                });
            }

        } catch (Exception e) {

        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Dispatches by view id for the sort dialog, the selection popup, the date pickers and the
     * filter panel buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txtsort:
                // These labels are compared with equals in the callback below, so the dialog must
                // pass back exactly one of these strings for a sort to run.
                final String[] filters = {getString(R.string.sortby_rc_number), getString(R.string.sortby_contract_date), getString(R.string.sortby_Department_Name), getString(R.string.sortby_project),getString(R.string.sortby_workflow),getString(R.string.sortby_aproval_status)};
                Utility.dialogFilter1(context, filters, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String filterName, String filterType) {
                        // mAdapter is null until the first search or refresh, and a sort chosen
                        // before then does nothing.
                        if (mAdapter == null) {
                            return;
                        }
                        if (filterName.equals(getString(R.string.sortby_rc_number))) {
                            // Any filter type other than ASC, compared ignoring case, sorts
                            // descending.
                            if (filterType.equalsIgnoreCase(Constant.ASC)) {
                                 sortRCNo(Constant.ASC);
                            } else {
                                sortRCNo(Constant.DESC);
                            }
                        } else if (filterName.equals(getString(R.string.sortby_contract_date))) {
                            if (filterType.equalsIgnoreCase(Constant.ASC)) {
                                 sortBycontractDate(Constant.ASC);
                            } else {
                                sortBycontractDate(Constant.DESC);
                            }
                        } else if (filterName.equals(getString(R.string.sortby_Department_Name))) {
                            if (filterType.equalsIgnoreCase(Constant.ASC)) {
                                 sortByDept(Constant.ASC);
                            } else {
                                 sortByDept(Constant.DESC);
                            }
                        } else if (filterName.equals(getString(R.string.sortby_project))) {
                            if (filterType.equalsIgnoreCase(Constant.ASC)) {
                                sortByProjectName(Constant.ASC);
                            } else {
                                sortByProjectName(Constant.DESC);
                            }
                        } else if (filterName.equals(getString(R.string.sortby_workflow))) {
                            if (filterType.equalsIgnoreCase(Constant.ASC)) {
                                 sortByWorkFlow(Constant.ASC);
                            } else {
                                sortByWorkFlow(Constant.DESC);
                            }
                        } else if (filterName.equals(getString(R.string.sortby_aproval_status))) {
                            if (filterType.equalsIgnoreCase(Constant.ASC)) {
                                sortByApprovalStatus(Constant.ASC);
                            } else {
                                sortByApprovalStatus(Constant.DESC);
                            }
                        }
                    }

                });


                break;

            // Closes the popup without changing any filter and discards the pending selection.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;


            // Restores the placeholder texts, and the placeholder hints for the three lookup
            // filters; the dates carry their value as text, so only their text is reset. Results
            // are not reloaded until Apply.
            case R.id.txt_clear:
                edt_purchase_order_no.setText("");
                txt_dept.setText(Constant.hint_Search_by_Department);
                txt_projectname.setText(Constant.hint_Search_by_project);
                txt_vender.setText(Constant.hint_Search_by_vender);
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);

                txt_dept.setHint(Constant.hint_Search_by_Department);
                txt_projectname.setHint(Constant.hint_Search_by_project);
                txt_vender.setHint(Constant.hint_Search_by_vender);


                break;

            case R.id.txt_dept:
                Log.i("txt_dept ", "txt_dept" + departmentdto);
                // Locks the department filter and the order-number field while the popup is open;
                // the flags put the item click into department mode.
                setDisabled();
                 isProjectname = false;
                 isVender = false;
                 isDept = true;
                popup_header.setText(Constant.hint_serach_by_po_status);
                popup_header.setText("Department");
                // Rebuilt on each open from DeptList, with selectionvalue as the label and
                // selectionid as the id stored later in the hint.
                spinnerList = new ArrayList<>();

                try {
                    if (DeptList.size() > 0) {
                        for (int i = 0; i < DeptList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(DeptList.get(i).getSelectionvalue());
                            spinnerDto.setPassText(DeptList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {

                        // With no departments loaded, the list is re-requested and the controls
                        // are unlocked; the user taps again once the reply has filled DeptList.
                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETDEPARTMENT, "", null, onFragmentCommunicator, getFragmentManager());
                        setEnabled();
                    }
                } catch (Exception e) {

                }


                break;
            // Same flow as the department filter, but uses projectnameList and re-requests
            // PROJECTSNAME when it is empty.
            case R.id.txt_projectname:
                setDisabled();
                 isProjectname = true;
                 isVender = false;
                 isDept = false;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Project Name");
                spinnerList = new ArrayList<>();
                try {
                    if (projectnameList.size() > 0) {
                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(projectnameList.get(i).getSelectionvalue());
                            spinnerDto.setPassText(projectnameList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {

                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.PROJECTSNAME, "", null, onFragmentCommunicator, getFragmentManager());
                        setEnabled();
                    }
                } catch (Exception e) {

                }


                break;

            case R.id.confirm:


                break;
            // Same flow as the department filter, but uses partyList and re-requests GETALLPARTY
            // when it is empty.
            case R.id.txt_vender:
                setDisabled();
                 isProjectname = false;
                 isVender = true;
                 isDept = false;
                popup_header.setText(Constant.hint_Search_by_vender);
                popup_header.setText("Vender Name");
                spinnerList = new ArrayList<>();

                try {
                    if (partyList.size() > 0) {
                        for (int i = 0; i < partyList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(partyList.get(i).getSelectionvalue());
                            spinnerDto.setPassText(partyList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {

                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLPARTY, "", null, onFragmentCommunicator, getFragmentManager());
                        setEnabled();
                    }
                } catch (Exception e) {

                }


                break;
            case R.id.txt_fromdate:
                // Hidden first so the keyboard does not cover the picker; the picker opens on
                // today's date.
                hideKeyboard();
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is 0-based, so 1 is added, and no zero padding is
                        // applied: month 0 and day 5 give "5/1/" followed by the year.
                        String date = dayOfMonth + "/" + (month + 1) + "/" + year;

                        txt_fromdate.setText(date);
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, dateSetListener, year, month, day);
                dialog.show();
                break;
            // Same format as the from date; nothing here checks that the to date comes after the
            // from date.
            case R.id.txt_todate:
                hideKeyboard();
                Calendar calendar = Calendar.getInstance();
                int todate_year = calendar.get(Calendar.YEAR);
                int todate_month = calendar.get(Calendar.MONTH);
                int todate_day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener todate_dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String date = dayOfMonth + "/" + (month + 1) + "/" + year;

                        txt_todate.setText(date);
                    }
                };
                DatePickerDialog dialog1 = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, todate_dateSetListener, todate_year, todate_month, todate_day);
                dialog1.show();
                break;
            // Closes the filter panel and returns to the list without sending a new request.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            case R.id.btnApply:
                // Paging is reset and Total_page is set to 1, so scrolling cannot fetch page 2
                // before the reply sets the real count. The list is emptied by getList before the
                // date check, so a rejected range still leaves the list cleared.
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();
                PageNo=1;
                Total_page=1;
                getList();
                String po_number = edt_purchase_order_no.getText().toString();
                String department = txt_dept.getHint() +"";
                String projectName = txt_projectname.getHint() +"";
                String vender = txt_vender.getHint() +"";
                String fromdate = txt_fromdate.getText().toString();
                String todate = txt_todate.getText().toString();

                // Either both dates or neither must be chosen
                if((fromdate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && todate.equalsIgnoreCase(Constant.hint_Search_by_To_Date)) || (!fromdate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && !todate.equalsIgnoreCase(Constant.hint_Search_by_To_Date))) {
                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    recycleviewsearch.setEnabled(true);
                    layout_nodata_found.setVisibility(View.GONE);
                    // The dept, project and vendor values are the ids stored in the hints by the
                    // popup, not the labels shown.
                    JSONObject jsonObject = ApiHandler.allRateContractInput(PageNo,25, "", po_number,department, projectName,vender,fromdate,todate);
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GEALLRATECONTRACT, jsonObject, onFragmentCommunicator, getFragmentManager());
                }else{
                    // Reached when exactly one date is set; the filter panel stays open so the
                    // user can pick the other.
                    Snackbar.make(v, Constant.hint_select_date_range, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                break;

            // Opens the filter panel and hides the list, the count and the no-data layout until
            // Apply or Cancel.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            default:

        }
    }


    /**
     * Opens the attachment dialog for a rate contract reply; this fragment always passes null for
     * the purchase-order argument. Attachment taps open AttachmentActivity with the URL as an
     * extra. Workflow taps request history, and the reply returns to onFragmentCommunicator.
     */
    private void callAttachmentDialog(ViewPodto vpr1, ViewRCDto viewRCDto) {
        Utility.dialogAnaxtureAttachment(context, vpr1,viewRCDto, new AttachmentEventListner() {
            @Override
            public void onAttachmentEvent(String url, String type) { 
                Intent attach = new Intent(context, AttachmentActivity.class);
                attach.putExtra("URL", url);
                startActivity(attach);
            }

            @Override
            public void onViewWorkFlow(String entityId, String type) {
                //Get workflow
                if (entityId.equals("") || entityId == null)
                    return;
                // A "PO" type requests purchase-order history, and any other type requests rate
                // contract history, which RC_GETPOHISTORYBYID shows.
                if(type.equals("PO")) {
                    RestApiStringCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GETPOHISTORYBYID, entityId, onFragmentCommunicator);
                }
                else{
                    RestApiStringCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.RC_GETPOHISTORYBYID, entityId, onFragmentCommunicator);
                }
            }

            @Override
            public void onVenderComparision(String vendercomparisionurl, String type){}
        });
    }

    /**
     * Shows salutationList in the popup with the bottom-up animation and clears both pending
     * selections.
     */
    private void setPopupListAdapter(ArrayList<String> list) {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(dataAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the given entries through SpinnerAdapter. The item click indexes into the field
     * spinnerList, so callers pass that field.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> spinnerList1) {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter dataAdapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, spinnerList1);
        listView.setAdapter(dataAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Only the department filter and the order-number field are toggled; the other filters stay
     * clickable while the popup is open.
     */
    private void setEnabled() {
        txt_dept.setEnabled(true);
        edt_purchase_order_no.setEnabled(true);
    }

    private void setDisabled() {
        txt_dept.setEnabled(false);
        edt_purchase_order_no.setEnabled(false);
    }


    /**
     * Builds the PDF for viewPodtoresponse1 on a new thread under the fixed name "pdfname",
     * showing an overlay meanwhile, and opens the viewer only when creation reports success.
     */
    private void GeneratePdf() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Utility.showOverlay(context.getSupportFragmentManager());
                boolean result = ProductListAllPDF.getInstance().createPDFRC(getActivity(), "pdfname", viewPodtoresponse1);
                Log.i("POApprovalTasklFragment", "pdf is Created " + result);
                Utility.hideOverlay(context.getSupportFragmentManager());
                if (result) {
                    viewPdf();
                }
            }
        });
        thread.start();

    }

    /**
     * Each row fades in over 300 ms while sliding up from one row height below over 500 ms. The
     * 0.5 delay factor starts each row half an animation duration after the previous one.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }
    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when no view has
     * focus.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void viewPdf() {

        try {
            // Looks for the PDF under the app-specific documents directory, in a subfolder "ss"
            // with the file name "pdfname.pdf".
            File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss");
            File file = new File(directory, "pdfname" + ".pdf");
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app; otherwise getUriForFile throws and the catch below logs it.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            testIntent.setDataAndType(uri, "application/pdf");
            // The read grant lets the external viewer open the content URI, and NO_HISTORY keeps
            // the viewer out of the back stack.
            testIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            testIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(testIntent);
        } catch (Exception e) {
            Log.v("error", e.getMessage());
        }

    }

    @Override
    public void onItemAction(Object objectDetails) {

    }

    /**
     * The row action passes arr as the id for the rate contract info request, and the
     * GET_RCPURCHASEORDERINFO case handles the reply. An empty id sends nothing.
     */
    @Override
    public void onCategoryClicked(String arr, String flag) {

            if (arr.equals("") || arr == null)
                return;
            RestApiStringCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GET_RCPURCHASEORDERINFO, arr, onFragmentCommunicator);

    }

    @Override
    public void onCategoryClicked(Object object) {

        // The object must be an RCResultdto or the cast throws; an entity id of 0 means there is
        // no record, and no screen is opened.
        int entityid = ((RCResultdto) object).getEntityId();
        if (entityid==0)
            return;
        Intent mIntent = new Intent(context, PODetailActivity.class);
        mIntent.putExtra("poid", entityid);
        // The "RC" flag and the fixed approval level tell the shared detail screen to treat the id
        // as a rate contract.
        mIntent.putExtra("PoRcFlag", "RC");
        mIntent.putExtra("taskId", "");
        mIntent.putExtra("ApprovalLevel", "PO TEAM");
        mIntent.putExtra("taskCount", "");
        startActivityForResult(mIntent, 0);
    }
}
