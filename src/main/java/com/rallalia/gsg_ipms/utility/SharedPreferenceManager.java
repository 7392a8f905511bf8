/*
 * Wraps one private SharedPreferences file behind a process-wide instance, which the application
 * creates once. Simple values go in as typed keys. Records are stored as JSON strings and read
 * back through Gson. The getters for records never return null and give an empty record when
 * nothing is stored. That lets a screen for a new entry and a screen for an edit read the same
 * way. Writes use apply().
 */
package com.rallalia.gsg_ipms.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallalia.gsg_ipms.model.assginmenu.AssignMenuRightDto;
import com.rallalia.gsg_ipms.model.emp_user_request.MenuRight;
import com.rallalia.gsg_ipms.model.user.DistrictParentDto;
import com.rallalia.gsg_ipms.model.userprofile.GetProfileResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one preference file: the session (token, names, roles, district), and the records
 * that one screen hands to the next as JSON (the profile being registered or edited, the role
 * being edited).
 */
public class SharedPreferenceManager {

    private static final String PREF_NAME = "gsg_ipms_pref";
    private static final String KEY_PROFILE = "patientDetails";
    private static final String KEY_ROLE = "roleDetails";
    private static final String KEY_DISTRICTS = "districtList";

    /**
     * Null until InitializeSharedPreferences has run. getInstance before that returns null.
     */
    private static SharedPreferenceManager instance;
    private final SharedPreferences preferences;

    private SharedPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Called once by the application before any screen runs. */
    public static void InitializeSharedPreferences(Context context) {
        // Holding the application context, rather than the caller's, keeps no activity alive
        // through this static field.
        instance = new SharedPreferenceManager(context.getApplicationContext());
    }

    public static SharedPreferenceManager getInstance() {
        return instance;
    }

    public String getStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setStringValue(String key, String value) {
        // apply() writes to disk in the background. Reads through this object see the new value at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    public long getLongValue(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void setLongValue(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** The profile being registered or edited; an empty one when none is stored (a new registration). */
    public GetProfileResponse getPatientDetails() {
        GetProfileResponse profile = fromJson(KEY_PROFILE, GetProfileResponse.class);
        // Returns a new empty profile when none is stored, so a registration screen can fill it
        // from scratch.
        return profile == null ? new GetProfileResponse() : profile;
    }

    public void setPatientDetails(JSONObject profile) {
        putJson(KEY_PROFILE, profile);
    }

    /** The same profile as setPatientDetails, under the name the registration pages call. */
    public void setPassengerDetails(JSONObject passenger) {
        setPatientDetails(passenger);
    }

    /** The role being created or edited with its menu rights; one without rights when none is stored. */
    public AssignMenuRightDto getRoledata() {
        AssignMenuRightDto role = fromJson(KEY_ROLE, AssignMenuRightDto.class);
        if (role == null) {
            role = new AssignMenuRightDto();
            // The empty rights list lets callers add rights straight away, with no null check.
            role.setMenuRights(new ArrayList<MenuRight>());
        }
        return role;
    }

    public void setRoleDetails(JSONObject role) {
        putJson(KEY_ROLE, role);
    }

    /** The districts a team leader works in, as the login answered them; empty when none. */
    public List<DistrictParentDto> getDistrictList() {
        // Nothing stored reads as "[]", an empty list. A stored "null" parses to null and also
        // ends as an empty list.
        List<DistrictParentDto> list = new Gson().fromJson(preferences.getString(KEY_DISTRICTS, "[]"),
                new TypeToken<List<DistrictParentDto>>() {
                }.getType());
        return list == null ? new ArrayList<DistrictParentDto>() : list;
    }

    public void setDistrictList(List<DistrictParentDto> districts) {
        preferences.edit().putString(KEY_DISTRICTS, new Gson().toJson(districts)).apply();
    }

    private <T> T fromJson(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // Null here means the key is absent; the public getters turn it into an empty record.
        return json == null ? null : new Gson().fromJson(json, type);
    }

    private void putJson(String key, JSONObject value) {
        // A null record removes the key, so the next getter returns a fresh empty record instead
        // of the old one.
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value.toString()).apply();
        }
    }
}
