/*
 * Shows a paged, filterable list of user profiles fetched from the server, and lets the user view,
 * edit, delete, lock or unlock a tapped profile. Every request goes through RestApiJsonArrayCall
 * or RestApiJsonCall with the shared onFragmentCommunicator. Its switch on the request code fills
 * the department, role and organization lookup lists, or appends profile rows to taskmasterdatas,
 * the list handed to the adapter. The filter pane, the sort dialog and the bottom picker popup all
 * feed the same query built by ApiHandler.getAllUserProfile. initView must run before getList and
 * the first request, because both read the views it binds.
 */
package com.rallalia.gsg_ipms.ui.emp_search;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter.SpinnerAdapter1;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AlertEventInterface;
import com.rallalia.gsg_ipms.interfaces.ItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.patient.PatientResponseDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.userprofile.GetProfileResponse;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's row-tap listener through itemClicked, and as the click listener for
 * every button and text field wired up in initView, dispatching on view id in onClick.
 */
public class UserManagementFragment extends Fragment implements ItemClickListener, View.OnClickListener {

    PatientResponseDto patientResponseDto;
    SearchEmpAdapter mAdapter;
    RecyclerView recycleviewsearch;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progress;
    private ImageView cancel, confirm;
    private ListView listView;
    private TextView txtsort, txt_clear,txt_dept,txt_org,txt_role,popup_header;
    private Button btnadduser;
    private LinearLayout hidePopup;
    private LinearLayoutManager manager;
    /**
     * Scratch values refreshed on each scroll event: visible row count, total row count and first
     * visible position, compared to detect the end of the list.
     */
    private int currentItem, TotalItem, scrolloutItem;
    /**
     * Set when the user starts dragging and cleared once a bottom-of-list load is triggered, so
     * one drag requests at most one extra page.
     */
    private boolean isScrolling = false;
    /**
     * PageNo is the page number sent in every profile query; a further page is fetched on scroll
     * only while PageNo is below Total_page, which starts at 0 and is set to 1 by Apply.
     */
    private int PageNo = 1, searchCount = 1, Total_page = 0;
    private NavController navController;
    private Animation bottomDown = null;
    StateDto districtDto, stateDto;
    GetProfileResponse profileResponse;
    /**
     * Exactly one of these is set when a department, organization or role popup opens, telling the
     * popup's item handler which field receives the choice.
     */
    private boolean isDept,isOrg,isRole;
    /**
     * Rows of the popup currently shown; the popup click handler indexes it by tapped position, so
     * it must be the same list given to the popup adapter.
     */
    private ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    /**
     * Entry picked in the popup, cleared whenever a popup opens or is cancelled.
     */
    private spinnerDto selectedListItem1;
    /**
     * Loaded profile rows for the current query; getList replaces it with a new empty list and a
     * new adapter, and each successful page response appends to it.
     */
    private List<GetProfileResponse> taskmasterdatas;
    private LinearLayout layout_filter, layout_nodata_found,layout_short;
    private LinearLayout layout_filters,layout_list,layout_sizeCount;
    private EditText edt_firstname,edt_empcode,edt_designation;
    private Button btnApply;
    private TextView btnCancel;
    private TextView txtfilter,txtsearchresult_size;
    /**
     * Lookup lists for the three pickers, each replaced wholesale when its response arrives; an
     * empty list makes the picker request the data again instead of opening.
     */
    private List<StateDto> DeptList = new ArrayList<>(),OrgList = new ArrayList<>(),RoleList = new ArrayList<>();
    private SharedPreferenceManager sharedPreferenceManager;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in the options menu; onOptionsItemSelected only delegates to
        // the superclass.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_emp, container, false);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();

