/*
 * Shows a paged, filterable list of support tickets and a detail dialog for one chosen ticket.
 * When the view is created, the controls are wired up and three array requests load the project,
 * manager and category choices into lists that the account and owner popups read later. The filter
 * TextViews double as state: a popup writes the chosen text into a field, and the chosen id into
 * its hint. Apply, or a drag to the end of the list, reads these fields back to build a search for
 * page PageNo at 25 rows. Every request shown replies through one OnFragmentCommunicator, which
 * switches on the request code to parse the JSON, append rows to the adapter's backing list, or
 * open the ticket dialog, while the sort choices reorder that same list in place.
 */
package com.rallalia.gsg_ipms.reports;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.TicketMISAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.ticket.TicketMISDto;
import com.rallalia.gsg_ipms.model.ticket.TicketMISResultDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdDto;
import com.rallalia.gsg_ipms.model.ticket.ViewTicketByIdResultDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.user.UserProfileDto;
import com.rallalia.gsg_ipms.model.vendorparty.AllpartyvenderDto;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.GETALLCATEGORY;
import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.GETALLTICKETDATA;
import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.GETMANAGER;
import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.GETTICKETVIEW;
import static com.rallalia.gsg_ipms.network.ApiRequestReferralCode.PROJECTSNAME;

/**
 * Acts as the click listener for every filter control, popup button and the sort label, switching
 * on the view id in onClick. It also serves as the CategoryItemClickListener handed to
 * TicketMISAdapter, so a tapped row can ask for that ticket's full details through
 * onCategoryClicked.
 */
public class TicketMISFragment extends BaseFragment implements View.OnClickListener, CategoryItemClickListener {
    /**
     * Bundle keys shared by newInstance, which writes the two arguments, and onCreate, which reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private OnFragmentInteractionListener mListener;
    AllpartyvenderDto allpartyvenderDto;
    private String mParam1;
    private String mParam2;
    private EditText edt_search_by_asset;
    private EditText edt_search_by_ticket;
    private TextView popup_header,txt_account_name,txt_ticket_type,txt_status,txt_priority,txt_ticket_owner,txt_clear,txt_fromdate,txt_todate, txtsort;
    private RecyclerView recycleviewsearch;
    ArrayList<String> salutationList=new ArrayList<>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();

    private MainActivity context;
    private ListView listView;
    private LinearLayout hidePopup;
    private ImageView cancel,confirm;
    /**
     * Each popup-opening case in onClick sets one of these flags to true and the rest to false.
     * The list's item click reads them to decide which field receives the choice, and whether the
     * tapped position indexes spinnerList or salutationList.
     */
    private boolean isaccountname,isticketType,isStatus,isPriority,isTicketOwner;
    private ProgressBar progress;
    private LinearLayout layout_nodata_found;
    private Dialog dialog;
    UserProfileDto userProfileDto;

    ConsumerProfile consumerProfile;
    ProjectnameParentDto projectnameParentDto;
    /**
     * PageNo is the 1-based page the next request asks for. btnApply resets it to 1, and the
     * scroll listener raises it by one for each further page while it stays below Total_page.
     */
    private int PageNo=1;
    /**
     * searchCount holds the server's total element count from the latest search reply. Total_page
     * is derived from it at 25 rows per page and bounds how far pagination may go.
     */
    private int searchCount =1,Total_page=0;
    private Button btnApply;
    private TextView btnCancel,txtsearchresult_size,txtfilter;
    /**
     * selectedListItem holds the plain-string choice for the ticket type, status and priority
     * popups. Both popup builders reset it to "" before a popup opens, so a stale value from an
     * earlier popup cannot be written into the wrong field.
     */
    private String selectedListItem = "", CategoryName, subCategoryName;
    /**
     * Holds the spinnerDto choice for the account and owner popups, carrying both display text and
     * an id. It is reset to null when a popup opens and when the popup is cancelled.
     */
    private spinnerDto selectedListItem1;
    private LinearLayoutManager manager;
    private TicketMISAdapter mAdapter;
    private  LinearLayout layout_filters,layout_sizeCount,layout_list;
    Animation bottomDown = null;

    /**
     * Backing list shared with mAdapter. getList replaces it with an empty list together with a
     * new adapter, each non-empty search page is appended to it, and every sort method reorders it
     * in place before notifying the adapter.
     */
    private List<TicketMISResultDto>taskmasterdatas;
    List<ViewTicketByIdResultDto> viewTicketByIdResultDtos =null;
    /**
     * Filled from the PROJECTSNAME reply as id/value pairs; the account popup turns each entry
     * into a row whose show text is the value and whose pass text is the id.
     */
    List<StateDto> projectnameList =new ArrayList<>();
    List<StateDto> categoryList =new ArrayList<>();
    /**
     * Filled from the GETMANAGER reply and read by the owner popup in the same id/value way as the
     * project list.
     */
    List<StateDto> userprofileList =new ArrayList<>();
    List<StateDto> subCategoriList =new ArrayList<>();
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Rows of the latest successfully parsed search page. If a later reply fails to parse, this
     * list keeps its previous content, because only the try block assigns it.
     */
    List<TicketMISResultDto> ticketSearchresultDtoList = new ArrayList<>();
    TicketMISDto ticketSearchDto;
    ViewTicketByIdResultDto ticketbyIDobj;
    private ViewTicketByIdDto viewTicketByIdDto;
    private CategoryDto categoryDto, subcategoryDto;
    /**
     * Set to true by a user drag and back to false once a page load is triggered, so one drag
     * leads to at most one extra page request.
     */
    private boolean isScrolling = false;
    /**
     * Scratch values from the last onScrolled call: attached child count, total adapter count and
     * first visible position.
     */
    private int currentItem, TotalItem, scrolloutItem;
    public TicketMISFragment() {
    }

