/*
 * Shows a list of user records and a filter panel that builds paged search requests, inside a
 * fragment hosted by MainActivity. When the view is created, initView finds the views, installs an
 * empty adapter and starts four lookup requests. Every response comes back through the single
 * onFragmentCommunicator callback, which switches on the request code and either stores a lookup
 * list in a field or appends records to the list the adapter holds. Each filter field opens a
 * slide-up popup list. The chosen value is written into that field's text, and for account and
 * owner the selected id is kept in the hint. Apply and end-of-list scrolling send a search for a
 * page. A row action reported through onCategoryClicked fetches one ticket, which dialogTicketView
 * renders as escaped HTML in a WebView dialog.
 */
package com.rallalia.gsg_ipms.ui.user_profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.UserListAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdResultDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.user.UserProfileDto;
import com.rallalia.gsg_ipms.model.userprofile.UserListDto;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so a single onClick can dispatch every tapped control by its id.
 * Implements CategoryItemClickListener so the list adapter, which receives this fragment in
 * getList, can report item actions back here.
 */
public class UserListFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments in onCreate. They stay null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * onButtonPressed forwards only while this is non-null, and onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;
    private RecyclerView recycleviewsearch;
    /**
     * Backing strings for the fixed-choice popups (type, status, priority). Each open rebuilds the
     * list, and the item-click handler indexes it by the tapped position.
     */
    ArrayList<String> salutationList=new ArrayList<>();
    /**
     * Show/pass pairs for the account and owner popups. Index 0 is a placeholder whose pass text
     * is empty.
     */
    ArrayList<spinnerDto> spinnerList=new ArrayList<>();
    private TextView txt_ticket_type,txt_status,txt_priority,txt_account_name,txt_ticket_owner,txt_clear;
    private EditText edt_search_by_ticket,edt_search_by_asset;
    private LinearLayout layout_filters;
    private NavController navController;
    private Button btnaddrole;
    private ProgressBar progress;
    private UserListAdapter mAdapter;
    /**
     * The list the adapter displays. getList replaces this list and the adapter together, so
     * records appended in the response handler always land in the list the current adapter holds.
     */
    private List<UserListDto> taskmasterdatas;
    private Dialog dialog;
    private MainActivity context;
    private SharedPreferenceManager sharedPreferenceManager;
    private TextView popup_header;
    private ImageView cancel,confirm;
    private ListView listView;
    private LinearLayout hidePopup;
    private Button btnApply;
    private TextView btnCancel;
    private TextView txtsearchresult_size;
    private LinearLayout layout_list,layout_sizeCount,layout_nodata_found;
    /**
     * Set from the layout manager on every scroll. currentItem is the number of attached children,
     * TotalItem is the adapter's item count, and scrolloutItem is the first visible position.
     * Their sum equals the total only when the last row is on screen.
     */
    private int currentItem;
    private  int TotalItem;
    private  int scrolloutItem;
    private LinearLayoutManager manager;
    private CategoryDto categoryDto;
    private ViewTicketByIdDto viewTicketByIdDto;
    private TextView txt_fromdate,txt_todate;
    private String subCategoryName,CategoryName;

    /**
     * Each filter-field tap sets exactly one of these to true and the rest to false. The popup's
     * item click and the confirm handler use them to pick which text view receives the chosen
     * value.
     */
    private boolean isticketType=false,isaccountname=false,isStatus=false,isPriority=false,isTicketOwner=false;
    /**
     * Selection for the account and owner popups. null means nothing has been picked since the
     * popup opened.
     */
    private spinnerDto selectedListItem1;
    /**
     * Set when the user starts dragging and cleared as soon as a page load is triggered, so a
     * single drag to the end asks for at most one page.
     */
    private boolean isScrolling=false;
    /**
     * 1-based page number sent with each search. Apply resets it to 1, and scrolling advances it
     * only while it is below Total_page.
     */
    private int PageNo=1;
    /**
     * Appended to Constant.total_count when a filter response decodes to no rows.
     */
    private int searchCount=1;
    private int Total_page=0; private CategoryDto subcategoryDto;
    /**
     * Selection for the fixed-choice popups. The empty string means nothing has been picked since
     * the popup opened.
     */
    private String selectedListItem="";
    /**
     * The hide animation, loaded in onCreateView. setPopupListAdapter and
     * setPopupListAdapterProject use their own local bottom_up animation to show the popup.
     */
    Animation bottomDown=null;
    /**
     * Lookup lists replaced wholesale by the response handler. The account popup reads
     * projectnameList and the owner popup reads getuserList, so both stay empty until their
     * responses arrive.
     */
    List<StateDto>projectnameList=new ArrayList<>();
    List<StateDto>categoryList=new ArrayList<>();
    List<StateDto>getuserList=new ArrayList<>();
    List<StateDto>subCategoriList=new ArrayList<>();
    /**
     * The most recently decoded USERPROFILE_BY_FILTER response. Its rows are also appended to
     * taskmasterdatas.
     */
    List<UserListDto> userList=new ArrayList<>();
    /**
     * The most recently decoded GETTICKETVIEW response. dialogTicketView renders this object.
     */
    ViewTicketByIdResultDto ticketbyIDobj;
    List<ViewTicketByIdResultDto> ticketbyIDList=new ArrayList<>();
    List<ViewTicketByIdResultDto> viewTicketByIdResultDtos=null;

    UserProfileDto userProfileDto;
    ConsumerProfile consumerProfile;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any inputs go
     * in through newInstance and its arguments bundle.
     */
    public UserListFragment() {
    }

    /**
     * Stores both strings in an arguments bundle rather than in fields, so they survive the
     * fragment being recreated from saved state.
     */
    public static UserListFragment newInstance(String param1, String param2) {
        UserListFragment fragment = new UserListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was constructed directly, so both params are left
        // null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_user_list, container, false);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here. The result is kept in context for the toolbar title, network
        // calls and dialogs.
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_TICKET_MASTER);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Loaded before initView because the popup item-click listener that initView installs
        // plays this animation.
        bottomDown= AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_down);
        initView(v);
        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // navController is read only by the add button in onClick. It is resolved here from the
        // fragment's root view.
        navController = Navigation.findNavController(view);
    }
    /**
     * Wires the screen in a fixed order: find every view, register this fragment as the click
     * listener, set the row animation, install the layout manager and an empty adapter, then add
     * the scroll and popup listeners. The lookup requests come last, so no response can arrive
     * before mAdapter and taskmasterdatas exist.
     */
    private void initView(View v) {
        progress=v.findViewById(R.id.progress);
        recycleviewsearch=v.findViewById(R.id.recycleviewsearch);
        txt_account_name=v.findViewById(R.id.txt_account_name);
        txt_ticket_type=v.findViewById(R.id.txt_ticket_type);
        txt_status=v.findViewById(R.id.txt_status);
        txt_priority=v.findViewById(R.id.txt_priority);
        txt_ticket_owner=v.findViewById(R.id.txt_ticket_owner);
        edt_search_by_ticket=v.findViewById(R.id.edt_search_by_ticket);
        edt_search_by_asset=v.findViewById(R.id.edt_search_by_asset);
        txt_clear=v.findViewById(R.id.txt_clear);
        btnaddrole=v.findViewById(R.id.btnaddrole);
        popup_header=v.findViewById(R.id.popup_header);
        cancel=v.findViewById(R.id.cancel);
        confirm=v.findViewById(R.id.confirm);
        listView=v.findViewById(R.id.popup_list);
        hidePopup=v.findViewById(R.id.hidePopup);
        layout_nodata_found=v.findViewById(R.id.layout_nodata_found);
        btnApply=v.findViewById(R.id.btnApply);
        btnCancel=v.findViewById(R.id.btnCancel);
        txtsearchresult_size=v.findViewById(R.id.txtsearchresult_size);
        layout_filters=v.findViewById(R.id.layout_filters);
        layout_sizeCount=v.findViewById(R.id.layout_sizeCount);
        layout_list=v.findViewById(R.id.layout_list);
        txt_fromdate=v.findViewById(R.id.txt_fromdate);
        txt_todate=v.findViewById(R.id.txt_todate);
        btnaddrole.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txt_account_name.setOnClickListener(this);
        txt_ticket_type.setOnClickListener(this);
        txt_status.setOnClickListener(this);
        txt_priority.setOnClickListener(this);
        txt_ticket_owner.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        // Must run after recycleviewsearch has been found, because the layout animation is set on
        // it.
        initLayout();
        // Kept in a field because the scroll listener reads child counts and positions from it.
        manager=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        recycleviewsearch.setLayoutManager(manager);
        // Creates the adapter and its backing list before any request is sent. The scroll listener
        // and the USERPROFILE_BY_FILTER branch both dereference these.
        getList();
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag arms the flag. A fling that settles by itself after the
                // drag does not set it again.
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    isScrolling=true;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                   currentItem = manager.getChildCount();
                // The adapter count is read but not used. The end check below relies on the layout
                // manager's own item count.
                int itemcount =mAdapter.getItemCount();
                    TotalItem = manager.getItemCount();
                    scrolloutItem=manager.findFirstVisibleItemPosition();

                    // load the next page once the last item is visible
                    if (isScrolling&&((currentItem+scrolloutItem)==TotalItem)){
                        isScrolling=false;
                        // The page is advanced before fetchdeta reads PageNo, so the request asks
                        // for the new page.
                        if (PageNo < Total_page){
                            PageNo++;
                            fetchdeta();
                        }
                    }




            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The account and owner popups use spinnerList and the others use salutationList.
                // The tapped position indexes the same list the current adapter was built from.
                // Position 0 is a placeholder entry and is written back like any other choice.
                if (isaccountname||isTicketOwner)
                    selectedListItem1=spinnerList.get(position);
                else  selectedListItem=salutationList.get(position);
                // Re-enables the filter fields that setDisabled locked when the popup opened.
                setEnabled();
                // Proceeds only if a string or a dto was chosen. Both are reset each time a popup
                // opens, so a stale choice from an earlier popup cannot be applied.
                if (Validate.notEmpty(selectedListItem) ||selectedListItem1!=null){
                    if (isticketType)
                        txt_ticket_type.setText(selectedListItem);
                    else if (isaccountname){
                        // The text shows the readable name and the hint carries the id from
                        // getPassText. Apply and fetchdeta send the hint, not the text.
                        txt_account_name.setText(selectedListItem1.getShowText().toString());
                        txt_account_name.setHint(selectedListItem1.getPassText());
                    }else if (isStatus)
                        txt_status.setText(selectedListItem);
                    else if (isPriority)
                        txt_priority.setText(selectedListItem);
                    else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }
                }
                // Plays the slide-down and then hides the popup at once. INVISIBLE keeps the
                // popup's layout space, unlike GONE.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });
        // Sent last, after every listener that a response could touch is in place.
        getRequiredApiResponse();
    }
    /**
     * Each call makes a fresh list and adapter and reattaches them. Any rows shown before are
     * dropped, and the adapter is given this fragment as its click listener together with the
     * ticket-details tag.
     */
    private void getList() {
        taskmasterdatas=new ArrayList<>();
        mAdapter=new UserListAdapter(getActivity(),taskmasterdatas,this,Constant.F_TAG_TICKET_DETAILS);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts four array requests with empty bodies: managers, project names, categories and the
     * filtered user list. Each response is handled on its own in onFragmentCommunicator according
     * to its code.
     */
    private void getRequiredApiResponse() {
        JSONObject object=new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse
                (0, getActivity(), ApiRequestReferralCode.GETMANAGER, "",
                        null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse
                (0, getActivity(), ApiRequestReferralCode.PROJECTSNAME, "",
                        null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse
                (0, getActivity(), ApiRequestReferralCode.GETALLCATEGORY, "",
                        null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse
                (0, getActivity(), ApiRequestReferralCode.USERPROFILE_BY_FILTER, "",
                        null, onFragmentCommunicator,getFragmentManager());
    }
    /**
     * Shows the progress bar, then waits 500 ms before building the search. The filter values are
     * read when the delay ends, not when scrolling triggered the call. The Handler is created on
     * the calling thread, which is the UI thread for scroll callbacks.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String ticketNo=edt_search_by_ticket.getText().toString();
                String assetName=edt_search_by_asset.getText().toString();
                // getHint() returns a CharSequence, and concatenating it with an empty string
                // turns a null hint into the text null. The account and owner ids come from the
                // hints set by the popups.
                String accountName=txt_account_name.getHint()+"";
                String ticketType=txt_ticket_type.getText().toString();
                String status=txt_status.getText().toString();
                String priority=txt_priority.getText().toString();
                String owner=txt_ticket_owner.getHint()+"";
                String fromDATE=txt_fromdate.getText().toString();
                String toDATE=txt_todate.getText().toString();

                // Uses the same builder and page size of 25 as Apply. Only PageNo differs between
                // pages.
                JSONObject object=ApiHandler.ticketSearchInput(PageNo, 25,ticketNo,assetName,accountName,ticketType,status,priority,owner,fromDATE,toDATE);
                RestApiJsonCall.getInstance().postServerJsonResponse
                        (1, context, ApiRequestReferralCode.GETALLTICKETDATA, object,
                                onFragmentCommunicator,getFragmentManager());

                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        },500);
    }

    /**
     * The single callback for every request this fragment sends. Array endpoints deliver their
     * data in response, object endpoints such as GETTICKETVIEW deliver it in jsonObject, and
     * failures go to OnComminicateErrorListner.
     */
    OnFragmentCommunicator onFragmentCommunicator=new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralCode, String
                actionName, JSONArray response, JSONObject jsonObject) {

            // Any request code without a case here, including GETALLTICKETDATA, falls through the
            // switch and nothing happens.
            switch (referralCode) {
                case USERPROFILE_BY_FILTER:
                    try {
                        // An empty array skips decoding, and the screen keeps whatever it was
                        // already showing.
                        if (response.length()>0) {
                            Gson gson = new Gson();
                            Type agmList = new TypeToken<ArrayList<UserListDto>>() {}.getType();
                            userList = gson.fromJson(response.toString(), agmList);
                            int xsize=userList.size();
                            if (xsize>0){
                                // Appends rather than replaces, so the rows from each response
                                // accumulate until getList resets the list.
                                taskmasterdatas.addAll(userList);
                                mAdapter.notifyDataSetChanged();
                            }else{
                                // Example: with searchCount at 1, the label reads
                                // Constant.total_count followed by the digit 1. The filter panel
                                // and the list are then hidden and the no-data layout is shown.
                                txtsearchresult_size.setText(Constant.total_count+searchCount);
                                layout_filters.setVisibility(View.GONE);
                                layout_list.setVisibility(View.GONE);
                                layout_sizeCount.setVisibility(View.VISIBLE);
                                recycleviewsearch.setEnabled(false);
                                layout_nodata_found.setVisibility(View.VISIBLE);
                            }
                        }
                    }  catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // Sits outside the try, so the overlay is hidden after a success or after
                    // either caught exception. On the JsonIOException path it is hidden twice.
                    Utility.hideOverlay(getFragmentManager());
                    break;
                case GETSUBALLCATEGORY:
                    try {
                        if (response.length()>0) {
                            Gson gson = new Gson();
                            Type agmList = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            subCategoriList = gson.fromJson(response.toString(), agmList);
                            if (subCategoriList.size()<=0){
                                Toast.makeText(context,"No data Found!",Toast.LENGTH_SHORT).show();
                            }else {
                                // Checks every sub-category against the first ticket detail's
                                // sub-category id. If several match, the last match's value is
                                // kept in subCategoryName.
                                for (int i=0;i<subCategoriList.size();i++){
                                    if (subCategoriList.get(i).getSelectionid().equals(viewTicketByIdResultDtos.get(0).getSubCategory())){
                                        subCategoryName = subCategoriList.get(i).getSelectionvalue();
                                    }
                                }

                                // Opens the ticket dialog only when at least one sub-category was
                                // returned. An empty list shows a toast instead.
                                dialogTicketView();
                            }
                        }
                    }  catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    Utility.hideOverlay(getFragmentManager());
                    break;
                case GETALLCATEGORY:
                    try {
                        Gson gson = new Gson();
                        Type agmList = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        // Replaces the category lookup without a length check, so an empty array
                        // leaves an empty list. Unlike the filter branch, the overlay is hidden
                        // here only on JsonIOException.
                        categoryList = gson.fromJson(response.toString(), agmList);
                    }catch (NumberFormatException e) {

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case PROJECTSNAME:
                    try {
                        Gson gson = new Gson();
                        Type agmList = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        // Feeds the account-name popup. Until this arrives, tapping the account
                        // field opens nothing.
                        projectnameList = gson.fromJson(response.toString(), agmList);
                    }catch (NumberFormatException e) {

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GETMANAGER:
                    try {
                        Gson gson = new Gson();
                        Type agmList = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        // Feeds the ticket-owner popup. Until this arrives, tapping the owner
                        // field opens nothing.
                        getuserList = gson.fromJson(response.toString(), agmList);
                    } catch (NumberFormatException e) {

                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GETTICKETVIEW:
                    // The overlay is hidden before decoding. The detail comes from jsonObject
                    // because this endpoint returns an object rather than an array.
                    Utility.hideOverlay(getFragmentManager());
                    Gson gson = new Gson();
                    ticketbyIDobj = gson.fromJson(jsonObject.toString(), ViewTicketByIdResultDto.class);
                    // Renders the freshly decoded ticketbyIDobj in a new dialog.
                    dialogTicketView();
                    break;
            }
        }
        // Handles three error shapes. A status key shows its message if there is one. A statusCode
        // key parses errorDetail as a JSON array text and shows its items joined together.
        // Anything else shows actionName. If errorDetail is not valid array text, the
        // JSONException is printed and no toast appears.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode
                                                      referralCode, JSONObject errorResponse, String actionName) {
            try {
                if (errorResponse.has("status")) {
                    if (errorResponse.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorResponse.getString("message"), R.mipmap.error_icon);
                    }
                } else if (errorResponse.has("statusCode")) {
                    JSONArray errordetal = new JSONArray(errorResponse.getString("errorDetail"));
                    if (errordetal instanceof JSONArray) {
                        String errormsg = "";
                        for (int i = 0; i < errordetal.length(); i++) {
                            // Items are joined with no separator. For example, errorDetail
                            // ["a","b"] is shown as ab.
                            errormsg = errormsg + errordetal.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errormsg, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorResponse.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), actionName, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Forwards the uri to mListener, or does nothing when no listener is set.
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
    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Every control registered in initView is routed
        // here.
        switch (view.getId()){
            // Clearing resets each field to its placeholder text. The account and owner hints are
            // emptied, so no previously chosen id is still sent.
            case R.id.txt_clear:
                edt_search_by_asset.setText("");
                edt_search_by_ticket.setText("");
                txt_account_name.setText(Constant.Search_by_account_name);
                txt_account_name.setHint("");
                txt_ticket_type.setText(Constant.select_ticket_type);
                // The ticket-type hint is cleared as well. Status and priority only get their
                // placeholder texts back.
                txt_ticket_type.setHint("");
                txt_status.setText(Constant.select_status);
                txt_priority.setText(Constant.select_priority);
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                txt_ticket_owner.setText(Constant.select_ticket_owner);
                txt_ticket_owner.setHint("");
                break;
            case R.id.txt_fromdate:
                // Hides the soft keyboard first so it does not cover the picker.
                hideKeyboard();
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Declared final because the anonymous date listener captures them. The time is
                // taken when the field is tapped, not when the date is set.
                final int mHH = c.get(Calendar.HOUR_OF_DAY);
                final int mMM = c.get(Calendar.MINUTE);
                final int mSS = c.get(Calendar.SECOND);

                /* Date Picker Dialog */
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so month index 2 is written as 3. No
                                // field is zero-padded, so a time of 14:07:09 is written as
                                // 14:7:9.
                                String ivd=(dayOfMonth + "/"+ (monthOfYear + 1) + "/"+ year+" "+mHH+":"+mMM+":"+mSS);
                                txt_fromdate.setText(ivd);
                            }
                        },mYear, mMonth, mDay);
                // The picker opens on the current day.
                datePickerDialog.show();

                break;
            case R.id.btnCancel:
                // Closes the filter panel and shows the list and count again without sending a
                // request.
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.btnApply:
                // Starts a new search from page 1 with an empty list. getList then swaps in a new
                // list and adapter, so rows from earlier pages disappear.
                taskmasterdatas=null;
                taskmasterdatas=new ArrayList<>();
                PageNo=1; Total_page=1;
                getList();
                String ticketNo=edt_search_by_ticket.getText().toString();
                String assetName=edt_search_by_asset.getText().toString();
                // As in fetchdeta, the ids come from the hints, while type, status, priority and
                // the dates come from the displayed text. Untouched fields therefore send their
                // placeholder texts.
                String accountName=txt_account_name.getHint()+"";
                String ticketType=txt_ticket_type.getText().toString();
                String status=txt_status.getText().toString();
                String priority=txt_priority.getText().toString();
                String owner=txt_ticket_owner.getHint()+"";
                String fromDATE=txt_fromdate.getText().toString();
                String toDATE=txt_todate.getText().toString();

                // either both dates are left unset or both are chosen
                if (fromDATE.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && toDATE.equalsIgnoreCase(Constant.hint_Search_by_To_Date) ||
                        !fromDATE.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && !toDATE.equalsIgnoreCase(Constant.hint_Search_by_To_Date)) {

                    // Reached only when both dates are still placeholders or both have been
                    // picked. For example, a picked from date with the to date still on its
                    // placeholder goes to the Snackbar branch and sends nothing.
                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    recycleviewsearch.setEnabled(true);
                    layout_nodata_found.setVisibility(View.GONE);

                    // Requests the first page, with 25 rows per page as in fetchdeta.
                    JSONObject object = ApiHandler.ticketSearchInput(PageNo, 25, ticketNo, assetName, accountName, ticketType,
                            status, priority, owner, fromDATE, toDATE);
                    RestApiJsonCall.getInstance().postServerJsonResponse
                            (1, context, ApiRequestReferralCode.GETALLTICKETDATA, object,
                                    onFragmentCommunicator, getFragmentManager());
                }else {
                    // Anchored to the tapped Apply button. The filter panel stays open so the user
                    // can finish the date range.
                    Snackbar.make(view, Constant.hint_select_date_range,Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.txt_todate:
                hideKeyboard();

                // Mirrors the from-date picker: it starts on today, captures the current time at
                // the tap, and writes the same unpadded day/month/year h:m:s text into txt_todate.
                final Calendar ct = Calendar.getInstance();
                int mYear1 = ct.get(Calendar.YEAR);
                int mMonth1 = ct.get(Calendar.MONTH);
                int mDay1 = ct.get(Calendar.DAY_OF_MONTH);

                final int mHH1 = ct.get(Calendar.HOUR_OF_DAY);
                final int mMM1 = ct.get(Calendar.MINUTE);
                final int mSS1 = ct.get(Calendar.SECOND);

                /* Date Picker Dialog */
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(getActivity(),R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String ivd=(dayOfMonth + "/"+ (monthOfYear + 1) + "/"+ year+" "+mHH1+":"+mMM1+":"+mSS1);
                                txt_todate.setText(ivd);
                            }
                        },mYear1, mMonth1, mDay1);
                datePickerDialog1.show();
                break;


            case R.id.btnaddrole:
                // Opens the add-user screen with the edit-mode flag false. The bundle's key is
                // Constant.isActivityEditMode.
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constant.isActivityEditMode, false);
                navController.navigate(R.id.action_userListFragment_to_addUserFragment, bundle);
                break;
            case R.id.txt_ticket_type:
                // Locks the filter fields while the popup is open. The item click, confirm and
                // cancel handlers unlock them again.
                setDisabled();
                isticketType=true;isaccountname=false; isStatus=false;isPriority=false;isTicketOwner=false;
                popup_header.setText(Constant.select_ticket_type);
                salutationList=new ArrayList<>();
                // The first entry is the field's placeholder text, so choosing it puts the field
                // back to its unset look.
                salutationList.add(Constant.select_ticket_type);
                salutationList.add("Incident");
                salutationList.add("Service");
                salutationList.add("Inquiry");
                salutationList.add("Security");
                // Callers pass the salutationList field itself, and setPopupListAdapter builds its
                // adapter from that same field.
                setPopupListAdapter(salutationList);
                break;
            case R.id.txt_status:
                setDisabled();
                isticketType=false;isaccountname=false; isStatus=true;isPriority=false;isTicketOwner=false;
                popup_header.setText(Constant.select_status);
                salutationList=new ArrayList<>();
                salutationList.add(Constant.select_status);
                salutationList.add("OPEN");
                salutationList.add("RESOLVED");
                salutationList.add("ESCALATED");
                salutationList.add("FORWARDED");
                salutationList.add("RE-ASSIGNED");
                salutationList.add("CLOSE");
                salutationList.add("ONHOLD");
                salutationList.add("PENDING");
                setPopupListAdapter(salutationList);
                break;
            // Follows the ticket-type pattern with a different flag, header and fixed choices.
            case R.id.txt_priority:
                setDisabled();
                isticketType=false;isaccountname=false; isStatus=false;isPriority=true;isTicketOwner=false;
                popup_header.setText(Constant.select_priority);
                salutationList=new ArrayList<>();
                salutationList.add(Constant.select_status);
                salutationList.add("High");
                salutationList.add("Medium");
                salutationList.add("Low");
                setPopupListAdapter(salutationList);
                break;
            case R.id.txt_account_name:
                setDisabled();
                isticketType=false;isaccountname=true; isStatus=false;isPriority=false;isTicketOwner=false;
                popup_header.setText(Constant.hint_Search_by_project);
                // Replaces the header set on the line before, so the popup reads Account Name.
                popup_header.setText("Account Name");
                spinnerList=new ArrayList<>();
                try {
                    // The popup opens only once the project lookup has returned at least one
                    // entry. Before that, tapping the field shows no list and leaves the filters
                    // enabled.
                    if (projectnameList.size() > 0) {
                        // The placeholder entry has empty pass text, so choosing it clears the
                        // account id stored in the hint.
                        spinnerDto dto = new spinnerDto();
                        dto.setShowText(Constant.hint_Search_by_vender);
                        dto.setPassText("");
                        spinnerList.add(dto);
                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto dto1 = new spinnerDto();
                            // Each project becomes one row. Its value is shown and its id is kept
                            // as the pass text that later goes into the hint.
                            dto1.setShowText(projectnameList.get(i).getSelectionvalue());
                            dto1.setPassText(projectnameList.get(i).getSelectionid());
                            spinnerList.add(dto1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else setEnabled();
                }catch (Exception ex){}
                break;
            case R.id.txt_ticket_owner:
                // Logs the userProfileDto field.
                Log.i("txt_dept ","txt_dept"+userProfileDto);
                setDisabled();
                isticketType=false;isaccountname=false; isStatus=false;isPriority=false;isTicketOwner=true;
                popup_header.setText(Constant.hint_serach_by_po_status);
                // Replaces the header set on the line before, so the popup reads Select owner.
                popup_header.setText("Select owner");
                spinnerList=new ArrayList<>();
                try {
                    // Same rule as the account field, using the GETMANAGER list. With no entries
                    // yet, the fields are unlocked and no popup opens.
                    if (getuserList.size() > 0) {
                        spinnerDto dto = new spinnerDto();
                        dto.setShowText(Constant.hint_Search_by_vender);
                        dto.setPassText("");
                        spinnerList.add(dto);
                        for (int i = 0; i < getuserList.size(); i++) {
                            spinnerDto dto1 = new spinnerDto();
                            dto1.setShowText(getuserList.get(i).getSelectionvalue());
                            dto1.setPassText(getuserList.get(i).getSelectionid());
                            spinnerList.add(dto1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    } else setEnabled();
                }catch (Exception ex){}
                break;
            case R.id.cancel:
                // Discards the pending choice and hides the popup without changing any field text
                // or hint.
                setEnabled();
                selectedListItem="";
                selectedListItem1=null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            case R.id.confirm:
                setEnabled();
                // Writes the same choice the item click would. Because opening a popup resets both
                // selections, confirming with nothing picked changes no field.
                if (Validate.notEmpty(selectedListItem)||selectedListItem1!=null){
                    if (isticketType)
                        txt_ticket_type.setText(selectedListItem);
                    else if (isaccountname){
                        txt_account_name.setText(selectedListItem1.getShowText().toString());
                        txt_account_name.setHint(selectedListItem1.getPassText());
                    }else if (isStatus)
                        txt_status.setText(selectedListItem);
                    else if (isPriority)
                        txt_priority.setText(selectedListItem);
                    else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }
                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setPopupListAdapter(ArrayList<String> salutationList) {
        // Clears any choice left from an earlier popup before the new list is shown.
        selectedListItem="";
        selectedListItem1=null;
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.textcenter, R.id.textItem,
                this.salutationList);
        listView.setAdapter(arrayAdapter);
        // This local shadows the field. The field keeps the hide animation, while this one slides
        // the popup up into view.
        Animation bottomDown= AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomDown);
        hidePopup.setVisibility(View.VISIBLE);

    }
    private void setPopupListAdapterProject(ArrayList<spinnerDto> salutationList) {
        selectedListItem="";
        selectedListItem1=null;
        // SpinnerAdapter renders the spinnerDto rows. The item-click handler reads the tapped row
        // from spinnerList, which is the same list passed in here.
        SpinnerAdapter adapter=new SpinnerAdapter(getActivity(), R.layout.textcenter, salutationList);
        listView.setAdapter(adapter);
        Animation bottomDown= AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomDown);
        hidePopup.setVisibility(View.VISIBLE);

    }
    /**
     * Unlocks the five filter texts and both search boxes. The date fields are never touched by
     * this method or by setDisabled.
     */
    private void setEnabled() {
        txt_account_name.setEnabled(true); txt_ticket_type.setEnabled(true);
        txt_status.setEnabled(true);       txt_priority.setEnabled(true);
        txt_ticket_owner.setEnabled(true); edt_search_by_asset.setEnabled(true);
        edt_search_by_ticket.setEnabled(true);
    }
    /**
     * Counterpart of setEnabled, called whenever a filter popup opens.
     */
    private void setDisabled() {
        txt_account_name.setEnabled(false); txt_ticket_type.setEnabled(false);
        txt_status.setEnabled(false);       txt_priority.setEnabled(false);
        txt_ticket_owner.setEnabled(false); edt_search_by_asset.setEnabled(false);
        edt_search_by_ticket.setEnabled(false);
    }
    /**
     * Each row fades in over 300 ms while sliding up from one row-height below over 500 ms. The
     * set lasts 500 ms, so with a delay of 0.5 each row starts 250 ms after the previous one.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(  // slide in vertically
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Uses the view that currently has focus in the activity. If nothing is focused, the keyboard
     * is left as it is.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * String.valueOf turns null into the text null before encoding. htmlEncode escapes <, >, &, '
     * and ", so a value like a<b is rendered as a&lt;b.
     */
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Builds a new title-less dialog on every call and puts the current ticketbyIDobj into its
     * WebView as four HTML sections: ticket number, basic details, classifications and assignment.
     */
    private void dialogTicketView() {
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog becomes its parent through
        // setContentView.
        View dialog_view = inflater.inflate(R.layout.asset_view, null);

        dialog.setContentView(dialog_view);

        TextView txtcrosspopup = (TextView) dialog.findViewById(R.id.txtCross);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("View Ticket");
        EditText edt_remarks = (EditText) dialog.findViewById(R.id.edt_remarks);
        WebView view1=(WebView)dialog.findViewById(R.id.webview);
        List<ViewTicketByIdResultDto> ticketList=new ArrayList<>();
        // The list always holds just this one object, which the HTML reads as element 0.
        ticketList.add(ticketbyIDobj);

        if (ticketList.size() > 0) {
                String header="<html><body><h3 style=\"background-color:lightskyblue;color:white;font-size: 14px;padding:4px\">Ticket No.</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Ticket No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getTicketNo())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Asset Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getAssetName())+"</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n" +
                        "<h3 style=\"background-color:lightskyblue;color:white;font-size: 14px;;padding:4px\">Basic Details</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">" +
                        "  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Account Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getAccountName())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Contact Name</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getContactName())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Email Id</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getEmail())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Phone No</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getPhone())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Category</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+
                        escapeHtml(ticketList.get(0).getCategory())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Sub-Category</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+
                        escapeHtml(ticketList.get(0).getSubCategory())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Ticket Title</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getTicketTitle())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Problem Description</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getDescription())+"</td>\n" +
                        " </tr>\n" +
                        " </table>\n"+
                        "<h3 style=\"background-color:lightskyblue;color:white;font-size: 14px;;padding:4px\">Ticket Classifications</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">" +
                        "  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Ticket Owner</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getTicketOwnerName())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Ticket Type</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getTicketType())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Priority</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getPriority())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Create Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+Utility.longToString(ticketList.get(0).getCreateddate())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">SLA Resolution Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+Utility.longToString(ticketList.get(0).getResolutionDate())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Channel</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getChannel())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Classification</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getClassifications())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Resolution</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getResolution())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Status</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getTicketStatus())+"</td>\n" +
                        "  </tr>\n" +
                        "<tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Ticket Closed Date Time</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+Utility.longToString(ticketList.get(0).getTicketClosedTime())+"</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n"+
                        "<h3 style=\"background-color:lightskyblue;color:white;font-size: 14px;;padding:4px\">Ticket Assignment</h3>\n" +
                        "<table style=\"width:100%;font-size: 13px; \">" +
                        "  <tr>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:40%\">Assigned To</td>\n" +
                        "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:60%\">"+escapeHtml(ticketList.get(0).getAssignName())+"</td>\n" +
                        "  </tr>\n" +
                        "  </table>\n";


                // Closes the body and html elements that header opened.
                String htmlText = header+" </body></html>";
                // loadDataWithBaseURL takes the markup inline with no base URL. The values are
                // HTML-escaped above, while the date cells come from Utility.longToString.
                view1.loadDataWithBaseURL( null, htmlText, "text/html", "UTF-8", null ) ;
        }
        // Dismisses the dialog currently stored in the field. Because each call reassigns that
        // field, this is the dialog just built.
        txtcrosspopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown after the content and the close handler are set.
        dialog.show();

    }
    /**
     * This interface callback does nothing in this fragment.
     */
    @Override
    public void onItemAction(Object object) {
    }
    /**
     * Ignores a null or empty id. Otherwise it sends the id under the key body as a GETTICKETVIEW
     * request, whose response opens the ticket dialog.
     */
    @Override
    public void onCategoryClicked(String id, String action) {
        if (id!=null&&!id.equals("")){
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("body", id);
                RestApiJsonCall.getInstance().postServerJsonResponse
                        (0, getActivity(), ApiRequestReferralCode.GETTICKETVIEW, jsonObject,
                                onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
