/*
 * Collects a street, locality, city and pincode address plus a state and district picked from a
 * slide-up list, as one page of the registration pager. When the view is built it requests the
 * state list through RestApiJsonCall. Touching the state or district field turns stateResultDtos
 * or districtResultDto into spinnerList rows and shows the popup. A list click records
 * selectedListItem1, and confirm copies the chosen name into the field text and its id into the
 * field hint; picking a state then requests that state's districts through RestApiStringCall.
 * Edits to the first three fields and each confirmed pick rerun validatePatientData, which flags
 * the first empty or invalid field.
 */
package com.rallalia.gsg_ipms.ui.registration;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallalia.gsg_ipms.Main2Activity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter.SpinnerAdapter1;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.state.StateDto;
import com.rallalia.gsg_ipms.model.state.StateResultDto;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.util.FontSelect;
import com.rallalia.gsg_ipms.util.Validation;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HIMSFragmentAddress extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private Button btnback,btnSavePatientInfo;
    private EditText edt_addressStreet,edt_addressLocality,edt_addressCity,edt_addressPincode,edt_state,edt_district;
    private ImageView cancel, confirm;
    private TextView popup_header;
    private LinearLayout hidePopup;
    private ListView listView;
    private Animation bottomDown = null;
    /**
     * isState and isDistrict tell which list the shared popup is showing. onTouch sets one true
     * and the other false, and the list-click and confirm handlers branch on them.
     */
    private boolean isState,isDistrict,isHospital;

    private Main2Activity context;
    private SharedPreferenceManager sharedPreferenceManager;
    Context mContext;
    private ProgressBar progress;
    /**
     * Server results for states and districts, which onTouch converts into spinnerDto rows for the
     * popup.
     */
    private List<StateResultDto> stateResultDtos,districtResultDto;
    StateDto stateDto,districtDto;
    /**
     * Row clicked in the popup but not yet confirmed. It is reset to null whenever the popup opens
     * or is cancelled, so confirm with no click only closes the popup.
     */
    private spinnerDto selectedListItem1;
    /**
     * Rows currently in the popup. onTouch replaces this list each time a picker field is touched,
     * so the positions passed to onItemClick index into the list last shown.
     */
    private ArrayList<spinnerDto> spinnerList = new ArrayList<>();



    /**
     * Field that failed the latest validation run, set by validatePatientData together with its
     * error.
     */
    View focusView = null;

    public HIMSFragmentAddress() {
        // Required empty public constructor
    }


    /**
     * Stores the two strings under "param1" and "param2" in the arguments; onCreate reads them
     * back, so they survive recreation of the fragment.
     */
    public static HIMSFragmentAddress newInstance(String param1, String param2) {
        HIMSFragmentAddress fragment = new HIMSFragmentAddress();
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on recreation. The state and district fields exist by now because onCreateView
        // runs before onActivityCreated.
        if (savedInstanceState != null) {
            // Restore the selected state and district ids kept in the hints.
            String POrestoredText = savedInstanceState.getString("edt_state", "");
            String Trestoredtext1 = savedInstanceState.getString("edt_district", "");
            edt_state.setHint(POrestoredText);
            edt_district.setHint(Trestoredtext1);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The hints are saved rather than the texts because the hints hold the selected state and
        // district ids.
        savedInstanceState.putString("edt_state", "" + edt_state.getHint());
        savedInstanceState.putString("edt_district", "" + edt_district.getHint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hmis_address, container, false);
        // Kept for the typeface calls in initView.
        mContext = getActivity();
        initView(view);
        return view;
    }

    /**
     * Receives the replies to the state and district requests. Success replies are dispatched by
     * request code, and failures go to OnComminicateErrorListner.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiRequestReferralCode, String methodName, JSONArray jsonArray, JSONObject jsonObject) {
            switch (apiRequestReferralCode) {
                case GETALL_STATE:
                    break;
                case GETALLDISTRICT:
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequestReferralCode, JSONObject jsonObject, String methodName) {
            // If the error body has "status", its "message" is shown as an error toast when
            // present. Otherwise the method name from the network layer is shown. A JSONException
            // is only logged.
            try {
                if (jsonObject.has("status")) {
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message, R.mipmap.error_icon);
                    }
                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), methodName, R.mipmap.error_icon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void initView(View view) {
        JSONObject jsonObject = new JSONObject();
        // The state request goes out with an empty JSON body as soon as the view is built, before
        // the user first touches the state field.
        RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALL_STATE, jsonObject, onFragmentCommunicator, getFragmentManager());
        // Loaded once and reused by cancel and confirm to slide the popup down.
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();

        btnSavePatientInfo = view.findViewById(R.id.btnSavePatientInfo);
        btnback = view.findViewById(R.id.btnback);
        edt_addressStreet = view.findViewById(R.id.edt_addressStreet);
        edt_addressLocality = view.findViewById(R.id.edt_addressLocality);
        edt_addressCity = view.findViewById(R.id.edt_addressCity);
        edt_state = view.findViewById(R.id.edt_state);
        edt_district = view.findViewById(R.id.edt_district);
        edt_addressPincode = view.findViewById(R.id.edt_addressPincode);
        progress = view.findViewById(R.id.progress);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        listView = view.findViewById(R.id.popup_list);
        hidePopup = view.findViewById(R.id.hidePopup);
        popup_header = view.findViewById(R.id.popup_header);

        // cancel and confirm are the popup's buttons. The state and district fields take touch and
        // focus listeners rather than click listeners, so a touch opens the list and a focus
        // change hides the keyboard.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        edt_state.setOnTouchListener(this);
        edt_district.setOnTouchListener(this);
        edt_state.setOnFocusChangeListener(this);
        edt_district.setOnFocusChangeListener(this);
        btnback.setOnClickListener(this);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click only records the row; nothing reaches the fields until confirm. The
                // flags ignore clicks when neither list has been opened.
                if (isState || isDistrict) {
                    selectedListItem1 = spinnerList.get(position);
                }
            }
        });
        Utility.setTypeFace(mContext, FontSelect.openSans_Bold, edt_addressStreet);
        Utility.setTypeFace(mContext, FontSelect.openSans_Bold, edt_addressLocality);
        Utility.setTypeFace(mContext, FontSelect.openSans_Bold, edt_addressCity);
        Utility.setTypeFace(mContext, FontSelect.openSans_Bold, edt_addressPincode);
        Utility.setTypeFace(mContext, FontSelect.openSans_Bold, edt_district);

        Utility.setTypeFace(mContext, FontSelect.openSans_Bold, edt_state);



        btnSavePatientInfo.setOnClickListener(this);
        // Registers the text watchers that rerun validation as the user types.
        checkNextBtnVisibility();
    }



    private void checkNextBtnVisibility() {

        // Street, locality and city rerun validation after each edit. The pincode, state and
        // district watchers do nothing, so those fields are checked only when another field
        // changes or a pick is confirmed.
        edt_addressStreet.addTextChangedListener(new TextWatcher() {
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

        edt_addressLocality.addTextChangedListener(new TextWatcher() {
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
        edt_addressCity.addTextChangedListener(new TextWatcher() {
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
        edt_addressPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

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

            }
        });
        edt_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Forwards the Uri to mListener when one is set; with no listener the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Callback contract for a host that wants onButtonPressed events.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Single entry point for revalidation, called from the text watchers and the confirm handler.
     */
    private void setNext() {

        validatePatientData();
    }

    /**
     * Returns true when a field fails. Fields are checked in form order (street, locality, city,
     * pincode, state, district), and only the first failure gets an error and becomes focusView.
     * Example: with locality and city both empty, only locality is flagged; once locality is
     * filled, the next run flags city.
     */
    private boolean validatePatientData(){
        boolean cancel = false;
        // Errors are cleared first so a field fixed since the last run loses its message. State
        // and district errors are cleared in onTouch instead.
        edt_addressStreet.setError(null);
        edt_addressLocality.setError(null);
        edt_addressCity.setError(null);
        edt_addressPincode.setError(null);

        String s_addressStreet = edt_addressStreet.getText().toString();
        String s_addressLocality = edt_addressLocality.getText().toString();
        String s_edt_addressCity = edt_addressCity.getText().toString();
        String s_edt_addressPincode = edt_addressPincode.getText().toString();
        String s_edt_state = edt_state.getText().toString();
        String edt_districts = edt_district.getText().toString();

        if(TextUtils.isEmpty(s_addressStreet)){
            edt_addressStreet.setError(getString(R.string.error_addressStreet));
            focusView = edt_addressStreet;
            cancel = true;
        }
        else if(TextUtils.isEmpty(s_addressLocality)){
            edt_addressLocality.setError(getString(R.string.error_addressLocality));
            focusView = edt_addressLocality;
            cancel = true;
        }
        else if(TextUtils.isEmpty(s_edt_addressCity)){
            edt_addressCity.setError(getString(R.string.error_edt_addressCity));
            focusView = edt_addressCity;
            cancel = true;
        }
        else if(!Validation.isValidPincode(edt_addressPincode)){
            focusView = edt_addressPincode;
            cancel = true;
        }
        else if(TextUtils.isEmpty(s_edt_state)){
            edt_state.setError("Select State");
            focusView = edt_state;
            cancel = true;
        }
        else if(TextUtils.isEmpty(edt_districts)){
            edt_district.setError("Select District");
            focusView = edt_district;
            cancel = true;
        }
        return cancel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSavePatientInfo:
                savePatient();
                break;
            case R.id.btnback:

                // Steps the parent pager back one page with smooth scrolling, using the static
                // viewPager that UserAddEditFragment sets in onViewCreated.
                UserAddEditFragment.viewPager.setCurrentItem(UserAddEditFragment.viewPager.getCurrentItem()-1,true);
                break;

            case R.id.cancel:
                // Drops the pending pick so the next confirm cannot apply it, then slides the
                // popup down.
                selectedListItem1 = null;
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
            case R.id.confirm:
                if (selectedListItem1 != null) {
                    if (isState) {
                        // The display name goes into the text and the id (passText) into the hint,
                        // which onSaveInstanceState keeps.
                        edt_state.setText(selectedListItem1.getShowText().toString());
                        edt_state.setHint(selectedListItem1.getPassText());
                        // Clearing the district hint drops the id tied to the previous state. The
                        // district request then sends the new state id as a plain string.
                        edt_district.setHint("");
                        JSONObject jsonObject1 = new JSONObject();
                        RestApiStringCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETALLDISTRICT, selectedListItem1.getPassText(), onFragmentCommunicator);
                        setNext();
                    }
                    else if (isDistrict) {
                        edt_district.setText(selectedListItem1.getShowText().toString());
                        edt_district.setHint(selectedListItem1.getPassText());

                        setNext();
                    }
                }
                // The popup closes whether or not a row was picked.
                hidePopup.startAnimation(bottomDown);
                hidePopup.setVisibility(View.INVISIBLE);
                break;
        }
    }


    private void savePatient(){

    }

    private void saveTraveller1(){

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Focus on either picker field hides the soft keyboard, since these fields are filled only
        // from the popup.
        switch (v.getId()) {
            case R.id.edt_state:
                Utility.hideSoftKeyboard(getActivity());
                break;
            case R.id.edt_district:
                Utility.hideSoftKeyboard(getActivity());
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch so the EditText's own touch handling does not run.
        // Lists are built only on ACTION_UP, so one tap opens the popup once.
        switch (v.getId()) {
            case R.id.edt_state:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    isState = true;
                    isDistrict =false;

                    // Clears any earlier state error before the choices are shown.
                    edt_state.setError(null);
                    spinnerList = new ArrayList<spinnerDto>();
                    popup_header.setText("SELECT STATE");
                    spinnerList = new ArrayList<spinnerDto>();
                    try {
                        // Each result becomes a row with getGeographyName as the shown text and
                        // getId as the passed value. With zero results an empty list is still
                        // shown, and if building throws, the exception is caught and the popup
                        // stays closed.
                        if (stateResultDtos.size()>0){
                            for (int i=0;i<stateResultDtos.size();i++){
                                spinnerDto spinnerDto = new spinnerDto();
                                spinnerDto.setShowText(stateResultDtos.get(i).getGeographyName());
                                spinnerDto.setPassText(stateResultDtos.get(i).getId());
                                spinnerList.add(spinnerDto);
                            }
                        }
                        setPopupListAdapterProject(spinnerList);
                    } catch (Exception e) {

                    }
                }
                break;

            case R.id.edt_district:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // The district list needs a chosen state. With empty state text, this flags
                    // the state field, moves focus to it and returns false, so the touch is not
                    // consumed.
                    if (TextUtils.isEmpty(edt_state.getText().toString())) {
                        edt_state.setError("Select State First!");
                        edt_state.requestFocus();
                        return false;
                    } else {
                        edt_state.setError(null);
                        isDistrict = true;
                        isState = false;

                        spinnerList = new ArrayList<spinnerDto>();
                        popup_header.setText("SELECT DISTRICT");
                        spinnerList = new ArrayList<spinnerDto>();
                        try {
                            // Same conversion as for states, using the district results.
                            if (districtResultDto.size()>0){
                                for (int i=0;i<districtResultDto.size();i++){
                                    spinnerDto spinnerDto = new spinnerDto();
                                    spinnerDto.setShowText(districtResultDto.get(i).getGeographyName());
                                    spinnerDto.setPassText(districtResultDto.get(i).getId());
                                    spinnerList.add(spinnerDto);
                                }
                            }
                            setPopupListAdapterProject(spinnerList);
                        } catch (Exception e) {

                        }
                    }
                }
                break;
        }
        return true;
    }



    /*
     * Shows the popup list with the given items.
     * @param itemList : items to list
     */
    private void setPopupListAdapterProject(ArrayList<spinnerDto> itemList) {
        // Resets the pending pick so a row clicked in the previous popup cannot be applied to this
        // one, then sets a new adapter and slides the popup up with bottom_up.
        selectedListItem1 = null;
        SpinnerAdapter1 spinnerAdapter = new SpinnerAdapter1(getActivity(), R.layout.textcenter, itemList);
        listView.setAdapter(spinnerAdapter);
        Animation bottomUp = AnimationUtils.loadAnimation( getActivity(),
                R.anim.bottom_up);
        hidePopup.startAnimation(bottomUp);
        hidePopup.setVisibility(View.VISIBLE);
    }



}
