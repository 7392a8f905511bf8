/*
 * Shows a paged ticket aging report that the user narrows with filters. Apply clears the rows and
 * posts a request for page 1. The shared response callback then appends each returned page to the
 * list the adapter displays. Scrolling to the last row requests the next page, until PageNo
 * reaches a page count worked out from the server's total. Account-name and vendor choices come
 * from lookup lists fetched once when the view is built, while status and priority choices are
 * fixed strings. Sorting reorders only the rows already loaded, and tapping a ticket fetches its
 * details and shows them as escaped HTML in a dialog.
 */
package com.rallalia.gsg_ipms.reports;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.TicketAgingAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.product.CategoryResultDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.ticket.TicketSearchDto;
import com.rallalia.gsg_ipms.model.ticket.TicketSearchresultDto;
import com.rallalia.gsg_ipms.model.ticket.TicketVenderNameDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdResultDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.rallalia.gsg_ipms.utility.Validate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for every filter, popup and sort control through one onClick switch. It is also
 * the item listener handed to the report adapter, so ticket taps arrive in onCategoryClicked. Most
 * of its state is kept in fields that four parts read and write: the click handlers, the delayed
 * page loader, the popup item handler and the response callback. A change to one field's meaning
 * usually has to be followed through all four.
 */
public class TicketAgingFragment extends BaseFragment implements View.OnClickListener ,CategoryItemClickListener{

    /**
     * Bundle keys for the two optional string arguments. newInstance writes them and onCreate
     * reads them back under the same names, so the two places must keep matching.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;


    /**
     * Host activity cast to MainActivity in onCreateView. It is used for the action bar title,
     * network calls, overlays and the ticket dialog, so it stays null until the view has been
     * created.
     */
    private MainActivity context;

    //List View
    private ListView listView;

    //used for pagination data from server
    private boolean isScrolling = false;
    /**
     * Snapshot of layout-manager values, refreshed on every scroll event. onScrolled adds visible
     * children to the first visible position and compares the sum with the total item count to
     * tell when the last row is on screen.
     */
    private int currentItems;
    private int totalItems;
    private int scrollOutItems;
    /**
     * One-based page number sent in every report request. Apply resets it to 1, and the scroll
     * listener raises it by one before each further page request.
     */
    private int PageNo = 1;
    /**
     * Total element count from the latest report response, or 0 when that response failed to
     * parse. It is shown in the result count label and is the input to the page count.
     */
    private int searchCount = 1;
    /**
     * Number of report pages the server reported. It starts at 0, so the scroll listener requests
     * no further page until a response has set it.
     */
    private int Total_page = 0;

    private ImageView cancel, confirm;
    private TextView popup_header;
    private LinearLayout hidePopup;
    /**
     * Strings for the open fixed-choice popup (priority, status or ticket type). Each list starts
     * with its header constant, so picking row 0 puts the placeholder label back on the selector.
     */
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Rows for the account-name or vendor popup. Each row holds display text plus a pass value,
     * and row 0 is a placeholder whose pass value is empty.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    /**
     * Tell the shared popup item handler which selector opened the popup. The priority, status,
     * account-name and vendor cases each set one flag true and the rest false. The ticket-type
     * case sets all four false.
     */
    private boolean isPriority, isStatus, isVender, isaccountname;
    // Last selected item int the list
    private String selectedListItem = "";
    /**
     * Choice from the account-name or vendor popup. It is reset to null alongside
     * selectedListItem.
     */
    private spinnerDto selectedListItem1 ;
    private TextView txt_vender, txt_status, txt_priority,txt_account_name;
    private LinearLayout layout_nodata_found;
    private EditText edt_search_by_ticket;
    private TextView txt_clear;
    private Button btnApply;
    private TextView btnCancel;
    private RecyclerView recycleviewsearch;
    private ProgressBar progress;

    private TextView txtsearchresult_size;
    private TextView txtsort, txtfilter;
    private LinearLayout layout_filters, layout_sizeCount, layout_list;

    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Loaded once in onCreateView and reused every time the popup slides away, either after a pick
     * or on cancel.
     */
    Animation bottomDown = null;

    //Dialog view
    private Dialog dialog;
    /**
     * Rows shown by the report adapter. getList replaces the list on Apply, each report response
     * appends to it, and the sort methods reorder it in place before notifying the adapter.
     */
    private List<TicketSearchresultDto> taskmasterdatas;
    private TicketAgingAdapter mAdapter;

    private LinearLayoutManager manager;

