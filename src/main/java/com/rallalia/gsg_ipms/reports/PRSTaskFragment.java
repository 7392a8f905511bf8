/*
 * Shows a paged list of PRS tasks, or of their history, filtered by PRS number, remark and status,
 * and lets the user open a task's slip, view its workflow history and approve or reject it. The
 * filter panel's Apply and Show history buttons send a page-1 request, and the scroll listener and
 * pull-to-refresh send later pages with the same filters. Every reply comes back to the single
 * onFragmentCommunicator, which switches on the ApiRequestReferralCode to append rows, recompute
 * Total_page or open a dialog. The fields isHistoryEvent, PageNo and Total_page drive paging, and
 * prsTaskByIdList must be filled by a GETPRSTASKBYID reply before an approve or reject submit does
 * anything. isWorkflowShowInsideActionDialon decides whether a history reply fills the open action
 * dialog or a separate popup.
 */
package com.rallalia.gsg_ipms.reports;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.PRSTaskAdapter;
import com.rallalia.gsg_ipms.adapter1.PRSWorkFlowListAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.prs.PRSTaskByIdDto;
import com.rallalia.gsg_ipms.model.prs.PRSTaskDto;
import com.rallalia.gsg_ipms.model.prs.PRSTaskResultDto;
import com.rallalia.gsg_ipms.model.prs.PRSViewDto;
import com.rallalia.gsg_ipms.model.prs.PRSViewResultDto;
import com.rallalia.gsg_ipms.model.prs.PRSWorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryDto;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles every filter and popup control
 * registered in initView, and ExtendedCategoryItemClickListener so that PRSTaskAdapter rows, which
 * receive this fragment as their listener, call back into onCategoryClicked and onItemAction.
 */
