/*
 * Asks for a username in email form and posts it as a forgot-password request through
 * RestApiJsonCall, handling the FORGOT_PASSWORD reply in the Volley callbacks. Opening the screen
 * blanks the stored user token. On success a toast says a password was emailed, and after a short
 * background delay the activity opens ResetPasswordActivity with the username and finishes. Error
 * replies are turned into toasts the same way as on the change-password screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.UserDto;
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

public class ForgotPasswordActivity extends AppCompatActivity implements RestApiJsonCall.VolleyCallback, RestApiStringCall.VolleyCallback {


    private static final String TAG = LoginNewActivity.class.getName();
    String username, txt_token1, password;
    private UserDto userDto;
    private boolean isDeviceSupportFingerPrint = false;
    private FingerprintHandler helper;
    private Activity context;
    private ImageView imgTouchId;
    private AutoCompleteTextView txt_username;
    private RelativeLayout layout_emailId;
    private RelativeLayout layout_sign;
    private TextView txtForgotPassword, img_logo;
    private TextView txt_login, lbllogin;
    private LinearLayout loginboxlayout;
    private LinearLayout email_login_form;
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
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // The "token" extra is optional; without it, token keeps its empty default.
        if (getIntent().hasExtra("token")) {
            token = getIntent().getStringExtra("token");
        }
        initView();

    }

    private void initView() {
        this.context = ForgotPasswordActivity.this;
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Blanks any stored user token as soon as this screen opens, so a session in progress is
        // dropped before a reset is requested.
        sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");


        txt_username = (AutoCompleteTextView) findViewById(R.id.txt_username);
        img_logo = (TextView) findViewById(R.id.img_logo);

        email_login_form = (LinearLayout) findViewById(R.id.email_login_form);

        layout_emailId = (RelativeLayout) findViewById(R.id.layout_emailId);
        loginboxlayout = (LinearLayout) findViewById(R.id.loginboxlayout);

        layout_sign = (RelativeLayout) findViewById(R.id.layout_sign);

        txt_login = (TextView) findViewById(R.id.txt_login);
        lbllogin = (TextView) findViewById(R.id.lbllogin);
        imgTouchId = (ImageView) findViewById(R.id.img_touch_id);


        Utility.setTypeFace(context, FontSelect.openSans_SemiBold, txt_login);
        Utility.setTypeFace(context, FontSelect.openSans_Bold, lbllogin);

        // The keyboard's Done action on the username field submits just like the button.
        txt_username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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


        mProgressView = (ProgressBar) findViewById(R.id.login_progress);


    }


    private void attemptLogin() {
        txt_username.setError(null);

        username = txt_username.getText().toString();
        boolean cancel = false;
        View focusView = null;

        // The else-if means at most one error is shown: an empty field gets "Enter Username!", and
        // the email-format check runs only on non-empty input.
        if (TextUtils.isEmpty(username)) {
            txt_username.setError("Enter Username!");
            focusView = txt_username;
            cancel = true;
        } else if (!Utility.isValidEmail(username)) {
            txt_username.setError(getString(R.string.error_invalid_email));
            focusView = txt_username;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            try {
                JSONObject object = new JSONObject();

                // The body holds one field, "username", taken from the text box at the moment of
                // submitting.
                object.put("username", txt_username.getText().toString());

                RestApiJsonCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.FORGOT_PASSWORD, object, null, null);


            } catch (Exception e) {
                // A failure while building the request is only printed; nothing is sent and the
                // user sees no message.
                e.printStackTrace();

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

    private boolean isPasswordValid(String password) {
        return password.length() > 2;
    }


    @Override
    public void onSuccessResponse(ApiRequestReferralCode requestReferralCode, String responseString, JSONArray list, JSONObject responseObject, OnFragmentCommunicator listener) {
        Log.i("Dashboard Activity", "Dashboard Activity Response::>>> " + responseObject);

        switch (requestReferralCode) {
            case FORGOT_PASSWORD:
                try {
                    // Only a reply with the "str" key counts as success; other reply shapes
                    // produce no feedback.
                    if (responseObject.has("str")) {
                        Utility.showToastOverlay(getSupportFragmentManager(), "Password has been sent to your registered Email.", R.mipmap.completed);


                        // Waits six 300 ms steps, about 1.8 s, so the toast can be read. On the
                        // last step it opens the reset screen and finishes this one, all from the
                        // background thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < 6; i++) {
                                    try {
                                        Thread.sleep(300);

                                        if (i == 5) {

                                            Intent intent = new Intent(context, ResetPasswordActivity.class);
                                            // Reads the text box again at this point instead of
                                            // using the username field saved at submit time.
                                            intent.putExtra("username", txt_username.getText().toString());
                                            startActivity(intent);
                                            finish();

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
        // The overlay is hidden before parsing, so it clears even for bodies that cannot be
        // parsed.
        Utility.hideOverlay(getSupportFragmentManager());

        try {
            JSONObject errorObject = new JSONObject(errorMessage);
            // Error parsing matches ChangePasswordActivity: "apierror", then "message", then
            // "statusCode" with "errorDetail", else the listener. Malformed JSON is shown as is.
            if (errorObject.has("apierror")) {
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
                // A missing or non-array errorDetail throws JSONException, which falls through to
                // showing the raw body.
                JSONArray jsonArray = new JSONArray(errorObject.getString("errorDetail"));
                if (jsonArray instanceof JSONArray) {
                    String errorDetail = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Array entries are joined with no separator, so ["x","y"] reads "xy".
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
            Utility.showToastOverlay(getSupportFragmentManager(), errorMessage, R.mipmap.error_icon);
        }
    }
}
