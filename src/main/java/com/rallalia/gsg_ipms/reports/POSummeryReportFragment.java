/*
 * Builds a purchase-order summary report screen. A filter panel collects a project, an optional
 * date range, and either a category with sub-category or a product. Apply stores those values and
 * requests page 1. Later pages are requested as the list is dragged to its end and are appended to
 * one RecyclerView. Project, category and product lookups are fetched when the view is created and
 * feed a bottom popup list, and choosing a category fetches its sub-categories. Every server reply
 * arrives through the single onFragmentCommunicator callback, which updates the shared lists and
 * paging counters. Rows can be sorted locally, and the row callback fetches one order's details to
 * render and open a PDF.
 */
package com.rallalia.gsg_ipms.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.PoSummeryReportAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.product.CategoryDto;
import com.rallalia.gsg_ipms.model.product.ProductNameDto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOListdto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOdto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.viewpo.SearchResult;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.pdf_task.ProductListAllPDF;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.rallalia.gsg_ipms.utility.Validate;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link POSummeryReportFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class POSummeryReportFragment extends BaseFragment implements View.OnClickListener , CategoryItemClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Bundle keys shared by newInstance, which writes the two string arguments, and onCreate,
     * which reads them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    /**
     * The hosting activity, cast in onCreateView; later calls to the action bar, the focus, the
     * fragment manager and the file directories all go through it, so the fragment must be hosted
     * by MainActivity.
     */
    private MainActivity context;
    private RecyclerView recycleviewsearch;
    private LinearLayoutManager manager;
    private TextView txt_projectname, txt_fromdate, txt_todate, txtsearchresult_size,txtfilter;
    /**
     * Scroll bookkeeping recomputed on every onScrolled call: the count of visible children, the
     * adapter's item count and the index of the first visible row.
     */
    private int currentItem, TotalItem, scrolloutItem;
    private ProgressBar progress;
    private Button btnApply;
    private TextView btnCancel,txt_clear,txtsort;
    private LinearLayout layout_filters, layout_sizeCount, layout_list;
    /**
     * Set when the user starts dragging and cleared as soon as a next page is requested, so one
     * drag that reaches the end triggers at most one page request.
     */
    private boolean isScrolling = false;
    private Dialog dialog;

    private RadioGroup rdioGroup_cat_prod;
    private TextView txt_categoty,txt_sub_categoty, txt_prod_name;

    /**
     * Paging state. PageNo is 1-based and is sent with each report request. Total_page is
     * recomputed from the size of each report reply and caps how far scrolling may advance PageNo.
     */
    private int PageNo = 1;
    private int searchCount = 1;
    private int Total_page = 0;
    /**
     * Snapshot of the filter values taken when Apply passes validation; fetchdeta sends these
     * rather than the current labels.
     */
    private String appliedProjectname, appliedFromdate, appliedTodate, appliedWiseReport, appliedCategory, appliedSubCategory, appliedProdName;

    private PoSummeryReportAdapter mAdapter;
    /**
     * Rows shown by the adapter. getList replaces this list and the adapter together, and report
     * replies append to it, so the adapter always holds the same list object that gets appended
     * to.
     */
    private List<SearchPOListdto> taskmasterdatas;
    private ListView listView;
    private ImageView cancel, confirm;
    SearchPOdto searchPOdto;
    private LinearLayout layout_nodata_found,hidePopup;

    /**
     * The entry picked in the lookup popup. selectedListItem1 is used for project, category,
     * sub-category and product lists, and selectedListItem is used for the plain string list; both
     * are reset whenever a popup opens or is cancelled.
     */
    private spinnerDto selectedListItem1;
    private String selectedListItem = "";
    Animation bottomDown = null;
    private TextView popup_header;
    /**
     * Tell the popup's item handler which label a pick belongs to; each popup opener sets exactly
     * one of the four lookup flags and clears the other three.
     */
    private boolean isProjectname, isSubCategory,isCategory, isProd_name ,billToAddress, shipToAddress, invoiceToAddress;
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Entries of the popup that is open. It is rebuilt on each open with a placeholder at index 0
     * whose passText is empty, followed by one entry per lookup item, so a list position maps
     * straight to an index here.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private RadioButton radioButton;
    private LinearLayout layout_prod_wise,layout_cat_wise;
    /**
     * Report mode sent with the request, either "Category" or "Product"; kept in step with the
     * radio group by onCheckedChanged and reset to "Category" by Clear.
     */
    private String wiseReport="Category";
    private SharedPreferenceManager sharedPreferenceManager;

    private ProductListAllPDF productListAllPDF;
    ConsumerProfile consumerProfile;

    // temp gson arrays
    List<SearchPOListdto> reportList = new ArrayList<>();
    /**
     * Lookup lists replaced by their replies in the communicator. While a list is still empty,
     * tapping its label does not open the popup.
     */
    List<StateDto> productList = new ArrayList<>();
    List<StateDto> projectnameList = new ArrayList<>();
    List<StateDto> categotyList = new ArrayList<>();
    List<StateDto> subCategoriList = new ArrayList<>();
    ProjectnameParentDto projectnameParentDto;
    CategoryDto categoryDto,subcategoryDto;
    ProductNameDto productNameDto;

    /**
     * Fragments need a public no-argument constructor because the system re-creates them by
     * reflection; values travel through the Bundle set in newInstance.
     */
    public POSummeryReportFragment() {
        // Required empty public constructor
    }
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment POSummeryReportFragment.
     */
    public static POSummeryReportFragment newInstance(String param1, String param2) {
        POSummeryReportFragment fragment = new POSummeryReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here survive re-creation of the fragment and are read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created through the constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it to the container, since the fragment manager
        // adds it itself.
        View view = inflater.inflate(R.layout.fragment_po_summary, container, false);
        context = (MainActivity) getActivity();
        context.getSupportActionBar().setTitle(Constant.TITLE_PO_SUMMARY_REPORT);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Loaded once and reused each time the popup is hidden, both after a pick and on the
        // popup's cancel button.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Binds the views and registers this fragment as click, check-change and row listener. It then
     * sets up the list, the paging scroll listener and the popup item handler. The lookup requests
     * are sent only at the end, so their replies find every view already bound.
     */
    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);

        txt_projectname = (TextView) view.findViewById(R.id.txt_projectname);
        txt_clear = (TextView) view.findViewById(R.id.txt_clear);
        txt_fromdate = (TextView) view.findViewById(R.id.txt_fromdate);
        txt_todate = (TextView) view.findViewById(R.id.txt_todate);
        txtsort = (TextView) view.findViewById(R.id.txtsort);
        // popup views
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
        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        layout_list = (LinearLayout) view.findViewById(R.id.layout_list);
        rdioGroup_cat_prod = (RadioGroup) view.findViewById(R.id.rdioGroup_cat_prod);
        txt_prod_name = (TextView) view.findViewById(R.id.txt_prod_name);
        txt_categoty=(TextView) view.findViewById(R.id.txt_categoty);
        txt_sub_categoty = (TextView) view.findViewById(R.id.txt_sub_categoty);
        layout_prod_wise=(LinearLayout) view.findViewById(R.id.layout_prod_wise);
        layout_cat_wise=(LinearLayout) view.findViewById(R.id.layout_cat_wise);

        txt_projectname.setOnClickListener(this);
        txt_prod_name.setOnClickListener(this);
        txt_categoty.setOnClickListener(this);
        txt_sub_categoty.setOnClickListener(this);
        txt_clear.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);
        rdioGroup_cat_prod.setOnCheckedChangeListener(this);
        // Needs recycleviewsearch bound first, since it installs the list's entry animation on it.
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        // Creates the adapter before the scroll listener is attached, so mAdapter is never null
        // when onScrolled reads it.
        getList();


        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant has the same value as RecyclerView's dragging state, so
                // only a finger drag arms the flag, not a fling or a settle.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The end is reached when visible children plus the first visible index equal the
                // total: with 25 rows, 8 visible and the first visible at index 17, 8 + 17 = 25
                // and the next page is requested.
                currentItem = manager.getChildCount();
                mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                        isScrolling = false;
                        // PageNo only advances while it is below Total_page, which the last report
                        // reply set; a full page of 25 rows gives 2, a shorter page gives 1.
                        if (PageNo < Total_page) {
                            PageNo = PageNo + 1;
                            fetchdeta();
                    }
                }
            }
        });

        // Handles a pick in the bottom popup list: it copies the pick onto the label whose flag is
        // set, and for a category it also fetches that category's sub-categories.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes spinnerList directly, because setPopupListAdapterProject
                // was given that same list when the popup opened.
                if (isProjectname || isCategory || isSubCategory || isProd_name) {
                    selectedListItem1 = spinnerList.get(position);
                } else {
                    selectedListItem = salutationList.get(position);
                }
                setEnabled();

                // The placeholder entry at index 0 is a real object, so picking it also passes
                // this check and writes the placeholder text with an empty hint, which Apply then
                // sends as an empty value.
                if (Validate.notEmpty(selectedListItem) || selectedListItem1 != null) {
                    if (isProjectname) {
                        // The label shows the name while its hint holds the id; Apply reads the
                        // hint, so the two must be set together.
                        txt_projectname.setText(selectedListItem1.getShowText().toString());
                        txt_projectname.setHint(selectedListItem1.getPassText());
                    }
                    else if (isProd_name) {
                        txt_prod_name.setText(selectedListItem1.getShowText().toString());
                        txt_prod_name.setHint(selectedListItem1.getPassText());
                    }else if(isCategory){
                        txt_categoty.setText(selectedListItem1.getShowText().toString());
                        txt_categoty.setHint(selectedListItem1.getPassText());

                        // The sub-category request carries the category id as "body"; its reply
                        // clears the sub-category label and list before filling them again.
                        JSONObject jsonObject1=new JSONObject();
                        try {
                            jsonObject1.put("body",selectedListItem1.getPassText());
                            RestApiJsonArrayCall.getInstance().
                                    postServerJsonResponse(0, getActivity(),
                                            ApiRequestReferralCode.PO_GETALLSUBCATEGORY,
                                            "", jsonObject1, onFragmentCommunicator, getFragmentManager());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    else if(isSubCategory){
                        txt_sub_categoty.setText(selectedListItem1.getShowText().toString());
                        txt_sub_categoty.setHint(selectedListItem1.getPassText());
                    }

                }
                // The popup is hidden after every pick, including the placeholder.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });

        getRequiredApiResponse();
    }

    /**
     * Gives the adapter a fresh empty list and keeps the field pointing at that same list, so the
     * rows appended later by the report reply show up in this adapter.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new PoSummeryReportAdapter(getActivity(), taskmasterdatas, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the three lookup requests without bodies. Each reply replaces its own list in the
     * communicator, so the matching popup can open only after its reply has been handled.
     */
    private void getRequiredApiResponse() {
        JSONObject jsonObject = new JSONObject();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.PROJECTSNAME, "", null, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.PO_GETALLCATEGORY, "", null, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(),
                ApiRequestReferralCode.GETALLPRODUCTDATA, "", null, onFragmentCommunicator, getFragmentManager());

    }

    /**
     * Loads the page held in PageNo using the applied filter snapshot. The progress bar shows
     * during the 500 ms delay and is hidden as soon as the request is posted, not when the reply
     * arrives. The rows themselves appear when the communicator appends them.
     */
    private void fetchdeta() {

        progress.setVisibility(View.VISIBLE);
        // A Handler built without arguments posts to the looper of the calling thread, here the
        // main thread running the scroll callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The filter values are the ones stored when the search was applied, so edits made
                // to the filter fields afterwards do not affect later pages.
                JSONObject jsonObject = ApiHandler.getPOsummaryReportInput(PageNo, 25,
                        appliedProjectname, appliedFromdate, appliedTodate,
                        appliedWiseReport, appliedCategory, appliedSubCategory, appliedProdName);

                RestApiJsonArrayCall.getInstance().
                        postServerJsonResponse(1, getActivity(),
                                ApiRequestReferralCode.REPORT_GET_CAT_WISE_REPORT, "", jsonObject, onFragmentCommunicator, getFragmentManager());

                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500);
    }


    /**
     * Forwards the URI to the interaction listener only while one is set; onDetach clears it.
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


    //sort method
    private void sortBySuppName(final String sortBy){
        try {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                    if (sortBy.equalsIgnoreCase(Constant.ASC)) {
                        return p1.getSuppName().compareTo(p2.getSuppName());
                    } else {
                        return p2.getSuppName().compareTo(p1.getSuppName());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as the supplier sort but keyed on the purchase order number, with one
     * comparator per direction; the number is compared with compareTo, so its ordering follows
     * that type's natural order.
     */
    private void sortPONumber(final String sortBy){
        try {
            if (sortBy.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getPurchaseOrderNo().compareTo(p2.getPurchaseOrderNo());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getPurchaseOrderNo().compareTo(p1.getPurchaseOrderNo());
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Compares grand totals as doubles with explicit tests: ascending, 99.0 against 120.5 returns
     * -1. In the descending comparator the signs are swapped. Equal values return 0 and keep their
     * relative order, since Collections.sort is stable.
     */
    private void sortByTotalValue(final String sortBy){
        try {
            if (sortBy.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        double obj1 = p1.getGrandTotal();
                        double obj2 = p2.getGrandTotal();
                        if ( obj1 < obj2 ) return -1;
                        if ( obj1 > obj2 ) return 1;
                        return 0;
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        final double value1 = p1.getGrandTotal();
                        final double value2 = p2.getGrandTotal();
                        if(value1 > value2){
                            return -1;
                        }
                        else if(value1 < value2){
                            return 1;
                        }
                        else{
                            return 0;
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by purchaser name using case-sensitive String ordering; exceptions are caught
     * and printed, and the list is redrawn either way.
     */
    private void sortByPurchaserName(final String sortBy){
        try {
            if (sortBy.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getBuyName().compareTo(p2.getBuyName());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getBuyName().compareTo(p1.getBuyName());
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by approval status using its natural compareTo ordering in either direction,
     * then redraws.
     */
    private void sortByApprovalStatus(final String sortBy){
        try {
            if (sortBy.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p1.getApprovalStatus().compareTo(p2.getApprovalStatus());
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    @Override
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        return p2.getApprovalStatus().compareTo(p1.getApprovalStatus());
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rows without a created date come first in both directions, because the null checks are the
     * same in each comparator and only the value comparisons are swapped. Dated rows are then
     * ordered by their numeric value, and two nulls compare equal.
     */
    private void sortByCreateDate(final String sortBy){
        try {
            if (sortBy.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        try {
                            if (p1.getCreatedDate() == null)
                                return (p2.getCreatedDate() == null) ? 0:-1;
                            else if (p2.getCreatedDate() == null)
                                return 1;
                            if (p1.getCreatedDate() < p2.getCreatedDate())
                                return -1;
                            else if (p1.getCreatedDate() > p2.getCreatedDate())
                                return 1;
                            else
                                return 0;
                        } catch(NullPointerException npe) {
                            npe.printStackTrace();
                            return 0;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
            } else {
                Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                    public int compare(SearchPOListdto p1, SearchPOListdto p2) {
                        try {
                            if (p1.getCreatedDate() == null)
                                return (p2.getCreatedDate() == null) ? 0:-1;
                            else if (p2.getCreatedDate() == null)
                                return 1;
                            if (p1.getCreatedDate() > p2.getCreatedDate())
                                return -1;
                            else if (p1.getCreatedDate() < p2.getCreatedDate())
                                return 1;
                            else
                                return 0;
                        } catch(NullPointerException npe) {
                            npe.printStackTrace();
                            return 0;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {

        // Dispatches every registered click by view id. The lookup labels open the popup, Clear
        // resets the filters, Filter and Cancel switch panels, and Apply validates and searches.
        // The date labels open pickers and the sort label opens the sort dialog.
        switch (v.getId()){

            // Project label: marks the popup as a project pick and lists the projects behind a
            // placeholder. Each entry shows the project's value and carries its id; when no
            // projects have arrived yet, no popup opens.
            case R.id.txt_projectname:    // project clicked
                setDisabled();
                isCategory=false;
                isSubCategory=false;
                isProjectname = true;
                isProd_name = false;

                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Project Name");

                spinnerList = new ArrayList<>();
                try {
                    if (projectnameList.size() > 0) {
                        spinnerDto select = new spinnerDto();
                        select.setShowText(Constant.hint_Search_by_project);
                        select.setPassText("");
                        spinnerList.add(select);

                        for (int i = 0; i < projectnameList.size(); i++) {
                            spinnerDto temp = new spinnerDto();
                            temp.setShowText(projectnameList.get(i).getSelectionvalue());
                            temp.setPassText(projectnameList.get(i).getSelectionid());
                            spinnerList.add(temp);
                        }
                        setPopupListAdapterProject(spinnerList);
                    }
                }catch (Exception e){}
                break;

            // Product label: same construction as the project popup but from productList, with the
            // product placeholder at index 0.
            case R.id.txt_prod_name:    // product clicked
                setDisabled();
                isCategory=false;
                isSubCategory=false;
                isProjectname = false;
                isProd_name = true;

                popup_header.setText("Product Name");
                spinnerList = new ArrayList<>();
                try {
                    if (productList.size() > 0) {
                        spinnerDto select = new spinnerDto();
                        select.setShowText(Constant.hint_Search_by_select_product);
                        select.setPassText("");
                        spinnerList.add(select);

                        for (int i = 0; i < productList.size(); i++) {
                            spinnerDto temp = new spinnerDto();
                            temp.setShowText(productList.get(i).getSelectionvalue());
                            temp.setPassText(productList.get(i).getSelectionid());
                            spinnerList.add(temp);
                        }
                        setPopupListAdapterProject(spinnerList);
                    }
                }catch (Exception e){}
                break;

            // Category label: builds the popup from categotyList. A pick from it triggers the
            // sub-category request in the popup item handler.
            case R.id.txt_categoty:
                setDisabled();
                isCategory=true;
                isSubCategory=false;
                isProjectname = false;
                isProd_name = false;

                popup_header.setText(Constant.hint_Search_by_project);
                popup_header.setText("Category");

                spinnerList = new ArrayList<>();
                try {
                    if (categotyList.size() > 0) {
                        spinnerDto select = new spinnerDto();
                        select.setShowText(Constant.hint_Search_by_project);
                        select.setPassText("");
                        spinnerList.add(select);

                        for (int i = 0; i < categotyList.size(); i++) {
                            spinnerDto temp = new spinnerDto();
                            temp.setShowText(categotyList.get(i).getSelectionvalue());
                            temp.setPassText(categotyList.get(i).getSelectionid());
                            spinnerList.add(temp);
                        }
                        setPopupListAdapterProject(spinnerList);
                    }
                }catch (Exception e){}
                break;

            // The sub-category popup opens only once the category label no longer shows its
            // placeholder. Otherwise a snackbar asks for a category first.
            case R.id.txt_sub_categoty:
                if(!txt_categoty.getText().equals(Constant.hint_Search_by_select_category)){
                    setDisabled();
                    isCategory=false;
                    isSubCategory=true;
                    isProjectname = false;
                    isProd_name = false;

                    popup_header.setText(Constant.hint_Search_by_select_category);

                    spinnerList = new ArrayList<>();
                    try {
                        if (subCategoriList.size() > 0) {
                            spinnerDto select = new spinnerDto();
                            select.setShowText(Constant.hint_Search_by_select_sub_category);
                            select.setPassText("");
                            spinnerList.add(select);

                            for (int i = 0; i < subCategoriList.size(); i++) {
                                spinnerDto temp = new spinnerDto();
                                temp.setShowText(subCategoriList.get(i).getSelectionvalue());
                                temp.setPassText(subCategoriList.get(i).getSelectionid());
                                spinnerList.add(temp);
                            }
                            setPopupListAdapterProject(spinnerList);
                        }
                    }catch (Exception e){}
                }else{
                    Snackbar.make(v, "Select Category First!", Snackbar.LENGTH_SHORT).show();
                }


                break;

            case R.id.txt_clear:
                // Clearing resets each label's text and its hint to the placeholder. It also
                // switches back to category-wise mode.
                txt_projectname.setText(Constant.hint_Search_by_project);
                txt_projectname.setHint(Constant.hint_Search_by_project);
                txt_fromdate.setText(Constant.hint_Search_by_From_Date);
                txt_todate.setText(Constant.hint_Search_by_To_Date);
                txt_prod_name.setText(Constant.hint_Search_by_select_product);
                txt_prod_name.setHint(Constant.hint_Search_by_select_product);

                txt_categoty.setText(Constant.hint_Search_by_select_category);
                txt_categoty.setHint(Constant.hint_Search_by_select_category);
                txt_sub_categoty.setText(Constant.hint_Search_by_select_sub_category);
                txt_sub_categoty.setHint(Constant.hint_Search_by_select_sub_category);
                wiseReport="Category";
                layout_prod_wise.setVisibility(View.GONE);
                layout_cat_wise.setVisibility(View.VISIBLE);
                // Checking the category button fires onCheckedChanged only if the product button
                // was checked before; Clear has already set the mode and layouts itself either
                // way.
                radioButton=(RadioButton) rdioGroup_cat_prod.findViewById(R.id.rbtn_cat_wise);
                radioButton.setChecked(true);
                break;

            // Shows the filter panel in place of the list and disables the list, including the
            // no-data view.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Returns to the list without touching the applied filter snapshot, so later pages
            // still use the last applied filters.
            case R.id.btnCancel:

                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Apply starts a new search: it resets paging, replaces the row list and adapter,
            // validates the filters and on success requests page 1. Total_page is 1 here, so
            // scrolling cannot ask for page 2 before the reply recomputes it.
            case R.id.btnApply:

                // The reset happens before validation, so an Apply that fails validation still
                // leaves an empty list behind the filter panel.
                taskmasterdatas = null;
                taskmasterdatas = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;
                getList();
                // Ids come from the hints set by the popup handler. Concatenating with "" turns a
                // null hint into the text "null".
                String projectname=""+txt_projectname.getHint();
                String category=""+txt_categoty.getHint();
                String sub_category=""+txt_sub_categoty.getHint();
                String prod_name=""+txt_prod_name.getHint();
                String fromdate= txt_fromdate.getText().toString();
                String todate=txt_todate.getText().toString();

                // && binds tighter than ||, so this accepts either both dates left as placeholders
                // or both picked; picking only one date shows the date-range message instead.
                if(fromdate.equalsIgnoreCase(Constant.hint_Search_by_From_Date)&& todate.equalsIgnoreCase(Constant.hint_Search_by_To_Date)||
                        !fromdate.equalsIgnoreCase(Constant.hint_Search_by_From_Date) && !todate.equalsIgnoreCase(Constant.hint_Search_by_To_Date)){

                    // In category mode a category must be picked and in product mode a product
                    // must be picked; each check compares the label's text with its placeholder.
                    if(rdioGroup_cat_prod.getCheckedRadioButtonId()==R.id.rbtn_cat_wise
                            && txt_categoty.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_select_category)){
                        Snackbar.make(v, "Select category", Snackbar.LENGTH_SHORT).show();

                    }
                    else if(rdioGroup_cat_prod.getCheckedRadioButtonId()==R.id.rbtn_prod_wise
                            && txt_prod_name.getText().toString().equalsIgnoreCase(Constant.hint_Search_by_select_product)){
                        Snackbar.make(v, "Select Product!", Snackbar.LENGTH_SHORT).show();

                    }else{

                        layout_filters.setVisibility(View.GONE);
                        layout_list.setVisibility(View.VISIBLE);
                        layout_sizeCount.setVisibility(View.VISIBLE);
                        recycleviewsearch.setEnabled(true);
                        layout_nodata_found.setVisibility(View.GONE);
                        // Only a search that passes validation updates the snapshot that fetchdeta
                        // uses for the following pages.
                        appliedProjectname = projectname;
                        appliedFromdate = fromdate;
                        appliedTodate = todate;
                        appliedWiseReport = wiseReport;
                        appliedCategory = category;
                        appliedSubCategory = sub_category;
                        appliedProdName = prod_name;
                        JSONObject jsonObject = ApiHandler.getPOsummaryReportInput(PageNo, 25,
                                projectname, fromdate, todate,
                                wiseReport,category,sub_category,prod_name);
                        RestApiJsonArrayCall.getInstance().
                                postServerJsonResponse(1, getActivity(),
                                        ApiRequestReferralCode.REPORT_GET_CAT_WISE_REPORT, "", jsonObject, onFragmentCommunicator, getFragmentManager());

                    }
                }else{
                    Snackbar.make(v, Constant.hint_select_date_range, Snackbar.LENGTH_SHORT).show();
                }
                break;

            // Closing the popup without a pick clears both selection fields and leaves the labels
            // and their hints unchanged.
            case R.id.cancel:
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            // The picker opens on today's date. monthOfYear is zero-based, so day 5 of month index
            // 2 is written as "5/3/" followed by the year, without zero padding.
            case R.id.txt_todate:
                hideKeyboard();
                final Calendar c1 = Calendar.getInstance();
                int cYear1 = c1.get(Calendar.YEAR);
                int cMonth1 = c1.get(Calendar.MONTH);
                int cDay1 = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog1 = new DatePickerDialog(getActivity(),R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        txt_todate.setText(date);

                    }
                }, cYear1, cMonth1, cDay1);
                datePickerDialog1.show();
                break;

            // Same picker as the to-date one. It writes the from-date label in the same
            // day/month/year form, and no ordering between the two dates is checked here.
            case R.id.txt_fromdate:
                hideKeyboard();
                final Calendar c = Calendar.getInstance();
                int cYear = c.get(Calendar.YEAR);
                int cMonth = c.get(Calendar.MONTH);
                int cDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        txt_fromdate.setText(date);

                    }
                }, cYear, cMonth, cDay);
                datePickerDialog.show();
                break;

            // Offers six sort keys from string resources. The callback compares the chosen label
            // against the same resources, and any direction other than ASC is treated as DESC.
            case R.id.txtsort:

                String[] sortElement = {
                        getString(R.string.sortby_po_number),
                        getString(R.string.sortby_supp_name),
                        getString(R.string.sortby_purchaser_name),
                        getString(R.string.sortby_total_value),
                        getString(R.string.sortby_aproval_status),
                        getString(R.string.sortby_create_date)
                };

                Utility.dialogFilter1(context, sortElement, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String sortElement, String sortBy) {
                        if(sortElement.equals(getString(R.string.sortby_po_number))){
                            if(sortBy.equalsIgnoreCase(Constant.ASC)){
                                sortPONumber(Constant.ASC);
                            }else{
                                sortPONumber(Constant.DESC);
                            }
                        }
                        else if(sortElement.equals(getString(R.string.sortby_supp_name))){
                            if(sortBy.equalsIgnoreCase(Constant.ASC)){
                                sortBySuppName(Constant.ASC);
                            }else{
                                sortBySuppName(Constant.DESC);
                            }
                        }
                        else if(sortElement.equals(getString(R.string.sortby_purchaser_name))){
                            if(sortBy.equalsIgnoreCase(Constant.ASC)){
                                sortByPurchaserName(Constant.ASC);
                            }else{
                                sortByPurchaserName(Constant.DESC);
                            }
                        }
                        else if(sortElement.equals(getString(R.string.sortby_total_value))){
                            if(sortBy.equalsIgnoreCase(Constant.ASC)){
                                sortByTotalValue(Constant.ASC);
                            }else{
                                sortByTotalValue(Constant.DESC);
                            }
                        }  else if(sortElement.equals(getString(R.string.sortby_aproval_status))){
                            if(sortBy.equalsIgnoreCase(Constant.ASC)){
                                sortByApprovalStatus(Constant.ASC);
                            }else{
                                sortByApprovalStatus(Constant.DESC);
                            }
                        }   else if(sortElement.equals(getString(R.string.sortby_create_date))){
                            if(sortBy.equalsIgnoreCase(Constant.ASC)){
                                sortByCreateDate(Constant.ASC);
                            }else{
                                sortByCreateDate(Constant.DESC);
                            }
                        }

                    }
                });
                break;
        }

    }

    /**
     * Resets both selections, binds salutationList as a list of plain strings and slides the popup
     * up; the item handler then reads salutationList when no lookup flag is set.
     */
    private void setPopupListAdapter(ArrayList<String> spinnerList1) {
        selectedListItem = "";
        selectedListItem1 = null;
        ArrayAdapter listAdapter = new ArrayAdapter(getActivity(), R.layout.textcenter, R.id.textItem, salutationList);
        listView.setAdapter(listAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the given entries through SpinnerAdapter and slides the popup up. The selection is
     * reset so a pick from an earlier popup is not applied to this one.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> spinnerList1) {
        selectedListItem = "";
        selectedListItem1 = null;
        SpinnerAdapter listAdapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, spinnerList1);
        listView.setAdapter(listAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Order details parsed from the GETPURCHASEORDERINFO reply; GeneratePdf reads this field, so
     * it must be set before that call.
     */
    private SearchResult viewPodtoresponse1;
    /**
     * Renders the stored order to a PDF named "pdfname" on a background thread, showing the
     * overlay while it works, and opens it only when createPDF reports success. viewPdf looks for
     * pdfname.pdf in the ss folder under the app's external Documents directory, so that name and
     * path must match where the file is written.
     */
    private void GeneratePdf() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utility.showOverlay(context.getSupportFragmentManager());
                boolean check = ProductListAllPDF.getInstance().createPDF(getActivity(), "pdfname", viewPodtoresponse1);
                Log.i("POApprovalTasklFragment", "pdf is Created " + check);
                Utility.hideOverlay(context.getSupportFragmentManager());
                if (check)
                    viewPdf();
            }
        }).start();
    }

    /**
     * Sets the list's entry animation: each row fades in over 300 ms while sliding up from one own
     * height below over 500 ms. Each following row starts half an animation duration after the one
     * before.
     */
    private void initLayout() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);

        AnimationSet as = new AnimationSet(true);
        as.addAnimation(alphaAnimation);
        as.addAnimation(translateAnimation);

        LayoutAnimationController controller = new LayoutAnimationController(as, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    /**
     * Uses the focused view's window token to close the soft keyboard; with nothing focused it
     * does nothing.
     */
    public void hideKeyboard() {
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

    /**
     * Opens the generated PDF in an external viewer. The content URI comes from FileProvider with
     * the authority package name + ".provider", and the read grant lets the viewer open it.
     * NO_HISTORY keeps the viewer off the back stack, and any failure is only logged.
     */
    private void viewPdf() {
        try {

            File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss");
            File file = new File(directory, "pdfname.pdf");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);

        } catch (Exception e) {
            Log.v("error", e.getMessage());
        }
    }

    /**
     * Row callback from the adapter. A null or empty id is ignored; otherwise the order details
     * are requested with the id as "body", and that reply leads to PDF generation.
     */
    @Override
    public void onCategoryClicked(String idcurrency, String currencyname) {
        if(idcurrency==null || idcurrency.equals("")){

        }else {
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("body",""+idcurrency);
                RestApiJsonCall.getInstance().postServerJsonResponse(0, context,
                        ApiRequestReferralCode.GETPURCHASEORDERINFO, jsonObject, onFragmentCommunicator, getFragmentManager());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Picks the report mode by the checked button's text, which must match the layout's labels
     * exactly; any other text falls back to category mode. The mode also decides which filter
     * block is visible.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        radioButton = (RadioButton) group.findViewById(checkedId);

        if (((RadioButton) radioButton).getText().equals("Category wise search")) {
            layout_cat_wise.setVisibility(View.VISIBLE);
            layout_prod_wise.setVisibility(View.GONE);
            wiseReport="Category";

        } else if (((RadioButton) radioButton).getText().equals("Product wise search")) {
            wiseReport="Product";
            layout_cat_wise.setVisibility(View.GONE);
            layout_prod_wise.setVisibility(View.VISIBLE);

        }else{
            wiseReport="Category";
            layout_cat_wise.setVisibility(View.VISIBLE);
            layout_prod_wise.setVisibility(View.GONE);

        }
    }

    @Override
    public void onItemAction(Object object) {

    }

    /* fragment communicator*/
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode referralcode, String pageindex, JSONArray jsonArray, JSONObject jsonObject) {

            switch (referralcode) {

                // Replaces the project list with the parsed array. A JsonIOException also hides
                // the overlay, and a NumberFormatException is ignored, leaving the old list in
                // place.
                case PROJECTSNAME:
                    try {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        projectnameList  = gson.fromJson(jsonArray.toString(), listType);
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e1) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                // Replaces the category list the same way; the category popup opens only after
                // this has filled it.
                case PO_GETALLCATEGORY:

                    try {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<StateDto>>() {}.getType();
                        categotyList  = gson.fromJson(jsonArray.toString(), listType);
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e1) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                case PO_GETALLSUBCATEGORY:
                    try {
                        // The previous category's sub-category list and label are cleared first.
                        // A non-empty reply then replaces the list.
                        subCategoriList = new ArrayList<>();
                        txt_sub_categoty.setText(Constant.hint_Search_by_select_sub_category);
                        txt_sub_categoty.setHint(Constant.hint_Search_by_select_sub_category);
                        if (jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            subCategoriList = gson.fromJson(jsonArray.toString(), listType);
                            txt_sub_categoty.setText(Constant.hint_Search_by_select_sub_category);

                            // Reached when the array had elements but parsed to an empty list; the
                            // toast then tells the user nothing was found.
                            if (subCategoriList.size() <= 0) {
                                Toast.makeText(context, "No data Found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (NumberFormatException e) {
                    } catch (JsonIOException e1) {
                        Utility.hideOverlay(getFragmentManager());
                    }

                    // The overlay is hidden whether or not parsing succeeded.
                    Utility.hideOverlay(getFragmentManager());
                    break;

                // An empty product reply keeps the previous product list, unlike the sub-category
                // case, which always clears its list first.
                case GETALLPRODUCTDATA:
                    Utility.hideOverlay(getFragmentManager());
                    try {
                        if(jsonArray.length()>0){

                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            productList  = gson.fromJson(jsonArray.toString(), listType);
                        }

                    } catch (JsonIOException e1) {
                        Utility.hideOverlay(getFragmentManager());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;

                // Handles a page of report rows from either Apply or fetchdeta.
                case REPORT_GET_CAT_WISE_REPORT:
                    try {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<SearchPOListdto>>() {
                        }.getType();

                        reportList = gson.fromJson(jsonArray.toString(), listType);

                        searchCount = reportList.size();
                        // Derived from this page's size alone with integer division: 25 rows give
                        // 25 / 25 + 1 = 2, while 10 rows give 0 + 1 = 1.
                        Total_page = searchCount / 25 + 1;

                        // Rows are appended to the list the adapter holds, and the count label
                        // shows the running total: 25 rows on page 1 plus 10 on page 2 show 35.
                        if (reportList.size() > 0) {

                            taskmasterdatas.addAll(reportList);
                            searchCount = taskmasterdatas.size();
                            txtsearchresult_size.setText(Constant.total_count + searchCount);
                            mAdapter.notifyDataSetChanged();

                        } else if (taskmasterdatas.isEmpty()) {
                            // The "no data" view replaces the list only when no rows have been
                            // loaded for this search.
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
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // Hides the overlay through the activity's fragment manager after every report
                    // reply, parsed or not.
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    break;

                // Only a reply carrying "entityId" is parsed into SearchResult and sent on to PDF
                // generation; any other reply is logged and dropped.
                case GETPURCHASEORDERINFO:
                    Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + jsonObject);
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    try {
                        if (jsonObject.has("entityId")) {
                            Gson gson4 = new Gson();
                            viewPodtoresponse1 = gson4.fromJson(jsonObject.toString(), SearchResult.class);
                            GeneratePdf();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
        // Shows one error toast by reply shape: "status" with "message" shows the message, and
        // "statusCode" shows "errorDetail". With neither key, the error text passed in is shown.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referralcode, JSONObject jsonObject, String error) {
            try {
                if (jsonObject.has("status")) {
                    if (jsonObject.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("message"), R.mipmap.error_icon);
                    }
                } else if (jsonObject.has("statusCode")) {
                    // errorDetail is parsed as a JSON array text and its entries are joined
                    // without separators, so ["a","b"] becomes "ab". Text that is not an array
                    // throws a JSONException, and the catch below only prints it.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String msg = "";
                        for (int j = 0; j < jsonArray.length(); j++) {
                            Object json = jsonArray.get(j);
                            msg += json.toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), msg, R.mipmap.error_icon);

                    } else {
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
}
