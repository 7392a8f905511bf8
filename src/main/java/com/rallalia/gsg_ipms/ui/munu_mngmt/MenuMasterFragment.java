/*
 * Shows a server-backed list of menu records that the user can filter, sort, add to, edit and
 * delete. Every server reply comes back through the single onFragmentCommunicator callback and is
 * dispatched on its request code. A filter reply appends rows to menulistdatas, which mAdapter
 * displays. A selection-list reply fills allmenuList, which feeds the parent-menu picker in the
 * add/edit dialog. A successful add, update or delete calls getList and then sends a new filter
 * request. getList replaces both the row list and the adapter, so it has to run before each fresh
 * filter request; otherwise the reply is appended to rows already on screen.
 */
package com.rallalia.gsg_ipms.ui.munu_mngmt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.MenuMasterAdapter;
import com.rallalia.gsg_ipms.adapter1.SpinnerAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AlertEventInterface;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.menu.MenuDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuMasterFragment extends BaseFragment implements View.OnClickListener,
        ExtendedCategoryItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ArrayList<String> salutationList = new ArrayList<>();
    /**
     * Rows of the parent-menu picker, rebuilt each time the parent field is tapped; the picker's
     * item click indexes this list directly, so its order must match the adapter built from it.
     */
    ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    /**
     * Parent field of the add/edit dialog, reassigned by every onItemAction call. Its text holds
     * the value shown to the user, and its hint holds the selection id that is sent as the
     * parent's menuname.
     */
    TextView txt_parent_menu;
    private ProgressBar progress;
    private ListView listView;
    private RecyclerView recycleviewsearch;
    private MenuMasterAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String mParam1;
    private String mParam2;
    private LinearLayoutManager manager;
    /**
     * Set only when the user starts a touch drag, and cleared once the end of the list has been
     * handled, so each drag reaches the end check only once.
     */
    private boolean isScrolling = false;
    /**
     * Scroll snapshot: visible child count, first visible position and total item count, refreshed
     * on every onScrolled.
     */
    private int currentItem, scrolloutItem, TotalItem;
    /**
     * Page number sent with every filter request, at 25 rows per page; only btnApply resets it to
     * 1.
     */
    private int PageNo = 1;
    private int searchCount = 1;
    /**
     * Upper bound for the scroll listener's page advance; btnApply sets it to 1.
     */
    private int Total_page = 0;
    private OnFragmentInteractionListener mListener;
    private LinearLayout hidePopup;
    private LinearLayout state_layout;
    /**
     * Most recently opened add/edit dialog; MENUCRUD and MENUDELETE success dismiss it.
     */
    private Dialog dialog;
    private LinearLayout hidePopup_classic ;
    private ListView popup_list_classic;
    /**
     * Last row picked in the parent popup; cleared whenever the popup is dismissed or rebuilt.
     */
    private spinnerDto selectedListItem1;

    private TextView txtfilter;
    Animation bottomDown = null;
    /**
     * The host activity; onCreateView casts getActivity() to MainActivity, so any other host
     * throws ClassCastException there.
     */
    private MainActivity context;
    private SharedPreferenceManager sharedPreferenceManager;

    private TextView txtsearchresult_size;
    private LinearLayout layout_filters, layout_list, layout_sizeCount, layout_nodata_found;

    private TextView txt_clear;

    private TextView popup_header;
    private TextView txtsort;
    private EditText edt_displayname, edt_menuname;
    private ImageView cancel, confirm;
    private Button btnaddmenu;
    private Button btnApply;
    private TextView btnCancel;
    /**
     * Backing list of mAdapter; getList replaces it with a new empty list, and GETMENUBYFILTER
     * replies append to it.
     */
    private List<MenuDto> menulistdatas;
    private ProgressDialog mProgressDialog;

    /**
     * Menu name of the parent of the menu being edited; "" in add mode or when that menu has no
     * parent.
     */
    String selectedMenuname = "";
    /**
     * Rows parsed from the latest GETMENUBYFILTER reply only, before they are appended to
     * menulistdatas.
     */
    List<MenuDto> menuList = new ArrayList<>();
    /**
     * Parent choices from the GETMENUSELECTIONLIST reply; it is replaced whole on each non-empty
     * reply and kept as it was when a reply is empty.
     */
    List<StateDto> allmenuList = new ArrayList<>();
    /**
     * Single receiver for every request this fragment sends; the request code passed with each
     * call selects which case handles the reply.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequestReferralCode, String strInResponse, JSONArray arrayInputResponse, JSONObject objectInputResponse) {
            Gson gson;
            switch (apiRequestReferralCode) {
                case GETMENUSELECTIONLIST:
                    try {
                        // An empty array leaves allmenuList and the parent field untouched.
                        if (arrayInputResponse.length() > 0) {
                            gson = new Gson();
                            Type type = new TypeToken<ArrayList<StateDto>>() {
                            }.getType();
                            allmenuList = gson.fromJson(arrayInputResponse.toString(), type);
                            // selectedMenuname is only set when a menu is opened for update. In
                            // add mode it is empty, and when empty this lookup is skipped.
                            if (!selectedMenuname.equalsIgnoreCase("")) {
                                // Matches the edited menu's parent by selection id. On a match,
                                // the value replaces the text that onItemAction put in the field,
                                // and the id goes into the hint that submit later sends.
                                for (int i = 0; i < allmenuList.size(); i++) {
                                    if (selectedMenuname.equalsIgnoreCase(allmenuList.get(i).getSelectionid())) {
                                        txt_parent_menu.setText(allmenuList.get(i).getSelectionvalue());
                                        txt_parent_menu.setHint(allmenuList.get(i).getSelectionid());
                                    }
                                }
                            }

                        }

                    } catch (NumberFormatException ex) {

                    } catch (JsonIOException jo) {
                        // On a Gson IO failure, only the loading overlay is hidden and the list is
                        // left as it was.
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                case GETMENUBYFILTER:
                    try {
                        // Runs before parsing, so the swipe spinner stops and swipe is re-enabled
                        // even when parsing throws.
                        onItemsLoadComplete();
                        gson = new Gson();
                        Type type = new TypeToken<ArrayList<MenuDto>>() {
                        }.getType();
                        menuList = gson.fromJson(arrayInputResponse.toString(), type);

                        // Shows the size of this reply only, appended to the Constant.total_count
                        // prefix; a full page of 25 rows shows that prefix followed by 25.
                        txtsearchresult_size.setText(Constant.total_count + menuList.size());

                        if (menuList.size() > 0) {
                            layout_list.setVisibility(View.VISIBLE);
                            layout_nodata_found.setVisibility(View.GONE);
                            recycleviewsearch.setEnabled(true);
                            // Appends rather than replaces, which relies on getList having given
                            // mAdapter an empty list beforehand; without that step, a reload would
                            // show every row twice.
                            menulistdatas.addAll(menuList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With no rows, the filter panel is closed and the count bar and
                            // no-data view are shown instead of the list.
                            layout_filters.setVisibility(View.GONE);
                            layout_list.setVisibility(View.GONE);
                            layout_sizeCount.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }

                    } catch (NumberFormatException ex) {

                    } catch (JsonIOException jo) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;

                case MENUCRUD:
                    try {
                        // Success is recognised only by a "menuname" key in the reply; any other
                        // reply leaves the dialog open and shows nothing.
                        if (objectInputResponse.has("menuname")) {
                            dialog.dismiss();
                            // The same flag that chose add or update mode when the dialog opened
                            // picks the message.
                            if (Constant.isMenuUpdate) {
                                open("Menu Updated Successfully!");
                            } else {
                                open("Menu Added Successfully!");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case MENUDELETE:
                    try {
                        // As with MENUCRUD, a "menuname" key marks success; the null check is
                        // needed because deleting from the list can happen without the dialog ever
                        // having been opened.
                        if (objectInputResponse.has("menuname")) {
                            Utility.showToastOverlay(getFragmentManager(), "Menu Deleted Successfully!", R.mipmap.completed);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Resets the adapter before the new request so that the reply replaces
                            // the list rather than adding to it; the request uses the current page
                            // and the filter fields' text.
                            getList();

                            JSONObject jsonObject = ApiHandler.getMenuFilterInput(PageNo, 25, edt_displayname.getText().toString(), edt_menuname.getText().toString());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(
                                    1, getActivity(), ApiRequestReferralCode.GETMENUBYFILTER, "",
                                    jsonObject, onFragmentCommunicator, getFragmentManager());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequestReferralCode, JSONObject objectresponse, String errror) {
            // Only list requests started the swipe spinner, so only they need it stopped here.
            if (apiRequestReferralCode == ApiRequestReferralCode.GETMENUBYFILTER) {
                onItemsLoadComplete();
            }
            try {
                // Error text is chosen in this order: a "message" beside "status", then the
                // entries of the "errorDetail" array beside "statusCode", then the raw error
                // string.
                if (objectresponse.has("status")) {
                    if (objectresponse.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), objectresponse.getString("message"), R.mipmap.error_icon);
                    }
                } else if (objectresponse.has("statusCode")) {
                    // errorDetail must be a JSON array string, for example ["a","b"], whose
                    // entries are joined with no separator into "ab". If it is not an array, the
                    // JSONException is caught below and no toast is shown.
                    JSONArray arrayList = new JSONArray(objectresponse.getString("errorDetail"));
                    if (arrayList instanceof JSONArray) {
                        String res = "";
                        for (int i = 0; i < arrayList.length(); i++) {
                            res += arrayList.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), res, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), objectresponse.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errror, R.mipmap.error_icon);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    };

    public MenuMasterFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go through a Bundle so that they are restored into mParam1 and mParam2 when the
     * system recreates the fragment.
     */
    public static MenuMasterFragment newInstance(String param1, String param2) {
        MenuMasterFragment fragment = new MenuMasterFragment();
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
        View view = inflater.inflate(R.layout.menu_master_fragment, container, false);
        context = (MainActivity) getActivity();
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        // initView needs context and bottomDown, so both are set before it runs.
        initView(view);
        return view;
    }

    /**
     * Binds views and click handlers first, then sets up the layout animation and layout manager.
     * It then creates an empty adapter with getList before adding the scroll listener, because
     * onScrolled reads mAdapter. Finally it sends the first filter request for page 1.
     */
    private void initView(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        recycleviewsearch = (RecyclerView) view.findViewById(R.id.recycleviewsearch);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        txt_clear = (TextView) view.findViewById(R.id.txt_clear);
        txtsort = (TextView) view.findViewById(R.id.txtsort);
        popup_header = (TextView) view.findViewById(R.id.popup_header);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        confirm = (ImageView) view.findViewById(R.id.confirm);
        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);
        layout_nodata_found = (LinearLayout) view.findViewById(R.id.layout_nodata_found);
        btnApply = view.findViewById(R.id.btnApply);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        txtsearchresult_size = (TextView) view.findViewById(R.id.txtsearchresult_size);
        txtfilter = (TextView) view.findViewById(R.id.txtfilter);
        layout_filters = (LinearLayout) view.findViewById(R.id.layout_filters);
        layout_sizeCount = (LinearLayout) view.findViewById(R.id.layout_sizeCount);
        layout_list = (LinearLayout) view.findViewById(R.id.layout_list);
        btnaddmenu = view.findViewById(R.id.btnaddmenu);
        edt_displayname = view.findViewById(R.id.edt_displayname);
        edt_menuname = view.findViewById(R.id.edt_menuname);
        state_layout = view.findViewById(R.id.state_layout);
        txt_clear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        txtfilter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        txtsort.setOnClickListener(this);
        btnaddmenu.setOnClickListener(this);

        initLayout();

        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);

        sharedPreferenceManager.getDistrictList();

        // Must run before the scroll listener and the first request, so that mAdapter exists and
        // the first reply has a list to append to.
        getList();

        recycleviewsearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag arms the end-of-list check; scrolling caused by layout or by
                // code does not.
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

                // True when the last row is on screen: for example, with 10 visible children
                // starting at position 15 and 25 items in total, 10 + 15 == 25.
                if (isScrolling && (currentItem + scrolloutItem == TotalItem)) {
                    isScrolling = false;
                    // A further page is asked for only while PageNo is below Total_page; after
                    // btnApply both are 1, so nothing more is requested.
                    if (PageNo < Total_page) {
                        PageNo = PageNo + 1;
                        fetchdeta();
                    }

                }
            }
        });

        // Tapping an entry in this list only slides the popup away; the tapped row is not read.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                hidePopup.startAnimation(bottomDown);
                                                hidePopup.setVisibility(View.INVISIBLE);

                                            }
                                        }
        );

        // First load, using page 1 and whatever text the filter fields hold when the view is
        // built.
        getRequiredApiResponse();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
    }

    /**
     * Disables swipe so that a second pull cannot start while a request is pending;
     * onItemsLoadComplete enables it again on either success or error. PageNo is not reset, so the
     * refresh reloads the current page.
     */
    private void refreshItems() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setEnabled(false);
        getList();
        JSONObject jsonObject = ApiHandler.getMenuFilterInput(PageNo, 25, edt_displayname.getText().toString(), edt_menuname.getText().toString());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(
                1, getActivity(), ApiRequestReferralCode.GETMENUBYFILTER, "",
                jsonObject, onFragmentCommunicator, getFragmentManager());
    }

    /**
     * Called from both the success and the error path of GETMENUBYFILTER; any exception here is
     * swallowed.
     */
    void onItemsLoadComplete() {
        try
        {
            // Stop refresh animation
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces both the list and the adapter, so the RecyclerView shows nothing until the next
     * filter reply appends rows. The fragment is passed as the listener for row actions, edit and
     * delete.
     */
    private void getList() {

        menulistdatas = new ArrayList<>();
        mAdapter = new MenuMasterAdapter(getActivity(), menulistdatas, MenuMasterFragment.this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    private void getRequiredApiResponse() {
        JSONObject jsonObject = ApiHandler.getMenuFilterInput(PageNo, 25, edt_displayname.getText().toString(), edt_menuname.getText().toString());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(
                1, getActivity(), ApiRequestReferralCode.GETMENUBYFILTER, "",
                jsonObject, onFragmentCommunicator, getFragmentManager());
    }

    /**
     * Shows the footer progress bar when the scroll listener advances the page.
     */
    private void fetchdeta() {
        progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // no next page is requested here
            }
        }, 500);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Sorts the list that mAdapter shows in place, then redraws it. Any string other than
     * Constant.ASC, ignoring case, gives descending order. String.compareTo is case-sensitive, so
     * "Zeta" sorts before "alpha". An exception during sorting is swallowed and the adapter is
     * still notified.
     */
    private void sortByDisplayname(String str) {
        try {
            if (str.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(menulistdatas, new Comparator<MenuDto>() {
                    @Override
                    public int compare(MenuDto lhs, MenuDto rhs) {
                        return lhs.getDisplayname().compareTo(rhs.getDisplayname());
                    }
                });
            } else {
                Collections.sort(menulistdatas, new Comparator<MenuDto>() {
                    @Override
                    public int compare(MenuDto lhs, MenuDto rhs) {
                        return rhs.getDisplayname().compareTo(lhs.getDisplayname());
                    }
                });
            }

        } catch (Exception e) {
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same as sortByDisplayname, but keyed on menu name: in place, case-sensitive, descending for
     * anything but ASC, exceptions swallowed.
     */
    private void sortMenuname(String str) {
        try {
            if (str.equalsIgnoreCase(Constant.ASC)) {
                Collections.sort(menulistdatas, new Comparator<MenuDto>() {
                    @Override
                    public int compare(MenuDto lhs, MenuDto rhs) {
                        return lhs.getMenuname().compareTo(rhs.getMenuname());
                    }
                });
            } else {
                Collections.sort(menulistdatas, new Comparator<MenuDto>() {
                    @Override
                    public int compare(MenuDto lhs, MenuDto rhs) {
                        return rhs.getMenuname().compareTo(lhs.getMenuname());
                    }
                });
            }

        } catch (Exception e) {
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the filter panel and hides the list, count bar and no-data view, disabling the
            // RecyclerView while the panel is shown.
            case R.id.txtfilter:
                layout_filters.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                layout_sizeCount.setVisibility(View.GONE);
                recycleviewsearch.setEnabled(false);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Restarts from page 1 with the typed filters. Setting Total_page to 1 means the
            // scroll listener will not ask for page 2 afterwards. getList clears the rows before
            // the request so that the reply replaces them.
            case R.id.btnApply:
                menulistdatas = null;
                menulistdatas = new ArrayList<>();
                PageNo = 1;
                Total_page = 1;
                getList();
                String str_displayname = edt_displayname.getText().toString();
                String str_menuname = edt_menuname.getText().toString();
                //apply filter
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                JSONObject jsonObject = ApiHandler.getMenuFilterInput(PageNo, 25, edt_displayname.getText().toString(), edt_menuname.getText().toString());
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(
                        1, getActivity(), ApiRequestReferralCode.GETMENUBYFILTER, "",
                        jsonObject, onFragmentCommunicator, getFragmentManager());
                break;

            // Closes the filter panel without sending a request, so the list keeps its current
            // rows.
            case R.id.btnCancel:
                layout_filters.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                layout_sizeCount.setVisibility(View.VISIBLE);
                recycleviewsearch.setEnabled(true);
                layout_nodata_found.setVisibility(View.GONE);
                break;

            // Add mode: the flag must be false before onItemAction so that the dialog opens empty
            // and submit builds an add request.
            case R.id.btnaddmenu:
                Constant.isMenuUpdate = false;
                onItemAction(null);
                break;

            // Dismisses the fragment-level popup and drops any row picked in it.
            case R.id.cancel:
                setEnabled();
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            // Only clears and re-enables the filter fields; no request is sent until Apply is
            // pressed.
            case R.id.txt_clear:
                edt_displayname.setText("");
                edt_menuname.setText("");
                setEnabled();
                break;

            // The chosen label is compared with the same string resources passed to the dialog, so
            // the two must match for either sort to run.
            case R.id.txtsort:
                String[] list = null;
                list = new String[]{getString(R.string.sortby_displayname), getString(R.string.sortby_menuname)};
                Utility.dialogFilter1(context, list, new SortAlertEventInterface1() {
                    @Override
                    public void OnCheckEdSortListner(String selectedData, String sortOrder) {
                        if (selectedData.equals(getString(R.string.sortby_displayname))) {
                            if (sortOrder.equalsIgnoreCase(Constant.ASC)) {
                                sortByDisplayname(Constant.ASC);
                            } else {
                                sortByDisplayname(Constant.DESC);
                            }
                        } else if (selectedData.equals(getString(R.string.sortby_menuname))) {
                            if (sortOrder.equalsIgnoreCase(Constant.ASC)) {
                                sortMenuname(Constant.ASC);
                            } else {
                                sortMenuname(Constant.DESC);
                            }
                        }
                    }

                });
                break;
        }
    }

    /**
     * Dismisses any dialog already shown first, so only one progress dialog is held in
     * mProgressDialog at a time; its Cancel button just hides it.
     */
    public void showProgressDialog(Context context) {
        try {
            hideProgressDialog();
            mProgressDialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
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
     * Sets the reference to null even when the dialog was not showing, so showProgressDialog
     * always starts from nothing.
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
     * Needs popup_list_classic and hidePopup_classic, which onItemAction binds from the open
     * dialog, so it is only valid while that dialog exists. The selection is cleared because the
     * rows have just changed.
     */
    private void setPopupListAdapterUpdateAsset(ArrayList<spinnerDto> tmpAllOption) {

        selectedListItem1 = null;
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(),
                R.layout.textcenter, tmpAllOption);
        popup_list_classic.setAdapter(adapter);

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        hidePopup_classic.startAnimation(bottomUp);

        hidePopup_classic.setVisibility(View.VISIBLE);
    }

    private void setEnabled() {
        edt_displayname.setEnabled(true);
        edt_menuname.setEnabled(true);
    }

    private void setDisabled() {
        edt_displayname.setEnabled(false);
        edt_menuname.setEnabled(false);
    }

    /**
     * Each row fades in over 300 ms while sliding up from one row height over 500 ms. The 0.5
     * delay starts each following row half an animation length, about 250 ms, after the one before
     * it.
     */
    private void initLayout() {
        AnimationSet set2 = new AnimationSet(true);

        Animation animation2 = new AlphaAnimation(0.0f, 1.0f);
        animation2.setDuration(300);
        set2.addAnimation(animation2);

        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        animation.setDuration(500);

        set2.addAnimation(animation);

        LayoutAnimationController controller2 = new LayoutAnimationController(set2, 0.5f);

        recycleviewsearch.setLayoutAnimation(controller2);

    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the add/edit dialog. It is edit mode only when item is non-null and
     * Constant.isMenuUpdate is true; otherwise it is add mode. Each call asks for the parent
     * selection list again and builds a new dialog, rebinding the fields shared with the callback
     * and the popup helpers.
     */
    @Override
    public void onItemAction(Object item) {

        JSONObject jsonObject = null;
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(
                0, getActivity(), ApiRequestReferralCode.GETMENUSELECTIONLIST, "",
                jsonObject, onFragmentCommunicator, getFragmentManager());

        MenuDto menuDto = null;
        // Reset first so that an add after an edit does not carry the earlier parent into the
        // selection-list lookup.
        selectedMenuname = "";
        if (item != null && Constant.isMenuUpdate) {
            menuDto = (MenuDto) item;
            selectedMenuname = menuDto.getParent() == null ? "" : menuDto.getParent().getMenuname();;
        }

        dialog = new Dialog(context, R.style.Theme_Dialog);
        // A one-element array, so that the anonymous click listeners below can set and read it.
        final boolean[] isParentmenu = {false};

        dialog.setTitle("Title...");

        // set the custom dialog components - text, image and button
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogview = inflater.inflate(R.layout.dialog_menu_master, null);

        dialog.setContentView(dialogview);

        ImageView cancel_classic = (ImageView) dialog.findViewById(R.id.cancel_classic);
        TextView popup_header = (TextView) dialog.findViewById(R.id.popup_header);
        popup_list_classic = (ListView) dialog.findViewById(R.id.popup_list_classic);
        txt_parent_menu = (TextView) dialog.findViewById(R.id.txt_parent_menu);
        // These locals hide the fragment's filter fields of the same names. Submit reads the
        // dialog's inputs, while the reloads in the callback and in open still read the filter
        // fields.
        TextView edt_displayname = (TextView) dialog.findViewById(R.id.edt_displayname);
        TextView edt_menuname = (TextView) dialog.findViewById(R.id.edt_menuname);
        TextView edt_pageurl = (TextView) dialog.findViewById(R.id.edt_pageurl);
        TextView edt_menuorder = (TextView) dialog.findViewById(R.id.edt_menuorder);
        // Pre-fills the edit form. Prefixing with "" turns each value into a String, so a null
        // value would appear as the text "null".
        if (item != null && Constant.isMenuUpdate) {
            txt_parent_menu.setText(menuDto.getParent() == null ? "" : menuDto.getParent().getDisplayname());
            edt_displayname.setText("" + menuDto.getDisplayname());
            edt_menuname.setText("" + menuDto.getMenuname());
            edt_pageurl.setText("" + menuDto.getUrlpath());
            edt_menuorder.setText("" + menuDto.getMenuorder());
            // Menu name is locked in edit mode; the delete request identifies a menu by menu name
            // alone.
            edt_menuname.setEnabled(false);

        }

        Button submit_button = (Button) dialog.findViewById(R.id.btnSubmit);

        Button cancel_button = (Button) dialog.findViewById(R.id.txtCross);

        hidePopup_classic = (LinearLayout) dialog.findViewById(R.id.hidePopup_classic);
        // Builds the picker with a placeholder row first, followed by one row per allmenuList
        // entry. If the selection list has not arrived or was empty, tapping shows nothing.
        txt_parent_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isParentmenu[0] = true;
                popup_header.setText("Select Parent Menu");
                spinnerList = new ArrayList<>();
                try {

                    if (allmenuList.size() > 0) {

                        // Placeholder row; choosing it means no parent, because submit checks for
                        // this text.
                        spinnerDto spinnerDtonull = new spinnerDto();
                        spinnerDtonull.setShowText(Constant.search_by_parent_menu);
                        spinnerDtonull.setPassText(Constant.search_by_parent_menu);
                        spinnerList.add(spinnerDtonull);

                        for (int i = 0; i < allmenuList.size(); i++) {
                            spinnerDto spinnerDto = new spinnerDto();
                            spinnerDto.setShowText((allmenuList.get(i).getSelectionvalue()));
                            spinnerDto.setPassText(allmenuList.get(i).getSelectionid());
                            spinnerList.add(spinnerDto);
                        }

                        setPopupListAdapterUpdateAsset(spinnerList);

                    }
                } catch (Exception ex) {
                }

            }
        });


        cancel_classic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedListItem1 = null;
                hidePopup_classic.startAnimation(bottomDown);
                hidePopup_classic.setVisibility(View.INVISIBLE);
            }
        });

        popup_list_classic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                      @Override
                                                      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                          // Position i matches spinnerList because that same
                                                          // list was given to the SpinnerAdapter.
                                                          selectedListItem1 = spinnerList.get(i);
                                                          if (selectedListItem1 != null) {
                                                              if(isParentmenu[0]) {
                                                                  {
                                                                      // The text shows the chosen value, and the hint
                                                                      // keeps its id for submit to send.
                                                                      txt_parent_menu.setText(selectedListItem1.getShowText().toString());
                                                                      txt_parent_menu.setHint(selectedListItem1.getPassText().toString());
                                                                      JSONObject jsonObject = new JSONObject();
                                                                  }
                                                              }
                                                          }

                                                          hidePopup_classic.startAnimation(bottomDown);
                                                          hidePopup_classic.setVisibility(View.INVISIBLE);
                                                      }
                                                  }
        );

        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears old errors, then checks display name, menu name, menu order and page URL
                // in that order; only the first empty field gets an error and focus, and nothing
                // is sent.
                edt_displayname.setError(null);
                edt_menuname.setError(null);
                edt_pageurl.setError(null);
                edt_menuorder.setError(null);
                if (TextUtils.isEmpty(edt_displayname.getText().toString())) {
                    edt_displayname.setError(getString(R.string.error_displayname));
                    edt_displayname.requestFocus();
                } else if (TextUtils.isEmpty(edt_menuname.getText().toString())) {
                    edt_menuname.setError(getString(R.string.error_menuname));
                    edt_menuname.requestFocus();
                } else if (TextUtils.isEmpty(edt_menuorder.getText().toString())) {
                    edt_menuorder.setError(getString(R.string.error_menuorder));
                    edt_menuorder.requestFocus();
                } else if (TextUtils.isEmpty(edt_pageurl.getText().toString())) {
                    edt_pageurl.setError(getString(R.string.error_pageurl));
                    edt_pageurl.requestFocus();
                } else {

                    JSONObject jsonObject = new JSONObject();

                    try {

                        // Parent is sent as null when the field is empty or shows the placeholder;
                        // otherwise it is sent as an object holding the hint, for example a hint
                        // of X gives {"menuname":"X"}.
                        if (item != null && Constant.isMenuUpdate) {
                            if (txt_parent_menu.getText().toString().equalsIgnoreCase("") || txt_parent_menu.getText().toString().equalsIgnoreCase(Constant.search_by_parent_menu))
                                jsonObject = null;
                            else {
                                jsonObject.put("menuname", "" + txt_parent_menu.getHint());
                            }
                            jsonObject = ApiHandler.getInstance().getMenuAddUpdate(edt_displayname.getText().toString(),
                                    edt_menuname.getText().toString(), edt_menuorder.getText().toString(),
                                    edt_pageurl.getText().toString(), jsonObject, null);
                            // The update request differs from the add request in the else branch
                            // only by its leading argument.
                            RestApiJsonCall.getInstance().postServerJsonResponse(
                                    2, getActivity(), ApiRequestReferralCode.MENUCRUD,
                                    jsonObject, onFragmentCommunicator, getFragmentManager());
                        } else {
                            if (txt_parent_menu.getText().toString().equalsIgnoreCase("") || txt_parent_menu.getText().toString().equalsIgnoreCase(Constant.search_by_parent_menu))
                                jsonObject = null;
                            else {
                                jsonObject.put("menuname", "" + txt_parent_menu.getHint());
                            }
                            jsonObject = ApiHandler.getInstance().getMenuAddUpdate(edt_displayname.getText().toString(),
                                    edt_menuname.getText().toString(), edt_menuorder.getText().toString(),
                                    edt_pageurl.getText().toString(), jsonObject, null);
                            RestApiJsonCall.getInstance().postServerJsonResponse(
                                    1, getActivity(), ApiRequestReferralCode.MENUCRUD,
                                    jsonObject, onFragmentCommunicator, getFragmentManager());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }
        });

        // Closes the dialog without sending anything.
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks for confirmation. On yes, it sends a delete request built from the row's menu name
     * alone, with every other field empty or null.
     */
    @Override
    public void onCategoryClicked(Object item) {

        Utility.dialogcomon(context, "Alert", "Are you sure you Want to Delete Menu ?", false, "", new AlertEventInterface() {
            @Override
            public void yesListner() {
                MenuDto menuDto = (MenuDto) item;
                JSONObject jsonObject = ApiHandler.getInstance().getMenuAddUpdate("", menuDto.getMenuname(), "", "", null, null);
                RestApiJsonCall.getInstance().postServerJsonResponse(
                        3, getActivity(), ApiRequestReferralCode.MENUDELETE,
                        jsonObject, onFragmentCommunicator, getFragmentManager());
            }

            @Override
            public void nesListner() {

            }
        });

    }

    @Override
    public void onCategoryClicked(String str1, String str2) {

    }


    /**
     * Callback contract for a host; mListener of this type is only ever cleared, in onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows a one-button alert. Pressing OK resets the adapter and reloads the current page with
     * the filter fields' text, so the list reflects the add or update.
     */
    public void open(String message) {
        Utility.dialogcomon(getActivity(), "Alert", message, true, "OK", new AlertEventInterface() {
            @Override
            public void yesListner() {
                getList();
                JSONObject jsonObject = ApiHandler.getMenuFilterInput(PageNo, 25, edt_displayname.getText().toString(), edt_menuname.getText().toString());
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(
                        1, getActivity(), ApiRequestReferralCode.GETMENUBYFILTER, "",
                        jsonObject, onFragmentCommunicator, getFragmentManager());
            }

            @Override
            public void nesListner() {

            }
        });
    }

}
