/*
 * Shows the home dashboard: a list of approval-level counts and a panel of eight totals, both
 * filled from two server requests that onViewCreated fires and a pull-to-refresh repeats. Results
 * come back through the onFragmentCommunicator callback, which parses the JSON array with Gson,
 * stores it in poTaskCountDto or AssetCountDto and rebuilds the Menudapter on the RecyclerView.
 * Each response calls onItemsLoadComplete to end the refresh spinner, and the error path does the
 * same before showing an overlay message. Tapping a row with a non-empty approval level navigates
 * to the approval task screen with that level as param1.
 */
package com.rallalia.gsg_ipms.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallalia.gsg_ipms.Main2Activity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.ItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.dashboard.DashboardAssetCountDto;
import com.rallalia.gsg_ipms.model.menu.DashboardCountDto;
import com.rallalia.gsg_ipms.model.menu.MenuDto;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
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
 * Passes itself to each Menudapter as the ItemClickListener, so row taps arrive in itemClicked.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ItemClickListener {
    private HomeViewModel homeViewModel;
    SharedPreferenceManager sharedPreferenceManager;
    Context context;
    private Class<?> mClss;
    private NavController navController;
    /**
     * Rows for the list; replaced wholesale on each GETPOTASKCOUNT response, reset before each
     * refresh, and handed to every new Menudapter.
     */
    List<DashboardCountDto> poTaskCountDto = new ArrayList<>();
    /**
     * Only element 0 of this list is read, to fill the eight total fields.
     */
    List<DashboardAssetCountDto> AssetCountDto = new ArrayList<>();

    private RecyclerView POrecycleviewsearch;
    private Menudapter mPOAdapter;
    private Menudapter mRCAdapter;
    private LinearLayout layout_nodata_found;
    private List<MenuDto> menuDtos;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Row height in pixels that getList passes to the adapter; computed in onCreateView from the
     * screen height.
     */
    private int height;
    private LinearLayout po_task_layout;
    private TextView txttotalpo_approved;
    private TextView txttotalpo_pending;
    private TextView txttotalrc_approved;
    private TextView txttotalrc_pending;
    private TextView txttotal_vendor_invoice_approved;
    private TextView txttotal_vendor_invoice_pending;
    private TextView txttotal_asset_uploaded_approved;
    private TextView txttotal_ticket_raises_approved;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        context = getActivity();
        root = inflater.inflate(R.layout.fragment_home, container, false);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        po_task_layout = root.findViewById(R.id.po_task_layout);
        layout_nodata_found = root.findViewById(R.id.layout_nodata_found);
        txttotalpo_approved=root.findViewById(R.id.txttotalpo_approved);
        txttotalpo_pending=root.findViewById(R.id.txttotalpo_pending);
        txttotalrc_approved=root.findViewById(R.id.txttotalrc_approved);
        txttotalrc_pending=root.findViewById(R.id.txttotalrc_pending);

        txttotal_vendor_invoice_approved=root.findViewById(R.id.txttotal_vendor_invoice_approved);
        txttotal_vendor_invoice_pending=root.findViewById(R.id.txttotal_vendor_invoice_pending);
        txttotal_asset_uploaded_approved=root.findViewById(R.id.txttotal_asset_uploaded_approved);
        txttotal_ticket_raises_approved=root.findViewById(R.id.txttotal_ticket_raises_approved);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        // Removes three times Main2Activity.height plus 10 from the screen height; e.g. a 1920 px
        // screen with Main2Activity.height 150 gives 1920 - 460 = 1460, then 1460 / 3 = 486.
        height = height - (((((Main2Activity.height) * 3)) + 10));
        //this is a height per each count(po/rc)
        height = height / 3;

        // Then subtracts whatever Utility.dpToPx returns for 31 and adds 2; if that is 93, the 486
        // above ends at 395. Integer division drops remainders, so the result can be a pixel short
        // of a third.
        height -= Utility.dpToPx(31,getActivity());
        height = height + 2;
        POrecycleviewsearch = root.findViewById(R.id.POrecycleviewsearch);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);

        // Binds an adapter over the still-empty list before any response arrives; it reads height,
        // so it must come after the height steps.
        getList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        POrecycleviewsearch.setLayoutManager(linearLayoutManager);

        // A pull starts refreshItems; the swipe stays disabled until a response or error callback
        // re-enables it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();

            }
        });
        return root;
    }

    /**
     * Resets both lists, rebinds the empty list so old rows vanish, and repeats the two requests
     * made in onViewCreated.
     */
    private void refreshItems() {
        poTaskCountDto = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(true);
        // Disabling the swipe stops a second pull from issuing duplicate requests while these are
        // pending.
        swipeRefreshLayout.setEnabled(false);
        menuDtos = new ArrayList<>();
        getList();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETPOTASKCOUNT, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GET_DASHBOARD_COUNT, "", null, onFragmentCommunicator, getFragmentManager());
        // Without a connection neither request calls back, so the refresh ends here.
        if (!Utility.isConnectingToInternet(getActivity()))
            onItemsLoadComplete();
    }

    /**
     * Called by both response branches and by the error callback, so the spinner stops at the
     * first reply of the two; any exception from the two calls is swallowed.
     */
    void onItemsLoadComplete() {
        try {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {

        }
    }

    /**
     * Creates a fresh adapter in the height-derived mode over the current poTaskCountDto rather
     * than updating the existing one.
     */
    private void getList() {
        mPOAdapter = new Menudapter(getActivity(), height, poTaskCountDto, this, 0);
        POrecycleviewsearch.setAdapter(mPOAdapter);
        mPOAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        menuDtos = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved here because itemClicked needs it; the view passed in must sit inside a navigation
        // host.
        navController = Navigation.findNavController(view);
        poTaskCountDto = new ArrayList<>();
        // Both requests report to onFragmentCommunicator, keyed by the ApiRequestReferralCode
        // passed here; that field is set when the fragment is constructed, so it exists by this
        // point.
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETPOTASKCOUNT, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GET_DASHBOARD_COUNT, "", null, onFragmentCommunicator, getFragmentManager());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    @Override
    public void itemClicked(Object item) {
        // The adapter only sends DashboardCountDto items, and only ones whose count is non-null.
        // An empty approval level means no navigation.
        String approvalLevel = ((DashboardCountDto) item).getApprovalLevel();
        if(!approvalLevel.equalsIgnoreCase("")){
            Bundle bundle = new Bundle();
            // The "param1" key matches the argument name HomeFragmentDirections writes for this
            // action.
            bundle.putString("param1", approvalLevel);
            navController.navigate(R.id.action_navigation_home_to_POApprovalTasklFragment2,bundle);
        }




    }

    /**
     * Without camera permission, keeps the target class in mClss and asks for it; the launch then
     * happens in onRequestPermissionsResult. With permission, starts the activity for result under
     * request code 23.
     */
    public void launchActivity(Class<?> mClss) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.mClss = mClss;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, ZXING_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(getActivity(), mClss);
            startActivityForResult(intent, 23);
        }
    }

    private static final int ZXING_CAMERA_PERMISSION = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case ZXING_CAMERA_PERMISSION:
                // An empty grantResults array counts as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant the stored class is started with startActivity, so its result
                    // does not reach onActivityResult.
                    if (mClss != null)
                        startActivity(new Intent(getActivity(), mClss));
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK) {
                int result = data.getIntExtra("result", 0);
            }
        }
    }


    /**
     * Receives both dashboard responses and branches on the request code; each branch ends the
     * refresh before parsing.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequestReferralCode, String type, JSONArray response, JSONObject serverResponse) {
            try {
                switch (apiRequestReferralCode) {
                    case GETPOTASKCOUNT:
                        onItemsLoadComplete();
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<DashboardCountDto>>() {
                        }.getType();
                        // Replaces the list instead of filling it, so the adapter built in getList
                        // keeps the old list until the adapter below replaces it.
                        poTaskCountDto = gson.fromJson(response.toString(), listType);
                        // Only shows the list when rows exist; an empty reply leaves visibility as
                        // the other response set it.
                        if (poTaskCountDto.size() != 0) {
                            if (poTaskCountDto.size() > 0) {
                                POrecycleviewsearch.setVisibility(View.VISIBLE);
                                layout_nodata_found.setVisibility(View.GONE);
                            }
                        }
                        // Height 0 puts every row in the adapter's PO mode, labelled " PO COUNT:".
                        mPOAdapter = new Menudapter(getActivity(), 0, poTaskCountDto, HomeFragment.this::itemClicked,0);
                        POrecycleviewsearch.setAdapter(mPOAdapter);
                        mPOAdapter.notifyDataSetChanged();

                        break;
                    case GET_DASHBOARD_COUNT:
                        onItemsLoadComplete();
                        Gson gson1 = new Gson();
                        Type listType1 = new TypeToken<ArrayList<DashboardAssetCountDto>>() {
                        }.getType();
                        AssetCountDto = gson1.fromJson(response.toString(), listType1);
                        // This visibility also governs the count list, so whichever response
                        // arrives last decides whether the list or the no-data layout shows; e.g.
                        // an empty dashboard reply after a non-empty task reply hides the list.
                        if (AssetCountDto.size() == 0) {
                            POrecycleviewsearch.setVisibility(View.GONE);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        } else if (AssetCountDto.size() > 0) {
                            POrecycleviewsearch.setVisibility(View.VISIBLE);
                            layout_nodata_found.setVisibility(View.GONE);
                            // Only the first element is read; any further elements are ignored.
                            txttotalpo_approved.setText(AssetCountDto.get(0).getApprovedpo()+"");
                            txttotalpo_pending.setText(AssetCountDto.get(0).getPendingpo()+"");
                            txttotalrc_approved.setText(AssetCountDto.get(0).getApprovedrc()+"");
                            txttotalrc_pending.setText(AssetCountDto.get(0).getPendingrc()+"");
                            txttotal_vendor_invoice_approved.setText(AssetCountDto.get(0).getApprovedprs()+"");
                            txttotal_vendor_invoice_pending.setText(AssetCountDto.get(0).getPendingprs()+"");
                            txttotal_asset_uploaded_approved.setText(AssetCountDto.get(0).getAssets()+"");
                            txttotal_ticket_raises_approved.setText(AssetCountDto.get(0).getTickets()+"");
                        }

                        // Rebinds the PO-mode adapter over the current poTaskCountDto, which is
                        // still the empty list if this reply arrives first.
                        mPOAdapter = new Menudapter(getActivity(), 0, poTaskCountDto, HomeFragment.this::itemClicked,0);
                        POrecycleviewsearch.setAdapter(mPOAdapter);
                        mPOAdapter.notifyDataSetChanged();


                        break;
                }
            } catch (NumberFormatException e) {

            } catch (JsonIOException jsonio) {
                // A JsonIOException hides the overlay; a NumberFormatException is dropped
                // silently.
                Utility.hideOverlay(getFragmentManager());
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequestReferralCode, JSONObject errorResponse, String message) {
            // The spinner stops before any message handling, so even an unreadable error body ends
            // the refresh.
            onItemsLoadComplete();
            try {
                // Checked in this order: a "status" field shows "message"; else a "statusCode"
                // field shows the joined errorDetail; else the message string passed in is shown.
                if (errorResponse.has("status")) {
                    if (errorResponse.getString("status").equalsIgnoreCase("NOT_FOUND")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorResponse.getString("message"), R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorResponse.getString("message"), R.mipmap.error_icon);
                    }
                } else if (errorResponse.has("statusCode")) {
                    // errorDetail must hold a JSON array in string form; otherwise the constructor
                    // throws JSONException and no overlay is shown.
                    JSONArray jare = new JSONArray(errorResponse.getString("errorDetail"));
                    if (jare instanceof JSONArray) {
                        String msg = "";
                        JSONArray array = (JSONArray) jare;
                        // Elements are joined with no separator, so ["Bad qty","Bad date"] shows
                        // as "Bad qtyBad date".
                        for (int i = 0; i < array.length(); i++) {
                            msg += array.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), msg, R.mipmap.error_icon);

                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorResponse.getString("errorDetail"), R.mipmap.error_icon);

                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    };
}