   /**
    * Packs the two string parameters into the argument Bundle under ARG_PARAM1 and ARG_PARAM2, so
    * onCreate can read them back after the fragment is recreated.
    */
   public static TicketMISFragment newInstance(String param1, String param2) {
        TicketMISFragment fragment = new TicketMISFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
   public void onCreate(Bundle savedInstanceState) {
        // The arguments are read only when a Bundle was set. A fragment built with the bare
        // constructor leaves mParam1 and mParam2 null.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order here matters. context must be assigned before setTitle, which reaches the
        // action bar through it, and bottomDown must be loaded before initView, whose list
        // listener starts that animation when a popup closes.
        View view = inflater.inflate(R.layout.fragment_ticket_mis, container, false);
        context = (MainActivity) getActivity();
        setTitle(Constant.TITLE_MIS);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_down);
        initView(view);

        return view;
    }
    /**
     * Binds every view, registers this fragment for clicks, sets up the layout animation, the
     * pagination scroll listener and the popup list listener, and finally requests the popup
     * choice lists.
     */
    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        txt_account_name = (TextView) view.findViewById(R.id.txt_account_name);
        txt_ticket_type = (TextView) view.findViewById(R.id.txt_ticket_type);
        txt_status = (TextView) view.findViewById(R.id.txt_status);
        txt_priority = (TextView) view.findViewById(R.id.txt_priority);
        txt_ticket_owner = (TextView) view.findViewById(R.id.txt_ticket_owner);
        edt_search_by_ticket = (EditText) view.findViewById(R.id.edt_search_by_ticket);
        edt_search_by_asset = (EditText) view.findViewById(R.id.edt_search_by_asset);
        txt_clear = (TextView) view.findViewById(R.id.txt_clear);
        txt_fromdate = (TextView) view.findViewById(R.id.txt_fromdate);
        txt_todate = (TextView) view.findViewById(R.id.txt_todate);
        txtsort = (TextView) view.findViewById(R.id.txtsort);
        popup_header = (TextView) view.findViewById(R.id.popup_header);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        confirm = (ImageView) view.findViewById(R.id.confirm);

        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);
        layout_nodata_found = (LinearLayout)view.findViewById(R.id.layout_nodata_found);
        btnApply = (Button) view.findViewById(R.id.btnApply);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        txtsearchresult_size = (TextView)view.findViewById(R.id.txtsearchresult_size);
        txtfilter = (TextView)view.findViewById(R.id.txtfilter);
        layout_filters = (LinearLayout)view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout)view.findViewById(R.id.layout_sizeCount);
        layout_list = (LinearLayout)view.findViewById(R.id.layout_list);

        // All of these controls route to onClick below, which tells them apart by view id, so a
        // new control needs both a registration here and a case there.
        txt_account_name.setOnClickListener(this);
        txt_ticket_type.setOnClickListener(this);
        txt_status.setOnClickListener(this);
        txt_priority.setOnClickListener(this);
        txt_ticket_owner.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);

        // Sets up the entry animation for the result rows before the layout manager is attached.
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);

        //Pagination
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the dragging state arms loading. A fling that follows a drag still counts,
                // because the flag stays true until a load actually fires.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 25 rows loaded, 6 children attached and the first visible at
                // position 19, 6 + 19 = 25 equals the total, so the end of the list is on screen.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                // The test is for equality, so it fires when the visible rows reach exactly to the
                // last loaded one, and only after a drag has set isScrolling.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {

                    isScrolling = false;
                    // Example: after a search reporting 60 results, Total_page is 3, so the list
                    // loads page 2 and then page 3, and stops once PageNo reaches 3.
                    if(PageNo < Total_page)
                    {PageNo=PageNo+1;
                    fetchdeta();}
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Copies the tapped choice into the field of whichever popup is open, then slides the
            // popup away.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 of both lists is the placeholder row that each popup builder inserts
                // first, so tapping it writes the placeholder back. For account or owner, its
                // empty pass text also becomes the hint.
                if (isaccountname || isTicketOwner){
                    selectedListItem1 = spinnerList.get(position);}
                else
                    selectedListItem = salutationList.get(position);

                // Re-enables the fields that setDisabled turned off when the popup opened.
                setEnabled();

                // For the string popups this needs a non-empty selection; for account and owner it
                // needs the spinnerDto just read. Either is true after any tap, so the matching
                // field is always updated.
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isticketType) {
                        txt_ticket_type.setText(selectedListItem);

                    }  else if (isaccountname) {
                        txt_account_name.setText(selectedListItem1.getShowText().toString());
                        // The hint stores the project id for the chosen account. fetchdeta and
                        // btnApply send the hint, not the visible name, as accountId.
                        txt_account_name.setHint(selectedListItem1.getPassText());
                    } else if (isStatus) {
                        txt_status.setText(selectedListItem);
                    } else if (isPriority) {
                        txt_priority.setText(selectedListItem);
                    } else if (isTicketOwner) {
                        txt_ticket_owner.setText(selectedListItem1.getShowText().toString());
                        // The owner's id also goes into the hint, but the search reads ticketOwner
                        // from the field's visible text instead.
                        txt_ticket_owner.setHint(selectedListItem1.getPassText());
                    }
                }
                // bottomDown slides the panel out, and INVISIBLE keeps it from taking taps
                // afterwards.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);


            }
        });
        // Started last, once the listeners exist. The account and owner popups only open after
        // these replies have filled their lists.
        getRequiredApiResponse();
    }

    /**
     * Starts a fresh, empty result list and a new adapter over it. The adapter gets this fragment
     * as its item listener together with the MIS tag, and replacing it drops every previously
     * loaded row.
     */
    private void getList(){
        taskmasterdatas = new ArrayList<>();
        mAdapter = new TicketMISAdapter(getActivity(), taskmasterdatas, this, Constant.F_TAG_TICKET_MIS);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fires three independent array requests. Their replies arrive in any order in the
     * PROJECTSNAME, GETALLCATEGORY and GETMANAGER cases of the communicator, which overwrite the
     * choice lists.
     */
    private void getRequiredApiResponse(){
        JSONObject inputjson = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), GETMANAGER,"", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), PROJECTSNAME,"", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), GETALLCATEGORY,"", null, onFragmentCommunicator, getFragmentManager());

    }
    /**
     * Requests the next results page after a 500 ms delay posted on a Handler bound to the calling
     * thread. The filter fields are read when the delayed task runs, not when it is scheduled.
     */
    private void fetchdeta(){
        progress.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String ticketNo = edt_search_by_ticket.getText().toString();
                String assetName = edt_search_by_asset.getText().toString();
                // Concatenating with "" turns the hint into a string. A null hint would become the
                // text "null".
                String accountId =  txt_account_name.getHint()+"";
                    String ticketType = txt_ticket_type.getText().toString();
                String status = txt_status.getText().toString();
                String priority = txt_priority.getText().toString();
                String ticketOwner = txt_ticket_owner.getText().toString()+"";
                String fromDate = txt_fromdate.getText().toString();
                String toDate = txt_todate.getText().toString();
                // The page size of 25 must stay in step with the 25 used to compute Total_page in
                // the search reply handler, or pagination will stop early or ask for empty pages.
                JSONObject inputjson= ApiHandler.ticketSearchInput(PageNo, 25,ticketNo,assetName,
                        accountId, ticketType,status,priority,ticketOwner,fromDate,toDate);
                // The reply is appended in the GETALLTICKETDATA case. The progress bar is hidden
                // right after the request is posted, not when the reply arrives.
                RestApiJsonCall.getInstance().postServerJsonResponse(1,context, GETALLTICKETDATA,inputjson,onFragmentCommunicator,getFragmentManager());
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Forwards the uri to mListener only when one is attached; otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        // Drops the listener reference so the fragment no longer calls into the detached activity.
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback contract for passing a Uri to the host through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Single sink for the success and error replies of every request this fragment makes. The
     * success path switches on the request code, and the error path turns the error JSON into a
     * toast overlay.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode body, String REQUEST_TAG, JSONArray jsonArray, JSONObject obj) {
            try {
                // Each case parses either jsonArray or obj, depending on which one the request
                // type delivers.
                switch (body) {
                    case PROJECTSNAME:
                        Gson gsonprojects = new Gson();
                        Type getprojects = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        // Replaces the whole project list, even with an empty array, so a later
                        // account popup sees exactly what the latest reply held.
                        projectnameList = (List<StateDto>) gsonprojects.fromJson(jsonArray.toString(), getprojects);

                        break;
                    case GETALLCATEGORY:
                        // Only a non-empty reply replaces categoryList; an empty one keeps the
                        // previous categories.
                        if (jsonArray.length()>0){
                            Gson gsonnCounty = new Gson();
                            Type getstatelist = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            categoryList = (List<StateDto>)gsonnCounty.fromJson(jsonArray.toString(), getstatelist);
                        }
                        break;
                    case GETMANAGER:
                            Gson gson = new Gson();
                            Type getstateCity = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            // Replaces the manager list unconditionally, which feeds the owner
                            // popup.
                            userprofileList = (List<StateDto>) gson.fromJson(jsonArray.toString(), getstateCity);
                        break;
                    // Parses sub-categories and looks for the one whose id equals the sub-category
                    // of the first stored ticket. The last match wins and its value is kept in
                    // subCategoryName before the dialog opens. An empty parsed list shows a "No
                    // data Found!" toast instead.
                    case GETSUBALLCATEGORY:
                        try {
                            if (jsonArray.length()>0){
                                Gson gsonnCounty = new Gson();
                                Type getstatelist = new TypeToken<ArrayList<StateDto>>() {}.getType();
                                subCategoriList = (List<StateDto>)gsonnCounty.fromJson(jsonArray.toString(), getstatelist);
                                if(subCategoriList.size()<=0){
                                    Toast.makeText(context, "No data Found!", Toast.LENGTH_SHORT).show();
                                }else {

                                    for (int i = 0; i < subCategoriList.size(); i++) {
                                        if(subCategoriList.get(i).getSelectionid().equals(viewTicketByIdResultDtos.get(0).getSubCategory())){
                                            subCategoryName = subCategoriList.get(i).getSelectionvalue();
                                        }
                                    }
                                    dialogTicketView();
                                }
                            }
                        } catch (NumberFormatException e) {
                        } catch (JsonIOException e) {
                            Utility.hideOverlay(getFragmentManager());
                        }
                        // The overlay is hidden after this case whether or not the dialog opened.
                        Utility.hideOverlay(getFragmentManager());
                        break;

                    case GETTICKETVIEW:
                        // The overlay is hidden first, then the single-ticket object is parsed
                        // into ticketbyIDobj, which dialogTicketView reads to build its HTML.
                        Utility.hideOverlay(getFragmentManager());
                        Gson ticketView = new Gson();
                        ticketbyIDobj = ticketView.fromJson(obj.toString(), ViewTicketByIdResultDto.class);
                        dialogTicketView();
                        break;
                    case GETALLTICKETDATA:
                        try {
                        Gson gsonASSET = new Gson();
                        // Any failure while parsing or reading this reply lands in the catch
                        // below. That catch sets searchCount to 0 but leaves
                        // ticketSearchresultDtoList as it was.
                        ticketSearchDto = gsonASSET.fromJson(String.valueOf(obj), TicketMISDto.class);
                        searchCount = ticketSearchDto.getTotalElements();
                        // Total_page is the integer quotient plus one for a partial last page, at
                        // 25 rows per page. For example, 60 results give 60/25 = 2, plus 1 = 3
                        // pages. An exact multiple such as 50 gives 2.
                        Total_page = searchCount/25;
                        if (searchCount % 25 != 0)
                            Total_page = Total_page+1;
                        // The count label is prefixed with Constant.total_count, and the total
                        // element count is appended to it.
                        txtsearchresult_size.setText(Constant.total_count + searchCount);
                        ticketSearchresultDtoList = ticketSearchDto.getContent();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            searchCount = 0;
                        }
                        try {
                            // Pages are appended, not swapped in, so rows from earlier pages stay
                            // above the new ones. An empty page switches to the no-data view,
                            // hiding the filter and list panels while still showing the count.
                            if (ticketSearchresultDtoList.size()>0) {
                                taskmasterdatas.addAll(ticketSearchresultDtoList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                txtsearchresult_size.setText(Constant.total_count + searchCount);
                                layout_filters.setVisibility(View.GONE);
                                layout_list.setVisibility(View.GONE);
                                layout_sizeCount.setVisibility(View.VISIBLE);
                                recycleviewsearch.setEnabled(false);
                                layout_nodata_found.setVisibility(View.VISIBLE);
                            }
                        }catch (JsonIOException e){
                            e.printStackTrace();
                            Utility.hideOverlay(getFragmentManager());

                        }
                        // Hidden through the activity's own fragment manager, after every search
                        // reply, whichever branch ran.
                        Utility.hideOverlay(context.getSupportFragmentManager());
                        break;


                }
            } catch (NumberFormatException e) {

            } catch (JsonIOException e) {
                Utility.hideOverlay(getFragmentManager());
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode body, JSONObject errorJSON, String REQUEST_TAG) {
            try {
                if (errorJSON.has("status")) {
                    if (errorJSON.has("message"))
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorJSON.getString("message"), R.mipmap.error_icon);
                } else if (errorJSON.has("statusCode")) {
                    // errorDetail must be a JSON array in string form. If it is not, a
                    // JSONException is thrown and printed, and no toast appears.
                    JSONArray jsonArrays = new JSONArray(errorJSON.getString("errorDetail"));
                    if (jsonArrays instanceof JSONArray) {
                        String erross = "";
                        // Joins the elements with no separator; for example, an errorDetail of
                        // ["a","b"] produces the toast text "ab".
                        for (int d = 0; d < jsonArrays.length(); d++) {
                            erross = erross + jsonArrays.get(d).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), erross, R.mipmap.error_icon);
                    } else
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorJSON.getString("errorDetail"), R.mipmap.error_icon);
                } else
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), REQUEST_TAG, R.mipmap.error_icon);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    };
    /**
     * Orders the loaded rows by title using compareTo, ascending or descending. There is no null
     * guard, so a null title throws inside the sort, the catch prints it, and the adapter is still
     * notified.
     */
    private void sortByTicketTitle(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        return o1.getTicketTitle().compareTo(o2.getTicketTitle());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        return o2.getTicketTitle().compareTo(o1.getTicketTitle());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Orders rows by asset name. Ascending puts null names first; descending puts them last.
     * Example: [b, null, a] becomes [null, a, b] ascending and [b, a, null] descending.
     */
    private void sortByAssetName(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o1.getAssetName() == null)
                            return (o2.getAssetName() == null) ? 0 : -1;
                        else if (o2.getAssetName() == null)
                            return 1;
                        else
                            return o1.getAssetName().compareTo(o2.getAssetName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        // In the descending comparator, a null on the right with a value on the
                        // left returns -1, which keeps the non-null row ahead of the null.
                        if (o2.getAssetName() == null)
                            return (o1.getAssetName() == null) ? 0 : -1;
                        else if (o1.getAssetName() == null)
                            return 1;
                        else
                            return o2.getAssetName().compareTo(o1.getAssetName());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same null handling as the asset sort, keyed on ticket type: nulls first ascending, nulls
     * last descending.
     */
    private void sortByTicketType(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o1.getTicketType() == null)
                            return (o2.getTicketType() == null) ? 0 : -1;
                        else if (o2.getTicketType() == null)
                            return 1;
                        else
                            return o1.getTicketType().compareTo(o2.getTicketType());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o2.getTicketType() == null)
                            return (o1.getTicketType() == null) ? 0 : -1;
                        else if (o1.getTicketType() == null)
                            return 1;
                        else
                            return o2.getTicketType().compareTo(o1.getTicketType());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders by ticket status with no null guard, so a null status ends the sort through the catch
     * while the adapter is still refreshed.
     */
    private void sortByStatus(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        return o1.getTicketStatus().compareTo(o2.getTicketStatus());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        return o2.getTicketStatus().compareTo(o1.getTicketStatus());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Priority sort with nulls first ascending and last descending. Example: [Low, null, High]
     * becomes [null, High, Low] ascending and [Low, High, null] descending.
     */
    private void sortByPriority(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o1.getPriority() == null)
                            return (o2.getPriority() == null) ? 0 : -1;
                        else if (o2.getPriority() == null)
                            return 1;
                        else
                            return o1.getPriority().compareTo(o2.getPriority());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o2.getPriority() == null)
                            return (o1.getPriority() == null) ? 0 : -1;
                        else if (o1.getPriority() == null)
                            return 1;
                        else
                            return o2.getPriority().compareTo(o1.getPriority());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ticket owner sort with the same null ordering as the other guarded sorts.
     */
    private void sortByTicketOwner(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o1.getTicketOwner() == null)
                            return (o2.getTicketOwner() == null) ? 0 : -1;
                        else if (o2.getTicketOwner() == null)
                            return 1;
                        else
                            return o1.getTicketOwner().compareTo(o2.getTicketOwner());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o2.getTicketOwner() == null)
                            return (o1.getTicketOwner() == null) ? 0 : -1;
                        else if (o1.getTicketOwner() == null)
                            return 1;
                        else
                            return o2.getTicketOwner().compareTo(o1.getTicketOwner());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Sorts by assignee name, with nulls first ascending and nulls last descending.
     */
    private void sortByAssignedto(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o1.getAssignName() == null)
                            return (o2.getAssignName() == null) ? 0 : -1;
                        else if (o2.getAssignName() == null)
                            return 1;
                        else
                            return o1.getAssignName().compareTo(o2.getAssignName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o2.getAssignName() == null)
                            return (o1.getAssignName() == null) ? 0 : -1;
                        else if (o1.getAssignName() == null)
                            return 1;
                        else
                            return o2.getAssignName().compareTo(o1.getAssignName());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Orders by creation date through explicit long comparisons. Unlike the text sorts, both
     * directions place null dates first. Example: [300, null, 100] becomes [null, 100, 300]
     * ascending and [null, 300, 100] descending.
     */
    private void sortByCreateDate(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o1.getCreatedDate() == null)
                            return (o2.getCreatedDate() == null) ? 0 : -1;
                        else if (o2.getCreatedDate() == null)
                            return 1;
                        else {
                            // The getter's value may be null, as the checks above allow, so it is
                            // unboxed to long only after those checks have passed.
                            long num1 = o1.getCreatedDate();
                            long num2 = o2.getCreatedDate();
                            if (num1 < num2) {
                                return -1;
                            } else if (num1 > num2) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        if (o1.getCreatedDate() == null)
                            return (o2.getCreatedDate() == null) ? 0 : -1;
                        else if (o2.getCreatedDate() == null)
                            return 1;
                        else {
                            long num1 = o1.getCreatedDate();
                            long num2 = o2.getCreatedDate();
                            if (num1 > num2) {
                                return -1;
                            } else if (num1 < num2) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Orders by ticket number using the value's own compareTo, with no null guard.
     */
    private void sortTicketNo(String sort) {
        try {
            if (sort.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        return o1.getTicketNo().compareTo(o2.getTicketNo());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<TicketMISResultDto>() {
                    @Override
                    public int compare(TicketMISResultDto o1, TicketMISResultDto o2) {
                        return o2.getTicketNo().compareTo(o1.getTicketNo());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mAdapter.notifyDataSetChanged();
    }

  /**
   * Reaches the action bar through the MainActivity in context, so context must be set before this
   * is called.
   */
  private void setTitle(String title){
        context.getSupportActionBar().setTitle(title);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_account_name:
                setDisabled();
                isticketType = false;
                isaccountname = true;
                isStatus = false;
                isPriority = false;
                isTicketOwner = false;
                popup_header.setText(Constant.hint_Search_by_project);
                // Overwrites the header set just before, so "Account Name" is what shows.
                popup_header.setText("Account Name");
                spinnerList = new ArrayList<>();
                try {
                    // With no projects loaded yet, the popup does not open, and the fields
                    // disabled by setDisabled above are enabled again.
                    if (projectnameList.size() > 0) {
                        // The first row is a placeholder with empty pass text, so picking it
                        // clears the account id held in the field's hint.
                        spinnerDto spinnerDto1 = new spinnerDto();
                        spinnerDto1.setShowText(Constant.hint_Search_by_project);
                        spinnerDto1.setPassText("");
                        spinnerList.add(spinnerDto1);
                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(projectnameList.get(i).getSelectionvalue());
                            spinnerDto.setPassText(projectnameList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);

                        }
                        setPopupListAdapterProject(spinnerList);

                    } else {
                        setEnabled();
                    }
                } catch (Exception c) {

                }

                break;

            // The ticket type choices are a fixed list whose first entry is the placeholder
            // constant, which is also the field's reset text.
            case R.id.txt_ticket_type:
                setDisabled();
                isticketType = true;
                isaccountname = false;
                isStatus = false;
                isPriority = false;
                isTicketOwner = false;
                popup_header.setText(Constant.select_ticket_type);
                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_ticket_type);
                salutationList.add("Incident");
                salutationList.add("Service");
                salutationList.add("Inquiry");
                salutationList.add("Security");

                setPopupListAdapter(salutationList);
                break;

            // Fixed status choices. The chosen text is sent as-is in the search, so it must match
            // what the server expects.
            case R.id.txt_status:
                setDisabled();
                isticketType = false;
                isaccountname = false;
                isStatus = true;
                isPriority = false;
                isTicketOwner = false;
                popup_header.setText(Constant.select_status);
                salutationList = new ArrayList<>();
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

            // Fixed priority choices, again led by the placeholder constant.
            case R.id.txt_priority:
                setDisabled();
                isticketType = false;
                isaccountname = false;
                isStatus = false;
                isPriority = true;
                isTicketOwner = false;
                popup_header.setText(Constant.select_priority);
                salutationList = new ArrayList<>();
                salutationList.add(Constant.select_priority);
                salutationList.add("High");
                salutationList.add("Medium");
                salutationList.add("Low");
                setPopupListAdapter(salutationList);
                break;

            // Builds the owner popup from userprofileList. Its first row reuses the project
            // placeholder text with empty pass text.
            case R.id.txt_ticket_owner:
                Log.i("txt_dept ","txt_dept"+userProfileDto);
                setDisabled();
                isticketType = false;
                isaccountname = false;
                isStatus = false;
                isPriority = false;
                isTicketOwner = true;
                popup_header.setText(Constant.hint_serach_by_po_status);
                // Replaces the header set on the previous line.
                popup_header.setText("Select owner");
                spinnerList = new ArrayList<>();
                try {
                    // With no users loaded, the popup does not open and the fields are enabled again.
                    if (userprofileList.size() > 0) {
                        spinnerDto spinnerDto1 = new spinnerDto();
                        spinnerDto1.setShowText(Constant.hint_Search_by_project);
                        spinnerDto1.setPassText("");
                        spinnerList.add(spinnerDto1);
                        for (int i = 0; i < userprofileList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText(userprofileList.get(i).getSelectionvalue());
                            spinnerDto.setPassText(userprofileList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);

                        }
                        setPopupListAdapterProject(spinnerList);
                    } else {
                        setEnabled();
                    }
                } catch (Exception c) {

                }
                break;

            // Shows the filter panel and hides the results, count and no-data views.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);

                break;
            // Closes the filter panel without searching and shows the current results again.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;
            case R.id.btnApply:
                // The paging state and the adapter are reset before the date check. A Snackbar
                // rejection below therefore still leaves an empty list.
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;
                getList();

                String ticketNo = edt_search_by_ticket.getText().toString();
                String assetName = edt_search_by_asset.getText().toString();
                String accountId =  txt_account_name.getHint()+"";
                String ticketType = txt_ticket_type.getText().toString();
                String status = txt_status.getText().toString();
                String priority = txt_priority.getText().toString();
                String ticketOwner = txt_ticket_owner.getText().toString()+"";
                String fromDate = txt_fromdate.getText().toString();
                String toDate = txt_todate.getText().toString();
                // Both dates must be either left unset or both be picked
                if(fromDate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) &&
                        toDate.equalsIgnoreCase(Constant.hint_Search_by_To_Date) ||
                        !fromDate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) &&
                                !toDate.equalsIgnoreCase(Constant.hint_Search_by_To_Date)) {


                    layout_filters.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    layout_sizeCount.setVisibility(View.VISIBLE);
                    recycleviewsearch.setEnabled(true);
                    layout_nodata_found.setVisibility(View.GONE);
                    // Asks for page 1 of 25 rows; later pages come from the scroll listener
                    // through fetchdeta.
                    JSONObject inputjson= ApiHandler.ticketSearchInput(PageNo, 25,ticketNo,assetName,
                            accountId, ticketType,status,priority,ticketOwner,fromDate,toDate);
                    RestApiJsonCall.getInstance().postServerJsonResponse(1,context, GETALLTICKETDATA,inputjson, onFragmentCommunicator,getFragmentManager());
                }else {
                    // Shown when exactly one of the two dates was picked.
                    Snackbar.make(v, Constant.hint_select_date_range, Snackbar.LENGTH_SHORT).show();
                }

                break;

            case R.id.txt_fromdate:
                // Hides the soft keyboard so it does not sit over the date picker.
                hideKeyboard();
                 // The time of day is taken when the picker opens, not when a date is chosen, and
                 // it is appended to the picked date.
                 Calendar c = Calendar.getInstance();;
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final int mHH = c.get(Calendar.HOUR_OF_DAY);
                final int mMM = c.get(Calendar.MINUTE);
                final int mSS = c.get(Calendar.SECOND);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, and no value is zero-padded. Day 5
                                // with monthOfYear 2 at 9:07:03 gives the text "5/3/<year> 9:7:3".
                                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + mHH + ":" + mMM + ":" + mSS;
                                txt_fromdate.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;

            case R.id.txt_todate:
                hideKeyboard();
                 // Reuses the Calendar variable declared in the from-date case to capture the
                 // current time again for the end date.
                 c = Calendar.getInstance();;
                 final int mYear1 = c.get(Calendar.YEAR);
                 final int mMonth1 = c.get(Calendar.MONTH);
                 final int mDay1 = c.get(Calendar.DAY_OF_MONTH);
                 final int mHH1 = c.get(Calendar.HOUR_OF_DAY);
                 final int mMM1 = c.get(Calendar.MINUTE);
                 final int mSS1 = c.get(Calendar.SECOND);
                 DatePickerDialog datePickerDialog1 = new DatePickerDialog(getActivity(),
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Builds the same unpadded day/month/year hour:minute:second text
                                // as the start date.
                                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + mHH1 + ":" + mMM1 + ":" + mSS1;
                                txt_todate.setText(date);
                            }
                        }, mYear1, mMonth1, mDay1);
                datePickerDialog1.show();
                break;

            // Restores every filter field to its placeholder but neither clears the loaded rows
            // nor runs a search. The account hint is reset to the placeholder text, and that text
            // is then sent as accountId.
            case R.id.txt_clear:
                edt_search_by_asset.setText("");
                edt_search_by_ticket.setText("");
                txt_account_name.setText(Constant.Search_by_account_name);
                txt_account_name.setHint(Constant.Search_by_account_name);
                txt_ticket_type.setText(Constant.select_ticket_type);
                txt_status.setText(Constant.select_status);
                txt_priority.setText(Constant.select_priority);
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                txt_ticket_owner.setText(Constant.select_ticket_owner);
                break;
            // Closes the popup without a choice: the fields are enabled again, both selections are
            // cleared, and the panel slides out.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);

                break;
            case R.id.txtsort:

                // Nine sort labels from string resources. The callback below matches the returned
                // label against the same resources, so the two lists must stay in step.
                String[] sortKeys = new String[9];
                sortKeys[0] = getString(R.string.sortby_TicketNo);
                sortKeys[1] = getString(R.string.sortby_ticket_title);

                sortKeys[2] = getString(R.string.sortby_assetName);
                sortKeys[3] = getString(R.string.sortby_ticket_type);
                sortKeys[4] = getString(R.string.sortby_status);
                sortKeys[5] = getString(R.string.sortby_priority);
                sortKeys[6] = getString(R.string.sortby_ticket_owner);
                sortKeys[7] = getString(R.string.sortby_Assignedto);
                sortKeys[8] = getString(R.string.sortby_create_date);
                Utility.dialogFilter1(context, sortKeys, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String str, String cond) {
                        // mAdapter is first created by getList from Apply, so sorting before any
                        // search does nothing.
                        if (mAdapter == null) return;
                        if (str.equals(getString(R.string.sortby_TicketNo))) {
                            // Any cond other than ASC, ignoring case, is treated as descending.
                            if (cond.equalsIgnoreCase(Constant.ASC)) {
                                sortTicketNo(Constant.ASC);
                            } else {
                                sortTicketNo(Constant.DESC);
                            }
                        } else if (str.equals(getString(R.string.sortby_ticket_title))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {
                                sortByTicketTitle(Constant.ASC);
                            } else {
                                sortByTicketTitle(Constant.DESC);
                            }
                        } else if (str.equals(getString(R.string.sortby_assetName))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {

                                sortByAssetName(Constant.ASC);
                            } else {

                                sortByAssetName(Constant.DESC);
                            }
                        } else if (str.equals(getString(R.string.sortby_ticket_type))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {

                                sortByTicketType(Constant.ASC);
                            } else {

                                sortByTicketType(Constant.DESC);
                            }
                        } else if (str.equals(getString(R.string.sortby_status))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {

                                sortByStatus(Constant.ASC);
                            } else {

                                sortByStatus(Constant.DESC);
                            }
                        } else if (str.equals(getString(R.string.sortby_priority))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {

                                sortByPriority(Constant.ASC);
                            } else {

                                sortByPriority(Constant.DESC);
                            }
                        } else if (str.equals(getString(R.string.sortby_ticket_owner))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {

                                sortByTicketOwner(Constant.ASC);
                            } else {

                                sortByTicketOwner(Constant.DESC);
                            }
                        }else if (str.equals(getString(R.string.sortby_Assignedto))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {

                                sortByAssignedto(Constant.ASC);
                            } else {

                                sortByAssignedto(Constant.DESC);
                            }
                        }
                        else if (str.equals(getString(R.string.sortby_create_date))) {
                            if (cond.equalsIgnoreCase(Constant.ASC)) {

                                sortByCreateDate(Constant.ASC);
                            } else {

                                sortByCreateDate(Constant.DESC);
                            }
                        }

                    }
                });

                break;
        }

    }
    /**
     * Resets both selections and shows the string popup. The adapter is built over the
     * salutationList field, which each caller fills and passes in just before.
     */
    private void setPopupListAdapter(ArrayList<String> array) {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(adapter);

        Animation bottomUpSlide = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUpSlide);
        hidePopup.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the id-carrying popup using SpinnerAdapter over the given rows, after resetting both
     * selections.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> array) {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter adaptervendorname = new SpinnerAdapter(getActivity(), R.layout.textcenter, array);
        listView.setAdapter(adaptervendorname);

        Animation bottomUpSlide = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUpSlide);
        hidePopup.setVisibility(View.VISIBLE);
    }
    /**
     * Turns the five popup fields and both search boxes back on after a popup closes or fails to
     * open.
     */
    private void setEnabled(){
        txt_account_name.setEnabled(true);
        txt_ticket_type.setEnabled(true);
        txt_status.setEnabled(true);
        txt_priority.setEnabled(true);
        txt_ticket_owner.setEnabled(true);
        edt_search_by_asset.setEnabled(true);
        edt_search_by_ticket.setEnabled(true);
    }
    /**
     * Turns off the popup fields and search boxes while a popup is open, so no second popup can
     * open over it. The date fields and buttons are not included.
     */
    private void setDisabled(){
        txt_account_name.setEnabled(false);
        txt_ticket_type.setEnabled(false);
        txt_status.setEnabled(false);
        txt_priority.setEnabled(false);
        txt_ticket_owner.setEnabled(false);
        edt_search_by_asset.setEnabled(false);
        edt_search_by_ticket.setEnabled(false);
    }

    /**
     * Builds the entry animation for result rows: a fade from 0 to 1 over 300 ms, combined with a
     * slide up from one own height below over 500 ms.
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

        // The 0.5 delay starts each row half an animation length after the previous one, giving a
        // staggered entry.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }
    /**
     * Uses the focused view's window token. When nothing has focus, no call is made.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * HTML-escapes the text form of any value before it goes into the dialog's markup. For
     * example, A<B becomes A&lt;B, and a null value becomes the text null.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
    /**
     * Builds a fresh dialog on each call from ticketbyIDobj, which the GETTICKETVIEW reply must
     * have set, and renders the ticket as HTML tables in a WebView.
     */
    private void dialogTicketView() {


            dialog = new Dialog(context, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.asset_view, null);
            dialog.setContentView(v);
            TextView txtCross = (TextView) dialog.findViewById(R.id.txtCross);
            TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
            txtTitle.setText("View Ticket");
            EditText edt_remarks = (EditText) dialog.findViewById(R.id.edt_remarks);
            WebView webview = (WebView) dialog.findViewById(R.id.webview);
            List<ViewTicketByIdResultDto> ticketdata = new ArrayList<>();
            ticketdata.add(ticketbyIDobj);
            if (ticketdata.size() > 0) {
                if (ticketdata.size() > 0) {
                    // Four sections: ticket number and asset, basic details, classifications, and
                    // assignment. Text values pass through htmlText; timestamps go through
                    // Utility.longToString, and the closed time shows empty when it is null.
                    String mail = "<html><body><h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;padding:4px\">Ticket No.</h3>\n" +
                            "<table style=\"width:100%;font-size: 13px;\"><tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket No</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getTicketNo()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Asset Name</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getAssetName()) + "</td>\n" +
                            "  </tr>\n" +
                            "  </table>\n" +
                            "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Basic Details</h3>\n" +
                            "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Account Name</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getAccountName()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Contact Name</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getContactName()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Email Id</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getEmail()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Phone No</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getPhone()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Category</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getCategory()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Sub-Category</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getSubCategory()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Title</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getTicketTitle()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Problem Description</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getDescription()) + "</td>\n" +
                            " </tr>\n" +
                            " </table>\n" +
                            "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Classifications</h3>\n" +
                            "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Owner</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getTicketOwner()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Type</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getTicketType()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Priority</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getPriority()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Create Date Time</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(ticketdata.get(0).getCreateddate()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">SLA Resolution Date Time</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + Utility.longToString(ticketdata.get(0).getResolutionDate()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Channel</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getChannel()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Classification</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getClassifications()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Resolution</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getResolution()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Status</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getTicketStatus()) + "</td>\n" +
                            "  </tr>\n" +
                            "<tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Ticket Closed Date Time</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + (ticketdata.get(0).getTicketClosedTime()!=null ?Utility.longToString( ticketdata.get(0).getTicketClosedTime())
                            :"")+"</td>\n" +
                            "  </tr>\n" +
                            "  </table>\n" +
                            "<h3 style=\"background-color:rgb(137, 10, 83);color:white;font-size: 14px;;padding:4px\">Ticket Assignment</h3>\n" +
                            "<table style=\"width:100%;font-size: 13px; \">  <tr>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%;font-weight:bold\">Assigned To</td>\n" +
                            "<td style=\"padding-left:7px;padding-buttom:4px;padding-top:4px;color:black;width:50%\">" + htmlText(ticketdata.get(0).getAssignName()) + "</td>\n" +
                            "  </tr>\n" +
                            "  </table>\n";

                    String mimeType = "text/html";
                    String encoding = "UTF-8";
                    String html = mail + " </body></html>";
                    // Loads the markup with no base URL as UTF-8 text/html; the body and html tags
                    // are closed here.
                    webview.loadDataWithBaseURL(null, html, mimeType, encoding, null);
                }
            }

            // The cross label only dismisses the dialog; nothing else is released.
            txtCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
    }
    @Override

    public void onCategoryClicked(String getCategoryName, String CategoryId) {
        if (getCategoryName != null && !getCategoryName.equals("")) {

        JSONObject inputobj = new JSONObject();
        try {
            inputobj.put("body", getCategoryName);
            RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), GETTICKETVIEW, inputobj, onFragmentCommunicator, getFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

    @Override
    public void onItemAction(Object o) {
    }
}
