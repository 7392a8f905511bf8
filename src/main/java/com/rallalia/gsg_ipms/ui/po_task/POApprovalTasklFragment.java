/*
 * Shows purchase order (PO) and rate contract (RC) approval tasks as a paged, filterable, sortable
 * list. It lets the user approve, reject or cancel a task with remarks and an attached photo or
 * document, and opens attachment, workflow, vendor-comparison, PDF and detail views. Server calls
 * go through the project's request helpers, and almost every reply comes back into the single
 * onFragmentCommunicator callback, which switches on the request code. The list shares state
 * across several methods: taskmasterdatas, PageNo and Total_page. Filter values are read from the
 * filter views' text and, for project and vendor, from their hints.
 */
package com.rallalia.gsg_ipms.ui.po_task;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rallalia.gsg_ipms.ActivityCamera;
import com.rallalia.gsg_ipms.AttachmentActivity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.POApprovalTaskAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.WorkFlowListAdapter;
import com.rallalia.gsg_ipms.camera.CameraUtils;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.interfaces.AttachmentEventListner;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.NotificationCountEventListner;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.TaskMasterSearch1;
import com.rallalia.gsg_ipms.model.po.SearchTaskPOdto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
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
import com.rallalia.gsg_ipms.network.UploadImageVolleyRequest;
import com.rallalia.gsg_ipms.pdf_task.ProductListAllPDF;
import com.rallalia.gsg_ipms.permission.DangerousPermResponseCallBack;
import com.rallalia.gsg_ipms.permission.DangerousPermissionResponse;
import com.rallalia.gsg_ipms.permission.DangerousPermissionUtils;
import com.rallalia.gsg_ipms.ui.purchase_order.PODetailActivity;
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

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the filter and popup controls, and as the adapter's row callback.
 * The row callbacks are onCategoryClicked(String, String) to view a PO or RC, onItemAction to open
 * the approval dialog, and onCategoryClicked(Object) to open the detail screen for a result.
 */
public class POApprovalTasklFragment  extends Fragment implements View.OnClickListener, ExtendedCategoryItemClickListener {

    /**
     * Bundle keys used by newInstance and read back in onCreate; the second value is stored in
     * mParam2, but nothing shown reads it afterwards.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String Attach = "Attachment";
    /**
     * Request code handed to DangerousPermissionUtils in handleTaskWithUserPermission and compared
     * in its callback; a grant with this code opens a document chooser whose result comes back
     * under SELECT_DOC_FILE.
     */
    private static int CAMERA_REQUES_CODE = 101;
    /**
     * Request code sent by checkAndRequestPermissions; onRequestPermissionsResult ignores any
     * result that carries a different code.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;

    private TextView txt_approval_level, txtsearchresult_size, txtfilter, txt_projectname, txt_vender, txtsort,
            selectuploadedFile, txt_clear, btnCancel, txt_aproval_po_status, popup_header;
    private Button btnApply;
    private LinearLayout layout_filters, layout_nodata_found, layout_list,
            layout_sizeCount, hidePopup;
    private LinearLayoutManager manager;
    private RecyclerView recycleviewsearch;
    private POApprovalTaskAdapter mAdapter;
    private List<TaskMasterSearch1> taskmasterdatas;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progress;
    /**
     * Snapshots taken from the layout manager on every onScrolled call: the number of attached
     * rows, the adapter's item count and the first visible position.
     */
    private int currentItem, TotalItem, scrolloutItem;
    /**
     * Set only when a touch drag starts and cleared as soon as one load-more check passes, so a
     * single drag to the end asks for at most one further page.
     */
    private boolean isScrolling = false;
    /**
     * PageNo is the 1-based page sent with each task-list request. Total_page is recomputed from
     * the server's total count in the GETALLTASKMASTER reply, and the scroll listener fetches
     * another page only while PageNo is below it.
     */
    private int PageNo = 1, searchCount = 1, Total_page = 0;
    /**
     * mParam1 picks the loading mode throughout: null means the notification PO number mode, ""
     * means the filter form is shown first, and any other text is sent as the approval level.
     */
    private String mParam1, mParam2, mParam3;
    private NotificationCountEventListner mListener;
    /**
     * Holds the last tapped entry of the plain-text popups (status and approval level);
     * setPopupListAdapter resets it to "" whenever a popup opens.
     */
    private String selectedListItem = "";
    /**
     * Holds the last tapped entry of the project or vendor popup; its pass text is the id that
     * ends up in the field's hint and thus in the request.
     */
    private spinnerDto selectedListItem1;
    private ListView listView;
    private Animation bottomDown = null;
    /**
     * Together with ispostatus and ispoaprovallevel, these flags say which field the open popup
     * fills; each popup click in onClick sets exactly one of the four to true.
     */
    private boolean isVender, isProjectname;
    private EditText edt_purchase_order_no;
    private MainActivity context;
    SearchTaskPOdto searchTaskPOdto;

    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private String imageStoragePath;
    /**
     * See isVender/isProjectname: these two flags route a popup selection to the status or
     * approval-level field.
     */
    private boolean ispoaprovallevel, ispostatus;

    private SharedPreferenceManager sharedPreferenceManager;

    private Dialog dialog;
    private ImageView confirm, cancel;
    /**
     * Base64 text and file name of the attachment chosen in the approval dialog; onItemAction
     * clears both each time the dialog opens.
     */
    private String uploadedFile = "", uploadedFilename = "";
    private ImageView imgRemove, setImageFile;
    /**
     * Set to true once an attachment has been encoded; cleared when the dialog opens and again
     * after an update reply is handled.
     */
    private boolean uploadedFlag = false;
    private RadioButton radioButton;

    private DatabaseHelper database;
    /**
     * Notification id read from preferences and passed to the database when a task-list reply
     * arrives while a notification "message" is still stored.
     */
    private long isReadNotification;
    private Bitmap capturedImage = null;
    private File newFile;
    private boolean invoiceToAddress, shipToAddress, billToAddress;

    AllpartyvenderDto allpartyvenderDto;
    ProjectnameParentDto projectnameParentDto;
    VenderComparisionDto venderComparisionDto;
    private List<VenderComparisionResultDto> venderComparisionResultDtos;
    private File mCapturedImageFile;
    private ViewPodto viewPodtoresponse1;
    private ViewRCDto viewRCDto;

    private ProductListAllPDF productListAllPDF;

    /**
     * Lets cameraClosedReceiver act on the first camera broadcast only; callCamera resets it
     * before each launch.
     */
    private boolean isBroadCastCalled = false;
    /**
     * Activity request codes: SELECT_FILE is used by galleryIntent, and SELECT_DOC_FILE is matched
     * in onActivityResult for the document branch.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    private int SELECT_DOC_FILE = 2;

    /**
     * Chooses the target box in tryReloadAndDetectInImage: true gives 640x480, false gives
     * 480x640. The shown code never assigns it, so the field default false applies.
     */
    boolean isLandScape;

