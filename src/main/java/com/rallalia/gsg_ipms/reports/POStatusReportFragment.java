/*
 * Shows PO status counts for one project picked from a bottom popup list. On creation it requests
 * the project names, and the response fills projectnameList; tapping the project field turns that
 * list into popup rows. Picking a row shows the project's text and puts its id in the field's
 * hint. Apply then binds a fresh empty adapter and posts that id, and the count response is either
 * appended to the adapter's list or switches the screen to the no-data layout. Tapping a result
 * row opens the details screen with the row's value and the project id.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.rallalia.gsg_ipms.adapter1.POReportStatusCountAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.report.POstatusReportCountDto;
import com.rallalia.gsg_ipms.model.report.PostatusReportCountResultDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.viewpo.ViewPodto;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.rallalia.gsg_ipms.utility.Validate;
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
 * Serves as the click listener for the filter widgets and as the result adapter's row listener
 * through onCategoryClicked.
 */
public class POStatusReportFragment extends BaseFragment implements View.OnClickListener , CategoryItemClickListener {
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Rows of the project popup. Index 0 is the placeholder row, so row i+1 stands for
     * projectnameList element i.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<spinnerDto>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private RecyclerView recycleviewsearch;
    private LinearLayoutManager manager;
    private POReportStatusCountAdapter mAdapter;
    private boolean isScrolling = false;
    private int currentItem;
    private int TotalItem;
    private int scrolloutItem;
    /**
     * Advanced by the scroll listener, and only while below Total_page. Apply resets it to 1.
     */
    private int PageNo = 1;
    private int searchCount = 1;
    private int Total_page = 0;

    private TextView txt_projectname,popup_header,txtsearchresult_size,txtfilter;
    private ImageView cancel,confirm;
    private ListView listView;
    private LinearLayout hidePopup,layout_nodata_found,layout_filters,layout_sizeCount,layout_list;
    private ProgressBar progress;
    private String selectedListItem = "";
    /**
     * Holds the popup row last tapped. It is cleared when the popup opens or is cancelled.
     */
    private spinnerDto selectedListItem1;
    Animation bottomDown = null;
    private MainActivity context;
    private boolean isBroadCastCalled = false;
    private Button btnApply,btnCancel;
    private SharedPreferenceManager sharedPreferenceManager;
    private String userChoosenTask;
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_DOC_FILE = 2;
    ConsumerProfile consumerProfile ;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;
    private NavController navController;
    POstatusReportCountDto  pOstatusReportCountDto ;
    /**
     * Shared with mAdapter. Count responses are appended to this same list in place, which is why
     * getList must bind it before the request is sent.
     */
    private List<PostatusReportCountResultDto> postatusCountResultDtoList ;
    ProjectnameParentDto projectnameParentDto;
    private ViewPodto viewPodtoresponse1;
    /**
     * Decide which list the popup's item click reads. Only the project field sets them, to
     * isProjectname true and isVender false.
     */
    private boolean isProjectname , isVender;


