/*
 * Shows the pending payment report for a chosen date as a list that grows page by page, 25 rows
 * per request. initView wires the views, creates an empty list and adapter, then posts a request
 * for page 1 using today's date. A scroll listener asks for the next page when the last row comes
 * into view. Every response arrives in onFragmentCommunicator, which parses the JSON array,
 * appends the rows to the list shared with the adapter and recomputes the row count and page
 * limit. Apply clears the list and paging, then requests page 1 again for the date picked in the
 * till-date field.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.PendingPaymentReportAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.report.PendingPaymentReportDto;
import com.rallalia.gsg_ipms.model.report.PendingPaymentReportResultDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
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

public class PendingPaymentReportFragment extends BaseFragment implements View.OnClickListener,
        CategoryItemClickListener {


    PendingPaymentReportDto pendingPaymentReportDto;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;
    private RecyclerView recycleviewsearch;
    ArrayList<String> salutationList = new ArrayList<>();
    private ProgressBar progress;
    private MainActivity context;
    private String mParam1;
    private String mParam2;
    private LinearLayoutManager manager;
    /**
     * Snapshot taken in onScrolled: the number of attached child views, the total adapter item
     * count and the position of the first visible row.
     */
    private int currentItem, TotalItem, scrolloutItem;
    private PendingPaymentReportAdapter mAdapter;
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    /**
     * Set only when the user starts dragging and cleared once the end check passes, so layout
     * passes or repeated scroll callbacks alone never request another page.
     */
    private boolean isScrolling = false;

    /**
     * One-based page number sent with the next request; it only moves forward while PageNo <
     * Total_page.
     */
    private int PageNo = 1;
    private int searchCount = 1;
    /**
     * Page limit recomputed from the row count in each response; 0 until the first response
     * arrives.
     */
    private int Total_page = 0;
    /**
     * Date sent with every page request, so pages fetched by scrolling use the same date as page 1
     * of that search.
     */
    private String searchDate;

    private Button btnApply;
    private LinearLayout layout_sizeCount, layout_nodata_found, layout_filters, hidePopup;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * The adapter holds this same list, given to it in getList, so rows appended here appear after
     * notifyDataSetChanged.
     */
    private List<PendingPaymentReportResultDto> postatusCountResultDtoList;
    private TextView txt_tilldate, txtsearchresult_size;
    private ListView listView;
    private ImageView confirm, cancel;
    private String selectedListItem = "";
    private spinnerDto selectedListItem1;
    Animation bottomDown = null;


    private LinearLayout layout_list;
    private OnFragmentInteractionListener mListener;

    public PendingPaymentReportFragment() {
        // Required empty public constructor

    }


    /**
     * The two strings go into the arguments bundle and are read back in onCreate.
     */
    public static PendingPaymentReportFragment newInstance(String param1, String param2) {
        PendingPaymentReportFragment fragment = new PendingPaymentReportFragment();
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
        View view = inflater.inflate(R.layout.fragment_pending_payment_report, container, false);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_PENDING_PAYMENT__REPORT);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;

    }

    /**
     * The list and adapter are created before the first request is posted, so the response handler
     * has a list to append to and an adapter to notify.
     */
    private void initView(View v) {
        progress = v.findViewById(R.id.progress);

        recycleviewsearch = v.findViewById(R.id.recycleviewsearch);

        txt_tilldate = (TextView) v.findViewById(R.id.txt_tilldate);

        cancel = v.findViewById(R.id.cancel);
        confirm = v.findViewById(R.id.confirm);
        listView = v.findViewById(R.id.popup_list);
        hidePopup = v.findViewById(R.id.hidePopup);
        layout_nodata_found = (LinearLayout) v.findViewById(R.id.layout_nodata_found);
        btnApply = v.findViewById(R.id.btnApply);
        txtsearchresult_size = v.findViewById(R.id.txtsearchresult_size);
        layout_filters = v.findViewById(R.id.layout_filters);
        layout_sizeCount = v.findViewById(R.id.layout_sizeCount);

        txt_tilldate.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        initLayout();


        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        getList();


        searchDate = Utility.currentDate();
        // First request: page 1, 25 rows, today's date; its result comes back through
        // onFragmentCommunicator as REPORT_PENDING_PAYMENT.
        JSONObject addComplaint = ApiHandler.PendingPaymentReportInput(PageNo, 25, searchDate);
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.REPORT_PENDING_PAYMENT, "", addComplaint, onFragmentCommunicator, getFragmentManager());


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
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                // With 10 child views, first visible position 15 and 25 items, 10 + 15 == 25, so
                // the last row is on screen and the next page may be requested.
                scrolloutItem = manager.findFirstVisibleItemPosition();
                // reached the end of the list while the user was scrolling
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    // Cleared before requesting, so further onScrolled calls while the end stays
                    // visible send no duplicate request until the user drags again.
                    isScrolling = false;
                    // After a first page of 25 rows Total_page is 25/25+1 = 2, so page 2 is
                    // fetched; if page 2 adds 10 rows the total of 35 gives 35/25+1 = 2, PageNo is
                    // already 2, and paging stops.
                    if (PageNo < Total_page) {
                        PageNo++;
                        JSONObject nextPage = ApiHandler.PendingPaymentReportInput(PageNo, 25, searchDate);
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.REPORT_PENDING_PAYMENT, "", nextPage, onFragmentCommunicator, getFragmentManager());
                    }
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    /**
     * Replaces both the backing list and the adapter, so the RecyclerView starts empty; used at
     * startup and before each Apply search.
     */
    private void getList() {


        postatusCountResultDtoList = new ArrayList<>();
        mAdapter = new PendingPaymentReportAdapter(getActivity(), postatusCountResultDtoList, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host listener once the fragment leaves its activity.
        mListener = null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                setEnabled();
                Validate.notEmpty(selectedListItem);
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            // Cancel throws away any popup selection before hiding the popup.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            case R.id.btnApply:

                // Apply restarts paging: Total_page of 1 makes PageNo < Total_page false, so
                // scrolling cannot request page 2 until the new first response sets the limit.
                postatusCountResultDtoList = null;
                postatusCountResultDtoList = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;


                // "Till Date" is the placeholder text, meaning no date has been picked yet, so no
                // request is sent.
                if (!txt_tilldate.getText().toString().equalsIgnoreCase("Till Date")) {
                    getList();
                    // The text is in the day/month/year form written by onDateSet, without zero
                    // padding, and is sent to the server as it is.
                    searchDate = txt_tilldate.getText().toString();
                    JSONObject addComplaint = ApiHandler.PendingPaymentReportInput(PageNo, 25, searchDate);
                    RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.REPORT_PENDING_PAYMENT, "", addComplaint, onFragmentCommunicator, getFragmentManager());


                } else {
                    Utility.hideSoftKeyboard(context);
                    Snackbar.make(view, "Select Date First", Snackbar.LENGTH_SHORT).show();
                }


                break;


            case R.id.txt_tilldate:

                hideKeyboard();
                // The picker opens on today's day, month and year.
                final Calendar c = Calendar.getInstance();
                // on below line we are getting our day, month and year.
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                // on below line we are creating a variable for date picker dialog.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        // on below line we are passing context.
                        getActivity(), R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            // DatePicker months run from 0, so monthOfYear + 1 gives the calendar
                            // month; day 5 with monthOfYear 2 is shown as 5/3/ followed by the
                            // year.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // on below line we are setting date to our text view.
                                txt_tilldate.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);
                                // Clears any error marker left on the field once a date is chosen.
                                txt_tilldate.setError(null);
                            }
                        },
                        // on below line we are passing year,
                        // month and day for selected date in our date picker.
                        year, month, day);
                // at last we are calling show to
                // display our date picker dialog.
                datePickerDialog.show();


            // The till-date case falls through to this label, so anything added to default also
            // runs after the date picker opens.
            default:
                break;
        }
    }


    /**
     * Each row fades in over 300 ms while it slides up from one row height below over 500 ms. The
     * delay of 0.5 starts each next row half the animation's length after the previous one.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }


    /**
     * Takes the window token from the view that has focus; when nothing has focus the keyboard is
     * left as it is.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


        }
    }


    @Override
    public void onCategoryClicked(String category, String status) {

    }


    @Override
    public void onItemAction(Object item) {

    }

    private void setDisabled() {


    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    private void setEnabled() {

    }


    /**
     * Gets the results of the requests posted above and handles them by request type; only
     * REPORT_PENDING_PAYMENT has a case, so results of any other type are dropped.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode type, String message, JSONArray jArray, JSONObject jObject) {
            switch (type) {


                case REPORT_PENDING_PAYMENT:

                    try {
                        // Resets the count and no-data views before parsing, so a no-data state
                        // from an earlier date does not stay on screen.
                        layout_sizeCount.setVisibility(View.VISIBLE);
                        layout_nodata_found.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // Gson needs the full generic type through TypeToken, because
                        // ArrayList.class alone loses the element type and the elements would not
                        // be built as PendingPaymentReportResultDto.
                        Type User = new TypeToken<ArrayList<PendingPaymentReportResultDto>>() {
                        }.getType();
                        pendingPaymentReportList11 = gson.fromJson(jArray.toString(), User);

                        // These values count only the page just parsed; when the total list holds
                        // rows, they are overwritten below with the total.
                        searchCount = pendingPaymentReportList11.size();
                        Total_page = searchCount / 25 + 1;
                        txtsearchresult_size.setText(Constant.total_count + searchCount);
                        if (pendingPaymentReportList11.size() > 0) {

                            // Pages are added to the end of the list, so the list holds every page
                            // fetched since the last reset.
                            postatusCountResultDtoList.addAll(pendingPaymentReportList11);
                        }

                        // The count and limit come from all rows fetched so far; 60 rows give
                        // 60/25+1 = 3 pages.
                        if (postatusCountResultDtoList.size() > 0) {
                            searchCount = postatusCountResultDtoList.size();
                            Total_page = searchCount / 25 + 1;
                            txtsearchresult_size.setText(Constant.total_count + searchCount);

                            mAdapter.notifyDataSetChanged();
                        } else {
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            layout_filters.setVisibility(View.VISIBLE);
                            layout_sizeCount.setVisibility(View.GONE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }


                    } catch (JsonIOException e) {
                        // A JsonIOException only hides the overlay; any other failure, including a
                        // null jArray, is printed and the list stays as it was.
                        Utility.hideOverlay(getFragmentManager());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        }

        // A body with "status" shows its "message" if present. A body with "statusCode" parses
        // "errorDetail" as a JSON array and joins its items with no separator, so ["a","b"] shows
        // "ab". Otherwise the message argument is shown. A JSONException, such as an "errorDetail"
        // that is not an array, is printed and nothing is shown.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode type, JSONObject errorCode, String message) {

            try {
                if (errorCode.has("status")) {

                    if (errorCode.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorCode.getString("message"), R.mipmap.error_icon);
                    }
                } else if (errorCode.has("statusCode")) {
                    JSONArray errorArray = new JSONArray(errorCode.getString("errorDetail"));
                    if (errorArray instanceof JSONArray) {
                        String errorMessage = "";
                        for (int i = 0; i < errorArray.length(); i++) {
                            errorMessage += errorArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorMessage, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorCode.getString("errorDetail"), R.mipmap.error_icon);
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
     * Holds only the page most recently parsed; each response replaces it.
     */
    List<PendingPaymentReportResultDto> pendingPaymentReportList11 = new ArrayList<>();




}
