/*
 * Shows the roles fetched from the server in a RecyclerView, filters them by name as the user
 * types, deletes a role after a confirmation dialog, and opens the role-creation screen in create,
 * edit or view mode. Once the view is inflated, initView wires the widgets and calls
 * getRequiredApiResponse, which posts a GET_ROLELIST request. The shared onFragmentCommunicator
 * callback parses the returned array into AssignMenuRightDto items, appends them to
 * taskmasterdatas and binds a fresh RoleListAdapter through getList. A delete goes out from
 * onCategoryClicked as a DEACTIVATE_ROLE request; on success the list is emptied and requested
 * again. A bottom popup list (hidePopup), steered by boolean mode flags, serves the ticket-style
 * filter selectors, and the static Constant role flags carry the chosen mode to the creation
 * screen.
 */
package com.rallalia.gsg_ipms.ui.role_mngmt;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.RoleListAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AlertEventInterface;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.assginmenu.AssignMenuRightDto;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.rallalia.gsg_ipms.utility.Validate;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for its buttons and CategoryItemClickListener so that
 * RoleListAdapter can call back onCategoryClicked to delete a row and onItemAction to edit or view
 * it.
 */
public class RoleManagementFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private NavController navController;
    private MainActivity context;

    private LinearLayout hidePopup;
    private EditText edt_search_by_asset, edt_search_by_ticket, searchRole;
    private TextView txt_account_name, txt_ticket_type, txt_status, txt_priority, txt_ticket_owner, txt_clear;

    private TextView popup_header, txt_fromdate, txt_todate;
    private ImageView cancel, confirm;
    private ListView listView;
    /**
     * Choice made in the string-based popup list; it is reset to empty each time a popup opens or
     * is cancelled.
     */
    private String selectedListItem = "";
    ArrayList<String> salutationList = new ArrayList<String>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<spinnerDto>();
    /**
     * Popup modes: each selector case in onClick sets exactly one of these to true before it shows
     * the popup, and the list's item-click listener reads them to decide which backing list to
     * index and which TextView to fill.
     */
    private boolean isStatus = false, isPriority = false, isTicketOwner = false, isticketType = false, isaccountname = false;
    ConsumerProfile consumerProfile;
    Animation bottomDown = null;
    /**
     * Choice made from spinnerList, used only in the account-name and ticket-owner modes; it is
     * null while nothing has been picked.
     */
    private spinnerDto selectedListItem1;
    private ProgressBar progress;
    private RecyclerView recycleviewsearch;
    private RoleListAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Scroll metrics recomputed on every onScrolled call to detect when the last item is reached.
     */
    private int currentItem, TotalItem, scrolloutItem;
    private boolean isScrolling = false;
    private String mCurFilter;

    /**
     * PageNo is the 1-based page sent by fetchdeta; it is only incremented while it is below
     * Total_page.
     */
    private int PageNo = 1, searchCount = 1, Total_page = 0;
    /**
     * Backing list for RoleListAdapter. GET_ROLELIST results are appended to it, and it is
     * replaced with an empty list before the reload that follows a deletion.
     */
    private List<AssignMenuRightDto> taskmasterdatas;
    private CategoryDto categoryDto;
    private ViewTicketByIdDto viewTicketByIdDto;
    /**
     * Holds only the most recently parsed GET_ROLELIST response, not the accumulated list.
     */
    List<AssignMenuRightDto> roleList = new ArrayList<>();
    private SharedPreferenceManager sharedPreferenceManager;
    private CategoryDto subcategoryDto;
    private String subCategoryName, CategoryName;
    private Dialog dialog;
    private Button btnApply, btnaddrole;
    private TextView btnCancel;
    private TextView txtsearchresult_size;
    private LinearLayout layout_filters, layout_sizeCount, layout_list, layout_nodata_found;

    /**
     * Receives the results of every request this fragment posts, keyed by ApiRequestReferralCode;
     * codes other than the two cases below pass through the switch with no action.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(final ApiRequestReferralCode referralCode, final String response, JSONArray array, JSONObject jsonObjectResult) {
            switch (referralCode) {
                case GET_ROLELIST:
                    try {
                        // An empty array leaves the list and the count text unchanged; only the
                        // overlay is hidden below.
                        if (array.length() > 0) {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic element type, so Gson builds
                            // AssignMenuRightDto objects rather than generic maps.
                            Type type = new TypeToken<ArrayList<AssignMenuRightDto>>() {
                            }.getType();
                            roleList = gson.fromJson(array.toString(), type);
                            // The count is appended to the Constant.total_count prefix; for
                            // example, three roles show that prefix followed by "3".
                            txtsearchresult_size.setText(Constant.total_count + roleList.size());
                            if (roleList.size() > 0) {
                                // Appending rather than replacing lets later pages add to earlier
                                // ones, and getList then binds a new adapter over the whole
                                // accumulated list.
                                taskmasterdatas.addAll(roleList);
                                getList();
                            } else {
                                // No roles: hide the filter panel and the list, and show the count
                                // row with the no-data layout.
                                layout_filters.setVisibility(View.GONE);
                                layout_list.setVisibility(View.GONE);
                                layout_sizeCount.setVisibility(View.VISIBLE);
                                recycleviewsearch.setEnabled(false);
                                layout_nodata_found.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (NumberFormatException ex) {
                    } catch (JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // Runs after a normal parse and after either of the two caught exceptions, so
                    // the loading overlay does not stay on screen.
                    Utility.hideOverlay(getFragmentManager());
                    break;
                case DEACTIVATE_ROLE:
                    // A response arriving after the fragment detaches is ignored, since there is
                    // no activity left to show it in.
                    if (getActivity() == null) {
                        break;
                    }
                    Utility.hideOverlay(getActivity().getSupportFragmentManager());
                    try {
                        // Success is detected only by a "deleted" key in the result; any other
                        // result shows no message.
                        if (jsonObjectResult.has("deleted")) {
                            Utility.dialogcomon(getActivity(), "Alert", "Record Deleted Successfully!", true, "OK", new AlertEventInterface() {
                                @Override
                                public void yesListner() {
                                    try {
                                        // Emptying the list and rebinding removes the deleted row
                                        // at once; the full list is then requested again and
                                        // refills through the GET_ROLELIST case.
                                        taskmasterdatas = new ArrayList<>();
                                        getList();
                                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GET_ROLELIST, "", null,
                                                onFragmentCommunicator, getFragmentManager());

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void nesListner() {
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralCode, JSONObject object, String error) {
            // Errors arriving after the fragment detaches are dropped, because there is no
            // activity left to host the toast.
            if (getActivity() == null) {
                return;
            }
            try {
                // Three error shapes are handled: a "status" object with an optional "message", a
                // "statusCode" object whose "errorDetail" is parsed as JSON array text, and
                // otherwise the plain error string.
                if (object.has("status")) {
                    if (object.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), object.getString("message"), R.mipmap.error_icon);

                } else if (object.has("statusCode")) {
                    JSONArray jsonArray = new JSONArray(object.getString("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String str = "";
                        // Elements are joined with no separator; for example, an errorDetail of
                        // ["a","b"] shows "ab".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            str += jsonArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), str, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), object.getString("errorDetail"), R.mipmap.error_icon);
                    }

                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error, R.mipmap.error_icon);
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    };

    public RoleManagementFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, which Android keeps when it re-creates the
     * fragment; onCreate reads them back.
     */
    public static RoleManagementFragment newInstance(String param1, String param2) {
        RoleManagementFragment fragment = new RoleManagementFragment();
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

        View view = inflater.inflate(R.layout.fragment_role_mngmnt, container, false);
        // The cast requires the host to be MainActivity; the stored context is used later by
        // fetchdeta and hideKeyboard.
        context = (MainActivity) getActivity();
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Loaded once and reused every time the popup closes.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);

        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation.findNavController walks up the view's parents, so it is looked up here rather
        // than in onCreateView, before the view is attached; btnaddrole and onItemAction use it.
        navController = Navigation.findNavController(view);

    }

    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        searchRole = view.findViewById(R.id.searchRole);
        txt_account_name = view.findViewById(R.id.txt_account_name);
        txt_ticket_type = view.findViewById(R.id.txt_ticket_type);
        txt_status = view.findViewById(R.id.txt_status);
        txt_priority = view.findViewById(R.id.txt_priority);
        txt_ticket_owner = view.findViewById(R.id.txt_ticket_owner);
        edt_search_by_ticket = view.findViewById(R.id.edt_search_by_ticket);
        edt_search_by_asset = view.findViewById(R.id.edt_search_by_asset);

        txt_clear = view.findViewById(R.id.txt_clear);
        btnaddrole = view.findViewById(R.id.btnaddrole);
        popup_header = view.findViewById(R.id.popup_header);

        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        listView = view.findViewById(R.id.popup_list);
        hidePopup = view.findViewById(R.id.hidePopup);

        layout_nodata_found = view.findViewById(R.id.layout_nodata_found);
        btnApply = view.findViewById(R.id.btnApply);
        btnCancel = view.findViewById(R.id.btnCancel);

        txtsearchresult_size = view.findViewById(R.id.txtsearchresult_size);

        layout_filters = view.findViewById(R.id.layout_filters);
        layout_sizeCount = view.findViewById(R.id.layout_sizeCount);
        layout_list = view.findViewById(R.id.layout_list);
        // Each keystroke passes the current text to the adapter's filter, which narrows the loaded
        // list by name.
        searchRole.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.equals("")) {
                    mCurFilter = s.toString();
                } else {
                    mCurFilter = "";
                }
                // The adapter exists only once the role list has been loaded
                if (mAdapter != null) {
                    mAdapter.filter(mCurFilter);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        btnaddrole.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        initLayout();
        // A vertical, non-reversed list; the scroll listener below reads its child count and first
        // visible position.
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        taskmasterdatas = new ArrayList<>();
        // Loads further pages when the user drags the list to its end.
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a touch drag arms paging, so scrolls caused by code do not load pages on
                // their own.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, 10 visible children with the first visible at position 15 and 25
                // items in total gives 10 + 15 = 25, which counts as the end.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                // Load the next page once the last item is reached
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    // Disarmed at once so that one drag requests at most one page.
                    isScrolling = false;
                    if (PageNo < Total_page) {
                        ++PageNo;
                        fetchdeta();
                    }

                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The account-name and ticket-owner modes index spinnerList; every other mode
                // indexes salutationList.
                if (!isaccountname && !isTicketOwner) {
                    selectedListItem = salutationList.get(position);
                } else {
                    selectedListItem1 = spinnerList.get(position);
                }
                // Re-enables the filter fields that setDisabled turned off when the popup opened.
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isticketType) {
                        txt_ticket_type.setText(selectedListItem);
                    } else if (isaccountname) {
                        // The text shows the display value, while the hint keeps the pass value
                        // that fetchdeta later sends.
                        txt_account_name.setText(selectedListItem1.getShowText().toString());
                        txt_account_name.setHint(selectedListItem1.getPassText());
                    } else if (isStatus) {
                        txt_status.setText(selectedListItem);
                    } else if (isPriority) {
                        txt_priority.setText(selectedListItem);
                    } else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }
                }
                // The popup slides down and hides after every pick.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);

            }
        });

        // Initial load of the role list when the view is built.
        getRequiredApiResponse();

    }

    private void getList() {
        // Builds a new adapter over taskmasterdatas on each call instead of notifying the old one,
        // and passes this fragment as the row-click listener.
        mAdapter = new RoleListAdapter(getActivity(), taskmasterdatas, this, Constant.F_TAG_TICKET_DETAILS);
        recycleviewsearch.setAdapter(mAdapter);
    }

    private void getRequiredApiResponse() {
        JSONObject object = new JSONObject();
        // Posts GET_ROLELIST with an empty body; the result comes back to onFragmentCommunicator.
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GET_ROLELIST, "", null,
                onFragmentCommunicator, getFragmentManager());

    }

    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        // Waits 500 ms with the progress bar shown, then reads the filter fields and posts a
        // search for page PageNo with a page size of 25.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String searchTicketNo = edt_search_by_ticket.getText().toString();
                String assetName = edt_search_by_asset.getText().toString();
                // For account name and ticket owner, the hint is sent rather than the shown text,
                // because the hint holds the pass value that the popup selection set.
                String accountName = "" + txt_account_name.getHint();
                String ticketType = txt_ticket_type.getText().toString();
                String status = txt_status.getText().toString();
                String priority = txt_priority.getText().toString();
                String ticketOwner = "" + txt_ticket_owner.getHint();
                String fromDate = txt_fromdate.getText().toString();
                String toDate = txt_todate.getText().toString();

                JSONObject object = ApiHandler.ticketSearchInput(PageNo, 25, searchTicketNo,
                        assetName, accountName, ticketType, status, priority, ticketOwner, fromDate, toDate);

                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTICKETDATA, object,
                        onFragmentCommunicator, getFragmentManager());
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500);


    }


    /**
     * Forwards the Uri only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the filter panel and shows the list and count row again.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.btnaddrole:
                // Static flags read by the creation screen and by onItemAction; the add button
                // selects create mode only.
                Constant.isRoleCreate = true;
                Constant.isRoleEdit = false;
                Constant.isRoleView = false;
                navController.navigate(R.id.action_roleManagementFragment_to_createRoleFragment);
                break;
            case R.id.cancel:
                // Closes the popup without a choice, clearing both selection fields so nothing
                // stale is applied later.
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            case R.id.txt_clear:
                // Restores each filter to its placeholder text and clears the hints that hold pass
                // values.
                edt_search_by_asset.setText("");
                edt_search_by_ticket.setText("");
                txt_account_name.setText(Constant.Search_by_account_name);
                txt_account_name.setHint("");
                txt_ticket_type.setText(Constant.select_ticket_type);
                txt_ticket_type.setHint("");
                txt_status.setText(Constant.select_status);
                txt_priority.setText(Constant.select_priority);
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                txt_ticket_owner.setText(Constant.select_ticket_owner);

                break;

            // Each selector case disables every filter field while its popup is open, sets its own
            // mode flag, and fills salutationList with a placeholder entry followed by fixed
            // options.
            case R.id.txt_priority:
                setDisabled();
                isticketType = false;
                isaccountname = false;
                isStatus = false;
                isPriority = true;
                isTicketOwner = false;
                popup_header.setText(Constant.select_priority);
                salutationList = new ArrayList<String>();
                salutationList.add(Constant.select_status);
                salutationList.add("High");
                salutationList.add("Medium");
                salutationList.add("Low");
                setPopupListAdapter(salutationList);
                break;

            case R.id.txt_status:
                setDisabled();
                isticketType = false;
                isaccountname = false;
                isStatus = true;
                isPriority = false;
                isTicketOwner = false;
                popup_header.setText(Constant.select_status);
                salutationList = new ArrayList<String>();
                salutationList.add(Constant.select_status);
                salutationList.add("OPEN");
                salutationList.add("RESOLVED");
                salutationList.add("ESCALATED");
                salutationList.add("FORWARDED");
                salutationList.add("RE-ASSIGNED");
                salutationList.add("CLOSE");
                salutationList.add("ONHOLD");
                salutationList.add("PENDING");
                setPopupListAdapter(salutationList);
                break;
            case R.id.txt_ticket_type:
                setDisabled();
                isticketType = true;
                isaccountname = false;
                isStatus = false;
                isPriority = false;
                isTicketOwner = false;
                popup_header.setText(Constant.select_ticket_type);
                salutationList = new ArrayList<String>();
                salutationList.add(Constant.select_ticket_type);
                salutationList.add("Incident");
                salutationList.add("Service");
                salutationList.add("Inquiry");
                salutationList.add("Security");
                setPopupListAdapter(salutationList);
                break;
        }

    }

    /**
     * Clears both selections so that an earlier popup's choice cannot carry over, binds the
     * strings, and slides the popup up from the bottom.
     */
    private void setPopupListAdapter(ArrayList<String> salutationList) {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter adapterItems = new ArrayAdapter<String>(getActivity(), R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(adapterItems);
        final Animation slide1 = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(slide1);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Same popup flow for spinnerDto items through SpinnerAdapter, matching the modes whose picks
     * are read from spinnerList.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> spinnerList) {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, spinnerList);
        listView.setAdapter(adapter);
        final Animation slide1 = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(slide1);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of setDisabled; it is called when a popup closes, either by a pick or by cancel.
     */
    private void setEnabled() {
        txt_account_name.setEnabled(true);
        txt_ticket_type.setEnabled(true);
        txt_status.setEnabled(true);
        txt_priority.setEnabled(true);
        txt_ticket_owner.setEnabled(true);
        edt_search_by_asset.setEnabled(true);
        edt_search_by_ticket.setEnabled(true);
    }

    /**
     * Locks every filter field while a popup is open, so that only the popup list takes input.
     */
    private void setDisabled() {
        txt_account_name.setEnabled(false);
        txt_ticket_type.setEnabled(false);
        txt_status.setEnabled(false);
        txt_priority.setEnabled(false);
        txt_ticket_owner.setEnabled(false);
        edt_search_by_asset.setEnabled(false);
        edt_search_by_ticket.setEnabled(false);
    }

    private void initLayout() {
        // Combines a 300 ms fade-in with a 500 ms slide; the controller staggers children by half
        // the animation duration.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        // Vertical start at 1.0 relative to self means each child starts one full height below its
        // place and moves up to it.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);


    }

    /**
     * Hides the soft keyboard for whichever view in the host activity has focus; it does nothing
     * when no view is focused.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onCategoryClicked(String Id, String Name) {
        Utility.dialogcomon(getActivity(), "Alert", "Are you sure you Want to Delete this record ?", false, "", new AlertEventInterface() {
            @Override
            public void yesListner() {
                JSONObject object = new JSONObject();

                try {
                    object.put("body", "" + Id);
                    RestApiJsonCall.getInstance().postServerJsonResponse(3, getActivity(), ApiRequestReferralCode.DEACTIVATE_ROLE, object,
                            onFragmentCommunicator, getFragmentManager());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void nesListner() {

            }
        });
    }

    @Override
    public void onItemAction(Object model) {
        AssignMenuRightDto role = (AssignMenuRightDto) model;
        if (Constant.isRoleEdit) {
            Bundle bundle = new Bundle();
            bundle.putString("param1", role.getRolename());
            navController.navigate(R.id.action_roleManagementFragment_to_createRoleFragment, bundle);

        } else if (Constant.isRoleView) {
            Bundle bundle = new Bundle();
            bundle.putString("param1", role.getRolename());
            navController.navigate(R.id.action_roleManagementFragment_to_createRoleFragment, bundle);
        }

    }


    /**
     * Receives interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Callback for a host that wants the Uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