    public POApprovalTasklFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two arguments into the fragment's Bundle, so they are restored by the framework
     * and read again in onCreate.
     */
    public static POApprovalTasklFragment newInstance(String param1, String param2) {
        POApprovalTasklFragment fragment = new POApprovalTasklFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two Bundle arguments into fields before any view exists, so initView can use
     * mParam1 when it chooses the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * PO number passed under the "message" argument key. It is used as the PO-number filter
     * whenever mParam1 is null.
     */
    String Notification_pono;

    /**
     * Runs after onCreateView has returned, so the first request sent from initView does not
     * depend on these reads. initView reads "message" itself when mParam1 is null, and this value
     * is used by later refreshes and page loads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            Notification_pono = getArguments().getString("message");
        }

    }

    /**
     * Inflates the layout, caches the hosting MainActivity and its helpers, and builds the screen.
     * The host must be a MainActivity, or the cast throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_detail, container, false);
        context = (MainActivity) getActivity();
        database = DatabaseHelper.getInstance(context);

        context.getSupportActionBar().setTitle(Constant.TITLE_PO_APPROVAL_TASK);

        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Loaded before initView because the popup item listener installed there plays this
        // animation when it hides the popup.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }


    /**
     * Registers for the local "CameraActivityIsFinished" broadcast, which cameraClosedReceiver
     * handles; the matching unregister happens in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("CameraActivityIsFinished");
        LocalBroadcastManager.getInstance(context).registerReceiver(cameraClosedReceiver, intentFilter);
    }

    /**
     * Binds every view, wires the click handlers and installs an empty list adapter with paging.
     * It then decides from mParam1 and the "message" argument whether to show the filter form or
     * request page 1 at once, and finally asks for the party and project lists.
     */
    private void initView(View view) {

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        progress = view.findViewById(R.id.progress);

        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        txt_approval_level = view.findViewById(R.id.txt_approval_level);
        txt_aproval_po_status = view.findViewById(R.id.txt_postatus);
        txt_projectname = view.findViewById(R.id.txt_projectname);
        txt_vender = view.findViewById(R.id.txt_vender);
        txt_clear = view.findViewById(R.id.txt_clear);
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
        txtsort = view.findViewById(R.id.txtsort);
        searchview = view.findViewById(R.id.search_view);


        txt_approval_level.setOnClickListener(this);
        txt_aproval_po_status.setOnClickListener(this);
        txt_projectname.setOnClickListener(this);
        txt_vender.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);


        // Needs recycleviewsearch already bound, because it installs the row entry animation on
        // that view.
        initLayout();

        // The same manager instance is read by the scroll listener below; replacing it without
        // updating that listener would break the load-more test.
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        // Starts with an empty list and adapter so that GETALLTASKMASTER replies have something to
        // append to.
        getList();

        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value as RecyclerView's
                // SCROLL_STATE_DRAGGING, so this marks a scroll that a finger started.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more test: attached rows plus first visible index equal the total only when
                // the last row is on screen. Example: 25 items, first visible index 18 and 7
                // attached rows give 18 + 7 = 25, so page 2 is requested if Total_page is above 1.
                currentItem = manager.getChildCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();

                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // The PageNo < Total_page check stops requests past the last page that the
                    // server's total count allows.
                    if (PageNo < Total_page) {
                        PageNo++;
                        fetchdeta();
                    }
                }
            }
        });

        // Tapping a popup entry commits it at once, doing the same work as the confirm button, and
        // then hides the popup.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Project and vendor popups are backed by spinnerList of spinnerDto; the status
                // and level popups are backed by salutationList of strings.
                if (isVender || isProjectname) {
                    selectedListItem1 = spinnerList.get(position);
                } else {
                    selectedListItem = salutationList.get(position);
                }
                setEnabled();
                // The two selections are reset whenever a popup opens, so this test passes only
                // for an entry tapped in the current popup.
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (ispostatus) {
                        txt_aproval_po_status.setText(selectedListItem);
                    } else if (ispoaprovallevel) {
                        txt_approval_level.setText(selectedListItem);
                    } else if (isProjectname) {
                        // The visible text shows the name, while the hint stores the pass text
                        // (the id); every request reads the hint, not the text, for project and
                        // vendor.
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());
                    } else if (isVender) {
                        txt_vender.setText(selectedListItem1.getShowText().toString());
                        txt_vender.setHint(selectedListItem1.getPassText());
                    }
                }
                // INVISIBLE rather than GONE keeps the popup's layout space while it is hidden.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });

        // First load by mode: with an empty mParam1 the filter form is shown and nothing is
        // requested; with any other value page 1 is requested at once, with mParam1 as the
        // approval level.
        if (mParam1 != null) {
            if (mParam1.equalsIgnoreCase("")) {
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
            } else {
                // Arguments follow btnApply's named locals: page, 25 rows per page (the same
                // divisor used for Total_page), an unused "", status text, PO number, approval
                // level, project hint and vendor hint. The "" + prefix turns the CharSequence hint
                // into a String.
                JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                        mParam1, "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
            }
        } else {

            // With no mParam1, a PO number under "message" loads that PO's tasks straight away;
            // without it the filter form is shown.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                Notification_pono = bundle.getString("message");
                if (Notification_pono != null) {
                    JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), Notification_pono,
                            txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);

                } else {
                    layout_filters.setVisibility(View.VISIBLE);
                    layout_list.setVisibility(View.GONE);
                    layout_sizeCount.setVisibility(View.GONE);
                }
            }
        }
        // A pull-to-refresh clears the list and repeats the current query through refreshItems.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                }
        );
        // Requested last, on every view creation; the replies fill partyList and projectnameList,
        // which the vendor and project popups need before they can open.
        getRequiredApiResponse();
    }

    /**
     * Swipe refresh is disabled until onItemsLoadComplete runs, when the response or an error
     * reply arrives.
     */
    private void refreshItems() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);
        // Replaces list and adapter, so the reply rebuilds the rows from scratch. The request uses
        // the current PageNo, which this method leaves unchanged.
        getList();
        // Same three modes as initView. With neither mParam1 nor Notification_pono set, no request
        // is sent.
        if (mParam1 != null) {
            if (mParam1.equalsIgnoreCase("")) {
                JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                        txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
            } else {
                JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                        mParam1, "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
            }
        }else if(Notification_pono !=null){
                JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), Notification_pono,
                        txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
        }
    }

    /**
     * Re-enables swipe refresh and stops its spinner; any exception is swallowed, so a call after
     * the views are gone does nothing.
     */
    void onItemsLoadComplete() {
        try {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }

    /**
     * The host must implement NotificationCountEventListner; otherwise attaching throws a
     * RuntimeException that names the host.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof NotificationCountEventListner) {
            mListener = (NotificationCountEventListner) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Each call creates a fresh list and adapter, so rows from earlier replies are dropped. Later
     * replies append to this new list through the taskmasterdatas field.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new POApprovalTaskAdapter(getActivity(), taskmasterdatas, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both lists are fetched with request type 0 and an empty body; the replies arrive in the
     * PROJECTSNAME and GETALLPARTY cases of onFragmentCommunicator.
     */
    private void getRequiredApiResponse() {

        JSONObject input = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.GETALLPARTY, "", null, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.PROJECTSNAME, "", null, onFragmentCommunicator, getFragmentManager());
    }


    /**
     * Shows the footer progress bar, waits 500 ms, and then requests page PageNo with the same
     * mode rules as refreshItems. The bar is hidden as soon as the request is sent; the new rows
     * are appended later in the GETALLTASKMASTER case.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mParam1 != null) {
                    if (mParam1.equalsIgnoreCase("")) {
                        JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                                txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                        RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                    } else {
                        JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                                mParam1, "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                        RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                    }
                } else if(Notification_pono !=null){
                    JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), Notification_pono,
                            txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                }
                // Only redraws the rows already present; this page's rows come with the reply.
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500);

    }

    SearchView searchview;

    /**
     * Sorts the loaded rows in place by PO id, descending for Constant.DESC and ascending
     * otherwise. A null PO id makes compareTo throw, which the catch turns into a toast.
     */
    private void sortPONumber(String type) {
        try {
            if (type.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return rhs.getPoId().compareTo(lhs.getPoId());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return lhs.getPoId().compareTo(rhs.getPoId());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "something went wrong!", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * For Constant.DESC this orders rows by stage name, descending; for any other type it orders
     * them by PO id, ascending.
     */
    private void sortByApprovalStatus(String type) {
        try {
            if (type.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return rhs.getStageName().compareTo(lhs.getStageName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return lhs.getPoId().compareTo(rhs.getPoId());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "something went wrong!", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * For Constant.DESC this orders rows by approval status, descending; for any other type it
     * orders them by PO id, ascending.
     */
    private void sortByTaskStatus(String type) {
        try {
            if (type.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return rhs.getApprovalStatus().compareTo(lhs.getApprovalStatus());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return lhs.getPoId().compareTo(rhs.getPoId());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "something went wrong!", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * For Constant.DESC this orders rows by the PO/RC flag, descending; for any other type it
     * orders them by PO id, ascending.
     */
    private void sortByPORC_ASC(String type) {
        try {
            if (type.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return rhs.getPoRcFlag().compareTo(lhs.getPoRcFlag());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return lhs.getPoId().compareTo(rhs.getPoId());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "something went wrong!", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }
    private void sortByPORC_DESC(String type) {
        try {
            if (type.equalsIgnoreCase(Constant.DESC)) {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return rhs.getPoRcFlag().compareTo(lhs.getPoRcFlag());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TaskMasterSearch1>() {
                    @Override
                    public int compare(TaskMasterSearch1 lhs, TaskMasterSearch1 rhs) {
                        return lhs.getPoId().compareTo(rhs.getPoId());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "something went wrong!", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * One handler for all filter, popup and sort controls, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_approval_level:

                // Locks the status, level and PO-number inputs while a popup is open; cancel,
                // confirm or an item tap unlocks them again.
                setDisabled();
                ispostatus = false;
                isProjectname = false;
                isVender = false;
                ispoaprovallevel = true;

                popup_header.setText(Constant.hint_serach_by_po_status);
                popup_header.setText("PO Approval");
                salutationList = new ArrayList<>();
                // Index 0 is the placeholder text. Picking it writes that placeholder back into
                // the field, and that text is what btnApply then sends as the approval level.
                salutationList.add(Constant.hint_Search_by_aprroval_level);
                salutationList.add("PO HEAD");
                salutationList.add("BU HEAD");
                salutationList.add("DELIVERY HEAD");
                salutationList.add("PRE SALE HEAD");
                salutationList.add("FINANCE HEAD");
                salutationList.add("SERVICE HEAD");
                salutationList.add("PO TEAM");
                setPopupListAdapter(salutationList);
                break;

            // Resets every filter to its placeholder. The project and vendor hints are reset too,
            // because requests read those hints as the ids.
            case R.id.txt_clear:
                edt_purchase_order_no.setText("");
                txt_approval_level.setText(Constant.hint_Search_by_aprroval_level);
                txt_aproval_po_status.setText(Constant.hint_serach_by_po_status);
                txt_projectname.setText(Constant.hint_Search_by_project);
                txt_vender.setText(Constant.hint_Search_by_vender);
                txt_projectname.setHint(Constant.hint_Search_by_project);
                txt_vender.setHint(Constant.hint_Search_by_vender);
                break;

            case R.id.txt_postatus:

                setDisabled();
                ispostatus = true;
                isProjectname = false;
                isVender = false;
                ispoaprovallevel = false;

                popup_header.setText(Constant.hint_serach_by_po_status);
                salutationList = new ArrayList<>();
                // As with the level popup, entry 0 is the placeholder, and picking it puts the
                // placeholder text back into the status field.
                salutationList.add(Constant.hint_serach_by_po_status);

                salutationList.add("APPROVED");
                salutationList.add("APPROVED");
                salutationList.add("CANCELLED");
                salutationList.add("DELIVERY_HEAD_PENDING");
                salutationList.add("PO_HEAD_PENDING");
                salutationList.add("FINANCE_HEAD_PENDING");
                salutationList.add("BU_HEAD_PENDING");
                salutationList.add("DELIVERY_HEAD_REJECTED");
                salutationList.add("PRE_SALE_HEAD_REJECTED");
                salutationList.add("PO_HEAD_REJECTED");
                salutationList.add("FINANCE_HEAD_REJECTED");
                salutationList.add("BU_HEAD_REJECTED");
                salutationList.add("CANCEL_APPROVAL_PENDING");
                salutationList.add("CANCEL_REJECTED");
                setPopupListAdapter(salutationList);
                break;

            // Opens the project popup from projectnameList; the list is rebuilt on each tap from
            // the latest PROJECTSNAME reply.
            case R.id.txt_projectname:

                setDisabled();
                ispostatus = false;
                isProjectname = true;
                isVender = false;
                ispoaprovallevel = false;

                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Project Name");
                spinnerList = new ArrayList<>();
                try {
                    // The popup opens only after the PROJECTSNAME response has filled
                    // projectnameList. Before that, or on an empty list, tapping opens nothing
                    // and leaves the fields enabled.
                    if (projectnameList.size() > 0) {
                        // The first entry carries an empty pass text, so choosing it sets the hint
                        // to "" and the request then sends an empty project id.
                        spinnerDto spinnerdto = new spinnerDto();
                        spinnerdto.setShowText(Constant.hint_Search_by_project);
                        spinnerdto.setPassText("");
                        spinnerList.add(spinnerdto);
                        // Each StateDto becomes one entry: selectionvalue is shown, and
                        // selectionid is what goes into the hint.
                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto spinnerdto1 = new spinnerDto();
                            spinnerdto1.setShowText(projectnameList.get(i).getSelectionvalue());
                            spinnerdto1.setPassText(projectnameList.get(i).getSelectionid());
                            spinnerList.add(spinnerdto1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {

                }

                break;


            // Opens the vendor popup from partyList, built the same way as the project popup.
            case R.id.txt_vender:

                setDisabled();
                ispostatus = false;
                isProjectname = false;
                isVender = true;
                ispoaprovallevel = false;

                popup_header.setText(Constant.hint_Search_by_vender);
                popup_header.setText("Vender Name");
                spinnerList = new ArrayList<>();
                try {
                    // The popup opens only after GETALLPARTY has filled partyList. Until then this
                    // tap opens nothing and leaves the fields enabled.
                    if (partyList.size() > 0) {
                        // The leading entry has an empty pass text, which clears the vendor id in
                        // the hint when chosen.
                        spinnerDto spinnerdto = new spinnerDto();
                        spinnerdto.setShowText(Constant.hint_Search_by_vender);
                        spinnerdto.setPassText("");
                        spinnerList.add(spinnerdto);
                        for (int i = 0; i < partyList.size(); i++) {
                            spinnerDto spinnerdto1 = new spinnerDto();
                            spinnerdto1.setShowText(partyList.get(i).getSelectionvalue());
                            spinnerdto1.setPassText(partyList.get(i).getSelectionid());
                            spinnerList.add(spinnerdto1);

                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception e) {

                }

                break;

            // Swaps the list for the filter form and disables the list so that it ignores touches
            // meanwhile.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Runs a new search: it returns to the list, starts again at page 1 with a fresh list,
            // and sends the current filter values.
            case R.id.btnApply:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();
                PageNo = 1;
                // Total_page is set to 1 so that scrolling cannot fetch page 2 before the reply
                // supplies the real page count.
                Total_page = 1;
                getList();
                // Status and level come from the visible text; project and vendor come from the
                // hints, which hold the ids chosen in the popups.
                String approvalStatus = txt_aproval_po_status.getText().toString();
                String poNo = edt_purchase_order_no.getText().toString();
                String approvalLevel = txt_approval_level.getText().toString();
                String projectName = "" + txt_projectname.getHint();
                String vendorName = "" + txt_vender.getHint();

                JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", approvalStatus, poNo,
                        approvalLevel, projectName, vendorName);
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());

                break;

            // Returns to the list without a new request, keeping the rows and filters as they
            // were.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Drops any pending selection, so nothing is written to a field.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            // Writes the last tapped entry into the field that the active flag names. With no tap
            // since the popup opened, both selections are empty and nothing changes.
            case R.id.confirm:
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (ispostatus) {
                        txt_aproval_po_status.setText(selectedListItem);
                    } else if (ispoaprovallevel) {
                        txt_approval_level.setText(selectedListItem);
                    } else if (isProjectname) {
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());
                    } else if (isVender) {
                        txt_vender.setText(selectedListItem1.getShowText().toString());
                        txt_vender.setHint(selectedListItem1.getPassText());
                    }
                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            // Offers four sort keys. ASC or DESC from the dialog maps onto the matching sort
            // method, and the PO-amend key uses sortByPORC_ASC for both directions.
            case R.id.txtsort:

                String filtertype[] = new String[]{getString(R.string.sortby_po_number),
                        getString(R.string.sortby_aproval_status), getString(R.string.sortby_Task_status), getString(R.string.sortby_PO_amend)};
                Utility.dialogFilter1(context, filtertype, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String tag, String type) {
                        if (tag.equals(getString(R.string.sortby_po_number))) {
                            if (type.equalsIgnoreCase(Constant.ASC)) {
                                sortPONumber(Constant.ASC);
                            } else {
                                sortPONumber(Constant.DESC);
                            }
                        } else if (tag.equals(getString(R.string.sortby_aproval_status))) {
                            if (type.equalsIgnoreCase(Constant.ASC)) {
                                sortByApprovalStatus(Constant.ASC);
                            } else {
                                sortByApprovalStatus(Constant.DESC);
                            }
                        } else if (tag.equals(getString(R.string.sortby_Task_status))) {
                            if (type.equalsIgnoreCase(Constant.ASC)) {
                                sortByTaskStatus(Constant.ASC);
                            } else {
                                sortByTaskStatus(Constant.DESC);
                            }
                        } else if (tag.equals(getString(R.string.sortby_PO_amend))) {
                            if (type.equalsIgnoreCase(Constant.ASC)) {
                                sortByPORC_ASC(Constant.ASC);
                            } else {
                                sortByPORC_ASC(Constant.DESC);
                            }
                        }
                    }
                });
                break;
        }
    }


    /**
     * Touches only the status, level and PO-number inputs; the project and vendor fields are not
     * toggled by setEnabled or setDisabled.
     */
    private void setEnabled() {
        txt_aproval_po_status.setEnabled(true);
        txt_approval_level.setEnabled(true);
        edt_purchase_order_no.setEnabled(true);
    }

    private void setDisabled() {
        txt_aproval_po_status.setEnabled(false);
        txt_approval_level.setEnabled(false);
        edt_purchase_order_no.setEnabled(false);
    }

    /**
     * Handles a PO view reply from ApiHandler.getViewPO. After hiding the overlay it parses the
     * body into ViewPodto when it has a "status" key, then shows the attachment dialog when
     * Constant.clickevent is 1 and otherwise builds and opens a PDF.
     */
    private Response.Listener<String> successViewPOActivityListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + response);
            Utility.hideOverlay(context.getSupportFragmentManager());
            try {
                // Convert String to json object
                JSONObject json = new JSONObject(response);
                // Bodies without a "status" key, and bodies that are not JSON, are dropped with no
                // message.
                if (json.has("status")) {
                    Gson gson = new Gson();
                    viewPodtoresponse1 = gson.fromJson(response, ViewPodto.class);
                    if (Constant.clickevent == 1) {
                        callAttachmentDialog(viewPodtoresponse1, null);
                    } else {
                        GeneratePdf();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Shows the server's status and additional message from the error body. getString throws when
     * a key is absent, so all four keys must be present for the toast to appear; otherwise only a
     * stack trace is printed.
     */
    private Response.ErrorListener errorViewPOActivityListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            Utility.hideOverlay(context.getSupportFragmentManager());
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                String jsonError = new String(networkResponse.data);
                try {
                    JSONObject jsonObject = new JSONObject(jsonError);
                    String statusCode = jsonObject.getString("statusCode");
                    String status = jsonObject.getString("status");
                    String statusMessage = jsonObject.getString("statusMessage");
                    String additionalStatusMessage = jsonObject.getString("additionalStatusMessage");
                    Utility.showToastOverlay(context.getSupportFragmentManager(), status + "\n" + additionalStatusMessage, R.mipmap.error_icon);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * On any error it clears the stored user token and sends the user to the login screen.
     */
    private Response.ErrorListener errorActivityListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            Utility.hideOverlay(context.getSupportFragmentManager());
            Log.i("Dashboard Activity", " Dashboard ActivityError Response============" + error);
            sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");
            Utility.callLoginActivity(context);

        }
    };

    /**
     * Gives new rows a 300 ms fade-in combined with a 500 ms slide up from one row height. The 0.5
     * delay staggers the rows, so each one starts half an animation duration after the previous
     * row.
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
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }


    /**
     * Opens the file named pdfname.pdf in the ss folder of the app's external Documents directory
     * through the FileProvider authority package name + ".provider". GeneratePdf and
     * GeneratePdf_RC must therefore produce the file there under that name.
     */
    private void viewPdf() {
        try {
            String path_dir = Environment.DIRECTORY_DOCUMENTS;
            File pdfFolder = new File(context.getExternalFilesDir(path_dir), "ss");
            File file = new File(pdfFolder, "pdfname" + ".pdf");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext()
                    .getPackageName() + ".provider", file);
            intent.setDataAndType(photoURI, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NO_HISTORY keeps the PDF viewer out of the back stack; the read grant lets it open
            // the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);

        } catch (Exception e) {
            Log.v("error", e.getMessage());
        }
    }

    /**
     * Clears both selections before showing the list, so a confirm without a tap commits nothing.
     * It then slides the popup up.
     */
    private void setPopupListAdapter(ArrayList<String> salutationList) {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.textcenter,
                R.id.textItem, salutationList);
        listView.setAdapter(adapter);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setPopupListAdapter but for spinnerDto entries, shown through SpinnerAdapter; the
     * adapter is also kept in the spinnerAdapter field.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> salutationList) {
        selectedListItem = "";
        selectedListItem1 = null;
        spinnerAdapter = new SpinnerAdapter(getActivity(), R.layout.textcenter,
                salutationList);
        listView.setAdapter(spinnerAdapter);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }


    /**
     * Fetches a task's PO or RC details for the attachment dialog or the PDF. Empty or null ids
     * are ignored. The overlay shown here is hidden by whichever reply handler runs.
     */
    @Override
    public void onCategoryClicked(String category, String type) {
        if (category != null && !category.equals("")) {
            Utility.showOverlay(context.getSupportFragmentManager());
            // RC ids go through RestApiStringCall, whose reply lands in the
            // GET_RCPURCHASEORDERINFO case; all other ids use the Volley listeners declared above.
            if (type.equals("RC")) {
                RestApiStringCall.getInstance().postServerJsonResponse(1, context,
                        ApiRequestReferralCode.GET_RCPURCHASEORDERINFO, category, onFragmentCommunicator);
            } else {
                ApiHandler.getInstance().getViewPO(context, successViewPOActivityListener, errorViewPOActivityListener, category);
            }
        }
    }

    SpinnerAdapter spinnerAdapter;

    /**
     * Builds and shows the approval dialog for the tapped task. The task is stored in
     * masterSearch1, which the upload, remove and submit handlers, and their replies, later read
     * and change.
     */
    @Override
    public void onItemAction(Object response) {
        // Clears the attachment state left over from any earlier dialog.
        uploadedFilename = "";
        uploadedFile = "";
        uploadedFlag = false;
        dialog = new Dialog(context, R.style.Theme_Dialog);
        // Kept in a field because UPLOAD_PO_IMAGE and DELETE_IMAGE replies update the task's
        // upload path after this method has returned.
        this.masterSearch1 = (TaskMasterSearch1) response;
        dialog.setTitle("Title...");
        // The window feature must be requested before setContentView is called below.
        dialog.requestWindowFeature(1);
        LayoutInflater linf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View inflatedView = linf.inflate(R.layout.custom_dialog, null);
        dialog.setContentView(inflatedView);
        final RadioGroup rdioGroup = dialog.findViewById(R.id.rdioGroup);
        TextView txtCross = dialog.findViewById(R.id.txtCross);
        EditText edt_remarks = dialog.findViewById(R.id.edt_remarks);
        selectuploadedFile = dialog.findViewById(R.id.selectuploadedFile);
        setImageFile = dialog.findViewById(R.id.setuploadedFile);

        imgRemove = dialog.findViewById(R.id.imgRemove);

        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        recycleviewsearch1 = dialog.findViewById(R.id.recycleviewsearch1);
        txt_nodata = dialog.findViewById(R.id.txt_nodata);

        // Loads the task's workflow history into this dialog. The flag makes the history reply
        // fill recycleviewsearch1 instead of opening a separate dialog; tasks without a PO/RC flag
        // skip the call.
        if (masterSearch1.getPoId() != null && !masterSearch1.getPoId().equals("")) {
            isWorkflowShowInsideActionDialon = true;
            if (masterSearch1.getPoRcFlag() != null) {

                JSONObject productInput = new JSONObject();
                try {
                    productInput.put("body", masterSearch1.getPoId());
                    // "PO" uses the PO history endpoint; any other flag value uses the RC one.
                    // Both replies are handled by the same code path.
                    if (masterSearch1.getPoRcFlag().equals("PO")) {
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, context,
                                ApiRequestReferralCode.GETPOHISTORYBYID, "", productInput, onFragmentCommunicator, getFragmentManager());
                    } else {
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, context,
                                ApiRequestReferralCode.RC_GETPOHISTORYBYID, "", productInput, onFragmentCommunicator, getFragmentManager());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Asks the server to delete the uploaded file when the task has one; the DELETE_IMAGE
        // reply clears the stored path and the preview.
        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (masterSearch1.getUploadFile() != null && !masterSearch1.getUploadFile().equalsIgnoreCase("")) {
                    String Url = ApiConstant.getURL();
                    String str[] = Url.split(":");
                    Url = str[0] + ":" + str[1] + masterSearch1.getUploadFile();
                    RestApiStringCall.getInstance().postServerJsonResponse(1, getActivity(),
                            ApiRequestReferralCode.DELETE_IMAGE, Url.trim(), onFragmentCommunicator);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Remarks are required; an empty box gets an inline error and nothing is sent.
                if (!edt_remarks.getText().toString().equalsIgnoreCase("")) {

                    int selectedId = rdioGroup.getCheckedRadioButtonId();
                    radioButton = dialog.findViewById(selectedId);
                    if (masterSearch1.getPoRcFlag() != null) {
                        masterSearch1.setRemark(edt_remarks.getText().toString());

                        // Maps the checked radio label to the status that is sent: APPROVED stays
                        // APPROVED, REJECTED FOR AMENDMENT becomes REJECTED, REJECTED FOR CANCEL
                        // becomes CANCELLED, and any other label leaves "".
                        String status = "";
                        if (radioButton.getText().toString().equalsIgnoreCase("APPROVED")) {
                            status = "APPROVED";
                        } else if (radioButton.getText().toString().equalsIgnoreCase("REJECTED FOR AMENDMENT")) {
                            status = "REJECTED";
                        } else if (radioButton.getText().toString().equalsIgnoreCase("REJECTED FOR CANCEL")) {
                            status = "CANCELLED";
                        }
                        masterSearch1.setApprovalStatus(status);

                        Gson gson = new Gson();
                        try {
                            // For RC tasks the id moves from poId to rcId and the PO fields are
                            // set to null; Gson leaves null fields out of its output by default,
                            // so the body carries no PO id. These changes stay on masterSearch1.
                            if (masterSearch1.getPoRcFlag().equals("RC")) {
                                masterSearch1.setRcId(masterSearch1.getPoId());
                                masterSearch1.setPoId(null);
                                masterSearch1.setPurchaseOrderNo(null);

                                String json1 = gson.toJson(masterSearch1);

                                JSONObject productInput1 = new JSONObject(json1);

                                // The reply arrives in RC_Task_UPDATE_TASKMASTER, which dismisses
                                // this dialog, shows the result and reloads the list.
                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(),
                                        ApiRequestReferralCode.RC_Task_UPDATE_TASKMASTER, "", productInput1, onFragmentCommunicator, getFragmentManager());
                            } else {

                                String json = gson.toJson(masterSearch1);

                                JSONObject productInput = new JSONObject(json);

                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(),
                                        ApiRequestReferralCode.UPDATE_TASKMASTER, "", productInput, onFragmentCommunicator, getFragmentManager());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    edt_remarks.setError("Enter Remarks");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); // dismiss the dialog
            }

        });


        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        // Tapping the preview image lets the user take or pick a photo, which is then uploaded
        // straight away.
        setImageFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectImage();

            }
        });

        // Tapping the file label asks for camera and storage permissions and then opens the
        // document chooser.
        selectuploadedFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTaskWithUserPermission(CAMERA_REQUES_CODE);
            }
        });
        dialog.show();
    }

    /**
     * Shows the attachment dialog for either a PO or an RC; the DTO that is not in use is passed
     * as null. Its three callbacks open one attachment, the workflow history, or the vendor
     * comparison.
     */
    private void callAttachmentDialog(ViewPodto viewPodtocc, ViewRCDto viewRCDto) {
        Utility.dialogAnaxtureAttachment(context, viewPodtocc, viewRCDto, new AttachmentEventListner() {
            @Override
            public void onAttachmentEvent(String fileFromHolder, String fileName) {
                Intent intent = new Intent(context, AttachmentActivity.class);
                intent.putExtra("URL", fileFromHolder);
                startActivity(intent);
            }

            // Clearing the flag routes the history reply to a separate list dialog, because no
            // approval dialog is involved here.
            @Override
            public void onViewWorkFlow(String entityId, String poRcFlag) {

                if (entityId != null && !entityId.equals("")) {
                    isWorkflowShowInsideActionDialon = false;
                    if (poRcFlag.equals("PO")) {
                        RestApiStringCall.getInstance().postServerJsonResponse(0, context,
                                ApiRequestReferralCode.GETPOHISTORYBYID, entityId, onFragmentCommunicator);
                    } else {
                        RestApiStringCall.getInstance().postServerJsonResponse(0, context,
                                ApiRequestReferralCode.RC_GETPOHISTORYBYID, entityId, onFragmentCommunicator);
                    }
                }
            }

            // The reply is handled in GETVENDERCOMPARISIONFROMPO, which shows the comparison
            // dialog on SUCCESS.
            @Override
            public void onVenderComparision(String entityId, String poRcFlag) {

                if (entityId != null && !entityId.equals("")) {

                    RestApiStringCall.getInstance().postServerJsonResponse(1, context,
                            ApiRequestReferralCode.GETVENDERCOMPARISIONFROMPO, entityId, onFragmentCommunicator);

                }
            }
        });
    }

    /**
     * Offers camera, gallery or cancel. When CameraUtils reports the permissions as granted, the
     * choice runs directly; otherwise Dexter asks for camera and storage first and repeats the
     * choice. userChoosenTask is set before either picker starts, so profileImageSetting can read
     * it.
     */
    private void selectImage() {
        CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {


                // On this path, picking "Cancel" does nothing in code; the item dialog closes by
                // itself.
                if (CameraUtils.checkPermissions(getActivity().getApplicationContext())) {
                    if (items[item].equals("Take Photo")) {
                        userChoosenTask = "Take Photo";
                        startCameraIntentForResult();
                    } else if (items[item].equals("Choose from Library")) {
                        userChoosenTask = "Choose from Library";
                        try {
                            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i, 300);
                        } catch (Exception exp) {
                        }
                    }
                } else {
                    // Requests all three permissions in one prompt. If any permission is denied
                    // for good, the settings alert is shown instead.
                    Dexter.withActivity(getActivity())
                            .withPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        if (items[item].equals("Take Photo")) {
                                            userChoosenTask = "Take Photo";
                                            startCameraIntentForResult();
                                        } else if (items[item].equals("Choose from Library")) {
                                            userChoosenTask = "Choose from Library";
                                            try {
                                                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                startActivityForResult(i, 300);
                                            } catch (Exception exp) {
                                            }
                                        } else if (items[item].equals("Cancel")) {
                                            dialog.dismiss();
                                        }
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        showPermissionsAlert();
                                    }
                                }

                                // Continues straight to the system prompt without showing a
                                // rationale of its own.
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
     * Alert dialog to navigate to app settings
     * to enable necessary permissions
     */
    private void showPermissionsAlert() {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle("Permissions required!")
                .setMessage("Camera needs few permissions to work properly. Grant them in settings.")
                .setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CameraUtils.openSettings(getActivity());
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

    }

    /**
     * Shared by captureImage1 and startCameraIntentForResult; onActivityResult sends results with
     * this code to tryReloadAndDetectInImage.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * MediaStore entry the camera writes into; tryReloadAndDetectInImage reads the photo back from
     * it and returns early when it is null.
     */
    private Uri imageUri;

    /**
     * Capturing Camera Image will lauch camera app requrest image capture
     */
    private void captureImage1() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File capturedImageFile = CameraUtils.getOutputMediaFile(1);

        Uri mCapturedImageFileUri = getOutputMediaFileUri(capturedImageFile);

        if (capturedImageFile != null) {
            // Save the image file path to use while taking action photo intent
            imageStoragePath = capturedImageFile.getAbsolutePath();
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageFileUri);

        // start the image capture Intent
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    /**
     * Creates an empty MediaStore image entry and asks the camera app to write the photo into it.
     * If no camera app can handle the intent, nothing is launched.
     */
    private void startCameraIntentForResult() {

        // Cleared first, so that a failed insert leaves it null and tryReloadAndDetectInImage
        // returns without decoding anything.
        imageUri = null;

        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");

            imageUri = context.getContentResolver().
                    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (imageUri != null) {
                imageStoragePath = imageUri.getPath();
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);

            startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Create file uri to store image/video
     */
    public Uri getOutputMediaFileUri(File file) {
        Uri imageUri;
        if (file != null) {
            imageUri = FileProvider.getUriForFile(context, "com.rallalia.gsg_ipms.provider", file);
            return imageUri;
        }
        return null;
    }

    private void handleTaskWithUserPermission(final int taskCode) {
        DangerousPermResponseCallBack responseCallBack = new DangerousPermResponseCallBack() {
            @Override
            public void onComplete(@NonNull DangerousPermissionResponse permissionResponse) {
                if (permissionResponse.isGranted() && permissionResponse.getRequestCode() == CAMERA_REQUES_CODE) {
                    // The early return fires only when both permissions are missing; with either
                    // one held, the chooser still opens.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setType("doc/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_DOC_FILE);
                    } catch (Exception e) {

                    }
                }
            }
        };

        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        DangerousPermissionUtils.getPermission(context, permissions, taskCode).enqueue(responseCallBack);
    }


    /**
     * Builds a timestamped IMG_yyyyMMdd_HHmmss.jpg path in the GSG_gallary folder of the public
     * Pictures directory. It returns null when that folder cannot be created or when type is not
     * 1.
     */
    private File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "GSG_gallary");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("GSG_gallary", "Oops! Failed create GSG_gallary directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Returns the last path segment, or defaultName if the split throws (for example on a null
     * path). Example: "/docs/report.pdf" gives "report.pdf"; "a/b/" gives "b", because split drops
     * trailing empty strings.
     */
    private String getImgFname(String path, String defaultName) {
        String fileName = "";
        try {
            String[] splits = path.split("/");
            fileName = splits[splits.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
            fileName = defaultName;
        }

        return fileName;
    }

    private String userChoosenTask;
    /**
     * Sizes the buffer from File.length() cast to int and fills it with a single read call, then
     * closes the stream. A missing file throws FileNotFoundException to the caller.
     */
    public static byte[] loadFileAsBytesArray(String filePath) throws Exception {
        File file = new File(filePath);
        int length = (int) file.length();
        BufferedInputStream reader = new BufferedInputStream(new FileInputStream(file));
        byte[] bytes = new byte[length];
        reader.read(bytes, 0, length);
        reader.close();
        return bytes;
    }

    private static int RESULT_LOAD_IMAGE = 1;

    /**
     * Routes four results: a picked document, a gallery image (code 300), a camera capture, and a
     * return from the detail screen that asks for a list refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_DOC_FILE && resultCode == Activity.RESULT_OK && data != null) {
            Uri filePath = data.getData();
            try {
                // The URI's path is used directly as a file path; its bytes are Base64-encoded
                // with line breaks (DEFAULT).
                uploadedFile = Base64.encodeToString(loadFileAsBytesArray(filePath.getPath().toString()), Base64.DEFAULT);
                if (uploadedFile != "" && uploadedFile != null) {
                    uploadedFilename = getImgFname(filePath.getPath().toString(), "unknow_file.pdf");
                    uploadedFlag = true;
                    selectuploadedFile.setText("");
                    selectuploadedFile.setText(uploadedFilename);
                    setImageFile.setImageResource(R.mipmap.ic_launcher);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 8 decodes at one eighth of each side. Example: a 4000x3000
                // photo becomes 500x375, which keeps upload and preview small.
                options.inSampleSize = 8;
                capturedImage = BitmapFactory.decodeFile(picturePath, options);
                try {

                    ExifInterface ei = new ExifInterface(picturePath);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    // EXIF 90 and 180 send the bitmap through rotateImageIfRequired; 270 and every
                    // other value leave it as decoded.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            capturedImage = rotateImageIfRequired(context, capturedImage, selectedImage);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            capturedImage = rotateImageIfRequired(context, capturedImage, selectedImage);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:

                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            break;
                    }
                } catch (Exception exp) {
                }
                // A failed decode leaves capturedImage null, and then nothing is uploaded or
                // shown.
                if (capturedImage != null) {
                    UploadImageVolleyRequest.getInstance().postServerJsonResponse(1, getActivity(),
                            ApiRequestReferralCode.UPLOAD_PO_IMAGE, capturedImage, onFragmentCommunicator, getFragmentManager());
                    profileImageSetting(capturedImage, data.getData().getPath().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                tryReloadAndDetectInImage();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity().getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == RC_PO_APPROVAL_RESPONSE && resultCode == Activity.RESULT_OK) {
            refreshItems();
        }
    }

    /**
     * Display Camera Image
     */
    private void previewCapturedImage() {
        try {
            String picturePath = mCapturedImageFile.getAbsolutePath();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            capturedImage = BitmapFactory.decodeFile(picturePath, options);
            try {
                Uri galleryuri = getOutputMediaFileUri(mCapturedImageFile);

                ExifInterface ei = new ExifInterface(picturePath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        capturedImage = rotateImageIfRequired(context, capturedImage, galleryuri);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        capturedImage = rotateImageIfRequired(context, capturedImage, galleryuri);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:

                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        break;
                }
            } catch (Exception exp) {
            }
            if (capturedImage != null) {
                profileImageSetting(capturedImage, picturePath);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the DATA column for a content URI; getColumnIndexOrThrow throws when the column is
     * absent, and the finally block closes the cursor either way.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reloads the captured photo from imageUri at full size, scales it to fit the target box,
     * uploads it and shows it in the dialog's preview.
     */
    private  void tryReloadAndDetectInImage() {
        try {

            if (imageUri == null) {
                return;
            }
            String mCurrentPhotoPath =BitmapUtilsCitizen.getPathFromURI(context, imageUri);
            File file = new File(mCurrentPhotoPath);
            Bitmap bitmap1 = null;
            // Below API 29 MediaStore.getBitmap is used; from API 29 ImageDecoder is used, which
            // also honours the image's EXIF orientation.
            if (Build.VERSION.SDK_INT < 29) {
              bitmap1 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
            }else {
                ImageDecoder.Source source = ImageDecoder.createSource(getActivity().getContentResolver(), imageUri);
                bitmap1 = ImageDecoder.decodeBitmap(source);
            }

           // Fits the image inside the box with its aspect ratio kept, by dividing both sides by
           // the larger ratio. Example: 4000x3000 in a 480x640 box gives ratios 8.33 and 4.69, so
           // the result is 480x360; 240x320 gives 0.5 and is scaled up to 480x640.
           int targetedWidth = isLandScape ? 640 : 480;
           int targetedHeight = isLandScape ? 480 : 640;

            float scaleX = (float) bitmap1.getWidth() / targetedWidth;
            float scaleY = (float) bitmap1.getHeight() / targetedHeight;
            float scale = Math.max(scaleX, scaleY);
            Bitmap bitmap = Bitmap.createScaledBitmap(bitmap1, (int) (bitmap1.getWidth() / scale), (int) (bitmap1.getHeight() / scale), true);
            UploadImageVolleyRequest.getInstance().postServerJsonResponse(1, getActivity(),
                    ApiRequestReferralCode.UPLOAD_PO_IMAGE, bitmap, onFragmentCommunicator, getFragmentManager());

            setImageFile.setImageBitmap(null);
            setImageFile.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e("ERROR", "Error retrieving saved image");
        }
    }


    /**
     * Decodes the photo at imageStoragePath downsampled by 8, rotates it to match its EXIF
     * orientation, uploads it, shows it, and resets the file label.
     */
    private void previewCapturedImage1() {

        try {
            // ORIENTATION_UNDEFINED as the fallback falls into the default branch below, so the
            // bitmap is used unrotated.
            ExifInterface ei = new ExifInterface(imageStoragePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            Bitmap rotatedBitmap = null;
            Bitmap bitmap = CameraUtils.optimizeBitmap(8, imageStoragePath);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = CameraUtils.rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = CameraUtils.rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = CameraUtils.rotateImage(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotatedBitmap = bitmap;
            }

            UploadImageVolleyRequest.getInstance().postServerJsonResponse(1, getActivity(),
                    ApiRequestReferralCode.UPLOAD_PO_IMAGE, rotatedBitmap, onFragmentCommunicator, getFragmentManager());

            setImageFile.setImageBitmap(null);
            setImageFile.setImageBitmap(rotatedBitmap);
            selectuploadedFile.setText("select Doc file");


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bitmap as the dialog's Base64 attachment and shows it. Gallery picks get a unique
     * .jpg name; other sources take the name from the given path, falling back to
     * "unknow_file.jpg".
     */
    private void profileImageSetting(final Bitmap bitmap, String filename) {

        uploadedFile = BitMapToString(bitmap);
        if (uploadedFile != "" && uploadedFile != null) {
            uploadedFlag = true;
            // userChoosenTask is set in selectImage before either picker opens, so it is non-null
            // when a picker result arrives here.
            if (userChoosenTask.equalsIgnoreCase("Choose from Library")) {
                uploadedFilename = Utility.getUniqueTag() + ".jpg";
            } else {
                uploadedFilename = Utility.getImgFname(filename, "unknow_file.jpg");
            }
            setImageFile.setImageBitmap(null);
            setImageFile.setImageBitmap(bitmap);
            selectuploadedFile.setText("select Doc file");
        }
    }

    /**
     * Converting Bitmap to String and returns String
     */
    public String BitMapToString(Bitmap bitmap) {
        String encoded;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality, so the Base64 text can be large; DEFAULT adds
            // line breaks to it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            encoded = Base64.encodeToString(b, Base64.DEFAULT);
            return encoded;
        } catch (Exception e) {
            // On failure this returns the text "null", not a null reference.
            return "null";
        }
    }

    /**
     * Rotates the bitmap by the orientation of the most recently added image in the media store
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap bitmap, Uri selectedImage) {

        int rotation=getRotation(context, selectedImage);
        // After making the rotated copy, the input bitmap is recycled, so callers must use the
        // returned bitmap and not the one they passed in.
        if(rotation!=0){
            Matrix matrix=new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotatedBitmap=Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(),matrix, true);
            bitmap.recycle();
            return rotatedBitmap;
        }
        return bitmap;
    }

    /**
     * Returns the ORIENTATION value of the most recently added external image, or 0 when there are
     * no rows. The selectedImage argument is not part of the query.
     */
    private static int getRotation(Context context, Uri selectedImage) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,new String[] { MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_ADDED },null, null,MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
        int rotation=0;
        if(cursor!=null && cursor.getCount()!=0){
            if (cursor.moveToNext()) {
                rotation =cursor.getInt(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return rotation;
    }

    /**
     * Opens the system chooser for images with SELECT_FILE; onRequestPermissionsResult calls it
     * when storage is granted for a non-camera request.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

     /**
      * Same image chooser, but with SELECT_DOC_FILE, so onActivityResult would handle the pick in
      * its document branch.
      */
     private void galleryIntent1() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_DOC_FILE);
    }
    /**
     * Resets the one-shot guard so that cameraClosedReceiver handles the next
     * "CameraActivityIsFinished" broadcast, then opens ActivityCamera.
     */
    private void callCamera() {
        isBroadCastCalled = false;
        startActivity(new Intent(context, ActivityCamera.class));
    }

    boolean isCameraClicked = false;
    boolean isCameraPermissionRequested = false;

    /**
     * Collects the permissions still missing and requests them, returning false. It returns true
     * only when nothing is missing. Example: a camera request with only CAMERA missing asks for
     * CAMERA alone and sets isCameraPermissionRequested.
     */
    private boolean checkAndRequestPermissions(boolean isCamera) {
        isCameraClicked = isCamera;
        isCameraPermissionRequested = false;
        int writePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int camerapermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Camera permission is asked for only in the camera flow; a gallery request never asks for
        // it.
        if (camerapermission != PackageManager.PERMISSION_GRANTED) {
            if (isCameraClicked) {
                listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
                isCameraPermissionRequested = true;
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Opens the camera or the gallery once the requested permissions are granted
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                // A CAMERA grant starts the camera only if write storage is already held.
                if (permissions[i].equals(android.Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("msg", "camera granted");
                        int writePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (writePermission == PackageManager.PERMISSION_GRANTED) {
                            callCamera();
                        }
                    } else {
                        Log.e("msg", "camera not granted");
                    }
                } else if (permissions[i].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("msg", "storage granted");
                        int cameraPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
                        if (isCameraClicked && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                            // When CAMERA was part of the same request, its own entry launches the
                            // camera, so this check keeps one result from starting the camera
                            // twice.
                            if (!isCameraPermissionRequested) {
                                callCamera();
                            }
                        } else if (!isCameraClicked) {
                            galleryIntent();
                        }
                    } else {
                        Log.e("msg", "storage not granted");
                    }
                }
            }
        }

    }


    /**
     * Pairs with the registration in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cameraClosedReceiver);
    }

    /**
     * Handles the first camera broadcast after callCamera. It decodes the file at the "ImagePath"
     * extra for the preview, and records a unique .jpg name and the upload flag.
     */
    private BroadcastReceiver cameraClosedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isBroadCastCalled) {
                isBroadCastCalled = true;
                String cameraPath = intent.getStringExtra("ImagePath");
                boolean permissionDenied = intent.getBooleanExtra("permission_denied", false);
                Log.i("", "cameraPath=== > " + cameraPath);
                File file = new File(cameraPath);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] b = baos.toByteArray();
                    String encoded = Base64.encodeToString(b, Base64.DEFAULT);

                    uploadedFile = encoded;
                    if (uploadedFile != "" && uploadedFile != null) {
                        uploadedFilename = Utility.getUniqueTag() + ".jpg";
                        uploadedFlag = true;
                    }
                    setImageFile.setImageBitmap(bitmap);
                }
            }
        }
    };

    /**
     * The task behind the open approval dialog; set in onItemAction and read by the upload, remove
     * and submit handlers and their replies.
     */
    TaskMasterSearch1 masterSearch1;
    Handler mHandlerThread;
    TextView txt_nodata;
    RecyclerView recycleviewsearch1;
    WorkFlowHistoryDto workFlowHistoryDto;
    private List<WorkFlowHistoryResultDto> workFlowHistoryResultDtos;
    /**
     * True for history requested from the approval dialog, so the reply fills that dialog's list;
     * false for history requested from the attachment dialog, which gets a separate dialog.
     */
    boolean isWorkflowShowInsideActionDialon = false;


    /**
     * Receives every reply sent with this communicator and handles it by request code. Each case
     * assumes the state its request set up, such as the open dialog, masterSearch1 or radioButton.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode mReferralRequestCode, String response, JSONArray jsonArray, JSONObject jsonObject) {

            switch (mReferralRequestCode) {

                case GETALLTASKMASTER:
                    // A stored notification "message" means this list was opened from a
                    // notification; it is cleared and that notification is marked read in the
                    // database.
                    if (!sharedPreferenceManager.getStringValue("message", "").equalsIgnoreCase("")) {
                        sharedPreferenceManager.setStringValue("message", "");
                        isReadNotification = sharedPreferenceManager.getLongValue("isNotificationRead", 0L);
                        database.updateNotificationFlag(isReadNotification);
                    }
                    try {
                        try {
                            Gson gson = new Gson();
                            // The "" + jsonObject turns the reply object into its JSON text for
                            // Gson.
                            searchTaskPOdto = gson.fromJson("" + jsonObject, SearchTaskPOdto.class);
                            searchCount = searchTaskPOdto.getTotalElements();
                            // Pages of 25 are rounded up. Example: 60 elements gives 60 % 25 = 10,
                            // so Total_page is 60 / 25 + 1 = 3; exactly 50 gives 2.
                            if (searchCount % 25 != 0) {
                                Total_page = ((searchCount / 25) + 1);
                            } else {
                                Total_page = searchCount / 25;
                            }

                            txtsearchresult_size.setText("Total Count : " + searchCount);
                            // If parsing throws, taskList keeps the previous reply's list (empty
                            // at first) and searchCount becomes 0.
                            taskList = searchTaskPOdto.getContent();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            searchCount = 0;
                        }
                        // Rows are appended, so pages collect in order in the list that the
                        // current adapter shows.
                        if (taskList.size() > 0) {
                            taskmasterdatas.addAll(taskList);
                            mAdapter.notifyDataSetChanged();
                            onItemsLoadComplete();

                        } else {
                            // An empty page hides the list and filter form and shows the no-data
                            // view with the count.
                            txtsearchresult_size.setText("Total Count : " + searchCount);
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                            onItemsLoadComplete();
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());

                    }
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    break;

                // Replaces projectnameList with the parsed entries; the project popup reads it the
                // next time it opens.
                case PROJECTSNAME:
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

                    break;

                // Replaces partyList, the source of the vendor popup.
                case GETALLPARTY:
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
                    break;

                // Closes the approval dialog and, if the server returns at least one element,
                // shows a message matched to the chosen radio label. It then rebuilds the list
                // with the same filters and mode.
                case UPDATE_TASKMASTER:
                    dialog.dismiss();
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    try {
                        if (jsonArray.length() > 0) {
                            try {

                                uploadedFlag = false;
                                // radioButton was set by the submit handler, so this case depends
                                // on a submit from the current dialog.
                                if (radioButton.getText().toString().equalsIgnoreCase("APPROVED")) {
                                    Utility.showToastOverlay(context.getSupportFragmentManager(), "Purchase order is approved successfully.", R.mipmap.completed);
                                } else if (radioButton.getText().toString().equalsIgnoreCase("REJECTED FOR CANCEL")) {
                                    Utility.showToastOverlay(context.getSupportFragmentManager(), "Purchase order is Cancelled successfully.", R.mipmap.completed);
                                } else {
                                    Utility.showToastOverlay(context.getSupportFragmentManager(), "Purchase order is Rejected successfully.", R.mipmap.completed);
                                }

                                // Clears the rows before the reload so that updated tasks are not
                                // shown twice.
                                getList();

                                if (mParam1 != null) {
                                    if (mParam1.equalsIgnoreCase("")) {
                                        JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                                                txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                                        RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                                    } else {
                                        JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                                                mParam1, "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                                        RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                                        layout_filters.setVisibility(View.GONE);
                                        layout_list.setVisibility(View.VISIBLE);
                                        layout_sizeCount.setVisibility(View.VISIBLE);
                                    }
                                } else if(Notification_pono !=null){
                                    JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), Notification_pono,
                                            txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Utility.hideOverlay(context.getSupportFragmentManager());
                    } catch (JsonIOException e) {
                    }
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    break;

                // Same flow as UPDATE_TASKMASTER, worded for rate contracts.
                case RC_Task_UPDATE_TASKMASTER:
                    dialog.dismiss();
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    try {
                        if (jsonArray.length() > 0) {
                            try {

                                uploadedFlag = false;
                                if (radioButton.getText().toString().equalsIgnoreCase("APPROVED")) {
                                    Utility.showToastOverlay(context.getSupportFragmentManager(), "Rate Contract is approved successfully.", R.mipmap.completed);
                                } else if (radioButton.getText().toString().equalsIgnoreCase("REJECTED FOR CANCEL")) {
                                    Utility.showToastOverlay(context.getSupportFragmentManager(), "Rate Contract is Cancelled successfully.", R.mipmap.completed);
                                } else {
                                    Utility.showToastOverlay(context.getSupportFragmentManager(), "Rate Contract is Rejected successfully.", R.mipmap.completed);
                                }

                                getList();
                                if (mParam1 != null) {
                                    if (mParam1.equalsIgnoreCase("")) {
                                        JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                                                txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                                        RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());
                                    } else {
                                        JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), edt_purchase_order_no.getText().toString(),
                                                mParam1, "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                                        RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());

                                        layout_filters.setVisibility(View.GONE);
                                        layout_list.setVisibility(View.VISIBLE);
                                        layout_sizeCount.setVisibility(View.VISIBLE);
                                    }
                                } else if(Notification_pono !=null){
                                    JSONObject productInput = ApiHandler.allTaskMasterInput(PageNo, 25, "", txt_aproval_po_status.getText().toString(), Notification_pono,
                                            txt_approval_level.getText().toString(), "" + txt_projectname.getHint(), "" + txt_vender.getHint());
                                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLTASKMASTER, productInput, onFragmentCommunicator, getFragmentManager());

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Utility.hideOverlay(context.getSupportFragmentManager());
                    } catch (JsonIOException e) {
                    }
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    break;

                // RC counterpart of successViewPOActivityListener: it parses the raw response text
                // into ViewRCDto, then shows the attachment dialog when Constant.clickevent is 1
                // and otherwise builds and opens the RC PDF.
                case GET_RCPURCHASEORDERINFO:

                    Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + jsonObject);
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    try {
                        // Convert String to json object
                        JSONObject json = new JSONObject(response);
                        if (json.has("status")) {
                            Gson gson = new Gson();
                            viewRCDto = gson.fromJson(response, ViewRCDto.class);
                            if (Constant.clickevent == 1) {
                                callAttachmentDialog(null, viewRCDto);
                            } else {
                                GeneratePdf_RC();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                // On SUCCESS the server's file path is stored on masterSearch1 and the remove icon
                // is shown; the remove button builds its delete URL from that path.
                case UPLOAD_PO_IMAGE:
                    try {
                        if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                            imgRemove.setVisibility(View.VISIBLE);
                            Log.d("response", jsonObject.toString());
                            masterSearch1.setUploadFile(jsonObject.getString("filePath"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                // Shows the raw reply text, clears the stored path, restores the placeholder image
                // and hides the remove icon.
                case DELETE_IMAGE:
                    Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                    masterSearch1.setUploadFile("");
                    setImageFile.setImageResource(R.drawable.no_img_fnd);
                    imgRemove.setVisibility(View.GONE);
                    break;

                // Parses the workflow steps; an empty array leaves everything unchanged.
                case GETPOHISTORYBYID:

                    Utility.hideOverlay(getFragmentManager());

                    try {

                        if (jsonArray.length() > 0) {

                            Gson gson2 = new Gson();
                            Type listType = new TypeToken<ArrayList<WorkFlowHistoryResultDto>>() {
                            }.getType();
                            workFlowHistoryResultDtos = gson2.fromJson(jsonArray.toString(), listType);

                            // Inside the approval dialog the steps fill its list; otherwise they
                            // open in their own dialog.
                            if (isWorkflowShowInsideActionDialon) {
                                if (workFlowHistoryResultDtos.size() > 0) {
                                    WorkFlowListAdapter mAdapter = new WorkFlowListAdapter(context, workFlowHistoryResultDtos);
                                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                    recycleviewsearch1.setLayoutManager(manager);
                                    recycleviewsearch1.setAdapter(mAdapter);

                                } else {
                                    recycleviewsearch1.setVisibility(View.GONE);
                                    txt_nodata.setText("Not Send for Approval");
                                }
                            } else {

                                Utility.dialogWorkFlowHistoryList(context, workFlowHistoryResultDtos);
                            }

                        }

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Same handling as GETPOHISTORYBYID for rate contract history.
                case RC_GETPOHISTORYBYID:

                    Utility.hideOverlay(getFragmentManager());

                    try {

                        if (jsonArray.length() > 0) {

                            Gson gson2 = new Gson();
                            Type listType = new TypeToken<ArrayList<WorkFlowHistoryResultDto>>() {
                            }.getType();
                            workFlowHistoryResultDtos = gson2.fromJson(jsonArray.toString(), listType);

                            if (isWorkflowShowInsideActionDialon) {
                                if (workFlowHistoryResultDtos.size() > 0) {
                                    WorkFlowListAdapter mAdapter = new WorkFlowListAdapter(context, workFlowHistoryResultDtos);
                                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                    recycleviewsearch1.setLayoutManager(manager);
                                    recycleviewsearch1.setAdapter(mAdapter);

                                } else {
                                    recycleviewsearch1.setVisibility(View.GONE);
                                    txt_nodata.setText("Not Send for Approval");
                                }
                            } else {

                                Utility.dialogWorkFlowHistoryList(context, workFlowHistoryResultDtos);
                            }

                        }

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Shows the vendor comparison results when the reply's status is SUCCESS. A reply
                // without a "status" key throws JSONException, which is only printed.
                case GETVENDERCOMPARISIONFROMPO:

                    Utility.hideOverlay(getFragmentManager());

                    try {
                        JSONObject json = new JSONObject(response);
                        // getString throws rather than returning null, so a missing key ends in
                        // the JSONException catch.
                        if (json.getString("status").equalsIgnoreCase("SUCCESS")) {

                            Gson gson2 = new Gson();

                            venderComparisionDto = gson2.fromJson("" + json, VenderComparisionDto.class);
                            venderComparisionResultDtos = venderComparisionDto.getSearchResults();

                            Utility.dialogVenderComparisionList(context, venderComparisionResultDtos);

                        }

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        // Re-enables swipe refresh for a failed list load, then shows the best message available
        // in the error body.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode mReferralRequestCode, JSONObject jsonObject, String response) {
            if (mReferralRequestCode == ApiRequestReferralCode.GETALLTASKMASTER) {
                onItemsLoadComplete();
            }
            try {
                // A body with "status" shows its "message" and shows nothing when that key is
                // absent; a body with "statusCode" joins the errorDetail entries; any other body
                // shows the raw response.
                if (jsonObject.has("status")) {
                    if (jsonObject.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("message"), R.mipmap.error_icon);
                    }
                } else if (jsonObject.has("statusCode")) {
                    // errorDetail must be JSON array text. Entries are joined without separators;
                    // for example ["a","b"] becomes "ab".
                    JSONArray errorMsg = new JSONArray(jsonObject.getString("errorDetail"));
                    if (errorMsg instanceof JSONArray) {
                        String msg = "";
                        for (int i = 0; i < errorMsg.length(); i++) {
                            msg = msg + errorMsg.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), msg, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {

                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), response, R.mipmap.error_icon);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Start empty so the size checks in the popup handlers work before the PROJECTSNAME and
     * GETALLPARTY replies arrive.
     */
    List<StateDto> projectnameList = new ArrayList<>();
    List<StateDto> partyList = new ArrayList<>();
    /**
     * Last parsed page of tasks; kept between replies.
     */
    List<TaskMasterSearch1> taskList = new ArrayList<>();


    /**
     * Decodes the picked image at full size and stores it as JPEG at quality 80, Base64-encoded,
     * with a unique .jpg name.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                    uploadedFile = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    if (uploadedFile != "" && uploadedFile != null) {
                        uploadedFilename = Utility.getUniqueTag() + ".jpg";
                        uploadedFlag = true;
                    }
                    setImageFile.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the path from Utility.getOutputMediaFile and
     * returns that path, or null when there is no path or the write fails.
     */
    private String saveInDir(Bitmap resultBitmap) {
        File photoPath = Utility.getOutputMediaFile();
        if (photoPath == null) {
            return null;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(photoPath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return photoPath.toString();
    }


    /**
     * Builds the RC PDF from viewRCDto on a new thread and opens it with viewPdf when createPDFRC
     * reports success.
     */
    private void GeneratePdf_RC() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utility.showOverlay(context.getSupportFragmentManager());
                boolean flag = ProductListAllPDF.getInstance().createPDFRC(getActivity(), "pdfname", viewRCDto);
                Log.i("POApprovalTasklFragment", "pdf is Created " + flag);

                Utility.hideOverlay(context.getSupportFragmentManager());
                if (flag) {
                    viewPdf();
                }
            }
        }).start();
    }

    /**
     * Same as GeneratePdf_RC for a PO, using viewPodtoresponse1 from
     * successViewPOActivityListener.
     */
    private void GeneratePdf() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utility.showOverlay(context.getSupportFragmentManager());
                boolean flag = ProductListAllPDF.getInstance().createPDF(getActivity(), "pdfname", viewPodtoresponse1);
                Log.i("POApprovalTasklFragment", "pdf is Created " + flag);

                Utility.hideOverlay(context.getSupportFragmentManager());
                if (flag) {
                    viewPdf();
                }
            }
        }).start();

    }

    /**
     * Opens PODetailActivity for the tapped task and waits for its result under
     * RC_PO_APPROVAL_RESPONSE, which triggers a refresh on OK.
     */
    @Override
    public void onCategoryClicked(Object response) {
        TaskMasterSearch1 task = (TaskMasterSearch1) response;
        int POID = 0;

        // A null PO id becomes 0, and the check below then returns without opening anything.
        if (task.getPoId() == null) {
            POID = 0;
        } else {
            POID = task.getPoId();
        }

        String PoRC = "";
        if (task.getPoRcFlag() == null) PoRC = "";
        else PoRC = task.getPoRcFlag();

        String EntityID = "";
        // Null-safe conversion of the entity id to text; a null id becomes "".
        if(task.getEntityId() == null)
            EntityID = "";
        else
            EntityID += task.getEntityId();

        String AprovalStage = "";
        if (task.getStageName() != null)
            AprovalStage = task.getStageName();

        int taskCount = task.getTaskCount();

        if (POID == 0)
            return;

        Intent intent = new Intent(context, PODetailActivity.class);
        intent.putExtra("taskobj", task);
        intent.putExtra("poid", POID);
        intent.putExtra("PoRcFlag", PoRC);
        intent.putExtra("taskId", EntityID);
        intent.putExtra("ApprovalLevel", AprovalStage);
        intent.putExtra("taskCount", taskCount);
        // Starting for a result lets onActivityResult reload the list when the detail screen
        // returns OK.
        startActivityForResult(intent, RC_PO_APPROVAL_RESPONSE);
    }

    /**
     * Kept apart from the other request codes this fragment uses (1, 2, 100, 300), so
     * onActivityResult can tell the detail screen's result apart.
     */
    private int RC_PO_APPROVAL_RESPONSE = 3;
}