        // Loaded once and reused each time the popup is dismissed, whether by a pick or by cancel.
        bottomDown = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_down);

        // The order matters: initView binds the views, getList needs the bound RecyclerView, and
        // requiedApiCall reads the filter fields for its first query.
        initView(view);
        getList();
        requiedApiCall();
        // Same listener as the one set in initView; this later assignment replaces it, and both
        // call refreshItems.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
        return view;
    }

    /**
     * Sends the first profile page query with the current filter values, then fetches the
     * department, role and organization lookup lists, each handled by its own case in
     * onFragmentCommunicator.
     */
    private void requiedApiCall() {

        // Department and role filters are sent as the label text the views show, while
        // organization is sent as the view's hint, which the popup sets to the chosen item's pass
        // value and Clear empties.
        JSONObject jsonObject = ApiHandler.getAllUserProfile(PageNo,25,edt_firstname.getText().toString(),
                edt_empcode.getText().toString(), edt_designation.getText().toString(),
                txt_dept.getText().toString(), ""+txt_role.getText().toString(),
                ""+txt_org.getHint());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_USERPROFILE, "", jsonObject, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETDEPARTMENT, "", null, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GET_ALL_ROLE_LIST, "", null, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETORGANIZATION, "", null, onFragmentCommunicator, getFragmentManager());

    }

    /**
     * Single callback for every request this fragment sends: OnCommunicator dispatches successful
     * responses by request code, and OnComminicateErrorListner handles failures.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralCode, String flag, JSONArray jsonArray, JSONObject jsonObject) {
            Gson gson;

            switch (referralCode) {

                // Rebuilds DeptList from the response array; an element that fails to read as a
                // JSON object is skipped with a stack trace, so the list can be shorter than the
                // array.
                case GETDEPARTMENT:
                    try {
                        gson = new Gson();
                        DeptList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            StateDto packgList = null;
                            try {
                                packgList = gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), StateDto.class);
                                DeptList.add(packgList);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        // A Gson I/O failure hides the loading overlay; a NumberFormatException is
                        // ignored and leaves the partly built list in place.
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Same parsing as the department case, filling RoleList instead.
                case GET_ALL_ROLE_LIST:
                    try {
                        gson = new Gson();
                        RoleList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            StateDto packgList = null;
                            try {
                                packgList = gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), StateDto.class);
                                RoleList.add(packgList);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Same parsing as the department case, filling OrgList instead.
                case GETORGANIZATION:
                    try {
                        gson = new Gson();
                        OrgList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            StateDto packgList = null;
                            try {
                                packgList = gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), StateDto.class);
                                OrgList.add(packgList);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Appends the page's rows to taskmasterdatas rather than replacing them, so pages
                // accumulate until getList starts a fresh list.
                case GETALL_USERPROFILE:
                    Gson gson1 = new Gson();
                    if (jsonArray.length() > 0)
                    {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GetProfileResponse countryCode = null;
                            try {
                                countryCode = gson1.fromJson(String.valueOf(jsonArray.getJSONObject(i)), GetProfileResponse.class);
                                taskmasterdatas.add(countryCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The label shows Constant.total_count followed by the number of rows
                        // loaded so far, not a server total; after pages of 25 and 10 rows it ends
                        // in 35.
                        txtsearchresult_size.setText(Constant.total_count + taskmasterdatas.size());
                    } else {
                        // An empty page hides the list and filter panes and shows the no-data view
                        // together with the count label.
                        layout_filters.setVisibility(View.GONE);
                        layout_list.setVisibility(View.GONE);
                        layout_sizeCount.setVisibility(View.VISIBLE);
                        recycleviewsearch.setEnabled(false);
                        layout_nodata_found.setVisibility(View.VISIBLE);
                        txtsearchresult_size.setText(Constant.total_count + taskmasterdatas.size());
                    }
                    // Runs for both branches: it redraws the adapter and ends the swipe-refresh
                    // spinner started by refreshItems.
                    mAdapter.notifyDataSetChanged();
                    onItemsLoadComplete();

                    break;

                case GETPROFILE_BYID:
                    Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + jsonObject);
                    // The overlay is hidden before parsing, so it goes away even when the response
                    // carries no entityId.
                    Utility.hideOverlay(getActivity().getSupportFragmentManager());
                    try {
                        // The edit flow continues here after itemClicked requests the profile;
                        // only a response carrying entityId is treated as a profile.
                        if (jsonObject.has("entityId"))
                        {
                            gson = new Gson();
                            // Round-trips through GetProfileResponse so the stored JSON holds only
                            // the fields that class maps, then stores it through setPatientDetails
                            // before navigating.
                            profileResponse = gson.fromJson(String.valueOf(jsonObject),GetProfileResponse.class);
                            String ckList=new Gson().toJson(profileResponse);
                            try {
                                JSONObject jsonOb = new JSONObject(ckList);
                                sharedPreferenceManager.setPatientDetails(jsonOb);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Bundle bundle = new Bundle();
                            // Same destination as the Add user button, told apart only by this
                            // edit-mode flag being true.
                            bundle.putBoolean(Constant.isActivityEditMode, true);
                            navController.navigate(R.id.action_searchEmpFragment_to_userAddEditFragment, bundle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case LOCK_PROFILE:
                    Utility.hideOverlay(getActivity().getSupportFragmentManager());
                    try {
                        // Lock counts as successful only when the response has a username field;
                        // the dialog shown by open reloads the list on OK.
                        if (jsonObject.has("username"))
                        {
                            open("User Lock Successfully!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case UNLOCK_PROFILE:
                    Utility.hideOverlay(getActivity().getSupportFragmentManager());
                    try {
                        // Unlock uses the same username check as lock.
                        if (jsonObject.has("username"))
                        {
                            open("User Unlock Successfully!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case DELETE_PROFILE:
                    Utility.hideOverlay(getActivity().getSupportFragmentManager());
                    // Delete shows its success dialog for any successful response, without
                    // inspecting the body.
                    open("User Deleted Successfully!");
                    break;

            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralCode, JSONObject jsonObject, String statusCode) {
            // A failed profile query still ends the refresh spinner and re-enables swiping; other
            // request codes leave the spinner alone.
            if (referralCode == ApiRequestReferralCode.GETALL_USERPROFILE) {
                onItemsLoadComplete();
            }

            try {
                // Error bodies are read in order: a status field, then a statusCode field with
                // errorDetail; otherwise the raw status code string is shown as a toast.
                if (jsonObject.has("status")) {
                    // NOT_FOUND is treated as an empty result for any request code, showing a
                    // count of 0 and the no-data view.
                    if (jsonObject.getString("status").equalsIgnoreCase("NOT_FOUND"))
                    {
                        // no data found
                        txtsearchresult_size.setText(Constant.total_count + "0");
                        layout_filters.setVisibility(View.GONE);
                        layout_list.setVisibility(View.GONE);
                        layout_sizeCount.setVisibility(View.VISIBLE);
                        recycleviewsearch.setEnabled(false);
                        layout_nodata_found.setVisibility(View.VISIBLE);

                    } else {
                        // Any other status shows the server's message field as an error toast; a
                        // missing message throws JSONException, which is caught below.
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("message"), R.mipmap.error_icon);
                    }
                } else if (jsonObject.has("statusCode")) {
                    // errorDetail must parse as a JSON array whose entries are joined with no
                    // separator, so entries a and b show as ab; a value that is not an array
                    // throws JSONException, caught below with no toast.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String message = "";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            message = message + jsonArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), statusCode, R.mipmap.error_icon);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The nav controller exists only once the view is attached, so navigation from row taps
        // and responses depends on this having run.
        navController = Navigation.findNavController(view);
    }


    /**
     * Starts a new empty row list and a new adapter on it, dropping loaded rows and any sort
     * order; each caller sends a fresh query right after.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new SearchEmpAdapter(getActivity(), taskmasterdatas,this);
        recycleviewsearch.setAdapter(mAdapter);
        Utility.initLayout(recycleviewsearch);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Binds every view, registers this fragment as click listener, and sets the initial state with
     * the list shown and the filter pane hidden.
     */
    private void initView(View view) {

        progress = view.findViewById(R.id.progress);
        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);

        layout_nodata_found = (LinearLayout) view.findViewById(R.id.layout_nodata_found);
        btnApply = view.findViewById(R.id.btnApply);
        layout_filter = view.findViewById(R.id.layout_filter);
        layout_short = view.findViewById(R.id.layout_short);
        txt_dept = view.findViewById(R.id.txt_dept);
        txt_org = view.findViewById(R.id.txt_org);
        txt_role = view.findViewById(R.id.txt_role);
        edt_firstname = view.findViewById(R.id.edt_firstname);
        edt_empcode = view.findViewById(R.id.edt_empcode);
        edt_designation = view.findViewById(R.id.edt_designation);
        btnCancel = view.findViewById(R.id.btnCancel);
        txt_clear = view.findViewById(R.id.txt_clear);
        popup_header = view.findViewById(R.id.popup_header);
        layout_list = view.findViewById(R.id.layout_list);
        layout_filters = view.findViewById(R.id.layout_filters);
        layout_sizeCount = view.findViewById(R.id.layout_sizeCount);
        btnadduser = view.findViewById(R.id.btnadduser);
        txtsort = view.findViewById(R.id.txtsort);
        txtfilter = view.findViewById(R.id.txtfilter);
        txtsearchresult_size = view.findViewById(R.id.txtsearchresult_size);
        layout_filter.setOnClickListener(this);
        layout_short.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        btnadduser.setOnClickListener(this);
        txtsort.setOnClickListener(this);
        layout_short.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txt_dept.setOnClickListener(this);
        txt_org.setOnClickListener(this);
        txt_role.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        // The scroll listener below reads visible positions from this manager.
        manager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        Utility.initLayout(recycleviewsearch);


        layout_filters.setVisibility(View.GONE);
        layout_list.setVisibility(View.VISIBLE);
        layout_sizeCount.setVisibility(View.VISIBLE);
        recycleviewsearch.setEnabled(true);


        // Triggers paging when a user drag reaches the bottom of the list.
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The end of the list is reached when visible rows plus the first visible position
                // equal the total; for example, 8 visible rows starting at position 17 of 25 gives
                // 8 + 17 = 25.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();

                // load the next page once the last item is reached
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    // Cleared first so further scroll events from the same drag cannot start
                    // another load.
                    isScrolling = false;
                    if (PageNo < Total_page) {
                        // The page counter advances before the request, so fetchdeta sends the
                        // next page number.
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }

                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps the tapped entry; the flags set when the popup opened decide which field
                // it fills.
                selectedListItem1 = spinnerList.get(position);
                setEnabled();
                if (selectedListItem1 != null) {
                    if (isDept)
                    {
                        txt_dept.setText(selectedListItem1.getShowText().toString());
                    }
                    else if (isRole)
                    {
                        txt_role.setText(selectedListItem1.getShowText().toString());
                    }
                    else if (isOrg)
                    {
                        // Organization shows the display text to the user and keeps the pass value
                        // in the hint, which is what the profile query sends for organization.
                        txt_org.setText(selectedListItem1.getShowText().toString());
                        txt_org.setHint(selectedListItem1.getPassText());
                    }
                }
                // The popup is only hidden, not removed, so the next picker reuses it with a new
                // adapter.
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


    }

    /**
     * Reloads the user list when the user swipes to refresh.
     */
    private void refreshItems() {
        // Disables further swipes until onItemsLoadComplete runs on success or on error, so
        // refreshes do not overlap.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);
        // Empties the list first so the response replaces rather than extends the rows; the
        // current PageNo is reused, not reset to 1.
        getList();

        JSONObject jsonObject = ApiHandler.getAllUserProfile(PageNo,25,edt_firstname.getText().toString(),
                edt_empcode.getText().toString(), edt_designation.getText().toString(),
                txt_dept.getText().toString(), ""+txt_role.getText().toString(),
                ""+txt_org.getHint());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_USERPROFILE, "", jsonObject, onFragmentCommunicator, getFragmentManager());

    }

    /**
     * Re-enables swiping and stops the spinner; any exception here is ignored.
     */
    void onItemsLoadComplete() {
        // Stop refresh animation

        try {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {

        }
    }


    /**
     * This method will fetch the data from server for the pagination
     */
    private void fetchdeta() {

        // Shows the progress bar and waits 500 ms on the current thread's looper, then sends the
        // next page query and hides the bar as soon as the request is sent, not when the response
        // arrives.
        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = ApiHandler.getAllUserProfile(PageNo,25,edt_firstname.getText().toString(),
                        edt_empcode.getText().toString(), edt_designation.getText().toString(),
                        txt_dept.getText().toString(), ""+txt_role.getText().toString(),
                        ""+txt_org.getHint());
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_USERPROFILE, "", jsonObject, onFragmentCommunicator, getFragmentManager());

                progress.setVisibility(View.GONE);
            }
        }, 500);


    }

    @Override
    public void itemClicked(Object object) {
        // Casts the adapter's object to GetProfileResponse; the static Constant flags pick one
        // action, checked in the order view, edit, delete, lock, and the first one set wins.
        final GetProfileResponse list = (GetProfileResponse) object;

        if (Constant.isView) {

            // View navigates straight away, passing the entity id as a string.
            Bundle bundle = new Bundle();
            bundle.putBoolean(Constant.isShowProfileByID, true);
            bundle.putString("EntityID", list.getEntityId() + "");
            navController.navigate(R.id.action_searchEmpFragment_to_profileViewFragment, bundle);

        } else if (Constant.isEdit) {
            // Edit first loads the full profile; navigation happens in the GETPROFILE_BYID case
            // once the response arrives.
            JSONObject paramObject = new JSONObject();
            try {
                paramObject.put("body", list.getEntityId() + "");
                RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETPROFILE_BYID, paramObject, onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Constant.isDelete) {
            // Delete sends its request only after the user confirms; declining does nothing.
            Utility.dialogcomon(getActivity(), "Alert", "Are you sure you Want to Delete this user ?", false, "", new AlertEventInterface() {
                @Override
                public void yesListner() {

                    JSONObject paramObject = new JSONObject();
                    try {
                        paramObject.put("body", list.getEntityId() + "");
                        RestApiJsonCall.getInstance().postServerJsonResponse(3, getActivity(), ApiRequestReferralCode.DELETE_PROFILE, paramObject, onFragmentCommunicator, getFragmentManager());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void nesListner() {

                }
            });

        } else if (Constant.isLock) {
            // The prompt and the request both follow the row's current blocked state: a blocked
            // user gets unlock, any other gets lock.
            String alert = "Are you sure you Want to lock this user ?";
            if(list.isBlocked())
            {
                alert = "Are you sure you Want to unlock this user ?";
            }
            Utility.dialogcomon(getActivity(), "Alert", alert, false, "", new AlertEventInterface() {
                @Override
                public void yesListner() {

                    JSONObject paramObject = new JSONObject();
                    try {
                        if(list.isBlocked())
                        {
                            paramObject.put("body", list.getEntityId() + "");
                            RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.UNLOCK_PROFILE, paramObject, onFragmentCommunicator, getFragmentManager());
                        }
                        else
                        {
                            paramObject.put("body", list.getEntityId() + "");
                            RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.LOCK_PROFILE, paramObject, onFragmentCommunicator, getFragmentManager());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void nesListner() {

                }
            });

        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.txtsort:

                // The sort options are two string resources, and the callback compares the chosen
                // name against the same resources; sorting reorders only the rows already loaded,
                // without a new query.
                String[] satRecordYear = {getString(R.string.sortby_firstname), getString(R.string.sortby_designation)};
                Utility.dialogFilter1(getActivity(), satRecordYear, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String name, String sort) {
                        // The name must match the label exactly, while the order is compared to
                        // Constant.ASC and Constant.DESC ignoring case; any other order value does
                        // nothing.
                        if (name.equals(getString(R.string.sortby_firstname))) {
                            if (sort.equalsIgnoreCase(Constant.ASC)) {
                                sortfirstname(Constant.ASC);
                            } else if (sort.equalsIgnoreCase(Constant.DESC)) {
                                sortfirstname(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_designation))) {
                            if (sort.equalsIgnoreCase(Constant.ASC)) {
                                sortDesignation(Constant.ASC);
                            } else if (sort.equalsIgnoreCase(Constant.DESC)) {
                                sortDesignation(Constant.DESC);
                            }
                        }
                    }
                });

                                break;

            case R.id.txtfilter:

                // Shows the filter pane in place of the list, count and no-data views; nothing is
                // queried until Apply.
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);

                break;


            case R.id.txt_clear:
                // Restores placeholder labels and empties hints and text fields without querying;
                // the next query then sends these label texts as the department and role filters
                // and an empty organization.
                txt_dept.setText("Search by Department");
                txt_dept.setHint("");
                txt_org.setText("Search by Organization");
                txt_org.setHint("");
                txt_role.setText("Search by Role");
                txt_role.setHint("");
                edt_firstname.setText("");
                edt_empcode.setText("");
                edt_designation.setText("");
                break;

            case R.id.txt_dept:
                try {
                    Utility.hideSoftKeyboard(getActivity());
                    // With the list cached, sets department mode and builds popup rows with
                    // selectionvalue as display text and selectionid as pass value. With nothing
                    // cached, it shows a notice and requests the list again, so the user must tap
                    // once more after it arrives.
                    if (DeptList.size() > 0) {
                        isDept = true;
                        isOrg = false;
                        isRole = false;
                        spinnerList = new ArrayList<>();
                        popup_header.setText("select Department");
                        spinnerList = new ArrayList<>();
                        for (int i = 0; i < DeptList.size(); i++) {
                            spinnerDto dto = new spinnerDto();
                            dto.setShowText(DeptList.get(i).getSelectionvalue());
                            dto.setPassText(DeptList.get(i).getSelectionid());
                            spinnerList.add(dto);
                        }
                        setPopupListAdapterProject(spinnerList);

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETDEPARTMENT, "", null,
                                onFragmentCommunicator, getFragmentManager());
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.txt_org:
                try {
                    Utility.hideSoftKeyboard(getActivity());
                    // Same flow as department, using OrgList and organization mode.
                    if (OrgList.size() > 0) {
                        isDept = false;
                        isOrg = true;
                        isRole = false;
                        spinnerList = new ArrayList<>();
                        popup_header.setText("select Organization");
                        spinnerList = new ArrayList<>();
                        for (int i = 0; i < OrgList.size(); i++) {
                            spinnerDto dto = new spinnerDto();
                            dto.setShowText(OrgList.get(i).getSelectionvalue());
                            dto.setPassText(OrgList.get(i).getSelectionid());
                            spinnerList.add(dto);
                        }
                        setPopupListAdapterProject(spinnerList);

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETORGANIZATION, "", null,
                                onFragmentCommunicator, getFragmentManager());
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.txt_role:
                try {
                    Utility.hideSoftKeyboard(getActivity());
                    // Same flow as department, using RoleList and role mode.
                    if (RoleList.size() > 0) {
                        isDept = false;
                        isOrg = false;
                        isRole = true;
                        spinnerList = new ArrayList<>();
                        popup_header.setText("select Role");
                        spinnerList = new ArrayList<>();
                        for (int i = 0; i < RoleList.size(); i++) {
                            spinnerDto dto = new spinnerDto();
                            dto.setShowText(RoleList.get(i).getSelectionvalue());
                            dto.setPassText(RoleList.get(i).getSelectionid());
                            spinnerList.add(dto);
                        }
                        setPopupListAdapterProject(spinnerList);

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GET_ALL_ROLE_LIST, "", null,
                                onFragmentCommunicator, getFragmentManager());
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.cancel:
                // Cancelling the popup discards any pending choice and slides it down.
                setEnabled();
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnApply:
                // Apply restarts paging at page 1 with Total_page 1, shows the list again and
                // replaces the rows with the first page of the filtered query.
                taskmasterdatas = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                getList();
                JSONObject jsonObject = ApiHandler.getAllUserProfile(PageNo,25,edt_firstname.getText().toString(),
                        edt_empcode.getText().toString(), edt_designation.getText().toString(),
                        txt_dept.getText().toString(), ""+txt_role.getText().toString(),
                        ""+txt_org.getHint());
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_USERPROFILE, "", jsonObject, onFragmentCommunicator, getFragmentManager());
                break;

            case R.id.btnCancel:
                // Leaves the filter pane without querying; the entered filter values stay and are
                // used by the next query.
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            case R.id.btnadduser:

                // Opens the same add/edit screen as the edit flow, with edit mode off.
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constant.isActivityEditMode, false);
                navController.navigate(R.id.action_searchEmpFragment_to_userAddEditFragment, bundle);

                break;
        }

    }



    /**
     * Orders loaded rows by department. Rows with no department come first when ascending and last
     * when descending, and two missing values compare equal.
     */
    private void sortDept(String inName) {
        if (inName.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<GetProfileResponse>() {
                @Override
                public int compare(GetProfileResponse lhs, GetProfileResponse rhs) {
                    if(rhs.getDepartment() == null)
                    {
                        return lhs.getDepartment() == null ? 0 : -1;
                    }
                    if(lhs.getDepartment() == null)
                    {
                        return 1;
                    }
                    return rhs.getDepartment().compareTo(lhs.getDepartment());
                }
            });
        } else if (inName.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(taskmasterdatas, new Comparator<GetProfileResponse>() {
                @Override
                public int compare(GetProfileResponse lhs, GetProfileResponse rhs) {
                    if(lhs.getDepartment() == null)
                    {
                        return rhs.getDepartment() == null ? 0 : -1;
                    }
                    // Here we know lhs name is not null.
                    if(rhs.getDepartment() == null)
                    {
                        return 1;
                    }
                    // Now we know both are not null.
                    // Return the comparison of lhs to rhs.
                    return lhs.getDepartment().compareTo(rhs.getDepartment());
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setDisabled() {
    }

    private void setEnabled() {
    }

    /**
     * Orders loaded rows by first name, descending or ascending, then redraws the adapter.
     */
    private void sortfirstname(String inName) {
        if (inName.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<GetProfileResponse>() {
                @Override
                public int compare(GetProfileResponse lhs, GetProfileResponse rhs) {
                    return rhs.getFirstName().compareTo(lhs.getFirstName());
                }
            });
        } else if (inName.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(taskmasterdatas, new Comparator<GetProfileResponse>() {
                @Override
                public int compare(GetProfileResponse lhs, GetProfileResponse rhs) {
                    return lhs.getFirstName().compareTo(rhs.getFirstName());
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders by designation with the same null placement as sortDept: missing designations first
     * when ascending, last when descending.
     */
    private void sortDesignation(String inName) {
        if (inName.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<GetProfileResponse>() {
                @Override
                public int compare(GetProfileResponse lhs, GetProfileResponse rhs) {
                    if(rhs.getDesignation() == null)
                    {
                        return lhs.getDesignation() == null ? 0 : -1;
                    }
                    if(lhs.getDesignation() == null)
                    {
                        return 1;
                    }
                    return rhs.getDesignation().compareTo(lhs.getDesignation());
                }
            });
        } else if (inName.equalsIgnoreCase(Constant.ASC)) {
            Collections.sort(taskmasterdatas, new Comparator<GetProfileResponse>() {
                @Override
                public int compare(GetProfileResponse lhs, GetProfileResponse rhs) {
                    if(lhs.getDesignation() == null)
                    {
                        return rhs.getDesignation() == null ? 0 : -1;
                    }
                    // Here we know lhs name is not null.
                    if(rhs.getDesignation() == null)
                    {
                        return 1;
                    }
                    // Now we know both are not null.
                    // Return the comparison of lhs to rhs.
                    return lhs.getDesignation().compareTo(rhs.getDesignation());
                }
            });
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    /**
     * Clears any earlier choice, binds the rows to the popup list and slides the popup up; callers
     * set the mode flags and header text first.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> inSpinnerList) {
        selectedListItem1 = null;
        SpinnerAdapter1 adapter = new SpinnerAdapter1(getActivity(),
                R.layout.textcenter, inSpinnerList);
        listView.setAdapter(adapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);

    }

    /**
     * Shows a one-button result dialog. On OK it rebuilds the list and re-queries with the current
     * filters and the current PageNo rather than page 1.
     */
    public void open(String message) {
        Utility.dialogcomon(getActivity(), "Alert", message, true, "OK", new AlertEventInterface() {
            @Override
            public void yesListner() {
                getList();
                JSONObject jsonObject = ApiHandler.getAllUserProfile(PageNo,25,edt_firstname.getText().toString(),
                        edt_empcode.getText().toString(), edt_designation.getText().toString(),
                        txt_dept.getText().toString(), ""+txt_role.getText().toString(),
                        ""+txt_org.getHint());
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETALL_USERPROFILE, "", jsonObject, onFragmentCommunicator, getFragmentManager());
            }

            @Override
            public void nesListner() {

            }
        });

    }

}
