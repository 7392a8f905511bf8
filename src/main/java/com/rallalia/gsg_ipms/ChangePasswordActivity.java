/*
 * Lets a signed-in user change their password: the old, new and confirm fields are checked
 * locally, then a change request is posted through RestApiJsonCall. The activity implements the
 * Volley callbacks, which handle the CHANGE_PASSWORD reply. On success it shows a toast and, after
 * a short background delay, blanks the stored user token, opens the login screen and broadcasts a
 * logout action. Error replies are parsed from several JSON shapes into a toast.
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

public class ChangePasswordActivity extends AppCompatActivity implements RestApiJsonCall.VolleyCallback, RestApiStringCall.VolleyCallback {


    private static final String TAG = LoginNewActivity.class.getName();
    String oldpass, confirm_pass, password;
    private UserDto userDto;
    private boolean isDeviceSupportFingerPrint = false;
    private FingerprintHandler helper;
    private Activity context;
    private ImageView imgTouchId;
    private RelativeLayout layout_emailId;
    private RelativeLayout layout_password, layout_sign;
    private TextView txtForgotPassword, img_logo;
    private TextView txt_login, lbllogin;
    private LinearLayout loginboxlayout;
    private LinearLayout email_login_form;
    private EditText new_password, confirm_password;
    private AutoCompleteTextView oldpassword;
    private Class<?> mClss;
    private Animation slidedowm;
    private Animation slideup;
    private SharedPreferenceManager sharedPreferenceManager;
    private Animation fadeOut;
    private LinearLayout mLoginFormView;
    private ProgressBar mProgressView;

    private static final String KEY_NAME = "gsg_key";
    private Animation slideDownLogo, fadeIn;
    private Animation slideUpLogo;
    private Animation slidupLayout;
    private static final int ZXING_CAMERA_PERMISSION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initView();

    }

    private void initView() {
        this.context = ChangePasswordActivity.this;
        sharedPreferenceManager = SharedPreferenceManager.getInstance();

        oldpassword = (AutoCompleteTextView) findViewById(R.id.oldpassword);

        new_password = (EditText) findViewById(R.id.new_password);
        confirm_password = (EditText) findViewById(R.id.confirm_password);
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

        // The keyboard's Done action on the last field submits just like the button.
        confirm_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        LinearLayout emailSignInButton = (LinearLayout) findViewById(R.id.email_sign_in_button);
        emailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        mLoginFormView = (LinearLayout) findViewById(R.id.email_login_form);
        mProgressView = (ProgressBar) findViewById(R.id.login_progress);

        txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    /**
     * Checks run from the confirm field up to the old-password field, and each failure overwrites
     * focusView, so focus lands on the topmost failing field. With all three fields empty, all
     * three show errors and the old-password field gets focus.
     */
    private void attemptLogin() {
        oldpassword.setError(null);
        new_password.setError(null);
        confirm_password.setError(null);

        oldpass = oldpassword.getText().toString();
        password = new_password.getText().toString();
        confirm_pass = confirm_password.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(confirm_pass)) {
            confirm_password.setError(getString(R.string.error_confirm_password1));
            focusView = confirm_password;
            cancel = true;
        }

        // A new password that is non-empty but too short marks the confirm field with the
        // invalid-password error, and the same test below marks the new-password field too.
        if (!(TextUtils.isEmpty(password)) && !isPasswordValid(password)) {

            confirm_password.setError(getString(R.string.error_invalid_password));
            focusView = confirm_password;
            cancel = true;
        }

        if (TextUtils.isEmpty(password)) {
            new_password.setError(getString(R.string.prompt_password));
            focusView = new_password;
            cancel = true;
        }

        if (!(TextUtils.isEmpty(password)) && !isPasswordValid(password)) {
            new_password.setError(getString(R.string.error_invalid_password));
            focusView = new_password;
            cancel = true;
        }

        if (TextUtils.isEmpty(oldpass)) {

            oldpassword.setError("Enter Old Password!");
            focusView = oldpassword;
            cancel = true;

        }

        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets it.
        if (cancel) {
            focusView.requestFocus();
        } else {


            // Compares the new password's length with the confirm field's text length before
            // comparing content. Both a length mismatch and same-length different text show the
            // same toast. The non-empty test always passes here, since an empty new password
            // already cancelled.
            if (password.length() == confirm_password.length() && password.length() > 0) {

                if (password.equals(confirm_pass)) {
                    // The old and new passwords go into the request body built by ApiHandler.
                    JSONObject inputJson = ApiHandler.getInstance().inputChangePassword(oldpass, password);


                    RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.CHANGE_PASSWORD, inputJson, null, null);
                } else {
                    Utility.showToastOverlay(getSupportFragmentManager(), "Password is not Matched!", R.mipmap.error_icon);
                }
            } else {
                Utility.showToastOverlay(getSupportFragmentManager(), "Password is not Matched!", R.mipmap.error_icon);
            }

        }
    }

    private void callMainActivity() {


        sharedPreferenceManager.getStringValue("message", "");
        startActivity(new Intent(context, Main2Activity.class));
        finish();
    }

    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    /**
     * Three or more characters pass: "abc" is valid, "ab" is not.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 2;
    }


    @Override
    public void onSuccessResponse(ApiRequestReferralCode requestReferralCode, String responseString, JSONArray list, JSONObject responseObject, OnFragmentCommunicator listener) {
        Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + responseObject);

        switch (requestReferralCode) {
            case CHANGE_PASSWORD:
                try {
                    // Only a reply that carries the "str" key counts as success; a reply without
                    // it shows nothing.
                    if (responseObject.has("str")) {
                        Utility.showToastOverlay(getSupportFragmentManager(), "Password has been changed successfully!", R.mipmap.completed);
                        // Six 300 ms sleeps, acting on the last pass (i == 5), give about 1.8 s
                        // for the success toast to be seen before the session is ended. All of
                        // this runs on the new thread, not the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < 6; i++) {
                                    try {
                                        Thread.sleep(300);

                                        if (i == 5) {

                                            // Blanking the token before opening the login screen
                                            // means later requests made with the stored token
                                            // carry an empty value.
                                            sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");
                                            Utility.callLoginActivity(context);
                                            Intent intent = new Intent();
                                            intent.setAction(Constant.broadcasrLogoutReceiver);
                                            sendBroadcast(intent);
                                        }
                                    } catch (InterruptedException ignored) {
                                    }
                                }
                            }
                        }).start();
                    }

                } catch (JsonIOException e) {
                    // A JsonIOException hides the overlay, while any other exception is dropped
                    // without feedback.
                    Utility.hideOverlay(getSupportFragmentManager());
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onErrorResponse(ApiRequestReferralCode requestReferralCode, String errorMessage, OnFragmentCommunicator Listener) {
        // The overlay is hidden before parsing, so it goes away even when the body cannot be
        // parsed.
        Utility.hideOverlay(getSupportFragmentManager());

        // Error bodies come in several shapes, checked in this order: "apierror" wrapping
        // "message", a top-level "message", then "statusCode" with "errorDetail". Anything else
        // goes to the listener. Text that is not valid JSON is shown as is.
        try {
            JSONObject errorObject = new JSONObject(errorMessage);
            if (errorObject.has("apierror")) {
                // The "apierror" value is read as a string and parsed again; if it has no
                // "message", no toast is shown.
                JSONObject jsonObject1 = new JSONObject(errorObject.getString("apierror"));
                if (jsonObject1.has("message")) {
                    Utility.showToastOverlay(getSupportFragmentManager(), jsonObject1.getString("message"), R.mipmap.error_icon);
                }
            } else if (errorObject.has("message")) {
                // An expired-token message gets a login prompt appended and sends the user to the
                // login screen.
                if (errorObject.getString("message").contains("The Token has expired")) {
                    Utility.showToastOverlay(getSupportFragmentManager(), errorObject.getString("message") + "!please Login Again!", R.mipmap.error_icon);
                    Utility.callLoginActivity(context);
                } else {
                    Utility.showToastOverlay(getSupportFragmentManager(), errorObject.getString("message"), R.mipmap.error_icon);
                }
            } else if (errorObject.has("statusCode")) {
                // errorDetail must parse as a JSON array; if it is missing or not an array, the
                // JSONException is caught below and the raw body is shown.
                JSONArray jsonArray = new JSONArray(errorObject.getString("errorDetail"));
                if (jsonArray instanceof JSONArray) {
                    String errorDetail = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries are joined with no separator, so ["a","b"] is shown as "ab".
                        errorDetail += jsonArray.get(i).toString();
                    }
                    Utility.showToastOverlay(getSupportFragmentManager(), errorDetail, R.mipmap.error_icon);
                } else {
                    Utility.showToastOverlay(getSupportFragmentManager(), errorObject.getString("errorDetail"), R.mipmap.error_icon);
                }
            } else {
                Listener.OnComminicateErrorListner(requestReferralCode, null, errorMessage);
            }
        } catch (JSONException e) {
            // Any parse failure, including a missing key, falls back to showing the raw error
            // text.
            Utility.showToastOverlay(getSupportFragmentManager(), errorMessage, R.mipmap.error_icon);
        }
    }
}