    public static POStatusReportFragment newInstance(String param1, String param2) {
        POStatusReportFragment fragment = new POStatusReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public POStatusReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
        // Sent before any view exists so the project list can be loaded by the time the field is
        // tapped. The handler for this response only stores data.
        getRequiredApiResponse();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed by onCategoryClicked to navigate. It is set here because the view must already be
        // attached to its navigation host.
        navController = Navigation.findNavController(view);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_po_status_report, container, false);
        // Casts the host activity to MainActivity. The cast object is also used by Apply and by
        // hideKeyboard.
        context  =(MainActivity)getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_PO_STATUS_REPORT);

        sharedPreferenceManager = SharedPreferenceManager.getInstance();


        bottomDown = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_down);
        initView(view);
        return view;
    }

    private void initView(View view) {

        progress=view.findViewById(R.id.progress);
        recycleviewsearch= view.findViewById(R.id.recycleviewsearch);
        txt_projectname= view.findViewById(R.id.txt_projectname);
        popup_header= view.findViewById(R.id.popup_header);
        cancel= view.findViewById(R.id.cancel);
        confirm= view.findViewById(R.id.confirm);
        listView= view.findViewById(R.id.popup_list);
        hidePopup= view.findViewById(R.id.hidePopup);
        layout_nodata_found= view.findViewById(R.id.layout_nodata_found);
        btnApply= view.findViewById(R.id.btnApply);
        btnCancel= view.findViewById(R.id.btnCancel);
        txtsearchresult_size= view.findViewById(R.id.txtsearchresult_size);
        txtfilter= view.findViewById(R.id.txtfilter);
        layout_filters= view.findViewById(R.id.layout_filters);
        layout_sizeCount= view.findViewById(R.id.layout_sizeCount);
        layout_list= view.findViewById(R.id.layout_list);


        txt_projectname.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // Must run after recycleviewsearch is looked up, because it sets that view's layout
        // animation.
        initLayout();

        manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Set only when a finger drag starts, so scrolling without a drag never marks the
                // list as scrolling.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // End-of-list test, e.g. 5 visible children with first visible position 15 and 20
                // items total gives 5 + 15 = 20. The flag is reset so one drag counts once.
                currentItem = manager.getChildCount();
                int total = mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // After Apply, Total_page is 1 and PageNo is 1, so reaching the end leaves
                    // PageNo unchanged.
                    if (PageNo < Total_page) {
                        PageNo = (PageNo + 1);
                    }
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {

                // The project popup sets isProjectname, so its taps take the spinnerList branch.
                if (!isVender && !isProjectname) {
                    selectedListItem = salutationList.get(position);
                } else {
                    selectedListItem1 = spinnerList.get(position);
                }
                setEnabled();

                if ((Validate.notEmpty(selectedListItem) || selectedListItem1 != null) && isProjectname ) {
                    // The row's text is shown and its id goes into the hint, which Apply and
                    // onCategoryClicked read later. Picking row 0 restores the placeholder text
                    // with an empty id.
                    txt_projectname.setText(selectedListItem1.getShowText().toString());
                    txt_projectname.setHint(selectedListItem1.getPassText());

                }
                // Reuses the shared slide-down animation, and the popup hides whether or not a row
                // changed the field.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });

    }

    private void setDisabled() {

    }

    private void setEnabled() {

    }

    /**
     * Creates an empty list and a new adapter bound to it, so earlier results disappear before the
     * new request's rows are appended.
     */
    private void getList(){
        postatusCountResultDtoList = new ArrayList<>();

        mAdapter = new POReportStatusCountAdapter(getActivity(), postatusCountResultDtoList,this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /*Project Name RestApi call*/
    private void getRequiredApiResponse() {
        JSONObject json = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.PROJECTSNAME, "", null,
                onFragmentCommunicator, getFragmentManager());
    }


    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralCode, String response, JSONArray userDetailArray, JSONObject jsonObj) {
            switch (referralCode) {

                case PROJECTSNAME:
                    Gson gson;
                    try {
                        gson = new Gson();
                        Type type = new TypeToken<ArrayList<StateDto>>() {
                        }.getType();
                        // Replaces the project list as StateDto items. Their getSelectionvalue and
                        // getSelectionid later become each row's text and id.
                        projectnameList = gson.fromJson(userDetailArray.toString(), type);

                        break;
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case REPORT_GETAPPROVAL_COUNT:
                    try {
                        gson = new Gson();
                        Type type = new TypeToken<ArrayList<PostatusReportCountResultDto>>() {
                        }.getType();
                        poApprovalCountList = gson.fromJson(userDetailArray.toString(), type);

                        // A non-empty result shows the count header and the list, then appends the
                        // rows to the list the adapter already holds.
                        if (poApprovalCountList.size()>0) {
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            layout_nodata_found.setVisibility(View.GONE);
                            layout_list.setVisibility(View.VISIBLE);
                            postatusCountResultDtoList.addAll(poApprovalCountList);
                            mAdapter.notifyDataSetChanged();
                            recycleviewsearch.setEnabled(true);

                        }else {
                            // An empty result hides the list and shows the filters and the no-data
                            // layout. The list view is also disabled.
                            layout_filters.setVisibility(View.VISIBLE);
                            layout_list.setVisibility(View.GONE);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);

                        }
                        break;
                    } catch (JsonIOException e) {
                        Utility.hideOverlay(getFragmentManager());
                    }
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralCode, JSONObject jsonObject, String error) {
            try {

                // Errors are read in order: a status with a message shows that message; otherwise
                // a statusCode shows errorDetail; otherwise the plain error text is shown.
                if (jsonObject.has("status")) {
                    if (jsonObject.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("message"), R.mipmap.error_icon);
                    }
                } else    if (jsonObject.has("statusCode")) {
                    String convertToStr="";
                    // errorDetail must be a JSON array string. Its elements are joined with no
                    // separator, so ["a","b"] shows as ab. A non-array value throws a
                    // JSONException, which is only printed.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("errorDetail"));

                    if(jsonArray instanceof JSONArray){

                        for (int i = 0; i < jsonArray.length(); i++) {
                            convertToStr  =convertToStr+jsonArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), convertToStr, R.mipmap.error_icon);
                    }
                    else {
                            Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), error, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    List<StateDto> projectnameList = new ArrayList<>();
    List<PostatusReportCountResultDto> poApprovalCountList =  new ArrayList<>();

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id){
            case R.id.btnApply:
                // Resets paging and rebinds an empty adapter before posting, so the response's
                // rows land in a fresh list.
                postatusCountResultDtoList = new ArrayList<>();
                PageNo=1;
                Total_page=1;
                getList();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Placeholder text means no project has been chosen. This covers the first
                        // visit, a Cancel, and picking row 0.
                        if(!(txt_projectname.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_project))){
                        // The project id is read from the hint, where the popup click stored it.
                        jsonObject.put("body", txt_projectname.getHint());
                        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.REPORT_GETAPPROVAL_COUNT, "", jsonObject,
                                onFragmentCommunicator, getFragmentManager());

                    } else
                            Toast.makeText(context,"Select Project!",Toast.LENGTH_SHORT).show();
                    } catch (Exception e){
                    }

                break;

            case R.id.btnCancel:
                // Puts the placeholder back, so the next Apply shows the Select Project toast
                // instead of sending a request.
                txt_projectname.setText(Constant.hint_Search_by_project);
                layout_sizeCount.setVisibility(View.GONE);

                break;

            case R.id.cancel:
                setEnabled();
                // Clears the pending choice, so the field keeps its earlier project.
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            case R.id.txt_projectname:
                setDisabled();
                // Tells the popup's item click to read spinnerList and to write into the project
                // field.
                isProjectname = true;
                isVender = false;
                popup_header.setText("Project Name");
                spinnerList = new ArrayList<>();
                try{
                    // If the project names have not arrived or came back empty, no popup opens.
                    if(projectnameList.size()>0){
                        // The placeholder row has an empty id, so choosing it puts the field back
                        // in the unselected state.
                        spinnerDto spinnerDto = new spinnerDto();
                        spinnerDto.setShowText(Constant.hint_Search_by_project);
                        spinnerDto.setPassText("");
                        spinnerList.add(spinnerDto);
                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto spinnerDto1 = new spinnerDto();
                            spinnerDto1.setShowText(projectnameList.get(i).getSelectionvalue());
                            spinnerDto1.setPassText(projectnameList.get(i).getSelectionid());

                            spinnerList.add(spinnerDto1);
                        }
                        setPopupListAdapterProject(spinnerList);
                    }

                } catch (Exception e){

                }
                break;

        }

    }

    private void setPopupListAdapterProject(ArrayList<spinnerDto> list) {
        // Clears any earlier choice before the new rows are shown.
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, list);
        listView.setAdapter(adapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }
    private void initLayout() {

        AnimationSet set = new AnimationSet(true);

        // Each result row fades in over 300 ms while sliding up from one full own height over 500
        // ms.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        set.addAnimation(animation);

        // A 0.5 delay starts each row half the set's 500 ms duration, about 250 ms, after the one
        // before it.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = context.getCurrentFocus();
        // Does nothing when no view in the activity has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemAction(Object object) {

    }
    @Override
    public void onCategoryClicked(String categoryItem ,String categoryItem1) {
        // A null or empty value from the row is ignored.
        if(categoryItem != null && !categoryItem.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_PARAM1, categoryItem);
            // The current project id from the hint goes along with the row value under the same
            // keys this fragment reads in onCreate.
            bundle.putString(ARG_PARAM2, ""+ txt_projectname.getHint());
            navController.navigate(R.id.action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment, bundle);
        }
    }
}
