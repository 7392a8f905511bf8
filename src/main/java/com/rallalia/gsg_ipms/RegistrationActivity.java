/*
 * Shows the employee registration form in a toolbar screen. Before the form appears, the stored
 * user token and patient details are cleared, so it starts without a signed-in session. Leaving
 * through the back key or the toolbar home icon first asks for confirmation in a dialog. REST
 * helper callbacks land here as well: successes go to the requesting fragment, and error bodies
 * are sorted the same way as in Main2Activity.
 */
package com.rallalia.gsg_ipms;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;
import com.rallalia.gsg_ipms.ui.registration.UserAddEditFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements RestApiStringCall.VolleyCallback,RestApiJsonCall.VolleyCallback, RestApiJsonArrayCall.VolleyCallback{
    private Toolbar toolbar;
    private ActionBar mActionBar;
    private RegistrationActivity context;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Defaults to "NO" and is overwritten by the launch intent's extra when one is present. It is
     * passed as the first argument to UserAddEditFragment.newInstance.
     */
    private String iscallFromLogin="NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hmis);
        context = this;
        // Creating the ActionBar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is hidden even though it is set just below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mActionBar = getSupportActionBar();
        mActionBar.setTitle("EMPLOYEE REGISTRATION");
        sharedPreferenceManager=SharedPreferenceManager.getInstance();
        if(getIntent().hasExtra(Constant.callActivityfromlogin))
        {
            iscallFromLogin =  getIntent().getStringExtra(Constant.callActivityfromlogin);

        }
        // Any earlier session is dropped before the form opens, so later requests go out without
        // the old token.
        sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");
        sharedPreferenceManager.setPatientDetails(null);
        UserAddEditFragment  userAddEditFragment=UserAddEditFragment.newInstance(iscallFromLogin,"");
        // Clears any existing back stack entries; the form itself is not added to the stack, so
        // back from it leaves the activity.
        Utility.popBackAllStack(context);
        replaceFragment(userAddEditFragment, true, false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed, which opens the leave dialog. The key is consumed,
        // so the superclass does not open a second dialog when the key comes up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The back key opens the dialog in back mode; confirming runs the AppCompat default back.
        leaveAlertDialog1(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home icon opens the dialog in finish mode; confirming closes the activity
                // directly.
                leaveAlertDialog1(false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void replaceFragment(Fragment fragment, boolean animate, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            // The four animators are, in order: enter, exit, pop enter and pop exit.
            transaction.setCustomAnimations(R.animator.slide_in_left_object_animator, R.animator.slide_out_left_object_animator, R.animator.slide_in_right_object_animator, R.animator.slide_out_right_object_animator);
        }
        // Replaces whatever occupies content_frame and tags the fragment, so it can later be found
        // by that tag.
        transaction.replace(R.id.content_frame, fragment, Constant.F_TAG_SCANNER_DETAILS);
        // The commit runs asynchronously. Committing after the activity state is saved throws
        // IllegalStateException.
        transaction.commit();

    }
    /**
     * Builds the leave confirmation from the shared dialog layout. Submit either runs the default
     * back or finishes the activity, depending on isBottom_back; cancel and the cross only
     * dismiss.
     */
    private void leaveAlertDialog1(final boolean isBottom_back){



        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View DialogView = factory.inflate(R.layout.dialog_logout, null);
        dialog.setContentView(DialogView);
        TextView crossIconDialog=dialog.findViewById(R.id.txtCross);
        Button submitBtnDialog=dialog.findViewById(R.id.btnSubmit);
        Button cancelBtnDialog=dialog.findViewById(R.id.btnCancel);
        TextView titleView=dialog.findViewById(R.id.txt_title);
        TextView alertmsg=dialog.findViewById(R.id.alertmsg);
        titleView.setText("Alert");
        alertmsg.setText(getString(R.string.leave_reg_page_msg));

        submitBtnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if(isBottom_back)
                {
                    // Calls the superclass directly, because calling this class's onBackPressed
                    // would open the dialog again.
                    RegistrationActivity.super.onBackPressed();
                }
                else
                {

                    RegistrationActivity.this.finish();
                }

            }
        });
        cancelBtnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        crossIconDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Volley Success Callback
     */
    @Override
    public void onSuccessResponse(ApiRequestReferralCode requestCode, String result, JSONArray result1, JSONObject result2, final OnFragmentCommunicator onFragmentCommunicator) {
        // The success payload is passed unchanged to the communicator supplied with the request.
        onFragmentCommunicator.OnCommunicator(requestCode, result, result1, result2);


    }

    @Override
    public void onErrorResponse(ApiRequestReferralCode requestCode, String error, final OnFragmentCommunicator onFragmentCommunicator) {
        try {

            // If the error body is not JSON, it is shown to the user as is, as in Main2Activity.
            JSONObject errorjsonObject = new JSONObject(error);

            if (errorjsonObject.has("apierror")) {

                // The apierror value is read as text and parsed again. If it is not a JSON object,
                // the catch below shows the raw body instead.
                onFragmentCommunicator.OnComminicateErrorListner(requestCode, new JSONObject(errorjsonObject.getString("apierror")), "");

            }

            else if (errorjsonObject.has("message")) {

                // An expired token, matched on the message text, sends the user to login one
                // second later, closing this screen; the wait is posted, so the message is drawn.
                if (errorjsonObject.getString("message").contains("The Token has expired")) {
                    Utility.showToastOverlay(getSupportFragmentManager(), errorjsonObject.getString("message") + "!please Login Again!", R.mipmap.error_icon);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(context, LoginNewActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    }, 1000);
                } else if (errorjsonObject.getString("message").contains("JWT expired at")) {
                    Utility.showToastOverlay(getSupportFragmentManager(), errorjsonObject.getString("message") + "!please Login Again!", R.mipmap.error_icon);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(context, LoginNewActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    }, 1000);
                } else {

                    // Any other message is passed to the fragment as the whole error object.
                    onFragmentCommunicator.OnComminicateErrorListner(requestCode, errorjsonObject, "");
                }


            }

            else if (errorjsonObject.has("statusCode"))

            {

                // Bodies that carry a status code are passed on intact.
                onFragmentCommunicator.OnComminicateErrorListner(requestCode, errorjsonObject, "");

            }
            else
            {
                // JSON with none of the known keys is passed as a null object plus the raw error
                // text.
                onFragmentCommunicator.OnComminicateErrorListner(requestCode, null, error);
            }




        } catch (JSONException e) {
            e.printStackTrace();
            // In this path the fragment gets no error callback; only the toast appears.
            Utility.showToastOverlay(getSupportFragmentManager(), error, R.mipmap.error_icon);
        }
    }
}
