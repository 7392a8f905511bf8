/*
 * Runs an asset search screen. A filter panel of cascading pickers (project, category,
 * sub-category, state, district, city, police station, location) and three text fields builds a
 * paged search request, and the results fill a RecyclerView that loads more pages of 25 as the
 * user scrolls. Every server call passes onFragmentCommunicator, whose switch on the request code
 * parses each reply into a shared list or into the result list, so what a picker offers depends on
 * replies that have already arrived. Each picker shows display text, while its TextView hint
 * carries the value sent to the server. Tapping a result opens either an edit dialog, whose submit
 * posts an update and then reruns the search from page 1, or a read-only view that can open an
 * audit-history dialog.
 */
package com.rallalia.gsg_ipms.reports;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.AssetAuditListAdapter;
import com.rallalia.gsg_ipms.adapter1.AssetLocationDetailsAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.FragmentRefreshListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.assets.AssetAuditResultDto;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDetailsDto;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDetailsResultDto;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDto;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.user.DistrictParentDto;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for all of its filter controls itself. It also implements
 * ExtendedCategoryItemClickListener because getList builds the result adapter with this fragment
 * as its listener, and row taps come back through onItemAction and onCategoryClicked.
 */
public class AssetManagementFragment extends BaseFragment implements View.OnClickListener, ExtendedCategoryItemClickListener
{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the argument bundle in onCreate when newInstance supplied one.
     */
    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards to this listener only while it is non-null, and onDetach resets it
     * to null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Picker TextViews keep the user-visible label as text and the request value, usually an id,
     * as hint. Search requests read the value back with "" + getHint(), which yields the string
     * "null" for a hint that was never set.
     */
    private TextView txt_projectname;
    private TextView txt_categoty;
    private TextView txt_clear, txt_city, txt_police_station, txt_unique_id;
    private TextView txtsort;
    private TextView popup_header;
    /**
     * Header buttons of the shared filter popup. Tapping cancel closes the popup without choosing
     * anything.
     */
    private ImageView cancel,confirm;
    /**
     * Popup list shared by every filter picker. Its item handler in initView uses the is* flags to
     * decide which picker the tapped entry belongs to.
     */
    private ListView listView;
    private TextView txtsearchresult_size;
    /**
     * Container that slides in when setPopupListAdapterProject or setPopupListAdapter opens a
     * picker, and slides out on a choice or on cancel.
     */
    private LinearLayout hidePopup;
    /**
     * layout_filters, layout_list, layout_sizeCount and layout_nodata_found are toggled as a
     * group. The filter view shows only the filter panel; the results view shows the list and the
     * count; an empty search shows the count and the no-data panel.
     */
    private LinearLayout layout_list;
    private LinearLayout layout_filters;
    private LinearLayout layout_sizeCount,layout_nodata_found;
    private EditText edt_assetname,edt_serialno,edt_assetTag;
    private RecyclerView recycleviewsearch;
    private ProgressBar progress;
    private Button btnApply;
    private TextView btnCancel;
    private TextView txt_sub_categoty;
    private TextView txt_distict;
    private TextView txt_state;
    /**
     * Plain-string entries for the popup, bound by setPopupListAdapter. The item handler reads
     * from it only when no is* flag is set.
     */
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Entries of whichever spinner-style popup is open. Both popup item handlers index this field
     * by the tapped position, so it must be the same list that was handed to the adapter. Every
     * builder puts a placeholder with empty pass text at index 0.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    //Filters
    private TextView txtfilter;

    /**
     * Set when the user starts a drag and cleared as soon as a next-page load fires, so one drag
     * triggers at most one load.
     */
    private boolean isScrolling = false;
    /**
     * Snapshot taken in onScrolled: the number of visible children, the position of the first
     * visible item, and the adapter's item count.
     */
    private int currentItem,scrolloutItem,TotalItem;
    /**
     * PageNo is the 1-based page last requested, searchCount is the total element count from the
     * last reply, and Total_page is derived from it. Before any reply, Total_page is 0, so the
     * check PageNo < Total_page (1 < 0) is false and scrolling loads nothing.
     */
    private int PageNo=1,searchCount=1,Total_page=0;
    /**
     * The last plain-string choice. It is reset to "" each time a popup opens or is cancelled.
     */
    private String selectedListItem = "";
    private LinearLayoutManager manager;
    /**
     * Slide-out animation loaded in onCreateView and shared by both popups. It must be loaded
     * before any popup can be closed.
     */
    Animation bottomDown = null;
    /**
     * Rows shown in the result list. getList creates it together with a new adapter that is given
     * this list, and GETALLASSETDATA replies append to it and then notify mAdapter.
     */
    private List<AssetLocationDetailsResultDto> taskmasterdatas;
    private ProgressDialog mProgressDialog;
    private AssetLocationDetailsAdapter mAdapter;
    private SharedPreferenceManager sharedPreferenceManager;
    private Dialog dialog;

    /**
     * Option lists filled from server replies. Popups build their entries from them, using
     * getSelectionvalue as the display text and getSelectionid as the pass value. The filter panel
     * and the edit dialog share these lists, so a reply requested by either one changes what both
     * offer.
     */
    List<StateDto> projectnameList = new ArrayList<>();
    List<StateDto> categoryList = new ArrayList<>();
    List<StateDto> subCategoriList = new ArrayList<>();
    List<StateDto> allLocationList = new ArrayList<>();
    List<StateDto> activeCityList = new ArrayList<>();
    List<StateDto> activepolocestationList = new ArrayList<>();
    List<StateDto> activelocationList = new ArrayList<>();
    List<StateDto> allstateList = new ArrayList<>();
    List<StateDto> alldistrictList = new ArrayList<>();
    /**
     * Content of the most recent search page, before it is appended to taskmasterdatas.
     */
    List<AssetLocationDetailsResultDto> allassetList = new ArrayList<>();
    /**
     * Audit entries from the last GETASSETAUDITBYID reply.
     */
    List<AssetAuditResultDto> assetLocationDetailsList = new ArrayList<>();
    AssetLocationDto assetLocationDto;
    CategoryDto categoryDto;
    CategoryDto subcategoryDto;
    ProjectnameParentDto projectnameParentDto;
    /**
     * The spinnerDto last chosen in either popup. It is reset to null whenever a popup opens or is
     * cancelled.
     */
    private spinnerDto selectedListItem1;
    /**
     * Picker mode flags. Each picker case in onClick sets one flag true and the other seven false
     * before opening the popup, and the item handler checks them in a fixed order to route the
     * choice.
     */
    private boolean isProjectname,isCategory,isSubCategory,isUniqueId,iscity,isPoloceStation,isDistrict,isState;
    /**
     * The host activity, cast in onCreateView. It is used for toasts, dialogs, the support
     * fragment manager and the connectivity check.
     */
    private MainActivity context;
    /**
     * Envelope of the latest search reply, which carries the total element count and the page
     * content.
     */
    AssetLocationDetailsDto assetLocationDetailsDto;

