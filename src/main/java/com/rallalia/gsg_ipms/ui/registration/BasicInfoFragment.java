/*
 * Runs the first page of a patient registration pager. It is a form whose text fields, a date
 * picker and a slide-up pick list collect name, contact, gender, blood group, birth date, and a
 * state and district fetched from the server. States are requested on creation. Picking a state
 * clears the district and requests that state's districts. Both answers arrive in
 * onFragmentCommunicator, which refills the lists and, in edit mode, matches the stored profile's
 * ids to show their names. The four is-flags record which field opened the shared popup, so the
 * list-click and confirm handlers know where to write the pick: the display text goes in the field
 * and the selection id in its hint. Edits to most fields rerun validatePatientData to mark errors
 * while typing. The save button copies the fields into the profile held by SharedPreferenceManager
 * and moves the pager forward one page.
 */
package com.rallalia.gsg_ipms.ui.registration;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter.SpinnerAdapter1;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.userprofile.GetProfileResponse;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.util.FontSelect;
import com.rallalia.gsg_ipms.util.Validation;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment collecting the patient's basic information.
 * Use the {@link BasicInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BasicInfoFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";


    private Button btnApply, btnSavePatientInfo;
    /**
     * Slide-out animation, loaded once in initView and replayed each time the pick-list popup is
     * closed by a row tap, cancel or confirm.
     */
    private Animation bottomDown = null;

    /**
     * Shared pick list inside hidePopup; its adapter is replaced each time a picker field opens
     * it.
     */
    private ListView listView;
    /**
     * Rows currently shown in listView. It is rebuilt as a new list for each popup, so the
     * position passed to onItemClick indexes the rows of the popup that is open.
     */
    private ArrayList<spinnerDto> spinnerList = new ArrayList<>();
    /**
     * Row last tapped in the popup. It is reset to null whenever a popup opens and on cancel, so
     * confirm writes nothing unless a row was tapped after opening.
     */
    private spinnerDto selectedListItem1;
    /**
     * Container of the popup list; setPopupListAdapterProject makes it VISIBLE and every choice or
     * cancel sets it INVISIBLE.
     */
    private LinearLayout hidePopup;
    private MainActivity context;
    private ImageView cancel, confirm;
    private String mParam1;
    private String mParam2;

    private StateDto stateDto, districtDto;
    /**
     * States and districts parsed from the latest server answers. Each answer replaces its list
     * wholesale. An empty list makes the matching field's touch handler re-request instead of
     * opening the popup.
     */
    private List<StateDto> stateResultDtos = new ArrayList<>();
    private List<StateDto> districtResultDto = new ArrayList<>();
    private ProgressBar progress;
    /**
     * Field that failed the most recent validatePatientData run; savePatient moves focus to it
     * when saving is refused. It keeps its earlier value when validation passes.
     */
    View focusView = null;
    private SharedPreferenceManager sharedPreferenceManager;
    private EditText edt_firstName,edt_lastName,edt_gender,edt_bloodGroup,edt_mobileNumber,edt_dob,edt_emailid,edt_emergencyContactMobile,edt_emergencyContactPerson,edt_address,edt_district,edt_state,edt_country;
    Context mContext;
    /**
     * onTouch sets exactly one of these four flags true before it opens the popup, naming the
     * field the next pick writes to. The handlers test them in the order state, district, gender,
     * blood group.
     */
    private boolean isState =false,isDistrict =false;
    private boolean isbloodGroup = false;
    private boolean isGender = false;

    /**
     * Host callback used by onButtonPressed, which does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Title of the shared popup; each picker sets it before opening, and initView gives it the
     * bold font.
     */
    private TextView popup_header;

    /**
     * Receives the server answers for the state and district requests made by this fragment, plus
     * any error reply.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequest, String callResponse, JSONArray jsonArrayResponse, JSONObject jsonObjectResponse) {
            switch (apiRequest) {
                case GETALL_STATE:
                        try{
                            // In edit mode the stored profile supplies the state id to preselect;
                            // otherwise patientDetails stays null and the loop below never reads
                            // it.
                            GetProfileResponse patientDetails = null;
                            if (UserAddEditFragment.isActivityEdit){
                                patientDetails=	sharedPreferenceManager.getPatientDetails();
                            }
                            Gson gson = new Gson();
                            // A fresh list replaces the old one, so a repeated request never
                            // doubles the entries.
                            stateResultDtos = new ArrayList<StateDto>();
                            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                                try {
                                    StateDto dto = gson.fromJson(String.valueOf(jsonArrayResponse.getJSONObject(i)), StateDto.class);
                                    stateResultDtos.add(dto);
                                    if (UserAddEditFragment.isActivityEdit){
                                        // The stored state is compared case-insensitively with the
                                        // selection id. On a match the field shows the name and
                                        // keeps the id in its hint, the same split the popup uses.
                                        if (patientDetails.getState().equalsIgnoreCase(dto.getSelectionid())){
                                            edt_state.setText(dto.getSelectionvalue());
                                            edt_state.setHint(dto.getSelectionid());
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }catch (NumberFormatException e) {
                        }catch (JsonIOException e){
                            // A Gson I/O failure ends the loop early and hides the overlay through
                            // Utility; rows parsed before it stay in the list.
                            Utility.hideOverlay(getFragmentManager());

                        }
                    break;
                // Same pattern as the state branch: it refills districtResultDto and, in edit
                // mode, selects the stored district by id.
                case GETALLDISTRICT:
                        try {
                            GetProfileResponse patientDetails = null;
                            if (UserAddEditFragment.isActivityEdit){
                                patientDetails=	sharedPreferenceManager.getPatientDetails();
                            }
                            Gson gson = new Gson();
                            // Replacing the list here means districts of a previously chosen state
                            // vanish once the new state's answer arrives.
                            districtResultDto = new ArrayList<>();

                            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                                try {
                                    StateDto dto = gson.fromJson(String.valueOf(jsonArrayResponse.getJSONObject(i)), StateDto.class);
                                    districtResultDto.add(dto);

                                    if (UserAddEditFragment.isActivityEdit){
                                        if (patientDetails.getDistrict().equalsIgnoreCase(dto.getSelectionid())){
                                            edt_district.setText(dto.getSelectionvalue());
                                            edt_district.setHint(dto.getSelectionid());
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }catch (NumberFormatException e) {
                        }catch (JsonIOException e){
                            Utility.hideOverlay(getFragmentManager());

                        }

                    break;

            }
        }


        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequest, JSONObject call, String message) {
            try {
                if (call.has("status")) {
                    if (call.has("message")) {
                        // With a status key but no message key, nothing is shown.
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), call.getString("message"), R.mipmap.error_icon);
                    }
                } else if (call.has("statusCode")) {
                    // errorDetail holds a JSON array as a string, and its entries are joined with
                    // no separator, so ["Bad","Input"] becomes BadInput.
                    JSONArray jsonArray = new JSONArray(call.getString("errorDetail"));
                    if (jsonArray instanceof JSONArray) {
                        String errorMsg = "";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            errorMsg = errorMsg.concat(jsonArray.get(i).toString());
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorMsg, R.mipmap.error_icon);
                    } else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), call.getString("errorDetail"), R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message, R.mipmap.error_icon);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public BasicInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BasicInfoFragment.
     */

    public static BasicInfoFragment newInstance(String param1, String param2) {
        BasicInfoFragment fragment = new BasicInfoFragment();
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
        // States are requested as soon as the fragment is created, before its view is built, so
        // stateResultDtos may already be filled by the first touch on the state field. This
        // request passes the fragment manager, while the district requests pass null.
        RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALL_STATE, "", null, onFragmentCommunicator, getFragmentManager());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores only the hints of the state and district fields, which hold the selected ids;
        // the displayed names are not read back here.
        if (savedInstanceState != null) {
            String cityName = savedInstanceState.getString("edt_state", "");
            String stateName = savedInstanceState.getString("edt_district", "");
            edt_state.setHint(cityName);
            edt_district.setHint(stateName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selection ids live in the hints, so they are what is saved; appending an empty
        // string turns the CharSequence hint into a String.
        outState.putString("edt_state", edt_state.getHint()+ "");
        outState.putString("edt_district", edt_district.getHint()+ "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_basic_info, container, false);
        // mContext must be set before initView, which passes it to Utility for the popup header
        // font.
        mContext=getActivity();
        Utility.hideSoftKeyboard(getActivity());

        initView(rootView);
        return rootView;
    }
    /**
     * Binds every view and wires listeners. It then either fills the form from the stored profile
     * in edit mode or passes null for stored details, and only then attaches the text watchers, so
     * the edit-mode fill does not trigger validation marks.
     */
    private void initView(View view) {
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        sharedPreferenceManager= SharedPreferenceManager.getInstance();

        btnSavePatientInfo=(Button)view.findViewById(R.id.btnSavePatientInfo);
        edt_firstName= view.findViewById(R.id.edt_skillTitle);
        edt_lastName= view.findViewById(R.id.edt_empcode);
        edt_gender= view.findViewById(R.id.edt_gender);
        edt_bloodGroup= view.findViewById(R.id.edt_bloodGroup);
        edt_mobileNumber= view.findViewById(R.id.edt_mobileNumber);
        edt_dob= view.findViewById(R.id.edt_dob);
        edt_emailid= view.findViewById(R.id.edt_emailid);
        edt_emergencyContactMobile= view.findViewById(R.id.edt_skill_desdcription);
        edt_emergencyContactPerson= view.findViewById(R.id.edt_emergencyContactPerson);
        edt_address= view.findViewById(R.id.edt_address);
        edt_district= view.findViewById(R.id.edt_district);
        edt_state= view.findViewById(R.id.edt_state);
        edt_country= view.findViewById(R.id.edt_country);

        // The two name fields, the emergency contact name and the address get the same Utility
        // input treatment.
        Utility.removeNumberTextInput(edt_firstName);
        Utility.removeNumberTextInput(edt_lastName);
        Utility.removeNumberTextInput(edt_emergencyContactPerson);
        Utility.removeNumberTextInput(edt_address);


        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        listView = (ListView) view.findViewById(R.id.popup_list);
        hidePopup = (LinearLayout) view.findViewById(R.id.hidePopup);
        popup_header = (TextView) view.findViewById(R.id.popup_header);



        // Picker fields answer to touch rather than typing; their focus listeners only hide the
        // soft keyboard.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        edt_bloodGroup.setOnTouchListener(this);
        edt_dob.setOnTouchListener(this);
        edt_state.setOnTouchListener(this);
        edt_district.setOnTouchListener(this);
        edt_state.setOnFocusChangeListener(this);
        edt_district.setOnFocusChangeListener(this);
        edt_dob.setOnFocusChangeListener(this);
        edt_bloodGroup.setOnFocusChangeListener(this);
        // A row tap applies the pick at once and closes the popup, the same work confirm does for
        // a stored selection.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view,
                                    int pos, long id) {

                // pos indexes spinnerList, the list the open adapter was built from.
                selectedListItem1 = spinnerList.get(pos);
                if (selectedListItem1!=null){
                    if (isState){
                        edt_state.setText(selectedListItem1.getShowText().toString());
                        // The name goes into the text for display and validation, the id into the
                        // hint.
                        edt_state.setHint(selectedListItem1.getPassText());

                        // A new state invalidates the district, so it is emptied and its
                        // placeholder restored before that state's districts are fetched.
                        edt_district.setText("");
                        edt_district.setHint("District");
                        JSONObject parameters = new JSONObject();
                        try {
                            // The request body is the state name shown, not its id.
                            parameters.put("body", selectedListItem1.getShowText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", parameters, onFragmentCommunicator, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reruns validation so the error marks reflect the emptied district.
                        setNext();

                    }else if (isDistrict){
                        edt_district.setText(selectedListItem1.getShowText().toString());
                        edt_district.setHint(selectedListItem1.getPassText());
                        setNext();
                    }
                    else if (isGender){
                        edt_gender.setText(selectedListItem1.getShowText());
                        edt_gender.setHint(selectedListItem1.getPassText());
                    }
                    else if (isbloodGroup){
                        edt_bloodGroup.setText(selectedListItem1.getShowText());
                        edt_bloodGroup.setHint(selectedListItem1.getPassText());
                    }
                }
                // The popup closes even when the tapped row is null.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
            }
        });

        Utility.setTypeFace(mContext, FontSelect.openSans_Bold, popup_header);

        edt_gender.setOnTouchListener(this);
        edt_gender.setOnFocusChangeListener(this);

        btnSavePatientInfo.setOnClickListener(this);

        // UserAddEditFragment.isActivityEdit is a static flag read here and again in each server
        // answer, so it has to be set before this view is built and before those answers arrive.
        if (UserAddEditFragment.isActivityEdit){
            setdataToFieldinEditMode();
        }else {
            // Outside edit mode, null is passed to setPassengerDetails before any field is filled.
            sharedPreferenceManager.setPassengerDetails(null);
        }

        // Watchers are attached last, after any edit-mode fill above.
        checkNextBtnVisibility();
    }

    /**
     * Fills the form from the profile kept by SharedPreferenceManager. It requests the districts
     * of the stored state, so the stored district can be matched by id when they arrive, and
     * disables editing of name, birth date and gender.
     */
    private void setdataToFieldinEditMode() {

        GetProfileResponse patientDetails = sharedPreferenceManager.getPatientDetails();

        JSONObject parameters = new JSONObject();
        try {
            // The stored state value is sent as the body of the district request.
            parameters.put("body", patientDetails.getState());
            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", parameters, onFragmentCommunicator, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        edt_firstName.setText(patientDetails.getFirstName());
        edt_lastName.setText(patientDetails.getLastName());
        edt_gender.setText(patientDetails.getGender());
        // Gender text and hint both take the stored value, since its pick list uses one string for
        // both show and pass text.
        edt_gender.setHint(patientDetails.getGender());
        edt_bloodGroup.setText(patientDetails.getBloodGroup());
        edt_mobileNumber.setText(patientDetails.getMobileNumber());
        // The stored birth date is a long turned into text by Utility; savePatient reverses it
        // with stringTolong.
        edt_dob.setText(Utility.longToString(patientDetails.getDob()));
        edt_emailid.setText(patientDetails.getEmailId());
        edt_emergencyContactMobile.setText(patientDetails.getEmergencyContactMobile());
        edt_emergencyContactPerson.setText(patientDetails.getEmergencyContactPerson());
        edt_address.setText(patientDetails.getAddress());
        // District and state show the stored values until the server answers replace them with
        // names via the id match in onFragmentCommunicator.
        edt_district.setText(patientDetails.getDistrict());
        edt_state.setText(patientDetails.getState());
        edt_country.setText(patientDetails.getCountry());

        edt_firstName.setEnabled(false);
        edt_lastName.setEnabled(false);
        edt_dob.setEnabled(false);
        edt_gender.setEnabled(false);


    }

    /**
     * Attaches a watcher to each field except the mobile number. Each watcher reruns validation
     * through setNext, so error marks update while typing. The mobile number is still checked
     * whenever another field changes and on save.
     */
    private void checkNextBtnVisibility() {
        edt_firstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });
        edt_lastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });
        edt_gender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Logs each gender change under a verbose tag before and during the edit; the
                // validation itself runs after the change.
                Log.v("foucus","gender");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.v("foucus","gender "+s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });


        edt_bloodGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher validates in onTextChanged rather than afterTextChanged; both fire
                // for the same edit, so the effect is alike.
                setNext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        edt_dob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

        edt_emailid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

        edt_emergencyContactMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

        edt_emergencyContactPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

        edt_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

        edt_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

        edt_state.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

        edt_country.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

}

    /**
     * Forwards the uri to the host listener only when one has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Lets this fragment communicate an interaction to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Saves only when validatePatientData returns false, meaning no check failed.
     */
    private void savePatient() {
        boolean cancel = validatePatientData();
        if (!cancel) {
            String firstname = edt_firstName.getText().toString();
            String lastname = edt_lastName.getText().toString();
            String mobilenumber = edt_mobileNumber.getText().toString();
            String gender = edt_gender.getText().toString();
            String bloodgroup = edt_bloodGroup.getText().toString();
            String dob = edt_dob.getText().toString();
            String emailid = edt_emailid.getText().toString();
            String emergencycontactmobile = edt_emergencyContactMobile.getText().toString();
            String emergencycontactPerson = edt_emergencyContactPerson.getText().toString();
            String address = edt_address.getText().toString();
            String district = edt_district.getText().toString();
            String state = edt_state.getText().toString();
            String country = edt_country.getText().toString();
            // The stored profile object is updated and then written back, so its properties not on
            // this form keep their stored values.
            GetProfileResponse patientDetails = sharedPreferenceManager.getPatientDetails();

            patientDetails.setFirstName(firstname);
            patientDetails.setLastName(lastname);
            patientDetails.setMobileNumber(mobilenumber);
            patientDetails.setGender(gender);
            patientDetails.setBloodGroup(bloodgroup);
            // dob is day/month/year text from the picker, turned back into a long by Utility.
            patientDetails.setDob(Utility.stringTolong(dob));
            if (emailid!=null){
                // Email is lowercased before storing, and the same lowercased value also becomes
                // the user name below.
                String emailid1 = emailid.toLowerCase();
                patientDetails.setEmailId(emailid1);
            }
            patientDetails.setEmergencyContactMobile(emergencycontactmobile);
            patientDetails.setEmergencyContactPerson(emergencycontactPerson);
            patientDetails.setAddress(address);
            patientDetails.setDistrict(district);
            patientDetails.setState(state);
            patientDetails.setCountry(country);
            if (emailid!=null){
                String emailid1 = emailid.toLowerCase();
                patientDetails.setUserName(emailid1);
            }
            // Gson turns the profile into a JSON string and then into the JSONObject that
            // setPatientDetails takes; a parse failure skips the store, but the page still
            // advances.
            Gson gson = new Gson();
            String s1 = gson.toJson(patientDetails);

            try {
                JSONObject json_pojo = new JSONObject(s1);
                sharedPreferenceManager.setPatientDetails(json_pojo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Marks the patient page as filled, then moves the registration pager to the next page
            // with smooth scrolling.
            Constant.isPatientInfoFilled =true;
                UserAddEditFragment.viewPager.setCurrentItem(UserAddEditFragment.viewPager.getCurrentItem() + 1, true);
        } else {
            // Gender opens a pick list, so after focusing it the soft keyboard is hidden rather
            // than left open.
            if (focusView == edt_gender) {
                focusView.requestFocus();
                Utility.hideSoftKeyboard(getActivity());
            } else {
                focusView.requestFocus();
            }
        }
    }

    /**
     * Runs validation only for its side effect of setting or clearing error marks; the result is
     * dropped.
     */
    private void setNext(){
        validatePatientData();
    }
    /**
     * Returns true when a check fails. All error marks are cleared first; then the checks run in a
     * fixed order and stop at the first failure, so only that field is marked and stored in
     * focusView. For example, an empty last name plus a bad email marks only the last name.
     */
    private boolean validatePatientData() {
        boolean cancel = false;
        edt_firstName.setError(null);
        edt_lastName.setError(null);
        edt_gender.setError(null);
        edt_bloodGroup.setError(null);
        edt_dob.setError(null);
        edt_emailid.setError(null);
        edt_emergencyContactMobile.setError(null);
        edt_emergencyContactPerson.setError(null);
        edt_address.setError(null);
        edt_district.setError(null);
        edt_state.setError(null);
        edt_country.setError(null);
        edt_mobileNumber.setError(null);
        // Several of these strings are used only by the empty checks below; the Validation helpers
        // are handed the fields themselves.
        String firstname = edt_firstName.getText().toString();
        String lastname = edt_lastName.getText().toString();
        String mobilenumber = edt_mobileNumber.getText().toString();
        String gender = edt_gender.getText().toString();
        String bloodgroup = edt_bloodGroup.getText().toString();
        String dob = edt_dob.getText().toString();
       String emailid = edt_emailid.getText().toString();
        String emergencycontactmobilenumber = edt_emergencyContactMobile.getText().toString();
        String emergencyPerson = edt_emergencyContactPerson.getText().toString();
        String address = edt_address.getText().toString();
        String district = edt_district.getText().toString();
        String state = edt_state.getText().toString();
        String country = edt_country.getText().toString();


        // Checks run as first name, last name, mobile, gender, birth date, email, emergency
        // mobile, emergency contact name, state, then district; the first failure wins.
        if (!Validation.checkwithoutSpecialchar(edt_firstName, true, getString(R.string.error_fistname))) {
            cancel = true;
            focusView = edt_firstName;
        } else if (!Validation.checkwithoutSpecialchar(edt_lastName, true, getString(R.string.error_lastname))) {
            cancel = true;
            focusView = edt_lastName;
        }
       else if (!Validation.isValidPhoneNumber(edt_mobileNumber, getString(R.string.error__contact_number))) {
            cancel = true;
            focusView = edt_mobileNumber;
        } else if (TextUtils.isEmpty(gender)) {
            edt_gender.setError(getString(R.string.error_gender));
            cancel = true;
            focusView = edt_gender;
        }  else if (TextUtils.isEmpty(dob)) {
            edt_dob.setError(getString(R.string.error_dob));
            cancel = true;
            focusView = edt_dob;
        }  else if (!Validation.isEmailAddress(edt_emailid, true)) {
            cancel = true;
            focusView = edt_emailid;
        }  else if (!Validation.isValidPhoneNumber(edt_emergencyContactMobile, getString(R.string.error_emergency_number))) {
            cancel = true;
            focusView = edt_emergencyContactMobile;
        } else if (!Validation.checkwithoutSpecialchar(edt_emergencyContactPerson, true, getString(R.string.error_emergency_contact_name))) {
            cancel = true;
            focusView = edt_emergencyContactPerson;
        }



        else if (TextUtils.isEmpty(state)) {
            edt_state.setError("Select State");
            cancel = true;
            focusView = edt_state;
        }
        else if (TextUtils.isEmpty(district)) {
            edt_district.setError("Select District");
            cancel = true;
            focusView = edt_district;
        }

        return cancel;
    }

    @Override
    public void onClick(View view) {
        // One handler serves the save button and both popup buttons.
        switch (view.getId()) {

            case R.id.btnSavePatientInfo:
                savePatient();
                break;
            case R.id.cancel:
                // Cancel drops the pending selection, so nothing is written.
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            // Confirm applies the row last tapped, using the same flag order as the list click;
            // with no row tapped since the popup opened, it only closes the popup.
            case R.id.confirm:
                if (selectedListItem1!=null){
                    if (isState){
                        edt_state.setText(selectedListItem1.getShowText().toString());
                        edt_state.setHint(selectedListItem1.getPassText());
                        edt_district.setText("");
                        edt_district.setHint("");
                        edt_district.setHint("District");
                        JSONObject parameters = new JSONObject();
                        try {
                            parameters.put("body", selectedListItem1.getShowText());
                            RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", parameters, onFragmentCommunicator, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setNext();

                    }else if (isDistrict){
                        edt_district.setText(selectedListItem1.getShowText().toString());
                        edt_district.setHint(selectedListItem1.getPassText());
                        setNext();
                    }
                    else if (isGender){
                        edt_gender.setText(selectedListItem1.getShowText());
                        edt_gender.setHint(selectedListItem1.getPassText());
                    }
                    else if (isbloodGroup){
                        edt_bloodGroup.setText(selectedListItem1.getShowText());
                        edt_bloodGroup.setHint(selectedListItem1.getPassText());

                    }
                }
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;


        }

    }

    private void saveTraveller1() {

    }

    /**
     * Opens the right picker on finger lift for state, district, gender, blood group and birth
     * date. It returns true, consuming the touch, for every view except the district field when no
     * state is chosen, which returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.edt_district:
                // Only ACTION_UP acts, so one tap opens the picker once rather than on both down
                // and up.
                if (event.ACTION_UP == event.getAction()) {
                    Utility.hideSoftKeyboard(getActivity());
                    // A district needs a state first: the state field gets the error and focus,
                    // and the touch is not consumed.
                    if (TextUtils.isEmpty(edt_state.getText().toString())) {
                        edt_state.setError("Select State First!");
                        edt_state.requestFocus();
                        return false;
                    }
                    try {
                        // With districts loaded, the popup lists them with the name as show text
                        // and the id as pass text.
                        if (districtResultDto.size() > 0) {
                            edt_state.setError(null);
                            isDistrict = true;
                            isState = false;
                            isGender = false;
                            isbloodGroup= false;
                            spinnerList = new ArrayList<>();
                            popup_header.setText("SELECT DISTRICT");
                            spinnerList = new ArrayList<>();

                            for (int i = 0; i < districtResultDto.size(); i++) {
                                spinnerDto spinnerDto2 = new spinnerDto();
                                spinnerDto2.setShowText(districtResultDto.get(i).getSelectionvalue());
                                spinnerDto2.setPassText((districtResultDto.get(i)).getSelectionid());
                                spinnerList.add(spinnerDto2);
                            }
                            setPopupListAdapterProject(spinnerList);
                        } else {
                            // With none loaded, the user is told and the district request is sent
                            // again with the name in selectedListItem1; any exception in this
                            // block is swallowed and the touch still returns true.
                            Toast.makeText(mContext, getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                            JSONObject parameters = new JSONObject();
                            try {
                                parameters.put("body", selectedListItem1.getShowText());
                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, "", parameters, onFragmentCommunicator, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e){

                    }

                }break;
            case R.id.edt_dob:
                if (event.ACTION_UP == event.getAction()) {
                    Utility.hideSoftKeyboard(getActivity());
                    final Calendar c = Calendar.getInstance();
                    int mYear;
                    int mMonth;
                    int mDay;
                    // An empty field opens the calendar at today; otherwise it opens at the date
                    // already entered.
                    if (TextUtils.isEmpty(edt_dob.getText().toString())){
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                    }else {
                        // stored as day/month/year
                        String date_split []= edt_dob.getText().toString().split("/");
                        // Calendar months run 0 to 11, so the month is reduced by one; 5/3/1990
                        // opens at day 5, month index 2, year 1990.
                        mDay =Integer.parseInt(date_split[0]);
                        mMonth = Integer.parseInt(date_split[1])-1;
                        mYear = Integer.parseInt(date_split[2]);
                    }

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // Writes back as day/month/year with no zero padding, adding
                                    // one to the month index, so day 5 of month index 2 in 1990
                                    // gives 5/3/1990, the form the parse above reads.
                                    edt_dob.setText(dayOfMonth + "/"
                                            + (monthOfYear + 1) + "/" + year);
                                    // Focus moves on to the email field once a date is chosen.
                                    edt_emailid.requestFocus();
                                    setNext();


                                }
                            }, mYear, mMonth, mDay);
                    // Capping the picker at the current time blocks future birth dates.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }

                break;
                case R.id.edt_state:
                    if (event.ACTION_UP == event.getAction()) {
                        Utility.hideSoftKeyboard(getActivity());
                        try {
                            // States come from the request in onCreate; if none are loaded yet,
                            // the user is told and the request is sent again instead of opening an
                            // empty popup.
                            if (stateResultDtos.size() > 0) {
                                isDistrict = false;
                                isState = true;
                                isGender = false;
                                isbloodGroup= false;
                                edt_state.setError(null);
                                spinnerList = new ArrayList<>();
                                popup_header.setText("SELECT STATE");
                                spinnerList = new ArrayList<>();


                                for (int i = 0; i < stateResultDtos.size(); i++) {
                                    spinnerDto spinnerDto2 = new spinnerDto();
                                    spinnerDto2.setShowText(stateResultDtos.get(i).getSelectionvalue());
                                    spinnerDto2.setPassText((stateResultDtos.get(i)).getSelectionid());
                                    spinnerList.add(spinnerDto2);


                                }
                                setPopupListAdapterProject(spinnerList);
                            } else {
                                Toast.makeText(mContext, getString(R.string.get_data_msg), Toast.LENGTH_SHORT).show();
                                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALL_STATE, "", null, onFragmentCommunicator, getFragmentManager());
                            }
                        } catch (Exception e){

                        }
                    }break;

                case R.id.edt_gender:
                    if (event.ACTION_UP == event.getAction()) {
                        Utility.hideSoftKeyboard(getActivity());
                        isDistrict = false;
                        isState = false;
                        isGender = true;
                        isbloodGroup= false;

                        // Gender offers three fixed options whose show and pass text are the same
                        // string.
                        spinnerList = new ArrayList<>();
                        popup_header.setText("SELECT GENDER");
                        spinnerList = new ArrayList<>();
                        try {
                            spinnerDto spinnerDto2= new spinnerDto();
                            spinnerDto2.setShowText("Male");
                            spinnerDto2.setPassText("Male");
                            spinnerList.add(spinnerDto2);
                            spinnerDto spinnerDto3= new spinnerDto();
                            spinnerDto3.setShowText("Female");
                            spinnerDto3.setPassText("Female");
                            spinnerList.add(spinnerDto3);
                            spinnerDto spinnerDto4= new spinnerDto();
                            spinnerDto4.setShowText("Trans Gender");
                            spinnerDto4.setPassText("Trans Gender");
                            spinnerList.add(spinnerDto4);


                            setPopupListAdapterProject(spinnerList);
                        } catch (Exception e){

                        }
                    }break;

                // Blood group offers the eight ABO and Rh types, again with equal show and pass
                // text.
                case R.id.edt_bloodGroup:
                    if (event.ACTION_UP == event.getAction()){
                        Utility.hideSoftKeyboard(getActivity());
                        isDistrict = false;
                        isState = false;
                        isGender = false;
                        isbloodGroup= true;
                        edt_state.setError(null);
                        spinnerList = new ArrayList<>();
                        popup_header.setText("Select Blood Group");
                        spinnerList = new ArrayList<>();
                        spinnerDto spinnerDto = new spinnerDto();
                        spinnerDto.setShowText("A+");
                        spinnerDto.setPassText("A+");
                        spinnerList.add(spinnerDto);
                        spinnerDto spinnerDto0 = new spinnerDto();
                        spinnerDto0.setShowText("A-");
                        spinnerDto0.setPassText("A-");
                        spinnerList.add(spinnerDto0);
                        spinnerDto spinnerDto1 = new spinnerDto();
                        spinnerDto1.setShowText("B+");
                        spinnerDto1.setPassText("B+");
                        spinnerList.add(spinnerDto1);
                        spinnerDto spinnerDto2 = new spinnerDto();
                        spinnerDto2.setShowText("B-");
                        spinnerDto2.setPassText("B-");
                        spinnerList.add(spinnerDto2);
                        spinnerDto spinnerDto3 = new spinnerDto();
                        spinnerDto3.setShowText("AB+");
                        spinnerDto3.setPassText("AB+");
                        spinnerList.add(spinnerDto3);
                        spinnerDto spinnerDto4 = new spinnerDto();
                        spinnerDto4.setShowText("AB-");
                        spinnerDto4.setPassText("AB-");
                        spinnerList.add(spinnerDto4);
                        spinnerDto spinnerDto5 = new spinnerDto();
                        spinnerDto5.setShowText("O+");
                        spinnerDto5.setPassText("O+");
                        spinnerList.add(spinnerDto5);
                        spinnerDto spinnerDto6 = new spinnerDto();
                        spinnerDto6.setShowText("O-");
                        spinnerDto6.setPassText("O-");
                        spinnerList.add(spinnerDto6);
                        setPopupListAdapterProject(spinnerList);
                    }break;

        }
        // Every view reaching here, handled or not, has its touch consumed.
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each picker field hides the soft keyboard on both gaining and losing focus, since
        // hasFocus is not checked.
        switch (v.getId()) {
            case R.id.edt_gender:

                Utility.hideSoftKeyboard(getActivity());
                break;

                case R.id.edt_state:

                Utility.hideSoftKeyboard(getActivity());
                break;
                case R.id.edt_district:

                Utility.hideSoftKeyboard(getActivity());
                break;

                case R.id.edt_bloodGroup:

                Utility.hideSoftKeyboard(getActivity());
                break;
        }

    }
    /**
     * Clears any earlier selection, fills the shared list with the given rows, and slides the
     * popup up into view; callers set the flag and header before calling.
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> listValue) {
        selectedListItem1 = null;
        SpinnerAdapter1 spinnerAdapter = new SpinnerAdapter1(getActivity(), R.layout.textcenter, listValue);
        listView.setAdapter(spinnerAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }

}
