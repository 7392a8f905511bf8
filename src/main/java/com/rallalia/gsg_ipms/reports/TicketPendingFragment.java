/*
 * Shows a paged, filterable list of open tickets from the server, lets the user switch the same
 * list to ticket history and sort the loaded rows in place, and opens a per-ticket action dialog.
 * That dialog submits a status change with remarks, assignee, category, classification, resolved
 * date, an optional photo and the device location. Each server request here is sent with the
 * shared onFragmentCommunicator callback, whose switch on ApiRequestReferralCode stores parsed
 * results in fields that later clicks read, such as the assignee, category and classification
 * lists loaded at start by getRequiredApiResponse. Paging state (PageNo, Total_page) and the
 * isHistoryEvent flag decide which list, adapter and endpoint the fetch, sort and response code
 * use. The action dialog's submit refuses to proceed until GETFIND_TICKET_TASK_BYID has filled
 * taskByIdDto, and photo uploads write their server path into that same object.
 */
package com.rallalia.gsg_ipms.reports;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.TicketHistoryAdapter;
import com.rallalia.gsg_ipms.adapter1.TicketNoHistoryAdapter;
import com.rallalia.gsg_ipms.adapter1.TicketTaskAdapter;
import com.rallalia.gsg_ipms.camera.CameraUtils;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.location.LocationHandler;
import com.rallalia.gsg_ipms.model.classification.ClassificationsDto;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.ticket.TicketHistoryDto;
import com.rallalia.gsg_ipms.model.ticket.TicketHistoryResultDto;
import com.rallalia.gsg_ipms.model.ticket.TicketTaskByIdDto;
import com.rallalia.gsg_ipms.model.ticket.TicketTaskResultDto;
import com.rallalia.gsg_ipms.model.ticket.TicketTaskdto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdResultDto;
import com.rallalia.gsg_ipms.model.ticketcategory.TicketCategoryDto;
import com.rallalia.gsg_ipms.model.ticketcategory.TicketCategoryResultDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.user.UserProfileDto;
import com.rallalia.gsg_ipms.model.vendorparty.AllpartyvenderDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.network.UploadImageVolleyRequest;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.util.BitmapUtilsCitizen;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.rallalia.gsg_ipms.utility.Validate;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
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
 * Implements View.OnClickListener for the filter panel, popup and sort controls, and
 * CategoryItemClickListener so the list adapters can call back with a ticket to view
 * (onCategoryClicked) or act on (onItemAction).
 */
public class TicketPendingFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {
    /**
     * Entries for the single-choice popup opened from ticket type, status or priority; the popup
     * row click reads this list by position, so it must be the same list the popup adapter was
     * built from. Entry 0 is always the placeholder text that also serves as the popup header.
     */
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Owner choices for the popup: entry 0 is a "Select owner" placeholder with empty pass text,
     * followed by one entry per userProfileList item whose show text is the display value and pass
     * text is the selection id.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    AllpartyvenderDto allpartyvenderDto;
    ClassificationsDto classificationsDto;
    private OnFragmentInteractionListener mListener;
    /**
     * Filter views whose displayed text is read back verbatim as request filter values by onClick,
     * fetchdeta and the post-update refresh; txt_ticket_owner also carries the chosen owner id in
     * its hint.
     */
    private TextView txt_ticket_type, txt_status, txt_priority, txt_clear, txtfilter, txtsort, txt_ticket_owner, btnCancel, popup_header, txtsearchresult_size;
    TextView txt_nodata;
    private EditText edt_search_by_asset, edt_search_by_ticket;
    private Button btnApply, btnShowHistory;
    private ImageView cancel, confirm;
    /**
     * hidePopup is the sliding single-choice popup of the filter panel; hidePopup_classic is the
     * multi-choice classification popup inside the action dialog and is bound only when that
     * dialog is built.
     */
    private LinearLayout hidePopup,hidePopup_classic,layout_nodata_found,layout_sizeCount,layout_filters,layout_list;
    private Dialog dialog;
    private DatabaseHelper database;
    private SharedPreferenceManager sharedPreferenceManager;

    private CategoryDto categoryDto, subcategoryDto;
    private ProgressBar progress;
    private ListView listView,popup_list_classic;
    private RecyclerView recycleviewsearch;
    RecyclerView recycleviewsearch1;
    private LinearLayoutManager manager;
    private ViewTicketByIdDto viewTicketByIdDto;
    private MainActivity context;
    private Handler handler;
    private boolean isScrolling = false;
    /**
     * Paging state: PageNo is 1-based and is reset to 1 when a list is rebuilt; Total_page is
     * recomputed from the server's total on each list response; searchCount holds that total for
     * the count label; currentItem is the number of rows currently laid out.
     */
    private int PageNo = 1, searchCount = 1, Total_page = 0, currentItem;
    /**
     * TotalItem is the adapter's row count and scrolloutItem the first visible position, both
     * refreshed on every scroll event to test whether the end of the list is reached.
     */
    private int TotalItem, scrolloutItem;
    /**
     * Pending choice from the string popup; cleared to "" whenever a popup is opened or cancelled
     * so a stale pick cannot be written to another filter.
     */
    private String selectedListItem = "";
    /**
     * Pending choice from the owner popup; null means nothing picked, and confirm or row click
     * write it only when isTicketOwner is set.
     */
    private spinnerDto selectedListItem1;
    private String mParam1, mParam2, userChoosenTask;
    Animation bottomDown = null;
    Spinner spinnerticketsubcategoty;

    /**
     * Exactly one of these is set true by the tap that opens the popup, and it decides which
     * filter view a row click or confirm writes the selection into.
     */
    private boolean isticketType, isStatus, isPriority, isTicketOwner;
    /**
     * mAdapter renders taskmasterdatas (pending tickets) and mAdapter1 renders taskmasterdatas1
     * (history); whichever is attached to recycleviewsearch depends on the last Apply or Show
     * History tap.
     */
    private TicketTaskAdapter mAdapter;
    private TicketHistoryAdapter mAdapter1;
    /**
     * When true, paging, sorting and list responses work on the history list and
     * GETHISTORY_TICKET_LIST; when false, on the pending list and GETALL_OPEN_TICKET.
     */
    private boolean isHistoryEvent = false;
    ConsumerProfile consumerProfile;
    UserProfileDto userProfileDto;
    ArrayAdapter<String> ad_classic;


    LocationHandler locationHandler;

    String mCurFilter = "";
    private File newFile;
    /**
     * Subcategory ids kept index-parallel to the subcategory spinner's entries, with "" at index 0
     * for the placeholder, so the spinner listener can map a selected position to an id.
     */
    ArrayList<String> ticketsubcategoryId_1 = new ArrayList<String>();

    /**
     * Ticket details parsed from the GETTICKETVIEW response and rendered by dialogTicketView.
     */
    ViewTicketByIdResultDto ticketbyIDobj;
    TicketCategoryDto ticketCategoryDto,ticketsubCategoryDto;
    /**
     * Backing list of mAdapter; each GETALL_OPEN_TICKET page is appended to it, so pages
     * accumulate as the user scrolls.
     */
    private List<TicketTaskResultDto> taskmasterdatas;
    /**
     * The ticket row whose action dialog is open; its ticket number and entity id drive the two
     * detail requests sent when the dialog opens.
     */
    TicketTaskResultDto masterSearch1;
    /**
     * Backing list of mAdapter1; each GETHISTORY_TICKET_LIST page is appended to it.
     */
    private List<TicketHistoryResultDto> taskmasterdatas1;
    TicketTaskdto ticketTaskdto;
    TicketHistoryDto ticketHistoryDto;
    List<ViewTicketByIdResultDto> viewTicketByIdResultDtos = null;
    /**
     * Task details of the open action dialog, set from GETFIND_TICKET_TASK_BYID; onItemAction
     * resets it to null, the submit handler fills and posts it, and image upload and delete
     * responses change its capture image path.
     */
    TicketTaskByIdDto taskByIdDto;
    /**
     * Lookup lists replaced by the GETALLCLASSIFICATIONS, GETALLCATEGORY, GETSUBALLCATEGORY and
     * GETMANAGER responses; the owner popup and the action dialog build their choices from them,
     * so a list stays empty until its response arrives.
     */
    List<StateDto> classifiedlist=new ArrayList<>();
    List<StateDto> categoryList = new ArrayList<>();
    List<StateDto> subCategoriList = new ArrayList<>();
    List<StateDto> userProfileList = new ArrayList<>();
    /**
     * Task history of the ticket in the action dialog, filled by GET_TICKET_TASK_HISTORY and shown
     * in the dialog's own recycler.
     */
    List<TicketTaskByIdDto> ticketNoHistoryList = new ArrayList<>();
    List<TicketTaskResultDto> pendingticketList = new ArrayList<>();
    List<TicketHistoryResultDto> ticketHistoryList = new ArrayList<>();


    /**
     * Content Uri that the camera app writes the full-size photo into; onActivityResult for
     * request 100 decodes from it, and it is null when no camera app resolved the intent.
     */
    private Uri imageUri;
    /**
     * Static, so the last captured or picked image path is shared by every instance of this
     * fragment; it is restored from the "image_path" saved-state key in restoreFromBundle.
     */
    private static String imageStoragePath;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public TicketPendingFragment() {
    }

