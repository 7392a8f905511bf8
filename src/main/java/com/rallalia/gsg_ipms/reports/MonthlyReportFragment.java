/*
 * Shows a paged monthly payment report: the user picks a year and a month from a popup list that
 * slides up, Apply checks both picks and posts a request for page 1 with 25 rows, and dragging the
 * list to its last row asks for the next page. Every response reaches onFragmentCommunicator. It
 * parses the JSON array with Gson, appends the rows to postatusCountResultDtoList, which backs
 * mAdapter, and updates the count and no-data views. isMonth and isYear are shared popup state
 * that decide which text view a tapped row fills. The month's number travels in txt_month's hint
 * so that Apply can send it.
 */
package com.rallalia.gsg_ipms.reports;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.report.POstatusReportCountDto;
import com.rallalia.gsg_ipms.model.report.PendingPaymentReportDto;
import com.rallalia.gsg_ipms.model.report.PendingPaymentReportResultDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.viewpo.ViewPodto;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for its own views through onClick; the two CategoryItemClickListener callbacks
 * are empty here.
 */
public class MonthlyReportFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {
    /**
     * Year strings shown while the year popup is open; the list is rebuilt each time txt_year is
     * tapped.
     */
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Month entries, each pairing a display name with its month number as pass text; the list is
     * rebuilt each time txt_month is tapped.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private ProgressBar progress;
    private RecyclerView recycleviewsearch;
    private TextView popup_header, txtsearchresult_size;
    private TextView txt_year, txt_month;
    private LinearLayout layout_nodata_found, layout_filters, layout_sizeCount;
    POstatusReportCountDto pOstatusReportCountDto;
    /**
     * Search adapter
     */
    private PendingPaymentReportAdapter mAdapter;
    /**
     * Rows shown by mAdapter; Apply replaces it with an empty list, and each response page grows
     * it.
     */
    private List<PendingPaymentReportResultDto> postatusCountResultDtoList;

    private ViewPodto viewPodtoresponse1;
    private ListView listView;
    private ImageView cancel, confirm;
    private LinearLayout hidePopup;
    /**
     * Tells the row-tap handler which popup is open; opening a picker sets one true and the other
     * false.
     */
    private boolean isYear, isMonth;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;
    private int TotalItem;
    private int scrolloutItem;
    private int currentItem;
    /**
     * Set when the user starts dragging and cleared once the end-of-list check passes, so one drag
     * asks for at most one page.
     */
    private boolean isScrolling = false;
    /**
     * Page number sent with each request; Apply sets it to 1 and each extra page raises it by one.
     */
    private int PageNo = 1;
    private int searchCount = 1;
    /**
     * Upper bound for PageNo, recomputed from the accumulated row count on every response.
     */
    private int Total_page = 0;
    /**
     * Captured at Apply and reused for next-page requests, so later pages keep the same filter
     * even if the pickers change in between.
     */
    private String searchMonth, searchYear;
    private Button btnApply;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Pending popup choices: a year string or a month entry; both are cleared when a popup opens
     * or is cancelled.
     */
    private String selectedListItem = "";
    private spinnerDto selectedListItem1;
    private LinearLayoutManager manager;
    /**
     * Slide-down animation played each time the popup is hidden; it is loaded in onCreateView.
     */
    Animation bottomDown = null;
    ConsumerProfile consumerProfile;

    private LinearLayout layout_list;
    /**
     * Holds only the rows parsed from the latest response; the running total is kept in
     * postatusCountResultDtoList.
     */
    List<PendingPaymentReportResultDto> monthlyPaymentReportList = new ArrayList<>();
    private MainActivity context;
    PendingPaymentReportDto pendingPaymentReportDto;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MonthlyReportFragment() {

    }

