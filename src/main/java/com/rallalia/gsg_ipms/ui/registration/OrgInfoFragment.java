/*
 * Collects a user's employment details and a profile photo as one page of a paged add/edit flow.
 * The details are designation, joining date, employee code, department, organizations, roles,
 * state and districts. The lookup lists are requested in onCreate, and every server reply, success
 * or error, comes back through the single onFragmentCommunicator callback, which switches on the
 * request code to fill a list and, in edit mode, prefill its field. All pickers share one popup
 * ListView, and the is* flags set in onTouch decide how a tap on a row is handled. The save button
 * writes the fields into the profile kept by SharedPreferenceManager and shows a preview. Only
 * after that does the submit button get its listener and post the profile to create or update the
 * user.
 */
package com.rallalia.gsg_ipms.ui.registration;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter.SpinnerAdapter1;
import com.rallalia.gsg_ipms.adapter.SpinnerChkAdapter1;
import com.rallalia.gsg_ipms.camera.CameraUtils;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AlertEventInterface;
import com.rallalia.gsg_ipms.interfaces.ItemCheckboxListener;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.emp_user_request.Organization;
import com.rallalia.gsg_ipms.model.emp_user_request.Role;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.userprofile.GetProfileResponse;
import com.rallalia.gsg_ipms.model.userprofile.Id;
import com.rallalia.gsg_ipms.model.userprofile.Mappeddistrict;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.UploadImageVolleyRequest;
import com.rallalia.gsg_ipms.util.BitmapUtilsCitizen;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, touch and focus listener, so one switch on view ids in each of
 * onClick, onTouch and onFocusChange serves every field. As ItemCheckboxListener it receives the
 * organization adapter's tick state through itemClicked.
 */