    List<ViewTicketByIdResultDto> viewTicketByIdResultDtos = null;
    TicketSearchDto ticketSearchDto;
    TicketVenderNameDto ticketVenderNameDto;
    private ViewTicketByIdDto viewTicketByIdDto;
    /**
     * Account-name lookup filled by the PROJECTSNAME response. Until that arrives with at least
     * one entry the list is empty, and the account-name popup does not open.
     */
    List<StateDto> projectnameList = new ArrayList<>();

    ProjectnameParentDto projectnameParentDto;
    List<StateDto> categoryList = new ArrayList<>();
    /**
     * Vendor lookup filled by the GETVENDER response. It gates the vendor popup in the same way
     * projectnameList gates the account-name popup.
     */
    List<StateDto> venderList = new ArrayList<>();
    /**
     * Content of the most recent report page. It is kept between responses and is read in the
     * finally block to decide between appending rows and showing the no-data panel.
     */
    List<TicketSearchresultDto> ticketList = new ArrayList<>();
    private CategoryDto categoryDto;
    List<StateDto> subCategoriList = new ArrayList<>();
    private CategoryDto subcategoryDto;
    /**
     * Ticket detail parsed in the GETTICKETVIEW case and read by dialogTicketView to fill the HTML
     * table.
     */
    ViewTicketByIdResultDto ticketbyIDobj;
    private String subCategoryName;
    private String CategoryName;

    public TicketAgingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TicketAgingFragment.
     */
    public static TicketAgingFragment newInstance(String param1, String param2) {
        // Stores both strings through setArguments, because the framework keeps fragment arguments
        // when it recreates the fragment, while constructor fields would be lost.
        TicketAgingFragment fragment = new TicketAgingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are absent when the fragment is built through the empty constructor. In
        // that case both fields remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching because the fragment manager adds the returned view itself.
        // The cast on the next line throws ClassCastException if the host is not MainActivity.
        View view = inflater.inflate(R.layout.fragment_ticket_aging, container, false);
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle("TICKET AGING REPORT");
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // context and bottomDown are assigned before initView runs, since its listeners and the
        // lookup requests it starts depend on both.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);

        initView(view);
        return view;
    }

    private void initView(View view) {

        // The popup header, list, cancel and confirm views sit inside this same layout. A popup is
        // shown and hidden by animating hidePopup, not by opening a separate window.
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        txt_account_name = (TextView) view.findViewById(R.id.txt_account_name);
        txt_vender = (TextView) view.findViewById(R.id.txt_vender);
        txt_status = (TextView) view.findViewById(R.id.txt_status);
        txt_priority = (TextView) view.findViewById(R.id.txt_priority);
        edt_search_by_ticket = (EditText) view.findViewById(R.id.edt_search_by_ticket);
        txt_clear = (TextView) view.findViewById(R.id.txt_clear);
        txtsort = (TextView) view.findViewById(R.id.txtsort);

        popup_header = (TextView) view.findViewById(R.id.popup_header);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        confirm = (ImageView) view.findViewById(R.id.confirm);
        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);

        layout_nodata_found = (LinearLayout) view.findViewById(R.id.layout_nodata_found);
        btnApply = (Button) view.findViewById(R.id.btnApply);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        txtsearchresult_size = (TextView) view.findViewById(R.id.txtsearchresult_size);
        txtfilter = (TextView) view.findViewById(R.id.txtfilter);
        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        layout_list = (LinearLayout) view.findViewById(R.id.layout_list);


        // Every clickable control is routed to the single onClick switch below, which picks the
        // action by view id.
        txt_account_name.setOnClickListener(this);
        txt_vender.setOnClickListener(this);
        txt_status.setOnClickListener(this);
        txt_priority.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        txtsort.setOnClickListener(this);

        // Installs the fade-and-slide entry animation on the result list before a layout manager
        // or adapter is set.
        initLayout();

        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        // isScrolling becomes true only when the user starts dragging. Layout passes after new
        // rows arrive also fire onScrolled, but without a drag they cannot trigger another page
        // load.
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 25 rows loaded, 6 rows visible and row 19 first on screen, 6 + 19
                // equals the total of 25, so the end of the list has been reached.
                currentItems = manager.getChildCount();
                int totalItem = mAdapter.getItemCount();
                totalItems = manager.getItemCount();

                scrollOutItems = manager.findFirstVisibleItemPosition();

