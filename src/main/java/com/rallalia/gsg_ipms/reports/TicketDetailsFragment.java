/*
 * Ticket search screen: a filter panel gathers text, pick-list and date-range criteria, Apply
 * posts page 1 of a 25-item search, replies are appended to a RecyclerView, and scrolling to its
 * end requests later pages. Start-up lookups fill the account and owner pick lists, and server
 * replies arrive through one callback object that switches on the request code. Pick lists share
 * one slide-up popup whose target field is set by five boolean flags, and the chosen account and
 * owner ids ride in the views' hint text. Results re-sort locally on nine fields, and tapping a
 * ticket fetches its details into an HTML dialog.
 */
package com.rallalia.gsg_ipms.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.TicketSearchAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.ticket.TicketSearchDto;
import com.rallalia.gsg_ipms.model.ticket.TicketSearchresultDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdResultDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.user.UserProfileDto;
import com.rallalia.gsg_ipms.model.vendorparty.AllpartyvenderDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.rallalia.gsg_ipms.utility.Validate;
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
 * Works only inside MainActivity, which onCreateView casts the host to. The same object is the
 * click listener for the filter controls and the adapter's item callback, so UI events and network
 * replies all read and change one shared set of fields on the main thread.
 */
public class TicketDetailsFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Cleared in onDetach; onButtonPressed forwards to it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    private EditText edt_search_by_ticket, edt_search_by_asset;
    private TextView txt_clear, txt_fromdate, txt_todate, txtsort, txt_account_name, txt_ticket_type, txt_status, txt_priority, txt_ticket_owner, txtfilter;
    private TextView popup_header, btnCancel;
    private ImageView cancel, confirm;
    private LinearLayout hidePopup, layout_nodata_found;
    private TextView txtsearchresult_size;
    private LinearLayout layout_filters, layout_sizeCount, layout_list;
    private Button btnApply;
    private RecyclerView recycleviewsearch;
    private LinearLayoutManager manager;
    private TicketSearchAdapter mAdapter;
    private MainActivity context;
    /**
     * Backing list handed to the adapter by getList. Search replies append to it and the sort
     * methods reorder it in place, so a replacement list has to go through getList to keep the
     * adapter showing the same list that later replies fill.
     */
    private List<TicketSearchresultDto> taskmasterdatas;
    /**
     * Plain-text choices for the ticket type, status and priority popups. Index 0 is the prompt
     * text, so picking it writes the prompt back into the field.
     */
    ArrayList<String> salutationList = new ArrayList<String>();
    /**
     * Choices for the account and owner popups. Show text is displayed and pass text is the id
     * that ends up in the field's hint; entry 0 carries an empty id.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private ProgressBar progress;
    /**
     * Set when the user starts a touch scroll and cleared as soon as a page load is triggered, so
     * one drag that reaches the end requests at most one page.
     */
    private boolean isScrolling = false;
    /**
     * Refreshed on every scroll event: the number of rows on screen, the total row count and the
     * first visible position, which together form the end-of-list test.
     */
    private int currentItem, TotalItem, scrolloutItem;
    AllpartyvenderDto allpartyvenderDto;
    ProjectnameParentDto projectnameParentDto;
    private SharedPreferenceManager sharedPreferenceManager;
    UserProfileDto userProfileDto;
    ConsumerProfile consumerProfile;
    /**
     * Each popup opener sets one of these five true and the other four false; item taps and
     * confirm read them to decide which field receives the selection.
     */
    private boolean isaccountname;
    private boolean isticketType;
    private boolean isStatus;
    private boolean isPriority;
    private boolean isTicketOwner;

    /**
     * Page number of the next search request. Apply resets it to 1 and the scroll listener
     * increments it before calling fetchdeta.
     */
    private int PageNo = 1;
    /**
     * searchCount holds the server's total element count and Total_page its page count. Total_page
     * starts at 0, so scroll paging cannot fire before a search reply or Apply has set it.
     */
    private int searchCount = 1, Total_page = 0;
    /**
     * Picked string from salutationList. The popup setters reset it to empty, so confirm without a
     * tap changes nothing.
     */
    private String selectedListItem = "",CategoryName,subCategoryName;
    /**
     * Picked account or owner entry; null means nothing was picked in the popup currently open.
     */
    private spinnerDto selectedListItem1;
    /**
     * Slide-down animation loaded in onCreateView and played each time the popup closes.
     */
    Animation bottomDown = null;
    private Dialog dialog;

    /**
     * Filled by the PROJECTSNAME reply and read by the account popup; stays empty until that reply
     * arrives.
     */
    List<StateDto> projectnameList = new ArrayList<>();
    List<StateDto> categoryList = new ArrayList<>();
    /**
     * Filled by the GETMANAGER reply and read by the owner popup.
     */
    List<StateDto> getuserList = new ArrayList<>();
    List<TicketSearchresultDto> ticketList = new ArrayList<>();
    List<StateDto> subCategoriList = new ArrayList<>();
    List<ViewTicketByIdResultDto> ticketbyIDList = new ArrayList<>();
    /**
     * Single ticket parsed from the GETTICKETVIEW reply and rendered by dialogTicketView.
     */
    ViewTicketByIdResultDto ticketbyIDobj;
    List<ViewTicketByIdResultDto> viewTicketByIdResultDtos = null;

    TicketSearchDto ticketSearchDto;
    private ViewTicketByIdDto viewTicketByIdDto;
    private CategoryDto categoryDto;
    private CategoryDto subcategoryDto;

    public TicketDetailsFragment() {
    }

    /**
     * Arguments go into a Bundle so the framework can restore them when it recreates the fragment
     * through the empty constructor.
     */
    public static TicketDetailsFragment newInstance(String param1, String param2) {
        TicketDetailsFragment fragment = new TicketDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, so both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_ticket_details, container, false);
        // The cast ties this fragment to MainActivity; context is later used for the action bar,
        // the support fragment manager, toasts and as the request context.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_TICKET_MASTER);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();

        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Binds views, wires listeners, sets up the list with its paging listener and fires the
     * lookups. getList runs before the scroll listener is added because that listener reads
     * mAdapter on every scroll event.
     */
    private void initView(View v) {
        progress = v.findViewById(R.id.progress);
        recycleviewsearch = v.findViewById(R.id.recycleviewsearch);
        txt_account_name = v.findViewById(R.id.txt_account_name);
        txt_ticket_type = v.findViewById(R.id.txt_ticket_type);
        txt_status = v.findViewById(R.id.txt_status);
        txt_priority = v.findViewById(R.id.txt_priority);
        txt_ticket_owner = v.findViewById(R.id.txt_ticket_owner);
        edt_search_by_ticket = v.findViewById(R.id.edt_search_by_ticket);
        edt_search_by_asset = v.findViewById(R.id.edt_search_by_asset);
        txt_clear = v.findViewById(R.id.txt_clear);
        txt_fromdate = v.findViewById(R.id.txt_fromdate);
        txt_todate = v.findViewById(R.id.txt_todate);
        txtsort = v.findViewById(R.id.txtsort);
        popup_header = v.findViewById(R.id.popup_header);
        cancel = v.findViewById(R.id.cancel);
        confirm = v.findViewById(R.id.confirm);
        // listView is the popup's list, declared further down; it must be found here before its
        // item listener is attached below.
        listView = v.findViewById(R.id.popup_list);
        hidePopup = v.findViewById(R.id.hidePopup);

        layout_nodata_found = v.findViewById(R.id.layout_nodata_found);
        btnApply = v.findViewById(R.id.btnApply);
        btnCancel = v.findViewById(R.id.btnCancel);
        txtsearchresult_size = v.findViewById(R.id.txtsearchresult_size);
        txtfilter = v.findViewById(R.id.txtfilter);
        layout_filters = v.findViewById(R.id.layout_filters);
        layout_sizeCount = v.findViewById(R.id.layout_sizeCount);
        layout_list = v.findViewById(R.id.layout_list);

        // Every filter, panel and popup control routes to onClick, which dispatches by view id.
        txt_account_name.setOnClickListener(this);
        txt_ticket_type.setOnClickListener(this);
        txt_status.setOnClickListener(this);
        txt_priority.setOnClickListener(this);
        txt_ticket_owner.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);

        // Attaches the row fade and slide animation to the RecyclerView before any adapter data
        // exists.
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);

        // Creates the adapter over an empty list; rows appear only once a search reply arrives.
        getList();
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag arms paging; AbsListView's SCROLL_STATE_TOUCH_SCROLL has the
                // same value as RecyclerView's dragging state, so a fling alone does not load a
                // page.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 25 rows loaded, 8 on screen and the first visible at position 17 gives
                // 8 + 17 = 25, so the end test below passes and page 2 is requested when
                // Total_page is at least 2.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                // Load the next page once the user has scrolled to the end of the list
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // Stops at the last page: 60 results give Total_page 3, so once page 3 has
                    // been requested no further requests are made.
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }
                }
            }

        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Account and owner popups are backed by spinnerList and the others by
                // salutationList, so position indexes whichever list the current flag says was
                // shown.
                if (isaccountname || isTicketOwner) {
                    selectedListItem1 = spinnerList.get(position);
                } else {
                    selectedListItem = salutationList.get(position);
                }

                // Re-enables the fields that the popup opener disabled, whether or not anything is
                // written below.
                setEnabled();
                // Either kind of selection counts. Account and owner keep the display name as text
                // and the id as hint, and the hint is what fetchdeta and Apply send.
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null){
                    if (isticketType) {
                        txt_ticket_type.setText(selectedListItem);
                    }else
                    if (isaccountname) {
                        txt_account_name.setText(selectedListItem1.getShowText().toString());
                        txt_account_name.setHint(selectedListItem1.getPassText());
                    }else if (isStatus){
                        txt_status.setText(selectedListItem);
                    }else if (isPriority){
                        txt_priority.setText(selectedListItem);
                    }else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }

                }
                // A tap applies the choice and closes the popup in one step, the same result as
                // picking and then pressing confirm.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });
        // The owner, account and category lookups reply asynchronously into
        // onFragmentCommunicator, so the pick lists stay empty until their replies land.
        getRequiredApiResponse();
    }

    /**
     * Replaces the backing list and the adapter together, so the adapter always shows the list
     * that the reply handler appends to.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<TicketSearchresultDto>();
        // This fragment is passed as the adapter's CategoryItemClickListener, whose
        // onCategoryClicked requests the ticket view for a tapped row.
        mAdapter = new TicketSearchAdapter(getActivity(), taskmasterdatas, this,Constant.F_TAG_TICKET_DETAILS);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void getRequiredApiResponse() {
        // The three requests are independent; each reply is routed by its ApiRequestReferralCode,
        // so their order of arrival does not matter.
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),ApiRequestReferralCode.GETMANAGER, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),ApiRequestReferralCode.PROJECTSNAME, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),ApiRequestReferralCode.GETALLCATEGORY, "", null, onFragmentCommunicator, getFragmentManager());
    }

    /**
     * Requests the page held in PageNo with the filter values shown on screen, after a 500 ms
     * delay posted on the calling thread's Handler.
     */
    private void fetchdeta() {
        // The progress bar covers only the delay and the posting; the rows are added later by the
        // GETALLTICKETDATA branch.
        progress.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Filters are read when the delayed task runs, not when scrolling triggered it, so
                // edits made in between are included.
                String search_by_ticket = edt_search_by_ticket.getText().toString();
                String search_by_asset = edt_search_by_asset.getText().toString();

                // The hint holds the chosen account id; concatenating with an empty string turns
                // the CharSequence hint into a String.
                String account_name_DI = txt_account_name.getHint() + "";
                String ticket_type = txt_ticket_type.getText().toString();
                String status = txt_status.getText().toString();
                String priority = txt_priority.getText().toString();

                String t_owner_id= txt_ticket_owner.getHint()+"";
                String from_date = txt_fromdate.getText().toString(), to_date = txt_todate.getText().toString();

                // Same argument order as the Apply handler; 25 is the page size that the reply
                // handler's page count assumes.
                JSONObject props = ApiHandler.ticketSearchInput(PageNo, 25, search_by_ticket, search_by_asset, account_name_DI, ticket_type, status, priority, t_owner_id, from_date, to_date);
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTICKETDATA, props, onFragmentCommunicator, getFragmentManager());
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500L);
    }


    /**
     * Forwards a Uri to the host listener when one is attached and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not call back into it.
        mListener = null;
    }


    /**
     * Each sort method reorders taskmasterdatas in place on one field, ascending for Constant.ASC
     * and descending for any other flag, then refreshes the adapter. Only pages already loaded are
     * sorted; pages appended later keep the server's order.
     */
    private void sortByTicketTitle(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        return lhs.getTicketTitle().compareTo(rhs.getTicketTitle());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        return rhs.getTicketTitle().compareTo(lhs.getTicketTitle());
                    }
                });
            }

        } catch (Exception e) {
            // Anything thrown while comparing is logged, and the adapter is still refreshed below
            // with whatever order the list holds.
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Missing asset names come first in ascending order and last in descending, because each
     * branch tests for null before calling compareTo.
     */
    private void sortByAssetName(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        // Example: asset names [null, B, A] sorted ascending become [null, A, B].
                        if (lhs.getAssetName() == null) {
                            return rhs.getAssetName() == null ? 0 : -1;
                        } else if (rhs.getAssetName() == null) {
                            return 1;
                        }
                        return lhs.getAssetName().compareTo(rhs.getAssetName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        // The null test is mirrored onto rhs, so descending puts nulls last:
                        // [null, B, A] becomes [B, A, null].
                        if (rhs.getAssetName() == null) {
                            return lhs.getAssetName() == null ? 0 : -1;
                        } else if (lhs.getAssetName() == null) {
                            return 1;
                        }
                        return rhs.getAssetName().compareTo(lhs.getAssetName());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Same null ordering as sortByAssetName, applied to the ticket type.
     */
    private void sortByTicketType(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (lhs.getTicketType() == null) {
                            return rhs.getTicketType() == null ? 0 : -1;
                        } else if (rhs.getTicketType() == null) {
                            return 1;
                        }
                        return lhs.getTicketType().compareTo(rhs.getTicketType());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (rhs.getTicketType() == null) {
                            return lhs.getTicketType() == null ? 0 : -1;
                        } else if (lhs.getTicketType() == null) {
                            return 1;
                        }
                        return rhs.getTicketType().compareTo(lhs.getTicketType());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Orders by ticket status, comparing the two values directly with compareTo in either
     * direction.
     */
    private void sortByStatus(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        return lhs.getTicketStatus().compareTo(rhs.getTicketStatus());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        return rhs.getTicketStatus().compareTo(lhs.getTicketStatus());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Nulls first ascending and last descending, as in sortByAssetName, on the priority value.
     */
    private void sortByPriority(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (lhs.getPriority() == null) {
                            return rhs.getPriority() == null ? 0 : -1;
                        } else if (rhs.getPriority() == null) {
                            return 1;
                        }
                        return lhs.getPriority().compareTo(rhs.getPriority());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (rhs.getPriority() == null) {
                            return lhs.getPriority() == null ? 0 : -1;
                        } else if (lhs.getPriority() == null) {
                            return 1;
                        }
                        return rhs.getPriority().compareTo(lhs.getPriority());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Same null ordering, applied to the ticket owner.
     */
    private void sortByTicketOwner(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (lhs.getTicketOwner() == null) {
                            return rhs.getTicketOwner() == null ? 0 : -1;
                        } else if (rhs.getTicketOwner() == null) {
                            return 1;
                        }
                        return lhs.getTicketOwner().compareTo(rhs.getTicketOwner());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (rhs.getTicketOwner() == null) {
                            return lhs.getTicketOwner() == null ? 0 : -1;
                        } else if (lhs.getTicketOwner() == null) {
                            return 1;
                        }
                        return rhs.getTicketOwner().compareTo(lhs.getTicketOwner());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Same null ordering, applied to the assignee name.
     */
    private void sortByAssignedto(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (lhs.getAssignName() == null) {
                            return rhs.getAssignName() == null ? 0 : -1;
                        } else if (rhs.getAssignName() == null) {
                            return 1;
                        }
                        return lhs.getAssignName().compareTo(rhs.getAssignName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (rhs.getAssignName() == null) {
                            return lhs.getAssignName() == null ? 0 : -1;
                        } else if (lhs.getAssignName() == null) {
                            return 1;
                        }
                        return rhs.getAssignName().compareTo(lhs.getAssignName());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Created dates are compared as long values with explicit < and > tests, which avoids the int
     * overflow a subtraction-based comparator could hit on large values.
     */
    private void sortByCreateDate(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        // getCreatedDate can return null, so it is checked before being unboxed
                        // into a long; unboxing null would throw.
                        if (lhs.getCreatedDate() == null) {
                            return rhs.getCreatedDate() == null ? 0 : -1;
                        } else if (rhs.getCreatedDate() == null) {
                            return 1;
                        }
                        long val1 = lhs.getCreatedDate();
                        long val2 = rhs.getCreatedDate();
                        if (val1 < val2) {
                            return -1;
                        } else if (val1 > val2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        if (rhs.getCreatedDate() == null) {
                            return lhs.getCreatedDate() == null ? 0 : -1;
                        } else if (lhs.getCreatedDate() == null) {
                            return 1;
                        }
                        long val1 = lhs.getCreatedDate();
                        long val2 = rhs.getCreatedDate();
                        // Reversed tests put the larger value first: lhs 100 against rhs 200
                        // returns 1, so 200 sorts ahead of 100.
                        if (val1 > val2) {
                            return -1;
                        } else if (val1 < val2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Orders by ticket number using its compareTo, reversed when the flag is not ASC.
     */
    private void sortTicketNo(final String isSortFlag) {
        try {
            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        return lhs.getTicketNo().compareTo(rhs.getTicketNo());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    @Override
                    public int compare(TicketSearchresultDto lhs, TicketSearchresultDto rhs) {
                        return rhs.getTicketNo().compareTo(lhs.getTicketNo());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }


    private void setTitle(String title) {
        context.getSupportActionBar().setTitle(title);
    }

    /**
     * Dispatches by view id: the panel cases only toggle visibility, the pick-list cases open the
     * shared popup, the date cases open pickers, and confirm and cancel close the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the filter panel and hides the results and count, disabling the list while
            // filters are edited.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Leaves the filters as they are and returns to the current results without searching
            // again.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Starts a new search. Results and paging are reset before the date check, so a
            // rejected date range still leaves the list empty.
            case R.id.btnApply:
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<TicketSearchresultDto>();
                // PageNo 1 and Total_page 1 hold until the reply sets the real page count.
                PageNo = 1;
                Total_page = 1;
                // getList creates another list and adapter, replacing the list assigned just
                // above.
                getList();
                String search_by_ticket = edt_search_by_ticket.getText().toString();
                String search_by_asset = edt_search_by_asset.getText().toString();
                // Ids rather than display names are sent for account and owner, since those are
                // kept in the hints.
                String account_name_DI = txt_account_name.getHint() + "";
                String ticket_type = txt_ticket_type.getText().toString();
                String status = txt_status.getText().toString();
                String priority = txt_priority.getText().toString();

                String t_owner_id= txt_ticket_owner.getHint()+"" ;
                String from_date = txt_fromdate.getText().toString(), to_date = txt_todate.getText().toString();

                // Either both dates or neither must be selected
                if (!from_date.equalsIgnoreCase(Constant.hint_Search_by_From_Date)&&!to_date.equalsIgnoreCase(Constant.hint_Search_by_To_Date) || (from_date.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && to_date.equalsIgnoreCase(Constant.hint_Search_by_To_Date))) {
                    // Operator precedence groups the test as (both dates chosen) or (both still
                    // showing their prompts); a chosen from date with the to date still at its
                    // prompt fails and shows the snackbar.
                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    recycleviewsearch.setEnabled(true);
                    layout_nodata_found.setVisibility(View.GONE);
                    // Page 1 of 25 results; later pages come from fetchdeta as the user scrolls.
                    JSONObject props = ApiHandler.ticketSearchInput(PageNo, 25, search_by_ticket, search_by_asset, account_name_DI, ticket_type, status, priority, t_owner_id, from_date, to_date);
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTICKETDATA, props, onFragmentCommunicator, getFragmentManager());
                } else {

                    // The filter panel stays open, so the user can correct the dates and press
                    // Apply again.
                    Snackbar.make(v,Constant.hint_select_date_range , Snackbar.LENGTH_SHORT).show();
                }

                break;


            case R.id.txt_account_name:
                // Fields stay disabled while the popup is open; the popup's close paths and the
                // empty-lookup branch below call setEnabled again.
                setDisabled();
                isticketType = false;
                isaccountname = true;
                isStatus = false;
                isPriority = false;
                isTicketOwner = false;
                popup_header.setText(Constant.hint_Search_by_project);
                // Only the second setText remains visible, so the header reads this literal text.
                popup_header.setText("Account Name");
                spinnerList = new ArrayList<spinnerDto>();
                try {
                    // If the lookup has not arrived yet or returned nothing, no popup opens and
                    // the filter fields are enabled again.
                    if (projectnameList.size() > 0) {
                        // Entry 0 is a prompt with an empty id; choosing it sets the account hint
                        // to empty, so the search is sent with an empty account id.
                        spinnerDto spinnerDto0 = new spinnerDto();
                        spinnerDto0.setShowText(Constant.hint_Search_by_vender);
                        spinnerDto0.setPassText("");
                        spinnerList.add(spinnerDto0);
                        // Each lookup row becomes one entry, with its selection value shown and
                        // its selection id passed.
                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(projectnameList.get(i).getSelectionvalue());
                            spinnerDto.setPassText(projectnameList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.txt_ticket_type:
                setDisabled();
                isticketType = true;
                isaccountname = false;
                isStatus = false;
                isPriority = false;
                isTicketOwner = false;
                // The prompt also heads the list as entry 0, so choosing it resets the field to
                // its prompt text.
                popup_header.setText(Constant.select_ticket_type);

                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_ticket_type);
                // The field text itself becomes the ticket type filter, so these labels are what
                // the search sends; changing one changes the request.
                salutationList.add("Incident");
                salutationList.add("Service");
                salutationList.add("Inquiry");
                salutationList.add("Security");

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

                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_status);
                // Status labels are sent as written here, so editing one changes the status value
                // sent with the search.
                salutationList.add("OPEN");
                salutationList.add("RESOLVED");
                salutationList.add("ESCALATED");
                salutationList.add("FORWARDED");
                salutationList.add("RE-ASSIGNED");
                salutationList.add("CLOSED");
                salutationList.add("ONHOLD");
                salutationList.add("PENDING");

                setPopupListAdapter(salutationList);
                break;
            case R.id.txt_priority:
                setDisabled();
                isticketType = false;
                isaccountname = false;
                isStatus = false;
                isPriority = true;
                isTicketOwner = false;
                popup_header.setText(Constant.select_priority);

                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_priority);
                // Priority labels are likewise sent as written when chosen.
                salutationList.add("High");
                salutationList.add("Medium");
                salutationList.add("Low");

                setPopupListAdapter(salutationList);
                break;
            case R.id.txt_ticket_owner:
                Log.i("txt_dept ","txt_dept"+userProfileDto);
                setDisabled();
                isticketType = false;
                isaccountname = false;
                isStatus = false;
                isPriority = false;
                isTicketOwner = true;
                popup_header.setText(Constant.hint_serach_by_po_status);
                // The second setText replaces the first, so the owner popup is headed by this
                // literal text.
                popup_header.setText("Select owner");
                spinnerList = new ArrayList<>();

                try {
                    // The owner list comes from the GETMANAGER response. With no response yet, no
                    // popup opens and the fields are enabled again.
                    if (getuserList.size() > 0) {
                        // Entry 0 has an empty id, so choosing it sends an empty owner id with the
                        // next search.
                        spinnerDto spinnerDto0 = new spinnerDto();
                        spinnerDto0.setShowText(Constant.hint_Search_by_vender);
                        spinnerDto0.setPassText("");
                        spinnerList.add(spinnerDto0);
                        for (int i = 0; i < getuserList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(getuserList.get(i).getSelectionvalue());
                            spinnerDto.setPassText(getuserList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.txt_clear:
                // Returns each filter to its prompt; nothing is searched until Apply is pressed
                // again.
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
                txt_ticket_owner.setHint(Constant.select_ticket_owner);
                break;
            case R.id.txt_fromdate:
                hideKeyboard();
                // The picker opens at today's date; the hour, minute and second are taken now and
                // fixed into the string, although only the date is picked.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                final int hour = c.get(Calendar.HOUR_OF_DAY);
                final int minute = c.get(Calendar.MINUTE);
                final int second = c.get(Calendar.SECOND);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(), R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the + 1. Parts are not
                                // zero-padded, so a month index of 2 is written as 3 and a clock
                                // time of 9:07:03 as 9:7:3.
                                String date = dayOfMonth + "/" + (monthOfYear + 1)
                                        + "/" + year + " " + hour + ":"
                                        + minute + ":" + second;
                                // Any text other than the prompt counts as a chosen date in the
                                // Apply check.
                                txt_fromdate.setText(date);
                            }
                        }, year, month, dayOfMonth);
                datePickerDialog.show();
                break;
            case R.id.txt_todate:
                hideKeyboard();
                // Same as the from-date picker, with its own time taken when this picker opens.
                final Calendar ct = Calendar.getInstance();
                int toyear = ct.get(Calendar.YEAR);
                int tomonth = ct.get(Calendar.MONTH);
                int todayOfMonth = ct.get(Calendar.DAY_OF_MONTH);
                final int hourt = ct.get(Calendar.HOUR_OF_DAY);
                final int minutet = ct.get(Calendar.MINUTE);
                final int secondt = ct.get(Calendar.SECOND);

                DatePickerDialog tdatePickerDialog = new DatePickerDialog(
                        getActivity(), R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String date = dayOfMonth + "/" + (monthOfYear + 1)
                                        + "/" + year + " " + hourt + ":"
                                        + minutet + ":" + secondt;
                                txt_todate.setText(date);
                            }
                        }, toyear, tomonth, todayOfMonth);
                tdatePickerDialog.show();
                break;
            case R.id.txtsort:
                // Nine options; the callback compares the chosen label against the same string
                // resources, so adding an option needs a matching branch there.
                String[] listValue = new String[]{getString(R.string.sortby_TicketNo), getString(R.string.sortby_ticket_title),
                        getString(R.string.sortby_assetName), getString(R.string.sortby_ticket_type),
                        getString(R.string.sortby_status), getString(R.string.sortby_priority),
                        getString(R.string.sortby_ticket_owner), getString(R.string.sortby_Assignedto),
                        getString(R.string.sortby_create_date)};
                Utility.dialogFilter1(context, listValue, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String name, String isSortFlag) {
                        // Anything other than ASC, compared ignoring case, sorts descending.
                        if (name.equals(getString(R.string.sortby_TicketNo))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortTicketNo(Constant.ASC);
                            } else {
                                sortTicketNo(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_ticket_title))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketTitle(Constant.ASC);
                            } else {
                                sortByTicketTitle(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_assetName))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByAssetName(Constant.ASC);
                            } else {
                                sortByAssetName(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_ticket_type))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketType(Constant.ASC);
                            } else {
                                sortByTicketType(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_status))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByStatus(Constant.ASC);
                            } else {
                                sortByStatus(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_priority))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByPriority(Constant.ASC);
                            } else {
                                sortByPriority(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_ticket_owner))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketOwner(Constant.ASC);
                            } else {
                                sortByTicketOwner(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_Assignedto))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByAssignedto(Constant.ASC);
                            } else {
                                sortByAssignedto(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_create_date))) {
                            if (isSortFlag.equalsIgnoreCase(Constant.ASC)) {
                                sortByCreateDate(Constant.ASC);
                            } else {
                                sortByCreateDate(Constant.DESC);
                            }
                        }
                    }
                });
                break;


            // Applies the current selection the same way an item tap does. With nothing picked
            // since the popup opened both selections are cleared, so no field changes.
            case R.id.confirm:
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null){
                    if (isticketType) {
                        txt_ticket_type.setText(selectedListItem);
                    }else
                    if (isaccountname) {
                        txt_account_name.setText(selectedListItem1.getShowText().toString());
                        txt_account_name.setHint(selectedListItem1.getPassText());
                    }else if (isStatus){
                        txt_status.setText(selectedListItem);
                    }else if (isPriority){
                        txt_priority.setText(selectedListItem);
                    }else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }

                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            // Discards any pick and closes the popup; the fields keep their previous values.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1=null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

        }
    }
    /**
     * Clears both selections so a confirm before any pick writes nothing, then fills the popup and
     * slides it up from the bottom.
     */
    private void setPopupListAdapter(ArrayList<String> salutationList) {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(adapter);
        Animation transition = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(transition);

        hidePopup.setVisibility(View.VISIBLE);
    }
    /**
     * Same as setPopupListAdapter but for id-carrying entries, shown through SpinnerAdapter.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> salutationList) {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, salutationList);
        listView.setAdapter(adapter);
        Animation transition = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(transition);
        hidePopup.setVisibility(View.VISIBLE);
    }
    /**
     * Re-enables the pick-list and text filters; the date fields are not touched here or in
     * setDisabled.
     */
    private void setEnabled(){
        txt_account_name.setEnabled(true);
        txt_ticket_type.setEnabled(true);
        txt_status.setEnabled(true);
        txt_priority.setEnabled(true);
        txt_ticket_owner.setEnabled(true);
        edt_search_by_asset.setEnabled(true);
        edt_search_by_ticket.setEnabled(true);
    }
    /**
     * Disabled fields ignore taps, so the flags cannot switch to another field while a popup is
     * open.
     */
    private void setDisabled(){
        txt_account_name.setEnabled(false);
        txt_ticket_type.setEnabled(false);
        txt_status.setEnabled(false);
        txt_priority.setEnabled(false);
        txt_ticket_owner.setEnabled(false);
        edt_search_by_asset.setEnabled(false);
        edt_search_by_ticket.setEnabled(false);

    }
    /**
     * Builds the entry animation for each list row: a 300 ms fade combined with a 500 ms slide up.
     * The 0.5 delay starts each row half an animation duration after the one before it.
     */
    private void initLayout() {

        AnimationSet set = new AnimationSet(true);
        //Fade_in_animation
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        //Slide_up_animation
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        // Y moves from one view height below to its resting place while X stays put.
        animation.setDuration(500);
        set.addAnimation(animation);

        //Create LayoutAnimationController
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }
    private ListView listView;

    /**
     * Hides the soft keyboard from the focused view before a date picker opens; with no focused
     * view nothing is done.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Single callback shared by every request in this fragment. Replies are routed by referral
     * code; lookup branches replace their lists, which the popups read the next time they open.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralCode, String response, JSONArray jsonArray, JSONObject jsonObject) {

            switch (referralCode) {

                case PROJECTSNAME:
                    try {
                        // TypeToken keeps the element type ArrayList<StateDto> available to Gson
                        // at runtime, which generic erasure would otherwise lose.
                        Type type = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        projectnameList = new Gson().fromJson(jsonArray.toString(), type);
                    }catch (NumberFormatException nfe) {

                    } catch (JsonIOException ee) {
                        // Only a JsonIOException hides the overlay here; other exception types
                        // propagate out of this method.
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GETALLCATEGORY:
                    try {
                        Type type = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        categoryList = new Gson().fromJson(jsonArray.toString(), type);

                    }catch (NumberFormatException nfe) {

                    } catch (JsonIOException ee) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Matches the ticket's sub-category id against the reply to find its display name,
                // then opens the ticket dialog; an empty array only hides the overlay.
                case GETSUBALLCATEGORY:
                    try {
                        if (jsonArray.length() > 0) {

                            Gson gson = new Gson();
                            Type listTypeSubCategory = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            subCategoriList = gson.fromJson(jsonArray.toString(), listTypeSubCategory);

                            if (subCategoriList.size() <= 0) {
                                Toast.makeText(context, "No data Found!",  Toast.LENGTH_SHORT).show();
                            } else {

                                for (int i = 0; i<subCategoriList.size(); i++) {
                                    if(subCategoriList.get(i).getSelectionid().equals(viewTicketByIdResultDtos.get(0).getSubCategory())){
                                        subCategoryName = subCategoriList.get(i).getSelectionvalue();
                                    }
                                }

                                dialogTicketView();
                            }
                        }
                    } catch (NumberFormatException nfe) {

                    } catch (JsonIOException ee) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // Hides the overlay after this branch finishes without an uncaught exception,
                    // whatever the array held.
                    Utility.hideOverlay(getFragmentManager());

                    break;
                // Appends one page of search results. The same branch serves Apply's first page
                // and scroll-triggered pages, so it adds to the list rather than replacing it.
                case GETALLTICKETDATA:
                    try {

                        try {
                            Gson gson = new Gson();
                            ticketSearchDto = gson.fromJson(String.valueOf(jsonObject), TicketSearchDto.class);
                            // Total element count across all pages, not the size of this page.
                            searchCount = ticketSearchDto.getTotalElements();
                            // Pages are 25 items, the same size passed to ticketSearchInput. This
                            // rounds up, so 49 results and exactly 50 both give 2 pages.
                            Total_page = (searchCount + 24) / 25;
                            // The count label shows Constant.total_count followed by the total.
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            ticketList = ticketSearchDto.getContent();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            // If parsing fails the count drops to 0 and the code below still runs.
                            searchCount = 0;
                        }
                        // A page with rows is appended and shown; an empty page switches to the
                        // no-data view with the count still visible.
                        if (ticketList.size() > 0) {

                            taskmasterdatas.addAll(ticketList);
                            mAdapter.notifyDataSetChanged();

                        } else {

                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException nfe) {

                    } catch (JsonIOException ee) {
                        try {
                            Utility.hideOverlay(getFragmentManager());
                        } catch (JsonIOException e) {
                            e.printStackTrace();
                            Utility.hideOverlay(getFragmentManager());
                        }
                    }
                    // Hides the overlay through the activity's support fragment manager once the
                    // branch completes.
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    break;
                // Reply to onCategoryClicked: the ticket is parsed into ticketbyIDobj and shown at
                // once in the HTML dialog.
                case GETTICKETVIEW:
                    Utility.hideOverlay(getFragmentManager());
                    Gson gson = new Gson();
                    ticketbyIDobj = gson.fromJson(jsonObject.toString(),ViewTicketByIdResultDto.class);

                    dialogTicketView();
                    break;
                case GETMANAGER:
                    try {
                        Type type = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        // Owner lookup rows, later turned into spinnerList entries by the owner
                        // popup.
                        getuserList = new Gson().fromJson(jsonArray.toString(), type);
                    }catch (NumberFormatException nfe) {

                    } catch (JsonIOException ee) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                default:
                    break;
            }
        }
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode requestReferralCode, JSONObject errorObj, String errorMesage) {
            try {
                // A body with status uses its message field when present; with status but no
                // message nothing is shown.
                if (errorObj.has("status")) {

                    if (errorObj.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorObj.getString("message"), R.mipmap.error_icon);
                } else if (errorObj.has("statusCode")) {
                    // errorDetail must hold a JSON array string; its items are joined with no
                    // separator, so ["a","b"] shows as ab.
                    JSONArray array = new JSONArray(errorObj.getString("errorDetail"));
                    if (array instanceof JSONArray) {
                        String text = "";

                        for (int i = 0; i < array.length(); i++) {
                            text = text + array.get(i);
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), text, R.mipmap.error_icon);

                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorObj.getString("errorDetail"), R.mipmap.error_icon);
                    }

                } else {
                    // With neither key present, falls back to the message text supplied by the
                    // caller.
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorMesage, R.mipmap.error_icon);
                }
            } catch (JSONException e) {

                // A malformed errorDetail or a missing key ends here with only a log entry, so no
                // toast appears.
                e.printStackTrace();
            }
        }
    };
    /**
     * String.valueOf turns null into the text null, and htmlEncode escapes characters such as <,
     * >, & and quotes so server text displays as text rather than becoming markup.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
    /**
     * Shows ticketbyIDobj in a title-less dialog: its fields are laid into HTML tables under four
     * headings and rendered in the WebView, and the cross closes the dialog.
     */
    private void dialogTicketView() {
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies its own window.
        View dialog_update = inflater.inflate(R.layout.asset_view, null);
        dialog.setContentView(dialog_update);

        TextView txtCross = dialog.findViewById(R.id.txtCross);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("View Ticket");
        EditText edt_remarks = dialog.findViewById(R.id.edt_remarks);
        WebView webView = dialog.findViewById(R.id.webview);

       List<ViewTicketByIdResultDto> viewTicketByIdResultDto = new ArrayList<>();
       // Wrapped in a one-element list, so the size checks below pass and get(0) is that ticket.
       viewTicketByIdResultDto.add(ticketbyIDobj);
        if (viewTicketByIdResultDto.size() > 0) {
            if (viewTicketByIdResultDto.size() > 0) {
                // Text fields pass through htmlText, while the three date fields go through
                // Utility.longToString instead.
                String myHtmlString = "<html><body><h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;padding:4px\">Ticket No.</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getTicketNo()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Asset Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getAssetName()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n" +
                        "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Basic Details</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px;\">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Account Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getAccountName()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Contact Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getContactName()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Email Id</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getEmail()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Phone No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getPhone()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Category</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getCategory()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Sub-Category</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getSubCategory()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Title</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getTicketTitle()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Problem Description</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getDescription()) + "</td>\n" +
                        " </tr>\n" +
                        "  </table>\n" +
                        "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Classifications</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Owner</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getTicketOwnerName()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Type</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getTicketType()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Priority</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getPriority()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Create Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(viewTicketByIdResultDto.get(0).getCreateddate()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">SLA Resolution Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(viewTicketByIdResultDto.get(0).getResolutionDate()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Channel</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getChannel()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Classification</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getClassifications()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Resolution</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getResolution()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Status</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getTicketStatus()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Closed Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(viewTicketByIdResultDto.get(0).getTicketClosedTime()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n" +
                        "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Assignment</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Assigned To</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(viewTicketByIdResultDto.get(0).getAssignName()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n";

                String append = myHtmlString + "" + " </body></html>";
                // loadDataWithBaseURL with the UTF-8 encoding renders the generated page directly,
                // without loading any URL.
                webView.loadDataWithBaseURL(null, append, "text/html", "UTF-8", null);
            }
        }
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog field holds the last dialog built, and this listener closes it.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Called with a ticket id from the results list; a non-empty id is sent as the body field of a
     * GETTICKETVIEW request, whose reply opens the details dialog.
     */
    @Override
    public void onCategoryClicked(String id, String categoryName) {
        if(!id.equals("")&&(id!=null)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("body",id);
                RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETTICKETVIEW,jsonObject,onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemAction(Object item) {

    }


    /**
     * Host callback type for onButtonPressed; mListener holds the attached implementation.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