    /**
     * The single callback for every request this fragment sends. OnCommunicator switches on the
     * request code it gets back. Picker replies arrive as jsonArray, and the search reply, sent
     * through RestApiJsonCall, arrives as jsonObject.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiCodeReferral, String message, JSONArray jsonArray, JSONObject jsonObject) {
            switch (apiCodeReferral)
            {

                case GETALLCATEGORY:
                    try {
                        try {
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                // Gson needs a TypeToken subclass to keep the generic type
                                // ArrayList<StateDto>, which type erasure would otherwise drop. An
                                // empty array leaves categoryList as it was, so the category popup
                                // keeps offering the entries from the earlier reply.
                                Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                                categoryList = gson.fromJson(jsonArray.toString(), userListType);
                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // State list for the filter panel and the edit dialog. An empty reply resets the
                // district picker to its placeholder with an empty hint and empties
                // activeCityList.
                case GETALL_STATE:
                    try {
                        try {
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                                allstateList = gson.fromJson(jsonArray.toString(), userListType);
                            }
                            else
                            {
                                txt_distict.setText(Constant.hint_Search_by_district);
                                txt_distict.setHint("");
                                activeCityList = new ArrayList<>();
                                Toast.makeText(context, "No Cities found!", Toast.LENGTH_SHORT).show();

                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());

                    }
                    break;


                // Districts for a state, requested from the filter panel's state choice and from
                // the edit dialog. An empty reply keeps the earlier alldistrictList.
                case GETALLDISTRICT:
                    try {
                        try {
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                                alldistrictList = gson.fromJson(jsonArray.toString(), userListType);
                            }
                            else
                            {
                                Toast.makeText(context, "No Cities found!", Toast.LENGTH_SHORT).show();

                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());

                    }
                    break;

                case GETACTIVE_CITY_FROM_DISTRICT:

                    try {
                        try {

                            // The city list is emptied before parsing, so an empty reply leaves no
                            // cities. The txt_city case in onClick then opens nothing, because it
                            // requires a non-empty list.
                            activeCityList = new ArrayList<>();
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                                activeCityList = gson.fromJson(jsonArray.toString(), userListType);
                            }
                            else
                            {
                                Toast.makeText(context, "No Cities found!", Toast.LENGTH_SHORT).show();

                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());

                    }
                    break;

                // Police stations for a city. Unlike the city list, an empty reply keeps the
                // stations from the previous reply.
                case GETACTIVE_POLICESTATION_FROM_CITY:
                    try {
                        try {
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                                activepolocestationList = gson.fromJson(jsonArray.toString(), userListType);
                            }
                            else
                            {
                                Toast.makeText(context, "No Police station found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());

                    }
                    break;

                // Locations for a police station. An empty reply keeps the previous list.
                case GETACTIVE_LOCATION_FROM_POLICESTATION:

                    try {
                        try {
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                                activelocationList = gson.fromJson(jsonArray.toString(), userListType);
                            }
                            else
                            {
                                Toast.makeText(context, "No Location found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());

                    }
                    break;
                // Project names for the project picker. An empty reply changes nothing and shows
                // no message.
                case PROJECTSNAME:
                    try {
                        try {
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                                projectnameList = gson.fromJson(jsonArray.toString(), userListType);
                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());

                    }
                    break;

                case GETSUBALLCATEGORY:

                    try {
                        // The sub-category picker is reset to its placeholder whenever a reply
                        // arrives, and the previously chosen sub-category's hint is cleared.
                        txt_sub_categoty.setText(Constant.hint_Search_by_select_sub_category);
                        txt_sub_categoty.setHint("" + "");
                        if(jsonArray.length()>0)
                        {
                            Gson gson = new Gson();
                            Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                            subCategoriList = gson.fromJson(jsonArray.toString(), userListType);
                            if(subCategoriList.size()<=0)
                            {
                                Toast.makeText(context, "No data Found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    catch (NumberFormatException e)
                    {

                    }catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // The overlay is hidden after every sub-category reply, including ones whose
                    // parsing failed in the block above.
                    Utility.hideOverlay(getFragmentManager());
                    break;

                // Fills allLocationList once per flag cycle. getRequiredApiResponse sends this
                // request only while Constant.isgetAssetLocationList is true.
                case GETALLLOCATIONFORDROPDOWN:

                    try {
                        if(jsonArray.length()>0)
                        {
                            Gson gson = new Gson();
                            Type userListType = new TypeToken<ArrayList<StateDto>>(){}.getType();
                            allLocationList = gson.fromJson(jsonArray.toString(), userListType);
                        }
                    }
                    catch (NumberFormatException e)
                    {

                    }catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // Clearing the flag stops later getRequiredApiResponse calls from requesting
                    // the location list again while the flag stays false.
                    Constant.isgetAssetLocationList = false;
                    // Dismisses the progress dialog opened in getRequiredApiResponse.
                    // runOnUiThread runs the action at once on the UI thread and posts it
                    // otherwise. hideProgressDialog does nothing if no dialog is showing.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    break;


                case GETASSETAUDITBYID:

                    // The overlay is hidden before parsing, so it closes whether or not any audit
                    // rows come back.
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    try {
                        try {
                            if(jsonArray.length()>0)
                            {
                                Gson gson = new Gson();
                                Type userListType = new TypeToken<ArrayList<AssetAuditResultDto>>(){}.getType();
                                assetLocationDetailsList = gson.fromJson(jsonArray.toString(), userListType);
                                // The history dialog opens only for a non-empty reply. An empty
                                // reply shows a toast instead.
                                dialogWorkFlowHistoryList(context,assetLocationDetailsList);
                            }
                            else
                            {
                                Toast.makeText(context, "No Data Found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (NumberFormatException e)
                        {

                        }
                    } catch (JsonIOException e) {
                        try {
                            Utility.hideOverlay(getFragmentManager());

                        } catch (JsonIOException ex) {
                            Utility.hideOverlay(context.getSupportFragmentManager());
                        }
                    }
                    break;

                case GETALLASSETDATA:

                    try {
                        try {
                            Gson gson = new Gson();
                            // The search reply is an object rather than an array: totalElements
                            // gives the overall count, and content holds the rows of the requested
                            // page.
                            assetLocationDetailsDto = gson.fromJson(String.valueOf(jsonObject),AssetLocationDetailsDto.class);
                            searchCount = assetLocationDetailsDto.getTotalElements();
                            // Page count for a page size of 25, rounded up: 60 results gives 3
                            // and 50 results gives 2. It bounds the scroll listener's PageNo.
                            Total_page = (searchCount + 24) / 25;
                            // The label is Constant.total_count followed by the count, for example
                            // the prefix plus "60".
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            allassetList = assetLocationDetailsDto.getContent();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            // Any parse failure, such as a null reply object, is logged, and the
                            // count is treated as 0.
                            searchCount = 0;
                        }
                        // A non-empty page is appended after the rows already loaded, so pages
                        // build up in the order their replies arrive. An empty page switches to
                        // the no-data layout but keeps the count row visible.
                        if(allassetList.size()>0)
                        {
                            taskmasterdatas.addAll(allassetList);
                            mAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }
                    } catch (JsonIOException e) {
                        e.printStackTrace();
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // The overlay is hidden after both outcomes above.
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    break;

                case UPDATEASSETDATA:

                    // dialog holds the dialog most recently opened by onItemAction or
                    // dialogAssetView. This reply dismisses that one.
                    dialog.dismiss();

                    Utility.hideOverlay(context.getSupportFragmentManager());
                    try {

                        try {

                            Utility.showToastOverlay(context.getSupportFragmentManager(), "Record Update successfully.",R.mipmap.completed);
                            // The list is emptied and a fresh search is sent with the current
                            // filters, starting again from page 1.
                            PageNo = 1;
                            getList();
                            String assetName = edt_assetname.getText().toString();
                            String serialNumber = edt_serialno.getText().toString();
                            String assetTag = edt_assetTag.getText().toString();
                            String projectName = "" + txt_projectname.getHint();
                            String category = "" + txt_categoty.getHint();
                            String subCategory = "" + txt_sub_categoty.getHint();
                            String district = "" + txt_distict.getHint();
                            String city = "" + txt_city.getHint();
                            String policeStation = "" + txt_police_station.getHint();
                            String uniqueSiteId = "" + txt_unique_id.getHint();
                            // The search parameters below are rebuilt from the current filter
                            // state, the same way btnApply does.
                            sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.VISIBLE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(true);
                            layout_nodata_found.setVisibility(View.GONE);
                            String value = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                            // A stored district takes priority over the district picker: its first
                            // "@@" part is sent and the state is sent as "". Without one, the
                            // picker hints for district and state are used. The page size of 25
                            // must match the divisor used for Total_page.
                            if(!value.equalsIgnoreCase(""))
                            {
                                JSONObject object = ApiHandler.getAssetLocationInput(PageNo, 25, assetName, serialNumber, assetTag, projectName, category, subCategory, value.split("@@")[0], city, policeStation, uniqueSiteId,"");
                                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLASSETDATA, object, onFragmentCommunicator, getFragmentManager());

                            }
                            else
                            {
                                JSONObject object = ApiHandler.getAssetLocationInput(PageNo, 25, assetName, serialNumber, assetTag, projectName, category, subCategory, "" + txt_distict.getHint(), city, policeStation, uniqueSiteId,""+txt_state.getHint());
                                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLASSETDATA, object, onFragmentCommunicator, getFragmentManager());
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // The overlay is hidden again after the follow-up search has been sent.
                        Utility.hideOverlay(context.getSupportFragmentManager());
                    }
                    catch (JsonIOException e) {
                    }
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiCodeReferral, JSONObject error, String errorString) {

            try {
                if (error.has("status")) {


                    if (error.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error.getString("message"),R.mipmap.error_icon);

                    }

                }
                else if (error.has("statusCode")) {
                    // errorDetail is read as a string and parsed again as a JSON array. Its
                    // entries are joined with no separator, so ["Name required","Tag required"]
                    // becomes "Name requiredTag required".
                    JSONArray errorDetail = new JSONArray(error.getString("errorDetail"));

                    if (errorDetail instanceof JSONArray) {
                        String  errorText="";
                        for(int i=0;i<errorDetail.length();i++)
                        {
                            errorText+=errorDetail.get(i).toString();

                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorText,R.mipmap.error_icon);



                    } else

                    {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error.getString("errorDetail"),R.mipmap.error_icon);
                    }

                }
                else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorString,R.mipmap.error_icon);

                }

            } catch (JSONException e) {
                // A missing errorDetail key, or text that is not a JSON array, lands here. The
                // exception is logged and no message is shown.
                e.printStackTrace();
            }

        }
    };

    /**
     * Arguments go through setArguments so they are stored with the fragment and can be read back
     * in onCreate.
     */
    public static AssetManagementFragment newInstance(String param1, String param2)
    {
        AssetManagementFragment fragment = new AssetManagementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AssetManagementFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.asset_management_fragment, container, false);
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_ASSET_MANAGEMENT);
        sharedPreferenceManager =  SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Binds views and listeners, prepares the result list, then sends the picker requests. The
     * list starts empty: the first search is sent only when Apply is tapped. getList must run
     * before the scroll listener is attached, because onScrolled reads mAdapter.
     */
    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        txt_projectname = (TextView) view.findViewById(R.id.txt_projectname);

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

        layout_filters =  (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount =  (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        layout_list =  (LinearLayout) view.findViewById(R.id.layout_list);

        txt_categoty = (TextView) view.findViewById(R.id.txt_categoty);
        txt_sub_categoty = (TextView) view.findViewById(R.id.txt_sub_categoty);
        txt_distict = (TextView) view.findViewById(R.id.txt_distict);
        txt_city = (TextView) view.findViewById(R.id.txt_city);
        txt_police_station = (TextView) view.findViewById(R.id.txt_police_station);
        txt_unique_id = (TextView) view.findViewById(R.id.txt_unique_id);
        edt_assetname = (EditText)view.findViewById(R.id.edt_assetname1);
        edt_serialno = (EditText)view.findViewById(R.id.edt_serialno);
        edt_assetTag = (EditText)view.findViewById(R.id.edt_assetTag);
        txt_state = (TextView)view.findViewById(R.id.txt_state);
        state_layout = (LinearLayout) view.findViewById(R.id.state_layout);
        
        txt_distict.setOnClickListener(this);
        txt_city.setOnClickListener(this);
        txt_police_station.setOnClickListener(this);
        txt_unique_id.setOnClickListener(this);
        txt_state.setOnClickListener(this);

        txt_projectname.setOnClickListener(this);
        txt_categoty.setOnClickListener(this);
        txt_distict.setOnClickListener(this);
        txt_sub_categoty.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);
        initLayout();
        // The manager is kept in a field because the scroll listener reads its child and item
        // counts.
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        sharedPreferenceManager.getDistrictList();
        getList();
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a user drag arms loading. Settling or flinging on its own does not set the
                // flag.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    isScrolling = true;
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);



                // Example: with 7 visible children, the first visible at position 18 and 25 rows
                // loaded, 7 + 18 = 25 matches the total, so the end of the list is on screen.
                currentItem  = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();

                // load the next page once the last item has become visible
                if (isScrolling && (currentItem + scrolloutItem == TotalItem))
                {
                    isScrolling = false;
                    // With 60 results, Total_page is 3, so scrolling loads pages 2 and 3 and then
                    // stops.
                    if (PageNo < Total_page)
                    {

                        PageNo +=1;
                        fetchdeta();
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                if(isProjectname || isCategory || isSubCategory || isDistrict || iscity || isPoloceStation || isUniqueId || isState)
                {
                    // Entries come from spinnerList when any picker flag is set, otherwise from
                    // salutationList.
                    selectedListItem1 = spinnerList.get(position);
                }
                else
                {
                    selectedListItem = salutationList.get(position);
                }
                // Re-enables the pickers that setDisabled locked while a city or police-station
                // popup was open.
                setEnabled();
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null)
                {
                    if(isProjectname)
                    {
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());

                    }

                    else if(isCategory)
                    {
                        txt_categoty.setText(selectedListItem1.getShowText().toString());
                        txt_categoty.setHint(selectedListItem1.getPassText());

                        // Position 0 is the placeholder. Choosing it clears the category hint to
                        // "" and skips the sub-category request, so the sub-category list keeps
                        // its earlier reply.
                        if(position!=0)
                        {
                            JSONObject object = new JSONObject();
                            try {
                                // The request body is the category's pass value, its id, not its
                                // display text.
                                object.put("body", selectedListItem1.getPassText());
                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETSUBALLCATEGORY, "", object, onFragmentCommunicator, getFragmentManager());
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else if(isSubCategory)
                    {
                        txt_sub_categoty.setText(selectedListItem1.getShowText().toString());
                        txt_sub_categoty.setHint(selectedListItem1.getPassText());
                    }

                    else if(isState)
                    {
                        // Districts are requested with the state's pass value. This happens for
                        // any position, so the placeholder sends its empty pass text.
                        txt_state.setText(selectedListItem1.getShowText().toString());
                        txt_state.setHint(selectedListItem1.getPassText());
                        JSONObject object = new JSONObject();
                        try {
                            object.put("body", selectedListItem1.getPassText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    else if(isDistrict)
                    {
                        // The stored district is overwritten only when one is already stored and a
                        // real district, not the placeholder, is chosen. The new value is the
                        // display text, "@@", then the pass value. With no stored district,
                        // choosing one never stores it.
                        if(!sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT,"").equalsIgnoreCase("") && position!=0)
                        {
                            sharedPreferenceManager.setStringValue(Constant.SELECTEDDISTRICT,selectedListItem1.getShowText().toString() + "@@" +selectedListItem1.getPassText());
                        }
                        txt_distict.setText(selectedListItem1.getShowText().toString());
                        txt_distict.setHint(selectedListItem1.getPassText());
                        // The city, police-station and location pickers below are reset to
                        // placeholders, with the literal hint "null", the same string "" +
                        // getHint() produces for an unset hint.
                        txt_city.setText(Constant.hint_Search_by_select_city);
                        txt_city.setHint("" + "null");
                        txt_police_station.setText(Constant.hint_Search_by_select_policeStation);
                        txt_police_station.setHint("" + "null");
                        txt_unique_id.setText(Constant.hint_Search_by_select_location);
                        txt_unique_id.setHint("" + "null");
                        JSONObject object = new JSONObject();
                        try {
                            // Cities are requested by the district's display text, not by its pass
                            // value.
                            object.put("body", selectedListItem1.getShowText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_CITY_FROM_DISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else if(iscity)
                    {
                        txt_city.setText(selectedListItem1.getShowText().toString());
                        txt_city.setHint(selectedListItem1.getPassText());
                        txt_police_station.setText(Constant.hint_Search_by_select_policeStation);
                        txt_police_station.setHint("" + "null");
                        txt_unique_id.setText(Constant.hint_Search_by_select_location);
                        txt_unique_id.setHint("" + "null");
                        JSONObject object = new JSONObject();
                        // The police station and location are reset even when the placeholder city
                        // is chosen, but stations are fetched only for a real city.
                        if(position!=0)
                        {
                            try {
                                object.put("body", selectedListItem1.getShowText());
                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_POLICESTATION_FROM_CITY, "", object, onFragmentCommunicator, getFragmentManager());
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else if(isPoloceStation)
                    {
                        txt_police_station.setText(selectedListItem1.getShowText().toString());
                        txt_police_station.setHint(selectedListItem1.getPassText());
                        txt_unique_id.setText(Constant.hint_Search_by_select_location);
                        txt_unique_id.setHint("" + "null");
                        // Locations are fetched only for a real police station. The location
                        // picker is reset in either case.
                        JSONObject object = new JSONObject();
                        if(position!=0)
                        {
                            try {
                                object.put("body", selectedListItem1.getShowText());
                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_LOCATION_FROM_POLICESTATION, "", object, onFragmentCommunicator, getFragmentManager());
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    else if(isUniqueId)
                    {
                        // Location is the last level of the cascade, so nothing further is reset
                        // or requested.
                        txt_unique_id.setText(selectedListItem1.getShowText().toString());
                        txt_unique_id.setHint(selectedListItem1.getPassText());
                    }
                }
                // The popup closes after every tap, the placeholder included.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });
        // Sent after all listeners are wired.
        getRequiredApiResponse();

        ((MainActivity) getActivity()).setFragmentRefreshListener(new FragmentRefreshListener() {
            @Override
            public void onRefresh() {

                String value = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                if(!value.equalsIgnoreCase(""))
                {
                    txt_distict.setText(value.split("@@")[0]);
                    txt_distict.setHint(value.split("@@")[1]);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("body", value.split("@@")[0]);
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_CITY_FROM_DISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Replaces the row list and the adapter together, dropping any loaded rows. The adapter
     * receives this fragment so that row taps call back into it.
     */
    private void getList()
    {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new AssetLocationDetailsAdapter(getActivity(), taskmasterdatas,this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Row around the state picker. It is hidden while a district is stored in preferences, because
     * the state is not used then.
     */
    private LinearLayout state_layout;

    /**
     * Sends the first picker requests: projects and categories always, then either cities for the
     * stored district or the state list. The location list is requested only while
     * Constant.isgetAssetLocationList is true.
     */
    private void getRequiredApiResponse() {
        JSONObject object = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.PROJECTSNAME, "", null, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLCATEGORY, "", null, onFragmentCommunicator, getFragmentManager());
        try {
            String value = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT,"");
            if(!value.equalsIgnoreCase(""))
            {
                // With a stored district, the state row is hidden and the district picker is
                // locked to that stored value.
                state_layout.setVisibility(View.GONE);
                txt_distict.setEnabled(false);
                txt_distict.setText(Constant.hint_Search_by_district);
                txt_distict.setHint("");
                // Part 0 of the stored value becomes the label and the city request body. Part 1
                // becomes the hint that is sent with searches.
                txt_distict.setText(value.split("@@")[0]);
                txt_distict.setHint(value.split("@@")[1]);
                object.put("body", value.split("@@")[0]);
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_CITY_FROM_DISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
            }
            else
            {
                state_layout.setVisibility(View.VISIBLE);
                // Without a stored district, states are fetched now. Districts are fetched only
                // after a state is chosen.
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALL_STATE, "", null, onFragmentCommunicator, getFragmentManager());

                txt_distict.setEnabled(true);
                txt_distict.setTextColor(Color.BLACK);
                txt_distict.setText(Constant.hint_Search_by_district);
                txt_distict.setHint("");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Constant.isgetAssetLocationList)
        {
            // The progress dialog appears only when a connection is detected. The request itself
            // is sent either way.
            if (Utility.isConnectingToInternet(context))
                showProgressDialog(context);
            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLLOCATIONFORDROPDOWN, "", null, onFragmentCommunicator, getFragmentManager());
        }
    }

    /**
     * Loads page PageNo after a 500 ms delay on a main-thread Handler, with the filter values read
     * when the delay ends. Filters edited after Apply, without pressing Apply again, therefore
     * shape the pages loaded later. The spinner is hidden as soon as the request is sent, not when
     * its reply arrives.
     */
    private void fetchdeta()
    {
        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run()
            {
                String assetName = edt_assetname.getText().toString();
                String serialNumber = edt_serialno.getText().toString();
                String assetTag = edt_assetTag.getText().toString();
                String projectName = "" + txt_projectname.getHint();
                String category = "" + txt_categoty.getHint();
                String subCategory = "" + txt_sub_categoty.getHint();
                String district = "" + txt_distict.getHint();
                String city = "" + txt_city.getHint();
                String policeStation = "" + txt_police_station.getHint();
                String uniqueSiteId = "" + txt_unique_id.getHint();
                String value = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                if(!value.equalsIgnoreCase(""))
                {
                    // The same district rule as btnApply applies: a stored district's first part
                    // wins, and the state is sent as "" in that case.
                    JSONObject object = ApiHandler.getAssetLocationInput(PageNo, 25, assetName, serialNumber, assetTag, projectName, category, subCategory, value.split("@@")[0], city, policeStation, uniqueSiteId,"");
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLASSETDATA, object, onFragmentCommunicator, getFragmentManager());
                }
                else
                {
                    JSONObject object = ApiHandler.getAssetLocationInput(PageNo, 25, assetName, serialNumber, assetTag, projectName, category, subCategory, district, city, policeStation, uniqueSiteId,""+txt_state.getHint());
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLASSETDATA, object, onFragmentCommunicator, getFragmentManager());
                }
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);

            }
        }, 500);
    }
    /**
     * Forwards the URI to the interaction listener only if one is attached.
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
     * Sorts the loaded rows in place by asset name, and by reverse order for anything other than
     * ASC. Only rows already loaded are sorted: rows from later pages are appended unsorted. Any
     * exception thrown while comparing is swallowed, and the adapter is notified regardless.
     */
    private void sortByAssetName(final String SortORDER)
    {
        try {
            if (SortORDER.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2)
                    {
                        return object1.getAssetname().compareTo(object2.getAssetname());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2)
                    {
                        return object2.getAssetname().compareTo(object1.getAssetname());
                    }
                });
            }
        }
        catch (Exception e)
        {

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as sortByAssetName, keyed on getLocation, which the sort option labels as the
     * unique site id.
     */
    private void sortUniqueSiteid(final String SortORDER)
    {
        try {
            if (SortORDER.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2)
                    {
                        return object1.getLocation().compareTo(object2.getLocation());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2)
                    {
                        return object2.getLocation().compareTo(object1.getLocation());
                    }
                });
            }
        }
        catch (Exception e)
        {

        }
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Same pattern, keyed on the row's district.
     */
    private void sortDistrict(final String SortORDER)
    {
        try {
            if (SortORDER.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2)
                    {
                        return object1.getDistrict().compareTo(object2.getDistrict());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2)
                    {
                        return object2.getDistrict().compareTo(object1.getDistrict());
                    }
                });
            }
        }
        catch (Exception e)
        {

        }
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Same pattern, keyed on the row's sub-category.
     */
    private void sortSubCategory(final String SortORDER)
    {
        try {
            if (SortORDER.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2) {
                        return object1.getSubcategory().compareTo(object2.getSubcategory());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<AssetLocationDetailsResultDto>() {
                    @Override
                    public int compare(final AssetLocationDetailsResultDto object1, final AssetLocationDetailsResultDto object2)
                    {
                        return object2.getSubcategory().compareTo(object1.getSubcategory());
                    }
                });
            }
        }
        catch (Exception e)
        {

        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnApply:

                // Starts a new search. PageNo goes back to 1, and Total_page is set to 1, so the
                // check 1 < 1 blocks scroll loading until the reply sets the real page count.
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;
                getList();
                String assetName = edt_assetname.getText().toString();
                String serialNumber = edt_serialno.getText().toString();
                String assetTag = edt_assetTag.getText().toString();
                String projectName = "" + txt_projectname.getHint();
                String category = "" + txt_categoty.getHint();
                String subCategory = "" + txt_sub_categoty.getHint();
                String city = "" + txt_city.getHint();
                String policeStation = "" + txt_police_station.getHint();
                String uniqueSiteId = "" + txt_unique_id.getHint();
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                String value = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                if(!value.equalsIgnoreCase(""))
                {
                    JSONObject object = ApiHandler.getAssetLocationInput(PageNo, 25, assetName, serialNumber, assetTag, projectName, category, subCategory, value.split("@@")[0], city, policeStation, uniqueSiteId,"");
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLASSETDATA, object, onFragmentCommunicator, getFragmentManager());
                }
                else
                {
                    JSONObject object = ApiHandler.getAssetLocationInput(PageNo, 25, assetName, serialNumber, assetTag, projectName, category, subCategory, "" + txt_distict.getHint(), city, policeStation, uniqueSiteId,""+txt_state.getHint());
                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.GETALLASSETDATA, object, onFragmentCommunicator, getFragmentManager());
                }
                break;
            // Returns to the results view without searching. The filter values stay as they were.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.cancel:
                // Closes the popup without a choice, clearing both selection fields and unlocking
                // the pickers.
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            case R.id.txt_categoty:
                isCategory = true;
                isSubCategory= false;
                isProjectname= false;
                isDistrict= false;
                isPoloceStation= false;
                isState= false;
                iscity= false;
                isUniqueId= false;
                popup_header.setText("Select Category");
                spinnerList = new ArrayList<>();
                try {
                    // The popup opens only when categories have arrived. Otherwise the tap does
                    // nothing.
                    if(categoryList.size()>0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_select_category);
                        s.setPassText("");
                        spinnerList.add(s);
                    for (int i = 0; i < categoryList.size(); i++) {
                        spinnerDto s1 = new spinnerDto();
                        s1.setShowText(categoryList.get(i).getSelectionvalue());
                        s1.setPassText(categoryList.get(i).getSelectionid());
                        spinnerList.add(s1);
                    }
                    setPopupListAdapterProject(spinnerList);
                }
                }
                catch (Exception e)
                {

                }
                break;

            case R.id.txt_city:
                isCategory = false;
                isSubCategory= false;
                isProjectname= false;
                isDistrict= false;
                iscity= true;
                isState= false;
                isPoloceStation= false;
                isUniqueId= false;
                popup_header.setText(Constant.hint_Search_by_City);
                spinnerList = new ArrayList<>();
                try {

                    if (activeCityList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_City);
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < activeCityList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(activeCityList.get(i).getSelectionvalue());
                            s1.setPassText(activeCityList.get(i).getSelectionid());
                            spinnerList.add(s1);
                        }

                        setPopupListAdapterProject(spinnerList);
                        // Locks the other pickers while the city popup is open. The item handler
                        // or cancel unlocks them.
                        setDisabled();
                    }
                } catch (Exception e) {

                }


                break;
            case R.id.txt_clear:
                // Resets pickers to placeholders with an empty hint and empties the text fields.
                // The search is not rerun, so the list is unchanged until Apply.
                txt_projectname.setText(Constant.hint_Search_by_project);
                txt_projectname.setHint("" + "");
                txt_categoty.setText(Constant.hint_Search_by_select_category);
                txt_categoty.setHint("" + "");
                txt_sub_categoty.setText(Constant.hint_Search_by_select_sub_category);
                txt_sub_categoty.setHint("" + "");
                txt_city.setText(Constant.hint_Search_by_select_city);
                txt_city.setHint("" + "");
                txt_police_station.setText(Constant.hint_Search_by_select_policeStation);
                txt_police_station.setHint("" + "");
                txt_unique_id.setText(Constant.hint_Search_by_select_location);
                txt_unique_id.setHint("" + "");
                // A stored district stays in place when filters are cleared. Only a user-chosen
                // state and district are reset.
                if(sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT,"").equalsIgnoreCase("")) {
                    txt_state.setText(Constant.hint_Search_by_state);
                    txt_state.setHint("" + "");
                    txt_distict.setText(Constant.hint_Search_by_district);
                    txt_distict.setHint("" + "");
                }
                edt_assetname.setText("");
                edt_serialno.setText("");
                edt_assetTag.setText("");
                setEnabled();
                break;

            case R.id.txt_distict:
                isCategory = false;
                isSubCategory= false;
                isProjectname= false;
                isDistrict= true;
                isState= false;
                isPoloceStation= false;
                iscity= false;
                isUniqueId= false;
                popup_header.setText(Constant.hint_Search_District);
                // With a stored district, the options come from the district list in preferences:
                // the geography name as text and its parent (the state) as pass value, the
                // "name@@parent" form MainActivity stores.
                if(!sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT,"").equalsIgnoreCase("")) {
                    List<DistrictParentDto> districtList = sharedPreferenceManager.getDistrictList();
                    spinnerList = new ArrayList<>();
                    try {
                        if (districtList.size() > 0) {
                            spinnerDto s = new spinnerDto();
                            s.setShowText(Constant.hint_Search_by_district);
                            s.setPassText("");
                            spinnerList.add(s);

                            for (int i = 0; i < districtList.size(); i++) {
                                spinnerDto s1 = new spinnerDto();
                                s1.setShowText(districtList.get(i).getId().getGeographyname());
                                s1.setPassText(districtList.get(i).getId().getParentgeography());
                                spinnerList.add(s1);
                            }
                            setPopupListAdapterProject(spinnerList);
                        }
                    } catch (Exception e) {

                    }

                }else
                {
                    // A state counts as chosen once the state label no longer equals its
                    // placeholder text.
                    if(!txt_state.getText().equals(Constant.hint_Search_by_state)){
                        spinnerList = new ArrayList<>();
                        try {
                            if (alldistrictList.size() > 0) {
                                spinnerDto s = new spinnerDto();
                                s.setShowText(Constant.hint_Search_by_district);
                                s.setPassText("");
                                spinnerList.add(s);

                                for (int i = 0; i < alldistrictList.size(); i++) {
                                    spinnerDto s1 = new spinnerDto();
                                    s1.setShowText(alldistrictList.get(i).getSelectionvalue());
                                    s1.setPassText(alldistrictList.get(i).getSelectionid());
                                    spinnerList.add(s1);
                                }
                                setPopupListAdapterProject(spinnerList);
                            }
                        } catch (Exception e) {

                        }
                    }
                    else
                    {
                        // Without a chosen state there are no districts to offer.
                        Snackbar.make(v, "Select State First!", Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.txt_police_station:
                isCategory = false;
                isSubCategory= false;
                isProjectname= false;
                isDistrict= false;
                isState= false;
                isPoloceStation= true;
                iscity= false;
                isUniqueId= false;
                popup_header.setText(Constant.hint_Search_by_select_policeStation);
                spinnerList = new ArrayList<>();
                try {

                    if (activepolocestationList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_select_policeStation);
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < activepolocestationList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(activepolocestationList.get(i).getSelectionvalue());
                            s1.setPassText(activepolocestationList.get(i).getSelectionid());
                            spinnerList.add(s1);
                        }

                        setPopupListAdapterProject(spinnerList);
                        // Same locking as the city popup.
                        setDisabled();
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.txt_projectname:
                isCategory = false;
                isSubCategory= false;
                isProjectname= true;
                isDistrict= false;
                isState= false;
                isPoloceStation= false;
                iscity= false;
                isUniqueId= false;
                popup_header.setText(Constant.hint_Search_by_project);
                // The second setText wins, so the header reads "Project Name".
                popup_header.setText("Project Name");
                spinnerList = new ArrayList<>();
                try {
                    if (projectnameList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText("Project Name");
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(projectnameList.get(i).getSelectionvalue());
                            s1.setPassText(projectnameList.get(i).getSelectionid());

                            spinnerList.add(s1);

                        }
                        setPopupListAdapterProject(spinnerList);
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.txt_state:
                isCategory = false;
                isState= true;
                isSubCategory= false;
                isProjectname= false;
                isDistrict= false;
                isPoloceStation= false;
                iscity= false;
                isUniqueId= false;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("State");
                spinnerList = new ArrayList<>();
                try {
                    // The state popup opens only after GETALL_STATE has returned states.
                    if (allstateList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_state);
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < allstateList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(allstateList.get(i).getSelectionvalue());
                            s1.setPassText(allstateList.get(i).getSelectionid());

                            spinnerList.add(s1);

                        }
                        setPopupListAdapterProject(spinnerList);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.txt_sub_categoty:
                // Sub-categories are offered only once a category has been chosen.
                if(!txt_categoty.getText().equals(Constant.hint_Search_by_select_category)){
                    isCategory = false;
                    isSubCategory= true;
                    isProjectname= false;
                    isDistrict= false;
                    isPoloceStation= false;
                    isState= false;
                    iscity= false;
                    isUniqueId= false;
                    popup_header.setText("Sub-Categoty");
                    spinnerList = new ArrayList<>();
                    try {
                        if(subCategoriList.size()>0) {
                            spinnerDto se = new spinnerDto();
                            se.setShowText(Constant.hint_Search_by_select_sub_category);
                            se.setPassText("");
                            spinnerList.add(se);
                            for (int i = 0; i < subCategoriList.size(); i++) {
                                spinnerDto s = new spinnerDto();
                                s.setShowText(subCategoriList.get(i).getSelectionvalue());
                                s.setPassText(subCategoriList.get(i).getSelectionid());
                                spinnerList.add(s);
                            }
                            setPopupListAdapterProject(spinnerList);
                        }
                        else
                        {
                            // A chosen category whose reply returned no sub-categories leads here.
                            Snackbar.make(v, "Sub-Categoty not found!", Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }else {
                    Snackbar.make(v, "Select Category First!", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_unique_id:
                isCategory = false;
                isSubCategory= false;
                isProjectname= false;
                isDistrict= false;
                isState= false;
                isPoloceStation= false;
                iscity= false;
                isUniqueId= true;
                popup_header.setText(Constant.hint_Search_by_select_location);
                spinnerList = new ArrayList<>();
                try {

                    // Locations exist only after a police station has been chosen and its reply
                    // has arrived.
                    if (activelocationList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_select_location);
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < activelocationList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(activelocationList.get(i).getSelectionvalue());
                            s1.setPassText(activelocationList.get(i).getSelectionid());
                            spinnerList.add(s1);
                        }

                        setPopupListAdapterProject(spinnerList);
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.txtfilter:
                // Shows the filter panel in place of the results and disables the list.
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.txtsort:

                // The callback compares the chosen label with these same string resources, so the
                // two must stay identical.
                String sortOptions[] = {getString(R.string.sortby_assetName), getString(R.string.sortby_unique_site_id), getString(R.string.sortby_district), getString(R.string.sortby_sub_category)};

                Utility.dialogFilter1(context, sortOptions, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String s, String s1) {

                        if (s.equals(getString(R.string.sortby_assetName))) {

                            // Any order value other than ASC sorts descending.
                            if (s1.equalsIgnoreCase(Constant.ASC)) {
                                sortByAssetName(Constant.ASC);
                            } else {
                                sortByAssetName(Constant.DESC);
                            }

                        } else if (s.equals(getString(R.string.sortby_unique_site_id))) {
                            if (s1.equalsIgnoreCase(Constant.ASC)) {
                                sortUniqueSiteid(Constant.ASC);
                            } else {
                                sortUniqueSiteid(Constant.DESC);
                            }
                        }

                        else if (s.equals(getString(R.string.sortby_district))) {
                            if (s1.equalsIgnoreCase(Constant.ASC)) {
                                sortDistrict(Constant.ASC);
                            } else {
                                sortDistrict(Constant.DESC);
                            }
                        }
                        else if (s.equals(getString(R.string.sortby_sub_category))) {
                            if (s1.equalsIgnoreCase(Constant.ASC)) {
                                sortSubCategory(Constant.ASC);
                            } else {
                                sortSubCategory(Constant.DESC);
                            }
                        }

                    }
                });
                break;

        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Hides any dialog already showing first, so only the newest is referenced. It cannot be
     * cancelled from outside, so the Cancel button is the user's way to dismiss it.
     */
    public void showProgressDialog(Context context) {

        try {
            hideProgressDialog();
            mProgressDialog = new ProgressDialog(context, 3);
            mProgressDialog.setMessage("Please Wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    hideProgressDialog();
                }
            });
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call repeatedly. The reference is cleared whether or not a dialog was showing.
     */
    public void hideProgressDialog() {
        try {

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        } catch (Exception e) {
        }
    }

    /**
     * Opens the popup in plain-string mode, bound to the salutationList field.
     */
    private void setPopupListAdapter(ArrayList<String> list)
    {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter<String>  array = new ArrayAdapter<String>(getActivity(),R.layout.textcenter,R.id.textItem,salutationList);
        listView.setAdapter(array);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the previous choice, binds the entries and slides the popup in. The item handler
     * reads the spinnerList field by position, and every caller passes spinnerList itself.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> salutationList)
    {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter spAdapter = new SpinnerAdapter(getActivity(),R.layout.textcenter,salutationList);
        listView.setAdapter(spAdapter);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }
    /**
     * Opens the edit dialog's own popup. popup_list_classic and hidePopup_classic are assigned in
     * onItemAction, so this works only after that dialog has been built.
     */
    private void setPopupListAdapterUpdateAsset(ArrayList<spinnerDto> filterSpinnerList1)
    {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter spAdapter = new SpinnerAdapter(getActivity(),R.layout.textcenter,filterSpinnerList1);
        popup_list_classic.setAdapter(spAdapter);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup_classic.startAnimation(bottomUp);
        hidePopup_classic.setVisibility(View.VISIBLE);
    }
    /**
     * Unlocks every picker except state, the district picker included.
     */
    private void setEnabled()
    {
        txt_projectname.setEnabled(true);
        txt_categoty.setEnabled(true);
        txt_sub_categoty.setEnabled(true);
        txt_distict.setEnabled(true);
        txt_city.setEnabled(true);
        txt_police_station.setEnabled(true);
        txt_unique_id.setEnabled(true);
    }
    /**
     * Leaves the district and state pickers untouched.
     */
    private void setDisabled()
    {
        txt_projectname.setEnabled(false);
        txt_categoty.setEnabled(false);
        txt_sub_categoty.setEnabled(false);
        txt_city.setEnabled(false);
        txt_police_station.setEnabled(false);
        txt_unique_id.setEnabled(false);
    }
    /**
     * Result rows fade in over 300 ms while sliding up from one row height below over 500 ms. The
     * 0.5 delay staggers each child's start by half the animation's duration.
     */
    private void initLayout() {

        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);

    }
    /**
     * Does nothing when no view has focus, because there is no window token to hide the keyboard
     * from.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


    }
    /**
     * Assigned each time onItemAction builds an edit dialog, so both always refer to the latest
     * dialog.
     */
    private ListView popup_list_classic;
    private LinearLayout hidePopup_classic;


    @Override
    public void onItemAction(Object item) {

        AssetLocationDetailsResultDto assetLocationDetailsResultDto = (AssetLocationDetailsResultDto)item;
        dialog = new Dialog(context, R.style.Theme_Dialog);
        // One-element arrays act as mutable flags that the anonymous listeners below can change,
        // since they can only capture effectively final locals. They shadow the fields of the same
        // name, so the dialog never disturbs the filter panel's mode.
        boolean[]isState = new boolean[1];
        boolean[]isDistrict = new boolean[1];
        boolean[]iscity = new boolean[1];
        boolean[]isPoloceStation = new boolean[1];
        boolean[]isUniqueId = new boolean[1];
        boolean[]isAssetStatus = new boolean[1];
        dialog.setTitle("Title...");
        // requestWindowFeature must be called before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_update_assets, null);
        dialog.setContentView(view);
        ImageView cancel_btn = ((ImageView) dialog.findViewById(R.id.cancel_classic));
        ImageView confirm_btn = ((ImageView) dialog.findViewById(R.id.confirm_classic));
        TextView popup_header =((TextView)dialog.findViewById(R.id.popup_header));
        popup_list_classic   =(ListView) dialog.findViewById(R.id.popup_list_classic);
        // txt_district is bound to the dialog's police-station picker, and its text is later saved
        // as the police station.
        TextView txt_district = (TextView) dialog.findViewById(R.id.txt_police_station1);
        WebView webView = (WebView) dialog.findViewById(R.id.webview);
        LinearLayout state_layout = (LinearLayout) dialog.findViewById(R.id.layout_state1);
        TextView txtState = (TextView) dialog.findViewById(R.id.txt_state1);
        LinearLayout district_layout = (LinearLayout) dialog.findViewById(R.id.layout_district1);
        TextView txtdistrict = (TextView) dialog.findViewById(R.id.txt_district1);
        TextView txt_City1 = (TextView) dialog.findViewById(R.id.txt_City1);
        TextView txt_location1 = (TextView) dialog.findViewById(R.id.txt_location1);
        TextView txt_Asset_status = (TextView) dialog.findViewById(R.id.txt_AssetStatus);
        Button btn_agree = (Button) dialog.findViewById(R.id.btnSubmit);
        
        
        EditText notes = (EditText) dialog.findViewById(R.id.edt_notes);
        TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
        
        hidePopup_classic = (LinearLayout) dialog.findViewById(R.id.hidePopup_classic);
        assetLocationDetailsResultDto.getCity();
        String selecteDdistrict = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");

        // Each hint starts equal to the current value, except location, whose hint holds the row's
        // entity id.
        txtState.setText(assetLocationDetailsResultDto.getState());
        txtState.setHint(""+assetLocationDetailsResultDto.getState());
        txtdistrict.setText(assetLocationDetailsResultDto.getDistrict());
        txtdistrict.setHint(""+assetLocationDetailsResultDto.getDistrict());
        txt_City1.setText(assetLocationDetailsResultDto.getCity());
        txt_City1.setHint(assetLocationDetailsResultDto.getCity());
        txt_district.setText(assetLocationDetailsResultDto.getPolicestation());
        txt_district.setHint(assetLocationDetailsResultDto.getPolicestation());
        txt_location1.setText(assetLocationDetailsResultDto.getLocation());
        txt_location1.setHint("" + assetLocationDetailsResultDto.getEntityId());
        txt_Asset_status.setText(assetLocationDetailsResultDto.getAssetstatus());
        
        sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
        // With a stored district, the state row is hidden. Without one, districts for the row's
        // state are requested.
        if(!sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT,"").equalsIgnoreCase("")) {
            state_layout.setVisibility(View.GONE);
        }else
        {
            state_layout.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            try {
                object.put("body", assetLocationDetailsResultDto.getState());
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Prefetches districts, cities, police stations and locations for the row's current
        // values, so each picker has options before the user changes anything.
        JSONObject object = new JSONObject();
        try {
            object.put("body", assetLocationDetailsResultDto.getState());
            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", object, onFragmentCommunicator, getFragmentManager());

            object.put("body", assetLocationDetailsResultDto.getDistrict());
            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_CITY_FROM_DISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
            object.put("body", assetLocationDetailsResultDto.getCity());
            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_POLICESTATION_FROM_CITY, "", object, onFragmentCommunicator, getFragmentManager());
            object.put("body", assetLocationDetailsResultDto.getPolicestation());
            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_LOCATION_FROM_POLICESTATION, "", object, onFragmentCommunicator, getFragmentManager());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Read-only summary of the row. Dates here are inserted as returned, while dialogAssetView
        // formats them with Utility.longToString.
        webView.loadDataWithBaseURL(null, "<html><body><table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Tag</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getAssettag()+"</td>\n" +
                "  </tr>\n" + "<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Name</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getAssetname()+"</td>\n" +
                "  </tr>\n" +
                "<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Serial No.</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getSerialno()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Category </td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getCategory()+"</td>\n" +
                "  </tr>\n" + "<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Sub Category</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getSubcategory()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Product Name</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getProductname()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Vender Name</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getVendorname()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Order No.</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getOrderno()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Delivery Challan No(DC)</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getDeliverychallanno()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Purchase Date</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getPurchasedate()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Warranty Till date</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getWarrantytilldate()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">End of Life(EOL)</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getEol()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Depreciation</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getDepreciation()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Status</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getAssetstatus()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">State</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getState()+"</td>\n" +
                "  </tr>\n"+"<tr>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">District</td>\n" +
                "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">"+assetLocationDetailsResultDto.getDistrict()+"</td>\n" +
                "  </tr>\n" +
                "  </table>\n" +
                "</body></html>" , "text/html", "UTF-8", null);

        txtState.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                isState[0] = true;
                isDistrict[0] = false;
                iscity[0] = false;
                isPoloceStation[0] = false;
                isUniqueId[0] = false;
                isAssetStatus[0] = false;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Select State");
                spinnerList = new ArrayList<>();
                try {
                    // The state list is offered only when no district is stored. Its first entry
                    // is a spinnerDto with no text set.
                    if (selecteDdistrict.equalsIgnoreCase("")) {
                        if (allstateList.size() > 0) {
                            spinnerDto s = new spinnerDto();
                            spinnerList.add(s);

                            for (int i = 0; i < allstateList.size(); i++) {
                                spinnerDto s1 = new spinnerDto();
                                s1.setShowText(allstateList.get(i).getSelectionvalue());
                                s1.setPassText(allstateList.get(i).getSelectionid());

                                spinnerList.add(s1);
                            }
                            setPopupListAdapterUpdateAsset(spinnerList);
                        }
                    }
                }
                catch (Exception e)
                {

                }
            }
        });
        txtdistrict.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String value = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                isState[0] = false;
                isDistrict[0] = true;
                iscity[0] = false;
                isPoloceStation[0] = false;
                isUniqueId[0] = false;
                isAssetStatus[0] = false;
                popup_header.setText("Select District");
                spinnerList = new ArrayList<>();
                // With a stored district, the options come from the preference district list,
                // using the geography name as both text and pass value, unlike the filter panel,
                // which passes the parent.
                if(!value.equalsIgnoreCase("")) {
                    List<DistrictParentDto> districtList = sharedPreferenceManager.getDistrictList();
                    try {
                        if (districtList.size() > 0) {
                            spinnerDto s = new spinnerDto();
                            s.setShowText(Constant.hint_Search_by_district);
                            s.setPassText("");
                            spinnerList.add(s);
                            for (int i = 0; i < districtList.size(); i++) {
                                spinnerDto s1 = new spinnerDto();
                                s1.setShowText(districtList.get(i).getId().getGeographyname());
                                s1.setPassText(districtList.get(i).getId().getGeographyname());
                                spinnerList.add(s1);
                            }
                            setPopupListAdapterUpdateAsset(spinnerList);
                        }
                    }
                    catch (Exception e)
                    {

                    }
                }
                else
                {
                    // Without a stored district, districts are offered only after a state label
                    // replaces the placeholder.
                    if(!txtState.getText().equals(Constant.hint_Search_by_state)){
                    try {
                        if (alldistrictList.size() > 0) {
                            spinnerDto s = new spinnerDto();
                            s.setShowText(Constant.hint_Search_by_district);
                            s.setPassText("");
                            spinnerList.add(s);

                            for (int i = 0; i < alldistrictList.size(); i++) {
                                spinnerDto s1 = new spinnerDto();
                                s1.setShowText(alldistrictList.get(i).getSelectionvalue());
                                s1.setPassText(alldistrictList.get(i).getSelectionid());
                                spinnerList.add(s1);
                            }
                            setPopupListAdapterUpdateAsset(spinnerList);
                        }
                    } catch (Exception e) {

                    }
                }
                else
                {
                    Snackbar.make(view, "Select State First!", Snackbar.LENGTH_SHORT).show();
                }
                }
            }
        });

        txt_City1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isState[0] = false;
                isDistrict[0] = false;
                iscity[0] = true;
                isPoloceStation[0] = false;
                isUniqueId[0] = false;
                isAssetStatus[0] = false;
                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Select City");
                spinnerList = new ArrayList<>();
                sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
                try {

                    // Offers the cities from the last GETACTIVE_CITY_FROM_DISTRICT reply,
                    // whichever picker requested it.
                    if (activeCityList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_City);
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < activeCityList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(activeCityList.get(i).getSelectionvalue());
                            s1.setPassText(activeCityList.get(i).getSelectionid());
                            spinnerList.add(s1);
                        }

                        setPopupListAdapterUpdateAsset(spinnerList);
                    }
                } catch (Exception e) {

                }
            }
        });
        txt_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isState[0] = false;
                isDistrict[0] = false;
                iscity[0] = false;
                isPoloceStation[0] = true;
                isUniqueId[0] = false;
                isAssetStatus[0] = false;
                popup_header.setText("Select Police Staion");
                spinnerList = new ArrayList<>();
                try {

                    // Offers the stations from the last police-station reply.
                    if (activepolocestationList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_select_policeStation);
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < activepolocestationList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(activepolocestationList.get(i).getSelectionvalue());
                            s1.setPassText(activepolocestationList.get(i).getSelectionid());
                            spinnerList.add(s1);
                        }

                        setPopupListAdapterUpdateAsset(spinnerList);
                    }
                } catch (Exception e) {

                }
            }
        });
        txt_location1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isState[0] = false;
                isDistrict[0] = false;
                iscity[0] = false;
                isPoloceStation[0] = false;
                isUniqueId[0] = true;
                isAssetStatus[0] = false;
                popup_header.setText("Select Location");
                spinnerList = new ArrayList<>();
                try {

                    // Offers the locations from the last location reply.
                    if (activelocationList.size() > 0) {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Search_by_select_location);
                        s.setPassText("");
                        spinnerList.add(s);

                        for (int i = 0; i < activelocationList.size(); i++) {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(activelocationList.get(i).getSelectionvalue());
                            s1.setPassText(activelocationList.get(i).getSelectionid());
                            spinnerList.add(s1);
                        }

                        setPopupListAdapterUpdateAsset(spinnerList);
                    }
                } catch (Exception e) {

                }
            }
        });  
        txt_Asset_status.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                isState[0] = false;
                isDistrict[0] = false;
                iscity[0] = false;
                isPoloceStation[0] = false;
                isUniqueId[0] = false;
                isAssetStatus[0] = true;
                popup_header.setText("Select Asset Status");
                spinnerList = new ArrayList<>();
                // Fixed list of nine statuses. Each is sent exactly as it is shown.
                String[] assetStatus = new String[9];
                assetStatus[0] = "Under Repair";
                assetStatus[1] = "Ready For Use";
                assetStatus[2] = "Defective";
                assetStatus[3] = "Scrapped";
                assetStatus[4] = "Reserved/Spare";
                assetStatus[5] = "OK";
                assetStatus[6] = "Damaged";
                assetStatus[7] = "Stolen";
                assetStatus[8] = "WareHouse";
                try 
                {
                    if (assetStatus.length > 0)
                    {
                        spinnerDto s = new spinnerDto();
                        s.setShowText(Constant.hint_Asset_Status);
                        s.setPassText("");
                        spinnerList.add(s);
                        for (int i = 0; i < assetStatus.length; i++) 
                        {
                            spinnerDto s1 = new spinnerDto();
                            s1.setShowText(assetStatus[i]);
                            s1.setPassText(assetStatus[i]);
                            spinnerList.add(s1);
                        }
                        setPopupListAdapterUpdateAsset(spinnerList);
                    }
                } catch (Exception e) 
                {

                }
            }
        });

        popup_list_classic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Applies a choice from the dialog's popup to the picker whose flag is set, and reads
            // the shared spinnerList by position.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
            {
                selectedListItem1 = spinnerList.get(position);
                if (selectedListItem1 != null)
                {
                    if (isState[0])
                    {
                        JSONObject object = new JSONObject();
                        try
                        {
                            // A new state resets the district to its placeholder and requests
                            // districts by the state's pass value.
                            txtState.setText(selectedListItem1.getShowText().toString());
                            txtState.setHint(selectedListItem1.getPassText());

                            txtdistrict.setText(Constant.hint_Search_by_district);
                            txtdistrict.setHint("" + "null");
                            object.put("body", selectedListItem1.getPassText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else if (isDistrict[0])
                    {
                        sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT,"").equalsIgnoreCase("");
                        // A new district resets the city and requests cities by name. The police
                        // station and location are left as they were.
                        txtdistrict.setText(selectedListItem1.getShowText().toString());
                        txtdistrict.setHint(selectedListItem1.getPassText());
                        txt_City1.setText(Constant.hint_Search_by_select_city);
                        txt_City1.setHint("" + "null");
                        JSONObject object = new JSONObject();
                        try {
                            object.put("body", selectedListItem1.getShowText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_CITY_FROM_DISTRICT, "", object, onFragmentCommunicator, getFragmentManager());
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    else if (iscity[0]) {
                        // A new city requests police stations by name, without resetting the
                        // current station.
                        txt_City1.setText(selectedListItem1.getShowText().toString());
                        txt_City1.setHint(selectedListItem1.getPassText());
                        JSONObject object = new JSONObject();
                        try {
                            object.put("body", selectedListItem1.getShowText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_POLICESTATION_FROM_CITY, "", object, onFragmentCommunicator, getFragmentManager());
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else if (isPoloceStation[0]) {
                        // A new police station requests locations by name.
                        txt_district.setText(selectedListItem1.getShowText().toString());
                        txt_district.setHint(selectedListItem1.getPassText());
                        JSONObject object = new JSONObject();
                        try {
                            object.put("body", selectedListItem1.getShowText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETACTIVE_LOCATION_FROM_POLICESTATION, "", object, onFragmentCommunicator, getFragmentManager());
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else if (isUniqueId[0]) {
                        // The location's hint becomes the chosen pass value, replacing the entity
                        // id set at open.
                        txt_location1.setText(selectedListItem1.getShowText().toString());
                        txt_location1.setHint(selectedListItem1.getPassText());
                    }
                    else if (isAssetStatus[0]) {
                        txt_Asset_status.setText(selectedListItem1.getShowText().toString());
                        txt_Asset_status.setHint(selectedListItem1.getPassText());
                    }

                }
                hidePopup_classic.startAnimation(bottomDown);
                hidePopup_classic.setVisibility(View.INVISIBLE);
            }
        });
        // Closes only the inner popup. The edit dialog stays open.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                selectedListItem1 = null;
                hidePopup_classic.startAnimation(bottomDown);
                hidePopup_classic.setVisibility(View.INVISIBLE);
            }
        });
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txt_Asset_status.getText().toString().equalsIgnoreCase(Constant.hint_Asset_Status)) {
                    Toast.makeText(getActivity(), "Select Asset Status!", Toast.LENGTH_SHORT).show();
                }
                else if (txt_City1.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_City)) {
                    Toast.makeText(getActivity(), "Select City!", Toast.LENGTH_SHORT).show();
                }
                else if (txt_district.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_select_policeStation)) {
                    Toast.makeText(getActivity(), "Select Police Station!", Toast.LENGTH_SHORT).show();
                }
                else if (txt_location1.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_select_location)) {
                    Toast.makeText(getActivity(), "Select Location!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    assetLocationDetailsResultDto.setCity(txt_City1.getText().toString());
                    assetLocationDetailsResultDto.setPolicestation(txt_district.getText().toString());
                    assetLocationDetailsResultDto.setLocation(txt_location1.getText().toString());
                    assetLocationDetailsResultDto.setNotes(""+notes.getText());
                    assetLocationDetailsResultDto.setAssetstatus(txt_Asset_status.getText().toString());

                    ApiHandler.getInstance();
                    JSONObject object = ApiHandler.updatetAssetLocationData(assetLocationDetailsResultDto);
                    RestApiJsonArrayCall.getInstance().postServerJsonResponse(2, getActivity(), ApiRequestReferralCode.UPDATEASSETDATA, "", object, onFragmentCommunicator, getFragmentManager());
                }
            }
        });
        

    
        // Closes the edit dialog without sending anything.
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onCategoryClicked(String key, String signal) {

    }

    @Override
    public void onCategoryClicked(Object object) {
        AssetLocationDetailsResultDto assetLocationDetailsResultDto = (AssetLocationDetailsResultDto) object;
        
        dialogAssetView(assetLocationDetailsResultDto);
    }

    /**
     * Shows a read-only summary of the row, with an audit button that requests its history by
     * entity id. For a null row, the dialog still opens with only its close control wired.
     */
    private void dialogAssetView(AssetLocationDetailsResultDto assetLocationDetailsResultDto) {
    
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.asset_view_mngmt, null);
        dialog.setContentView(view);
        TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
        Button btnaudit = (Button) dialog.findViewById(R.id.btnaudit);
        WebView webView = (WebView) dialog.findViewById(R.id.webview);
    
        if (assetLocationDetailsResultDto != null) {
            webView.loadDataWithBaseURL(null, "<html><body><table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Tag</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getAssettag() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Name</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getAssetname() + "</td>\n" +
                    "  </tr>\n" +
                    "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Serial No.</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getSerialno() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Category </td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getCategory() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Sub Category</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getSubcategory() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Product Name</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getProductname() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Project Name</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getProjectname() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Vender Name</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getVendorname() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Order No.</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getOrderno() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Delivery Challan No(DC)</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getDeliverychallanno() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Purchase Date</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(assetLocationDetailsResultDto.getPurchasedate()) + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Warranty Till date</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(assetLocationDetailsResultDto.getWarrantytilldate()) + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">End of Life(EOL)</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getEol() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Depreciation</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getDepreciation() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Asset Status</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getAssetstatus() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">State</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getState() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">District</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getDistrict() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">City</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getCity() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Police Station</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getPolicestation() + "</td>\n" +
                    "  </tr>\n" + "<tr>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">Location</td>\n" +
                    "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + assetLocationDetailsResultDto.getLocation() + "</td>\n" +
                    "  </tr>\n" +
                    "  </table>\n" +
                    "</body></html>", "text/html", "UTF-8", null);
            btnaudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject object = new JSONObject();
                    try {
                        // The audit reply is handled under GETASSETAUDITBYID, which opens
                        // dialogWorkFlowHistoryList for non-empty results.
                        object.put("body", assetLocationDetailsResultDto.getEntityId());
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETASSETAUDITBYID, "", object, onFragmentCommunicator, getFragmentManager());
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
    }
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();

            }
        });
        dialog.show();
        
    }

    /**
     * Shows the audit entries in a list dialog. An empty list hides the list and replaces the
     * title with a no-records message. It uses only its arguments, so it can be called without a
     * fragment instance.
     */
    public static void dialogWorkFlowHistoryList(Context context, List<AssetAuditResultDto> list) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_asset_auditby_id, null);
        dialog.setContentView(view);
        RecyclerView recycleview = (RecyclerView) dialog.findViewById(R.id.recycleviewsearch);
        TextView txttitle = (TextView) dialog.findViewById(R.id.txttitle);
        TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
        if (list.size() > 0) {
            AssetAuditListAdapter adapter = new AssetAuditListAdapter(context, list);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recycleview.setLayoutManager(layoutManager);
            recycleview.setAdapter(adapter);
        }
        else
        {
            recycleview.setVisibility(View.GONE);
            txttitle.setText("No Records Found!");
        }
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