public class PRSTaskFragment extends BaseFragment implements View.OnClickListener, ExtendedCategoryItemClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must stay identical or
     * the arguments come back null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Approve/reject dialog. dialogApprovReject builds and shows it, and onItemAction also creates
     * one so that the UPDATEPRSTASK reply handler, which dismisses both dialogs, always has an
     * object to dismiss.
     */
    Dialog dialogAR;
    /**
     * Slide-out animation loaded in onCreateView and played whenever the status popup is hidden,
     * by a list tap, Cancel or Confirm.
     */
    Animation bottomDown = null;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private DatabaseHelper database;
    /**
     * Host activity cast to MainActivity in onCreateView; it supplies the action bar, the dialogs'
     * context and the support fragment manager used to hide overlays.
     */
    private MainActivity context;
    private TextView txt_clear, txtsort, txtfilter, txtsearchresult_size;
    private ImageView cancel, confirm;
    private LinearLayout layout_sizeCount, hidePopup, layout_filters, layout_nodata_found, layout_list;

    private RecyclerView recycleviewsearch;
    /**
     * List inside the approve/reject dialog opened by onItemAction. It is reassigned each time
     * that dialog opens, so a GETPRSHISTORYBYID reply always fills the most recently built dialog.
     */
    RecyclerView recycleviewsearch1;
    /**
     * Entries shown in the popup list. onItemClick reads the tapped row by position from this
     * field, so it must be the same list the ArrayAdapter was built over.
     */
    ArrayList<String> salutationList = new ArrayList<String>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<spinnerDto>();

    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progress;
    private LinearLayoutManager manager;
    private EditText edt_search_prs_no, edt_search_remark;
    private TextView txt_status;
    /**
     * "No data" label inside the approve/reject dialog, assigned with recycleviewsearch1 and
     * written by the history reply when the history is empty.
     */
    TextView txt_nodata;
    /**
     * Set only when the user starts a drag, and cleared as soon as the end of the list is reached,
     * so one drag triggers at most one next-page request.
     */
    private boolean isScrolling = false;
    /**
     * PageNo is 1-based and is sent with every list request. Total_page is the number of 25-row
     * pages derived from the server's totalElements (searchCount), and paging stops once PageNo
     * reaches it.
     */
    private int currentItem, scrolloutItem, TotalItem, PageNo = 1, searchCount = 1, Total_page = 0;
    /**
     * Current popup choice; the empty string means nothing is chosen yet.
     */
    private String selectedListItem = "", subCategoryName, CategoryName;
    private TextView popup_header;
    private Button btnShowHistory;
    private Button btnApply;
    private TextView btnCancel;
    private CategoryDto categoryDto;
    private CategoryDto subcategoryDto;
    /**
     * Cleared together with selectedListItem. Confirm also counts a non-null value here as a
     * choice.
     */
    private spinnerDto selectedListItem1;
    /**
     * isStatus becomes true once the status popup has been opened, so popup choices are written
     * into txt_status. isHistoryEvent picks the history endpoint over the task endpoint for
     * refresh and paging.
     */
    private boolean isStatus, isHistoryEvent = false;
    /**
     * Rebuilt by getList and getListHistory. Reply handlers add rows to prsTaskResultDtos and then
     * notify this adapter, so both must refer to the same list instance.
     */
    private PRSTaskAdapter mAdapter;
    /**
     * Rows shown in the list. Each page reply adds its content here, so the list grows by up to 25
     * rows per page.
     */
    private List<PRSTaskResultDto> prsTaskResultDtos;
    private List<PRSViewResultDto> prsViewResultDtos = null;
    private List<PRSWorkFlowHistoryResultDto> workFlowHistoryResultDtos;
    String mCurFilter = "";
    private ViewTicketByIdDto viewTicketByIdDto;
    private PRSViewDto prsViewDto;

    /**
     * Shared by the slip dialog and the approve/reject dialog; it holds whichever was opened last,
     * and that is the one the UPDATEPRSTASK handler dismisses.
     */
    private Dialog dialog;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * prsTaskList and prsHistoryList hold the content of the latest task or history page before it
     * is appended. prsbyidList holds the slip data from GETPRSVIEW, and WorkFlowHistoryList holds
     * the GETPRSHISTORYBYID rows.
     */
    List<PRSTaskResultDto> prsTaskList = new ArrayList<> ();
    List<PRSTaskResultDto> prsHistoryList = new ArrayList<> ();
    List<PRSViewResultDto> prsbyidList = new ArrayList<> ();
    List<PRSWorkFlowHistoryResultDto> WorkFlowHistoryList = new ArrayList<> ();
    /**
     * Task detail from the GETPRSTASKBYID reply. It is reset to empty before each such request,
     * and both submit buttons act on element 0 only when it is non-empty.
     */
    List<PRSTaskByIdDto> prsTaskByIdList = new ArrayList<> ();

    WorkFlowHistoryDto workFlowHistoryDto;
    /**
     * Last parsed page object from a task or history list reply.
     */
    PRSTaskDto prsTaskDto;
    /**
     * Row last passed to onCategoryClicked. The slip dialog's approve/reject button uses it to
     * open dialogApprovReject for that task.
     */
    PRSTaskResultDto prsTaskResultDto;
    /**
     * Radio button checked at the last submit. The UPDATEPRSTASK handler reads its text again to
     * choose between the approved and rejected toast.
     */
    private RadioButton radioButton;
    ConsumerProfile consumerProfile;

    /**
     * Factory that stores both strings in the fragment's arguments Bundle, which Android keeps
     * when it recreates the fragment; onCreate copies them back into mParam1 and mParam2.
     */
    public static PRSTaskFragment newInstance(String param1, String param2) {
        PRSTaskFragment fragment = new PRSTaskFragment ();
        Bundle args = new Bundle ();
        args.putString (ARG_PARAM1, param1);
        args.putString (ARG_PARAM2, param2);
        fragment.setArguments (args);
        return fragment;
    }

    public PRSTaskFragment() {
        // Required empty public constructor
    }

    /**
     * Restores the factory arguments; without an arguments Bundle both fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        if (getArguments () != null) {
            mParam1 = getArguments ().getString (ARG_PARAM1);
            mParam2 = getArguments ().getString (ARG_PARAM2);
        }
    }

    /**
     * Inflates the layout, caches the host activity and helpers, sets the action bar title and
     * loads bottomDown before initView, because the listeners wired there play that animation. No
     * list request is sent here: the list stays empty until Apply or Show history is pressed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate (R.layout.fragment_prs_task, container, false);
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        context = (MainActivity) getActivity ();
        database = DatabaseHelper.getInstance (context);
        context.getSupportActionBar ().setTitle (Constant.TITLE_PRS_TASK_MASTER);
        sharedPreferenceManager = SharedPreferenceManager.getInstance ();
        bottomDown = AnimationUtils.loadAnimation (getActivity (), R.anim.bottom_down);
        initView (view);

        return view;
    }

    /**
     * Binds every view, registers this fragment as the click listener for the filter and popup
     * controls, and installs the entry animation, the layout manager, the paging scroll listener,
     * popup item selection and swipe-to-refresh.
     */
    private void initView(View view) {

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById (R.id.swipeRefreshLayout);
        progress = (ProgressBar) view.findViewById (R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById (R.id.recycleviewsearch);
        edt_search_prs_no = (EditText) view.findViewById (R.id.edt_search_prs_no);
        txt_status = (TextView) view.findViewById (R.id.txt_status);
        edt_search_remark = (EditText) view.findViewById (R.id.edt_search_remark);
        txt_clear = (TextView) view.findViewById (R.id.txt_clear);
        txtsort = (TextView) view.findViewById (R.id.txtsort);
        popup_header = (TextView) view.findViewById (R.id.popup_header);
        cancel = (ImageView) view.findViewById (R.id.cancel);
        confirm = (ImageView) view.findViewById (R.id.confirm);
        listView = (ListView) view.findViewById (R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById (R.id.hidePopup);
        layout_nodata_found = (LinearLayout) view.findViewById (R.id.layout_nodata_found);

        btnApply = (Button) view.findViewById (R.id.btnApply);
        btnShowHistory = (Button) view.findViewById (R.id.btnShowHistory);
        btnCancel = (TextView) view.findViewById (R.id.btnCancel);

        txtsearchresult_size = (TextView) view.findViewById (R.id.txtsearchresult_size);
        txtfilter = (TextView) view.findViewById (R.id.txtfilter);
        layout_filters = (LinearLayout) view.findViewById (R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById (R.id.layout_sizeCount);
        layout_list = (LinearLayout) view.findViewById (R.id.layout_list);
        txt_status.setOnClickListener (this);
        txt_clear.setOnClickListener (this);
        btnCancel.setOnClickListener (this);
        btnApply.setOnClickListener (this);
        btnShowHistory.setOnClickListener (this);
        txtfilter.setOnClickListener (this);
        cancel.setOnClickListener (this);
        confirm.setOnClickListener (this);
        txtsort.setOnClickListener (this);
        initLayout ();


        // Kept as a field because the scroll listener reads its child count, item count and first
        // visible position on every scroll event.
        manager = new LinearLayoutManager (getActivity (), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager (manager);

        // Load the next page once the user has scrolled to the end of the list
        recycleviewsearch.addOnScrollListener (new RecyclerView.OnScrollListener () {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged (recyclerView, newState);
                // Only a user drag arms paging, so scrolling that starts without a drag never
                // requests another page.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled (recyclerView, dx, dy);
                // Example: 10 rows visible, the first visible row at position 15 and 25 rows
                // loaded gives 10 + 15 == 25, so the last row is on screen and the next page is
                // requested.
                currentItem = manager.getChildCount ();
                TotalItem = manager.getItemCount ();
                scrolloutItem = manager.findFirstVisibleItemPosition ();
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // The page guard works from the server count. Say 60 results give Total_page
                    // 3: pages 2 and 3 are fetched and then paging stops. Apply and Show history
                    // set Total_page to 1 until the first reply arrives, so scrolling before then
                    // fetches nothing.
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta ();
                    }
                }
            }
        });

        // Tapping a popup row applies it at once, as Confirm does. The filter fields are
        // re-enabled, and the text goes into txt_status only when the status popup is the one
        // open.
        listView.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                selectedListItem = salutationList.get (position);
                setEnabled ();
                if (isStatus)
                    txt_status.setText (selectedListItem);
                hidePopup.startAnimation (bottomDown);
                hidePopup.setVisibility (View.INVISIBLE);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener (new SwipeRefreshLayout.OnRefreshListener () {
            @Override
            public void onRefresh() {
                refreshItems ();
            }
        });
    }

    /**
     * Re-queries from page 1 with the current filters on the endpoint for the active mode.
     * The swipe stays disabled until onItemsLoadComplete re-enables it.
     */
    private void refreshItems() {
        // The swipe gesture stays disabled while a refresh is pending, so a second pull cannot
        // send a duplicate page-1 request. Reply handlers call onItemsLoadComplete only when the
        // page they receive has rows.
        mSwipeRefreshLayout.setRefreshing (true);
        mSwipeRefreshLayout.setEnabled (false);
        // Only PageNo is reset here; Total_page keeps its old value until the reply recomputes it.
        PageNo = 1;
        String prsNo = edt_search_prs_no.getText ().toString ();
        String remark = edt_search_remark.getText ().toString ();
        String status = txt_status.getText ().toString ();
        if (isHistoryEvent) {
            // A new list and a new adapter in history mode make the page-1 reply replace the old
            // rows instead of being appended after them.
            prsTaskResultDtos = null;
            prsTaskResultDtos = new ArrayList<PRSTaskResultDto> ();
            getListHistory ();
            // Arguments are page number, page size 25, an empty string, PRS number, status and
            // remark. The page size must stay equal to the 25 used to derive Total_page in the
            // reply handlers.
            JSONObject jsonObject = ApiHandler.getprsTaskInput (PageNo, 25, "", prsNo, status, remark);
            RestApiJsonCall.getInstance ().postServerJsonResponse (1, context, ApiRequestReferralCode.GETALLPRS_HISTORYTASK, jsonObject, onFragmentCommunicator, getFragmentManager ());
            mAdapter.notifyDataSetChanged ();
        } else {
            prsTaskResultDtos = null;
            prsTaskResultDtos = new ArrayList<PRSTaskResultDto> ();
            // Same reset for the task list, which uses the task endpoint and the task adapter
            // mode.
            getList ();
            JSONObject jsonObject = ApiHandler.getprsTaskInput (PageNo, 25, "", prsNo, status, remark);
            RestApiJsonCall.getInstance ().postServerJsonResponse (1, context, ApiRequestReferralCode.GETALLPRSTASK, jsonObject, onFragmentCommunicator, getFragmentManager ());
            mAdapter.notifyDataSetChanged ();
        }
    }

    /**
     * Re-enables the swipe gesture and stops its spinner after a page with rows has been appended;
     * any exception from the layout is ignored.
     */
    void onItemsLoadComplete() {
        try {
            // Stop refresh animation
            mSwipeRefreshLayout.setEnabled (true);
            mSwipeRefreshLayout.setRefreshing (false);
        } catch (Exception e) {

        }
    }

    /**
     * Creates a fresh empty list and binds a new PRSTaskAdapter over it in "PRSTask" mode; setting
     * a new adapter clears the rows on screen. Later page replies add to this same list.
     */
    private void getList() {
        prsTaskResultDtos = new ArrayList<PRSTaskResultDto> ();
        mAdapter = new PRSTaskAdapter (getActivity (), prsTaskResultDtos, this, "PRSTask");
        recycleviewsearch.setAdapter (mAdapter);
        mAdapter.notifyDataSetChanged ();
    }

    /**
     * Same as getList, but passes "PRSHistory" as the adapter mode for history rows.
     */
    private void getListHistory() {
        prsTaskResultDtos = new ArrayList<PRSTaskResultDto> ();
        mAdapter = new PRSTaskAdapter (getActivity (), prsTaskResultDtos, this, "PRSHistory");
        recycleviewsearch.setAdapter (mAdapter);
        mAdapter.notifyDataSetChanged ();
    }

    /**
     * Requests the page that the scroll listener has already put in PageNo. The Handler is created
     * on the main thread, so the Runnable runs there 500 ms later and reads the filter fields at
     * that moment. The progress bar is hidden right after the request is posted, not when the
     * reply arrives.
     */
    private void fetchdeta() {
        progress.setVisibility (View.VISIBLE);
        final Handler handler = new Handler ();
        handler.postDelayed (new Runnable () {
            @Override
            public void run() {
                String prsNo = edt_search_prs_no.getText ().toString ();
                String remark = edt_search_remark.getText ().toString ();
                String status = txt_status.getText ().toString ();
                if (isHistoryEvent) {
                    JSONObject jsonObject = ApiHandler.getprsTaskInput (PageNo, 25, "", prsNo, status, remark);
                    RestApiJsonCall.getInstance ().postServerJsonResponse (1, context, ApiRequestReferralCode.GETALLPRS_HISTORYTASK, jsonObject, onFragmentCommunicator, getFragmentManager ());
                    mAdapter.notifyDataSetChanged ();
                } else {
                    JSONObject jsonObject = ApiHandler.getprsTaskInput (PageNo, 25, "", prsNo, status, remark);
                    RestApiJsonCall.getInstance ().postServerJsonResponse (1, context, ApiRequestReferralCode.GETALLPRSTASK, jsonObject, onFragmentCommunicator, getFragmentManager ());
                    mAdapter.notifyDataSetChanged ();
                }
                progress.setVisibility (View.GONE);
            }
        }, 500);
    }

    /**
     * Forwards the Uri to mListener; nothing happens while no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction (uri);
        }
    }

    /**
     * Drops the listener reference so the detached host is no longer called.
     */
    @Override
    public void onDetach() {
        super.onDetach ();
        mListener = null;
    }

    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Sorts only the rows loaded so far, in memory, by the natural ordering of getPrsNo. Pages
     * fetched later are appended at the end unsorted. A null PRS number makes compare throw; the
     * exception is caught and printed, and the adapter is still notified.
     */
    private void sortPRSNo(final String ascDESC) {
        try {
            if (ascDESC.equalsIgnoreCase (Constant.ASC)) {
                Collections.sort (prsTaskResultDtos, new Comparator<PRSTaskResultDto> () {
                    @Override
                    public int compare(PRSTaskResultDto a1, PRSTaskResultDto a2){
                        return  a1.getPrsNo ().compareTo (a2.getPrsNo ());
                    }
                });
            } else {
                Collections.sort (prsTaskResultDtos, new Comparator<PRSTaskResultDto> () {
                    @Override
                    public int compare(PRSTaskResultDto a1, PRSTaskResultDto a2) {
                        return a2.getPrsNo ().compareTo (a1.getPrsNo ());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
        mAdapter.notifyDataSetChanged ();
    }
    /**
     * Sorts loaded rows by getApprovalStatus. Ascending puts nulls first: with a1 null and a2 set,
     * compare returns -1, so a1 comes first. Descending reverses the order and puts nulls last:
     * with a2 null and a1 set it returns -1, so the non-null a1 comes first.
     */
    private void sortApprovalLevel(final String ascDESC) {
        try {
            if (ascDESC.equalsIgnoreCase (Constant.ASC)) {
                Collections.sort (prsTaskResultDtos, new Comparator<PRSTaskResultDto> () {
                    public int compare(PRSTaskResultDto a1, PRSTaskResultDto a2) {
                        if (a1.getApprovalStatus () == null) {
                            return (a2.getApprovalStatus () == null) ? 0 : -1;
                        }
                        if (a2.getApprovalStatus () == null) {
                            return 1;
                        }
                        return a1.getApprovalStatus ().compareTo (a2.getApprovalStatus ());
                    }
                });
            } else {
                Collections.sort (prsTaskResultDtos, new Comparator<PRSTaskResultDto> () {
                    public int compare(PRSTaskResultDto a1, PRSTaskResultDto a2) {
                        if (a2.getApprovalStatus () == null) {
                            return (a1.getApprovalStatus () == null) ? 0 : -1;
                        }
                        if (a1.getApprovalStatus () == null) {
                            return 1;
                        }
                        return a2.getApprovalStatus ().compareTo (a1.getApprovalStatus ());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
        mAdapter.notifyDataSetChanged ();
    }

    /**
     * Sets the host activity's action bar title.
     */
    private void setTitle(String title) {
        context.getSupportActionBar ().setTitle (title);
    }

    /**
     * The three filter values are read before the switch, so Apply and Show history send what is
     * on screen at the moment of the tap. After Clear, the status field holds the
     * Constant.select_status text, and that text is what gets sent as status.
     */
    @Override
    public void onClick(View v) {

        String prsNo = edt_search_prs_no.getText ().toString ();
        String remark = edt_search_remark.getText ().toString ();
        String status = txt_status.getText ().toString ();
        switch (v.getId ()) {
            case R.id.txtsort:
                // Three sort options. The second and third both lead to sortApprovalLevel.
                String[] options1 = {getString (R.string.sortby_prsNo), getString (R.string.sortby_ApprovalLevel), getString (R.string.sortby_aproval_status)};
                Utility.dialogFilter1 (context, options1, new SortAlertEventInterface1 () {
                    @Override
                    public void OnCheckEdSortListner(String filterName, String AscOrDesc) {
                        // Before any Apply or Show history there is no adapter, and so no rows to
                        // sort.
                        if (mAdapter == null) return;
                        if (filterName.equals (getString (R.string.sortby_prsNo))) {
                            if (AscOrDesc.equalsIgnoreCase (Constant.ASC)) {
                                sortPRSNo (Constant.ASC);
                            } else {
                                sortPRSNo (Constant.DESC);
                            }
                        } else  if (filterName.equals (getString (R.string.sortby_ApprovalLevel)) || filterName.equals (getString (R.string.sortby_aproval_status))) {
                            if (AscOrDesc.equalsIgnoreCase (Constant.ASC)) {
                                sortApprovalLevel (Constant.ASC);
                            } else {
                                sortApprovalLevel (Constant.DESC);
                            }
                        }
                    }
                });
                break;
            // Only resets the filter fields; the list on screen is not reloaded.
            case R.id.txt_clear:
                edt_search_prs_no.setText ("");
                edt_search_remark.setText ("");
                txt_status.setText (Constant.select_status);
                break;
            // The other filter fields are disabled while the popup is open and re-enabled by a row
            // tap, Cancel or Confirm. The first entry is the placeholder, so choosing it puts the
            // placeholder text back.
            case R.id.txt_status:
                setDisabled ();
                isStatus = true;
                popup_header.setText (Constant.select_status);
                // Assigned to the field before setPopupListAdapter runs, because both the adapter
                // and onItemClick read the field.
                salutationList = new ArrayList<String> ();
                salutationList.add (Constant.select_status);
                salutationList.add ("PENDING");
                salutationList.add ("APPROVED");
                salutationList.add ("REJECTED");
                setPopupListAdapter (salutationList);
                break;
            // Starts a new task search. Setting Total_page to 1 blocks scroll paging until the
            // reply sets the real page count, and clearing isHistoryEvent makes later refreshes
            // and pages use the task endpoint.
            case R.id.btnApply:
                prsTaskResultDtos = null;
                prsTaskResultDtos = new ArrayList<PRSTaskResultDto> ();
                PageNo = 1;
                Total_page = 1;

                isHistoryEvent = false;
                getList ();

                layout_filters.setVisibility (View.GONE);
                layout_list.setVisibility (View.VISIBLE);
                layout_sizeCount.setVisibility (View.VISIBLE);
                recycleviewsearch.setEnabled (true);
                layout_nodata_found.setVisibility (View.GONE);
                JSONObject jsonObject = ApiHandler.getprsTaskInput (PageNo, 25, "", prsNo, status, remark);
                RestApiJsonCall.getInstance ().postServerJsonResponse (1, context, ApiRequestReferralCode.GETALLPRSTASK, jsonObject, onFragmentCommunicator, getFragmentManager ());
                break;
            // Same as Apply but for history. isHistoryEvent stays true until Apply is pressed, so
            // refresh and paging keep using the history endpoint.
            case R.id.btnShowHistory:
                prsTaskResultDtos = null;
                prsTaskResultDtos = new ArrayList<PRSTaskResultDto> ();
                PageNo = 1;
                Total_page = 1;

                isHistoryEvent = true;
                getListHistory ();

                layout_filters.setVisibility (View.GONE);
                layout_list.setVisibility (View.VISIBLE);
                layout_sizeCount.setVisibility (View.VISIBLE);
                recycleviewsearch.setEnabled (true);
                layout_nodata_found.setVisibility (View.GONE);
                // Assigns the jsonObject local declared in the Apply case; in Java every case of a
                // switch shares one scope.
                jsonObject = ApiHandler.getprsTaskInput (PageNo, 25, "", prsNo, status, remark);
                RestApiJsonCall.getInstance ().postServerJsonResponse (1, context, ApiRequestReferralCode.GETALLPRS_HISTORYTASK, jsonObject, onFragmentCommunicator, getFragmentManager ());
                break;
            // Closes the filter panel without a request; the list keeps its previous rows.
            case R.id.btnCancel:
                layout_filters.setVisibility (View.GONE);
                layout_list.setVisibility (View.VISIBLE);
                layout_sizeCount.setVisibility (View.VISIBLE);
                recycleviewsearch.setEnabled (true);
                layout_nodata_found.setVisibility (View.GONE);
                break;
            // Opens the filter panel in place of the list and disables the list while the panel is
            // shown.
            case R.id.txtfilter:
                layout_filters.setVisibility (View.VISIBLE);
                layout_list.setVisibility (View.GONE);
                layout_sizeCount.setVisibility (View.GONE);
                recycleviewsearch.setEnabled (false);
                layout_nodata_found.setVisibility (View.GONE);
                break;
            // Discards the popup choice and leaves the status text as it was.
            case R.id.cancel:
                setEnabled ();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation (bottomDown);
                hidePopup.setVisibility (View.INVISIBLE);
                break;
            // Writes the status only when something was chosen, so confirming an untouched popup
            // keeps the old text.
            case R.id.confirm:
                setEnabled ();
                if (Validate.notEmpty (selectedListItem) || selectedListItem1 != null) {
                    if (isStatus)
                        txt_status.setText (selectedListItem);
                }
                hidePopup.startAnimation (bottomDown);
                hidePopup.setVisibility (View.INVISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Clears the previous choice, fills the popup from the salutationList field (its only caller
     * passes that same list) using the centred row layout, and slides the popup in.
     */
    private void setPopupListAdapter(ArrayList<String> salutationList) {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter<String> adapter = new ArrayAdapter<String> (getActivity (), R.layout.textcenter, R.id.textItem, this.salutationList);
        listView.setAdapter (adapter);
        Animation bottomUp = AnimationUtils.loadAnimation (getActivity (), R.anim.bottom_up);
        hidePopup.startAnimation (bottomUp);
        hidePopup.setVisibility (View.VISIBLE);
    }

    /**
     * Re-enables the three filter controls that setDisabled turned off while the popup is open.
     */
    private void setEnabled() {
        edt_search_remark.setEnabled (true);
        edt_search_prs_no.setEnabled (true);
        txt_status.setEnabled (true);
    }

    private void setDisabled() {
        edt_search_remark.setEnabled (false);
        edt_search_prs_no.setEnabled (false);
        txt_status.setEnabled (false);
    }

    /**
     * Each row fades in over 300 ms while sliding up from one row-height below its place (a
     * relative y of 1.0 moving to 0.0) over 500 ms. The 0.5 delay starts each child half an
     * animation length after the previous one.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet (true);
        Animation animation = new AlphaAnimation (0.0f, 1.0f);
        animation.setDuration (300);
        set.addAnimation (animation);
        animation = new TranslateAnimation (Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration (500);
        set.addAnimation (animation);
        LayoutAnimationController controller = new LayoutAnimationController (set, 0.5f);
        recycleviewsearch.setLayoutAnimation (controller);
    }

    /**
     * Hides the soft keyboard for whichever view has focus; with no focused view nothing happens.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus ();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService (Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow (view.getWindowToken (), 0);
        }
    }

    /**
     * String.valueOf turns null into the text "null", then htmlEncode escapes markup characters,
     * so a value such as "A<B" is rendered as A&lt;B and cannot change the slip's HTML.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode (String.valueOf (value));
    }

    /**
     * Builds the slip dialog from prs_view for the first element of prsbyidList, renders it as an
     * HTML table in the WebView and wires the history, approve/reject and close buttons. The
     * caller opens it only when that list is non-empty.
     */
    private void dialogTicketView() {
        dialog = new Dialog (context, R.style.Theme_Dialog);
        dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate (R.layout.prs_view, null);
        dialog.setContentView (layout);
        Button txtCross = (Button) dialog.findViewById (R.id.txtCross);
        TextView txtTitle = (TextView) dialog.findViewById (R.id.txtTitle);
        Button btn_prsworkflowhistory = (Button) dialog.findViewById (R.id.btn_prsworkflowhistory);
        Button btn_approve_reject = (Button) dialog.findViewById (R.id.btn_approve_reject);
        EditText edt_remarks = (EditText) dialog.findViewById (R.id.edt_remarks);
        WebView webViewDialog = (WebView) dialog.findViewById (R.id.webview);
        // Captures the list as it is when the dialog opens. A later GETPRSVIEW reply replaces the
        // field but not this reference.
        final List<PRSViewResultDto> viewTicketByIdResultDtos = prsbyidList;
        btn_prsworkflowhistory.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // A null or empty entity id sends no request.
                if (viewTicketByIdResultDtos.get (0).getEntityId () != null && !viewTicketByIdResultDtos.get (0).getEntityId ().equals ("")) {
                    JSONObject jsonObject = new JSONObject ();
                    try {
                        // Clearing the flag makes the history reply open a separate popup through
                        // Utility.dialogPRSWorkFlowHistoryList instead of filling the action
                        // dialog's list.
                        isWorkflowShowInsideActionDialon=false;
                        jsonObject.put ("body", viewTicketByIdResultDtos.get (0).getEntityId ());
                        RestApiJsonArrayCall.getInstance ().postServerJsonResponse (0, getActivity (), ApiRequestReferralCode.GETPRSHISTORYBYID, "", jsonObject, onFragmentCommunicator, getFragmentManager ());
                    } catch (JSONException e) {
                        e.printStackTrace ();
                    }
                }
            }
        });

        btn_approve_reject.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (viewTicketByIdResultDtos.get (0).getEntityId () != null && !viewTicketByIdResultDtos.get (0).getEntityId ().equals ("")) {
                    // This passes the row last clicked in onCategoryClicked, whose task detail the
                    // dialog asks for.
                    dialogApprovReject(prsTaskResultDto);
                }
            }
        });

        if (viewTicketByIdResultDtos.size () > 0) {
            if (viewTicketByIdResultDtos.size () > 0) {
                // Every server value passes through htmlText, and the two dates are converted with
                // Utility.longToString before escaping.
                String HTML = "<html><body><h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;padding:4px\">PAYMENT REQUEST SLIP</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">PRS No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getPrsNo ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Date</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (Utility.longToString (viewTicketByIdResultDtos.get (0).getPrsDate ())) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Issue check To.</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getPartyName ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Invoice No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getInvoiceNo ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Invoice Date</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (Utility.longToString (viewTicketByIdResultDtos.get (0).getInvoiceDate ())) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Invoice Amount </td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getInvoiceAmount ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">PO No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getPurchaseOrderNo ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Description</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getDescription ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Note</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getNote ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Department</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getDepartment ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Project Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getProject ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Location</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getLocation ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Requested By</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getRequestedBy ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Approved By</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getApprovedBy ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Signature</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getSignature ()) + "</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n" +
                        "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Check List</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Quatation</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getQuotation ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">PO copy</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getPoCopy ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Checked invoice copy</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getCheckedInvoiceCopy ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Approval</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getApproval ()) + "</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Supporting Document</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText (viewTicketByIdResultDtos.get (0).getSupportingDocuments ()) + "</td>\n" +
                        "  </tr>\n" +
                        " </table>\n" +
                        "</body></html>";
                // With a null base URL the page has no origin to resolve links against; the string
                // is loaded as UTF-8 HTML.
                webViewDialog.loadDataWithBaseURL (null, HTML, "text/html", "UTF-8", null);

            }
        }
        // Close button for the slip dialog.
        txtCross.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                dialog.dismiss ();
            }
        });
        dialog.show ();
    }

    /**
     * The two-argument listener callback is not used by this screen.
     */
    @Override
    public void onCategoryClicked(String address, String latlng) {

    }
    /**
     * Set to true by onItemAction and to false by the slip dialog's history button. Whichever
     * request set it last decides where the next GETPRSHISTORYBYID reply is shown.
     */
    boolean isWorkflowShowInsideActionDialon=false;

    /**
     * Opens the approve/reject dialog for a row and sends two requests: the workflow history when
     * getPrsId is non-zero, and the task detail by task id. The dialog's list and no-data label
     * are stored in fields so the history reply can fill them. Submit only sends an update after
     * the task detail reply has filled prsTaskByIdList.
     */
    @Override
    public void onItemAction(Object obj) {
        dialog = new Dialog (context, R.style.Theme_Dialog);
        // Created here although not shown, so that the UPDATEPRSTASK handler's dismiss of dialogAR
        // has an object.
        dialogAR = new Dialog (context, R.style.Theme_Dialog);
        PRSTaskResultDto prsTaskResultDto = (PRSTaskResultDto) obj;
        dialog.setTitle ("Title...");
        // requestWindowFeature must run before setContentView, or Android throws when the content
        // is added.
        dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity ().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate (R.layout.prs_approve_dialog, null);
        dialog.setContentView (layout);
        RadioGroup rdioGroup = (RadioGroup) dialog.findViewById (R.id.rdioGroup);
        Button txtCross = (Button) dialog.findViewById (R.id.txtCross);
        TextView txtCross1 = (TextView) dialog.findViewById (R.id.txtCross1);
        EditText edt_remarks = (EditText) dialog.findViewById (R.id.edt_remarks);
        Button btnSubmit = (Button) dialog.findViewById (R.id.btnSubmit);
        recycleviewsearch1 = (RecyclerView) dialog.findViewById (R.id.recycleviewsearch1);
        txt_nodata = (TextView) dialog.findViewById (R.id.txt_nodata);
        if (prsTaskResultDto.getPrsId () != 0) {
            JSONObject jsonObject = new JSONObject ();
            try {
                // Set before the request so the history reply fills this dialog's list rather than
                // opening a popup.
                isWorkflowShowInsideActionDialon=true;
                jsonObject.put ("body", prsTaskResultDto.getPrsId ());
                RestApiJsonArrayCall.getInstance ().postServerJsonResponse (0, getActivity (), ApiRequestReferralCode.GETPRSHISTORYBYID, "", jsonObject, onFragmentCommunicator, getFragmentManager ());
            } catch (Exception e) {
                e.printStackTrace ();
            }
        }
        // Reset before the detail request so a submit cannot send another task's detail while this
        // reply is still pending.
        prsTaskByIdList = new ArrayList<> ();
        JSONObject jsonObject = new JSONObject ();
        try {
            jsonObject.put ("body", prsTaskResultDto.getTaskid ());
            RestApiJsonArrayCall.getInstance ().postServerJsonResponse (0, getActivity (), ApiRequestReferralCode.GETPRSTASKBYID, "", jsonObject, onFragmentCommunicator, getFragmentManager ());
        } catch (JSONException e) {
            e.printStackTrace ();
        }
        btnSubmit.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Remarks are required; an empty field shows an error and sends nothing.
                if (!edt_remarks.getText ().toString ().equalsIgnoreCase ("")) {
                    int selectedId = rdioGroup.getCheckedRadioButtonId ();
                    radioButton = dialog.findViewById (selectedId);
                    if (prsTaskByIdList.size () > 0) {
                        // The chosen radio button's text becomes the approval status, and the
                        // remark text is copied onto the fetched detail before it is sent.
                        prsTaskByIdList.get (0).setApprovalStatus (radioButton.getText ().toString ());
                        prsTaskByIdList.get (0).setRemark (edt_remarks.getText ().toString ());
                        // Serialises the detail with Gson and re-parses it into a JSONObject for
                        // the update call. dialogApprovReject builds the same body through
                        // ApiHandler.updateprsTaskInput instead.
                        String prstaskbyid = new Gson ().toJson (prsTaskByIdList.get (0));
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject (prstaskbyid);
                            RestApiJsonArrayCall.getInstance ().postServerJsonResponse (1, getActivity (), ApiRequestReferralCode.UPDATEPRSTASK, "", obj, onFragmentCommunicator, getFragmentManager ());
                        } catch (JSONException e) {
                            e.printStackTrace ();
                        }
                    }
                } else {
                    edt_remarks.setError ("Enter Remarks");
                }
            }
        });

        // Two close controls, the button and the text, both dismiss the shared dialog.
        txtCross.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                dialog.dismiss ();
            }
        });

        txtCross1.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                dialog.dismiss ();
            }
        });
        dialog.show ();
    }

    /**
     * Opens the approve/reject dialog for the given task without the history list. The task detail
     * request is sent first, and submit stays inactive until that reply fills prsTaskByIdList.
     */
    public void dialogApprovReject(Object obj) {
        dialogAR = new Dialog (context, R.style.Theme_Dialog);
        PRSTaskResultDto prsTaskResultDto = (PRSTaskResultDto) obj;
        prsTaskByIdList = new ArrayList<> ();
        JSONObject taskById = new JSONObject ();
        try {
            taskById.put ("body", prsTaskResultDto.getTaskid ());
            RestApiJsonArrayCall.getInstance ().postServerJsonResponse (0, getActivity (), ApiRequestReferralCode.GETPRSTASKBYID, "", taskById, onFragmentCommunicator, getFragmentManager ());
        } catch (JSONException e) {
            e.printStackTrace ();
        }
        dialogAR.setTitle ("Title...");
        dialogAR.requestWindowFeature (Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity ().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate (R.layout.prs_approve_dialog, null);
        dialogAR.setContentView (layout);
        RadioGroup rdioGroup = (RadioGroup) dialogAR.findViewById (R.id.rdioGroup);
        Button txtCross = (Button) dialogAR.findViewById (R.id.txtCross);
        EditText edt_remarks = (EditText) dialogAR.findViewById (R.id.edt_remarks);
        Button btnSubmit = (Button) dialogAR.findViewById (R.id.btnSubmit);

        // Same submit rules as the dialog in onItemAction: remarks are required and the detail
        // must have arrived.
        btnSubmit.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (!edt_remarks.getText ().toString ().equalsIgnoreCase ("")) {
                    int selectedId = rdioGroup.getCheckedRadioButtonId ();
                    // find the radiobutton by returned id
                    radioButton = dialogAR.findViewById (selectedId);
                    // Uses the task detail from the GETPRSTASKBYID reply for this task; until it
                    // has arrived a submit does nothing.
                    if (prsTaskByIdList.size () > 0) {
                        prsTaskByIdList.get (0).setApprovalStatus (radioButton.getText ().toString ());
                        prsTaskByIdList.get (0).setRemark (edt_remarks.getText ().toString ());
                        JSONObject jsonObject = ApiHandler.getInstance ().updateprsTaskInput (prsTaskByIdList.get (0));
                        RestApiJsonArrayCall.getInstance ().postServerJsonResponse (1, getActivity (), ApiRequestReferralCode.UPDATEPRSTASK, "", jsonObject, onFragmentCommunicator, getFragmentManager ());
                    }
                } else {
                    edt_remarks.setError ("Enter Remarks");
                }
            }
        });

        txtCross.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                dialogAR.dismiss ();
            }
        });
        dialogAR.show ();
    }

    /**
     * Stores the tapped row for the slip dialog's approve/reject button and requests its slip
     * data. The GETPRSVIEW reply opens dialogTicketView when it carries at least one row.
     */
    @Override
    public void onCategoryClicked(Object obj) {
        prsTaskResultDto = (PRSTaskResultDto) obj;
        if (prsTaskResultDto.getPrsId () != null && !prsTaskResultDto.getPrsId ().equals ("")) {
            JSONObject jsonObject = new JSONObject ();
            try {
                jsonObject.put ("body", prsTaskResultDto.getPrsId ());
                RestApiJsonArrayCall.getInstance ().postServerJsonResponse (0, getActivity (), ApiRequestReferralCode.GETPRSVIEW, "", jsonObject, onFragmentCommunicator, getFragmentManager ());
            } catch (JSONException e) {
                e.printStackTrace ();
            }
        }
    }

    /**
     * Single reply sink for every request on this screen. Array calls deliver jsonArray and are
     * handled by the detail, view and history codes; object calls deliver jsonObject and are
     * handled by the two list codes.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator () {
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralcode, String response, JSONArray jsonArray, JSONObject jsonObject) {
            switch (referralcode) {
                case GETPRSTASKBYID:
                    try {
                        // An empty reply leaves prsTaskByIdList as the empty list set before the
                        // request, so submit stays inactive.
                        if (jsonArray.length () > 0) {
                            Gson gson = new Gson ();
                            Type ticketByIdList = new TypeToken<ArrayList<PRSTaskByIdDto>> () {
                            }.getType ();
                            prsTaskByIdList = gson.fromJson (jsonArray.toString (), ticketByIdList);
                        }
                    } catch (Exception e) {

                    }
                    break;
                case GETPRSVIEW:
                    Utility.hideOverlay (getFragmentManager ());
                    try {
                        Gson gson = new Gson ();
                        Type topUpListByPages = new TypeToken<ArrayList<PRSViewResultDto>> () {
                        }.getType ();
                        // Replaces the slip data; the dialog opens only when the reply is
                        // non-empty.
                        prsbyidList = gson.fromJson (jsonArray.toString (), topUpListByPages);
                        if (prsbyidList.size () > 0) {
                            dialogTicketView ();
                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay (getFragmentManager ());
                    }
                    break;
                case GETPRSHISTORYBYID:
                    Utility.hideOverlay (getFragmentManager ());
                    try {
                        Gson gson = new Gson ();
                        Type topUpListByPages = new TypeToken<ArrayList<PRSWorkFlowHistoryResultDto>> () {
                        }.getType ();
                        WorkFlowHistoryList = gson.fromJson (jsonArray.toString (), topUpListByPages);
                        // Routes the history to the open action dialog's list, or to a standalone
                        // popup when it was requested from the slip dialog.
                        if(isWorkflowShowInsideActionDialon){
                            if (WorkFlowHistoryList.size () > 0) {
                                PRSWorkFlowListAdapter prsWorkFlowListAdapter = new PRSWorkFlowListAdapter (context, WorkFlowHistoryList);
                                LinearLayoutManager manager2 = new LinearLayoutManager (context, LinearLayoutManager.VERTICAL, false);
                                recycleviewsearch1.setLayoutManager (manager2);
                                recycleviewsearch1.setAdapter (prsWorkFlowListAdapter);
                            } else {
                                // In the action dialog an empty history hides the list and shows
                                // the no-data text instead.
                                recycleviewsearch1.setVisibility (View.GONE);
                                txt_nodata.setText ("No PRS History Found!");
                            }
                        }else {
                            Utility.dialogPRSWorkFlowHistoryList (context, WorkFlowHistoryList);

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay (getFragmentManager ());
                    }
                    break;
                case GETALLPRSTASK:
                    try {
                        try {
                            Gson gson = new Gson ();
                            // Parses the page object. Total_page is a ceiling division by 25: 60
                            // results give 60 % 25 = 10, so 60 / 25 + 1 = 3 pages, while 50
                            // results give exactly 2.
                            prsTaskDto = gson.fromJson (String.valueOf (jsonObject), PRSTaskDto.class);
                            searchCount = prsTaskDto.getTotalElements ();

                            if (searchCount % 25 != 0)
                                Total_page = (searchCount / (25)) + 1;
                            else
                                Total_page = searchCount / (25);
                            txtsearchresult_size.setText (Constant.total_count + searchCount);
                            prsTaskList = prsTaskDto.getContent ();


                        } catch (Exception e) {
                            e.printStackTrace ();
                            // On a parse failure the count becomes 0, and prsTaskList and
                            // Total_page keep their previous values.
                            searchCount = 0;
                        }
                        // A page with rows is appended to the list bound to the adapter; an empty
                        // page hides the list and shows the no-data layout with the count.
                        if (prsTaskList.size () > 0) {
                            prsTaskResultDtos.addAll (prsTaskList);
                            mAdapter.notifyDataSetChanged ();
                            onItemsLoadComplete ();
                        } else {
                            txtsearchresult_size.setText (Constant.total_count + searchCount);
                            layout_filters.setVisibility (View.GONE);
                            layout_list.setVisibility (View.GONE);
                            layout_sizeCount.setVisibility (View.VISIBLE);
                            recycleviewsearch.setEnabled (false);
                            layout_nodata_found.setVisibility (View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        try {
                            Utility.hideOverlay (getFragmentManager ());
                        } catch (JsonIOException e1) {
                            e1.printStackTrace ();
                            Utility.hideOverlay (getFragmentManager ());
                        }
                    }
                    // The loading overlay is hidden whatever the outcome of parsing.
                    Utility.hideOverlay (context.getSupportFragmentManager ());
                    break;
                // Dismisses both dialogs, since the update may come from either one. The list is
                // reloaded only when the reply array is non-empty: getList starts a fresh list,
                // and the task endpoint is asked for the current PageNo with the current filters.
                case UPDATEPRSTASK:
                    dialog.dismiss ();
                    dialogAR.dismiss ();
                    Utility.hideOverlay (context.getSupportFragmentManager ());
                    try {
                        if (jsonArray.length () > 0) {
                            try {
                                // Only the text "APPROVED", in any case, gives the approved toast;
                                // any other radio text gives the rejected one.
                                if (radioButton.getText ().toString ().equalsIgnoreCase ("APPROVED"))
                                    Utility.showToastOverlay (context.getSupportFragmentManager (), "PRS is approved successfully.", R.mipmap.completed);
                                else
                                    Utility.showToastOverlay (context.getSupportFragmentManager (), "PRS is Rejected successfully.", R.mipmap.completed);
                                getList ();
                                String prsNo = edt_search_prs_no.getText ().toString ();
                                String remark1 = edt_search_remark.getText ().toString ();
                                String status1 = txt_status.getText ().toString ();
                                // Sends the PageNo left by paging. After scrolling to page 3, only
                                // page 3 is loaded into the fresh list.
                                JSONObject jsonObject1 = ApiHandler.getprsTaskInput (PageNo, 25, "", prsNo, status1, remark1);
                                RestApiJsonCall.getInstance ().postServerJsonResponse (1, context, ApiRequestReferralCode.GETALLPRSTASK, jsonObject1, onFragmentCommunicator, getFragmentManager ());


                                layout_filters.setVisibility (View.GONE);
                                layout_list.setVisibility (View.VISIBLE);
                                layout_sizeCount.setVisibility (View.VISIBLE);

                            } catch (Exception e) {
                                e.printStackTrace ();
                            }
                        }
                        Utility.hideOverlay (context.getSupportFragmentManager ());
                    } catch (JsonIOException e) {


                    }
                    Utility.hideOverlay (context.getSupportFragmentManager ());
                    break;
                // History counterpart of the task list handler, with the same 25-row page
                // arithmetic. Its rows are appended to the same prsTaskResultDtos list.
                case GETALLPRS_HISTORYTASK:
                    try {
                        try {
                            Gson gson = new Gson ();
                            prsTaskDto = gson.fromJson (String.valueOf (jsonObject), PRSTaskDto.class);
                            searchCount = prsTaskDto.getTotalElements ();

                            // Ceiling division by 25, for example 26 results give 2 pages.
                            if (searchCount % 25 != 0)
                                Total_page = (searchCount / (25)) + 1;
                            else
                                Total_page = searchCount / (25);
                            txtsearchresult_size.setText (Constant.total_count + searchCount);
                            prsHistoryList = prsTaskDto.getContent ();


                        } catch (Exception e) {
                            e.printStackTrace ();
                            searchCount = 0;
                        }
                        if (prsHistoryList.size () > 0) {
                            prsTaskResultDtos.addAll (prsHistoryList);
                            mAdapter.notifyDataSetChanged ();
                            onItemsLoadComplete ();
                        } else {
                            layout_filters.setVisibility (View.GONE);
                            layout_list.setVisibility (View.GONE);
                            layout_sizeCount.setVisibility (View.VISIBLE);
                            recycleviewsearch.setEnabled (false);
                            layout_nodata_found.setVisibility (View.VISIBLE);
                        }
                    } catch (JsonIOException e) {

                        e.printStackTrace ();
                        Utility.hideOverlay (getFragmentManager ());
                    }
                    Utility.hideOverlay (context.getSupportFragmentManager ());
                    break;
                default:
                    break;
            }
        }

        // Handles three error shapes. With "status", the "message" field is shown if present. With
        // "statusCode", "errorDetail" is parsed as a JSON array and its items are joined with no
        // separator, so ["a","b"] shows "ab". Otherwise the msg argument is shown.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralCode, JSONObject errorData, String msg) {
            try {
                // When "status" is present without "message", nothing is shown.
                if (errorData.has ("status")) {
                    if (errorData.has ("message")) {
                        Utility.showToastOverlay (getActivity ().getSupportFragmentManager (), errorData.getString ("message"), R.mipmap.error_icon);
                    }
                } else if (errorData.has ("statusCode")) {
                    // If errorDetail is not JSON array text this constructor throws JSONException,
                    // which is caught below and printed, and no toast appears.
                    JSONArray jsonArray = new JSONArray (errorData.getString ("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String errorMsg = "";
                        for (int i = 0; i < jsonArray.length (); i++) {
                            errorMsg += jsonArray.get (i).toString ();
                        }
                        Utility.showToastOverlay (getActivity ().getSupportFragmentManager (), errorMsg, R.mipmap.error_icon);
                    } else
                        Utility.showToastOverlay (getActivity ().getSupportFragmentManager (), errorData.getString ("errorDetail"), R.mipmap.error_icon);
                } else
                    Utility.showToastOverlay (getActivity ().getSupportFragmentManager (), msg, R.mipmap.error_icon);
            } catch (JSONException e) {
                e.printStackTrace ();
            }
        }
    };
}