    /**
     * Standard factory that stores the two strings as fragment arguments under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static TicketPendingFragment newInstance(String param1, String param2) {
        TicketPendingFragment fragment = new TicketPendingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the ticket number to open with from the "ticketNo" argument; a non-null value makes
     * initView start with that ticket's list instead of the filter panel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("ticketNo");
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Runs before any view exists, so it can only restore state that does not depend on
        // initView having bound the preview views.
        restoreFromBundle(savedInstanceState);

    }


    /**
     * The order matters: the handler, context, database and preference helpers must exist before
     * initView, because initView starts location lookup and sends requests that use context and
     * the callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ticket_pending, container, false);
        // Bound to the main looper so previewCapturedImage's background thread can post its bitmap
        // back to the UI thread.
        handler = new Handler(getActivity().getMainLooper());
        context = (MainActivity) getActivity();
        database = DatabaseHelper.getInstance(context);
        context.getSupportActionBar().setTitle(Constant.TITLE_PENDING_TICKET);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Shared slide-down animation played on hidePopup and hidePopup_classic whenever either
        // popup is closed.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Chooses the preview by the extension after the last dot: for "…/img.jpg" the substring is
     * ".jpg" and the photo preview runs; ".mp4" routes to previewVideo, and any other extension
     * does nothing.
     */
    private void restoreFromBundle(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("image_path")) {
                // Restoring the saved image path
                imageStoragePath = savedInstanceState.getString("image_path");
                if (!TextUtils.isEmpty(imageStoragePath)) {
                    if (imageStoragePath.substring(imageStoragePath.lastIndexOf(".")).equals(".jpg")) {
                        previewCapturedImage();
                    } else if (imageStoragePath.substring(imageStoragePath.lastIndexOf(".")).equals(".mp4")) {
                        previewVideo();
                    }
                }
            }
        }
    }

    /**
     * Binds the filter-panel views, wires clicks to onClick, sets up the layout animation,
     * location lookup, scroll paging and popup row clicks, chooses the start screen from mParam1,
     * and then requests the lookup lists.
     */
    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        edt_search_by_asset = (EditText) view.findViewById(R.id.edt_search_by_asset);
        txt_ticket_type = (TextView) view.findViewById(R.id.txt_ticket_type);
        txt_status = (TextView) view.findViewById(R.id.txt_status);
        txt_priority = (TextView) view.findViewById(R.id.txt_priority);
        txt_ticket_owner = (TextView) view.findViewById(R.id.txt_ticket_owner);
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
        btnShowHistory = (Button) view.findViewById(R.id.btnShowHistory);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        txtsearchresult_size = (TextView) view.findViewById(R.id.txtsearchresult_size);
        txtfilter = (TextView) view.findViewById(R.id.txtfilter);

        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        layout_list = (LinearLayout) view.findViewById(R.id.layout_list);


        txt_ticket_type.setOnClickListener(this);
        txt_status.setOnClickListener(this);
        txt_priority.setOnClickListener(this);
        txt_ticket_owner.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        btnShowHistory.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);

        // Must run after recycleviewsearch is bound, because it attaches the entry animation to
        // that view.
        initLayout();

        // Starts a location lookup now so Constant.sLatitude and Constant.sLongitude are usually
        // filled before the action dialog's submit needs them.
        startLocationActivity(null);

        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        // Paging listener: a new page is requested at most once per user drag, because isScrolling
        // is set only by a touch scroll and cleared when the end is reached.
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag arms paging; layout passes and adapter refreshes also call
                // onScrolled, and without this flag they could request pages the user never
                // scrolled to.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // End-of-list test by counts: with 25 rows loaded, 8 laid out and the first
                // visible at position 17, 8 + 17 = 25 equals the item count, so the last row is on
                // screen.
                currentItem = manager.getChildCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();

                // Load the next page once the user has scrolled to the end of the list
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // Stops once PageNo reaches Total_page: with Total_page 3, pages 2 and 3 are
                    // requested in turn and then no more.
                    if (PageNo < Total_page) {
                        PageNo++;
                        fetchdeta();
                    }
                }
            }
        });

        // A row tap applies the choice at once and closes the popup, doing the same work as the
        // confirm button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {


                // The owner popup is backed by spinnerList and the others by salutationList;
                // reading the wrong list would return an item from a different popup.
                if (isTicketOwner) {
                    selectedListItem1 = spinnerList.get(position);
                } else {
                    selectedListItem = salutationList.get(position);
                }

                setEnabled();
                // Position 0 passes this check too, so picking the placeholder writes the
                // placeholder text back into the filter view, the same text txt_clear restores.
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isticketType) {
                        txt_ticket_type.setText(selectedListItem);
                    } else if (isStatus) {
                        txt_status.setText(selectedListItem);
                    } else if (isPriority) {
                        txt_priority.setText(selectedListItem);
                    } else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        // The owner view shows the name but keeps the owner's selection id in its
                        // hint; the refresh after an update reads the hint, while fetchdeta and
                        // the Apply/History buttons read the displayed text.
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }
                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });


        // Opened with a ticket number, the screen skips the filter panel and immediately requests
        // page 1 of open tickets matching that number, with the other five filters empty.
        if (mParam1 != null) {
            getList();
            // Arguments are page number, page size 25, ticket number, asset name, ticket type,
            // status, priority and owner, the same order used by every list request in this class.
            JSONObject reqJson = ApiHandler.getOpenTicketInput(PageNo, 25, mParam1, "", "", "", "", "");

            RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, context, ApiRequestReferralCode.GETALL_OPEN_TICKET, reqJson, onFragmentCommunicator, getFragmentManager());

            layout_filters.setVisibility(View.GONE);
            layout_list.setVisibility(View.VISIBLE);
            layout_sizeCount.setVisibility(View.VISIBLE);

        } else {
            layout_filters.setVisibility(View.VISIBLE);
            layout_list.setVisibility(View.GONE);
            layout_sizeCount.setVisibility(View.GONE);

        }

        // Lookup lists are requested on every view creation regardless of start mode, so the owner
        // popup and action dialog can fill their choices once the responses return.
        getRequiredApiResponse();


    }


    /**
     * Starts an empty pending list with a fresh adapter attached to the main recycler; responses
     * then append pages into taskmasterdatas, which this adapter renders.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new TicketTaskAdapter(getActivity(), taskmasterdatas, TicketPendingFragment.this, Constant.F_TAG_TICKET_PENDING);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts an empty history list with a fresh adapter attached to the main recycler, replacing
     * the pending adapter as the displayed one.
     */
    private void getListHistory() {
        taskmasterdatas1 = new ArrayList<>();
        mAdapter1 = new TicketHistoryAdapter(getActivity(), taskmasterdatas1, TicketPendingFragment.this, Constant.F_TAG_HISTORY_DETAILS);
        recycleviewsearch.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();
    }

    /**
     * Sends three independent GET requests; their answers arrive in the GETMANAGER, GETALLCATEGORY
     * and GETALLCLASSIFICATIONS cases in no fixed order, and each only replaces its own lookup
     * list.
     */
    private void getRequiredApiResponse() {
        JSONObject paramObj = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GETMANAGER, "", null, onFragmentCommunicator,
                getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GETALLCATEGORY, "", null, onFragmentCommunicator,
                getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GETALLCLASSIFICATIONS, "", null, onFragmentCommunicator,
                getFragmentManager());

    }


    /**
     * Requests the page now held in PageNo, using the filters currently shown, after a 500 ms
     * delay; the progress bar is hidden right after sending, not when the answer arrives.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        // The Handler is created on the calling thread, which is the scroll callback's main
        // thread, so the delayed run can read views directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String ticketNo = edt_search_by_ticket.getText().toString();
                String assetName = edt_search_by_asset.getText().toString();
                String ticketType = txt_ticket_type.getText().toString();
                String status = txt_status.getText().toString();
                String priority = txt_priority.getText().toString();
                // Owner filter is the text before "@" with dots turned into spaces: "a.b@host"
                // becomes "a b"; text without "@" is used whole, with its dots replaced.
                String ticketOwner = "" + txt_ticket_owner.getText().toString().split("@")[0].replace(".", " ");

                // History mode pages through GETHISTORY_TICKET_LIST into the history adapter;
                // otherwise pages come from GETALL_OPEN_TICKET.
                if (isHistoryEvent) {


                    JSONObject reqJson = ApiHandler.getOpenTicketInput(PageNo, 25, ticketNo, assetName, ticketType, status, priority, ticketOwner);

                    RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, TicketPendingFragment.this.context,
                            ApiRequestReferralCode.GETHISTORY_TICKET_LIST, reqJson, onFragmentCommunicator, getFragmentManager());
                    // This notify runs before the answer arrives; the response case appends the
                    // new page and notifies again.
                    mAdapter1.notifyDataSetChanged();


                } else {
                    JSONObject reqJson = ApiHandler.getOpenTicketInput(PageNo, 25, ticketNo, assetName, ticketType, status, priority, ticketOwner);

                    RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, TicketPendingFragment.this.context,
                            ApiRequestReferralCode.GETALL_OPEN_TICKET, reqJson, onFragmentCommunicator, getFragmentManager());
                    mAdapter.notifyDataSetChanged();


                }
                progress.setVisibility(View.GONE);

            }
        }, 500);
    }

    /**
     * Sorts only the rows already loaded, in place, by ticket title: ascending when desc equals
     * Constant.ASC ignoring case, descending otherwise. Any exception, such as a null title
     * reaching compareTo, is printed and the adapter is still notified.
     */
    private void sortByTicketTitle(String desc) {
        if (isHistoryEvent) {
            try {
                // Descending is done by swapping the operands of compareTo rather than reversing
                // the list afterwards.
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            return item1.getTicketTitle().compareTo(item2.getTicketTitle());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            return item2.getTicketTitle().compareTo(item1.getTicketTitle());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter1.notifyDataSetChanged();
        } else {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            return item1.getTicketTitle().compareTo(item2.getTicketTitle());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            return item2.getTicketTitle().compareTo(item1.getTicketTitle());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts loaded rows by asset name with nulls treated as smaller than any name. The null checks
     * are not reversed for descending, so nulls stay first in both orders: [B, null, A] becomes
     * [null, A, B] ascending and [null, B, A] descending.
     */
    private void sortByAssetName(String desc) {
        if (isHistoryEvent) {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            // Two nulls compare equal, so their relative order is kept by the
                            // stable sort.
                            if (item1.getAssetName() == null) {
                                return (item2.getAssetName() == null) ? 0 : -1;
                            }
                            if (item2.getAssetName() == null) {
                                return 1;
                            }
                            return item1.getAssetName().compareTo(item2.getAssetName());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            if (item1.getAssetName() == null) {
                                return (item2.getAssetName() == null) ? 0 : -1;
                            }
                            if (item2.getAssetName() == null) {
                                return 1;
                            }
                            return item2.getAssetName().compareTo(item1.getAssetName());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter1.notifyDataSetChanged();
        } else {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getAssetName() == null) {
                                return (item2.getAssetName() == null) ? 0 : -1;
                            }
                            if (item2.getAssetName() == null) {
                                return 1;
                            }
                            return item1.getAssetName().compareTo(item2.getAssetName());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getAssetName() == null) {
                                return (item2.getAssetName() == null) ? 0 : -1;
                            }
                            if (item2.getAssetName() == null) {
                                return 1;
                            }
                            return item2.getAssetName().compareTo(item1.getAssetName());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts loaded rows by ticket type with the same null rule as sortByAssetName: nulls first in
     * both directions, the rest ordered by compareTo.
     */
    private void sortByTicketType(String desc) {
        if (isHistoryEvent) {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            if (item1.getTicketType() == null) {
                                return (item2.getTicketType() == null) ? 0 : -1;
                            }
                            if (item2.getTicketType() == null) {
                                return 1;
                            }
                            return item1.getTicketType().compareTo(item2.getTicketType());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            if (item1.getTicketType() == null) {
                                return (item2.getTicketType() == null) ? 0 : -1;
                            }
                            if (item2.getTicketType() == null) {
                                return 1;
                            }
                            return item2.getTicketType().compareTo(item1.getTicketType());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter1.notifyDataSetChanged();
        } else {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getTicketType() == null) {
                                return (item2.getTicketType() == null) ? 0 : -1;
                            }
                            if (item2.getTicketType() == null) {
                                return 1;
                            }
                            return item1.getTicketType().compareTo(item2.getTicketType());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getTicketType() == null) {
                                return (item2.getTicketType() == null) ? 0 : -1;
                            }
                            if (item2.getTicketType() == null) {
                                return 1;
                            }
                            return item2.getTicketType().compareTo(item1.getTicketType());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts loaded rows by approval status; there is no null handling here, so a null status
     * raises an exception that the catch prints, and the adapter is still notified.
     */
    private void sortByStatus(String desc) {
        if (isHistoryEvent) {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            return item1.getApprovalStatus().compareTo(item2.getApprovalStatus());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            return item2.getApprovalStatus().compareTo(item1.getApprovalStatus());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter1.notifyDataSetChanged();
        } else {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            return item1.getApprovalStatus().compareTo(item2.getApprovalStatus());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            return item2.getApprovalStatus().compareTo(item1.getApprovalStatus());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts loaded rows by owner name, nulls first in both directions, as in sortByAssetName.
     */
    private void sortByTicketOwner(String desc) {
        if (isHistoryEvent) {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            if (item1.getTicketOwnerName() == null) {
                                return (item2.getTicketOwnerName() == null) ? 0 : -1;
                            }
                            if (item2.getTicketOwnerName() == null) {
                                return 1;
                            }
                            return item1.getTicketOwnerName().compareTo(item2.getTicketOwnerName());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            if (item1.getTicketOwnerName() == null) {
                                return (item2.getTicketOwnerName() == null) ? 0 : -1;
                            }
                            if (item2.getTicketOwnerName() == null) {
                                return 1;
                            }
                            return item2.getTicketOwnerName().compareTo(item1.getTicketOwnerName());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter1.notifyDataSetChanged();
        } else {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getTicketOwnerName() == null) {
                                return (item2.getTicketOwnerName() == null) ? 0 : -1;
                            }
                            if (item2.getTicketOwnerName() == null) {
                                return 1;
                            }
                            return item1.getTicketOwnerName().compareTo(item2.getTicketOwnerName());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getTicketOwnerName() == null) {
                                return (item2.getTicketOwnerName() == null) ? 0 : -1;
                            }
                            if (item2.getTicketOwnerName() == null) {
                                return 1;
                            }
                            return item2.getTicketOwnerName().compareTo(item1.getTicketOwnerName());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts loaded rows by assigned user, nulls first in both directions, as in sortByAssetName.
     */
    private void sortByAssignedto(String desc) {
        if (isHistoryEvent) {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            if (item1.getAssignToUser() == null) {
                                return (item2.getAssignToUser() == null) ? 0 : -1;
                            }
                            if (item2.getAssignToUser() == null) {
                                return 1;
                            }
                            return item1.getAssignToUser().compareTo(item2.getAssignToUser());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            if (item1.getAssignToUser() == null) {
                                return (item2.getAssignToUser() == null) ? 0 : -1;
                            }
                            if (item2.getAssignToUser() == null) {
                                return 1;
                            }
                            return item2.getAssignToUser().compareTo(item1.getAssignToUser());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter1.notifyDataSetChanged();
        } else {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getAssignToUser() == null) {
                                return (item2.getAssignToUser() == null) ? 0 : -1;
                            }
                            if (item2.getAssignToUser() == null) {
                                return 1;
                            }
                            return item1.getAssignToUser().compareTo(item2.getAssignToUser());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            if (item1.getAssignToUser() == null) {
                                return (item2.getAssignToUser() == null) ? 0 : -1;
                            }
                            if (item2.getAssignToUser() == null) {
                                return 1;
                            }
                            return item2.getAssignToUser().compareTo(item1.getAssignToUser());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts loaded rows by ticket number using the value's own compareTo; a null ticket number
     * lands in the catch.
     */
    private void sortTicketNo(String desc) {
        if (isHistoryEvent) {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            return item1.getTicketNo().compareTo(item2.getTicketNo());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas1, new Comparator<TicketHistoryResultDto>() {
                        @Override
                        public int compare(TicketHistoryResultDto item1, TicketHistoryResultDto item2) {
                            return item2.getTicketNo().compareTo(item1.getTicketNo());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter1.notifyDataSetChanged();
        } else {
            try {
                if (desc.equalsIgnoreCase(Constant.ASC)) {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            return item1.getTicketNo().compareTo(item2.getTicketNo());
                        }
                    });
                } else {
                    Collections.sort(taskmasterdatas, new Comparator<TicketTaskResultDto>() {
                        @Override
                        public int compare(TicketTaskResultDto item1, TicketTaskResultDto item2) {
                            return item2.getTicketNo().compareTo(item1.getTicketNo());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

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
     * Sets the action bar title through the MainActivity captured in onCreateView.
     */
    private void setTitle(final String title) {
        context.getSupportActionBar().setTitle(title);
    }

    /**
     * The six filter values are read on every click, even for buttons that do not send a request,
     * so each case sees the same snapshot.
     */
    @Override
    public void onClick(View view) {

        String ticketNo = edt_search_by_ticket.getText().toString();
        String assetName = edt_search_by_asset.getText().toString();
        String ticketType = txt_ticket_type.getText().toString();
        String status = txt_status.getText().toString();
        String priority = txt_priority.getText().toString();
        // split on an owner text without "@" returns a one-element array, so index 0 exists even
        // for empty text.
        String[] ticketOwner = txt_ticket_owner.getText().toString().split("@");
        String email = ticketOwner[0].replace(".", " ");

        switch (view.getId()) {
            // Opening a choice popup disables the filter inputs until the popup closes, and sets
            // exactly one mode flag so row click and confirm know which view to fill.
            case R.id.txt_ticket_type:

                setDisabled();
                isticketType = true;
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
            // Status choices; the chosen text itself is what the next list request sends as the
            // status filter.
            case R.id.txt_status:
                setDisabled();
                isticketType = false;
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
                salutationList.add("CLOSED");
                salutationList.add("ONHOLD");
                salutationList.add("PENDING");
                setPopupListAdapter(salutationList);
                break;
            // Priority choices; as with status, the visible text is sent unchanged.
            case R.id.txt_priority:
                setDisabled();
                isticketType = false;
                isStatus = false;
                isPriority = true;
                isTicketOwner = false;
                popup_header.setText(Constant.select_priority);
                salutationList = new ArrayList<String>();
                salutationList.add(Constant.select_priority);
                salutationList.add("High");
                salutationList.add("Medium");
                salutationList.add("Low");
                setPopupListAdapter(salutationList);
                break;
            // Owner choices come from userProfileList, loaded by GETMANAGER; the popup uses the
            // spinnerDto adapter so each row can carry an id alongside its name.
            case R.id.txt_ticket_owner:
                Log.i("txt_dept ", "txt_dept" + userProfileDto);
                setDisabled();
                isticketType = false;
                isStatus = false;
                isPriority = false;
                isTicketOwner = true;
                popup_header.setText("Select owner");
                spinnerList = new ArrayList<spinnerDto>();
                try {
                    // The owner popup opens only after GETMANAGER has filled userProfileList. If
                    // the list is empty, tapping opens nothing and the inputs stay enabled.
                    if (userProfileList.size() > 0) {
                        // Placeholder row with empty pass text, matching the owner hint reset that
                        // txt_clear performs.
                        spinnerDto dtospn = new spinnerDto();
                        dtospn.setShowText("Select owner");
                        dtospn.setPassText("");
                        spinnerList.add(dtospn);
                        for (int i = 0; i < userProfileList.size(); i++) {
                            spinnerDto dtospn1 = new spinnerDto();
                            dtospn1.setShowText(userProfileList.get(i).getSelectionvalue());
                            dtospn1.setPassText((userProfileList.get(i).getSelectionid()));
                            spinnerList.add(dtospn1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {

                }
                break;
            // Resets all six filters to their placeholder texts; it sends no request, so the list
            // on screen stays until Apply or Show History is tapped.
            case R.id.txt_clear:
                edt_search_by_ticket.setText("");
                edt_search_by_asset.setText("");
                txt_ticket_type.setText(Constant.select_ticket_type);
                txt_status.setText(Constant.select_status);
                txt_priority.setText(Constant.select_priority);
                txt_ticket_owner.setText(Constant.select_ticket_owner);
                txt_ticket_owner.setHint(Constant.select_ticket_owner);
                break;
            // Discards the pending pick and re-enables the inputs without changing any filter
            // view.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            // Writes the pending pick into the view chosen by the mode flags, then closes the
            // popup; with nothing picked the filter keeps its text.
            case R.id.confirm:
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isticketType) {
                        txt_ticket_type.setText(selectedListItem);
                    } else if (isStatus) {
                        txt_status.setText(selectedListItem);
                    } else if (isPriority) {
                        txt_priority.setText(selectedListItem);
                    } else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }
                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            // Returns to the filter panel; the loaded list and paging state are kept, so btnCancel
            // can come back to them unchanged.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);

                break;
            // Leaves the filter panel and shows the existing list again without a new request.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);

                break;
            // Switches to history mode and requests page 1 with the current filters. Total_page is
            // set to 1 until the response replaces it, so scrolling cannot request page 2 before
            // the real page count is known.
            case R.id.btnShowHistory:
                // The pending list is dropped; the sort handler then works on the history list
                // because isHistoryEvent is true.
                taskmasterdatas = null;
                taskmasterdatas1 = new ArrayList<>();

                PageNo = 1;
                Total_page = 1;
                isHistoryEvent = true;


                getListHistory();
                context.getSupportActionBar().setTitle(Constant.TITLE_TICKETS_HISTORY);

                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);

                // Owner is sent in the "a b" form built from the text before "@", as in fetchdeta.
                JSONObject reqJson = ApiHandler.getOpenTicketInput(PageNo, 25, ticketNo, assetName, ticketType, status, priority, email);

                RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, context, ApiRequestReferralCode.GETHISTORY_TICKET_LIST, reqJson, onFragmentCommunicator, getFragmentManager());
                break;
            // Switches back to pending mode, rebuilds the pending list from page 1 with the
            // current filters, and shows the list area.
            case R.id.btnApply: {
                context.getSupportActionBar().setTitle(Constant.TITLE_PENDING_TICKET);
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();

                // Total_page of 1 holds paging back until the GETALL_OPEN_TICKET response computes
                // the real count.
                PageNo = 1;
                Total_page = 1;
                isHistoryEvent = false;
                getList();

                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);


                JSONObject reqJson1 = ApiHandler.getOpenTicketInput(PageNo, 25, ticketNo, assetName, ticketType, status, priority, email);

                RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, context, ApiRequestReferralCode.GETALL_OPEN_TICKET, reqJson1, onFragmentCommunicator, getFragmentManager());
                break;
            }
            // Offers six sort keys by their string resources and dispatches the chosen key and
            // order to the matching sort method for the current mode.
            case R.id.txtsort: {
                String[] sortFilter;
                sortFilter = new String[]{getString(R.string.sortby_TicketNo), getString(R.string.sortby_ticket_title),
                        getString(R.string.sortby_assetName), getString(R.string.sortby_ticket_type),
                        getString(R.string.sortby_status), getString(R.string.sortby_ticket_owner)
                };
                Utility.dialogFilter1(context, sortFilter, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String s, String order) {
                        // In pending mode before any list was loaded there is no adapter to
                        // notify, so sorting is skipped; history mode always has an adapter, since
                        // Show History creates it.
                        if (!isHistoryEvent && mAdapter == null) return;

                        if (s.equals(getString(R.string.sortby_TicketNo))) {
                            if (order.equalsIgnoreCase(Constant.ASC)) {
                                sortTicketNo(Constant.ASC);
                            } else {
                                sortTicketNo(Constant.DESC);
                            }
                        } else if (s.equals(getString(R.string.sortby_ticket_title))) {
                            if (order.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketTitle(Constant.ASC);
                            } else {
                                sortByTicketTitle(Constant.DESC);
                            }
                        } else if (s.equals(getString(R.string.sortby_assetName))) {
                            if (order.equalsIgnoreCase(Constant.ASC)) {
                                sortByAssetName(Constant.ASC);
                            } else {
                                sortByAssetName(Constant.DESC);
                            }
                        } else if (s.equals(getString(R.string.sortby_ticket_type))) {
                            if (order.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketType(Constant.ASC);
                            } else {
                                sortByTicketType(Constant.DESC);
                            }
                        } else if (s.equals(getString(R.string.sortby_status))) {
                            if (order.equalsIgnoreCase(Constant.ASC)) {
                                sortByStatus(Constant.ASC);
                            } else {
                                sortByStatus(Constant.DESC);
                            }
                        } else if (s.equals(getString(R.string.sortby_ticket_owner))) {
                            if (order.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketOwner(Constant.ASC);
                            } else {
                                sortByTicketOwner(Constant.DESC);
                            }
                        } else if (s.equals(getString(R.string.sortby_Assignedto))) {
                            if (order.equalsIgnoreCase(Constant.ASC)) {
                                sortByAssignedto(Constant.ASC);
                            } else {
                                sortByAssignedto(Constant.DESC);
                            }
                        }

                    }
                });


                break;
            }
        }
    }

    /**
     * Clears any pending pick, fills the popup from salutationList (each caller passes that same
     * list), and slides the popup up.
     */
    private void setPopupListAdapter(ArrayList<String> data) {

        selectedListItem = "";
        selectedListItem1 = null;

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(adapter);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(anim);
        hidePopup.setVisibility(View.VISIBLE);
    }
    /**
     * Owner variant of the popup; SpinnerAdapter shows the spinnerDto entries so row positions
     * line up with spinnerList.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> data) {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(),R.layout.textcenter,data);
        listView.setAdapter(adapter);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(anim);
        hidePopup.setVisibility(View.VISIBLE);
    }
    /**
     * Builds the multi-choice classification popup inside the action dialog; ad_classic is kept in
     * a field so the confirm button can turn checked positions back into names.
     */
    private void setPopupListAdapterClassification(ArrayList<String> data) {
        selectedListItem = "";
        selectedListItem1 = null;
        ad_classic = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_list_item_multiple_choice,data);
        // Multiple-choice mode is what makes getCheckedItemPositions report the ticked rows when
        // confirm is pressed.
        popup_list_classic.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        popup_list_classic.setAdapter(ad_classic);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup_classic.startAnimation(anim);
        hidePopup_classic.setVisibility(View.VISIBLE);
    }


    /**
     * Re-enables the six filter inputs after a popup closes; pairs with setDisabled.
     */
    private void setEnabled() {
        edt_search_by_asset.setEnabled(true);
        txt_ticket_type.setEnabled(true);
        txt_status.setEnabled(true);
        txt_priority.setEnabled(true);
        txt_ticket_owner.setEnabled(true);
        edt_search_by_ticket.setEnabled(true);
    }

    /**
     * Locks the six filter inputs while a popup is open so a second popup cannot be opened over
     * the first.
     */
    private void setDisabled() {
        edt_search_by_asset.setEnabled(false);
        txt_ticket_type.setEnabled(false);
        txt_status.setEnabled(false);
        txt_priority.setEnabled(false);
        txt_ticket_owner.setEnabled(false);
        edt_search_by_ticket.setEnabled(false);
    }

    private void initLayout() {

        // Initialize a new AnimationSet
        AnimationSet animationSet = new AnimationSet(true);

        // Initialize a new AlphaAnimation
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Rows fade in over 300 ms while sliding up from one own height below over 500 ms; the set
        // lasts 500 ms, its longest child, so with a 0.5 delay each following row starts 250 ms
        // after the previous one.
        alphaAnimation.setDuration(300);

        // add animation to animationset
        animationSet.addAnimation(alphaAnimation);

        // Initialize a new transition animation
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );

        // set duration
        translateAnimation.setDuration(500);

        // add animation to animationset
        animationSet.addAnimation(translateAnimation);

        // Initialize a new LayoutAnimationController
        // Delay each child animation by half of its total
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animationSet, 0.5f);

        // attach to recycler view
        recycleviewsearch.setLayoutAnimation(layoutAnimationController);

    }

    /**
     * Hides the soft keyboard if a view in the activity has focus; used before the date picker
     * opens so the picker is not covered.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View v = context.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows ticketbyIDobj as an HTML table in a WebView inside a full-screen dialog with the "View
     * Ticket" title; the cross button dismisses it.
     */
    private void dialogTicketView() {
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.asset_view, null);
        dialog.setContentView(customView);

        TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("View Ticket");
        final EditText edt_remarks = (EditText) dialog.findViewById(R.id.edt_remarks);
        final WebView webview = (WebView) dialog.findViewById(R.id.webview);
        // The list always holds exactly one element, ticketbyIDobj, so the size check below always
        // passes.
        List<ViewTicketByIdResultDto> assestSingleDtoList = new ArrayList<ViewTicketByIdResultDto>();
        assestSingleDtoList.add(ticketbyIDobj);

        if (assestSingleDtoList.size() > 0) {


            // Every field value goes through htmlText before being inserted, so characters such as
            // "<" and "&" in ticket data are shown as text; date fields are first turned into text
            // by Utility.longToString.
            String text = "<html><body>" +
                    "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;padding:4px\">Ticket No.</h3>\n" +

                    "<table style=\"width:100%;font-size: 13px;\">" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Ticket No</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getTicketNo()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Asset Name</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getAssetName()) + "</td>\n" +
                    "  </tr>\n" +
                    "  </table>\n" +
                    "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Basic Details</h3>\n" +
                    "<table style=\"width:100%;font-size: 13px; \">" +

                    "  <tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Account Name</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getAccountName()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Contact Name</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getContactName()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Email Id</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getEmail()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Phone No</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getPhone()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Category</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getCategory()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Sub-Category</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getSubCategory()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Ticket Title</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getTicketTitle()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Problem Description</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getDescription()) + "</td>\n" +
                    " </tr>\n" +
                    " </table>\n" +

                    "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Classifications</h3>\n" +
                    "<table style=\"width:100%;font-size: 13px; \">" +

                    "  <tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Ticket Owner</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getTicketOwnerName()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Ticket Type</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getTicketType()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Priority</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getPriority()) + "</td>\n" +
                    "  </tr>\n" +

                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Create Date Time</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(Utility.longToString(assestSingleDtoList.get(0).getCreateddate())) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">SLA Resolution Date Time</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(Utility.longToString(assestSingleDtoList.get(0).getResolutionDate())) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Channel</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getChannel()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Classification</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getClassifications()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Resolution</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getResolution()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Status</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getTicketStatus()) + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Ticket Closed Date Time</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(Utility.longToString(assestSingleDtoList.get(0).getTicketClosedTime())) + "</td>\n" +
                    "  </tr>\n" +
                    "  </table>\n" +


                    "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Assignment</h3>\n" +
                    "<table style=\"width:100%;font-size: 13px; \">" +

                    "  <tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;;font-weight:bold\">Assigned To</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(assestSingleDtoList.get(0).getAssignName()) + "</td>\n" +
                    "  </tr>\n" +
                    "  </table>\n" +


                    "</body></html>";
            String fString = text + " </body></html>";
            String mimeText = "text/html";
            String encoding = "UTF-8";
            // A null base URL makes the WebView load the string as standalone HTML in UTF-8.
            webview.loadDataWithBaseURL(null, fString, mimeText, encoding, null);
        }
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Escapes HTML special characters after String.valueOf, so a null field is shown as the word
     * "null".
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Called by a list adapter with a ticket key; a non-empty key sends GETTICKETVIEW, and that
     * response opens dialogTicketView.
     */
    @Override
    public void onCategoryClicked(String s, String location) {
        if (s != null && !s.equals(""))
        {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("body",s.toString());
                RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GETTICKETVIEW, jsonObject, onFragmentCommunicator, getFragmentManager());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Opens the action dialog for one ticket: fields are cleared so nothing from a previous dialog
     * is submitted, detail requests are sent, the spinners are filled from the lookup lists, and
     * listeners are wired for action, assignee, category, subcategory, classification, photo, date
     * and submit.
     */
    @Override
    public void onItemAction(Object item) {
        // Upload state and taskByIdDto are reset per dialog so the submit handler waits for this
        // ticket's details.
        uploadedFilename = "";
        uploadedFile = "";
        uploadedFlag = false;
        taskByIdDto = null;

        ArrayList<String> assignName = new ArrayList<>();
        ArrayList<String> assignToId = new ArrayList<>();

        ArrayList<String> ticketcategory_name = new ArrayList<>();
        ArrayList<String> ticketcategoryId = new ArrayList<>();

        // Refreshes the cached location so the submit is likely to find coordinates without a
        // second lookup.
        startLocationActivity(null);

        // Action labels and StatusIdArr are index-parallel: position 3 "Re-assigned" submits
        // "REASSIGNED", and the placeholder at 0 maps to "".
        ArrayList<String> action = new ArrayList<>();
        action.add(Constant.select_Action);
        action.add("Resolved");
        action.add("Forwarded");
        action.add("Re-assigned");
        action.add("Onhold");

        // Status codes actually sent in the update; the empty first entry marks "no action
        // chosen".
        ArrayList<String> StatusIdArr = new ArrayList<>();
        StatusIdArr.add("");
        StatusIdArr.add("RESOLVED");
        StatusIdArr.add("FORWARDED");
        StatusIdArr.add("REASSIGNED");
        StatusIdArr.add("ONHOLD");

        // The dialog is kept in the shared field because the UPDATE_TICKET_HISTORYDATA response
        // dismisses it.
        dialog = new Dialog(context, R.style.Theme_Dialog);
        // The adapter must pass a TicketTaskResultDto; any other type fails this cast.
        masterSearch1 = (TicketTaskResultDto) item;
        dialog.setTitle("Title...");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_ticket_action, null);
        dialog.setContentView(customView);


        // Task history is requested by ticket number; its handler fills recycleviewsearch1, which
        // is bound below, so the answer is expected after this method finishes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("body",masterSearch1.getTicketNo());
            RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GET_TICKET_TASK_HISTORY, "", jsonObject, onFragmentCommunicator, getFragmentManager());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Task details are requested by entity id; their response sets taskByIdDto, which unlocks
        // the submit button.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("body",masterSearch1.getEntityId());
            RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GETFIND_TICKET_TASK_BYID, jsonObject1, onFragmentCommunicator, getFragmentManager());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Views are looked up in the dialog's inflated layout; recycleviewsearch1, txt_nodata, the
        // image views, hidePopup_classic and popup_list_classic go into fields so response
        // handlers and popups can reach them.
        recycleviewsearch1 = (RecyclerView) dialog.findViewById(R.id.recycleviewsearch1);
        txt_nodata = (TextView) dialog.findViewById(R.id.txt_nodata);
        imgPreview = (ImageView) dialog.findViewById(R.id.imgPreview);
        imgRemove = (ImageView) dialog.findViewById(R.id.imgRemove);
        hidePopup_classic = (LinearLayout) dialog.findViewById(R.id.hidePopup_classic);
        ImageView cancel_ticket = (ImageView) dialog.findViewById(R.id.cancel_classic);
        ImageView confirm_ticket = (ImageView) dialog.findViewById(R.id.confirm_classic);
        RadioGroup rdioGroup = (RadioGroup) dialog.findViewById(R.id.rdioGroup);
        TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
        Spinner spinnerticketcategpry = (Spinner) dialog.findViewById(R.id.spinner);
        Spinner spinnerticketcategpry1 = (Spinner) dialog.findViewById(R.id.spinnerTicketcategory);
        Spinner spinnerticketcategpry2 = (Spinner) dialog.findViewById(R.id.spinnerTicketOwner);
        TextView spinnerTicketClassification = (TextView) dialog.findViewById(R.id.spinnerTicketClassification);
        spinnerticketsubcategoty = (Spinner) dialog.findViewById(R.id.spinnerTickeSubtcategory);
        FrameLayout layout_assignto = (FrameLayout) dialog.findViewById(R.id.layout_assignto);
        LinearLayout layout_resoved_Date = (LinearLayout) dialog.findViewById(R.id.layout_resoved_Date);
        popup_list_classic = (ListView) dialog.findViewById(R.id.popup_list_classic);
        final EditText edt_remarks = (EditText) dialog.findViewById(R.id.edt_remarks);
        final EditText edit_resolution = (EditText) dialog.findViewById(R.id.edit_resolution);
        Button btnLogin = (Button) dialog.findViewById(R.id.btnSubmit);
        final TextView txt_resolvedDate = (TextView) dialog.findViewById(R.id.txt_resolvedDate);
        // JSON array of chosen classification names, refilled by the classification confirm and
        // passed to the update payload.
        final JSONArray selectedArr = new JSONArray();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, action);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerticketcategpry.setAdapter(dataAdapter);
        try {
            // Assignee choices are built from userProfileList; if it is still empty, GETMANAGER is
            // requested again, which refreshes the list for a later dialog but leaves this
            // dialog's assignee spinner without an adapter.
            if (userProfileList.size() > 0) {
                assignName.add(Constant.select_Assignedto);
                assignToId.add("");
                for (int i = 0; i < userProfileList.size(); i++) {
                    assignName.add(userProfileList.get(i).getSelectionvalue());
                    assignToId.add(userProfileList.get(i).getSelectionid());
                }

                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, assignName);
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerticketcategpry2.setAdapter(dataAdapter2);
            } else {
                // Re-requests the manager list when it was empty when the dialog opened.
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GETMANAGER, "", null, onFragmentCommunicator,
                        getFragmentManager());
            }

            // Deletes the uploaded photo on the server when taskByIdDto holds a capture path;
            // DELETE_IMAGE then clears the path and hides this button.
            imgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(taskByIdDto.getCaptureImg()!=null && !taskByIdDto.getCaptureImg().equalsIgnoreCase(""))
                    {
                        String[] separated = ApiConstant.getURL().split(":");

                        String path =separated[0] + ":"+ separated[1]+taskByIdDto.getCaptureImg();
                        RestApiStringCall.getInstance().postServerJsonResponse(Request.Method.POST, getActivity(), ApiRequestReferralCode.DELETE_IMAGE, path.trim(), onFragmentCommunicator);
                    }


                }
            });
            // Opens the classification multi-choice popup when GETALLCLASSIFICATIONS has returned
            // entries; otherwise the tap does nothing.
            spinnerTicketClassification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (classifiedlist.size() > 0) {
                        final List<StateDto> search_result2 = classifiedlist;
                        ArrayList<String> spinn_names2 = new ArrayList<>();
                        for (int i = 0; i < search_result2.size(); i++) {
                            spinn_names2.add(search_result2.get(i).getSelectionvalue());
                        }
                        // Disabled while the popup is open; both popup buttons enable it again.
                        spinnerTicketClassification.setEnabled(false);
                        setPopupListAdapterClassification(spinn_names2);
                    }
                }
            });


            // Category spinner gets a placeholder at 0 with id "" and one entry per category,
            // keeping names and ids index-parallel for the category listener.
            if (categoryList.size() > 0) {
                final List<StateDto> search_result = categoryList;
                if (search_result.size() > 0) {
                    ticketcategory_name.add(Constant.select_ticket_category);
                    ticketcategoryId.add("");
                    for (int i = 0; i < search_result.size(); i++) {
                        ticketcategory_name.add(search_result.get(i).getSelectionvalue());
                        ticketcategoryId.add(search_result.get(i).getSelectionid());
                    }

                    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ticketcategory_name);
                    dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerticketcategpry1.setAdapter(dataAdapter1);
                }
            }

            // The subcategory spinner starts with only its placeholder; a category choice triggers
            // GETSUBALLCATEGORY, whose response replaces this adapter.
            ArrayList<String> ticketsubcategory_name = new ArrayList<String>();
            ArrayList<String> ticketsubcategoryId = new ArrayList<String>();
            ticketsubcategory_name.add(Constant.select_ticket_subcategory);
            ticketsubcategoryId.add("");
            ArrayAdapter<String> adapter_depart = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, ticketsubcategory_name);
            adapter_depart
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerticketsubcategoty.setAdapter(adapter_depart);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // One-element arrays let the anonymous listeners store the current selections, which the
        // submit handler later reads; id[0] holds the StatusIdArr code for the chosen action.
        final String[] id = new String[1];
        spinnerticketcategpry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position maps straight into StatusIdArr, so the action adapter and StatusIdArr
                // must keep the same order.
                id[0] = StatusIdArr.get(i);

                // RESOLVED shows the resolved-date row and hides the assignee; forward and
                // reassign show the assignee and reset the date label; other actions hide both.
                if (id[0].equals("RESOLVED")) {
                    layout_assignto.setVisibility(View.GONE);
                    layout_resoved_Date.setVisibility(View.VISIBLE);
                } else if (id[0].equals("FORWARDED") || id[0].equals("REASSIGNED")) {
                    layout_assignto.setVisibility(View.VISIBLE);
                    layout_resoved_Date.setVisibility(View.GONE);
                    txt_resolvedDate.setText(Constant.select_resolvedDate);

                } else {
                    layout_assignto.setVisibility(View.GONE);
                    layout_resoved_Date.setVisibility(View.GONE);
                    txt_resolvedDate.setText(Constant.select_resolvedDate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // id2 starts as "", so forward or reassign is rejected until an assignee other than the
        // placeholder is picked.
        final String[] id2 = {""};
        final String[] selected_assign_name = new String[1];
        final String[] category_id = new String[1];
        final String[] ticketSubcategoryId = new String[1];


        // Stores the assignee id and name for the chosen position from the two parallel lists
        // built above.
        AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                id2[0] = assignToId.get(i);
                selected_assign_name[0] = assignName.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        spinnerticketcategpry2.setOnItemSelectedListener(itemSelectedListener);


        // A real category (position above 0) records its id, drops any earlier subcategory so a
        // stale one is not sent, and requests that category's subcategories; picking the
        // placeholder leaves the last category id in place.
        spinnerticketcategpry1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    category_id[0] = ticketcategoryId.get(i);
                    ticketSubcategoryId[0] = null;

                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("body",category_id[0]);
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(Request.Method.GET, getActivity(), ApiRequestReferralCode.GETSUBALLCATEGORY, "", jsonObject2, onFragmentCommunicator, getFragmentManager());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Maps the chosen position to an id through ticketsubcategoryId_1, which the subcategory
        // response rebuilds in the same order as the spinner entries.
        spinnerticketsubcategoty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    ticketSubcategoryId[0] = ticketsubcategoryId_1.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Tapping the preview image starts the photo flow: camera or gallery, then upload.
        imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        cancel_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerTicketClassification.setEnabled(true);
                hidePopup_classic.startAnimation(bottomDown);
                hidePopup_classic.setVisibility(View.INVISIBLE);
            }
        });
        // Turns the ticked rows into names, replaces selectedArr with them, and shows them joined
        // by commas: ticking "A" and "B" shows "A,B" and sends ["A","B"].
        confirm_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerTicketClassification.setEnabled(true);
                // The sparse array can hold rows that were ticked and then unticked with a false
                // value, so each entry's value is checked before its name is added.
                SparseBooleanArray checked = popup_list_classic.getCheckedItemPositions();

                final ArrayList<String> selectedItems = new ArrayList<String>();
                for (int i1 = 0; i1 < checked.size(); i1++) {
                    // Item position in adapter
                    int position = checked.keyAt(i1);
                    // Add the item if it is checked
                    if (checked.valueAt(i1))
                        selectedItems.add(ad_classic.getItem(position));
                }

                // JSONArray has no clear method, so the first element is removed until the array
                // is empty.
                while (selectedArr.length() > 0) {
                    selectedArr.remove(0);
                }
                String cls = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    // selectedArr is emptied on every confirm, so only the current picks are
                    // sent.
                    selectedArr.put(selectedItems.get(i));
                    if (i == selectedItems.size() - 1)
                        cls = cls + selectedItems.get(i);
                    else
                        cls = cls + selectedItems.get(i) + ",";
                }
                spinnerTicketClassification.setText(cls);
                hidePopup_classic.startAnimation(bottomDown);
                hidePopup_classic.setVisibility(View.INVISIBLE);
            }
        });

        // Seeded with the dialog's opening time, so a tap within 800 ms of opening is ignored as
        // well as a repeat tap: a submit 500 ms after opening does nothing.
        final long[] mLastClickTime = {System.currentTimeMillis()};
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Details from GETFIND_TICKET_TASK_BYID are required because the update is built
                // from taskByIdDto.
                if (taskByIdDto == null) {
                    Toast.makeText(context, "Ticket details not loaded yet!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks run in order: an action chosen, an assignee for forward or reassign, a
                // resolved date for RESOLVED, non-empty remarks, the double-tap guard, then
                // location; the first failure shows its message and stops.
                if (!id[0].equals(Constant.select_Action) && !id[0].equals("")) {
                    if (id[0].equals("FORWARDED") || id[0].equals("REASSIGNED")) {
                        // id2 holds an id, not a label, so "" is the value that means the
                        // placeholder is still selected.
                        if (id2[0].equals(Constant.select_Assignedto) || id2[0].equals("")) {
                            Toast.makeText(context, "Select Assigned To!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (id[0].equals("RESOLVED")) {
                        // A resolved ticket is sent without an assignee id, even if one was picked
                        // before switching action.
                        id2[0] = "";
                        if (txt_resolvedDate.getText().toString().equals(Constant.select_resolvedDate) || txt_resolvedDate.getText().toString().equals("")) {
                            Toast.makeText(context, "Select Resolved Date!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Remarks are required; an empty field gets an inline error instead of a
                    // toast.
                    if (!edt_remarks.getText().toString().equalsIgnoreCase("")) {

                        // Preventing multiple clicks, using a threshold of 800 ms
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - mLastClickTime[0] < 800) {
                            return;
                        }
                        mLastClickTime[0] = currentTimeMillis;


                        // Cached coordinates of 0.0 count as missing; in that case the submit is
                        // delayed until a fresh location arrives, and nothing is sent if that
                        // lookup reports failure.
                        if ((Constant.sLatitude != 0.0) && (Constant.sLongitude != 0.0)) {
                            String ticket_remarks = edt_remarks.getText().toString();

                            if ("Select Assigned To".equalsIgnoreCase(selected_assign_name[0])) {
                                selected_assign_name[0] = null;
                            }
                            taskByIdDto.setApprovalStatus(id[0]);
                            taskByIdDto.setRemark(ticket_remarks);
                            taskByIdDto.setLatitude(Constant.sLatitude);
                            taskByIdDto.setLongitude(Constant.sLongitude);

                            // The resolved date sent is the hint text set by the date picker, and
                            // a missing capture path is sent as "".
                            JSONObject reqJson3 = ApiHandler.getInstance().updatetTicketHistoryData2(taskByIdDto,id2[0],taskByIdDto.getCaptureImg() == null ? "" : taskByIdDto.getCaptureImg(),txt_resolvedDate.getHint()+"",selectedArr,category_id[0],ticketSubcategoryId[0],edit_resolution.getText().toString(),(boolean) uploadedFlag,uploadedFilename);
                            RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, getActivity(), ApiRequestReferralCode.UPDATE_TICKET_HISTORYDATA, reqJson3, onFragmentCommunicator,
                                    getFragmentManager());
                        } else {
                            // No location yet: fetch it first, then submit
                            locationHandler = new LocationHandler(context, new LocationHandler.onLocationResponseListener() {
                                @Override
                                public void onResponse(boolean response) {

                                    if (response) {

                                        // The fresh location is cached in Constant before building
                                        // the request, so later submits skip this lookup.
                                        Location location = LocationHandler.getLocation();

                                        Log.v("getLocation ", "" + location.getLongitude() + "" + "--" + location.getLatitude());
                                        Constant.sLatitude = location.getLatitude();
                                        Constant.sLongitude = location.getLongitude();

                                        {
                                            String ticket_remarks = edt_remarks.getText().toString();

                                            if ("Select Assigned To".equalsIgnoreCase(selected_assign_name[0])) {
                                                selected_assign_name[0] = null;
                                            }
                                            taskByIdDto.setApprovalStatus(id[0]);
                                            taskByIdDto.setRemark(ticket_remarks);
                                            taskByIdDto.setLatitude(Constant.sLatitude);
                                            taskByIdDto.setLongitude(Constant.sLongitude);

                                            try {
                                                JSONObject reqJson4 = ApiHandler.getInstance().updatetTicketHistoryData2(taskByIdDto,id2[0],taskByIdDto.getCaptureImg() == null ? "" : taskByIdDto.getCaptureImg(),txt_resolvedDate.getHint()+"",selectedArr,category_id[0],ticketSubcategoryId[0],edit_resolution.getText().toString(),(boolean) uploadedFlag,uploadedFilename);
                                                RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, getActivity(), ApiRequestReferralCode.UPDATE_TICKET_HISTORYDATA, reqJson4, onFragmentCommunicator,
                                                        getFragmentManager());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }
                            });
                            // Starts the lookup; the update request is sent from the callback
                            // above when a location is returned.
                            locationHandler.checkWithLastLocation();
                        }

                    } else {
                        edt_remarks.setError("Enter Remarks");
                    }
                } else {
                    Toast.makeText(context, "Select Action!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens a date picker on today's date; the label shows day/month/year with the time the
        // picker was opened, without zero padding.
        txt_resolvedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Hour, minute and second are captured when the picker opens and reused for the
                // label and the stored time.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                int second = c.get(Calendar.SECOND);


                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(), R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is 0-based, so it is shifted by one for display: day
                                // 5, monthOfYear 2, hour 9, minute 7, second 3 shows "5/3/<year>
                                // 9:7:3".
                                String dateformat = dayOfMonth + "/" + (monthOfYear + 1) + "/"
                                        + year + " " + hour + ":" + minute
                                        + ":" + second;

                                txt_resolvedDate.setText(dateformat);
                                // The hint holds the epoch milliseconds of the picked date, at the
                                // time the picker opened. That hint string, not the displayed text,
                                // is what the submit sends as the resolved date.
                                c.set(year, monthOfYear, dayOfMonth);
                                txt_resolvedDate.setHint(c.getTimeInMillis() + "");
                            }
                        }, year, month, day);

                datePickerDialog.show();
            }
        });
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Starts a lookup that writes the device location into Constant.sLatitude and
     * Constant.sLongitude on success, and replaces the locationHandler field each time it is
     * called.
     */
    private void startLocationActivity(Class<?> activityName) {
        locationHandler = new LocationHandler(context, new LocationHandler.onLocationResponseListener() {
            @Override
            public void onResponse(boolean response) {

                if (response) {
                    Location location = LocationHandler.getLocation();
                    Log.v("getLocation ", "" + location.getLongitude() + "" + "--" + location.getLatitude());
                    Constant.sLatitude = location.getLatitude();
                    Constant.sLongitude = location.getLongitude();

                }
            }
        });
        locationHandler.checkWithLastLocation();
    }

    /**
     * Offers camera, gallery or cancel. With permissions already granted, camera starts request
     * 100 and gallery starts request 300; otherwise the permissions are requested first and the
     * choice runs only if all three are granted.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // A choice of "Cancel" in this branch needs no code, since an AlertDialog built
                // with setItems closes on any item tap.
                if (CameraUtils.checkPermissions(getActivity().getApplicationContext())) {
                    if (items[item].equals("Take Photo")) {
                        userChoosenTask = "Take Photo";
                        startCameraIntentForResult();
                    } else if (items[item].equals("Choose from Library")) {
                        userChoosenTask = "Choose from Library";
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 300);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // Asks for camera and storage permissions; rationale prompts continue straight
                    // to the system request, and a permanent denial shows a dialog that opens the
                    // app settings.
                    Dexter.withActivity(getActivity())
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {


                                    // check if all permissions are granted
                                    if (report.areAllPermissionsGranted()) {
                                        if (items[item].equals("Take Photo")) {
                                            userChoosenTask = "Take Photo";
                                            startCameraIntentForResult();
                                        } else if (items[item].equals("Choose from Library")) {
                                            userChoosenTask = "Choose from Library";
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                startActivityForResult(intent, 300);
                                            } catch (Exception e) {
                                            }
                                        } else if (items[item].equals("Cancel")) {
                                            dialog.dismiss();
                                        }
                                    }

                                    // check for permanent denial of any permission
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        // show alert dialog navigating to Settings
                                        showPermissionsAlert();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            }
        });
        builder.show();

    }

    /**
     * Explains why the camera permissions are needed; the positive button opens the app settings
     * page, the negative one only closes the dialog.
     */
    private void showPermissionsAlert() {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle("Permissions required!")
                .setMessage("Camera needs few permissions to work properly. Grant them in settings.")
                .setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CameraUtils.openSettings(getActivity());
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    private void captureImage1() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = CameraUtils.getOutputMediaFile(1);
        if (file != null) {
            imageStoragePath = file.getAbsolutePath();
        }
    }

    /**
     * Launches the camera with request 100 when a camera app exists; the full-size photo is
     * written to a new MediaStore entry whose Uri is kept in imageUri for onActivityResult.
     */
    private void startCameraIntentForResult() {

        imageUri = null;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // ensure there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {

            // Inserting the entry first gives the camera app a Uri to write into, so the result
            // carries a full-size image instead of a thumbnail.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri != null) {
                imageStoragePath = imageUri.getPath();
            }

            // If the insert returned null, the camera receives a null output and imageUri stays
            // null, so the later reload returns without uploading.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // set the image file name

            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);

            startActivityForResult(cameraIntent, 100);
        }
    }

    /**
     * Capturing Camera Image will lauch camera app requrest image capture
     */
    private void captureImage() {
        // Create intent to open Camera app
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = CameraUtils.getOutputMediaFile(1);
        if (file != null) {
            imageStoragePath = file.getAbsolutePath();
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(getActivity().getApplicationContext(), file));

        // start the image capture Intent
        Log.i("captureImage method ", "captureImage method: " + Thread.currentThread().getId());
        startActivityForResult(intent, 100);
    }

    ImageView imgPreview, imgRemove;


    Bitmap rotatedBitmap = null;

    /**
     * Reloads the camera photo from imageUri, scales it to fit the upload box, uploads it with
     * UPLOAD_IMAGE and shows it in the preview; the upload response stores the server path in
     * taskByIdDto.
     */
    private void tryReloadAndDetectInImage() {
        try {
            if (imageUri == null) {
                return;
            }

            File fil = new File(BitmapUtilsCitizen.getPathFromURI(context, imageUri));
            Bitmap photoBitmap = null;

            // Below API 29 the older MediaStore getBitmap call decodes the Uri; from 29 on,
            // ImageDecoder reads the same content.
            if (Build.VERSION.SDK_INT < 29) {
                photoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(getActivity().getContentResolver(), imageUri);
                photoBitmap = ImageDecoder.decodeBitmap(source);
            }

            // Scale the picture down to fit 640x480 (landscape) or 480x640 before uploading
            int sampleWidth, sampleHeight;

            // isLandScape picks a 640x480 box, otherwise 480x640; it is read here but set nowhere
            // in this class, so the portrait box applies.
            if (isLandScape) {
                sampleWidth = 640;
                sampleHeight = 480;
            } else {
                sampleWidth = 480;
                sampleHeight = 640;
            }

            // The larger ratio fits both sides inside the box: a 4000x3000 photo in a 480x640 box
            // gives max(8.33, 4.69) = 8.33, so the result is 480x360.
            float scaleFactor = Math.max(
                    (float) photoBitmap.getWidth() / (float) sampleWidth,
                    (float) photoBitmap.getHeight() / (float) sampleHeight);

            // A photo smaller than the box is enlarged: 240x320 gives a factor of 0.5 and becomes
            // 480x640.
            photoBitmap = Bitmap.createScaledBitmap(photoBitmap
                    , (int) (photoBitmap.getWidth() / scaleFactor)
                    , (int) (photoBitmap.getHeight() / scaleFactor)
                    , true);


            // The scaled bitmap is what gets uploaded, not the full-size file.
            UploadImageVolleyRequest.getInstance().postServerJsonResponse(Request.Method.POST, getActivity(), ApiRequestReferralCode.UPLOAD_IMAGE, photoBitmap, onFragmentCommunicator, getFragmentManager());

            imgPreview.setImageBitmap(null);
            imgPreview.setImageBitmap(photoBitmap);

        } catch (IOException e) {
            Log.e("ERROR", "Error retrieving saved image");
        }
    }

    /**
     * Display image from a path to ImageView
     */
    private void previewCapturedImage() {

        // Decodes the image at imageStoragePath on a worker thread, applies its EXIF rotation,
        // uploads the result, then shows it in the preview on the UI thread through handler; the
        // preview is made visible first so the decoded image appears as soon as it arrives.
        imgPreview.setVisibility(View.VISIBLE);

        // Decoding and rotating a full photo are kept off the UI thread; rotatedBitmap is the
        // field that carries the result from the worker to the posted UI runnable.
        new Thread(new Runnable() {
            @Override
            public void run() {


                Log.i("captureImage method ", "previewCapturedImage method: " + Thread.currentThread().getId());
                //set image optimized bitmap
                final ExifInterface exif;
                try {
                    exif = new ExifInterface(imageStoragePath);
                    // CameraUtils.optimizeBitmap loads a reduced bitmap from the file before the
                    // rotation step.
                    Bitmap bitmap = CameraUtils.optimizeBitmap(8, imageStoragePath);

                    // A missing orientation tag reads as 0 and falls to the default case, leaving
                    // the bitmap as decoded.
                    final int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    switch (rotation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = CameraUtils.rotateImage(bitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = CameraUtils.rotateImage(bitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = CameraUtils.rotateImage(bitmap, 270);
                            break;
                        default:
                            rotatedBitmap = bitmap;
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    // The rotated bitmap is uploaded from the worker thread; UPLOAD_IMAGE then
                    // records the server file path.
                    UploadImageVolleyRequest.getInstance().postServerJsonResponse(Request.Method.POST, getActivity(), ApiRequestReferralCode.UPLOAD_IMAGE, rotatedBitmap, onFragmentCommunicator, getFragmentManager());

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Update UI in the main thread
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After a failed decode rotatedBitmap is null here, so the preview is
                        // cleared; the field is reset so the next preview starts empty.
                        imgPreview.setImageBitmap(rotatedBitmap);
                        rotatedBitmap = null;
                    }
                });


            }
        }).start();
    }

    /**
     * Recording video
     */
    private void captureVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        File file = CameraUtils.getOutputMediaFile(2);
        if (file != null) {
            imageStoragePath = file.getAbsolutePath();
        }

        Uri fileUri = CameraUtils.getOutputMediaFileUri(getActivity().getApplicationContext(), file);

        // set video quality
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        // start the video capture Intent
        startActivityForResult(intent, 200);
    }

    /**
     * Receiving activity result method will be called after closing the camera
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if the result is capturing Image
        if (requestCode == 100) {
            // Request 100 is the camera capture started by startCameraIntentForResult; success
            // reloads and uploads from imageUri, and cancel or failure only shows a toast.
            if (resultCode == Activity.RESULT_OK) {
                // successfully captured the image
                // display it in image view
                tryReloadAndDetectInImage();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getActivity().getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                // failed to capture image
                Toast.makeText(getActivity().getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 300) {
            // image picked from the gallery
            if (resultCode == Activity.RESULT_OK) {
                // Request 300 is the gallery pick; the picked Uri is resolved to a file path
                // through the MediaStore DATA column, then previewCapturedImage decodes, rotates
                // and uploads it.
                try {

                    if (data != null) {
                        Uri picUri = data.getData();

                        // Only the DATA column is projected, since the file path is the one value
                        // needed.
                        String[] imageProjection = {MediaStore.Images.Media.DATA};


                        Cursor cursor = context.getContentResolver().
                                query(picUri, imageProjection, null, null, null);


                        // A null cursor or a missing column throws here, and the outer catch
                        // prints it, leaving the preview unchanged.
                        cursor.moveToFirst();


                        int indexImage = cursor.getColumnIndex(imageProjection[0]);

                        String imgPath = cursor.getString(indexImage);


                        cursor.close();


                        // The path is stored in the static field that previewCapturedImage reads
                        // on its worker thread.
                        imageStoragePath = imgPath;
                        previewCapturedImage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 200) {
            // Request 200 refreshes the gallery with the recorded file before previewVideo.
            if (resultCode == Activity.RESULT_OK) {
                // video successfully recorded
                // preview the recorded video
                CameraUtils.refreshGallery(getActivity().getApplicationContext(), imageStoragePath);
                previewVideo();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled recording
                Toast.makeText(getActivity().getApplicationContext(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
            } else {
                // failed to record video
                Toast.makeText(getActivity().getApplicationContext(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void previewVideo() {
    }

    /**
     * Upload and layout flags: isLandScape selects the scaling box in tryReloadAndDetectInImage;
     * uploadedFlag and uploadedFilename are reset per dialog and passed to the update payload.
     */
    boolean isLandScape;
    boolean isWorkflowShowInsideActionDialon = false;
    boolean uploadedFlag = false;
    String uploadedFile = "";
    String uploadedFilename = "";

    /**
     * Single callback for every request in this fragment: OnCommunicator switches on the request
     * code and writes results into fields and views, and OnComminicateErrorListner turns error
     * bodies into a toast overlay.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode ref, String response, JSONArray res, JSONObject resultDetailsArray) {

            // res carries array responses (lookup lists, histories) and resultDetailsArray object
            // responses (pages, details, status), depending on which call sent the request.
            switch (ref) {
                case UPLOAD_IMAGE:
                    try {
                        // The path is stored only when details are loaded and the server reports
                        // SUCCESS; the remove button then appears so the upload can be undone.
                        if(taskByIdDto != null && resultDetailsArray.getString("status").equalsIgnoreCase("SUCCESS")){
                            imgRemove.setVisibility(View.VISIBLE);
                            Log.d("response",resultDetailsArray.toString());
                            taskByIdDto.setCaptureImg(resultDetailsArray.getString("filePath"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                // Shows the server's text, clears the stored capture path so the update sends
                // none, and puts back the placeholder image.
                case DELETE_IMAGE:
                    Toast.makeText(TicketPendingFragment.this.getActivity(),response,Toast.LENGTH_SHORT).show();
                    taskByIdDto.setCaptureImg("");
                    imgPreview.setImageResource(R.drawable.no_img_fnd);
                    imgRemove.setVisibility(View.GONE);

                    break;
                // An empty array leaves the previous manager list in place; a non-empty one
                // replaces it wholesale.
                case GETMANAGER:
                    try {
                        if (res.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            userProfileList = gson.fromJson(res.toString(), listType);

                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Replaces the category list used by the next action dialog; an empty answer keeps
                // the old list.
                case GETALLCATEGORY:

                    try {
                        if (res.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            categoryList = gson.fromJson(res.toString(), listType);
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Rebuilds the subcategory spinner for the chosen category: placeholder first,
                // then one entry per subcategory, with ticketsubcategoryId_1 refilled in the same
                // order so positions map to ids.
                case GETSUBALLCATEGORY:
                    try {
                        if (res != null) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            subCategoriList = gson.fromJson(res.toString(), listType);

                            if (subCategoriList.size() > 0) {
                                // Cleared before refilling so ids from a previous category cannot
                                // shift the position-to-id mapping.
                                ticketsubcategoryId_1.clear();
                                ArrayList<String> ticketsubcategory_name = new ArrayList<>();
                                ArrayList<String> ticketsubcategoryId = new ArrayList<>();

                                List<StateDto> search_result = subCategoriList;
                                ticketsubcategory_name.add(Constant.select_ticket_subcategory);
                                ticketsubcategoryId.add("");
                                for (int i = 0; i < search_result.size(); i++) {
                                    ticketsubcategory_name.add(search_result.get(i).getSelectionvalue());
                                    ticketsubcategoryId.add(search_result.get(i).getSelectionid());
                                }
                                ticketsubcategoryId_1.addAll(ticketsubcategoryId);

                                ArrayAdapter<String> adapter_depart = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, ticketsubcategory_name);
                                adapter_depart
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerticketsubcategoty.setAdapter(adapter_depart);
                            } else {
                                // An empty answer leaves the spinner with only its placeholder, so
                                // no subcategory can be chosen.
                                ArrayList<String> ticketsubcategory_name = new ArrayList<>();
                                ArrayList<String> ticketsubcategoryId = new ArrayList<String>();
                                ticketsubcategory_name.add(Constant.select_ticket_subcategory);
                                ticketsubcategoryId.add("");
                                ArrayAdapter<String> adapter_depart = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, ticketsubcategory_name);
                                adapter_depart
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerticketsubcategoty.setAdapter(adapter_depart);
                            }
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Hides the loading overlay first, so it closes even when the answer has no
                // entityId.
                case GETFIND_TICKET_TASK_BYID:
                    Utility.hideOverlay(getFragmentManager());

                    try {
                        Gson gson3 = new Gson();

                        // Only an answer carrying entityId sets taskByIdDto. Any other answer
                        // leaves it null, and Submit asks the user to wait.
                        if (resultDetailsArray.has("entityId")) {
                            taskByIdDto = gson3.fromJson(String.valueOf(resultDetailsArray), TicketTaskByIdDto.class);
                        }

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // A valid answer is stored and shown right away in the read-only ticket dialog.
                case GETTICKETVIEW:
                    Utility.hideOverlay(getFragmentManager());

                    try {
                        Gson gson3 = new Gson();

                        if (resultDetailsArray.has("entityId")) {
                            ticketbyIDobj = gson3.fromJson(String.valueOf(resultDetailsArray), ViewTicketByIdResultDto.class);

                            dialogTicketView();
                        }

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }

                    break;
                // Shows this ticket's task history inside the action dialog; the local adapter
                // shadows the mAdapter1 field, so the main history list is not touched.
                case GET_TICKET_TASK_HISTORY:

                    try {
                        if (res.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<TicketTaskByIdDto>>() {}.getType();
                            ticketNoHistoryList = gson.fromJson(res.toString(), listType);
                            TicketNoHistoryAdapter mAdapter1 = new TicketNoHistoryAdapter(getActivity(), ticketNoHistoryList, TicketPendingFragment.this);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            recycleviewsearch1.setLayoutManager(mLayoutManager);
                            recycleviewsearch1.setAdapter(mAdapter1);
                            mAdapter1.notifyDataSetChanged();
                        }

                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Parses a page of open tickets, updates the total and page count, and either
                // appends the page to the visible list or switches to the no-data panel.
                case GETALL_OPEN_TICKET:
                    try {
                        try {
                            Gson gson = new Gson();
                            ticketTaskdto = gson.fromJson(String.valueOf(resultDetailsArray), TicketTaskdto.class);
                            searchCount = ticketTaskdto.getTotalElements();
                            // Page count is the total divided by the page size of 25, rounded
                            // up. For example, 60 results give 3 pages, and 50 results give 2
                            // pages. The scroll listener stops requesting once PageNo reaches
                            // this value.
                            Total_page = (searchCount + 24) / 25;
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            // pendingticketList is replaced with this page's rows, which are
                            // appended below, so earlier pages stay in taskmasterdatas.
                            pendingticketList = ticketTaskdto.getContent();

                        } catch (Exception e) {
                            e.printStackTrace();
                            searchCount = 0;
                        }
                        // An empty page hides the list and shows the no-data panel while keeping
                        // the count row with the total.
                        if (pendingticketList.size() > 0) {

                            taskmasterdatas.addAll(pendingticketList);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }

                    // The overlay is hidden whichever branch ran above.
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    break;
                // Same parsing and page-count rule as GETALL_OPEN_TICKET, but for history rows;
                // with isWorkflowShowInsideActionDialon false, pages go to the main history list.
                case GETHISTORY_TICKET_LIST:

                    try {
                        try
                        {
                            Gson gson = new Gson();
                            ticketHistoryDto = gson.fromJson(String.valueOf(resultDetailsArray), TicketHistoryDto.class);
                            searchCount = ticketHistoryDto.getTotalElements();
                            Total_page = (searchCount + 24) / 25;
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            ticketHistoryList = ticketHistoryDto.getContent();

                        } catch (Exception e) {
                            e.printStackTrace();
                            searchCount = 0;
                        }
                        if (!isWorkflowShowInsideActionDialon) {
                            if (ticketHistoryList.size() > 0) {

                                taskmasterdatas1.addAll(ticketHistoryList);
                                mAdapter1.notifyDataSetChanged();

                            } else {
                                txtsearchresult_size.setText(Constant.total_count + searchCount);
                                layout_filters.setVisibility(View.GONE);
                                layout_list.setVisibility(View.GONE);
                                layout_sizeCount.setVisibility(View.VISIBLE);
                                recycleviewsearch.setEnabled(false);
                                layout_nodata_found.setVisibility(View.VISIBLE);
                            }
                        } else if (ticketHistoryList.size() > 0) {
                            taskmasterdatas1 = new ArrayList<>();
                            mAdapter1 = new TicketHistoryAdapter(getActivity(), ticketHistoryList, TicketPendingFragment.this, Constant.F_TAG_HISTORY_DETAILS);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            recycleviewsearch1.setLayoutManager(mLayoutManager);
                            recycleviewsearch1.setAdapter(mAdapter1);
                            mAdapter1.notifyDataSetChanged();
                        } else {
                            recycleviewsearch1.setVisibility(View.GONE);
                            txt_nodata.setText("No Ticket History Data!");
                        }
                    } catch (JsonIOException e) {
                        e.printStackTrace();
                        Utility.hideOverlay(getFragmentManager());
                    }

                    Utility.hideOverlay(context.getSupportFragmentManager());

                    break;
                // The action dialog closes whatever the answer; an answer with entityId counts as
                // success and reloads the pending list from page 1 with the current filters.
                case UPDATE_TICKET_HISTORYDATA:
                    dialog.dismiss();
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    try {


                        if (resultDetailsArray.has("entityId")) {
                            try {
                                Utility.showToastOverlay(context.getSupportFragmentManager(), "Record Update successfully.", R.mipmap.completed);
                                // After an update the pending list is rebuilt from scratch and
                                // re-queried with the current filters from page 1.
                                getList();
                                // PageNo is reset after getList so the next scroll pages from 2
                                // again; Total_page is recomputed by the GETALL_OPEN_TICKET
                                // response.
                                PageNo = 1;
                                String ticketNo = edt_search_by_ticket.getText().toString();
                                String assetName = edt_search_by_asset.getText().toString();
                                String ticketType = txt_ticket_type.getText().toString();
                                String status = txt_status.getText().toString();
                                String priority = txt_priority.getText().toString();
                                // Here the owner filter is the hint, which holds the owner's
                                // selection id, whereas Apply and scroll paging send the
                                // name-based form.
                                String ticketOwner = "" + txt_ticket_owner.getHint();


                                layout_filters.setVisibility(View.GONE);
                                layout_list.setVisibility(View.VISIBLE);
                                layout_sizeCount.setVisibility(View.VISIBLE);
                                recycleviewsearch.setEnabled(true);
                                layout_nodata_found.setVisibility(View.GONE);

                                JSONObject reqJson2 = ApiHandler.getOpenTicketInput(PageNo, 25, ticketNo, assetName, ticketType, status, priority, ticketOwner);

                                RestApiJsonCall.getInstance().postServerJsonResponse(Request.Method.POST, TicketPendingFragment.this.context, ApiRequestReferralCode.GETALL_OPEN_TICKET, reqJson2, onFragmentCommunicator, getFragmentManager());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Utility.hideOverlay(context.getSupportFragmentManager());
                    } catch (JsonIOException e) {

                    }
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    break;
                // Stores the parsed category object when the answer reports SUCCESS; parse errors
                // are swallowed.
                case GETPARENTTICKET:

                    try {

                        Log.i("getDepartment data ", "" + resultDetailsArray);

                        if (resultDetailsArray.getString("status").equalsIgnoreCase("SUCCESS")) {
                            Gson gson = new Gson();
                            ticketCategoryDto = gson.fromJson(String.valueOf(resultDetailsArray), TicketCategoryDto.class);
                        }
                    } catch (Exception e) {

                    }
                    break;
                // This answer arrives as a raw string and is parsed here; on SUCCESS the
                // subcategory spinner and ticketsubcategoryId_1 are rebuilt from searchResults,
                // using categoryName for labels and id for the mapping.
                case GETSUBCATEGORYBYTICKETID:

                    try {

                        Log.i("getDepartment data ", "" + response);
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                            Gson gson = new Gson();
                            ticketsubCategoryDto = gson.fromJson(String.valueOf(jsonObject), TicketCategoryDto.class);
                            if(ticketsubCategoryDto.getSearchResults().size()>0) {
                                ticketsubcategoryId_1.clear();
                                ArrayList<String> ticketsubcategory_name = new ArrayList<String>();
                                ArrayList<String> ticketsubcategoryId = new ArrayList<String>();
                                List<TicketCategoryResultDto> searchResults = ticketsubCategoryDto.getSearchResults();
                                ticketsubcategory_name.add(Constant.select_ticket_subcategory);
                                ticketsubcategoryId.add("");
                                for (int i = 0; i < searchResults.size(); i++) {
                                    ticketsubcategory_name.add(searchResults.get(i).getCategoryName());
                                    ticketsubcategoryId.add(searchResults.get(i).getId());
                                }
                                ticketsubcategoryId_1.addAll(ticketsubcategoryId);

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ticketsubcategory_name);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerticketsubcategoty.setAdapter(dataAdapter);
                            }else
                            {
                                ArrayList<String> ticketsubcategory_name = new ArrayList<String>();
                                ArrayList<String> ticketsubcategoryId = new ArrayList<String>();
                                ticketsubcategory_name.add(Constant.select_ticket_subcategory);
                                ticketsubcategoryId.add("");
                                ArrayAdapter<String> adapter_depart = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, ticketsubcategory_name);
                                adapter_depart
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerticketsubcategoty.setAdapter(adapter_depart);
                            }
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Replaces the classification list that the action dialog's multi-choice popup
                // reads; an empty answer keeps the old one.
                case GETALLCLASSIFICATIONS:
                    try {
                        if (res.length() > 0) {
                            Gson gson_class = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            classifiedlist = gson_class.fromJson(res.toString(), listType);

                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                default:
                    break;
            }
        }

        // Handles three error shapes: a body with "status" shows its "message" if present; a body
        // with "statusCode" shows its "errorDetail"; anything else shows the raw error string.
        // JSON errors while reading are printed.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode type, JSONObject errorResp, String errorRes) {
            try {
                if (errorResp.has("status")) {
                    if (errorResp.has("message")) {
                        Utility.showToastOverlay(
                                getActivity().getSupportFragmentManager(),
                                errorResp.getString("message"), R.mipmap.error_icon);
                    }
                } else if (errorResp.has("statusCode")) {
                    // errorDetail is expected to be a string holding a JSON array; an unparseable
                    // value throws JSONException into the catch below.
                    JSONArray errorDetail = new JSONArray(errorResp.getString("errorDetail"));
                    if (errorDetail instanceof JSONArray) {
                        String tempErrorString = "";

                        // Details are concatenated without separators: ["a","b"] is shown as "ab".
                        for (int i = 0; i < errorDetail.length(); i++) {
                            tempErrorString += (String) errorDetail.get(i).toString();
                        }
                        Utility.showToastOverlay(
                                getActivity().getSupportFragmentManager(),
                                tempErrorString, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(
                                getActivity().getSupportFragmentManager(),
                                errorResp.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {

                    // Fallback for bodies with neither key: the raw error text from the request
                    // layer is shown.
                    Utility.showToastOverlay(
                            getActivity().getSupportFragmentManager(),
                            errorRes, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