    /**
     * Puts both strings into the arguments bundle, which onCreate reads back; the framework keeps
     * arguments when it recreates the fragment.
     */
    public static MonthlyReportFragment newInstance(String param1, String param2) {
        MonthlyReportFragment fragment = new MonthlyReportFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_monthly_payment_report, container, false);
        // The cast requires the host to be MainActivity, which supplies the action bar here and
        // the focus and system service used by hideKeyboard.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_MONTHLY_PAYMENT__REPORT);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_down);
        initView(rootView);
        return rootView;
    }

    /**
     * Binds the views, sends every click to onClick, installs the row animation, sets a vertical
     * layout manager, and wires the paging scroll listener and the popup row handler.
     */
    private void initView(View rootView) {
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) rootView.findViewById(R.id.recycleviewsearch);
        txt_month = (TextView) rootView.findViewById(R.id.txt_month);
        txt_year = (TextView) rootView.findViewById(R.id.txt_year);
        popup_header = rootView.findViewById(R.id.popup_header);
        cancel = rootView.findViewById(R.id.cancel);
        confirm = rootView.findViewById(R.id.confirm);
        listView = (ListView) rootView.findViewById(R.id.popup_list);
        hidePopup = rootView.findViewById(R.id.hidePopup);
        layout_nodata_found = (LinearLayout) rootView.findViewById(R.id.layout_nodata_found);
        btnApply = (Button) rootView.findViewById(R.id.btnApply);
        txtsearchresult_size = (TextView) rootView.findViewById(R.id.txtsearchresult_size);
        layout_filters = (LinearLayout) rootView.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) rootView.findViewById(R.id.layout_sizeCount);
        txt_year.setOnClickListener(this);
        txt_month.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        initLayout();

        // The manager is kept in a field because onScrolled reads its child and item counts on
        // each scroll.
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // If scroll state is touch scroll then set isScrolling to true
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: 10 rows on screen, first visible position 15, and 25 items loaded give
                // 10 + 15 == 25, which means the last loaded row is showing.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                // Check if scrolling and currentItems + scrollOutItems == totalItem then increment page no.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    // Now isScrolling is equal to false
                    isScrolling = false;
                    // If page number is smaller than total page then increment page number by 1 - Increment page number
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        // Uses the same page size of 25 and the month and year saved at Apply.
                        JSONObject jsonObject = ApiHandler.monthlyPaymentReportInput(PageNo, 25, searchMonth, searchYear);
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETMONTHLTY_WISE_PAYMENT_REPORT, "", jsonObject, onFragmentCommunicator, getFragmentManager());
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // isMonth decides which backing list the position indexes: a month tap stores a
                // spinnerDto and a year tap stores a string.
                if (isMonth) selectedListItem1 = spinnerList.get(position);
                else
                    selectedListItem = salutationList.get(position);

                setEnabled();

                // Opening either popup clears both choices, so here only the pick just made is
                // set.
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isMonth) {
                        txt_month.setText(selectedListItem1.getShowText());
                        // The name goes in the text and the number in the hint; picking "March"
                        // sets the text to "March" and the hint to "3", which Apply reads back as
                        // searchMonth.
                        txt_month.setHint(selectedListItem1.getPassText());
                        txt_month.setError(null);
                    } else if (isYear) {
                        txt_year.setText(selectedListItem);
                        txt_year.setError(null);
                    }
                }
                // The popup is hidden after every tap, whichever branch ran.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Makes a new empty list and a new adapter bound to that same list object, so each Apply
     * starts from no rows and later appends show through notifyDataSetChanged.
     */
    private void getList() {
        postatusCountResultDtoList = new ArrayList<>();
        mAdapter = new PendingPaymentReportAdapter(getActivity(), postatusCountResultDtoList, MonthlyReportFragment.this);

        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void getRequiredApiResponse() {
        JSONObject jsonObject = new JSONObject();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nothing in this class sets mListener; detaching only clears it.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApply:

                // The rows and paging are reset before the picks are checked, so even an Apply
                // that fails the check clears the list on screen.
                postatusCountResultDtoList = null;
                postatusCountResultDtoList = new ArrayList<>();
                PageNo = 1;
                // Until the first response arrives, Total_page of 1 blocks scroll paging, because
                // PageNo 1 < 1 is false.
                Total_page = 1;
                getList();

                // An unchanged hint text means no choice was made. The year is checked first, so
                // only the first missing field is flagged.
                if (txt_year.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_year)) {
                    txt_year.setError("Select Year");
                    Snackbar.make(v, "Select Year", Snackbar.LENGTH_SHORT)
                            .show();

                } else if (txt_month.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_Month)) {
                    txt_month.setError("Select Month");
                    Snackbar.make(v, "Select Month", Snackbar.LENGTH_SHORT)
                            .show();

                } else {
                    if (!txt_year.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_year) &&
                            !txt_month.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_Month)) {
                        // The month's hint holds its number
                        searchMonth = txt_month.getHint() + "";
                        searchYear = txt_year.getText().toString();
                        // Requests page 1 with 25 rows; the response or error comes back through
                        // onFragmentCommunicator.
                        JSONObject jsonObject = ApiHandler.monthlyPaymentReportInput(PageNo, 25, searchMonth, searchYear);
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.GETMONTHLTY_WISE_PAYMENT_REPORT, "", jsonObject, onFragmentCommunicator, getFragmentManager());
                    }
                }

                break;
            case R.id.confirm:
                break;
            case R.id.cancel:
                // Cancel drops the pending choice and hides the popup, leaving both text views
                // unchanged.
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            // Opens the month popup with 12 entries whose pass texts run from "1" to "12".
            case R.id.txt_month:
                isMonth = true;
                isYear = false;
                popup_header.setText("Select Month");
                spinnerList = new ArrayList<spinnerDto>();
                try {
                    spinnerDto data = new spinnerDto();
                    data.setShowText("January");
                    data.setPassText("1");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("February");
                    data.setPassText("2");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("March");
                    data.setPassText("3");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("April");
                    data.setPassText("4");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("May");
                    data.setPassText("5");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("June");
                    data.setPassText("6");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("Jully");
                    data.setPassText("7");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("August");
                    data.setPassText("8");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("September");
                    data.setPassText("9");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("October");
                    data.setPassText("10");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("November");
                    data.setPassText("11");
                    spinnerList.add(data);

                    data = new spinnerDto();
                    data.setShowText("December");
                    data.setPassText("12");
                    spinnerList.add(data);
                    setPopupListAdapterProject(spinnerList);
                } catch (Exception ex) {

                }
                break;
            // Opens the year popup with the fixed years 2018 through 2025; the chosen string is
            // sent as shown.
            case R.id.txt_year:
                isMonth = false;
                isYear = true;
                popup_header.setText("Select Year");

                salutationList = new ArrayList<>();
                salutationList.add("2018");
                salutationList.add("2019");
                salutationList.add("2020");
                salutationList.add("2021");
                salutationList.add("2022");
                salutationList.add("2023");
                salutationList.add("2024");
                salutationList.add("2025");

                setPopupListAdapter(salutationList);
                break;

        }
    }

    /**
     * The adapter binds this.salutationList, the field, and not the parameter; the only caller
     * passes that same field.
     */
    private void setPopupListAdapter(ArrayList<String> salutationList) {
        setDisabled();
        // Clearing both choices keeps a pick from the other popup from being applied by the
        // row-tap handler.
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.textcenter, R.id.textItem, this.salutationList);
        listView.setAdapter(arrayAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        // Slides the popup up and makes it visible; a row tap or cancel hides it again.
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setPopupListAdapter but for month entries, shown through SpinnerAdapter; it does not
     * call setDisabled.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> spinnerList) {
        selectedListItem = "";
        selectedListItem1 = null;

        SpinnerAdapter arrayAdapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, spinnerList);
        listView.setAdapter(arrayAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Each row fades in over 300 ms while it slides up from one of its own heights below over 500
     * ms. The 0.5f delay starts each child half the animation's duration after the one before it.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    private void setEnabled() {
    }

    private void setDisabled() {
    }

    /**
     * The mListener field has this type; this class only clears it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onCategoryClicked(String barcode, String MallResId) {


    }

    /**
     * Reads context, so it works only after onCreateView has run; it does nothing when no view has
     * focus.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemAction(Object object) {

    }

    /**
     * Single handler for this screen's requests, passed with both the first-page and next-page
     * calls.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {

        @Override
        public void OnCommunicator(ApiRequestReferralCode context, String url, JSONArray jsonArrayResponse, JSONObject jsonObjectResponse) {
            // The parameter named context is the request code and hides the context field inside
            // this method.
            switch (context) {

                case GETMONTHLTY_WISE_PAYMENT_REPORT:

                    try {
                        // The count row is shown and the no-data view hidden before parsing; the
                        // else branch below reverses this when no rows exist at all.
                        layout_sizeCount.setVisibility(View.VISIBLE);
                        layout_nodata_found.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<PendingPaymentReportResultDto>>() {
                        }.getType();
                        // Parses the whole array into rows for this page only; the running total
                        // is built in postatusCountResultDtoList.
                        monthlyPaymentReportList = gson.fromJson(jsonArrayResponse.toString(), type);
                        searchCount = monthlyPaymentReportList.size();
                        // Computed first from this page alone, then overwritten below whenever the
                        // accumulated list is non-empty.
                        Total_page = (searchCount / 25) + 1;
                        txtsearchresult_size.setText(Constant.total_count + searchCount);
                        if (monthlyPaymentReportList.size() > 0)
                            postatusCountResultDtoList.addAll(monthlyPaymentReportList);
                        if (postatusCountResultDtoList.size() > 0) {
                            // Example: a first page of 25 rows gives a count of 25 and Total_page
                            // 2; a second page of 10 rows gives 35 and Total_page 2, so with
                            // PageNo at 2 paging stops.
                            searchCount = postatusCountResultDtoList.size();
                            Total_page = (searchCount / 25) + 1;
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // No rows at all: shows the filters and the no-data view, hides the
                            // count, and disables the list.
                            layout_filters.setVisibility(View.VISIBLE);
                            layout_sizeCount.setVisibility(View.GONE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }
                    } catch (JsonIOException e) {
                        // A Gson I/O failure only hides the overlay; any other exception is
                        // printed, and the list keeps whatever rows it already had.
                        Utility.hideOverlay(getFragmentManager());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        // Picks the error text to show: with a "status" key it shows "message" if present; with
        // "statusCode" it joins the entries of "errorDetail"; otherwise it shows the url.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apirequest, JSONObject
                jsonobj, String url) {
            try {
                if (jsonobj.has("status")) {
                    if (jsonobj.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonobj.getString("message"), R.mipmap.error_icon);
                } else if (jsonobj.has("statusCode")) {
                    // errorDetail holds a JSON array as text. Its entries are joined with no
                    // separator, so ["a","b"] shows as "ab". A parse failure is caught below and
                    // printed, and no toast is shown.
                    JSONArray jsonArray = new JSONArray(jsonobj.getString("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String error_details = "";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            error_details = error_details + jsonArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error_details, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonobj.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), url, R.mipmap.error_icon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