                // Clearing isScrolling first stops the remaining onScrolled calls of the same drag
                // from asking for the page again. With 60 elements Total_page is 3, so pages 2 and
                // 3 are loaded and then loading stops.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    // load the next page when the end of the list is reached
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }
                }
            }
        });

        // One item handler serves all popups. The flags set by the click case that opened the
        // popup decide which selector receives the choice.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Account-name and vendor rows come from spinnerList. Every other popup reads its
                // string from salutationList at the same position.
                if (!isaccountname && !isVender) {
                    selectedListItem = salutationList.get(position);
                } else {
                    selectedListItem1 = spinnerList.get(position);

                }

                setEnabled();
                // For the account-name and vendor selectors, the visible text is set to the
                // display value and the hint holds the pass value. Apply and fetchdeta read the
                // account name from the hint and the vendor from the text. Picking the placeholder
                // row therefore sends an empty account name.
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isaccountname) {
                        txt_account_name.setText(selectedListItem1.getShowText().toString());
                        txt_account_name.setHint(selectedListItem1.getPassText());
                    }
                    if (isVender) {
                        txt_vender.setText(selectedListItem1.getShowText().toString());
                        txt_vender.setHint(selectedListItem1.getPassText());
                    } else if (isStatus) {
                        txt_status.setText(selectedListItem);
                    } else if (isPriority) {
                        txt_priority.setText(selectedListItem);
                    }
                }
                // Whether or not a row was used, the popup slides away. The selectors were already
                // re-enabled above.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });
        // Lookup requests start only after every view and listener is in place. Their responses
        // fill the lists the account-name and vendor popups need.
        getRequiredApiResponse();

    }

    //initlalize RecycleView Adapter
    private void getList() {

        // Creates a fresh list and a fresh adapter on each Apply, so rows from the previous search
        // are dropped. Report responses append to this list.
        taskmasterdatas = new ArrayList<>();
        mAdapter = new TicketAgingAdapter(getActivity(), taskmasterdatas, this, Constant.F_TAG_TICKET_DETAILS);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    //Load project names, categories and vendors
    private void getRequiredApiResponse() {

        JSONObject jsonObject = new JSONObject();

        // Three independent array requests with an empty path argument and no body. Each response
        // reaches onFragmentCommunicator tagged with its referral code, and this code does not fix
        // the order in which they arrive.
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.PROJECTSNAME, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLCATEGORY, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETVENDER, "", null, onFragmentCommunicator, getFragmentManager());
    }

    /**
     * Requests the current page of the ticket aging report.
     */
    private void fetchdeta() {
        // Shows the spinner, then after 500 ms reads the filter views and posts the request for
        // the current PageNo. The Handler posts to the thread that created it, which here is the
        // scroll callback's thread. The spinner is hidden right after posting, and the rows
        // themselves are added when the GETTICKETAGING response is handled.
        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String searchText = edt_search_by_ticket.getText().toString();
                String ticketstatus = "" + txt_vender.getText().toString();
                // Concatenating with an empty string turns a null hint into the text "null" rather
                // than passing null on.
                String accountName = txt_account_name.getHint() + "";
                String projectName = txt_status.getText().toString();
                String queryCode = txt_priority.getText().toString();

                // Page size 25 has to match the size used in Apply and in the page count worked
                // out from the response.
                JSONObject body = ApiHandler.ticketAgingInput(PageNo, 25, searchText, accountName, projectName, queryCode, ticketstatus);
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETTICKETAGING, body, onFragmentCommunicator, getFragmentManager());

                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Forwards the uri to the interaction listener only if one is set. onDetach clears that
     * listener.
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
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Sorts the loaded rows by ticket title in natural String order, which is case-sensitive, so
     * "Zebra" sorts before "apple". A null title throws inside compare; the exception is printed
     * and the adapter is notified anyway.
     */
    private void sortByTicketTitle(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        return o1.getTicketTitle().compareTo(o2.getTicketTitle());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        return o2.getTicketTitle().compareTo(o1.getTicketTitle());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * In ascending order a null asset name sorts before any non-null one, and two nulls compare
     * equal. For example, [null, "B", "A"] becomes [null, "A", "B"].
     */
    private void sortByAssetName(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o1.getAssetName() == null)
                            return o2.getAssetName() == null ? 0 : -1;
                        if (o2.getAssetName() == null) return 1;
                        return o1.getAssetName().compareTo(o2.getAssetName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        // For descending order the null checks are swapped as well as the
                        // operands, so nulls go to the end. For example, [null, "B", "A"] becomes
                        // ["B", "A", null].
                        if (o2.getAssetName() == null) return o1.getAssetName() == null ? 0 : -1;
                        if (o1.getAssetName() == null) return 1;
                        return o2.getAssetName().compareTo(o1.getAssetName());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by ticket type, with nulls first in ascending order and last in descending order, the
     * same way as the asset-name sort.
     */
    private void sortByTicketType(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o1.getTicketType() == null)
                            return o2.getTicketType() == null ? 0 : -1;
                        if (o2.getTicketType() == null) return 1;
                        return o1.getTicketType().compareTo(o2.getTicketType());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o2.getTicketType() == null) return o1.getTicketType() == null ? 0 : -1;
                        if (o1.getTicketType() == null) return 1;
                        return o2.getTicketType().compareTo(o1.getTicketType());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by status with no null guard. A null status throws inside compare, and the exception
     * is printed and swallowed before the adapter is refreshed.
     */
    private void sortByStatus(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        return o1.getTicketStatus().compareTo(o2.getTicketStatus());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        return o2.getTicketStatus().compareTo(o1.getTicketStatus());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by priority value, with nulls first in ascending order and last in descending order,
     * following the same comparator pattern as the other nullable fields.
     */
    private void sortByPriority(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o1.getPriority() == null)
                            return o2.getPriority() == null ? 0 : -1;
                        if (o2.getPriority() == null) return 1;
                        return o1.getPriority().compareTo(o2.getPriority());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o2.getPriority() == null) return o1.getPriority() == null ? 0 : -1;
                        if (o1.getPriority() == null) return 1;
                        return o2.getPriority().compareTo(o1.getPriority());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * When the order is ASC, sorts by ticket owner with nulls first. The adapter is notified after
     * the try block whichever order is passed.
     */
    private void sortByTicketOwner(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o1.getTicketOwner() == null)
                            return o2.getTicketOwner() == null ? 0 : -1;
                        if (o2.getTicketOwner() == null) return 1;
                        return o1.getTicketOwner().compareTo(o2.getTicketOwner());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * When the order is ASC, sorts by assignee name with nulls first. As with the other sorts, it
     * then refreshes the adapter.
     */
    private void sortByAssignedto(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o1.getAssignName() == null)
                            return o2.getAssignName() == null ? 0 : -1;
                        if (o2.getAssignName() == null) return 1;
                        return o1.getAssignName().compareTo(o2.getAssignName());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Created dates are compared as unboxed long values once both null checks have passed. The
     * three-way test avoids the overflow that subtracting two large longs could cause. For
     * example, 5 and 9 give -1.
     */
    private void sortByCreateDate(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        if (o1.getCreatedDate() == null)
                            return o2.getCreatedDate() == null ? 0 : -1;
                        if (o2.getCreatedDate() == null) return 1;
                        long l1 = o1.getCreatedDate();
                        long l2 = o2.getCreatedDate();
                        int sign = l1 < l2 ? -1 : l1 > l2 ? 1 : 0;
                        return sign;
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        // Descending order swaps the null handling and the sign: non-null dates
                        // come first, newest first. For example, 9 and 5 give -1, so 9 sorts
                        // ahead.
                        if (o2.getCreatedDate() == null)
                            return o1.getCreatedDate() == null ? 0 : -1;
                        if (o1.getCreatedDate() == null) return 1;
                        long l1 = o1.getCreatedDate();
                        long l2 = o2.getCreatedDate();
                        int sign = l1 > l2 ? -1 : l1 < l2 ? 1 : 0;
                        return sign;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Sorts by ticket number using its natural compareTo, with no null guard. A failure is printed
     * and the adapter is still notified.
     */
    private void sortTicketNo(String order) {
        try {
            if (order.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        return o1.getTicketNo().compareTo(o2.getTicketNo());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketSearchresultDto>() {
                    public int compare(TicketSearchresultDto o1, TicketSearchresultDto o2) {
                        return o2.getTicketNo().compareTo(o1.getTicketNo());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    //set title
    private void setTitle(String title) {
        // Sets the action bar title through the host activity, so it requires onCreateView to have
        // assigned context.
        context.getSupportActionBar().setTitle(title);
    }

    @Override
    public void onClick(View v) {

        // Dispatch on the clicked view's id. Each case changes only the fields and views it names.
        switch (v.getId()) {
            // Opens the filter panel, hides the result list and count, and disables the list while
            // filters are being edited.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.btnApply:
                // A new search starts from page 1 with an empty list. Total_page is set to 1 so
                // the scroll listener cannot ask for page 2 until the response reports the real
                // page count.
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<TicketSearchresultDto>();
                PageNo = 1;
                Total_page=1;
                getList();

                String searchText = edt_search_by_ticket.getText().toString();

                // The same view-to-argument mapping as fetchdeta. The vendor view's text fills the
                // ticketstatus argument and the account name comes from the hint. Both places must
                // stay in step.
                String ticketstatus = "" + txt_vender.getText().toString();
                String accountName = txt_account_name.getHint() + "";

                String projectName = txt_status.getText().toString();
                String queryCode = txt_priority.getText().toString();
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);

                // Requests the first page of 25. The response is handled in the GETTICKETAGING
                // case, which appends to the list getList just installed.
                JSONObject gettTicketAgingDetails = ApiHandler.ticketAgingInput(PageNo, 25,
                        searchText, accountName, projectName, queryCode, ticketstatus);
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETTICKETAGING, gettTicketAgingDetails, onFragmentCommunicator, getFragmentManager());

                break;
            // Closes the filter panel and shows the list again without a request, so the earlier
            // results and paging state remain.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.txtsort:
                // The labels passed to the dialog are the same strings the callback compares
                // against. Renaming one resource changes both sides, but adding a label also needs
                // its own branch below.
                final String items[] = {getString(R.string.sortby_TicketNo), getString(R.string.sortby_ticket_title), getString(R.string.sortby_assetName),
                        getString(R.string.sortby_ticket_type), getString(R.string.sortby_status), getString(R.string.sortby_priority),
                        getString(R.string.sortby_ticket_owner), getString(R.string.sortby_Assignedto), getString(R.string.sortby_create_date)};
                Utility.dialogFilter1(context, items, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String name, String flag) {
                        // Before the first Apply there is no adapter, so a sort choice is ignored.
                        if (mAdapter == null) return;

                        if (name.equals(getString(R.string.sortby_TicketNo))) {
                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortTicketNo(Constant.ASC);
                            } else {
                                sortTicketNo(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_ticket_title))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketTitle(Constant.ASC);
                            } else {
                                sortByTicketTitle(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_assetName))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByAssetName(Constant.ASC);
                            } else {
                                sortByAssetName(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_ticket_type))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketType(Constant.ASC);
                            } else {
                                sortByTicketType(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_status))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByStatus(Constant.ASC);
                            } else {
                                sortByStatus(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_priority))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByPriority(Constant.ASC);
                            } else {
                                sortByPriority(Constant.DESC);
                            }
                        }  else if (name.equals(getString(R.string.sortby_ticket_owner))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketOwner(Constant.ASC);
                            } else {
                                sortByTicketOwner(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_Assignedto))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByAssignedto(Constant.ASC);
                            } else {
                                sortByAssignedto(Constant.DESC);
                            }
                        } else if (name.equals(getString(R.string.sortby_create_date))) {

                            if (flag.equalsIgnoreCase(Constant.ASC)) {
                                sortByCreateDate(Constant.ASC);
                            } else {
                                sortByCreateDate(Constant.DESC);
                            }
                        }
                    }
                });

                break;
            // Cancels the open popup: re-enables the selectors, discards any pending choice and
            // slides the popup away without changing a selector.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;


            // setDisabled keeps other selectors from opening a second popup while this one is
            // showing. The item handler or cancel enables them again.
            case R.id.txt_priority:
                setDisabled();
                isaccountname = false;
                isStatus = false;
                isPriority = true;
                isVender = false;
                popup_header.setText(Constant.select_priority);

                // A new list is built on each open, so the adapter of an earlier popup is never
                // changed underneath it.
                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_priority);
                salutationList.add("High");
                salutationList.add("Medium");
                salutationList.add("Low");

                setPopupListAdapter(salutationList);

                break;


            // Status popup with eight fixed values after the header row. The chosen text is
            // written to txt_status, which Apply sends as projectName.
            case R.id.txt_status:
                setDisabled();
                isaccountname = false;
                isStatus = true;
                isPriority = false;
                isVender = false;
                popup_header.setText(Constant.select_status);

                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_status);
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

            // With all four flags false, a pick from this popup is kept in selectedListItem, but
            // the item handler writes it to none of the four selector views.
            case R.id.txt_ticket_type:
                setDisabled();
                isaccountname = false;
                isStatus = false;
                isPriority = false;
                isVender = false;
                popup_header.setText(Constant.select_ticket_type);

                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_ticket_type);
                salutationList.add("Incident");
                salutationList.add("Service");
                salutationList.add("Inquiry");
                salutationList.add("Security");
                setPopupListAdapter(salutationList);

                break;

            // The header is set twice and the second text wins. The popup is built only when the
            // account-name lookup has loaded.
            case R.id.txt_account_name:
                setDisabled();
                isaccountname = true;
                isStatus = false;
                isPriority = false;
                isVender = false;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Account Name");
                spinnerList = new ArrayList<>();

                try {
                    // The popup opens only after PROJECTSNAME has returned at least one entry.
                    // Before that, tapping opens nothing and leaves the fields enabled. The first row
                    // is a placeholder with an empty pass value.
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
                        setEnabled();
                    }

                } catch (Exception e) {

                }

                break;

            // Vendor popup built from venderList in the same way. Its placeholder row reuses the
            // project hint constant as display text, with an empty pass value.
            case R.id.txt_vender:
                setDisabled();
                isaccountname = false;
                isStatus = false;
                isPriority = false;
                isVender = true;
                popup_header.setText("Vender Name");
                spinnerList = new ArrayList<>();

                try {
                    if (venderList.size() > 0) {
                        spinnerDto obj = new spinnerDto();
                        obj.setShowText(Constant.hint_Search_by_project);
                        obj.setPassText("");
                        spinnerList.add(obj);
                        for (int i = 0; i < venderList.size(); i++) {

                            spinnerDto obj1 = new spinnerDto();
                            obj1.setShowText(venderList.get(i).getSelectionvalue());
                            obj1.setPassText(venderList.get(i).getSelectionid());
                            spinnerList.add(obj1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }

                } catch (Exception e) {

                }

                break;


            // Resets every filter to its label constant. The account-name hint is also set to the
            // label, so the next Apply sends that label text as the account name rather than an
            // empty value.
            case R.id.txt_clear:
                edt_search_by_ticket.setText("");
                txt_account_name.setText(Constant.Search_by_account_name);
                txt_account_name.setHint(Constant.Search_by_account_name);
                txt_vender.setText(Constant.Select_Vender_Name);
                txt_status.setText(Constant.select_status);
                txt_priority.setText(Constant.select_priority);
                break;
        }
    }

    //Popup List for Priority State
    private void setPopupListAdapter(ArrayList<String> salutationList) {
        // Opening a popup clears both pending choices, binds the strings to the list and slides
        // the popup up with a freshly loaded animation.
        selectedListItem = "";
        selectedListItem1 = null;
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(adapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    //Popup List for Project Name
    private void setPopupListAdapterProject(ArrayList<spinnerDto> salutationList) {
        // Same as setPopupListAdapter, but binds spinnerDto rows through SpinnerAdapter for the
        // account-name and vendor popups.
        selectedListItem = "";
        selectedListItem1 = null;

      final SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, salutationList);
        listView.setAdapter(adapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    private void setEnabled() {
        // Counterpart of setDisabled. It is called after a pick, on cancel, and when a lookup list
        // is still empty, so the selectors never stay locked.
        txt_account_name.setEnabled(true);
        txt_vender.setEnabled(true);
        txt_status.setEnabled(true);
        txt_priority.setEnabled(true);
        edt_search_by_ticket.setEnabled(true);
    }

    private void setDisabled() {
        txt_account_name.setEnabled(false);
        txt_vender.setEnabled(false);
        txt_status.setEnabled(false);
        txt_priority.setEnabled(false);
        edt_search_by_ticket.setEnabled(false);
    }

    /**
     * Each row fades in over 300 ms while sliding up from one row-height below over 500 ms. The
     * controller starts each row half an animation duration after the one before it.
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
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus
     * it does nothing.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Handles the responses of all api calls made by this fragment.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        // Receives every successful response for the requests this fragment starts and routes each
        // one by referral code. Lookup codes replace the stored lists, the report code appends
        // rows, and the ticket codes lead to the detail dialog.
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralCode, String response, JSONArray jsonarrayobject, JSONObject object) {

            switch (referralCode) {
                // Replaces the account-name lookup only when the array has entries, so an empty
                // reply keeps any earlier list. A parse failure leaves the list unchanged.
                case PROJECTSNAME:

                    try {
                        if (jsonarrayobject.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            List<StateDto> projectDto = gson.fromJson(jsonarrayobject.toString(), listType);
                            projectnameList = projectDto;
                        }

                    } catch (NumberFormatException e) {

                    } catch (com.google.gson.JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Replaces the vendor lookup only when the array is non-empty, using the same
                // parsing as the account-name case.
                case GETVENDER:

                    try {
                        if (jsonarrayobject.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            List<StateDto> projectVender = gson.fromJson(jsonarrayobject.toString(), listType);
                            venderList = projectVender;
                        }

                    } catch (NumberFormatException e) {

                    } catch (com.google.gson.JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Unlike the two cases above, the category list is replaced without an emptiness
                // check, so an empty array clears it.
                case GETALLCATEGORY:
                    try {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        List<StateDto> categoryList1 = gson.fromJson(jsonarrayobject.toString(), listType);
                        categoryList = categoryList1;
                    } catch (NumberFormatException e) {

                    } catch (com.google.gson.JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Parses the page, updates the total count and page count, and keeps the page's
                // rows in ticketList. If parsing throws, searchCount becomes 0 and ticketList
                // keeps its earlier value.
                case GETTICKETAGING:
                    try {
                        Gson gson = new Gson();
                        ticketSearchDto = gson.fromJson(String.valueOf(object), TicketSearchDto.class);
                        searchCount = ticketSearchDto.getTotalElements();
                        // The page count is the total element count divided by the page size of
                        // 25, rounded up. For example, 60 elements give 3 pages, 50 give 2, and 0
                        // give 0. The scroll listener compares PageNo against this
                        // value before it requests another page.
                        Total_page = (searchCount + 24) / 25;
                        txtsearchresult_size.setText(Constant.total_count + searchCount);

                        ticketList = ticketSearchDto.getContent();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        searchCount = 0;
                    }finally {
                        // Runs whether or not parsing succeeded. Non-empty rows are appended and
                        // the adapter refreshed. An empty page hides the list and shows the
                        // no-data panel with the count.
                        try{
                            if (ticketList.size()>0) {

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
                        }catch (com.google.gson.JsonIOException ex){
                            ex.printStackTrace();
                            Utility.hideOverlay(getFragmentManager());
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    // Dismisses the loading overlay through the activity's own fragment manager
                    // once the report response has been handled.
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    break;

                // The detail dialog opens only if the reply carries entityId. Any other reply just
                // clears the overlay.
                case GETTICKETVIEW:

                    Utility.hideOverlay(getFragmentManager());
                    try {
                        Gson gson = new Gson();
                        if (object.has("entityId")) {
                            ticketbyIDobj = gson.fromJson(String.valueOf(object), ViewTicketByIdResultDto.class);
                            dialogTicketView();
                        }
                    } catch (com.google.gson.JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Looks up the display name of the first fetched ticket's sub-category among the
                // returned entries, stores it in subCategoryName and then opens the detail dialog.
                case GETSUBALLCATEGORY:
                    try {
                        if (jsonarrayobject.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            List<StateDto> categoryList = gson.fromJson(jsonarrayobject.toString(), listType);
                            subCategoriList = categoryList;

                            if (subCategoriList.size() <= 0) {
                                Toast.makeText(context, "No data Found!", Toast.LENGTH_SHORT).show();
                            } else {
                                for (int j = 0; j < subCategoriList.size(); j++) {
                                    // When several entries share the matching id, the last match
                                    // is the one kept.
                                    if (subCategoriList.get(j).getSelectionid().equals(viewTicketByIdResultDtos.get(0).getSubCategory())) {
                                        subCategoryName = subCategoriList.get(j).getSelectionvalue();
                                    }
                                }
                                dialogTicketView();
                            }
                        }
                    } catch (NumberFormatException e) {

                    } catch (com.google.gson.JsonIOException ex) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    Utility.hideOverlay(getFragmentManager());
                    break;
                // Parses the raw response on a new background thread. On a SUCCESS status it keeps
                // the search results and, if there are any, requests the sub-categories for the
                // first result's category.
                case GETTICKETBYID:
                    Utility.hideOverlay(getFragmentManager());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject data = new JSONObject(response);

                                // A reply without a status key throws JSONException, which is
                                // caught and printed below.
                                if (data.getString("status").equalsIgnoreCase("SUCCESS")) {
                                    Gson gson = new Gson();
                                    viewTicketByIdDto = gson.fromJson(String.valueOf(data), ViewTicketByIdDto.class);
                                    viewTicketByIdResultDtos = viewTicketByIdDto.getSearchResults();

                                    if (viewTicketByIdResultDtos.size() > 0) {
                                        JSONObject object = new JSONObject();
                                        try {
                                            // The request body is the first result's category
                                            // value. The GETSUBALLCATEGORY response later opens
                                            // the detail dialog.
                                            object.put("body", viewTicketByIdResultDtos.get(0).getCategory());
                                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETSUBALLCATEGORY, "", object, onFragmentCommunicator, getFragmentManager());
                                        } catch (org.json.JSONException e) {
                                            e.printStackTrace();
                                        }

                                        for (int j = 0; j < viewTicketByIdResultDtos.size(); j++) {
                                            // Looks up the category display name by comparing each
                                            // entry's id with the first result's category, keeping
                                            // the last match in CategoryName.
                                            List<CategoryResultDto> categoryResultDtos = categoryDto.getSearchResults();
                                            for (int i = 0; i < categoryResultDtos.size(); i++) {
                                                if (categoryResultDtos.get(i).getId().equals(viewTicketByIdResultDtos.get(0).getCategory())) {
                                                    CategoryName = categoryResultDtos.get(i).getCategoryName();
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (com.google.gson.JsonIOException ex) {
                                Utility.hideOverlay(getFragmentManager());
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralCode, JSONObject jsnobject, String from) {
            try {

                if (jsnobject.has("status")) {

                    if (jsnobject.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsnobject.getString("message"), R.mipmap.error_icon);

                } else {

                    if (jsnobject.has("statusCode")) {
                        // errorDetail must parse as a JSON array, and its elements are joined with
                        // no separator, so ["a","b"] shows as "ab". A non-array value throws
                        // JSONException, which is printed with no toast.
                        JSONArray jsonArray = new JSONArray(jsnobject.getString("errorDetail"));

                        if (jsonArray instanceof JSONArray) {
                            String error_msg = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                error_msg += jsonArray.get(i).toString();
                            }
                            Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error_msg, R.mipmap.error_icon);
                        } else {
                            Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsnobject.getString("errorDetail"), R.mipmap.error_icon);

                        }

                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), from, R.mipmap.error_icon);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onItemAction(Object item) {

    }


    private void dialogTicketView() {

        // Builds a title-less dialog around the asset_view layout and fills its WebView with an
        // HTML table of ticketbyIDobj. The close label dismisses it.
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myTaskDialog = inflater.inflate(R.layout.asset_view, null);
        dialog.setContentView(myTaskDialog);
        TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("View Ticket");
        EditText edt_remarks = (EditText) dialog.findViewById(R.id.edt_remarks);

        WebView webview = (WebView) dialog.findViewById(R.id.webview);

        // Wraps the single parsed ticket in a list, so the size checks below always see one
        // element.
        List<ViewTicketByIdResultDto> res = new ArrayList<>();
        res.add(ticketbyIDobj);

        if (res.size() > 0) {
            if (res.size() > 0) {
                String html = "";
                html = "<html><body>";
                // Every value passes through escapeHtml before it is placed in a table cell. Dates
                // are formatted by Utility.longToString first, and a null field shows as the text
                // "null".
                html += "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;padding:4px\">Ticket No.</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getTicketNo()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Asset Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getAssetName()) + "</td>\n" +
                        "  </tr>\n  </table>\n" +
                        "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Basic Details</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Account Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getAccountName()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Contact Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getContactName()) + "</td>\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Email Id</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getEmail()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Phone No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getPhone()) + "</td>" +
                        "\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Category</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getCategory()) + "</td>\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Sub-Category</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getSubCategory()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Title</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getTicketTitle()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Problem Description</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getDescription()) + "</td>\n </tr>\n </table>\n" +
                        "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Classifications</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Owner</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getTicketOwner()) + "</td>\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Type</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getTicketType()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Priority</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getPriority()) + "</td>\n" +
                        "  </tr>\n<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Create Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(Utility.longToString(res.get(0).getCreateddate())) + "</td>\n" +
                        "  </tr>\n<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">SLA Resolution Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(Utility.longToString(res.get(0).getResolutionDate())) + "</td>\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Channel</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getChannel()) + "</td>\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Classification</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getClassifications()) + "</td>\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Resolution</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getResolution()) + "</td>\n  </tr>\n<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Status</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getTicketStatus()) + "</td>\n  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Closed Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getTicketClosedTime()) + "</td>\n  </tr>\n  </table>\n" +
                        "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Assignment</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Assigned To</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + escapeHtml(res.get(0).getAssignName()) + "</td>\n  </tr>\n  " +
                        "</table>\n";

                // Closes the document. The page is then loaded with a null base URL as UTF-8 HTML.
                html += " </body></html>";
                // there we are loading all the data to the web view
                webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        }

        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog held in the field, which is the one most recently built.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * String.valueOf turns null into "null". The ampersand is replaced first so the entities added
     * afterwards are not escaped again. For example, Tom & <Jerry> becomes Tom &amp;
     * &lt;Jerry&gt;. Single quotes are left as they are because values appear only as cell text.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    //Loads the details of the clicked ticket
    @Override
    public void onCategoryClicked(String id,String name) {
        // Ignores a null or empty id. Otherwise it posts the id as the body of a GETTICKETVIEW
        // request, whose response opens the detail dialog.
        if(id!=null && !id.equals("")){
            String body = id;
            JSONObject object = new JSONObject();

            try {
                object.put("body",body);
                RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETTICKETVIEW, object, onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
