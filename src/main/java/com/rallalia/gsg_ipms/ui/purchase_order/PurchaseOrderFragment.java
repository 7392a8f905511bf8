/*
 * Shows a searchable, paged list of purchase orders, with a filter panel, a bottom popup list for
 * choosing filter values, and a sort dialog. On creation it asks the server for department,
 * organisation, party and project lookup lists. Picking a popup entry puts its display text in the
 * field's text and its id in the field's hint. Apply, swipe refresh and scrolling to the end each
 * build a search request from those texts and hints with a page size of 25. Every response and
 * error comes back through one shared communicator that dispatches on the request code. Search
 * rows are appended to the adapter's list, sorts reorder that list in place, and tapping a row
 * opens the order's detail screen.
 */
package com.rallalia.gsg_ipms.ui.purchase_order;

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

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallalia.gsg_ipms.AttachmentActivity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter.SpinnerAdapter1;
import com.rallalia.gsg_ipms.adapter1.TaskPoorderAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AttachmentEventListner;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.detartment.Departmentdto;
import com.rallalia.gsg_ipms.model.organisation.OrgDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOListdto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOdto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.vendorparty.AllpartyvenderDto;
import com.rallalia.gsg_ipms.model.view_rc.ViewRCDto;
import com.rallalia.gsg_ipms.model.viewpo.VenderComparisionDto;
import com.rallalia.gsg_ipms.model.viewpo.VenderComparisionResultDto;
import com.rallalia.gsg_ipms.model.viewpo.ViewPodto;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryDto;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.pdf_task.ProductListAllPDF;
import com.rallalia.gsg_ipms.utility.Validate;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link PurchaseOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PurchaseOrderFragment extends Fragment implements
        View.OnClickListener, ExtendedCategoryItemClickListener {
    /**
     * Plain string entries for the popup. The popup item click reads from this list only when none
     * of the five lookup flags is set.
     */
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Entries of the popup that is open now, rebuilt each time a lookup field is tapped. Popup
     * item positions index straight into this list, so it must match what the adapter shows.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private static String Attach = "Attachment";
    /**
     * Filled from the layout manager on every scroll event: visible child count, total item count
     * and first visible position. Together they tell whether the last row is on screen.
     */
    private int currentItem;
    private int TotalItem;
    private int scrolloutItem;
    /**
     * Set only when the user starts a drag, and cleared once the end of the list is reached.
     * Without a drag, scroll events caused by new data arriving do not ask for another page.
     */
    private boolean isScrolling = false;
    /**
     * The page number the next search request asks for. It starts at 1, is reset to 1 by Apply and
     * refresh, and is raised by one for each further page.
     */
    private int PageNo = 1;
    /**
     * Total number of matching orders reported by the last search response. It is set to 0 when
     * that response cannot be parsed.
     */
    private int searchCount = 1;
    /**
     * Number of 25-row pages, derived from searchCount by ceiling division. Scrolling asks for
     * another page only while PageNo is below this value.
     */
    private int Total_page = 0;
    /**
     * The current popup selection: a plain string for the string popup, or an entry for the lookup
     * popups. Both are cleared whenever a popup is opened or cancelled.
     */
    private String selectedListItem = "";
    private spinnerDto selectedListItem1 = null;
    /**
     * Flags that say which filter field the open popup fills. The item click and confirm handlers
     * test them in the order workflow, department, project, vendor, organisation.
     */
    private boolean isworkFlow = false;
    private boolean isProjectname = false;
    private boolean isVender = false;
    private boolean isDept = false;
    private boolean isOrg = false;
    private RadioButton radioButton;
    /**
     * Slide-down animation played each time the popup is hidden.
     */
    Animation bottomDown = null;
    private TextView txt_dept, txt_workflow, txt_projectname, txt_vender, txt_fromdate, txt_clear, txt_todate, txtsort, txt_organization, popup_header;
    private EditText edt_purchase_order_no;
    private Button btnApply;
    private TextView btnCancel;
    private LinearLayout hidePopup, layout_nodata_found, layout_filters, layout_sizeCount,layout_list;
    private TextView txtfilter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView txtsearchresult_size;
    private ProgressBar progress;
    private ImageView cancel, confirm;
    private RecyclerView recycleviewsearch;
    private LinearLayoutManager manager;
    private ListView listView;
    private TaskPoorderAdapter mAdapter;
    private MainActivity context;
    AllpartyvenderDto allpartyvenderDto;
    Departmentdto departmentdto;
    SearchPOdto searchPOdto1;
    ProjectnameParentDto projectnameParentDto;
    OrgDto orgDto;
    private Dialog dialog;
    /**
     * Rows of the most recently parsed search page, before they are appended to the adapter's
     * list.
     */
    List<SearchPOListdto> searchPOdto = new ArrayList<>();
    /**
     * Lookup lists. Each starts empty and is replaced as a whole by its matching server response.
     * The filter popups build their entries from these lists.
     */
    List<StateDto> DeptList = new ArrayList<>();
    List<StateDto> projectnameList = new ArrayList<>();
    List<StateDto> partyList = new ArrayList<>();
    List<StateDto> orgList = new ArrayList<>();
    List<StateDto> mngrList = new ArrayList<>();
    List<StateDto> officeLocationList = new ArrayList<>();

    private ViewPodto viewPodtoresponse1;
    /**
     * The list behind the result adapter. Each search page is appended to it, the sort methods
     * reorder it in place, and getList() replaces it with a new empty list.
     */
    private List<SearchPOListdto> taskmasterdatas;


    private boolean shipToAddress, invoiceToAddress, billToAddress;
    private SharedPreferenceManager sharedPreferenceManager;
    private ProductListAllPDF productListAllPDF;
    private OnFragmentInteractionListener mListener;

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private NavController navController;

    public PurchaseOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment purchase_order.
     */
    public static PurchaseOrderFragment newInstance(String param1, String param2) {
        // The values go into the argument Bundle rather than into fields, so the framework can
        // hand them back in onCreate when it recreates the fragment.
        PurchaseOrderFragment fragment = new PurchaseOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance; with the bare
        // constructor both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchase_order, container, false);
        // The cast requires the host to be MainActivity; any other host activity throws
        // ClassCastException here. Later code uses this reference for its action bar, its fragment
        // manager and as the network call context.
        context = (MainActivity) getActivity();
        sharedPreferenceManager = SharedPreferenceManager.getInstance();

        // Loaded once and reused for every popup close, in the item click, cancel and confirm
        // handlers.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Binds every view, sets up the list and popup listeners, then starts the lookup requests. The
     * requests come last, so the communicator's handlers find the fields already bound.
     */
    private void initView(View view) {

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);

        // spinners
        txt_dept = (TextView) view.findViewById(R.id.txt_dept);
        txt_workflow = (TextView) view.findViewById(R.id.txt_workflow);
        txt_projectname = (TextView) view.findViewById(R.id.txt_projectname);
        txt_vender = (TextView) view.findViewById(R.id.txt_vender);
        txt_clear = (TextView) view.findViewById(R.id.txt_clear);
        txt_fromdate = (TextView) view.findViewById(R.id.txt_fromdate);
        txt_todate = (TextView) view.findViewById(R.id.txt_todate);
        txtsort = (TextView) view.findViewById(R.id.txtsort);
        txt_organization = view.findViewById(R.id.txt_organization);
        popup_header = view.findViewById(R.id.popup_header);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        listView = view.findViewById(R.id.popup_list);

        hidePopup = view.findViewById(R.id.hidePopup);

        layout_nodata_found = (LinearLayout) view.findViewById(R.id.layout_nodata_found);

        btnApply = view.findViewById(R.id.btnApply);
        btnCancel = view.findViewById(R.id.btnCancel);
        // searchPO views
        txtsearchresult_size = (TextView) view.findViewById(R.id.txtsearchresult_size);
        txtfilter = (TextView) view.findViewById(R.id.txtfilter);
        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        layout_list = view.findViewById(R.id.layout_list);
        // edittext
        edt_purchase_order_no = (EditText) view.findViewById(R.id.edt_purchase_order_no);

        // Every filter field and popup control is routed to this fragment's onClick, which
        // switches on the view id.
        txt_dept.setOnClickListener(this);
        txt_workflow.setOnClickListener(this);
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
        txtsort.setOnClickListener(this);
        txt_organization.setOnClickListener(this);

        // Must run after recycleviewsearch is bound, because it attaches the row entry animation
        // to that view.
        initLayout();

        // Kept as a field because the scroll listener reads its counts and first visible position.
        manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a drag arms the end-of-list check; flings that continue a drag still count,
                // because the flag stays set until the end is reached.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                // End test example: 10 rows visible, first visible position 15 and 25 rows loaded
                // gives 10 + 15 == 25, so the last row is showing. The test uses equality, so it
                // fires only when the counts line up exactly.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // PageNo is advanced before the request so fetchdeta() asks for the next page.
                    // If the server answers that request with an error, the error listener steps
                    // it back, so a retry by scrolling asks for the same page again.
                    if (PageNo < Total_page) {
                        PageNo++;
                        fetchdeta();
                    }
                }
            }
        });

        // Picking a popup row applies it at once and closes the popup, the same way as the confirm
        // button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any lookup flag means the popup was filled from spinnerList; otherwise the
                // position indexes the plain string list.
                if (isVender || isProjectname || isDept || isworkFlow || isOrg) {
                    selectedListItem1 = spinnerList.get(position);
                } else {
                    selectedListItem = salutationList.get(position);
                }
                // Re-enables the fields that setDisabled() locked when the popup opened.
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {

                    // The text shows the chosen label, while the hint carries the id that later
                    // search requests read from getHint(). An entry with an empty pass text
                    // therefore puts an empty id in the hint.
                    if (isworkFlow) {
                        txt_workflow.setText(selectedListItem1.getShowText().toString());
                        txt_workflow.setHint(selectedListItem1.getPassText());
                    } else if (isDept) {
                        txt_dept.setText(selectedListItem1.getShowText().toString());
                        txt_dept.setHint(selectedListItem1.getPassText());
                    } else if (isProjectname) {
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());
                    } else if (isVender) {
                        txt_vender.setText(selectedListItem1.getShowText().toString());
                        txt_vender.setHint(selectedListItem1.getPassText());
                    } else if (isOrg) {
                        txt_organization.setText(selectedListItem1.getShowText());
                        txt_organization.setHint(selectedListItem1.getPassText());
                    }
                }
                // The popup is made invisible rather than gone, so it keeps its place in the
                // layout for the next slide-up.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });

        // A pull on the list runs a fresh first-page search with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        getRequiredApiResponse();
    }

    /**
     * Restarts the search from page 1 with the current filter values and replaces the list with
     * the response's rows.
     */
    private void refreshItems() {
        // Pull-to-refresh is disabled until onItemsLoadComplete runs after the response or error,
        // so a second pull cannot start another request meanwhile.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);
        getList();
        PageNo = 1;

        // PageNo is reset to 1 here, so a refresh after paging asks for the first page again.
        // getList() gives the adapter a new empty list, which the response's rows are appended to.
        JSONObject requestJsonObject = ApiHandler.allPoOrderrInput(PageNo, 25,
                edt_purchase_order_no.getText().toString(), txt_dept.getHint() + "", txt_projectname.getHint() + "",
                txt_vender.getHint() + "", txt_fromdate.getText().toString(), txt_todate.getText().toString(), txt_workflow.getHint()+"",txt_organization.getHint()+"");
        // The response goes to onFragmentCommunicator under SEARCHPO. Each hint is concatenated
        // with an empty string to turn the CharSequence into a String.
        RestApiJsonCall.getInstance().postServerJsonResponse(1, context,
                ApiRequestReferralCode.SEARCHPO,
                requestJsonObject, onFragmentCommunicator, getFragmentManager());
    }

    /**
     * Called after every search response and search error. It stops the refresh spinner and allows
     * a new pull; any exception raised here is ignored.
     */
    void onItemsLoadComplete() {
        try {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }


    /**
     * Gives the adapter a new empty list and sets the adapter on the RecyclerView, so earlier rows
     * disappear. This fragment is passed as the adapter's click listener, which leads row taps to
     * onCategoryClicked(Object).
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new TaskPoorderAdapter(getActivity(), taskmasterdatas, this, 0);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    private void getRequiredApiResponse() {

        JSONObject requestJsonObject = new JSONObject();
        // The four lookup lists are loaded up front, so the filter popups can open without
        // waiting. The department, organisation and project popups request their data again if it
        // is still empty.
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.GETDEPARTMENT, "",
                null, onFragmentCommunicator, getFragmentManager());
        // The four lookup requests are independent. Their responses may arrive in any order, and
        // each one fills only its own list.
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.GETORGANIZATION, "",
                null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.GETALLPARTY, "",
                null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.PROJECTSNAME, "",
                null, onFragmentCommunicator, getFragmentManager());

    }

    /**
     * Asks for page PageNo after a 500 ms delay. The filter fields are read when the delayed task
     * runs, not when it is posted.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                JSONObject requestJsonObject = ApiHandler.allPoOrderrInput(PageNo, 25,
                        edt_purchase_order_no.getText().toString(), txt_dept.getHint() + "", txt_projectname.getHint() + "",
                        txt_vender.getHint() + "", txt_fromdate.getText().toString(), txt_todate.getText().toString(), txt_workflow.getHint()+"",txt_organization.getHint()+"");
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context,
                        ApiRequestReferralCode.SEARCHPO,
                        requestJsonObject, onFragmentCommunicator, getFragmentManager());
                // The progress bar is hidden as soon as the request is posted. It covers only the
                // delay, not the wait for the server.
                progress.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Shared callback for every request this fragment makes. OnCommunicator switches on the
     * request code to parse that request's payload, and OnComminicateErrorListner handles failures
     * for all codes.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode requestReferralCode, String response, JSONArray jsonArray, JSONObject jsonObject) {
            switch (requestReferralCode) {
                // The search payload is the JSONObject argument, parsed into SearchPOdto for its
                // total count and its page of rows.
                case SEARCHPO: {
                    try {
                        try {
                            Gson gson = new Gson();
                            searchPOdto1 = gson.fromJson(String.valueOf(jsonObject), SearchPOdto.class);
                            // Ceiling division into 25-row pages: 60 results gives 60 % 25 = 10,
                            // so 60 / 25 + 1 = 3 pages; 50 results gives 2 pages; 0 results gives
                            // 0 pages.
                            searchCount = searchPOdto1.getTotalElements();
                            if (searchCount % 25 != 0) {
                                Total_page = (searchCount / 25) + 1;
                            } else {
                                Total_page = searchCount / 25;
                            }
                            // The count label shows the total across all pages, not the number of
                            // rows loaded so far.
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            searchPOdto = searchPOdto1.getContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only searchCount is reset after a parse failure; Total_page and the
                            // label keep their earlier values.
                            searchCount = 0;
                        }
                        // A page with rows is appended: page 2 with 25 rows grows a 25-row list to
                        // 50. An empty page hides the filter panel and the list, and shows the
                        // count bar and the no-data message.
                        if (searchPOdto.size() > 0) {

                            taskmasterdatas.addAll(searchPOdto);
                            mAdapter.notifyDataSetChanged();
                            onItemsLoadComplete();
                        } else {
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                            onItemsLoadComplete();
                        }
                    } catch (NumberFormatException e) {

                    } catch (JsonIOException e) {
                        try {
                            Utility.hideOverlay(getFragmentManager());
                        } catch (JsonIOException e1) {
                            e1.printStackTrace();
                            Utility.hideOverlay(getFragmentManager());
                        }
                    }

                    // Hides the loading overlay through the activity's fragment manager on every
                    // path through this case, whether or not parsing succeeded.
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    break;
                }

                // Workflow history arrives as a raw string. It is parsed and shown in a dialog
                // only when its status field equals SUCCESS in any letter case; any other status
                // shows nothing.
                case GETPOHISTORYBYID:
                    Utility.hideOverlay(getFragmentManager());
                    try {
                        JSONObject jsonObjectsearchtask = new JSONObject(response);
                        if (jsonObjectsearchtask.getString("status").equalsIgnoreCase("SUCCESS")) {
                            Gson gson = new Gson();
                            workFlowHistoryDto = gson.fromJson(String.valueOf(jsonObjectsearchtask), WorkFlowHistoryDto.class);
                            workFlowHistoryResultDtos = workFlowHistoryDto.getSearchResults();
                            Utility.dialogWorkFlowHistoryList(context, workFlowHistoryResultDtos);

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


                // Vendor comparison follows the same pattern as workflow history: parse the
                // string, check for SUCCESS, then show the result list in a dialog.
                case GETVENDERCOMPARISIONFROMPO:
                    Utility.hideOverlay(getFragmentManager());
                    try {
                        JSONObject jsonObjectsearchtask = new JSONObject(response);
                        if (jsonObjectsearchtask.getString("status").equalsIgnoreCase("SUCCESS")) {
                            Gson gson = new Gson();
                            venderComparisionDto = gson.fromJson(String.valueOf(jsonObjectsearchtask), VenderComparisionDto.class);
                            venderComparisionResultDtos = venderComparisionDto.getSearchResults();
                            Utility.dialogVenderComparisionList(context, venderComparisionResultDtos);

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


                // Each lookup response is a JSON array parsed as a list of StateDto. The list
                // replaces the earlier one, so a repeated request never adds duplicates.
                case GETDEPARTMENT: {
                    try {
                        try {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            DeptList = gson.fromJson(jsonArray.toString(), listType);
                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                }
                break;

                case PROJECTSNAME: {
                    try {
                        try {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            projectnameList = gson.fromJson(jsonArray.toString(), listType);
                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                }
                break;


                case GETALLPARTY: {
                    try {
                        try {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            partyList = gson.fromJson(jsonArray.toString(), listType);
                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                }
                break;

                case GETORGANIZATION: {
                    try {
                        try {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            orgList = gson.fromJson(jsonArray.toString(), listType);
                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                }
                break;

                // Stores the organisation dropdown data only when the object has a searchResults
                // key. Any parsing error is logged and the previous value stays.
                case ALLORGANISATIONDROPDOWN: {
                    Log.i("Project name", jsonObject.toString());
                    try {
                        if (jsonObject.has("searchResults")) {
                            Gson gson = new Gson();
                            orgDto = gson.fromJson(String.valueOf(jsonObject), OrgDto.class);

                        }
                    } catch (Exception ex) {
                        Log.e("Error", ex.getMessage());
                    }
                }
                break;

            }
        }

        // Error path for all request codes. Only a search error also ends the refresh state and
        // steps the page back.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode requestReferralCode, JSONObject jsonObject, String message) {
            if (requestReferralCode == ApiRequestReferralCode.SEARCHPO) {
                onItemsLoadComplete();
                if (PageNo > 1) {
                    PageNo--;
                }
            }
            // The message shown depends on the error body: a status key shows its message field,
            // if present; a statusCode key shows the errorDetail array's items joined with no
            // separator, so ["a","b"] shows "ab"; otherwise the listener's own message argument is
            // shown.
            try {
                if (jsonObject.has("status")) {
                    if (jsonObject.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("message"), R.mipmap.error_icon);
                    }
                } else if (jsonObject.has("statusCode")) {
                    JSONArray jsonarray = new JSONArray(jsonObject.getString("errorDetail"));
                    if (jsonarray instanceof JSONArray) {
                        String str = "";
                        for (int i = 0; i < jsonarray.length(); i++) {
                            str += jsonarray.get(i).toString();

                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), str, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("errorDetail"), R.mipmap.error_icon);
                    }

                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Latest workflow history and vendor comparison results, kept after their dialogs are shown.
     */
    private List<WorkFlowHistoryResultDto> workFlowHistoryResultDtos;
    WorkFlowHistoryDto workFlowHistoryDto;

    private List<VenderComparisionResultDto> venderComparisionResultDtos;
    VenderComparisionDto venderComparisionDto;

    /**
     * Forwards the Uri to the host's listener only when one is set. onDetach clears the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach stops onButtonPressed from calling back into an activity
        // the fragment has left.
        mListener = null;
    }


    /**
     * Reorders the loaded rows by approval status and refreshes the adapter; the server is not
     * asked again. Descending uses reversed natural order with nulls last, and any other value
     * sorts ascending with nulls first. Example: B, null, A gives null, A, B ascending and B, A,
     * null descending. Collections.sort is stable, so rows with equal statuses keep their current
     * order.
     */
    private void sortByApprovalStatus(String sortType) {
        // Sort the list
        if (sortType.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (rhs.getApprovalStatus() == null)
                        return (lhs.getApprovalStatus() == null) ? 0 : -1;
                    if (lhs.getApprovalStatus() == null)
                        return 1;
                    return rhs.getApprovalStatus().compareTo(lhs.getApprovalStatus());
                }
            });
        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (lhs.getApprovalStatus() == null)
                        return (rhs.getApprovalStatus() == null) ? 0 : -1;
                    if (rhs.getApprovalStatus() == null)
                        return 1;
                    return lhs.getApprovalStatus().compareTo(rhs.getApprovalStatus());
                }
            });
        }
        // Notify the adapter
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Sorts by the numeric order date: ascending when the type is ASC and descending for any other
     * value. If reading a pair's dates throws, the pair counts as equal rather than stopping the
     * sort. Example: values 300, 100, 200 give 100, 200, 300 ascending.
     */
    private void sortByOrderDate(String sortType) {
        // Sort the list
        if (sortType.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        long date1 = lhs.getOrderDate();
                        long date2 = rhs.getOrderDate();
                        return date1 < date2 ? -1 : ((date1 > date2) ? 1 : 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            });
        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        long date1 = lhs.getOrderDate();
                        long date2 = rhs.getOrderDate();
                        return date1 > date2 ? -1 : ((date1 < date2) ? 1 : 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            });
        }
        // Notify the adapter
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts the loaded rows by purchase order number in natural order, with the same null
     * placement as the approval status sort: nulls first ascending and last descending. Natural
     * string order is case-sensitive, so upper-case letters come before lower-case.
     */
    private void sortPONumber(String sortType) {
        // Sort the list
        if (sortType.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (rhs.getPurchaseOrderNo() == null)
                        return (lhs.getPurchaseOrderNo() == null) ? 0 : -1;
                    if (lhs.getPurchaseOrderNo() == null)
                        return 1;
                    return rhs.getPurchaseOrderNo().compareTo(lhs.getPurchaseOrderNo());
                }
            });
        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (lhs.getPurchaseOrderNo() == null)
                        return (rhs.getPurchaseOrderNo() == null) ? 0 : -1;
                    if (rhs.getPurchaseOrderNo() == null)
                        return 1;
                    return lhs.getPurchaseOrderNo().compareTo(rhs.getPurchaseOrderNo());
                }
            });
        }
        // Notify the adapter
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by department name, with nulls first when ascending and last when descending. Only the
     * rows already loaded are reordered, and a later page is appended unsorted below them.
     */
    private void sortByDept(String sortType) {
        // Sort the list
        if (sortType.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (rhs.getDepartmentName() == null)
                        return (lhs.getDepartmentName() == null) ? 0 : -1;
                    if (lhs.getDepartmentName() == null)
                        return 1;
                    return rhs.getDepartmentName().compareTo(lhs.getDepartmentName());
                }
            });
        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (lhs.getDepartmentName() == null)
                        return (rhs.getDepartmentName() == null) ? 0 : -1;
                    if (rhs.getDepartmentName() == null)
                        return 1;
                    return lhs.getDepartmentName().compareTo(rhs.getDepartmentName());
                }
            });
        }
        // Notify the adapter
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The project sort compares the rows' account name values, with the same null handling and
     * direction rules as the other text sorts.
     */
    private void sortByProjectName(String sortType) {
        // Sort the list
        if (sortType.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (rhs.getAccName() == null)
                        return (lhs.getAccName() == null) ? 0 : -1;
                    if (lhs.getAccName() == null)
                        return 1;
                    return rhs.getAccName().compareTo(lhs.getAccName());
                }
            });
        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (lhs.getAccName() == null)
                        return (rhs.getAccName() == null) ? 0 : -1;
                    if (rhs.getAccName() == null)
                        return 1;
                    return lhs.getAccName().compareTo(rhs.getAccName());
                }
            });
        }
        // Notify the adapter
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by workflow name. The direction and null placement follow the same rules as the
     * department sort.
     */
    private void sortByWorkFlow(String sortType) {
        // Sort the list
        if (sortType.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (rhs.getWorkflowName() == null)
                        return (lhs.getWorkflowName() == null) ? 0 : -1;
                    if (lhs.getWorkflowName() == null)
                        return 1;
                    return rhs.getWorkflowName().compareTo(lhs.getWorkflowName());
                }
            });
        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto lhs, SearchPOListdto rhs) {
                    if (lhs.getWorkflowName() == null)
                        return (rhs.getWorkflowName() == null) ? 0 : -1;
                    if (rhs.getWorkflowName() == null)
                        return 1;
                    return lhs.getWorkflowName().compareTo(rhs.getWorkflowName());
                }
            });
        }
        // Notify the adapter
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the host activity's action bar title, through the MainActivity reference taken in
     * onCreateView.
     */
    private void setTitle(String title) {
        context.getSupportActionBar().setTitle(title);
    }

    /**
     * One handler for every clickable view bound in initView, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The organisation popup lists the loaded organisations with no leading clear-filter
            // row. When the list is still empty, a message is shown, the list is requested again,
            // and no popup opens; a later tap uses the new data.
            case R.id.txt_organization: {
                try {
                    if (orgList.size() > 0) {
                        setDisabled();
                        isworkFlow = false;
                        isProjectname = false;
                        isVender = false;
                        isDept = false;
                        isOrg = true;
                        popup_header.setText("Organisation Name");
                        spinnerList = new ArrayList<>();
                        for (int i = 0; i < orgList.size(); i++) {
                            spinnerDto obj = new spinnerDto();
                            obj.setShowText(orgList.get(i).getSelectionvalue());
                            obj.setPassText(orgList.get(i).getSelectionid());
                            spinnerList.add(obj);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                                ApiRequestReferralCode.GETORGANIZATION, "",
                                null, onFragmentCommunicator, getFragmentManager());
                    }
                } catch (Exception e) {

                }
                break;
            }


            // The department popup locks the text fields first. It unlocks them again when the
            // list is empty, because no popup will open to unlock them.
            case R.id.txt_dept: {
                setDisabled();
                isworkFlow = false;
                isProjectname = false;
                isVender = false;
                isOrg = false;
                isDept = true;
                spinnerList = new ArrayList<>();
                popup_header.setText("Select Department");

                spinnerList = new ArrayList<>();
                try {
                    if (DeptList.size() > 0) {
                        for (int i = 0; i < DeptList.size(); i++) {
                            spinnerDto obj = new spinnerDto();
                            obj.setShowText(DeptList.get(i).getSelectionvalue());
                            obj.setPassText(DeptList.get(i).getSelectionid());
                            spinnerList.add(obj);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                                ApiRequestReferralCode.GETDEPARTMENT, "",
                                null, onFragmentCommunicator, getFragmentManager());
                        setEnabled();
                    }
                } catch (Exception e) {

                }

                break;
            }
            // Workflow choices are fixed here rather than loaded. The first entry passes an empty
            // id, so choosing it puts an empty value in the hint and removes the workflow filter
            // from later searches.
            case R.id.txt_workflow: {
                setDisabled();
                isworkFlow = true;
                isProjectname = false;
                isVender = false;
                isDept = false;
                popup_header.setText(Constant.hint_serach_by_po_status);
                popup_header.setText("WorkFlow");
                spinnerList = new ArrayList<>();
                try {
                    spinnerDto obj = new spinnerDto();
                    obj.setShowText(Constant.hint_Search_by_workflow);
                    obj.setPassText("");
                    spinnerList.add(obj);

                    spinnerDto obj1 = new spinnerDto();
                    obj1.setShowText("WorkFlow Type A");
                    obj1.setPassText("WorkFlow Type A");
                    spinnerList.add(obj1);

                    spinnerDto obj2 = new spinnerDto();
                    obj2.setShowText("WorkFlow Type B");
                    obj2.setPassText("WorkFlow Type B");
                    spinnerList.add(obj2);

                    setPopupListAdapterProject(spinnerList);
                } catch (Exception e) {

                }

                break;
            }
            // A leading entry with an empty id comes before the project rows, so the user can
            // clear the project filter from the popup.
            case R.id.txt_projectname: {
                setDisabled();
                isworkFlow = false;
                isProjectname = true;
                isVender = false;
                isDept = false;
                isOrg = false;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Project Name");
                spinnerList = new ArrayList<>();
                try {
                    // As in the department and organisation cases, an empty list shows a message
                    // and requests the data again, and the text fields disabled by setDisabled()
                    // are enabled again.
                    if (projectnameList.size() > 0) {
                        spinnerDto obj = new spinnerDto();
                        obj.setShowText(Constant.hint_Search_by_project);
                        obj.setPassText("");
                        spinnerList.add(obj);
                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto obj1 = new spinnerDto();
                            obj1.setShowText(projectnameList.get(i).getSelectionvalue());
                            obj1.setPassText(projectnameList.get(i).getSelectionid());
                            spinnerList.add(obj1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                                ApiRequestReferralCode.PROJECTSNAME, "",
                                null, onFragmentCommunicator, getFragmentManager());
                        setEnabled();
                    }

                } catch (Exception e) {
                }
                break;
            }
            // The vendor popup uses the party list with the same leading clear entry. When that
            // list is empty, it only unlocks the fields: no message is shown and no new request is
            // made.
            case R.id.txt_vender: {
                setDisabled();
                isworkFlow = false;
                isProjectname = false;
                isVender = true;
                isDept = false;
                isOrg = false;
                popup_header.setText(Constant.hint_Search_by_vender);
                popup_header.setText("Vender Name");
                spinnerList = new ArrayList<>();
                try {
                    if (partyList.size() > 0) {
                        spinnerDto obj = new spinnerDto();
                        obj.setShowText(Constant.hint_Search_by_vender);
                        obj.setPassText("");
                        spinnerList.add(obj);
                        for (int i = 0; i < partyList.size(); i++) {
                            spinnerDto obj1 = new spinnerDto();
                            obj1.setShowText(partyList.get(i).getSelectionvalue());
                            obj1.setPassText(partyList.get(i).getSelectionid());
                            spinnerList.add(obj1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {
                }
                break;
            }
            // The picker opens on today's date. Its month is zero-based and the text is not
            // zero-padded: month 2 and day 5 give 5/3/ followed by the year.
            case R.id.txt_fromdate: {
                hideKeyboard();
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String sDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                txt_fromdate.setText(sDate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            }
            // Same as the from-date picker; the chosen date goes into the to-date field in the
            // same day/month/year text form.
            case R.id.txt_todate: {
                hideKeyboard();
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String sDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                txt_todate.setText(sDate);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            }

            // Restores every filter text and hint to its placeholder constant, and the dates to
            // their placeholders. Apply's date check treats those placeholders as no date. The
            // loaded list and the popup flags are left as they are.
            case R.id.txt_clear: {
                edt_purchase_order_no.setText("");

                txt_dept.setText(Constant.hint_Search_by_Department);
                txt_projectname.setText(Constant.hint_Search_by_project);
                txt_vender.setText(Constant.hint_Search_by_vender);
                txt_workflow.setText(Constant.hint_Search_by_workflow);
                txt_organization.setText(Constant.hint_Search_by_org);

                txt_dept.setHint(Constant.hint_Search_by_Department);
                txt_projectname.setHint(Constant.hint_Search_by_project);
                txt_vender.setHint(Constant.hint_Search_by_vender);
                txt_workflow.setHint(Constant.hint_Search_by_workflow);
                txt_organization.setHint(Constant.hint_Search_by_org);

                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                break;
            }
            // Starts a new search from page 1. Total_page is set to 1 until the response arrives,
            // so 1 < 1 stops scrolling from asking for page 2 too early. The list is emptied
            // before the date check, so a rejected range leaves the list empty.
            case R.id.btnApply: {
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;
                getList();
                String poNo, Dept, Project, Vender, FromDate, ToDate, workflowHint, orgHint;

                poNo = edt_purchase_order_no.getText().toString();
                Dept = txt_dept.getHint() + "";
                Project = txt_projectname.getHint() + "";
                Vender = txt_vender.getHint() + "";
                FromDate = txt_fromdate.getText().toString();
                ToDate = txt_todate.getText().toString();
                workflowHint=txt_workflow.getHint()+"";
                orgHint = txt_organization.getHint()+"";

                // Dates must be both unset (both still placeholders) or both set. Only one date
                // set, for example a from date with the to date still a placeholder, shows a
                // snackbar and sends nothing.
                if (FromDate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && ToDate.equalsIgnoreCase(Constant.hint_Search_by_To_Date) ||
                        !FromDate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && !ToDate.equalsIgnoreCase(Constant.hint_Search_by_To_Date)) {
                    // Switches from the filter panel back to the list view before the request goes
                    // out.
                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    recycleviewsearch.setEnabled(true);
                    layout_nodata_found.setVisibility(View.GONE);
                    JSONObject requestJsonObject = ApiHandler.allPoOrderrInput(PageNo, 25, poNo, Dept, Project,
                            Vender, FromDate, ToDate, workflowHint, orgHint);
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context,
                            ApiRequestReferralCode.SEARCHPO,
                            requestJsonObject, onFragmentCommunicator, getFragmentManager());
                } else {
                    Snackbar.make(v, Constant.hint_select_date_range, Snackbar.LENGTH_SHORT).show();
                }
                break;
            }
            // Closes the popup without changing any field and clears the pending selection, so a
            // later confirm cannot apply it.
            case R.id.cancel: {
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            }
            // Applies the selection the same way as tapping a popup row. With no selection,
            // confirm only closes the popup and unlocks the fields.
            case R.id.confirm: {
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {

                    if (isworkFlow) {
                        txt_workflow.setText(selectedListItem1.getShowText().toString());
                        txt_workflow.setHint(selectedListItem1.getPassText());
                    } else if (isDept) {
                        txt_dept.setText(selectedListItem1.getShowText().toString());
                        txt_dept.setHint(selectedListItem1.getPassText());
                    } else if (isProjectname) {
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());
                    } else if (isVender) {
                        txt_vender.setText(selectedListItem1.getShowText().toString());
                        txt_vender.setHint(selectedListItem1.getPassText());
                    } else if (isOrg) {
                        txt_organization.setText(selectedListItem1.getShowText());
                        txt_organization.setHint(selectedListItem1.getPassText());
                    }
                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            }
            // The six sort labels offered here must match the strings the listener compares
            // against below. Sorting reorders only rows already loaded; it does not ask the
            // server.
            case R.id.txtsort: {
                String options[] = {getString(R.string.sortby_po_number), getString(R.string.sortby_order_date),
                        getString(R.string.sortby_Department_Name),getString(R.string.sortby_project),getString(R.string.sortby_workflow),
                        getString(R.string.sortby_aproval_status)};
                Utility.dialogFilter1(context, options, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String item, String OrderType) {
                        // Nothing happens when no list exists yet.
                        if (taskmasterdatas == null) {
                            return;
                        }

                        if (item.equals(getString(R.string.sortby_po_number))) {
                            if (OrderType.equalsIgnoreCase(Constant.ASC)) {
                                sortPONumber(Constant.ASC);
                            } else {
                                sortPONumber(Constant.DESC);
                            }
                        } else if (item.equals(getString(R.string.sortby_order_date))) {
                            if (OrderType.equalsIgnoreCase(Constant.ASC)) {
                                sortByOrderDate(Constant.ASC);
                            } else {
                                sortByOrderDate(Constant.DESC);
                            }
                        } else if (item.equals(getString(R.string.sortby_Department_Name))) {
                            if (OrderType.equalsIgnoreCase(Constant.ASC)) {
                                sortByDept(Constant.ASC);
                            } else {
                                sortByDept(Constant.DESC);
                            }
                        }
                        else if (item.equals(getString(R.string.sortby_project))) {
                            if (OrderType.equalsIgnoreCase(Constant.ASC)) {
                                sortByProjectName(Constant.ASC);
                            } else {
                                sortByProjectName(Constant.DESC);
                            }
                        }
                        else if (item.equals(getString(R.string.sortby_workflow))) {
                            if (OrderType.equalsIgnoreCase(Constant.ASC)) {
                                sortByWorkFlow(Constant.ASC);
                            } else {
                                sortByWorkFlow(Constant.DESC);
                            }
                        }
                        else if (item.equals(getString(R.string.sortby_aproval_status))) {
                            if (OrderType.equalsIgnoreCase(Constant.ASC)) {
                                sortByApprovalStatus(Constant.ASC);
                            } else {
                                sortByApprovalStatus(Constant.DESC);
                            }
                        }
                    }
                });
                break;
            }
            // Shows the filter panel in place of the list and count bar, and disables the list
            // while the panel is open.
            case R.id.txtfilter: {
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            }

            // Returns to the list without running a search; the filter fields keep any edits for
            // the next Apply.
            case R.id.btnCancel: {
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Shows the attachment dialog for an order or rate contract and wires its three actions. An
     * attachment opens AttachmentActivity with the file URL. Workflow history uses the PO request
     * code when taskFlag is PO and the rate-contract code otherwise. Vendor comparison always uses
     * one code.
     */
    private void callAttachmentDialog(final ViewPodto podto, ViewRCDto rcDto) {

        Utility.dialogAnaxtureAttachment(context, podto, rcDto, new AttachmentEventListner() {
            @Override
            public void onAttachmentEvent(String url, String file) {
                Intent intent = new Intent(context, AttachmentActivity.class);
                intent.putExtra("URL", url);
                startActivity(intent);
            }

            @Override
            public void onViewWorkFlow(String poid, String taskFlag) {
                if (!poid.equals("") && poid != null) {
                    if (taskFlag.equals("PO")) {
                        RestApiStringCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GETPOHISTORYBYID, poid, onFragmentCommunicator);
                    } else {
                        RestApiStringCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.RC_GETPOHISTORYBYID, poid, onFragmentCommunicator);
                    }
                }
            }

            @Override
            public void onVenderComparision(String poid, String taskFlag) {
                if (!poid.equals("") && poid != null) {
                    RestApiStringCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETVENDERCOMPARISIONFROMPO, poid, onFragmentCommunicator);
                }
            }
        });
    }

    /**
     * Clears the pending selection, fills the popup with the plain string list and slides the
     * popup up into view.
     */
    private void setPopupListAdapter(ArrayList<String> list) {
        this.selectedListItem = "";
        this.selectedListItem1 = null;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(adapter);
        Animation enterFromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(enterFromRight);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setPopupListAdapter, but it uses the lookup entries through SpinnerAdapter1, so each
     * row shows its label and item clicks index into the list passed in.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> list) {
        this.selectedListItem = "";
        this.selectedListItem1 = null;
        SpinnerAdapter1 adapter = new SpinnerAdapter1(getActivity(),
                R.layout.textcenter, list);
        listView.setAdapter(adapter);
        Animation enterFromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(enterFromRight);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Unlocks the workflow, department and purchase order number fields that setDisabled() locks
     * while a popup is open.
     */
    private void setEnabled() {
        txt_workflow.setEnabled(true);
        txt_dept.setEnabled(true);
        edt_purchase_order_no.setEnabled(true);
    }

    /**
     * Locks those three fields while a popup is open, so they cannot be edited during a selection.
     * Every way out of the popup calls setEnabled().
     */
    private void setDisabled() {
        txt_workflow.setEnabled(false);
        txt_dept.setEnabled(false);
        edt_purchase_order_no.setEnabled(false);
    }

    /**
     * Builds the order PDF from viewPodtoresponse1 on a new thread, so file creation does not
     * block the main thread. The viewer is opened only when createPDF reports success.
     */
    private void GeneratePdf() {

        Thread thread = new Thread(new Runnable() {
            public void run() {
                Utility.showOverlay(context.getSupportFragmentManager());
                boolean status = ProductListAllPDF.getInstance().createPDF(getActivity(), "pdfname", viewPodtoresponse1);
                Log.i("POApprovalTasklFragment", "pdf is Created " + status);
                Utility.hideOverlay(context.getSupportFragmentManager());
                if (status)
                    viewPdf();
            }
        });
        thread.start();
    }

    /**
     * Each list row fades in over 300 ms while sliding up from its own height over 500 ms. The
     * controller's 0.5 delay is a fraction of the 500 ms set, so each row starts 250 ms after the
     * row before it.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    /**
     * Hides the soft keyboard for whichever view has focus in the activity. Nothing happens when
     * no view has focus.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Opens the PDF at the app's external Documents folder, subfolder ss, file pdfname.pdf,
     * matching the name GeneratePdf passes to createPDF. The Uri comes from FileProvider under the
     * package name plus .provider, so that authority must be declared in the manifest. Read
     * permission is granted to the viewer; failures are only logged.
     */
    private void viewPdf() {
        try {
            File rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss");
            File file = new File(rootPath, "pdfname.pdf");
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file), "application/pdf");
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(pdfIntent);
        } catch (Exception e) {
            Log.v("error", e.getMessage());
        }
    }

    @Override
    public void onCategoryClicked(String action, String tasklist) {
        if (action.equals("")) {

        }
    }

    @Override
    public void onItemAction(Object object) {
    }

    /**
     * A tapped row opens the detail screen for that purchase order. Rows with entity id 0 are
     * ignored. The extras mark the item as a PO, viewed at approval level PO TEAM, with no task id
     * and no task count.
     */
    @Override
    public void onCategoryClicked(Object object) {
        int Poid = ((SearchPOListdto) object).getEntityId();
        if (Poid == 0)
            return;
        Intent intent = new Intent(context, PODetailActivity.class);
        intent.putExtra("poid", Poid);
        intent.putExtra("PoRcFlag", "PO");
        intent.putExtra("taskId", "");
        intent.putExtra("ApprovalLevel", "PO TEAM");
        intent.putExtra("taskCount", "");
        startActivityForResult(intent, 0);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Passes a Uri from the fragment to its host; onButtonPressed is the only caller shown.
         */
        void onFragmentInteraction(Uri uri);
    }
}