public class OrgInfoFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, ItemCheckboxListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read only by tryReloadAndDetectInImage. While false the resize box is 480 wide by 640 high;
     * when true the two sizes swap.
     */
    boolean isLandScape;
    /**
     * Taken from ARG_PARAM1. When null, the fragment runs inside MainActivity with navigation and
     * open() returns through mContext. The value "YES" makes open() finish the activity instead.
     */
    private String iscallFromLogin;
    private String mParam2;
    private LinearLayout layout_preview_popup;
    private ImageView imgBack,imgEdit;
    private RelativeLayout layout_main;
    private OnFragmentInteractionListener mListener;
    private MainActivity mContext;

    private CircleImageView profile_image;
    private Button btnSubmitPatientInfo;
    /**
     * Read-only copies of the profile shown on the preview layer. They are bound once by
     * previewpopupsetWidget and filled each time previewFieldwidget runs.
     */
    TextView txt1_firstName,txt1_lastname,txt1_bloodgroup,txt1_dob,txt1_emailid,txt1_emergencyContactMobile,txt1_emergencyContactperson,txt1_Gender,txt1_address,txt1_addressState,txt1_addressDistrict,txt1_country,txt1_username,txt1_department,txt1_designation,txt1_doj,txt1_employeeCode,txt1_organizations,txt1_roles;

    NavController navController;
    private Button btnSavePatientInfo, btnback;

    /**
     * edt_department keeps the chosen department's id in its hint, and onSaveInstanceState carries
     * it across recreation. Every picker field here is filled by a popup, not by typing, because
     * onTouch consumes the touches that would give it the keyboard.
     */
    private EditText edt_designation, edt_doj, edt_empcode, edt_department, edt_organization,edt_role,edt_district,edt_state;
    /**
     * The row last picked in a single-choice popup. setPopupListAdapterProject and the cancel
     * button reset it to null. A district tap with no loaded districts reads it as the state name
     * to request.
     */
    private spinnerDto selectedListItem1;
    /**
     * Adapter of the multiple-choice role or district popup. The item click handler maps a row
     * position back to its text through it, so it must be the adapter currently set on listView.
     */
    ArrayAdapter<String> ad_classic;
    SpinnerChkAdapter1 ad_classic1;

    /**
     * Exactly one of these popup modes is meant to be current; onTouch sets them before opening a
     * popup. The item click handler tests isRole first, then isDistrict, and otherwise treats the
     * tap as a single choice for department or state.
     */
    private boolean isDepartment;
    private boolean isRole;
    private boolean isOrganization;

    /**
     * First invalid field found by the last validatePatientData call. It is null when every
     * checked field has text. The save paths request focus on it only after validation has failed.
     */
    private View focusView = null;
    private ImageView cancel, confirm;
    private ListView listView;
    private TextView popup_header;
    private LinearLayout hidePopup, layout_latlong;
    private ListView popup_list_classic;
    private Button btn_getLocation;
    private Animation bottomDown = null;
    /**
     * Rows of the single-choice popup now on screen. A tapped position indexes this list, so it
     * has to be the same list given to the adapter.
     */
    private ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    /**
     * These lists are replaced whole by the lookup replies and stay empty until a reply arrives.
     * While a list is empty, tapping its field re-sends the request instead of opening a popup.
     */
    List<StateDto> DeptList = new ArrayList<>();
    List<StateDto> orgList = new ArrayList<>();
    List<StateDto> roleList = new ArrayList<>();
    /**
     * Server path of the last uploaded photo, set only by a SUCCESS reply to UPLOADPROFILE_IMG.
     * While it is empty, previewFieldwidget leaves the profile's image as it was.
     */
    String selectedimageurl = "";
    /**
     * Role name mapped to its row position in the role popup, so the rows can be checked again
     * when the popup reopens. roleSelectedItems keeps the names in the order they were ticked, and
     * that order is the comma-joined text of edt_role.
     */
    private HashMap<String, Integer> roleCheckboxState = new HashMap<>();
    ArrayList<String> roleSelectedItems = new ArrayList<>();

    /**
     * Same pairing as for roles, for the districts of the chosen state. Choosing a new state
     * clears both collections.
     */
    private HashMap<String, Integer> districtCheckboxState = new HashMap<String, Integer>();
    ArrayList<String> districtSelectedItems = new ArrayList<String>();

    /**
     * Unlike the role and district maps, this one maps an organization name to its selection id,
     * not to a row position. SpinnerChkAdapter1 receives all three org collections and returns
     * them through itemClicked, where they replace these fields.
     */
    private HashMap<String, String> orgCheckboxState = new HashMap<String, String>();
    ArrayList<String> orgSelectedItems = new ArrayList<String>();
    ArrayList<String> orgSelectedItemIDS = new ArrayList<String>();

    private ProgressBar progress;

    //    Upload images relates
    private String userChoosenTask;
    /**
     * Holds the profile being built across the pages of the flow. Each step reads it, changes it
     * and stores it again as JSON.
     */
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * MediaStore row created for the camera to write into. It is null until
     * startCameraIntentForResult inserts one, and tryReloadAndDetectInImage does nothing while it
     * is null.
     */
    private Uri imageUri;
    /**
     * Written by the worker thread in previewCapturedImage and read and cleared on the main thread
     * after the image is shown.
     */
    Bitmap rotatedBitmap=null;
    /**
     * Bound to the main looper in onCreateView, so the worker thread in previewCapturedImage can
     * post view updates back to the UI thread.
     */
    private Handler handler;
    private boolean isDistrict;
    private boolean isState;
    /**
     * Makes the edit-mode district prefill run once. Later district replies, after the user
     * chooses a new state, only replace districtResultDto.
     */
    private boolean districtPrefilled;

    /**
     * File path of the image to decode and rotate. It is set from the capture uri's path or from
     * the gallery query's DATA column.
     */
    private static String imageStoragePath;

    /**
     * States offered by the state picker, filled by the GETTEAM_LEADER_STATE reply.
     */
    private List<StateDto> team_leader_state = new ArrayList<>();
    /**
     * Districts of the state currently chosen, replaced by each GETTEAM_LEADER_DISTRICT reply.
     */
    private List<StateDto> districtResultDto=new ArrayList<>();

    /**
     * One callback object for every request this fragment sends. Successes reach OnCommunicator,
     * which branches on the request code; failures reach OnComminicateErrorListner.
     */
    OnFragmentCommunicator onFragmentCommunicator=new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode requestReferralCode, String response, JSONArray jsonArray, JSONObject jsonObjectResponse) {
            // In edit mode profileResponse is the stored profile. mappedDist collects the
            // comma-joined names for whichever of districts, organizations or roles this reply
            // carries; each call handles one code, so it starts empty each time.
            GetProfileResponse profileResponse=null;
            String mappedDist="";
            switch (requestReferralCode){
                case UPLOADPROFILE_IMG:
                    try {
                        // Only a SUCCESS status stores the returned filePath. previewFieldwidget
                        // later copies it into the profile.
                        if (jsonObjectResponse.getString("status").equalsIgnoreCase("SUCCESS")){
                            Log.d("response", jsonObjectResponse.toString());
                            selectedimageurl=jsonObjectResponse.getString("filePath");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Rebuilds the state list row by row. In edit mode, the state whose selection id
                // equals the parent geography of the first mapped district is written into
                // edt_state. For example, a state row with id "S2" matches a first mapped district
                // whose parent is "s2", since the comparison ignores case.
                case GETTEAM_LEADER_STATE:
                    try {
                        try {
                            if (UserAddEditFragment.isActivityEdit) {
                                profileResponse = sharedPreferenceManager.getPatientDetails();
                            }

                            Gson ged=new Gson();
                            team_leader_state=new ArrayList<>();
                            for (int l = 0; l < jsonArray.length(); l++) {
                                try {
                                    // Each row is parsed on its own, so a row that throws
                                    // JSONException or NullPointerException is printed and skipped
                                    // while the other rows still load.
                                    StateDto stateDto = ged.fromJson(String.valueOf(jsonArray.getJSONObject(l)), StateDto.class);
                                    team_leader_state.add(stateDto);

                                    if (UserAddEditFragment.isActivityEdit && profileResponse.getMappeddistrict()!=null && profileResponse.getMappeddistrict().size()>0) {
                                        if ((profileResponse.getMappeddistrict().get(0).getId().getParentgeography()).equalsIgnoreCase(stateDto.getSelectionid())) {
                                            edt_state.setText(stateDto.getSelectionvalue());
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException ne) {
                                    ne.printStackTrace();
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException ioException) {
                        // A JsonIOException only hides the loading overlay. A
                        // NumberFormatException is caught by the inner try and ignored.
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                case GETTEAM_LEADER_DISTRICT:
                    try {
                        try {
                            if (UserAddEditFragment.isActivityEdit) {
                                profileResponse = sharedPreferenceManager.getPatientDetails();
                            }
                            Gson ged=new Gson();

                            // The TypeToken carries the full ArrayList<StateDto> type past Java's
                            // erasure, so Gson builds StateDto elements instead of generic maps.
                            Type listType = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            districtResultDto = ged.fromJson(jsonArray.toString(), listType);

                            // The flag is set before the prefill runs, so a second reply cannot
                            // add the mapped districts to districtSelectedItems twice.
                            if (UserAddEditFragment.isActivityEdit && !districtPrefilled) {
                                districtPrefilled = true;
                                if(profileResponse.getMappeddistrict()!=null && profileResponse.getMappeddistrict().size()>0) {
                                    // Joins the mapped district names with commas and no trailing
                                    // comma. Names A, B and C give "A,B,C", because only the last
                                    // index skips the separator.
                                    for (int h = 0; h < profileResponse.getMappeddistrict().size(); h++
                                    ) {
                                        if (h == profileResponse.getMappeddistrict().size() - 1) {
                                            mappedDist = mappedDist + (profileResponse.getMappeddistrict().get(h).getId().getGeographyname());
                                        } else {
                                            mappedDist = mappedDist + (profileResponse.getMappeddistrict().get(h).getId().getGeographyname()) + ",";
                                        }
                                    }
                                    // Each listed district whose name matches a mapped one,
                                    // ignoring case, has its row index recorded and its name
                                    // selected. With the list [X, Y, Z] and a mapped district "y",
                                    // the map gets Y→1 and row 1 is checked when the popup opens.
                                    // A mapped name missing from the list still shows in the text
                                    // but is never checked.
                                    for (int i = 0; i < districtResultDto.size(); i++
                                    ) {
                                        for (int h = 0; h < profileResponse.getMappeddistrict().size(); h++
                                        ) {
                                            if (String.valueOf(profileResponse.getMappeddistrict().get(h).getId().getGeographyname()).equalsIgnoreCase(districtResultDto.get(i).getSelectionvalue())) {
                                                districtCheckboxState.put(districtResultDto.get(i).getSelectionvalue(), i);
                                                districtSelectedItems.add(districtResultDto.get(i).getSelectionvalue());
                                            }
                                        }
                                    }
                                }

                                // The text comes from the profile's own names, not from the
                                // matched list values, so it is set even when none of them
                                // matched.
                                edt_district.setText(mappedDist);
                            }


                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException ioException) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Rebuilds the department list. In edit mode, the department whose name matches
                // the profile's shows its name as text and its id as hint. A profile without a
                // department throws NullPointerException on each row, which is caught, and the
                // list still fills.
                case GETDEPARTMENT:
                    try {
                        try {
                            if (UserAddEditFragment.isActivityEdit) {
                                profileResponse = sharedPreferenceManager.getPatientDetails();
                            }

                            Gson ged=new Gson();
                            DeptList=new ArrayList<>();
                            for (int l = 0; l < jsonArray.length(); l++) {
                                try {
                                    StateDto stateDto = ged.fromJson(String.valueOf(jsonArray.getJSONObject(l)), StateDto.class);
                                    DeptList.add(stateDto);

                                    if (UserAddEditFragment.isActivityEdit) {
                                        if (profileResponse.getDepartment().equalsIgnoreCase(stateDto.getSelectionvalue())) {
                                            edt_department.setText(stateDto.getSelectionvalue());
                                            edt_department.setHint(stateDto.getSelectionid());
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException ne) {
                                    ne.printStackTrace();
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException ioException) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Organizations need their ids later for entityId, so the edit-mode prefill maps
                // each matched name to its selection id rather than to a row position.
                case GETORGANIZATION:
                    try {
                        try {
                            if (UserAddEditFragment.isActivityEdit) {
                                profileResponse = sharedPreferenceManager.getPatientDetails();
                            }

                            Gson gson=new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            orgList = gson.fromJson(jsonArray.toString(), listType);

                            if (UserAddEditFragment.isActivityEdit) {
                                // Joins the profile's organization names in their stored order.
                                // Only names that also appear in orgList get an id in
                                // orgCheckboxState and join orgSelectedItems.
                                if (profileResponse.getOrganizations() != null && profileResponse.getOrganizations().size() > 0) {
                                    for (int h = 0; h < profileResponse.getOrganizations().size(); h++
                                    ) {
                                        if (h == profileResponse.getOrganizations().size() - 1) {
                                            mappedDist = mappedDist + (profileResponse.getOrganizations().get(h).getOrgName());
                                        } else {
                                            mappedDist = mappedDist + (profileResponse.getOrganizations().get(h).getOrgName()) + ",";
                                        }
                                    }

                                    for (int i = 0; i < orgList.size(); i++
                                    ) {
                                        for (int h = 0; h < profileResponse.getOrganizations().size(); h++
                                        ) {
                                            if (String.valueOf(profileResponse.getOrganizations().get(h).getOrgName()).equalsIgnoreCase(orgList.get(i).getSelectionvalue())) {
                                                orgCheckboxState.put(orgList.get(i).getSelectionvalue(), orgList.get(i).getSelectionid());
                                                orgSelectedItems.add(orgList.get(i).getSelectionvalue());
                                            }
                                        }
                                    }
                                }
                                edt_organization.setText(mappedDist);
                            }

                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException ioException) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // Same prefill as organizations, but each role maps to its row position for
                // re-checking. A profile role whose name contains ROLE_TEAM_LEADER enables the
                // state and district fields, which the ticking code disables again when that role
                // is unticked.
                case GET_ALL_ROLE_LIST:
                    try {
                        try {
                            if (UserAddEditFragment.isActivityEdit) {
                                profileResponse = sharedPreferenceManager.getPatientDetails();
                            }

                            Gson gson=new Gson();
                            Type listType = new TypeToken<ArrayList<StateDto>>() {}.getType();
                            roleList = gson.fromJson(jsonArray.toString(), listType);
                            if (UserAddEditFragment.isActivityEdit) {
                                if(profileResponse.getRoles()!=null && profileResponse.getRoles().size()>0) {
                                    for (int h = 0; h < profileResponse.getRoles().size(); h++
                                    ) {
                                        if (h == profileResponse.getRoles().size() - 1) {
                                            mappedDist = mappedDist + (profileResponse.getRoles().get(h).getRolename());
                                        } else {
                                            mappedDist = mappedDist + (profileResponse.getRoles().get(h).getRolename()) + ",";
                                        }
                                    }

                                    for (int i = 0; i < roleList.size(); i++
                                    ) {
                                        for (int h = 0; h < profileResponse.getRoles().size(); h++
                                        ) {
                                            if (String.valueOf(profileResponse.getRoles().get(h).getRolename()).equalsIgnoreCase(roleList.get(i).getSelectionvalue())) {
                                                roleCheckboxState.put(roleList.get(i).getSelectionvalue(), i);
                                                roleSelectedItems.add(roleList.get(i).getSelectionvalue());
                                                if (profileResponse.getRoles().get(h).getRolename().contains("ROLE_TEAM_LEADER")) {
                                                    edt_state.setEnabled(true);
                                                    edt_district.setEnabled(true);
                                                }
                                            }
                                        }
                                    }
                                }

                                edt_role.setText(mappedDist);
                            }

                        } catch (NumberFormatException e) {
                        }
                    } catch (JsonIOException ioException) {
                        Utility.hideOverlay(getFragmentManager());
                    }
                    break;
                // A create counts as successful when the reply has a username key. The in-progress
                // profile and the filled flag are then cleared before the dialog, whose OK leaves
                // the screen.
                case USER:
                    try {
                        if (jsonObjectResponse.has("username")) {
                            Constant.isPatientInfoFilled = false;
                            sharedPreferenceManager.setPassengerDetails(null);
                            open("Registration Completed Successfully!\n password has been sent to your registered email.");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // An edit counts as successful when the reply carries entityId; clean-up matches
                // the create case.
                case EDITUSER:
                    try {
                        if (jsonObjectResponse.has("entityId")) {
                            Constant.isPatientInfoFilled = false;
                            sharedPreferenceManager.setPassengerDetails(null);
                            open("User data Updated successfully!");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode requestReferralCode, JSONObject response, String message) {
            try {

                if (response.has("status")) {
                    if (response.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), response.getString("message"),R.mipmap.error_icon);
                    }
                }else if (response.has("statusCode")){
                    JSONArray jsonArray = new JSONArray(response.getString("errorDetail"));
                    String message1 = "";
                    if (jsonArray instanceof JSONArray) {
                        for(int i=0;i<jsonArray.length();i++){
                            message1 =  message1+jsonArray.get(i).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message1,R.mipmap.error_icon);
                    }else{
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), response.getString("errorDetail"),R.mipmap.error_icon);
                    }
                }else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message,R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Fragments are recreated through their no-argument constructor, so the arguments travel in
     * the bundle set by newInstance.
     */
    public OrgInfoFragment() {
        // Required empty public constructor
    }

    public static OrgInfoFragment newInstance(String param1, String param2) {
        OrgInfoFragment fragment = new OrgInfoFragment();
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
            iscallFromLogin = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        RestApiJsonArrayCall.getInstance()
                .postServerJsonResponse(0, getActivity()
                        , ApiRequestReferralCode.GETDEPARTMENT, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance()
                .postServerJsonResponse(0, getActivity()
                        , ApiRequestReferralCode.GETORGANIZATION, "", null, onFragmentCommunicator, getFragmentManager());
        RestApiJsonArrayCall.getInstance()
                .postServerJsonResponse(0, getActivity()
                        , ApiRequestReferralCode.GET_ALL_ROLE_LIST, "", null, onFragmentCommunicator, getFragmentManager());

        RestApiJsonArrayCall.getInstance()
                .postServerJsonResponse(0, getActivity()
                        , ApiRequestReferralCode.GETTEAM_LEADER_STATE, "", null, onFragmentCommunicator, getFragmentManager());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            String edt_org = savedInstanceState.getString("edt_organization", "");
            String edt_dep = savedInstanceState.getString("edt_dept", "");
            edt_organization.setHint(edt_org);
            edt_department.setHint(edt_dep);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("edt_organization", edt_organization.getHint() + "");
        outState.putString("edt_dept", edt_department.getHint() + "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_orginfo, container, false);
        // Created before initView and bound to the main looper, so the worker thread's post runs
        // on the UI thread.
        handler = new Handler(getActivity().getMainLooper());
        initView(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext and navController are set only when not started from login. open() uses
        // mContext on exactly that path.
        if (iscallFromLogin == null) {
            mContext = (MainActivity) getActivity();
            navController = Navigation.findNavController(view);
        }

    }


    private void initView(View view) {
        sharedPreferenceManager = sharedPreferenceManager.getInstance();
        JSONObject jsonObjectResponse = new JSONObject();

        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);

        btnSavePatientInfo = view.findViewById(R.id.btnSavePatientInfo);
        btnback = (Button) view.findViewById(R.id.btnback);

        edt_designation = (EditText) view.findViewById(R.id.edt_designation);
        edt_doj = (EditText) view.findViewById(R.id.edt_doj);
        edt_empcode = (EditText) view.findViewById(R.id.edt_empcode);
        edt_department = (EditText) view.findViewById(R.id.edt_department);
        edt_organization = (EditText) view.findViewById(R.id.edt_organization);
        edt_role = (EditText) view.findViewById(R.id.edt_role);
        edt_district = (EditText) view.findViewById(R.id.edt_district);
        edt_state = (EditText) view.findViewById(R.id.edt_state);
        profile_image = (CircleImageView) view.findViewById(R.id.profile_image);

        Utility.removeNumberTextInput(edt_designation);

        layout_main = (RelativeLayout) view.findViewById(R.id.layout_main);
        layout_preview_popup = (LinearLayout) view.findViewById(R.id.layout_preview_popup);
        btnSubmitPatientInfo=(Button)view.findViewById(R.id.btnSubmitPatientInfo);
        imgBack=(ImageView)view.findViewById(R.id.imgBack);
        imgEdit=(ImageView)view.findViewById(R.id.imgEdit);

        cancel = (ImageView) view.findViewById(R.id.cancel);
        confirm = (ImageView) view.findViewById(R.id.confirm);
        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);
        popup_header = (TextView) view.findViewById(R.id.popup_header);


        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        profile_image.setOnClickListener(this);

        // Multiple-choice role and district rows stay open and update the text on every tick;
        // single-choice rows close the popup after one pick.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View v, final int position, long arg3) {
                if (isRole) {
                    Log.i("onItemClick", "onItemClick: " + position);
                    // ListView toggles the row's checked state before it calls this listener, so
                    // isChecked() already reports the new state.
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    if (checkedTextView.isChecked()) {
                        roleCheckboxState.put(ad_classic.getItem(position), position);
                        roleSelectedItems.add(ad_classic.getItem(position));
                        if ((ad_classic.getItem(position)).contains("ROLE_TEAM_LEADER")) {
                            edt_state.setEnabled(true);
                            edt_district.setEnabled(true);
                        }
                    } else {
                        roleCheckboxState.remove(ad_classic.getItem(position));
                        // ArrayList.remove(Object) drops the first equal name. Unticking removes
                        // the role from both the map and the ordered list.
                        roleSelectedItems.remove(ad_classic.getItem(position));
                        if ((ad_classic.getItem(position)).contains("ROLE_TEAM_LEADER")) {
                            edt_state.setEnabled(false);
                            edt_district.setEnabled(false);
                        }
                    }
                    JSONArray jsonArray = new JSONArray();
                    String roleItems = "";
                    // Joins the ticked roles in tick order, not row order. Ticking C and then A
                    // gives "C,A".
                    for (int n = 0; n < roleSelectedItems.size(); n++) {
                        jsonArray.put(roleSelectedItems.get(n));
                        if (n == roleSelectedItems.size() - 1) {
                            roleItems = roleItems + roleSelectedItems.get(n);
                        } else {
                            roleItems = roleItems + roleSelectedItems.get(n) + ",";
                        }
                    }
                    edt_role.setText("");
                    edt_role.setText(roleItems);
                }else if (isDistrict) {
                    Log.i("onItemClick", "onItemClick: " + position);
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    if (checkedTextView.isChecked()) {
                        districtCheckboxState.put(ad_classic.getItem(position), position);
                        districtSelectedItems.add(ad_classic.getItem(position));
                    } else {
                        districtCheckboxState.remove(ad_classic.getItem(position));
                        districtSelectedItems.remove(ad_classic.getItem(position));
                    }
                    JSONArray jsonArray = new JSONArray();
                    String roleItems = "";
                    // Same joining for districts. setNext then re-validates, which the district
                    // text change also triggers through its watcher.
                    for (int n = 0; n < districtSelectedItems.size(); n++) {
                        jsonArray.put(districtSelectedItems.get(n));
                        if (n == districtSelectedItems.size() - 1) {
                            roleItems = roleItems + districtSelectedItems.get(n);
                        } else {
                            roleItems = roleItems + districtSelectedItems.get(n) + ",";
                        }
                    }
                    edt_district.setText("");
                    edt_district.setText(roleItems);
                    setNext();
                }else {
                    // The position indexes spinnerList, which matches the rows of the
                    // single-choice adapter built from it.
                    selectedListItem1 = spinnerList.get(position);
                    if (selectedListItem1 != null) {
                        if (isDepartment) {
                            edt_department.setText(selectedListItem1.getShowText().toString());
                            // The department id is kept in the hint, since the shown text is the
                            // department's name.
                            edt_department.setHint(selectedListItem1.getPassText());
                            setNext();
                        } else if (isState) {
                            edt_state.setText(selectedListItem1.getShowText().toString());
                            // Choosing a new state clears the districts and requests that
                            // state's districts, which refill districtResultDto.
                            edt_district.setText("");
                            districtCheckboxState.clear();
                            districtSelectedItems.clear();

                            JSONObject jsonObjectResponse = new JSONObject();
                            try {
                                // The districts are requested by the chosen state's display text,
                                // not its id.
                                jsonObjectResponse.put("body", selectedListItem1.getShowText());
                                RestApiJsonArrayCall.getInstance()
                                        .postServerJsonResponse(0, getActivity()
                                                , ApiRequestReferralCode.GETTEAM_LEADER_DISTRICT, "", jsonObjectResponse, onFragmentCommunicator, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            setNext();
                        }
                    }
                    // Only single-choice picks close the popup here. Multiple-choice popups close
                    // through the cancel/done button.
                    hidePopup.startAnimation(bottomDown);
                    hidePopup.setVisibility(View.INVISIBLE);

                }
            }

        });

        // Touches on these fields open pickers, and focus changes only hide the keyboard, so none
        // of them is typed into directly.
        edt_doj.setOnTouchListener(this);
        edt_department.setOnTouchListener(this);
        edt_organization.setOnTouchListener(this);
        edt_role.setOnTouchListener(this);
        edt_state.setOnTouchListener(this);
        edt_district.setOnTouchListener(this);

        edt_state.setOnFocusChangeListener(this);
        edt_district.setOnFocusChangeListener(this);
        edt_doj.setOnFocusChangeListener(this);
        edt_department.setOnFocusChangeListener(this);
        edt_organization.setOnFocusChangeListener(this);
        edt_role.setOnFocusChangeListener(this);


        btnSavePatientInfo.setOnClickListener(this);
        btnback.setOnClickListener(this);

        // Edit mode is a static flag shared with UserAddEditFragment. The prefill needs the views
        // bound above, so it has to come after them.
        if (UserAddEditFragment.isActivityEdit) {
            setdataToFieldinEditMode();
        }

        // Registers the text watchers that re-run validation on every change.
        checkNextBtnVisibility();

        // The preview TextViews must be bound before previewFieldwidget fills them on save.
        previewpopupsetWidget(view);


    }

    /**
     * Prefills the typed fields from the stored profile. It also requests the districts of the
     * first mapped district's parent, whose reply prefills districts once through
     * districtPrefilled. The joining date is stored as a long and shown through
     * Utility.longToString.
     */
    private void setdataToFieldinEditMode() {
        GetProfileResponse profileResponse = sharedPreferenceManager.getPatientDetails();

        JSONObject jsonObjectResponse = new JSONObject();

        try {
            if(profileResponse.getMappeddistrict()!=null && profileResponse.getMappeddistrict().size()>0) {
                jsonObjectResponse.put("body", profileResponse.getMappeddistrict().get(0).getId().getParentgeography());

                RestApiJsonArrayCall.getInstance()
                        .postServerJsonResponse(0, getActivity()
                                , ApiRequestReferralCode.GETTEAM_LEADER_DISTRICT, "", jsonObjectResponse, onFragmentCommunicator, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        edt_designation.setText(profileResponse.getDesignation());
        edt_doj.setText(Utility.longToString(profileResponse.getDoj()));
        edt_empcode.setText(profileResponse.getEmployeeCode());

        edt_doj.setEnabled(true);
        edt_empcode.setEnabled(true);
    }


    /**
     * Binds the preview views once; previewFieldwidget assumes these fields are already set.
     */
    private void previewpopupsetWidget(View view) {
        txt1_firstName=(TextView)view.findViewById(R.id.txt1_firstName);
        txt1_Gender=(TextView)view.findViewById(R.id.txt1_Gender);
        txt1_lastname=(TextView)view.findViewById(R.id.txt1_lastname);
        txt1_bloodgroup=(TextView)view.findViewById(R.id.txt1_bloodgroup);
        txt1_dob=(TextView)view.findViewById(R.id.txt1_dob);
        txt1_emailid=(TextView)view.findViewById(R.id.txt1_emailid);
        txt1_emergencyContactMobile=(TextView)view.findViewById(R.id.txt1_emergencyContactMobile);
        txt1_emergencyContactperson=(TextView)view.findViewById(R.id.txt1_emergencyContactperson);
        txt1_address=(TextView)view.findViewById(R.id.txt1_address);
        txt1_country=(TextView)view.findViewById(R.id.txt1_country);
        txt1_username=(TextView)view.findViewById(R.id.txt1_username);
        txt1_department=(TextView)view.findViewById(R.id.txt1_department);
        txt1_designation=(TextView)view.findViewById(R.id.txt1_designation);
        txt1_doj=(TextView)view.findViewById(R.id.txt1_doj);
        txt1_addressDistrict=(TextView)view.findViewById(R.id.txt1_addressDistrict);
        txt1_addressState=(TextView)view.findViewById(R.id.txt1_addressState);
        txt1_employeeCode=(TextView)view.findViewById(R.id.txt1_employeeCode);
        txt1_organizations=(TextView)view.findViewById(R.id.txt1_organizations);
        txt1_roles=(TextView)view.findViewById(R.id.txt1_roles);
    }


    /**
     * Swaps the form for the preview, writes the fields into the stored profile and saves it. It
     * then wires submit, edit and back, and fills the preview from the saved profile.
     * setVisibility takes effect at once, so the alpha animations only fade the layer that stays
     * visible.
     */
    private void previewFieldwidget(View view) {
        layout_main.animate().alpha(0.0f).setDuration(1000);
        layout_main.setVisibility(View.GONE);
        layout_preview_popup.setVisibility(View.VISIBLE);
        layout_preview_popup.animate().alpha(1.0f).setDuration(1000);

        String designation = edt_designation.getText().toString();
        String doj = edt_doj.getText().toString();
        String employeeCode = edt_empcode.getText().toString();
        String department = edt_department.getText().toString();
        // split(",") on an empty field gives one empty string, not an empty array; the length
        // checks below rely on this.
        String[] roles = edt_role.getText().toString().split(",");
        String[] orgs = edt_organization.getText().toString().split(",");

        String state = edt_state.getText().toString();
        String[] districts = edt_district.getText().toString().split(",");

        GetProfileResponse profileResponse=sharedPreferenceManager.getPatientDetails();
        profileResponse.setDesignation(designation);
        // The joining date text, written as day/month/year by the date picker, is turned back into
        // the long the profile stores.
        profileResponse.setDoj(Utility.stringTolong(doj));
        profileResponse.setEmployeeCode(employeeCode);
        profileResponse.setDepartment(department);

        ArrayList<Mappeddistrict> mappeddistricts=new ArrayList<>();

        // "" gives [""], which fails both tests and adds no district. "A" or "A,B" adds one entry
        // per name.
        if(districts.length>1 || !(districts[0].equalsIgnoreCase(""))) {
            for (int i = 0; i < districts.length; i++
            ) {
                Mappeddistrict md = new Mappeddistrict();
                Id id = new Id();
                id.setGeographyname(districts[i]);
                // Each mapped district takes the state field's text as its parent geography.
                id.setParentgeography(state);
                md.setId(id);

                mappeddistricts.add(md);
            }
        }

        ArrayList<Role> roles1=new ArrayList<>();
        if(roles.length>1 ||  !(roles[0].equalsIgnoreCase(""))) {
            for (int i = 0; i < roles.length; i++
            ) {
                Role role1 = new Role();
                role1.setRolename(roles[i]);
                roles1.add(role1);
            }
        }

        ArrayList<Organization> organizations=new ArrayList<>();
        if(orgs.length>1 || !(orgs[0].equalsIgnoreCase(""))) {
            for (int i = 0; i < orgs.length; i++
            ) {
                // An organization name that was typed or restored without an entry in
                // orgCheckboxState is looked up in orgList, and skipped when no id is found.
                String orgId = getOrgId(orgs[i]);
                if (orgId == null) {
                    continue;
                }
                Organization org = new Organization();
                org.setOrgName(orgs[i]);
                // The organization id must be numeric. A non-numeric one throws
                // NumberFormatException, which this method does not catch.
                org.setEntityId(Integer.parseInt(orgId));
                organizations.add(org);
            }
        }

        profileResponse.setOrganizations(organizations);

        profileResponse.setRoles(roles1);

        profileResponse.setMappeddistrict(mappeddistricts);

        profileResponse.setConfirmed(true);

        // The profile's image is replaced only after a successful upload has given a path.
        if(!(selectedimageurl.equalsIgnoreCase(""))) {
            profileResponse.setProfileImage(selectedimageurl);
        }

        // The profile is turned into JSON through Gson because setPatientDetails takes a
        // JSONObject.
        Gson ged=new Gson();
        String json = ged.toJson(profileResponse);
        try {
            JSONObject jsonObject = new JSONObject(json);

            sharedPreferenceManager.setPatientDetails(jsonObject);

            // Submit is wired only here, so it does nothing until the preview has been opened
            // once. It re-reads the stored profile, so it posts exactly what the preview saved.
            btnSubmitPatientInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        GetProfileResponse profileResponse1 = sharedPreferenceManager.getPatientDetails();
                        Gson ged=new Gson();
                        String json = ged.toJson(profileResponse1);

                        JSONObject jsonObject = new JSONObject(json);

                        String Dob = Utility.longToString(profileResponse1.getDob());

                        if (!UserAddEditFragment.isActivityEdit) {
                            Dob = Dob.substring(0, Dob.length() - 5);
                            Dob = Dob.replaceAll("/", "");
                            String userName=profileResponse1.getFirstName().toLowerCase() + Dob;
                            // A random password is added only when creating a user; the user sets
                            // their own through forgot password. Edits send the stored profile
                            // unchanged.
                            jsonObject.put("password", UUID.randomUUID().toString());
                        }

                        // The updated JSON is stored before posting. saveUserdata validates the
                        // fields again and posts only when they pass.
                        sharedPreferenceManager.setPatientDetails(jsonObject);
                        saveUserdata(jsonObject);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit icon moves the shared view pager back two pages.
                    UserAddEditFragment.viewPager.setCurrentItem(UserAddEditFragment.viewPager.getCurrentItem()-2, true);
                }
            });


            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns from the preview to the form without touching the stored profile.
                    layout_preview_popup.animate().alpha(0.0f).setDuration(1000);
                    layout_preview_popup.setVisibility(View.GONE);
                    layout_main.setVisibility(View.VISIBLE);
                    layout_main.animate().alpha(1.0f).setDuration(1000);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null profile values show as empty text instead of the word "null".
        txt1_firstName.setText(profileResponse.getFirstName()==null?"":""+profileResponse.getFirstName());
        txt1_Gender.setText(profileResponse.getGender()==null?"":""+profileResponse.getGender());
        txt1_lastname.setText(profileResponse.getLastName()==null?"":""+profileResponse.getLastName());
        txt1_bloodgroup.setText(profileResponse.getBloodGroup()==null?"":""+profileResponse.getBloodGroup());
        txt1_dob.setText(profileResponse.getDob()==null?"":""+Utility.longToString(profileResponse.getDob()));
        txt1_emailid.setText(profileResponse.getEmailId()==null?"":""+profileResponse.getEmailId());
        txt1_emergencyContactMobile.setText(profileResponse.getEmergencyContactMobile()==null?"":""+profileResponse.getEmergencyContactMobile());
        txt1_emergencyContactperson.setText(profileResponse.getEmergencyContactPerson()==null?"":""+profileResponse.getEmergencyContactPerson());

        txt1_address.setText(profileResponse.getAddress()==null?"":""+profileResponse.getAddress());
        txt1_country.setText(profileResponse.getCountry()==null?"":""+profileResponse.getCountry());
        txt1_username.setText(profileResponse.getUserName()==null?"":""+profileResponse.getUserName());
        txt1_department.setText(profileResponse.getDepartment()==null?"":""+profileResponse.getDepartment());
        txt1_designation.setText(profileResponse.getDesignation()==null?"":""+profileResponse.getDesignation());

        txt1_doj.setText(profileResponse.getDoj()==null?"":""+Utility.longToString(profileResponse.getDoj()));

        // The address district and state come from the profile's own fields, not from the mapped
        // districts set above.
        txt1_addressDistrict.setText(profileResponse.getDistrict()==null?"":profileResponse.getDistrict()+"");
        txt1_addressState.setText(profileResponse.getState()==null?"":""+profileResponse.getState());

        txt1_employeeCode.setText(profileResponse.getEmployeeCode()==null?"":""+profileResponse.getEmployeeCode());

        // Joins the roles and organizations just written into the profile, with commas and no
        // trailing comma.
        String roleitems="";
        String orgitems="";
        if(profileResponse.getRoles()!=null && profileResponse.getRoles().size()>0) {
            for (int h = 0; h < profileResponse.getRoles().size(); h++
            ) {
                if (h == profileResponse.getRoles().size() - 1) {
                    roleitems = roleitems + (profileResponse.getRoles().get(h).getRolename());
                } else {
                    roleitems = roleitems + (profileResponse.getRoles().get(h).getRolename() + ",");
                }
            }
        }
        if(profileResponse.getOrganizations()!=null && profileResponse.getOrganizations().size()>0) {
            for (int h = 0; h < profileResponse.getOrganizations().size(); h++
            ) {
                if (h == profileResponse.getOrganizations().size() - 1) {
                    orgitems = orgitems + (profileResponse.getOrganizations().get(h).getOrgName());
                } else {
                    orgitems = orgitems + (profileResponse.getOrganizations().get(h).getOrgName() + ",");
                }
            }
        }

        txt1_organizations.setText(orgitems);
        txt1_roles.setText(roleitems);
    }

    /**
     * Every field re-runs validation after each change. validatePatientData sets and clears the
     * error marks, so errors follow the user's edits as they happen.
     */
    private void checkNextBtnVisibility() {
        edt_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });
        edt_state.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });

        edt_designation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });

        edt_doj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });

        edt_empcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });

        edt_department.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });

        edt_role.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });

        edt_organization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNext();
            }
        });

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * validatePatientData returns true when a field is missing, so the post is sent only on false.
     * Edit mode sends EDITUSER and create mode sends USER, each with its own first argument.
     */
    private void saveUserdata(JSONObject jsonObject) {
        if (!validatePatientData()) {
            if (UserAddEditFragment.isActivityEdit){
                RestApiJsonCall.getInstance()
                        .postServerJsonResponse(2, getActivity(), ApiRequestReferralCode.EDITUSER, jsonObject, onFragmentCommunicator, getFragmentManager());
            }else {
                RestApiJsonCall.getInstance()
                        .postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.USER, jsonObject, onFragmentCommunicator, getFragmentManager());
            }

        } else {
            // focusView was set by the validatePatientData call just above.
            focusView.requestFocus();
        }
    }

    private void saveTraveller1() {
    }

    /**
     * Looks the name up in orgCheckboxState first, then searches orgList ignoring case, and stops
     * at the first match. With an empty map and a list row "North" whose id is "7", the name
     * "north" gives "7". A name found in neither gives null.
     */
    private String getOrgId(String orgName) {
        String orgId = orgCheckboxState.get(orgName);
        for (int i = 0; orgId == null && i < orgList.size(); i++) {
            if (orgName.equalsIgnoreCase(orgList.get(i).getSelectionvalue())) {
                orgId = orgList.get(i).getSelectionid();
            }
        }
        return orgId;
    }

    /**
     * Runs validation only for its error marks and discards the result.
     */
    private void setNext() {
        validatePatientData();
    }

    /**
     * Returns true when validation fails. Errors are cleared first, and the checks run in field
     * order and stop at the first empty one, so at most one field shows an error. State and
     * district are not checked.
     */
    private boolean validatePatientData() {
        edt_designation.setError(null);
        edt_doj.setError(null);
        edt_empcode.setError(null);
        edt_department.setError(null);
        edt_organization.setError(null);
        edt_role.setError(null);

        String designation = edt_designation.getText().toString();
        String doj = edt_doj.getText().toString();
        String employeeCode  = edt_empcode.getText().toString();
        String department = edt_department.getText().toString();
        String organizaton = edt_organization.getText().toString();
        String role = edt_role.getText().toString();

        boolean cancel = false;
        // This local shadows the field and is copied into it at the end, so the field always
        // reflects the latest run.
        View focusView = null;

        if (TextUtils.isEmpty(designation)) {
            edt_designation.setError(getString(R.string.error_designation));
            focusView = edt_designation;
            cancel = true;
        } else if (TextUtils.isEmpty(doj)) {
            edt_doj.setError(getString(R.string.error_doj));
            focusView = edt_doj;
            cancel = true;
        } else if (TextUtils.isEmpty(employeeCode)) {
            edt_empcode.setError(getString(R.string.error_empcode));
            focusView = edt_empcode;
            cancel = true;
        } else if (TextUtils.isEmpty(department)) {
            edt_department.setError(getString(R.string.error_dept));
            focusView = edt_department;
            cancel = true;
        }else if (TextUtils.isEmpty(organizaton)) {
            edt_organization.setError(getString(R.string.error_organization));
            focusView = edt_organization;
            cancel = true;
        }else if (TextUtils.isEmpty(role)) {
            edt_role.setError(getString(R.string.error_role));
            focusView = edt_role;
            cancel = true;
        }

        this.focusView = focusView;

        return cancel;
    }

    @Override
    public void onClick(View v) {
        // Save needs a stored profile, all checked fields filled and the earlier page's
        // Constant.isPatientInfoFilled flag. Without the flag a snackbar shows and the pager moves
        // back a page. With no stored profile the tap does nothing.
        switch (v.getId()) {
            case R.id.btnSavePatientInfo:
                if (sharedPreferenceManager.getPatientDetails() != null) {
                    if (!validatePatientData()) {
                        if (Constant.isPatientInfoFilled) {
                            previewFieldwidget(v);
                        } else {
                            Snackbar snackbar = Snackbar
                                    .make(v, "Kindly Fill the Relevant User Information!", Snackbar.LENGTH_LONG);
                            snackbar.show();
                            UserAddEditFragment.viewPager.setCurrentItem(UserAddEditFragment.viewPager.getCurrentItem()-1, true);
                        }
                    }else{
                        focusView.requestFocus();
                    }
                }
                break;

            case R.id.btnback:
                UserAddEditFragment.viewPager.setCurrentItem(UserAddEditFragment.viewPager.getCurrentItem()-1, true);
                break;

            // For multiple-choice popups this button shows the done icon and simply closes the
            // list, since ticks are applied as they happen.
            case R.id.cancel:
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;

            case R.id.profile_image:
                selectImage();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {

            case R.id.edt_department: {
                Utility.hideSoftKeyboard(getActivity());
            }
            break;

            case R.id.edt_district: {
                Utility.hideSoftKeyboard(getActivity());
            }
            break;

            case R.id.edt_doj: {
                Utility.hideSoftKeyboard(getActivity());
            }
            break;

            case R.id.edt_organization: {
                Utility.hideSoftKeyboard(getActivity());
            }
            break;

            case R.id.edt_role: {
                Utility.hideSoftKeyboard(getActivity());
            }
            break;

            case R.id.edt_state: {
                Utility.hideSoftKeyboard(getActivity());
            }
            break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {

            case R.id.edt_department: {
                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Utility.hideSoftKeyboard(getActivity());
                        isDepartment = true;
                        isOrganization = false;
                        isRole = false;
                        isDistrict=false;
                        isState=false;

                        edt_role.setError(null);
                        spinnerList = new ArrayList<>();
                        popup_header.setText("Select Department");
                        spinnerList = new ArrayList<>();

                        // With no departments loaded, a toast shows and the list is requested
                        // again; the user must tap once more after the reply.
                        if (DeptList.size() > 0) {
                            for (int i = 0; i < DeptList.size(); i++) {
                                spinnerDto model = new spinnerDto();
                                model.setShowText(DeptList.get(i).getSelectionvalue());
                                model.setPassText(DeptList.get(i).getSelectionid());
                                spinnerList.add(model);
                            }
                            setPopupListAdapterProject(spinnerList);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                            RestApiJsonArrayCall.getInstance()
                                    .postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETDEPARTMENT, "", null, onFragmentCommunicator, getFragmentManager());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case R.id.edt_district: {
                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Utility.hideSoftKeyboard(getActivity());
                        // Districts need a chosen state. Returning false here passes this touch on
                        // to the EditText.
                        if (TextUtils.isEmpty(edt_state.getText().toString()) ) {
                            edt_state.setError("Select State First!");
                            edt_state.requestFocus();
                            return false;
                        }else{

                            if(districtResultDto.size()>0){
                                edt_state.setError(null);
                                isDistrict = true;
                                isState=false;
                                isDepartment=false;
                                isOrganization = true;
                                isRole = false;

                                spinnerList = new ArrayList<>();
                                popup_header.setText("SELECT DISTRICT");
                                spinnerList = new ArrayList<>();
                                ArrayList<String> arrayList = new ArrayList<>();
                                for (int i = 0; i < districtResultDto.size(); i++) {
                                    arrayList.add(districtResultDto.get(i).getSelectionvalue());
                                }
                                setPopupListAdapterClassification(arrayList);
                            }else{

                                // With no districts loaded, the request is re-sent for the last
                                // single-choice pick. Any exception is printed and the popup stays
                                // closed.
                                Toast.makeText(mContext, getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();

                                JSONObject jsonObjectResponse = new JSONObject();
                                try {
                                    jsonObjectResponse.put("body", selectedListItem1.getShowText());
                                    RestApiJsonArrayCall.getInstance()
                                            .postServerJsonResponse(0, getActivity()
                                                    , ApiRequestReferralCode.GETTEAM_LEADER_DISTRICT, "", jsonObjectResponse, onFragmentCommunicator, null);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case R.id.edt_doj:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Utility.hideSoftKeyboard(getActivity());
                    Calendar mcurrentDate = Calendar.getInstance();
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                    // An existing date is parsed as day/month/year, with one taken from the month
                    // because DatePicker months start at zero. "15/8/2020" opens on day 15, month
                    // index 7, year 2020, and onDateSet adds the one back.
                    if (TextUtils.isEmpty(edt_doj.getText().toString())) {
                        mYear = mcurrentDate.get(Calendar.YEAR);
                        mMonth = mcurrentDate.get(Calendar.MONTH);
                        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    } else {
                        String time = edt_doj.getText().toString();
                        String[] array = time.split("/");
                        mDay = Integer.parseInt(array[0]);
                        mMonth = Integer.parseInt(array[1]) - 1;
                        mYear = Integer.parseInt(array[2]);
                    }

                    DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                            String date = selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear;
                            edt_doj.setText(date);
                            edt_empcode.requestFocus();
                            setNext();
                        }
                    }, mYear, mMonth, mDay);
                    // A joining date cannot be set later than the current moment.
                    mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                    mDatePicker.show();
                }

                break;

            // Organizations use SpinnerChkAdapter1, which keeps the tick state in the org maps and
            // reports changes through itemClicked, not through the list's click handler.
            case R.id.edt_organization: {
                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Utility.hideSoftKeyboard(getActivity());
                        if (orgList.size() > 0) {
                            isDepartment = false;
                            isOrganization = true;
                            isRole = false;
                            isDistrict = false;
                            isState = false;

                            edt_role.setError(null);
                            spinnerList = new ArrayList<>();
                            popup_header.setText("Select Organization");
                            spinnerList = new ArrayList<>();

                            for (int i = 0; i < orgList.size(); i++) {
                                spinnerDto model = new spinnerDto();
                                model.setShowText(orgList.get(i).getSelectionvalue());
                                model.setPassText(orgList.get(i).getSelectionid());
                                spinnerList.add(model);
                            }
                            setPopupListAdapterClassification1(spinnerList);


                        } else {
                            Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                            RestApiJsonArrayCall.getInstance()
                                    .postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETORGANIZATION, "", null, onFragmentCommunicator, getFragmentManager());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;



            case R.id.edt_role: {
                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Utility.hideSoftKeyboard(getActivity());
                        // The role popup is built from role names only; ticked rows are restored
                        // from roleCheckboxState positions.
                        if (roleList.size() > 0) {
                            isDepartment = false;
                            isOrganization = false;
                            isRole = true;
                            isDistrict = false;
                            isState = false;

                            edt_role.setError(null);
                            spinnerList = new ArrayList<>();
                            popup_header.setText("Select Role");
                            spinnerList = new ArrayList<>();
                            ArrayList<String> arrayList = new ArrayList<>();
                            ArrayList<String> role_id = new ArrayList<>();
                            for (int i = 0; i < roleList.size(); i++) {
                                arrayList.add(roleList.get(i).getSelectionvalue());
                                role_id.add(roleList.get(i).getSelectionid());
                            }
                            setPopupListAdapterClassification(arrayList);


                        } else {
                            Toast.makeText(getActivity(), getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                            RestApiJsonArrayCall.getInstance()
                                    .postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GET_ALL_ROLE_LIST, "", null, onFragmentCommunicator, getFragmentManager());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case R.id.edt_state: {
                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Utility.hideSoftKeyboard(getActivity());
                        // The state popup is single-choice. Picking a row runs the isState branch
                        // of the click handler, which clears the districts and requests the new
                        // state's list.
                        if (team_leader_state.size() > 0) {
                            isDistrict=false;
                            isState=true;
                            isDepartment = false;
                            isOrganization = true;
                            isRole = false;

                            edt_state.setError(null);
                            spinnerList = new ArrayList<>();
                            popup_header.setText("SELECT STATE");
                            spinnerList = new ArrayList<>();

                            for (int i = 0; i < team_leader_state.size(); i++) {
                                spinnerDto model = new spinnerDto();
                                model.setShowText(team_leader_state.get(i).getSelectionvalue());
                                model.setPassText(team_leader_state.get(i).getSelectionid());
                                spinnerList.add(model);
                            }

                            setPopupListAdapterProject(spinnerList);


                        } else {
                            Toast.makeText(mContext, getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                            RestApiJsonArrayCall.getInstance()
                                    .postServerJsonResponse(0, getActivity()
                                            , ApiRequestReferralCode.GETTEAM_LEADER_STATE, "", null, onFragmentCommunicator, getFragmentManager());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
        return true;
    }

    /**
     * A fresh ArrayAdapter starts with every row unchecked, so the stored positions re-check the
     * earlier picks. They stay right only while the list keeps the order it had when each position
     * was recorded.
     */
    private void setPopupListAdapterClassification(ArrayList<String> arrayList) {

        // Multiple-choice list; previously selected items are re-checked
        ad_classic = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_multiple_choice, arrayList);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(ad_classic);
        if (isRole) {
            cancel.setImageResource(R.drawable.picker_done_icon);
            roleCheckboxState.entrySet();
            for (int i=0;i<roleSelectedItems.size();i++){
                if (roleCheckboxState != null && roleCheckboxState.get(roleSelectedItems.get(i)) != null) {
                    listView.setItemChecked(roleCheckboxState.get(roleSelectedItems.get(i)), true);
                } else {
                    listView.setItemChecked(roleCheckboxState.get(roleSelectedItems.get(i)), false);
                }
            }
        }
        if (isDistrict) {
            cancel.setImageResource(R.drawable.picker_done_icon);
            districtCheckboxState.entrySet();
            for (int i=0;i<districtSelectedItems.size();i++){
                if (districtCheckboxState != null && districtCheckboxState.get(districtSelectedItems.get(i)) != null) {
                    listView.setItemChecked(districtCheckboxState.get(districtSelectedItems.get(i)), true);
                } else {
                    listView.setItemChecked(districtCheckboxState.get(districtSelectedItems.get(i)), false);
                }
            }
        }
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter gets the fragment's own org collections and reports back through itemClicked,
     * where the fragment takes over the collections it returns.
     */
    private void setPopupListAdapterClassification1(ArrayList<spinnerDto> arrayList) {

        ad_classic1 = new SpinnerChkAdapter1(getActivity(), R.layout.chk_text, arrayList,orgCheckboxState,orgSelectedItems,orgSelectedItemIDS,this);
        listView.setAdapter(ad_classic1);
        if (isOrganization) {
            cancel.setImageResource(R.drawable.picker_done_icon);
        }
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the last pick so that closing without a choice leaves no earlier row in
     * selectedListItem1.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> arrayList) {

        selectedListItem1 = null;
        SpinnerAdapter1 mSpinnerAdapter = new SpinnerAdapter1(
                getActivity(), R.layout.textcenter, arrayList);
        listView.setAdapter(mSpinnerAdapter);
        if (isRole ||isDistrict) {
            cancel.setImageResource(R.drawable.picker_done_icon);
        }

        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_up);

        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void itemClicked(HashMap<String, String> orgCheckboxState, ArrayList<String> orgSelectedItems, ArrayList<String> orgSelectedItemIDS) {
        if (isOrganization) {
            this.orgCheckboxState=orgCheckboxState;
            this.orgSelectedItems=orgSelectedItems;
            this.orgSelectedItemIDS=orgSelectedItemIDS;

            JSONArray jsonArray = new JSONArray();
            String orgItems="";
            for (int n = 0; n < orgSelectedItems.size(); n++) {
                jsonArray.put(orgSelectedItems.get(n));
                if (n == orgSelectedItems.size() - 1) {
                    orgItems=orgItems+orgSelectedItems.get(n);
                } else {
                    orgItems=orgItems+orgSelectedItems.get(n)+",";
                }
            }
            edt_organization.setText("");
            edt_organization.setText(orgItems);
        }

    }

    /**
     * With permissions already granted, the chosen action runs at once. Otherwise Dexter requests
     * camera and storage access and runs the action only if all are granted; a permanent denial
     * offers the settings screen. A gallery pick returns under request code 300.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (CameraUtils.checkPermissions(getActivity()
                        .getApplicationContext())) {
                    if (items[item].equals("Take Photo")) {
                        userChoosenTask = "Take Photo";
                        startCameraIntentForResult();
                    } else if (items[item].equals("Choose from Library")) {
                        userChoosenTask = "Choose from Library";
                        try {
                            final Intent galleryIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, 300);
                        } catch (Exception e) {
                        }
                    }
                } else
                    Dexter.withActivity(getActivity())
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        if (items[item].equals("Take Photo")) {
                                            userChoosenTask = "Take Photo";
                                            startCameraIntentForResult();
                                        } else if (items[item].equals("Choose from Library")) {
                                            userChoosenTask = "Choose from Library";
                                            try {
                                                final Intent galleryIntent = new Intent(
                                                        Intent.ACTION_PICK,
                                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                startActivityForResult(galleryIntent, 300);
                                            } catch (Exception e) {
                                            }
                                        } else if (items[item].equals("Cancel")) {
                                            dialog.dismiss();
                                        }
                                    }
                                    // check for permanent denial of any permission
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        // show alert dialog navigating to Settings
                                        showPermissionsAlert();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequestList, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
            }
        });
        builder.show();
    }

    /**
     * Offers to open the app's settings screen, where permanently denied permissions can still be
     * granted.
     */
    private void showPermissionsAlert() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Permissions required!")
                .setMessage("Camera needs few permissions to work properly. Grant them in settings.")
                .setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CameraUtils.openSettings(getActivity());
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Capturing Camera Image will lauch camera app requrest image capture
     */
    private void startCameraIntentForResult() {
        // Inserts an empty MediaStore image row and passes its uri as EXTRA_OUTPUT, so the camera
        // writes the full-size photo there. The result returns under request code 100. If no
        // camera activity resolves, nothing is started; imageUri is reset first so an older uri is
        // never reused.
        imageUri = null;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getActivity().getPackageManager())!=null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");

            imageUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (imageUri != null) {
                imageStoragePath = imageUri.getPath();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                tryReloadAndDetectInImage();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity().getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK && null != data) {
            try {
                // Get the Image from data
                Uri selectedImage = data.getData();
                // The DATA column gives a file path, which ExifInterface and
                // CameraUtils.optimizeBitmap need instead of a content uri.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();

                this.imageStoragePath = imgDecodableString;
                previewCapturedImage();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                CameraUtils.refreshGallery(getActivity().getApplicationContext(), imageStoragePath);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity().getApplicationContext(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Decodes the captured photo with MediaStore below API 29 and with ImageDecoder from API 29
     * on. It scales by the larger of the two ratios, so the image fits the box and keeps its
     * aspect. A 3000x4000 photo gives 6.25 both ways and becomes 480x640; a 4000x3000 photo gives
     * 8.33 and 4.69, so s is 8.33 and it becomes 480x360.
     */
    private void tryReloadAndDetectInImage() {
        try {
            if (imageUri == null) {
                return;
            }

            File imgFile = new File(BitmapUtilsCitizen.getPathFromURI(getActivity(),imageUri));
            Bitmap imageBitmap;

            if(Build.VERSION.SDK_INT < 29){
                imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
            }
            else{
                ImageDecoder.Source source = ImageDecoder.createSource(getActivity().getContentResolver(), imageUri);
                imageBitmap = ImageDecoder.decodeBitmap(source);
            }

            int targetH = isLandScape?480:640;
            int targetW = isLandScape?640:480;

            float sy = (float) imageBitmap.getWidth() / (float) targetW;
            float sx = (float) imageBitmap.getHeight() / (float) targetH;
            float s = Math.max(sx, sy);

            // Resize image to fit the target size
            Bitmap resizeBitmap = Bitmap.createScaledBitmap(
                    imageBitmap, (int) (imageBitmap.getWidth() / s), (int) (imageBitmap.getHeight() / s), true);

            // The same resized bitmap is uploaded and shown. The reply sets selectedimageurl
            // through the UPLOADPROFILE_IMG branch.
            UploadImageVolleyRequest.getInstance()
                    .postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.UPLOADPROFILE_IMG, resizeBitmap, onFragmentCommunicator, getFragmentManager());

            profile_image.setImageBitmap(null);
            profile_image.setImageBitmap(resizeBitmap);

        } catch(IOException e) {
            Log.e("ERROR", "Error retrieving saved image");
        }
    }
    /**
     * Display image from a path to ImageView
     */
    private void previewCapturedImage() {
        // Decoding, EXIF rotation and upload run on a new thread, off the UI thread. Only the
        // final setImageBitmap goes back through handler.
        profile_image.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("captureImage method ", "previewCapturedImage method: " + Thread.currentThread().getId());
                try {
                    ExifInterface ei = null;
                    ei = new ExifInterface(imageStoragePath);
                    Bitmap firstImage = CameraUtils.optimizeBitmap(8, imageStoragePath);

                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    // EXIF orientation 90, 180 or 270 turns the image by that many degrees. A
                    // normal or unknown orientation keeps the decoded image as it is.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = CameraUtils.rotateImage(firstImage, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = CameraUtils.rotateImage(firstImage, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = CameraUtils.rotateImage(firstImage, 270);
                            break;

                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            rotatedBitmap = firstImage;
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                    UploadImageVolleyRequest.getInstance()
                            .postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.UPLOADPROFILE_IMG, rotatedBitmap, onFragmentCommunicator, getFragmentManager());

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted even after an exception. A failed decode leaves rotatedBitmap null, and
                // the image view is then cleared. The field is reset after use.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        profile_image.setImageBitmap(rotatedBitmap);
                        rotatedBitmap = null;
                    }
                });
            }
        }).start();
    }


    /**
     * Hosts that want interaction events implement this; onButtonPressed forwards to it when a
     * listener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * After a successful save, OK on this dialog goes back through MainActivity when the fragment
     * was not started from login. It finishes the activity when the launch argument is "YES", and
     * does nothing for any other value.
     */
    public void open(String messege) {
        Utility.dialogcomon(getActivity(), "Alert", messege, true, "OK", new AlertEventInterface() {
            @Override
            public void yesListner() {
                if (iscallFromLogin == null) {
                    mContext.onBackPressed1();

                } else if (iscallFromLogin != null && iscallFromLogin.equalsIgnoreCase("YES")) {
                    getActivity().finish();
                }
            }

            @Override
            public void nesListner() {

            }
        });
    }

}
