/*
 * Shows asset-count reports in a paged list whose report type is picked from a spinner. Picking an
 * entry turns its position into a report key through wisearr, resets the paging state and the row
 * list, and relabels the column headers. It then posts a page-1 request for 25 rows, limited to
 * the stored district and state when the user is a team leader. The shared onFragmentCommunicator
 * parses the JSON array reply, adds the rows to the list the adapter holds, and updates the total
 * label, or shows the no-data layout when the reply is empty. A scroll listener asks for later
 * pages through fetchdeta while PageNo is below Total_page, and errors from either call appear as
 * toast overlays.
 */
package com.rallalia.gsg_ipms.reports;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.AssetsReportAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.assets.AssetCountDto;
import com.rallalia.gsg_ipms.model.periodic.PeriodicReportDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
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
 * A simple fragment subclass.
 * Use the {@link AssetReportFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AssetReportFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;
    /**
     * Child count, total item count and first visible position are written by the scroll listener
     * on each scroll event and compared to detect the end of the list.
     */
    private int currentItem;
    private int TotalItem;
    private int scrolloutItem;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private RecyclerView recycleviewsearch;
    private AssetsReportAdapter mAdapter;
    private LinearLayoutManager manager;
    private ProgressBar progress;
    private SharedPreferenceManager sharedPreferenceManager;
    private MainActivity context;
    private Spinner spinner;
    private TextView lblfirst, lblsecond, lblthird;
    private TextView popup_header;
    private ImageView cancel, confirm;
    private LinearLayout hidePopup;
    private LinearLayout layout_nodata_found,layout_sizeCount;

    ArrayList<String> salutationList = new ArrayList<>();

    ArrayList<spinnerDto> spinnerList = new ArrayList<>();

    /**
     * The list that the current adapter displays; replies are appended to it in place, so it must
     * stay the same instance that getList handed to the adapter.
     */
    private List<AssetCountDto> postatusCountResultDtoList;
    private boolean isScrolling = false;
    /**
     * PageNo is the page last requested and Total_page the upper bound; both are reset to 1
     * whenever a new report type is picked.
     */
    private int PageNo = 1;
    /**
     * Holds the row count of the most recent reply, not a running total across pages.
     */
    private int searchCount = 1;
    private int Total_page = 0;

    Animation bottomDown = null;

    private RadioButton radioButton;

    private TextView txtsearchresult_size;
    private LinearLayout layout_list,layout_filters;

    String selectedDistrict = "";
    String selectedState = "";
    /**
     * Report key sent to the server, taken from wisearr at the spinner's position.
     */
    private String wiseReport = "PROJECT";
    private boolean isChecking = true;

    /**
     * Spinarr and wisearr are parallel arrays: the entry at spinner position i is sent as
     * wisearr[i], so "3.Account Wise Count" at position 3 sends "PROJECT". Position 0 is a prompt
     * and never triggers a request.
     */
    String[] Spinarr = { "Select Category", "1.City Wise Count", "2.Categoty Wise Count", "3.Account Wise Count", "4.Unique SiteID Wise Count",
            "5.City &Sub-Category Wise Count", "6.Unique Site ID & SubCategoy Wise Count"};

    String[] wisearr = { "", "CITY", "CATEGORY", "PROJECT", "LOCATION", "CITYSUBCATEGORY", "LOCATIONSUBCATEGORY"};

    PeriodicReportDto periodicReportDto;

    List<AssetCountDto> assetCountDtoList = new ArrayList<>();

    ProjectnameParentDto projectnameParentDto;

    ConsumerProfile consumerProfile;


    /**
     * Receives replies from both request paths (first page and later pages), since both use
     * GETASSETSCOUNT with this same communicator.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode requestCode, String cacheType, JSONArray response, JSONObject jResponse) {
            switch (requestCode) {
                case GETASSETSCOUNT:
                    try {
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    layout_nodata_found.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<AssetCountDto>>() {
                        }.getType();
                        // The reply array is turned into AssetCountDto objects by Gson, using a
                        // TypeToken to keep the generic list type.
                        assetCountDtoList = gson.fromJson(response.toString(), type);

                        searchCount = assetCountDtoList.size();
                        // The label shows the size of this reply only; after a page of 25 rows it
                        // reads the prefix followed by 25.
                        txtsearchresult_size.setText(Constant.total_count + searchCount);

                        List<AssetCountDto> posttionList = assetCountDtoList;
                        // Rows are appended rather than replacing the list, so later pages extend
                        // earlier ones. An empty reply instead shows the filters and the no-data
                        // view, hides the count, and disables the list.
                        if (posttionList.size() > 0) {
                            postatusCountResultDtoList.addAll(assetCountDtoList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            layout_filters.setVisibility(View.VISIBLE);
                            layout_sizeCount.setVisibility(View.GONE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode requestCode, JSONObject jResponse,
                                              String cacheType) {
            try {
                // Error bodies come in three shapes: one with "status" shows its "message" when
                // present; one with "statusCode" shows its "errorDetail" text; any other falls
                // back to showing the cacheType string.
                if (jResponse.has("status")) {
                    if (jResponse.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jResponse.getString("message"), R.mipmap.error_icon);
                    }
                } else if (jResponse.has("statusCode")) {
                    // errorDetail is read as a string and parsed as a JSON array; its elements are
                    // joined with no separator, so ["a","b"] becomes "ab". A non-array value
                    // throws JSONException, which is only printed.
                    JSONArray array = new JSONArray(jResponse.getString("errorDetail"));
                    if (array instanceof JSONArray) {
                        String err = "";
                        for (int i = 0; i < array.length(); i++)
                            err += array.get(i).toString();

                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), err, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jResponse.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), cacheType, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    public AssetReportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AssetReportFragment.
     */
    public static AssetReportFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle, which onCreate reads back into mParam1
        // and mParam2.
        AssetReportFragment fragment = new AssetReportFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_assets_report, container, false);

        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        context = (MainActivity) getActivity();
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);

        initView(view);

        return view;
    }

    /**
     * Binds the views, fills the spinner from Spinarr, and installs the selection and scroll
     * listeners; it must run after inflation, because both listeners use views found here.
     */
    private void initView(View view) {

        progress = view.findViewById(R.id.progress);
        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        spinner = view.findViewById(R.id.spinner);
        lblfirst = view.findViewById(R.id.lblfirst);
        lblsecond = view.findViewById(R.id.lblsecond);
        lblthird = view.findViewById(R.id.lblthird);

        popup_header = view.findViewById(R.id.popup_header);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        hidePopup = view.findViewById(R.id.hidePopup);
        layout_nodata_found = view.findViewById(R.id.layout_nodata_found);
        txtsearchresult_size = view.findViewById(R.id.txtsearchresult_size);
        layout_filters = view.findViewById(R.id.layout_filters);
        layout_sizeCount = view.findViewById(R.id.layout_sizeCount);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        ArrayList<spinnerDto> assetsSpinner = new ArrayList<>();

        spinnerDto spinnerDtoCity = new spinnerDto("City Wise Count", "CITY");
        spinnerDto spinnerDtoCategory = new spinnerDto("Categoty Wise Count", "CATEGOTY");

        assetsSpinner.add(spinnerDtoCity);
        assetsSpinner.add(spinnerDtoCategory);

        // The spinner shows the labels from Spinarr; the selection handler maps the chosen
        // position back to wisearr.
        ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Spinarr);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aa);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the "Select Category" prompt and is ignored, so the initial
                // selection made when the adapter is set sends no request.
                if (position > 0) {
                    wiseReport = wisearr[position];
                    postatusCountResultDtoList = null;
                    postatusCountResultDtoList = new ArrayList<>();
                    // Each new report type starts again from page 1, so rows from the previous
                    // type are never mixed in.
                    PageNo = 1;
                    Total_page = 1;

                    // Single-column report types hide the second header label and set only the
                    // first; the two subcategory types show both labels.
                    if (wiseReport.equals("CITY") ||
                            wiseReport.equals("LOCATION") ||
                            wiseReport.equals("CATEGORY") ||
                            wiseReport.equals("PROJECT")) {
                        lblsecond.setVisibility(View.INVISIBLE);
                        if (wiseReport.equals("CITY"))
                            lblfirst.setText("CityName");
                        else if (wiseReport.equals("CATEGORY"))
                            lblfirst.setText("Category Name");
                        else if (wiseReport.equals("PROJECT"))
                            lblfirst.setText("Account Name");
                        else if (wiseReport.equals("LOCATION"))
                            lblfirst.setText("Unique SiteID Name");

                    } else if (wiseReport.equals("SUBCATEGORY")) {
                        lblsecond.setVisibility(View.VISIBLE);
                        lblfirst.setText("Category Name");
                        lblsecond.setText("Sub-Category Name");
                    } else if (wiseReport.equals("LOCATION")) {
                        lblsecond.setVisibility(View.INVISIBLE);
                        lblfirst.setText("Unique SiteID Name");
                    } else if (wiseReport.equals("CITYSUBCATEGORY")) {
                        lblsecond.setVisibility(View.VISIBLE);
                        lblfirst.setText("City Name");
                        lblsecond.setText("Sub-Category Name");

                    } else if (wiseReport.equals("LOCATIONSUBCATEGORY")) {
                        lblsecond.setVisibility(View.VISIBLE);
                        lblfirst.setText("Unique SiteID Name");
                        lblsecond.setText("Sub-Category Name");
                    } else {
                        lblsecond.setVisibility(View.VISIBLE);
                    }
                    // getList must run before the request is posted, because the reply appends
                    // into the list that getList binds to the new adapter.
                    getList();
                    if (sharedPreferenceManager.getStringValue(Constant.ROLEJOB, "").contains("ROLE_TEAM_LEADER")) {
                        try {
                            // The stored value is expected to be "district@@state". If there is no
                            // "@@", index 1 throws; the catch then leaves selectedDistrict updated
                            // but selectedState with its previous value.
                            selectedDistrict = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "").split("@@")[0];
                            selectedState = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "").split("@@")[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Requests page PageNo with a page size of 25, for the chosen report key and
                    // the district and state filters, which stay empty for users who are not team
                    // leaders.
                    JSONObject jsonObject = ApiHandler.getAssetCountInput(PageNo, 25, wiseReport, selectedDistrict, selectedState);
                    RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETASSETSCOUNT, "", jsonObject, onFragmentCommunicator, getFragmentManager());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        initLayout();

        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // isScrolling is set only when the user drags, so scroll events caused by layout
                // or adapter updates alone do not trigger a page load.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    isScrolling = true;
                }
            }

            // loads the next page once the end of the list is reached
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();

                scrolloutItem = manager.findFirstVisibleItemPosition();

                // The end is reached when visible children plus the first visible position equal
                // the item count. For example, 10 visible rows starting at position 15 of 25 give
                // 10 + 15 = 25. The flag is cleared at once so one drag loads at most one page.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {

                    isScrolling = false;

                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }

                }
            }
        });

    }

    /**
     * Replaces both the row list and the adapter, so no rows from an earlier report remain, and
     * the list starts empty until the reply arrives.
     */
    private void getList() {

        postatusCountResultDtoList = new ArrayList<>();
        mAdapter = new AssetsReportAdapter(getActivity(), postatusCountResultDtoList, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Shows the progress bar, then after 500 ms posts the request for the current PageNo through
     * RestApiJsonCall, which passes no cache type, unlike the first-page call.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // As on selection, team leaders read "district@@state" from preferences; here
                // there is no catch, so the stored value must contain "@@".
                if (sharedPreferenceManager.getStringValue(Constant.ROLEJOB, "").contains("ROLE_TEAM_LEADER")) {
                    selectedDistrict = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "").split("@@")[0];
                    selectedState = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "").split("@@")[1];
                }
                JSONObject jsonObject = ApiHandler.getAssetCountInput(PageNo, 25, wiseReport, selectedDistrict, selectedState);
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETASSETSCOUNT, jsonObject, onFragmentCommunicator, getFragmentManager());

                // The progress bar is hidden as soon as the request is issued inside the runnable;
                // the new rows show later, when onFragmentCommunicator appends them.
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);

            }
        }, 500);

    }

    /**
     * Forwards the Uri to mListener only when it is set; onDetach clears it so the detached host
     * is not called.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Initialise all animation for
     * {@link RecyclerView}
     */
    private void initLayout() {
        // The boolean makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        // Each row slides up from one full row height below its final place while fading in from
        // fully transparent.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        // With a delay of 0.5, each row starts half of the set's duration after the previous one,
        // giving a staggered entry.
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    public void hideKeyboard() {
        // The keyboard is hidden through the window token of the focused view; if nothing has
        // focus, nothing is done.
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setDisabled() {

    }

    private void setEnabled() {

    }

    @Override
    public void onCategoryClicked(String name, String referenceNo) {

    }

    @Override
    public void onItemAction(Object object) {

    }
}
