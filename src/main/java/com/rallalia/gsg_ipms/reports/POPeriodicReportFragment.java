/*
 * Shows a paged report of rows counted per project or per vendor over an optional date range,
 * inside the main activity. On view creation it binds the widgets, attaches an empty adapter and
 * sends the first request for page 1 with 25 rows. Each response arrives in the shared
 * communicator callback, which parses the JSON array with Gson and appends the rows to the list
 * the adapter holds. Scrolling to the last row asks for the next page with the filters saved by
 * the last search, while Apply clears the list and starts over at page 1 with the radio choice and
 * dates now on screen. Two date pickers feed the filters, a slide-up popup list holds selectable
 * entries, and server errors are shown as toast overlays.
 */
package com.rallalia.gsg_ipms.reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.POPeriodicReportAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.periodic.PeriodicReportDto;
import com.rallalia.gsg_ipms.model.periodic.PeriodicReportResultDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameChildDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the filter buttons, date fields and popup icons, and as the
 * adapter's item callback, whose two methods here do nothing.
 */
public class POPeriodicReportFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    PeriodicReportDto periodicReportDto;
    ProjectnameParentDto projectnameParentDto;
    ConsumerProfile consumerProfile;
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private RecyclerView recycleviewsearch;
    private LinearLayoutManager manager;
    private POPeriodicReportAdapter mAdapter;
    private TextView popup_header;
    private ListView listView;
    private boolean isScrolling = false;
    /**
     * Paging state: PageNo is the last page requested, Total_page is recomputed from the
     * accumulated row count on each response, and the other three hold the layout manager counts
     * read on each scroll to tell when the last row is on screen.
     */
    private int currentItem, TotalItem, scrolloutItem,PageNo = 1,searchCount=1,Total_page=0;
    private MainActivity context;
    private SharedPreferenceManager sharedPreferenceManager;
    private TextView txt_fromdate,txt_todate,lblproject_vendor;
    private Button btnApply, btnCancel;
    private RadioGroup rdioGroup_proj_ven;
    private RadioButton radioButton;
    private LinearLayout layout_filters,layout_sizeCount,layout_nodata_found;
    private TextView txtsearchresult_size;
    /**
     * The list handed to the adapter; responses append to this same instance, so replacing it also
     * needs a new adapter bound to it, which getList does.
     */
    private List<PeriodicReportResultDto> postatusCountResultDtoList;
    /**
     * Popup selection: the plain string below is used when neither flag is set, otherwise this
     * spinnerDto picked from spinnerList; both are cleared whenever the popup opens or is
     * cancelled.
     */
    private spinnerDto selectedListItem1;
    private ImageView cancel, confirm;
    private String selectedListItem = "";
    private LinearLayout hidePopup;
    Animation bottomDown = null;
    private boolean isVender, isProjectname;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;
    private ProgressBar progress;
    /**
     * Report type for the next search, read again from the radio group on Apply; its initial value
     * drives the first load made in initView.
     */
    private String wiseReport="SUPPLIER";
    /**
     * Snapshot of the filters sent with the last page-1 request, reused for every later page so
     * that widget changes made without pressing Apply do not mix filters within one list.
     */
    private String searchWiseReport, searchFromDate, searchToDate;
    List<PeriodicReportResultDto> periodicReportList=new ArrayList<>();


    private OnFragmentInteractionListener mListener;
    public POPeriodicReportFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2; fragment arguments are restored when the system re-creates the fragment, unlike
     * constructor fields.
     */
    public static POPeriodicReportFragment newInstance(String param1, String param2) {
        POPeriodicReportFragment fragment = new POPeriodicReportFragment();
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
        View view = inflater.inflate(R.layout.fragment_po_periodic_report, container, false);
        // The cast requires the host to be MainActivity; context is also what hideKeyboard reads,
        // so that method relies on this assignment having run.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_PO_PERIODIC_REPORT);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Loaded once and reused by both the cancel and confirm icons to slide the popup out of
        // view.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);

        initView(view);
        return view;
    }

    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        txt_fromdate = (TextView) view.findViewById(R.id.txt_fromdate);
        txt_todate = (TextView) view.findViewById(R.id.txt_todate);
        rdioGroup_proj_ven = (RadioGroup) view.findViewById(R.id.rdioGroup_proj_ven);
        popup_header = (TextView) view.findViewById(R.id.popup_header);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        confirm = (ImageView) view.findViewById(R.id.confirm);
        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);
        layout_nodata_found = (LinearLayout) view.findViewById(R.id.layout_nodata_found);
        btnApply = (Button) view.findViewById(R.id.btnApply);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        txtsearchresult_size = (TextView) view.findViewById(R.id.txtsearchresult_size);
        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        lblproject_vendor = (TextView) view.findViewById(R.id.lblproject_vendor);




        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // The layout animation and layout manager are set before the first request goes out, so
        // rows arriving in the response can be laid out and animated.
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);


        // The adapter and its backing list must exist before the request below, because the
        // response callback appends to that list and notifies mAdapter.
        getList();
        searchWiseReport = wiseReport;
        searchFromDate = txt_fromdate.getText().toString();
        searchToDate = txt_todate.getText().toString();
        // Asks for page 1 with a page size of 25; the divisor 25 used in the response callback to
        // count pages must stay equal to this size. The date fields' current text is sent as it
        // stands.
        JSONObject searchObject = ApiHandler.periodicReportInput(PageNo,25,searchWiseReport,searchFromDate,searchToDate);
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETPROJECT_VENDOR_WISEREPORT, "", searchObject, onFragmentCommunicator, getFragmentManager());
        //***********************To get the current,scrollout,total item and find last scroll***************************************

        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // the user has started dragging the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only a user drag arms the check in onScrolled, so scroll callbacks caused by
                    // layout changes cannot request a page on their own.
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();

                // Visible children plus the first visible position equal the total only when the
                // last row is on screen: with 8 rows visible starting at position 17 of 25, 8 + 17
                // = 25. Clearing the flag means one drag requests at most one page.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // PageNo is capped at Total_page, so it never passes the page count derived
                    // from the last response. When the counter advances, the next page is
                    // requested with the filters of the last search.
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        JSONObject searchObject = ApiHandler.periodicReportInput(PageNo,25,searchWiseReport,searchFromDate,searchToDate);
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETPROJECT_VENDOR_WISEREPORT, "", searchObject, onFragmentCommunicator, getFragmentManager());
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Neither flag set means a plain string list is showing, so the pick comes from
                // salutationList; otherwise it comes from spinnerList at the same position.
                if (!isVender && !isProjectname)
                    selectedListItem = salutationList.get(i);
                else
                    selectedListItem1 = spinnerList.get(i);
            }
        });
    }

    private void getList() {
        // Recreates the backing list and the adapter and rebinds it, so the recycler shows nothing
        // until the next response appends rows.
        postatusCountResultDtoList = new ArrayList<PeriodicReportResultDto>();
        mAdapter = new POPeriodicReportAdapter(getActivity(), postatusCountResultDtoList, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnApply:

                // Resets to page 1 with an empty list before any request; Total_page is set to 1
                // so no scroll can ask for page 2 until the new first response recomputes it. The
                // list is cleared even when the date check below rejects the range.
                postatusCountResultDtoList=null;
                postatusCountResultDtoList = new ArrayList<PeriodicReportResultDto>();
                PageNo=1;
                Total_page=1;
                getList();
                int selectedId = rdioGroup_proj_ven.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioButton = (RadioButton) rdioGroup_proj_ven.findViewById(selectedId);
                // The report type is chosen by comparing the checked button's label text with
                // fixed strings; any other label sends an empty type, and the column heading is
                // left as it was.
                if (radioButton.getText().equals("Project wise Count")){
                    wiseReport="PROJECT";
                    lblproject_vendor.setText("Project Name");
                }
                else if(radioButton.getText().equals("Vender wise Count")){
                    wiseReport="SUPPLIER";
                    lblproject_vendor.setText("Vendor Name");
                }
                else {
                    wiseReport="";
                }
                // The range is accepted when both fields still show their hint text, meaning no
                // date filter, or when both hold a picked date. Exactly one picked date shows a
                // snackbar and sends nothing, leaving the list empty after the reset above.
                if((txt_fromdate.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_From_Date)) && (txt_todate.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_To_Date))
                        || ((!txt_fromdate.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_From_Date)) && (!txt_todate.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_To_Date)))){
                    searchWiseReport = wiseReport;
                    searchFromDate = txt_fromdate.getText().toString();
                    searchToDate = txt_todate.getText().toString();
                    JSONObject searchObject = ApiHandler.periodicReportInput(PageNo,25,searchWiseReport,searchFromDate,searchToDate);
                    RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETPROJECT_VENDOR_WISEREPORT, "", searchObject, onFragmentCommunicator, getFragmentManager());
                }else {

                    Snackbar.make(view, Constant.hint_select_date_range, Snackbar.LENGTH_SHORT).show();
                    layout_sizeCount.setVisibility(View.GONE);
                }


                break;
            case R.id.btnCancel:

                // Restoring the hint text is what the Apply check reads as no date filter; no
                // request is sent here, so the list keeps its rows until Apply is pressed.
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                layout_sizeCount.setVisibility(View.GONE);
                // Sets the project type and checks the matching radio button, though Apply reads
                // the type again from the radio group.
                wiseReport="PROJECT";
                radioButton = (RadioButton) rdioGroup_proj_ven.findViewById(R.id.rbtn_cat_wise);
                radioButton.setChecked(true);

                break;
            case R.id.txt_fromdate:
                hideKeyboard();
                // The picker opens on today's date every time, not on the date currently shown in
                // the field.
                Calendar fromcalendar = Calendar.getInstance();
                int fromyear = fromcalendar.get(Calendar.YEAR);
                int frommonth = fromcalendar.get(Calendar.MONTH);
                int fromday = fromcalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog fromdatepickerdialog = new DatePickerDialog(getActivity(),
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1, and no part is zero-padded, so
                        // day 5 of month index 2 becomes 5/3/ followed by the year.
                        String fromselectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                        txt_fromdate.setText(fromselectedDate);

                    }
                }, fromyear, frommonth, fromday);
                fromdatepickerdialog.show();
                break;

            case R.id.txt_todate:
                hideKeyboard();
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same unpadded day/month/year text as the from date; this text is passed
                        // unchanged to periodicReportInput on the next Apply.
                        String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                        txt_todate.setText(selectedDate);

                    }
                }, year, month, day);
                datePickerDialog.show();
                break;
            case R.id.txt_projectname:
                setDisabled();
                // These flags make the popup list's item handler read from spinnerList rather than
                // salutationList.
                isProjectname = true;
                isVender = false;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Project Name");
                spinnerList = new ArrayList<spinnerDto>();

                // The popup opens only when projectnameParentDto holds at least one result; any
                // exception while building the entries is caught and ignored, in which case the
                // popup is not shown.
                try {
                    if (projectnameParentDto.getSearchResults().size() > 0) {


                        List<ProjectnameChildDto> projectnameChildDtoList = projectnameParentDto.getSearchResults();
                        for (int p = 0; p < projectnameChildDtoList.size(); p++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            // Each entry shows the account name followed by the project pin in
                            // parentheses and carries the id as its pass value.
                            spinnerDto.setShowText(projectnameChildDtoList.get(p).getAccountName() + "(" + projectnameChildDtoList.get(p).getProjectPin() + ")");
                            spinnerDto.setPassText(projectnameChildDtoList.get(p).getId());
                            spinnerList.add(spinnerDto);
                        }
                        setPopupListAdapterProject(spinnerList);
                    }
                } catch (Exception e) {

                }

                break;

            case R.id.cancel:
                // Cancel drops both selections before sliding the popup down; confirm below hides
                // it the same way but leaves selectedListItem and selectedListItem1 as picked.
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            case R.id.confirm:
                setEnabled();
                if (!Validate.notEmpty(selectedListItem)) {

                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCategoryClicked(String project, String categoryID) {

    }

    /**
     * Clears any earlier pick so a stale choice cannot carry over to a new list, binds the entries
     * through SpinnerAdapter with the textcenter row layout, and slides the popup up into view.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> mList) {

        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, mList);
        listView.setAdapter(adapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the recycler's row entrance: each row fades in over 300 ms while sliding up from one
     * own height below over 500 ms, and the controller starts each row half the animation's length
     * after the previous one.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                , 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF
                , 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);

        recycleviewsearch.setLayoutAnimation(controller);
    }

    /**
     * Called before each date picker opens; it relies on context set in onCreateView and does
     * nothing when no view holds focus.
     */
    public void hideKeyboard() {
        // Only hide when some view has focus
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setDisabled() {
    }

    private void setEnabled() {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }




    /**
     * Receives the responses for requests this fragment sends, keyed by request code; only the
     * report code is handled and any other code falls through the switch.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequestReferralCode, String requestCode, JSONArray jsonArray, JSONObject jsonObject) {

            switch (apiRequestReferralCode) {
                case GETPROJECT_VENDOR_WISEREPORT:
                    try {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<PeriodicReportResultDto>>() {
                        }.getType();
                        // Gson turns the array text into a fresh list of this page's rows, which
                        // replaces periodicReportList.
                        periodicReportList = gson.fromJson(jsonArray.toString(), listType);
                        searchCount=periodicReportList.size();
                        Total_page=searchCount/25+1;
                        txtsearchresult_size.setText(Constant.total_count+searchCount);
                        // A response is appended and shown while any rows are loaded. An empty
                        // first page keeps the filters, hides the count row and shows the no-data
                        // layout with the list disabled.
                        if (periodicReportList.size() > 0 || postatusCountResultDtoList.size() > 0) {
                            // Appending to the very list the adapter holds is what lets
                            // notifyDataSetChanged show the earlier rows together with the new
                            // ones.
                            postatusCountResultDtoList.addAll(periodicReportList);
                            searchCount=postatusCountResultDtoList.size();
                            // Pages derive from the accumulated row count: 25 rows give 25/25+1 =
                            // 2, allowing page 2; if page 2 adds 10, 35/25+1 = 2, so PageNo 2
                            // stops further requests; a first page of 12 gives 0+1 = 1 and no more
                            // pages.
                            Total_page=searchCount/25+1;
                            txtsearchresult_size.setText(Constant.total_count+searchCount);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            layout_nodata_found.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        }else {

                            // searchCount here is the size of the empty response, so the count
                            // text shows a total of zero.
                            txtsearchresult_size.setText(Constant.total_count+searchCount);
                            layout_filters.setVisibility(View.VISIBLE);
                            layout_sizeCount.setVisibility(View.GONE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }
                    } catch (JsonIOException et) {
                        // Only a Gson I/O failure is caught, and it just hides the loading
                        // overlay; rows already in the list stay as they were.
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequestReferralCode, JSONObject jsonObject, String requestCode) {
            try {
                if (jsonObject.has("status")) {
                    if (jsonObject.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("message"), R.mipmap.error_icon);
                } else if (jsonObject.has("statusCode")) {
                    // errorDetail is expected as a string holding a JSON array; text that does not
                    // parse as an array throws JSONException, which is only printed, so no toast
                    // appears.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String errorMsg = "";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            errorMsg += jsonArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorMsg, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), requestCode, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onItemAction(Object response) {

    }
}
