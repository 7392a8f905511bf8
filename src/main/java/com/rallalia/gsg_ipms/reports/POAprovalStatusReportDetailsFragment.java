/*
 * Shows a paged list of purchase-order approval-status report rows, lets the user sort them in
 * place, and turns a tapped row into a PDF that is opened in an outside viewer. The host activity
 * must be MainActivity: onCreateView stores it in context, and the toolbar, the network calls and
 * the overlays all use it. initView builds the adapter over taskmasterdatas and then posts the
 * first report request. The shared onFragmentCommunicator gets each response by request code:
 * report rows are appended to taskmasterdatas, and a single purchase order's details start the PDF
 * build. Sorting reorders taskmasterdatas directly, and the adapter holds that same list, so each
 * sort only has to notify the adapter.
 */
package com.rallalia.gsg_ipms.reports;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.adapter1.TaskPoorderAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.detartment.Departmentdto;
import com.rallalia.gsg_ipms.model.projectname.ProjectnameParentDto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOListdto;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOdto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.user.ConsumerProfile;
import com.rallalia.gsg_ipms.model.vendorparty.AllpartyvenderDto;
import com.rallalia.gsg_ipms.model.viewpo.SearchResult;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.pdf_task.ProductListAllPDF;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link POAprovalStatusReportDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class POAprovalStatusReportDetailsFragment extends BaseFragment implements View.OnClickListener, ExtendedCategoryItemClickListener {
    /**
     * Bundle keys for the two string arguments that onCreate copies into mParam1 and mParam2; both
     * values are sent with every report request.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Departmentdto departmentdto;
    AllpartyvenderDto allpartyvenderDto;
    ProjectnameParentDto projectnameParentDto;
    ConsumerProfile consumerProfile;
    SearchPOdto searchPOdto;
    SearchResult viewPodtoresponse1;
    private String mParam1;
    private String mParam2;

    private boolean shipToAddress;
    private boolean billToAddress;
    private boolean invoiceToAddress;
    private MainActivity context;
    private ProgressBar progress;
    private ProductListAllPDF productListAllPDF;
    private SharedPreferenceManager sharedPreferenceManager;
    private LinearLayoutManager manager;
    private Dialog dialog;
    private ListView listView;
    private LinearLayout hidePopup;
    private TextView popup_header;
    private ImageView cancel, confirm;

    private LinearLayout layout_nodata_found, layout_sizeCount, layout_list;
    private RecyclerView recycleviewsearch;
    private TaskPoorderAdapter mAdapter;
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    private TextView txtsort, txtfilter, txtsearchresult_size;
    /**
     * Scroll bookkeeping: currentItem is the number of rows on screen, scrolloutItem is the first
     * visible position, and TotalItem is the layout manager's item count.
     */
    private int TotalItem, scrolloutItem, currentItem;
    private boolean isScrolling = false;
    /**
     * Report page number, starting at 1; it is sent with a page size of 25 in each report request.
     */
    private int PageNo = 1;
    private int searchCount = 1;
    private int Total_page = 0;
    private String selectedListItem = "";
    private spinnerDto selectedListItem1;
    private RadioButton radioButton;
    Animation bottomDown = null;

    /**
     * Holds the rows parsed from the latest report response before they are appended to
     * taskmasterdatas.
     */
    List<SearchPOListdto> poReportList = new ArrayList<>();
    /**
     * Backing list shared with mAdapter; sorting and appending change this list in place and then
     * notify the adapter.
     */
    private List<SearchPOListdto> taskmasterdatas;

    private OnFragmentInteractionListener mListener;

    public POAprovalStatusReportDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment POAprovalStatusReportDetailsFragment.
     */
    public static POAprovalStatusReportDetailsFragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle, not constructor fields, so Android can restore them when
        // it recreates the fragment with the empty constructor.
        POAprovalStatusReportDetailsFragment fragment = new POAprovalStatusReportDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against the fragment being built without newInstance; both params then stay null
        // and are passed as null into the request builder.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_aprovalstatusreport_details, container, false);
        // context must be set before initView, because the request callbacks and the overlay
        // helpers read it later.
        context = (MainActivity) getActivity();

        context.getSupportActionBar().setTitle(Constant.TITLE_PO_DETAIL);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Loaded once here so the cancel button can reuse it to slide the popup down.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    /**
     * Looks up the views, wires the click handlers and builds the list, then posts the first
     * report request. The steps run in this order so that mAdapter exists before the scroll
     * listener can read it and before any response arrives.
     */
    private void initView(View view) {

        progress = view.findViewById(R.id.progress);
        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        txtsort = view.findViewById(R.id.txtsort);
        popup_header = view.findViewById(R.id.popup_header);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);

        listView = view.findViewById(R.id.popup_list);
        hidePopup = view.findViewById(R.id.hidePopup);
        layout_nodata_found = view.findViewById(R.id.layout_nodata_found);
        txtsearchresult_size = view.findViewById(R.id.txtsearchresult_size);
        txtfilter = view.findViewById(R.id.txtfilter);
        layout_sizeCount = view.findViewById(R.id.layout_sizeCount);
        layout_list = view.findViewById(R.id.layout_list);

        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // The filter button is hidden, so in this screen its click branch in onClick cannot be
        // reached from the UI.
        txtfilter.setVisibility(View.GONE);

        txtsort.setOnClickListener(this);

        // Sets the row entry animation before the adapter is attached, so the first rows that are
        // laid out already play it.
        initLayout();

        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);

        getList();

        // Marks a drag in onScrollStateChanged, then in onScrolled tests whether the visible
        // window reaches the end of the list.
        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The RecyclerView gives the integer state 1 for a drag; it is compared here with
                // the AbsListView constant that has the same value.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItem = manager.getChildCount();
                int totalItem = mAdapter.getItemCount();
                TotalItem = manager.getItemCount();
                scrolloutItem = manager.findFirstVisibleItemPosition();

                // End-of-list test. For example, with 10 rows visible, first visible position 15
                // and 25 items in all, 10 + 15 == 25 is true. isScrolling is reset so one drag
                // triggers this only once.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {

                    isScrolling = false;
                    // The page number never goes past Total_page.
                    if (PageNo < Total_page) {
                        PageNo += 1;
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int pos, long arg3) {
            }
        });


        // First request: page PageNo (1 here), 25 rows, and the two arguments. It uses the array
        // variant of the REST call, so the handler gets the rows in responseObjectjsonArray under
        // REPORT_GETALLAPPROVAL_REPORT.
        JSONObject inputModelList = ApiHandler.reportApprovalstatusdetailsInput(PageNo, 25, mParam1, mParam2);
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.REPORT_GETALLAPPROVAL_REPORT, "", inputModelList, onFragmentCommunicator, getFragmentManager());

    }

    /**
     * Builds a fresh empty list and an adapter over it. The adapter keeps the reference, so later
     * addAll and sort calls on taskmasterdatas show up after a notify.
     */
    private void getList() {
        taskmasterdatas = new ArrayList<>();
        mAdapter = new TaskPoorderAdapter(this.getActivity(), taskmasterdatas, this, 1);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void fetchdeta() {//created this method for pagination

        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject inputModelList = ApiHandler.reportApprovalstatusdetailsInput(PageNo, 25, mParam1, mParam2);
                RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.REPORT_GETALLAPPROVAL_REPORT, inputModelList, onFragmentCommunicator, getFragmentManager());
                mAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
            }
        }, 500);
    }


    /**
     * Passes the Uri to mListener only while one is set; onDetach clears it, so calls made after
     * detach do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /////////////////// for sort purpose ////////////////////////
    private void sortByApprovalStatus(final String sortDesc) {// sorts the list by approval status
        // Direction test ignores case: anything that is not DESC sorts ascending. Swapping o1 and
        // o2 in the comparator reverses the natural String order.
        if (sortDesc.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o2.getApprovalStatus().compareTo(o1.getApprovalStatus());
                }
            });

        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o1.getApprovalStatus().compareTo(o2.getApprovalStatus());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by the numeric created-date value, and a null date counts as smaller than any
     * real date in both directions. For example, in DESC, rows with dates 5 and 9 and a null row
     * come out as null, 9, 5. The null check returns -1 before the direction is applied, so null
     * rows always come first.
     */
    private void sortByCreatedate(final String sortPriceOrder) {// sorts the list by created date
        if (sortPriceOrder.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {

                    DateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        // Both null compare as equal (0). Otherwise a null left side is ranked
                        // before the other row.
                        if (o1.getCreatedDate() == null)
                            return (o2.getCreatedDate() == null) ? 0 : -1;
                        if (o2.getCreatedDate() == null)
                            return 1;
                        long date1 = o1.getCreatedDate();
                        long date2 = o2.getCreatedDate();

                        // Descending: the larger timestamp returns -1, so it sorts earlier.
                        if (date1 > date2) {
                            return -1;
                        } else if (date1 < date2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    return 0;
                }
            });

        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    DateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        if (o1.getCreatedDate() == null)
                            return (o2.getCreatedDate() == null) ? 0 : -1;
                        if (o2.getCreatedDate() == null)
                            return 1;

                        long date1 = o1.getCreatedDate();
                        long date2 = o2.getCreatedDate();

                        // Ascending: the smaller timestamp returns -1, so it sorts earlier.
                        if (date1 < date2) {
                            return -1;
                        } else if (date1 > date2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    return 0;
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by the String value of the purchase order number. Digits are compared as
     * characters, so "100" sorts before "99" when ascending.
     */
    private void sortPONumber(final String sortPrice) {// sorts the list by purchase order number
        if (sortPrice.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o2.getPurchaseOrderNo().compareTo(o1.getPurchaseOrderNo());
                }
            });

        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o1.getPurchaseOrderNo().compareTo(o2.getPurchaseOrderNo());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by department name with String.compareTo, which is case-sensitive: uppercase
     * letters sort before lowercase ones.
     */
    private void sortByDept(final String sortBYdept) {// sorts the list by department name
        if (sortBYdept.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o2.getDepartmentName().compareTo(o1.getDepartmentName());
                }
            });

        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o1.getDepartmentName().compareTo(o2.getDepartmentName());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by the value from getAccName, using the same case-sensitive String comparison as
     * the other text sorts.
     */
    private void sortByProjectName(final String sortByProjectName) {// sorts the list by project (account) name
        if (sortByProjectName.equalsIgnoreCase(Constant.DESC)) {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o2.getAccName().compareTo(o1.getAccName());
                }
            });

        } else {
            Collections.sort(taskmasterdatas, new Comparator<SearchPOListdto>() {
                @Override
                public int compare(SearchPOListdto o1, SearchPOListdto o2) {
                    return o1.getAccName().compareTo(o2.getAccName());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so onButtonPressed does not call into an activity the fragment has
        // left.
        mListener = null;

    }


    /**
     * Single callback object handed to every REST call in this fragment. The request code picks
     * the branch, so each new request type needs its own case here.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequestReferralCode, String message, JSONArray responseObjectjsonArray, JSONObject responseObjectjsonObject) {
            switch (apiRequestReferralCode) {
                case REPORT_GETALLAPPROVAL_REPORT:
                    try {
                        try {
                            final Gson gson = new Gson();
                            // An anonymous TypeToken subclass keeps the generic element type,
                            // which Java erases at runtime. Without it Gson could not build
                            // SearchPOListdto items for the list.
                            Type listType = new TypeToken<ArrayList<SearchPOListdto>>() {
                            }.getType();
                            poReportList = gson.fromJson((String) responseObjectjsonArray.toString(), listType);
                            // Shows the size of the parsed page as the result count, prefixed with
                            // Constant.total_count.
                            txtsearchresult_size.setText(Constant.total_count + poReportList.size());

                            poReportList = searchPOdto.getContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure is logged and searchCount is set to 0. poReportList
                            // keeps whatever value it held before.
                            searchCount = 0;
                        }
                        // A non-empty page is appended, not swapped in, so rows from earlier
                        // responses stay in the list. An empty page hides the list, keeps the
                        // count row visible and shows the no-data layout.
                        if (poReportList.size() > 0) {
                            taskmasterdatas.addAll(poReportList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }

                    } catch (JsonIOException e) {
                        e.printStackTrace();
                        Utility.hideOverlay(getFragmentManager());
                    }
                    // The loading overlay is hidden after every report response, whether it parsed
                    // or not.
                    Utility.hideOverlay(context.getSupportFragmentManager());
                    break;

                case GETPURCHASEORDERINFO://For create PO Pdf

                    Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + responseObjectjsonObject);
                    Utility.hideOverlay(context.getSupportFragmentManager());

                    try {
                        // Only a body that has an entityId key is treated as purchase order
                        // details; any other body is logged and dropped without a message.
                        if (responseObjectjsonObject.has("entityId")) {
                            Gson gson = new Gson();
                            viewPodtoresponse1 = gson.fromJson(responseObjectjsonObject.toString(), SearchResult.class);
                            GeneratePdf();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
            }
        }


        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode referalcode, JSONObject errorObjectjsonObject, String strMessage) {
            try {
                if (errorObjectjsonObject.has("status")) {
                    if (errorObjectjsonObject.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorObjectjsonObject.getString("message"), R.mipmap.error_icon);
                    }
                } else if (errorObjectjsonObject.has("statusCode")) {
                    JSONArray Details;
                    Details = new JSONArray(errorObjectjsonObject.getString("errorDetail"));
                    if (Details instanceof JSONArray) {
                        String overalldetail = "";
                        for (int i = 0; i < Details.length(); i++) {
                            overalldetail += Details.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), overalldetail, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorObjectjsonObject.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), strMessage, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.txtfilter: {
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
            }
            break;
            case R.id.txtsort: {
                // The option labels come from string resources, and the callback below matches
                // SortBy against the same resources. A label change therefore stays in step as
                // long as both places use the same resource id.
                String[] SORT_OPTIONS = new String[]{getString(R.string.sortby_po_number), getString(R.string.sortby_create_date), getString(R.string.sortby_Department_Name),
                        getString(R.string.sortby_project),
                        getString(R.string.sortby_aproval_status)};
                Utility.dialogFilter1(context, SORT_OPTIONS, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String SortBy, String Sort) {
                        // For each column, only a case-insensitive ASC match sorts ascending; any
                        // other Sort value, including an unexpected one, sorts descending.
                        if (SortBy.equals(getString(R.string.sortby_po_number))) {
                            if (Sort.equalsIgnoreCase(Constant.ASC)) {
                                sortPONumber(Constant.ASC);

                            } else {
                                sortPONumber(Constant.DESC);

                            }

                        } else if (SortBy.equals(getString(R.string.sortby_create_date))) {
                            if (Sort.equalsIgnoreCase(Constant.ASC)) {
                                sortByCreatedate(Constant.ASC);

                            } else {
                                sortByCreatedate(Constant.DESC);

                            }
                        } else if (SortBy.equals(getString(R.string.sortby_Department_Name))) {
                            if (Sort.equalsIgnoreCase(Constant.ASC)) {
                                sortByDept(Constant.ASC);

                            } else {
                                sortByDept(Constant.DESC);

                            }

                        } else if (SortBy.equals(getString(R.string.sortby_project))) {
                            if (Sort.equalsIgnoreCase(Constant.ASC)) {
                                sortByProjectName(Constant.ASC);

                            } else {
                                sortByProjectName(Constant.DESC);

                            }

                        } else if (SortBy.equals(getString(R.string.sortby_aproval_status))) {
                            if (Sort.equalsIgnoreCase(Constant.ASC)) {
                                sortByApprovalStatus(Constant.ASC);

                            } else {
                                sortByApprovalStatus(Constant.DESC);

                            }

                        }
                    }
                });
            }
            break;

            case R.id.cancel:

                // Cancel drops the current popup choice, then plays the slide-down animation and
                // hides the popup panel.
                setEnabled();
                selectedListItem = "";
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);

                break;

            case R.id.confirm:

                break;

        }
    }

    /**
     * Clears any earlier choice before a new list is shown, then sets the list adapter and slides
     * the popup panel up into view.
     */
    private void setPopupListAdapter(ArrayList<String> listName) {
        selectedListItem = "";
        selectedListItem1 = null;


        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.textcenter,
                R.id.textItem, salutationList);

        listView.setAdapter(adapter);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setPopupListAdapter, but shows spinnerDto items through SpinnerAdapter, so the popup
     * can show project entries.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> listName) {
        selectedListItem = "";
        selectedListItem1 = null;

        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.textcenter, listName);

        listView.setAdapter(adapter);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    private void setDisabled() {
    }

    private void setEnabled() {
    }

    /**
     * Runs PDF creation on a new thread so the write does not block the UI thread. The file is
     * opened only when createPDF reports success.
     */
    private void GeneratePdf() {// for pdf purpose
        new Thread(new Runnable() {
            public void run() {
                Utility.showOverlay(context.getSupportFragmentManager());
                // The name "pdfname" here must match the "pdfname.pdf" file that viewPdf opens.
                boolean pdf = ProductListAllPDF.getInstance().createPDF(getActivity(), "pdfname", viewPodtoresponse1);
                Log.i("POApprovalTasklFragment", "pdf is Created " + pdf);
                Utility.hideOverlay(context.getSupportFragmentManager());
                if (pdf) {
                    viewPdf();
                }
            }
        }).start();
    }

    /**
     * Every row fades in from transparent over 300 ms and slides up from one row-height below over
     * 500 ms. The 0.5 delay is a fraction of the set's 500 ms length, so each row starts 250 ms
     * after the one before it.
     */
    private void initLayout() {
        AnimationSet animationSet = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        animationSet.addAnimation(animation);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        animationSet.addAnimation(animation);

        LayoutAnimationController controller = new LayoutAnimationController(animationSet, 0.5f);
        recycleviewsearch.setLayoutAnimation(controller);
    }

    /**
     * Uses the focused view's window token to close the soft keyboard; if no view has focus,
     * nothing happens.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void viewPdf() {// opens the generated PDF in an external viewer
        try {
            final String filename = "pdfname.pdf";
            // Looks for the PDF in the "ss" folder under the app's external Documents directory;
            // this path must match where the generated file is saved.
            File myFilePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ss");
            File file = new File(myFilePath, filename);

            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider", so it must match the
            // FileProvider declared in the manifest, or getUriForFile throws and the catch below
            // only logs.
            pdfIntent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file), "application/pdf");
            // The read grant lets the outside viewer open the content URI. NO_HISTORY keeps the
            // viewer out of the back stack once the user leaves it.
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(pdfIntent);

        } catch (Exception e) {
            Log.v("error", e.getMessage());
        }
    }


    @Override
    public void onCategoryClicked(String category, String searchPurchaseOrder) {
    }

    @Override
    public void onCategoryClicked(Object category) {
        // Rows from TaskPoorderAdapter arrive as Object and are cast, so any other type passed in
        // throws ClassCastException.
        SearchPOListdto u = (SearchPOListdto) category;
        int CustomerId = u.getEntityId();
        // An entityId of 0 is treated as no purchase order, and no request is sent.
        if (CustomerId == 0)
            return;
        JSONObject inputModel = new JSONObject();

        try {
            // The id is sent as a string under "body". The reply comes back through
            // onFragmentCommunicator under GETPURCHASEORDERINFO, where it starts the PDF build.
            inputModel.put("body", CustomerId + "");
            RestApiJsonCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GETPURCHASEORDERINFO, inputModel, onFragmentCommunicator, getFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAction(Object category) {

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
}
