/*
 * Checks the two fields and posts a login; on the answer it saves the session in
 * SharedPreferenceManager and then makes a second request for the menus. Both answers arrive in
 * onSuccessResponse and are told apart by request code. LOGIN stores the token, names, districts
 * and roles, then starts GETMENU. GETMENU replaces the local menu tables and opens MainActivity,
 * closing this screen. A failure of either request lands in onErrorResponse, which only shows a
 * message, so the user stays here and can try again.
 */
package com.rallalia.gsg_ipms.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallalia.gsg_ipms.ForgotPasswordActivity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.RegistrationActivity;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.menu.MenuDto;
import com.rallalia.gsg_ipms.model.user.User;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The launcher: a user name and password log in. The answer's token, names, roles and districts
 * are stored, then the menus granted are fetched into the local database and MainActivity opens.
 * Forgot password and employee registration start from here.
 */
public class LoginNewActivity extends AppCompatActivity implements RestApiJsonCall.VolleyCallback, RestApiJsonArrayCall.VolleyCallback {

    /**
     * Holds this activity; the click listeners are inner classes, so they use this field as the
     * Context for intents and requests.
     */
    private Activity context;
    private EditText txt_username, txt_password;
    private SharedPreferenceManager sharedPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        new ViewModelProvider(this).get(LoginNewViewModel.class);
        context = LoginNewActivity.this;
        // The shared instance exists only once InitializeSharedPreferences has run; the login flow
        // depends on that.
        sharedPreferenceManager = SharedPreferenceManager.getInstance();

        txt_username = findViewById(R.id.txt_username);
        txt_password = findViewById(R.id.txt_password);
        txt_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_ACTION_DONE comes from the soft keyboard's Done key and IME_NULL from a
                // hardware Enter key. Returning true consumes the event so the keyboard does not
                // act on it again.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
        Button btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
        findViewById(R.id.txt_forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForgotPasswordActivity.class));
            }
        });
        findViewById(R.id.txt_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegistrationActivity.class);
                // Marks the registration screen as started from login, under
                // Constant.callActivityfromlogin.
                intent.putExtra(Constant.callActivityfromlogin, "YES");
                startActivity(intent);
            }
        });
    }

    /** An empty field is marked and nothing is sent. */
    private void attemptLogin() {
        txt_username.setError(null);
        txt_password.setError(null);
        // Only the user name is trimmed. The password is sent exactly as typed, spaces included.
        String username = txt_username.getText().toString().trim();
        String password = txt_password.getText().toString();
        // The fields are checked in order and only the first empty one is flagged and focused.
        // With both empty, only the user name shows an error.
        if (TextUtils.isEmpty(username)) {
            txt_username.setError("Enter Username!");
            txt_username.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            txt_password.setError("Enter Password!");
            txt_password.requestFocus();
        } else {
            // Clears any earlier session's token before the new login goes out; the LOGIN case
            // below stores the new one.
            sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");
            JSONObject body = ApiHandler.getInstance().loginVerification(username, password);
            RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.LOGIN, body, null, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessResponse(ApiRequestReferralCode requestCode, String response, JSONArray jsonArray, JSONObject jsonObject, OnFragmentCommunicator communicator) {
        switch (requestCode) {
            case LOGIN:
                // For LOGIN the answer is a JSON object, mapped whole onto User by Gson.
                User user = new Gson().fromJson(jsonObject.toString(), User.class);
                sharedPreferenceManager.setStringValue(Constant.USERTOKEN, user.getToken());
                // When the answer has no consumer profile, the stored names and districts are left
                // as they were.
                if (user.getConsumerProfile() != null) {
                    sharedPreferenceManager.setStringValue(Constant.EMPLOYEE_NAME, user.getConsumerProfile().getFirstName());
                    sharedPreferenceManager.setStringValue(Constant.EMPLOYEE_LASTNAME, user.getConsumerProfile().getLastName());
                    if (user.getConsumerProfile().getMappeddistrict() != null)
                        sharedPreferenceManager.setDistrictList(user.getConsumerProfile().getMappeddistrict());
                }
                // Each role's string form is joined with commas, so two roles "A" and "B" are
                // stored as "A,B". With no roles, an empty string is stored.
                sharedPreferenceManager.setStringValue(Constant.ROLEJOB, user.getRoleObj() == null ? "" : TextUtils.join(",", user.getRoleObj()));
                // The menu request is made only from the LOGIN answer, so it always follows the
                // storing of the token and profile above.
                RestApiJsonArrayCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GETMENU, "", null, null, getSupportFragmentManager());
                break;
            case GETMENU:
                // The anonymous TypeToken subclass keeps the generic type List<MenuDto>, which
                // Gson needs to build MenuDto items rather than plain maps.
                List<MenuDto> menus = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MenuDto>>() {
                }.getType());
                DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
                // Both menu tables are emptied before the new rows are written. The local menu
                // then holds only what this login was granted, with nothing left from an earlier
                // user.
                databaseHelper.deleteSubMenuTable();
                databaseHelper.deleteMenuTable();
                for (MenuDto menu : menus)
                    databaseHelper.createMenuList(menu);
                startActivity(new Intent(context, MainActivity.class));
                // Finishing removes the login screen from the back stack, so Back from
                // MainActivity does not return here.
                finish();
                break;
        }
    }

    /** The server's message is shown and the screen stays. */
    @Override
    public void onErrorResponse(ApiRequestReferralCode requestCode, String error, OnFragmentCommunicator communicator) {
        // The raw error text is the fallback whenever no message can be pulled out of it.
        String message = error;
        try {
            JSONObject errorObject = new JSONObject(error);
            if (errorObject.has("apierror")) {
                // The value of "apierror" is read as a string and parsed again, so it works
                // whether it holds an object or JSON text. For {"apierror":{"message":"Locked"}}
                // the toast shows "Locked"; with no "message" inside, it shows the whole error.
                message = new JSONObject(errorObject.getString("apierror")).optString("message", error);
            } else if (errorObject.has("message")) {
                message = errorObject.getString("message");
            }
        } catch (JSONException e) {
            // Error text that is not JSON ends up here, and the toast shows it unchanged.
            e.printStackTrace();
        }
        Utility.showToastOverlay(getSupportFragmentManager(), message, R.mipmap.error_icon);
    }
}
