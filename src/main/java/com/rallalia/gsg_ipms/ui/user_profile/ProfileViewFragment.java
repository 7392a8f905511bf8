/*
 * Requests a profile when its view is built and shows the answer as plain lines of text in one
 * TextView. Both requests report to the onFragmentCommunicator field, which keeps the parsed
 * profile so the edit button can pass it on. Until an answer with an entityId arrives, the button
 * does nothing.
 */
package com.rallalia.gsg_ipms.ui.user_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.emp_user_request.Organization;
import com.rallalia.gsg_ipms.model.emp_user_request.Role;
import com.rallalia.gsg_ipms.model.userprofile.GetProfileResponse;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one user profile: the one whose id it is handed (Constant.isShowProfileByID with
 * "EntityID"), else the logged-in user's own. Its button stores the profile and opens the edit
 * screen in edit mode.
 */
public class ProfileViewFragment extends BaseFragment {

    private TextView txt_profile;
    /**
     * Stays null until a valid answer arrives; the edit button checks it.
     */
    private GetProfileResponse profile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_view, container, false);
        txt_profile = view.findViewById(R.id.txt_profile);
        view.findViewById(R.id.btnedit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profile == null)
                    return;
                try {
                    // The profile goes through Gson to JSON and is stored under the key that
                    // getPatientDetails reads.
                    SharedPreferenceManager.getInstance().setPatientDetails(new JSONObject(new Gson().toJson(profile)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constant.isActivityEditMode, true);
                Navigation.findNavController(v).navigate(R.id.action_profileViewFragment_to_userAddEditFragment, bundle);
            }
        });
        // The body stays empty for the user's own profile. A lookup by id wraps the id as {"body":
        // EntityID}.
        JSONObject body = new JSONObject();
        // Without arguments, or with the flag false, the screen shows the logged-in user's own
        // profile.
        if (getArguments() != null && getArguments().getBoolean(Constant.isShowProfileByID)) {
            try {
                body.put("body", getArguments().getString("EntityID"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETPROFILE_BYID_SUPADMIN, body, onFragmentCommunicator, getFragmentManager());
        } else {
            RestApiJsonCall.getInstance().postServerJsonResponse(0, getActivity(), ApiRequestReferralCode.GETMYPROFIEL, body, onFragmentCommunicator, getFragmentManager());
        }
        return view;
    }

    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode key, String response, JSONArray datarr, JSONObject dataObj) {
            // An answer that is null or has no "entityId" is ignored, so the text and the stored
            // profile keep their earlier state.
            if (dataObj == null || !dataObj.has("entityId"))
                return;
            profile = new Gson().fromJson(dataObj.toString(), GetProfileResponse.class);
            String roles = "", orgs = "";
            // Names are joined with ", " and no separator at the start: roles "Admin" and "Buyer"
            // become "Admin, Buyer". A null list leaves the line empty.
            if (profile.getRoles() != null)
                for (Role role : profile.getRoles())
                    roles += (roles.isEmpty() ? "" : ", ") + role.getRolename();
            if (profile.getOrganizations() != null)
                for (Organization org : profile.getOrganizations())
                    orgs += (orgs.isEmpty() ? "" : ", ") + org.getOrgName();
            // Joining Date goes through Utility.longToString, so it is the profile's stored long
            // value shown as text.
            txt_profile.setText("Name: " + profile.getFirstName() + " " + profile.getLastName()
                    + "\nUser Name: " + profile.getUserName()
                    + "\nEmployee Code: " + profile.getEmployeeCode()
                    + "\nDesignation: " + profile.getDesignation()
                    + "\nDepartment: " + profile.getDepartment()
                    + "\nEmail: " + profile.getEmailId()
                    + "\nMobile: " + profile.getMobileNumber()
                    + "\nJoining Date: " + Utility.longToString(profile.getDoj())
                    + "\nAddress: " + profile.getAddress()
                    + "\nRoles: " + roles
                    + "\nOrganizations: " + orgs);
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode key, JSONObject response, String error) {
            // Shows the "message" from the JSON error when present, otherwise the error text.
            Utility.showToastOverlay(getActivity().getSupportFragmentManager(),
                    response != null ? response.optString("message", error) : error, R.mipmap.error_icon);
        }
    };
}
