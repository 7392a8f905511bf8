/*
 * Shows a two-step city-then-location picker and a paged list of the assets at the chosen
 * location, with a detail dialog for a single asset. On start it loads cities from the server, for
 * the district stored in shared preferences or for all cities if none is stored. Choosing a city
 * requests that city's locations, and choosing a location clears the list and requests page 1 of
 * its assets. Scrolling to the bottom requests the next 25 until the page count from the last
 * reply is reached. Every request is sent through the RestApi helpers, and every reply comes back
 * to the single onFragmentCommunicator, which branches on the request code and updates the fields
 * that the pickers and list read.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.rallalia.gsg_ipms.adapter1.AssetByLocationAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.FragmentRefreshListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDetailsDto;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDetailsResultDto;
import com.rallalia.gsg_ipms.model.assets.AssetViewByIDDto;
import com.rallalia.gsg_ipms.model.assets.AssetViewByIDResultDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.report.AllCityDto;
import com.rallalia.gsg_ipms.model.report.AssetByLocationDto;
import com.rallalia.gsg_ipms.model.report.LocationByCityDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the city and location fields and the popup's cancel button.
 * It is also the CategoryItemClickListener that AssetByLocationAdapter calls when an asset row is
 * tapped.
 */
public class CityWiseReportFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the fragment arguments in onCreate; no other code shown here reads them.
     */
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private MainActivity context;
    private ProgressBar progress;
    private LinearLayout hidePopup, layout_nodata_found, layout_sizeCount, layout_filters;
    private TextView popup_header, txt_city_name, txt_unique_id, txtsearchresult_size;
    private ListView listView;
    private ImageView cancel, confirm;
    private RecyclerView recycleviewsearch;
    private SharedPreferenceManager sharedPreferenceManager;
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<spinnerDto> spinnerList;
    /**
     * Records which picker the shared popup is showing, so the list's item-click handler knows
     * whether a tap picks a city or a location.
     */
    private boolean isCityName, isUniqueId;
    /**
     * Reset by setPopupListAdapterProject and by cancel each time the popup opens or closes, so a
     * pick from a previous popup is never carried into the next one.
     */
    private String selectedListItem = "";
    private spinnerDto selectedListItem1;
    /**
     * The location id sent with every asset page request. It is set only when a location row is
     * tapped, so page loads triggered later by scrolling keep using it.
     */
    private String selectedLocationId;
    /**
     * Loaded once in onCreateView and reused for every slide-down close of the popup.
     */
    Animation bottomDown = null;
    /**
     * Filled on each scroll from the layout manager: how many rows are laid out, how many rows the
     * adapter has, and the first visible position.
     */
    private int currentItem;
    private int TotalItem;
    private int scrolloutItem;
    /**
     * Set when the user starts dragging and cleared once a page has been requested, so one drag
     * can trigger at most one extra page.
     */
    private boolean isScrolling = false;
    /**
     * The 1-based page that was requested last. It goes back to 1 whenever a new location is
     * chosen.
     */
    private int PageNo = 1;
    /**
     * Total number of assets at the location as reported by the last page reply. It is shown in
     * the count label and used to work out Total_page.
     */
    private int searchCount = 1;
    /**
     * Page count from the last reply; PageNo never advances past it.
     */
    private int Total_page = 0;
    private LinearLayoutManager manager;
    /**
     * The list the current adapter was built on. Reply pages are appended to it, so it must be the
     * same object getList handed to the adapter.
     */
    private List<AssetLocationDetailsResultDto> postatusCountResultDtoList;
    private AssetByLocationAdapter mAdapter;
    ConsumerProfile consumerProfile;
    private String userChoosenTask;
    private boolean isBroadCastCalled = false;
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    private int SELECT_DOC_FILE = 2;

    public CityWiseReportFragment() {
    }

    /**
     * Puts both strings into the argument bundle, so they survive re-creation of the fragment and
     * are read back in onCreate.
     */
    public static CityWiseReportFragment newInstance(String param1, String param2) {
        CityWiseReportFragment fragment = new CityWiseReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_city_wise_assets, container, false);
        // The hosting activity must be MainActivity, otherwise this cast throws
        // ClassCastException. The action bar title and the refresh listener both depend on it.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_CITY_ASSETS__REPORT);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Binds the views, wires the listeners and requests the city list last. By the time any reply
     * arrives, every view the communicator touches is already bound.
     */
    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        txt_city_name = (TextView) view.findViewById(R.id.txt_city_name);
        txt_unique_id = (TextView) view.findViewById(R.id.txt_unique_id);
        popup_header = (TextView) view.findViewById(R.id.popup_header);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        confirm = (ImageView) view.findViewById(R.id.confirm);
        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);
        layout_nodata_found = (LinearLayout) view.findViewById(R.id.layout_nodata_found);
        txtsearchresult_size = (TextView) view.findViewById(R.id.txtsearchresult_size);
        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);

        txt_city_name.setOnClickListener(this);
        txt_unique_id.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // The row animation is attached before any adapter exists, so it plays when the first
        // asset page fills the list.
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);

        // Drives the paging. A page is requested only after a user drag has reached the last row
        // and more pages remain.
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant SCROLL_STATE_TOUCH_SCROLL and RecyclerView's
                // SCROLL_STATE_DRAGGING both have the value 1, so this test fires when a finger
                // drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();

                // The last row is on screen when visible rows plus the first visible position
                // equal the total. For example, 10 visible rows starting at position 15 of 25 give
                // 10 + 15 = 25.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // With 60 assets there are 3 pages, so scrolling requests pages 2 and 3 and
                    // then stops.
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }
                }
            }
        });
        ((MainActivity) getActivity()).setFragmentRefreshListener(new FragmentRefreshListener() {
            @Override
            public void onRefresh() {
                String[] split = null;

                // Runs when MainActivity invokes the refresh listener. It reloads the cities for
                // the stored district and puts the city field back to its select-city hint. When
                // no district is stored, nothing happens.
                String selectedCompany = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                if (!selectedCompany.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The stored value holds fields separated by "@@", and only the first one
                        // is sent. For example, "12@@North" sends "12".
                        split = selectedCompany.split("@@");
                        String Id = split[0];
                        jsonObject.put("body", Id);
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_CITY_FROM_DISTRICT, "", jsonObject, onFragmentCommunicator, getFragmentManager());
                        txt_city_name.setText(Constant.hint_Search_by_select_city);
                        // The city field's hint holds the selected city id, so clearing it drops
                        // the old choice along with the text.
                        txt_city_name.setHint("");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both pickers fill spinnerList, so a tap while either flag is set reads the row
                // from it.
                if (isCityName || isUniqueId) {
                    selectedListItem1 = spinnerList.get(position);
                } else {
                    selectedListItem = salutationList.get(position);
                }
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    // The city's display name goes into the text and its id into the hint.
                    if (isCityName) {
                        txt_city_name.setText(selectedListItem1.getShowText().toString());
                        txt_city_name.setHint(selectedListItem1.getPassText());
                        // Row 0 is the header entry with an empty id, so picking it sets the field
                        // but sends no location request.
                        if (position != 0){
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("body", selectedListItem1.getPassText());
                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETLOCATIONBYCITY, "", jsonObject, onFragmentCommunicator, getFragmentManager());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (isUniqueId) {
                        txt_unique_id.setText(selectedListItem1.getShowText().toString());
                        txt_unique_id.setHint(selectedListItem1.getPassText());
                        // Remembered here because later page requests from fetchdeta are built
                        // from this field, not from the popup row.
                        selectedLocationId = selectedListItem1.getPassText();

                        // Clears the old results, sets paging back to page 1 of 1 and installs a
                        // fresh adapter before page 1 is requested. Rows from the previous
                        // location are therefore never mixed in.
                        postatusCountResultDtoList = null;
                        postatusCountResultDtoList = new ArrayList<>();
                        PageNo = 1;
                        Total_page = 1;
                        getList();
                        // Picking the header row leaves the list empty and sends no request.
                        // selectedLocationId is then the empty id.
                        if (position != 0){
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("locationid", selectedListItem1.getPassText());
                                jsonObject.put("pageNumber",PageNo);
                                // Page size 25 must match the divisor used to work out Total_page
                                // in the reply handler.
                                jsonObject.put("pageSize", 25);
                                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETASSETBYLOCALTION, jsonObject, onFragmentCommunicator, getFragmentManager());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Every row tap closes the popup, whatever was picked.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });
        // Runs after all listeners are set, so the city reply can fill allcityResultDtoList before
        // the user opens the city picker.
        getRequiredApiResponse();
    }

    /**
     *  Fetches the next page of assets for the selected location
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        // The request goes out 500 ms later on the main thread. It reads PageNo and
        // selectedLocationId at that moment, not at scroll time, so a location picked in between is
        // the one that gets queried.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("locationid", selectedLocationId);
                            jsonObject.put("pageNumber",PageNo);
                            jsonObject.put("pageSize", 25);
                            RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETASSETBYLOCALTION, jsonObject, onFragmentCommunicator, getFragmentManager());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // These run right after the request is sent, not when its reply arrives.
                        // The new rows are appended and shown later by the GETASSETBYLOCALTION
                        // branch.
                        mAdapter.notifyDataSetChanged();
                        progress.setVisibility(View.GONE);
                    }
                }, 500);
    }

    /**
     *   Adapter Call
     */
    private void getList() {
        // Creates a new empty list and an adapter over it, and sets both on the recycler. Rows
        // from earlier replies are dropped.
        postatusCountResultDtoList = new ArrayList<>();
        mAdapter = new AssetByLocationAdapter(getActivity(), postatusCountResultDtoList, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     *   Api Call
     */
    private void getRequiredApiResponse() {
        // With a stored district, only that district's cities are requested, sending the first
        // "@@"-separated field as the body. Otherwise every city is requested with an empty body.
        JSONObject jsonObject = new JSONObject();
        try {
            String selectedCompany = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
            if (!selectedCompany.equalsIgnoreCase("")) {
                String[] split = selectedCompany.split("@@");
                String Id = split[0];
                jsonObject.put("body", Id);
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_CITY_FROM_DISTRICT, "", jsonObject, onFragmentCommunicator, getFragmentManager());

            } else {
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLCITYLIST, "", jsonObject, onFragmentCommunicator, getFragmentManager());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        // Drops the interaction listener reference when the fragment leaves its activity.
        super.onDetach();
        mListener = null;
    }

    /**
     * Hold the last parsed replies. The pickers and the asset dialog read these lists, not the raw
     * JSON.
     */
    AssetLocationDetailsDto assetLocationDetailsDto;
    AssetByLocationDto assetByLocationDto;
    LocationByCityDto locationByCityDto;
    AllCityDto allCityDto;
    AssetViewByIDDto assetViewByIDDto;
    AssetViewByIDResultDto assetViewByIDResultDto;
    Dialog dialog;
    /**
     * Locations of the chosen city as id/value pairs. The location picker opens only when this
     * list is non-empty.
     */
    List<com.rallalia.gsg_ipms.model.state.StateDto> locationByCityDtoList = new ArrayList<com.rallalia.gsg_ipms.model.state.StateDto>();
    /**
     * Cities as id/value pairs, replaced by either the all-city or the district-city reply. The
     * city picker opens only when this list is non-empty.
     */
    List<StateDto> allcityResultDtoList = new ArrayList<StateDto>();
    List<AssetLocationDetailsResultDto> assetByLocationList = new ArrayList<>();
    List<AssetViewByIDResultDto> assetList = new ArrayList<>();
    ProjectnameParentDto projectnameParentDto;
    /**
     * Receives every reply sent by this fragment, tagged with the request code that was passed in.
     * Each branch parses its own payload: the array replies come in jsonArrayResponse and the
     * asset page reply comes in jsonObjectResponse.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralCode, String response, JSONArray jsonArrayResponse, JSONObject jsonObjectResponse) {
            switch (referralCode) {
                case GETALLCITYLIST:
                    // An empty array becomes an empty list, which makes a later tap on the city
                    // field do nothing.
                    if (jsonArrayResponse.length() > 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        allcityResultDtoList = gson.fromJson(jsonArrayResponse.toString(), type);
                    } else {
                        allcityResultDtoList = new ArrayList<StateDto>();
                    }
                    break;
                case GETLOCATIONBYCITY:
                    // Hides the overlay before parsing, so it closes even if parsing fails.
                    Utility.hideOverlay(getFragmentManager());
                    try {
                        if (jsonArrayResponse.length() > 0) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            locationByCityDtoList = gson.fromJson(jsonArrayResponse.toString(), type);
                            // New city, new locations: the location field goes back to its hint
                            // and the old count label is hidden.
                            txt_unique_id.setText(Constant.hint_Search_by_select_location);
                            layout_sizeCount.setVisibility(View.GONE);
                            if (locationByCityDtoList.size() > 0) {
                            } else {
                                Toast.makeText(context, "No data Found!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // When the reply array is empty, the list is emptied without any
                            // toast, and the location field keeps its previous text.
                            locationByCityDtoList = new ArrayList<>();
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GETASSETBYLOCALTION:

                    try {
                        // The count label is shown and the no-data panel hidden before parsing.
                        // The empty-page branch below reverses both.
                        layout_sizeCount.setVisibility(View.VISIBLE);
                        layout_nodata_found.setVisibility(View.GONE);
                        try {
                            Gson gson = new Gson();
                            assetLocationDetailsDto = gson.fromJson(String.valueOf(jsonObjectResponse), AssetLocationDetailsDto.class);
                            // The total covers all pages, not just this one, so the label shows
                            // the full count from page 1 onward.
                            searchCount = assetLocationDetailsDto.getTotalElements();
                            // Total_page is searchCount / 25 rounded up, with the same page size
                            // of 25 that the requests send. For example, 60 elements give 3 pages
                            // and 50 give 2. The scroll listener stops requesting more pages once
                            // PageNo reaches this value.
                            Total_page = (searchCount + 24) / 25;
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            // Only this page's rows. They are appended below, not assigned, so
                            // that earlier pages stay in the list.
                            assetByLocationList = assetLocationDetailsDto.getContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // When parsing fails, assetByLocationList keeps its previous contents,
                            // and the size check below acts on those.
                            searchCount = 0;
                        }
                        // A non-empty page is added to the end of the adapter's list. An empty one
                        // swaps the count label for the no-data panel and disables the recycler.
                        if (assetByLocationList.size() > 0) {
                            postatusCountResultDtoList.addAll(assetByLocationList);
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
                /**
                 * Api  Asset view Data
                 */
                case GETASSETBYID:
                    // The overlay is hidden before parsing, so it is closed on every path through
                    // this branch.
                    Utility.hideOverlay(getFragmentManager());
                    try {
                        if (jsonArrayResponse.length() > 0) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<com.rallalia.gsg_ipms.model.assets.AssetViewByIDResultDto>>() {
                            }.getType();
                            // Only the first element of this array is shown by dialogAssetView. An
                            // empty array opens no dialog.
                            assetList = gson.fromJson(jsonArrayResponse.toString(), type);
                            dialogAssetView();
                        }

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case GETACTIVE_CITY_FROM_DISTRICT:
                    // Fills the same list as the all-city reply, so the city picker works the same
                    // way whichever request supplied it.
                    if (jsonArrayResponse.length() > 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        allcityResultDtoList = gson.fromJson(jsonArrayResponse.toString(), type);
                    } else {
                        allcityResultDtoList = new ArrayList<StateDto>();
                    }
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralCode, JSONObject error, String message) {
            // Picks the message to show from the shape of the error object. If the object has
            // "status", its "message" is shown when present. If it has "statusCode", the items of
            // "errorDetail" are joined. In any other case the message argument is shown.
            try {
                if (error.has("status")) {
                    if (error.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error.getString("message"), R.mipmap.error_icon);
                } else if (error.has("statusCode")) {
                    // If "errorDetail" is not JSON array text, this constructor throws
                    // JSONException. The catch below only prints the trace, so no toast is shown.
                    JSONArray jsonArray = new JSONArray(error.getString("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String msg = "";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object json = jsonArray.get(i);
                            // Items are joined with no separator. For example, ["a","b"] becomes
                            // "ab".
                            msg = msg + json.toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), msg, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // A tap on the city or location field builds that picker's rows and opens the shared
        // popup. Cancel closes it. Any other clicked view falls through all the branches.
        int id = v.getId();
        if (id == R.id.txt_city_name) {
            setDisabled();
            isCityName = true;
            isUniqueId = false;
            popup_header.setText("City Name");
            spinnerList = new ArrayList<>();
            try {
                // When no cities have loaded yet, the tap opens nothing and shows no message.
                if (allcityResultDtoList.size() > 0) {
                    // Row 0 is a header with an empty id. The list click handler skips the server
                    // request for position 0.
                    spinnerDto obj = new spinnerDto();
                    obj.setShowText("City Name");
                    obj.setPassText("");
                    spinnerList.add(obj);
                    for (int j = 0; j < allcityResultDtoList.size(); j++) {
                        spinnerDto obj1 = new spinnerDto();
                        obj1.setShowText(allcityResultDtoList.get(j).getSelectionvalue());
                        // The row carries the city id as its pass text. After the pick it is sent
                        // as the body of the location request.
                        obj1.setPassText(allcityResultDtoList.get(j).getSelectionid());
                        spinnerList.add(obj1);
                    }
                    setPopupListAdapterProject(spinnerList);
                }
            } catch (Exception exception) {
            }

        } else if (id == R.id.txt_unique_id) {
            // The location picker opens only when the city field's text differs from the
            // select-city hint that refresh and startup leave in it.
            if (!txt_city_name.getText().equals(Constant.hint_Search_by_select_city)) {
                setDisabled();
                isCityName = false;
                isUniqueId = true;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Location");
                spinnerList = new ArrayList<>();
                try {
                    // The row list is built the same way as for cities: the header row first, then
                    // one row per location with its id as pass text.
                    if (locationByCityDtoList.size() > 0) {

                        spinnerDto obj = new spinnerDto();
                        obj.setShowText(Constant.hint_Search_by_select_location);
                        obj.setPassText("");
                        spinnerList.add(obj);

                        for (int j = 0; j < locationByCityDtoList.size(); j++) {
                            spinnerDto obj2 = new spinnerDto();
                            obj2.setShowText(locationByCityDtoList.get(j).getSelectionvalue());
                            obj2.setPassText(locationByCityDtoList.get(j).getSelectionid());
                            spinnerList.add(obj2);
                        }
                        setPopupListAdapterProject(spinnerList);

                    } else {
                        // Shown when the chosen city returned no locations, or when its request
                        // has not replied yet.
                        Snackbar.make(v, "No City Data Found!", Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                }
            } else {
                Snackbar.make(v, "Select City First!", Snackbar.LENGTH_SHORT).show();
            }
        } else if (id == R.id.cancel) {
            // Cancel clears both selection fields. fetchdeta and later page loads read
            // selectedLocationId, which keeps the last chosen location.
            setEnabled();
            selectedListItem = "";
            selectedListItem1 = null;
            hidePopup.startAnimation(bottomDown);
            hidePopup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared by both pickers. It binds the given rows to the popup list and slides the popup up
     * into view.
     */
    private void setPopupListAdapterProject(final ArrayList<spinnerDto> list) {
        // Clears any earlier pick, so the item-click handler only sees the row tapped in this
        // popup.
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, list);
        listView.setAdapter(spinnerArrayAdapter);
        // Loaded on every open, unlike bottomDown, which is loaded once for closing.
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    private void setEnabled() {
    }

    private void setDisabled() {
    }

    /**
     * Each row fades in over 300 ms while sliding up from one row-height below its place over 500
     * ms.
     */
    private void initLayout() {
        final AnimationSet animationSet = new AnimationSet(true);

        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);
        animationSet.addAnimation(fadeIn);

        Animation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideUp.setDuration(500);
        animationSet.addAnimation(slideUp);
        // The delay is a fraction of the set's 500 ms length, so each row starts about 250 ms
        // after the one before it.
        LayoutAnimationController controller = new LayoutAnimationController(animationSet, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onItemAction(Object object) {

    }

    /**
     * Hides the soft keyboard for whatever view has focus in the activity. When nothing has focus,
     * it does nothing.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called by the asset adapter with the tapped row's values. The first string is sent as the
     * body of the asset detail request, and its reply opens the dialog.
     */
    @Override
    public void onCategoryClicked(String subCatName, String subCategoryId) {
        // Null or empty values send no request, so no dialog is opened.
        if (subCatName != null && !(subCatName.equals(""))) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("body", subCatName);
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETASSETBYID, "", jsonObject, onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Get data Asset Show
     */
    private void dialogAssetView() {
        // Builds a title-less dialog whose WebView shows the asset fields as a two-column table.
        // The close control dismisses it.
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.asset_view, null);
        dialog.setContentView(dialogView);

        TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
        EditText edt_remarks = (EditText) dialog.findViewById(R.id.edt_remarks);
        WebView webviewName = (WebView) dialog.findViewById(R.id.webview);
        // Only the first asset of the last GETASSETBYID reply is shown.
        if (assetList.size() > 0) {

            if (assetList.size() > 0) {
                String mString = "";
                // Every value passes through htmlText before being placed in a cell, and the two
                // dates are formatted by Utility.longToString first. Markup characters in server
                // data are therefore shown as text rather than parsed as tags.
                mString = "<html><body><table style=\"width:100%;font-size: 13px;\"><tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Tag</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getAssettag()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Name</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getAssetname()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Serial No.</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getSerialno()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Category </td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getCategory()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Sub Category</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getSubcategory()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Product Name</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getProductname()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Project Name</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getProjectname()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Vender Name</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getVendorname()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Order No.</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getOrderno()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Delivery Challan No(DC)</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getDeliverychallanno()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Purchase Date</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(Utility.longToString(assetList.get(0).getPurchasedate())) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Warranty Till date</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(Utility.longToString(assetList.get(0).getWarrantytilldate())) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">End of Life(EOL)</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getEol()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Depreciation</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getDepreciation()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Status</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getAssetstatus()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">State</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getState()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">District</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getDistrict()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">City</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"
                        + htmlText(assetList.get(0).getCity()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Police Station</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" +
                        htmlText(assetList.get(0).getPolicestation()) + "</td>\n  </tr>\n<tr>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Location</td>\n<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" +
                        htmlText(assetList.get(0).getLocation()) + "</td>\n  </tr>\n  </table>\n</body></html>";
                // loadDataWithBaseURL takes the markup as plain text, so no URL or Base64
                // decoding is applied.
                webviewName.loadDataWithBaseURL(null, mString, "text/html", "UTF-8", null);
            }
        }

        // if button is clicked, close the custom dialog
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown only after the content is loaded, because the dialog exists only for this call.
        dialog.show();
    }

    /**
     * Converts any value to text and escapes HTML characters. A null value becomes the text
     * "null", and "A&B<1>" becomes "A&amp;B&lt;1&gt;".
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
