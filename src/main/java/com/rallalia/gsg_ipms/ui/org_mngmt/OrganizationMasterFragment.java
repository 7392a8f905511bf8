/*
 * Shows the organization list in a RecyclerView with text filtering and pull-to-refresh, plus a
 * dialog for adding or editing one entry and a confirmed delete. Every server call goes through
 * RestApiJsonArrayCall or RestApiJsonCall with the shared onFragmentCommunicator. That object's
 * callbacks switch on the ApiRequestReferralCode to parse the list, close the dialog or show
 * errors. Each reload path first replaces menulistdatas with an empty list and builds a fresh
 * adapter over it; the ORGANIZATION_GETALL reply then appends the parsed items and rebuilds the
 * adapter again. Add, edit and delete replies that carry an entityId show a message whose OK
 * button starts that same reload.
 */
package com.rallalia.gsg_ipms.ui.org_mngmt;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.OrgMasterAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AlertEventInterface;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.organisation.OrganizationDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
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
 * Serves as its own click listener for the add button and as the adapter's item listener:
 * onItemAction opens the add/edit dialog and onCategoryClicked(Object) asks for confirmation
 * before deleting.
 */
public class OrganizationMasterFragment extends BaseFragment implements View.OnClickListener, ExtendedCategoryItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ArrayList<String> salutationList = new ArrayList();
    ArrayList<spinnerDto> spinnerList = new ArrayList();
    Animation bottomDown = null;
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, cast in onCreateView; onItemAction and hideKeyboard use it, so they need
     * onCreateView to have run first.
     */
    private MainActivity context;
    private RecyclerView recycleviewsearch;
    private EditText searchorg;
    private ProgressBar progress;
    /**
     * Latest search text, pushed to the current adapter on each keystroke.
     */
    private String mCurFilter;
    /**
     * Replaced by every getList call rather than updated in place.
     */
    private OrgMasterAdapter mAdapter;
    private OnFragmentInteractionListener mListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager manager;
    private TextView txtsearchresult_size;
    private LinearLayout layout_nodata_found, layout_list;
    private Button btnaddmenu;
    /**
     * The add/edit dialog, kept in a field so the ORGANIZATION_ADD_EDIT and ORGANIZATION_DELETE
     * replies can dismiss it; stays null until onItemAction first runs.
     */
    private Dialog dialog;
    private ProgressDialog mProgressDialog;
    /**
     * Backing list handed to each new adapter. Reloads swap in a new empty list and the GETALL
     * reply appends to it, so repeated reloads do not double the entries.
     */
    private List<OrganizationDto> menulistdatas;
    /**
     * Holds only the items parsed from the latest GETALL reply, before they are copied into
     * menulistdatas.
     */
    List<OrganizationDto> menuList = new ArrayList<OrganizationDto>();
    List<StateDto> allmenuList = new ArrayList();

    public OrganizationMasterFragment() {
    }


    /**
     * Stores both strings in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static OrganizationMasterFragment newInstance(String param1, String param2) {
        OrganizationMasterFragment fragment = new OrganizationMasterFragment();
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
        View view = inflater.inflate(R.layout.org_master_fragment, container, false);
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException here.
        context = (MainActivity) getActivity();
        this.bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        // initView also sends the first list request, so a new load starts each time the view is
        // created.
        initView(view);
        return view;
    }

    private void initView(View view) {
        progress = view.findViewById(R.id.progress);
        recycleviewsearch = view.findViewById(R.id.recycleviewsearch);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        searchorg = view.findViewById(R.id.searchorg);
        layout_nodata_found = view.findViewById(R.id.layout_nodata_found);
        txtsearchresult_size = view.findViewById(R.id.txtsearchresult_size);
        layout_list = view.findViewById(R.id.layout_list);
        btnaddmenu = view.findViewById(R.id.btnaddmenu);


        searchorg.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!s.equals("")) {
                    mCurFilter = s.toString();
                } else {
                    mCurFilter = "";
                }
                // mAdapter is looked up when each keystroke arrives, so the filter always reaches
                // the adapter most recently built by getList.
                mAdapter.filter(mCurFilter);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        btnaddmenu.setOnClickListener(this);
        initLayout();
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewsearch.setLayoutManager(manager);
        menulistdatas = new ArrayList<>();
        // The layout animation, layout manager, empty list and adapter are all in place before
        // getRequiredApiResponse sends the first request, so the reply finds a list and adapter to
        // fill.
        getList();
        getRequiredApiResponse();


        SwipeRefreshLayout.OnRefreshListener signalOnSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //called when you swipe
                refreshItems();
            }
        };
        //sets the listener for the SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(signalOnSwipeRefreshListener);
    }

    /**
     * Shows the spinner and disables the layout so a second pull cannot start another request
     * until onItemsLoadComplete re-enables it. It then clears the list and requests
     * ORGANIZATION_GETALL with code 0, the same call getRequiredApiResponse makes.
     */
    private void refreshItems() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setEnabled(false);
        menulistdatas = new ArrayList<>();
        getList();
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.ORGANIZATION_GETALL,
                "", null, onFragmentCommunicator, getFragmentManager());
    }

    /**
     * Undoes the state set by refreshItems. It is called on both the success and the error reply
     * for ORGANIZATION_GETALL, so the spinner stops either way; any exception here is swallowed.
     */
    void onItemsLoadComplete() {
        try {
            // Stop refresh animation
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new adapter over the current menulistdatas and attaches it, passing this fragment
     * as the item listener.
     */
    private void getList() {
        mAdapter = new OrgMasterAdapter(getActivity(), menulistdatas, this);
        recycleviewsearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Initial load, called once from initView with request code 0 and an empty body.
     */
    private void getRequiredApiResponse() {
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.ORGANIZATION_GETALL,
                "", null, onFragmentCommunicator, getFragmentManager());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnaddmenu:
                // The null item alone selects the add branch. Clearing the shared flag also makes
                // the ORGANIZATION_ADD_EDIT reply show the "Added" message rather than "Updated".
                Constant.isORGUpdate = false;
                onItemAction(null);
                break;
            default:
                break;
        }
    }

    /**
     * Each row fades in over 300 ms while sliding up from one own height below over 500 ms. The
     * controller's 0.5 delay is a fraction of the set's 500 ms duration, so rows start 250 ms
     * apart; for example, the third row (index 2) begins at 500 ms.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);

        recycleviewsearch.setLayoutAnimation(controller);
    }

    /**
     * Uses the window token of whichever view has focus in the activity; does nothing when no view
     * has focus.
     */
    public void hideKeyboard() {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds a fresh dialog on each call and stores it in dialog, replacing any earlier reference.
     * Edit mode needs both a non-null item and Constant.isORGUpdate set to true; otherwise the
     * fields start empty and submit sends an add.
     */
    @Override
    public void onItemAction(Object item) {
        final OrganizationDto organizationDto;
        if (item != null && Constant.isORGUpdate) {
            // The item must be an OrganizationDto, or this cast throws.
            organizationDto = (OrganizationDto) item;
        } else {
            organizationDto = null;
        }

        dialog = new Dialog(context, R.style.Theme_Dialog);

        dialog.setTitle("Title...");
        // requestWindowFeature has to come before setContentView below, so the title set just
        // above is never shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_org_master, null);
        dialog.setContentView(dialogView);

        final TextView
                edt_orgname, edt_country, edt_directorname, edt_panno, edt_address, edt_tanno;

        edt_orgname = dialog.findViewById(R.id.edt_orgname);
        edt_country = dialog.findViewById(R.id.edt_country);
        edt_directorname = dialog.findViewById(R.id.edt_directorname);
        edt_panno = dialog.findViewById(R.id.edt_panno);
        edt_address = dialog.findViewById(R.id.edt_address);
        edt_tanno = dialog.findViewById(R.id.edt_tanno);

        // Null DTO fields become empty strings, so the required-field checks on submit treat them
        // as missing.
        if (item != null && Constant.isORGUpdate) {
            edt_orgname.setText(organizationDto.getOrgName() == null ? "" : organizationDto.getOrgName());
            edt_country.setText(organizationDto.getOrgCountry() == null ? "" : organizationDto.getOrgCountry());
            edt_address.setText(organizationDto.getOrgRegAddress() == null ? "" : organizationDto.getOrgRegAddress());
            edt_directorname.setText(organizationDto.getOrgDirectors() == null ? "" : organizationDto.getOrgDirectors());
            edt_panno.setText(organizationDto.getOrgPan() == null ? "" : organizationDto.getOrgPan());
            edt_tanno.setText(organizationDto.getOrgTan() == null ? "" : organizationDto.getOrgTan());
        }

        final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final Button btnCross = dialog.findViewById(R.id.txtCross);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Errors from an earlier submit are cleared first, so only the field found empty
                // this time is marked.
                edt_orgname.setError(null);
                edt_country.setError(null);
                edt_directorname.setError(null);
                edt_panno.setError(null);
                edt_address.setError(null);
                edt_tanno.setError(null);

                // Checks run in a fixed order (name, country, directors, PAN, TAN, address) and
                // stop at the first empty field, which gets the error and the focus. For example,
                // with PAN and address both empty, only PAN is marked. A field holding only spaces
                // counts as filled, and nothing is sent until all six pass.
                if (TextUtils.isEmpty(edt_orgname.getText().toString())) {
                    edt_orgname.setError(getString(R.string.error_orgname));
                    edt_orgname.requestFocus();
                } else if (TextUtils.isEmpty(edt_country.getText().toString())) {
                    edt_country.setError(getString(R.string.error_country));
                    edt_country.requestFocus();
                } else if (TextUtils.isEmpty(edt_directorname.getText().toString())) {
                    edt_directorname.setError(getString(R.string.error_directorname));
                    edt_directorname.requestFocus();
                } else if (TextUtils.isEmpty(edt_panno.getText().toString())) {
                    edt_panno.setError(getString(R.string.error_panno));
                    edt_panno.requestFocus();
                } else if (TextUtils.isEmpty(edt_tanno.getText().toString())) {
                    edt_tanno.setError(getString(R.string.error_tanno));
                    edt_tanno.requestFocus();
                } else if (TextUtils.isEmpty(edt_address.getText().toString())) {
                    edt_address.setError(getString(R.string.error_address));
                    edt_address.requestFocus();
                } else {
                    JSONObject orgAddUpdate = new JSONObject();


                    try {
                        // Constant.isORGUpdate is read again here at click time, so the branch
                        // follows the flag's value when Submit is pressed.
                        if (item != null && Constant.isORGUpdate) {
                            orgAddUpdate =
                                    ApiHandler.getInstance().getORGAddUpdate(
                                            edt_orgname.getText().toString(),
                                            edt_country.getText().toString(),
                                            edt_directorname.getText().toString(),
                                            edt_panno.getText().toString(),
                                            edt_tanno.getText().toString(),
                                            edt_address.getText().toString()

                                    );

                            // Only the update body gets entityId from the edited item; the add
                            // body below has none.
                            orgAddUpdate.put("entityId", organizationDto.getEntityId());

                            // Request code 2 marks the update; the add below uses 1, list loads
                            // use 0 and delete uses 3. Replies are handled under
                            // ORGANIZATION_ADD_EDIT in onFragmentCommunicator.
                            RestApiJsonCall.getInstance().postServerJsonResponse(2,
                                    getActivity(), ApiRequestReferralCode.ORGANIZATION_ADD_EDIT, orgAddUpdate, onFragmentCommunicator, getFragmentManager());

                        } else {

                            orgAddUpdate =
                                    ApiHandler.getInstance().getORGAddUpdate(
                                            edt_orgname.getText().toString(),
                                            edt_country.getText().toString(),
                                            edt_directorname.getText().toString(),
                                            edt_panno.getText().toString(),
                                            edt_tanno.getText().toString(),
                                            edt_address.getText().toString()

                                    );


                            RestApiJsonCall.getInstance().postServerJsonResponse(1,
                                    getActivity(), ApiRequestReferralCode.ORGANIZATION_ADD_EDIT, orgAddUpdate, onFragmentCommunicator, getFragmentManager());
                        }

                    } catch (Exception e) {
                        // A failure while building or sending the body is only logged; the dialog
                        // stays open and no message is shown.
                        e.printStackTrace();
                    }

                }
            }
        });

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without reloading the list.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void onCategoryClicked(Object item) {
        // Sends the request only from yesListner; nesListner does nothing, so declining leaves the
        // list unchanged.
        Utility.dialogcomon(context, "Alert", "Are you sure you Want to Delete Organization ?", false, "", new AlertEventInterface() {
            @Override
            public void yesListner() {
                try {
                    final OrganizationDto organizationDto;
                    // If the item is not an OrganizationDto, the cast failure is caught and logged
                    // below.
                    organizationDto = (OrganizationDto) item;
                    JSONObject orgRemove = new JSONObject();
                    // The id is sent as a string under the key body; for example, entityId 42
                    // gives {"body":"42"}.
                    orgRemove.put("body",""+organizationDto.getEntityId());

                    RestApiJsonCall.getInstance().postServerJsonResponse(3,
                            getActivity(), ApiRequestReferralCode.ORGANIZATION_DELETE, orgRemove, onFragmentCommunicator, getFragmentManager());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void nesListner() {

            }
        });
    }

    /**
     * Shows the message in a one-button alert. Tapping OK resets the list and requests
     * ORGANIZATION_GETALL again, so the list reloads only after the user acknowledges.
     */
    public void open(String message) {

        Utility.dialogcomon(getActivity(), "Alert", message, true, "OK", new AlertEventInterface() {

            @Override
            public void yesListner() {
                menulistdatas = new ArrayList<>();
                getList();
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.ORGANIZATION_GETALL,
                        "", null, onFragmentCommunicator, getFragmentManager());
            }

            @Override
            public void nesListner() {

            }
        });
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Created as a field initializer, so it already exists when initView sends the first request.
     * Every call in this class passes it; OnCommunicator handles successful replies and
     * OnComminicateErrorListner handles errors, both keyed by ApiRequestReferralCode.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequestReferral, String message, JSONArray jsonArray,
                                   JSONObject jsonObject) {
            switch (apiRequestReferral) {
                case ORGANIZATION_GETALL:
                    try {
                        onItemsLoadComplete();
                        Gson gson = new Gson();
                        // The TypeToken keeps the ArrayList<OrganizationDto> element type, which
                        // erasure would otherwise lose, so Gson builds OrganizationDto objects
                        // rather than generic maps.
                        Type action_notification = new TypeToken<ArrayList<OrganizationDto>>() {
                        }.getType();
                        menuList = gson.fromJson(jsonArray.toString(), action_notification);

                        // The label combines Constant.total_count with the number of organizations
                        // in this reply.
                        txtsearchresult_size.setText(Constant.total_count + menuList.size());
                        if (menuList.size() > 0) {
                            // Appends to the list cleared by the reload that sent this request,
                            // then rebuilds the adapter so the new rows show.
                            menulistdatas.addAll(menuList);
                            layout_list.setVisibility(View.VISIBLE);
                            recycleviewsearch.setEnabled(true);
                            layout_nodata_found.setVisibility(View.GONE);
                            getList();
                        } else {
                            // An empty reply hides the list and shows the no-data layout. A later
                            // non-empty load brings the list back.
                            layout_list.setVisibility(View.GONE);
                            recycleviewsearch.setEnabled(false);
                            layout_nodata_found.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {

                    } catch (JsonIOException e) {
                        // A JsonIOException from Gson hides the overlay through the fragment
                        // manager.
                        Utility.hideOverlay(getFragmentManager());
                    }

                    break;


                case ORGANIZATION_ADD_EDIT:
                    try {
                        // Success is judged only by an entityId key in the reply; without it
                        // nothing happens and the dialog stays open.
                        if (jsonObject.has("entityId")) {
                            dialog.dismiss();
                            // The shared flag, not the reply, picks the wording.
                            if (Constant.isORGUpdate) {
                                open("Organization Updated Successfully!");
                            } else {
                                open("Organization Added Successfully!");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;



                case ORGANIZATION_DELETE:
                    try {
                        // Same success rule as for add and edit: the reply must carry entityId.
                        if (jsonObject.has("entityId")) {
                            // no edit dialog may have been opened before a delete
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            open("Organization Deleted Successfully!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequestReferral, JSONObject jsonObject,
                                              String message) {
            // Only list loads stop the refresh spinner here; add, edit and delete errors leave any
            // open dialog as it is.
            if (apiRequestReferral == ApiRequestReferralCode.ORGANIZATION_GETALL) {
                onItemsLoadComplete();
            }
            try {
                // Three error shapes are handled. An object with status shows its message, or
                // nothing if message is absent; an object with statusCode shows errorDetail;
                // anything else falls back to the message argument.
                if (jsonObject.has("status")) {

                    if (jsonObject.has("message"))
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(),
                            jsonObject.getString("message"), R.mipmap.error_icon);

                } else if (jsonObject.has("statusCode")) {

                    // errorDetail is parsed as JSON array text and its entries are joined with no
                    // separator; for example, ["Name required","PAN invalid"] gives "Name
                    // requiredPAN invalid". If errorDetail is not array text, the constructor
                    // throws and the catch below only logs it.
                    JSONArray jArray = new JSONArray(jsonObject.getString("errorDetail"));
                    if (jArray instanceof JSONArray) {

                        String errormessage="";
                        for (int dc = 0; dc < jArray.length(); dc++) {
                            errormessage =errormessage+ jArray.get(dc).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(),
                                errormessage, R.mipmap.error_icon);

                    } else {

                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(),
                                jsonObject.getString("errorDetail"), R.mipmap.error_icon);

                    }

                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(),
                            message, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Required by the implemented listener; this screen takes no action on this variant.
     */
    @Override
    public void onCategoryClicked(String itemName, String subcategoryId) {

    }

}
