/*
 * Collects a username, a reset token and a new password, checks them on the device, and posts them
 * to the server as a reset-password request. Replies come back through the two Volley callbacks
 * this activity implements. onSuccessResponse handles RESET_PASSWORD and CHANGE_PASSWORD replies,
 * and onErrorResponse turns error bodies into toasts. The stored user token is blanked when the
 * screen is built and again just before a successful reset moves on to the login screen. An
 * optional "username" extra in the starting intent pre-fills the username field.
 */
package com.rallalia.gsg_ipms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.UserDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;
import com.rallalia.gsg_ipms.util.FontSelect;
import com.rallalia.gsg_ipms.utility.FingerprintHandler;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.gson.JsonIOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends AppCompatActivity implements RestApiJsonCall.VolleyCallback, RestApiStringCall.VolleyCallback {

    private static final String TAG = LoginNewActivity.class.getName();
    private SharedPreferenceManager sharedPreferenceManager;
    private Activity context;
    private EditText new_password;
    private AutoCompleteTextView txt_username;
    private EditText txt_token;
    private TextView img_logo;
    private LinearLayout mLoginFormView;
    private ProgressBar mProgressView;
    private TextView txtForgotPassword;
    private RelativeLayout layout_emailId, layout_password, layout_sign;
    private LinearLayout loginboxlayout, email_login_form;
    private TextView txt_login, lbllogin;
    private Animation slideUpLogo, slideDownLogo, slidupLayout, slidedowm, slideup, fadeOut, fadeIn;
    private static final int ZXING_CAMERA_PERMISSION = 1;
    private Class<?> mClss;
    private UserDto userDto;
    private static final String KEY_NAME = "gsg_key";
    private FingerprintHandler helper;
    private boolean isDeviceSupportFingerPrint = false;
    private ImageView imgTouchId;
    /**
     * These are filled from the input fields on each attemptLogin call and keep the last values
     * read.
     */
    String username, password, txt_token1;
    /**
     * This stays empty unless the starting intent carries a "username" extra. Starting from an
     * empty string lets initView compare it without a null check.
     */
    private String username1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);

        // This is read before initView, because initView uses the value to pre-fill the username
        // field.
        if(getIntent().hasExtra("username")) {
            username1 =  getIntent().getStringExtra("username");
        }

        initView();

    }


    private void initView() {

        context = ResetPasswordActivity.this;
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Any stored user token is blanked as soon as this screen is built, before the user enters
        // anything.
        sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");

        txt_username = (AutoCompleteTextView) findViewById(R.id.txt_username);
        new_password = (EditText) findViewById(R.id.new_password);
        txt_token = (EditText) findViewById(R.id.txt_token);
        img_logo = (TextView) findViewById(R.id.img_logo);
        email_login_form = (LinearLayout) findViewById(R.id.email_login_form);
        layout_emailId = (RelativeLayout) findViewById(R.id.layout_emailId);
        loginboxlayout = (LinearLayout) findViewById(R.id.loginboxlayout);
        layout_password = (RelativeLayout) findViewById(R.id.layout_password);
        txtForgotPassword = (TextView) findViewById(R.id.txt_forgot_password);
        layout_sign = (RelativeLayout) findViewById(R.id.layout_sign);
        txt_login = (TextView) findViewById(R.id.txt_login);
        lbllogin = (TextView) findViewById(R.id.lbllogin);
        imgTouchId = (ImageView) findViewById(R.id.img_touch_id);

        Utility.setTypeFace(context, FontSelect.openSans_SemiBold, txt_login);
        Utility.setTypeFace(context, FontSelect.openSans_Bold, lbllogin);


        // An empty value leaves the username field as the layout defines it.
        if (!username1.equalsIgnoreCase("")) {
            try {
                txt_username.setText(username1);
            } catch (Exception e) {

            }
        }


        new_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_NULL is the action id sent for the Enter key, so Enter and the soft
                // keyboard's Done both submit. Returning true consumes the event.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        LinearLayout mEmailSignInButton = (LinearLayout) findViewById(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        mLoginFormView = (LinearLayout) findViewById(R.id.email_login_form);
        mProgressView = (ProgressBar) findViewById(R.id.login_progress);

        txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * Clears old errors, reads the three fields and validates them. The reset body is built and
     * posted only when every check passes. The checks run in the order token, password, username,
     * and each failing check overwrites focusView, so focus goes to the last failing field in that
     * order. For example, an empty token and an empty username give errors on both fields, and
     * focus lands on the username field.
     */
    private void attemptLogin() {

        txt_username.setError(null);
        new_password.setError(null);
        txt_token.setError(null);

        username = txt_username.getText().toString();
        password = new_password.getText().toString();

        txt_token1 = txt_token.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // TextUtils.isEmpty counts only zero-length text as empty, so a token made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(txt_token1)) {
            txt_token.setError("Enter Token");
            focusView = txt_token;
            cancel = true;
        }

        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            txt_token.setError(getString(R.string.error_invalid_password));
            focusView = txt_token;
            cancel = true;
        }

        // An empty password gets the new-password message. The length checks run only for
        // non-empty passwords, so the two kinds of message never apply to the same input.
        if (TextUtils.isEmpty(password)) {
            new_password.setError(getString(R.string.error_new_pass));
            focusView = new_password;
            cancel = true;
        }

        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            new_password.setError(getString(R.string.error_invalid_password));
            focusView = new_password;
            cancel = true;
        }

        // The username must be non-empty and pass Utility.isValidEmail. An empty username never
        // reaches the email check, so it gets only the "Enter Username!" message.
        if (TextUtils.isEmpty(username)) {
            txt_username.setError("Enter Username!");
            focusView = txt_username;
            cancel = true;
        } else if (!Utility.isValidEmail(username)) {
            txt_username.setError(getString(R.string.error_invalid_email));
            focusView = txt_username;
            cancel = true;
        }

        // When cancel is true, the same failing check that set cancel also set focusView, so
        // requestFocus is never called on null.
        if (cancel) {
            focusView.requestFocus();
        } else {

            // The token is read again from the field here. It holds the same text as txt_token1,
            // which was read a few lines above.
            org.json.JSONObject inputParams = ApiHandler.getInstance().inpuResetPassword(txt_token.getText().toString(), password, username);
            // Request code 1 and the RESET_PASSWORD tag go with the call. The reply returns to
            // onSuccessResponse or onErrorResponse carrying RESET_PASSWORD.
            RestApiJsonCall.getInstance().postServerJsonResponse(1, (Activity) context, ApiRequestReferralCode.RESET_PASSWORD, inputParams, null, null);

        }
    }




    private void callMainActivity() {
        String logTypeReff = sharedPreferenceManager.getStringValue("message", "");

        Intent intent = new Intent(context, Main2Activity.class);
        startActivity(intent);
        finish();
    }

    private boolean isEmailValid(String email) {

        return email.contains("@");
    }

    /**
     * This is a length check only, passing three or more characters. For example, "abc" passes and
     * "ab" fails.
     */
    private boolean isPasswordValid(String password) {

        return password.length() > 2;
    }

    /**
     * Dispatches on the request code. For RESET_PASSWORD, the reset counts as successful only when
     * the response object has a "str" key. In that case a toast is shown, and a background thread
     * waits before blanking the user token and opening login. For CHANGE_PASSWORD, the "str" text
     * from the array is shown, and after the same delay LoginNewActivity is started and this
     * activity finishes.
     */
    @Override
    public void onSuccessResponse(ApiRequestReferralCode requestReferralCode, String response, JSONArray resArray, JSONObject resObject, OnFragmentCommunicator onFragmentCommunicator) {
        Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + resObject);

        switch (requestReferralCode) {
            case RESET_PASSWORD:
                try {
                    // A response without "str" shows nothing. If resObject is null, has() throws,
                    // and the general catch below swallows the exception, so again nothing is
                    // shown.
                    if (resObject.has("str")) {
                        Utility.showToastOverlay(getSupportFragmentManager(), "Password has been Reset Successfully!", R.mipmap.completed);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The loop sleeps 300 ms six times and acts only on the last pass
                                // (i == 5). This keeps the toast up for about 1800 ms before
                                // navigating.
                                for (int i = 0; i < 6; i++) {
                                    try {
                                        Thread.sleep(300);
                                        if (i == 5) {
                                            sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");
                                            Utility.callLoginActivity(context);
                                        }
                                    } catch (InterruptedException e) {
                                    }
                                }
                            }
                        }).start();
                    }
                } catch (JsonIOException e) {
                    Utility.hideOverlay(getSupportFragmentManager());
                } catch (Exception e) {

                }
                break;
            case CHANGE_PASSWORD:
                try {
                    String msg = "";
                    // Each element overwrites msg, so only the last element with a "str" string is
                    // shown. Elements without one are skipped by the inner catch, and an empty
                    // array leaves msg empty, so the toast shows empty text.
                    for (int i = 0; i < resArray.length(); i++) {
                        try {
                            msg = resArray.getJSONObject(i).getString("str");

                        } catch (Exception e) {

                        }
                    }
                    Utility.showToastOverlay(getSupportFragmentManager(), msg, R.mipmap.completed);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < 6; i++) {
                                try {
                                    Thread.sleep(300);
                                    if (i == 5) {
                                        Intent login = new Intent(context, LoginNewActivity.class);
                                        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(login);
                                        finish();
                                    }
                                } catch (InterruptedException e) {
                                }
                            }
                        }
                    }).start();
                } catch (JsonIOException e) {
                    Utility.hideOverlay(getSupportFragmentManager());
                }
                break;
        }
    }

    /**
     * Shows the server error in a toast. The checks run in order: "apierror", then "message", then
     * "statusCode". A body that is not JSON is shown as is.
     */
    @Override
    public void onErrorResponse(ApiRequestReferralCode requestReferralCode, String response, OnFragmentCommunicator onFragmentCommunicator) {
        Utility.hideOverlay(getSupportFragmentManager());
        try {
            JSONObject resOb = new JSONObject(response);
            // The "apierror" value is read as a string and parsed as JSON a second time. If it has
            // no "message" key, no toast is shown.
            if (resOb.has("apierror")) {
                JSONObject msgOb = new JSONObject(resOb.getString("apierror"));
                if (msgOb.has("message")) {
                    Utility.showToastOverlay(getSupportFragmentManager(), msgOb.getString("message"), R.mipmap.error_icon);
                }
            } else if (resOb.has("message")) {
                // A message about an expired token also sends the user to the login screen right
                // after the toast.
                if (resOb.getString("message").contains("The Token has expired")) {
                    Utility.showToastOverlay(getSupportFragmentManager(), resOb.getString("message") + "!please Login Again!", R.mipmap.error_icon);
                    Utility.callLoginActivity(context);
                } else {
                    Utility.showToastOverlay(getSupportFragmentManager(), resOb.getString("message"), R.mipmap.error_icon);
                }
            } else if (resOb.has("statusCode")) {
                // errorDetail must be a JSON array in string form. Anything else throws
                // JSONException, which the catch below handles by showing the raw response.
                JSONArray errormsgarray = new JSONArray(resOb.getString("errorDetail"));
                if (errormsgarray instanceof JSONArray) {
                    String toast = "";
                    // The elements are joined with no separator. For example, ["a","b"] is shown
                    // as "ab".
                    for (int i = 0; i < errormsgarray.length(); i++) {
                        toast += errormsgarray.get(i).toString();
                    }
                    Utility.showToastOverlay(getSupportFragmentManager(), toast, R.mipmap.error_icon);
                } else {
                    Utility.showToastOverlay(getSupportFragmentManager(), resOb.getString("errorDetail"), R.mipmap.error_icon);
                }
            } else {
                // A body with none of the known keys is handed, unchanged, to the communicator
                // passed into this callback.
                onFragmentCommunicator.OnComminicateErrorListner(requestReferralCode, null, response);
            }
        } catch (JSONException e) {
            Utility.showToastOverlay(getSupportFragmentManager(), response, R.mipmap.error_icon);
        }
    }
}
