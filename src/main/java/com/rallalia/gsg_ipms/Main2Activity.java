/*
 * Hosts the signed-in screens. A single NavController drives the toolbar and two bottom navigation
 * views, and the back key, the toolbar home icon and the options menu all steer it. On creation
 * the activity registers a logout receiver, starts a location lookup whose result is copied into
 * static Constant fields, and starts MonitorService. REST helper callbacks also land here:
 * successes go to the requesting fragment's communicator, and error bodies are parsed as JSON and
 * sorted into fragment errors, an expired-token jump to login, or a toast. The logout receiver
 * lives from onCreate to onDestroy, and the location receiver from onResume to onPause.
 */
package com.rallalia.gsg_ipms;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.location.GPSTracker;
import com.rallalia.gsg_ipms.location.LocationHandler;
import com.rallalia.gsg_ipms.location.MonitorService;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayRequestCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;
import com.rallalia.gsg_ipms.ui.registration.UserAddEditFragment;
import com.rallalia.gsg_ipms.utility.AppUpdateDialog;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends AppCompatActivity implements RestApiJsonCall.VolleyCallback,
        RestApiStringCall.VolleyCallback, RestApiJsonArrayCall.VolleyCallback, RestApiJsonArrayRequestCall.VolleyCallback {
    /**
     * Set in onCreate to the item icon size of nav_view. Because it is static, any code can read
     * it, and every new instance of this activity overwrites it.
     */
    public static int height;
    /**
     * Recomputed on every onBackPressed: true when the nav host's child back stack holds at most
     * one entry. leaveRegistrationAlert reads the value left here by the last back press.
     */
    boolean isRoot = true;
    BottomNavigationView navView;
    /**
     * Intrinsic height of the profile navigation icon, recorded in onCreate. onOptionsItemSelected
     * compares the current icon against it to tell the profile icon from the up arrow.
     */
    int toolbariconHight = 0;




    private AppBarConfiguration appBarConfiguration;
    private Toolbar toolbar;
    private ActionBar mActionBar;
    private FragmentManager fragmentManager;
    Main2Activity context;
    /**
     * Holds the most recently built logout or leave dialog. The button handlers dismiss whatever
     * dialog this field holds at click time.
     */
    Dialog dialog;
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Request code for the camera permission; onRequestPermissionsResult matches it and shows a
     * toast when the permission is denied.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;

    private Class<?> mClss;




    AppUpdateDialog appUpdateDialog;


    private NavController navController;;


    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Returns the remote config string for name, falling back to the defaults map only when
     * Firebase gives an empty string. For example, a remote value "" and a map entry name->"x"
     * return "x". A missing key returns null, and a non-String entry throws ClassCastException on
     * the cast.
     */
    public String getValue(String name, HashMap<String, Object> defaultsMap) {
        String strFirebaseValue = mFirebaseRemoteConfig.getString(name);
        if(TextUtils.isEmpty(strFirebaseValue)) {
            return (String)defaultsMap.get(name);
        }
        else {
            return strFirebaseValue;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        context = this;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        // Enables the up indicator by default, so any destination outside the top-level set shows
        // a back arrow.
        mActionBar.setDefaultDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.package.ACTION_LOGOUT");
        // Any broadcast with this action finishes the activity for as long as it exists; onDestroy
        // removes the receiver.
        registerReceiver(logoutReceiver, filter);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_account_profile_36dp));
        // Recorded before navigation can swap the icon, so this height always belongs to the
        // profile drawable.
        toolbariconHight = toolbar.getNavigationIcon().getIntrinsicHeight();

        fragmentManager = getSupportFragmentManager();


        sharedPreferenceManager = SharedPreferenceManager.getInstance();


        navView = findViewById(R.id.nav_view);
        BottomNavigationView nav_bottom_view = findViewById(R.id.nav_botton_view);
        height = navView.getItemIconSize();
        // The lookup runs asynchronously; its listener fills Constant.sLatitude and
        // Constant.sLongitude when a location is available.
        startLocationActivity(null);

        // On these four destinations the action bar shows no up arrow; every other destination
        // shows one.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(R.id.navigation_home,R.id.POApprovalTasklFragment,R.id.profileViewFragment, R.id.POPeriodicReportFragment).build();

        navController= Navigation.findNavController(this,R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this,navController,configuration);
        NavigationUI.setupWithNavController(navView,navController);
        // Both bottom views are bound to the same controller, so a selection in either one
        // navigates the same graph.
        NavigationUI.setupWithNavController(nav_bottom_view,navController);
         periodicUpload();
    }


    /**
     * Runs on each onCreate. Android keeps a single instance of a started service, so a repeat
     * call delivers another start command rather than a second service.
     */
    private void periodicUpload() {
        Intent i3 = new Intent(context, MonitorService.class);
        context.startService(i3);
    }

    @Override
    public void onBackPressed() {
        try {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // With one entry in the child back stack the screen counts as root; with two or more
            // it does not.
            isRoot = navHostFragment.getChildFragmentManager().getBackStackEntryCount() > 1 ? false : true;
           // The first child fragment is taken as the current screen. If the list is empty this
           // throws, the catch below records the error, and the back press does nothing.
           Fragment currentFragment= navHostFragment.getChildFragmentManager().getFragments().get(0);
           if(currentFragment instanceof UserAddEditFragment)
           {
               // The registration form asks for confirmation before leaving. That dialog then
               // repeats the root/non-root back logic below.
               leaveRegistrationAlert(true);
           }
           else if (isRoot) {

               showUpButton1(false);
           }
           else{
               // Off the root, default back runs after a 100 ms delay instead of immediately.
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {

                       showUpButton1(true);



                   }
               }, 100);
           }


        } catch (Exception e) {
            // Any failure in the back logic is logged and sent to Crashlytics, and the press is
            // swallowed.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Runs the default back directly, with none of the checks in onBackPressed.
     */
    public void onBackPressed1() {
        super.onBackPressed();

    }
    /**
     * Both branches perform the default back. Passing false also turns off the up indicator first,
     * which is used when leaving from the root.
     */
    private void showUpButton1(boolean b) {
        if (b == true) {
            super.onBackPressed();
        } else {
            mActionBar.setDisplayHomeAsUpEnabled(false);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController=Navigation.findNavController(this,R.id.nav_host_fragment);
        // If the controller cannot go up, the call falls back to the AppCompat default.
        return NavigationUI.navigateUp(navController,appBarConfiguration) || super.onSupportNavigateUp();


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        String pageName = mActionBar.getTitle().toString();

        switch (item.getItemId()) {
            case android.R.id.home:
                // the profile icon is still shown when its height is unchanged; otherwise it is the back arrow
                if (toolbar.getNavigationIcon().getIntrinsicHeight() == toolbariconHight) {

                    // The profile icon is showing, so the tap opens the profile screen.
                    navController.navigate(R.id.profileViewFragment);

                } else {
                          // The up arrow is showing, so the tap goes through the same checks as
                          // the back key.
                          onBackPressed();
                    }
                break;
            case R.id.action_logout:
                // Asks for confirmation before clearing the session.
                logoutDialog1();
                break;
            case R.id.action_change_password:
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;
            default:

                    // Unhandled items, such as the home action from an up arrow, get the default
                    // handling.
                    retValue = super.onOptionsItemSelected(item);


        }
        return retValue;
    }


    private boolean isChecked = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 10, a granted first permission creates a GPSTracker with this activity
        // as its context.
        switch (requestCode) {
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GPSTracker gpsTracker = new GPSTracker(context);


                }
                break;
        }
        // Kept as a separate switch, so each request code is checked on its own. A granted camera
        // permission needs no action here.
        switch (requestCode)
        {
            case ZXING_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                else {
                    Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
        }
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
        // Keys are checked in order: apierror, then message, then statusCode, then a raw fallback.
        // For example, {"message":"JWT expired at X"} redirects to login, {"statusCode":500} is
        // passed on as an object, and a non-JSON body such as "timeout" becomes a toast.
        try {
            JSONObject errorjsonObject = new JSONObject(error);
            if (errorjsonObject.has("apierror")) {

                // The apierror value is read as text and parsed again. If it is not a JSON object,
                // a JSONException is thrown and the catch shows the raw body instead.
                onFragmentCommunicator.OnComminicateErrorListner(requestCode, new JSONObject(errorjsonObject.getString("apierror")), "");

            } else if (errorjsonObject.has("message")) {

                if (errorjsonObject.getString("message").contains("The Token has expired")) {

                    Utility.showToastOverlay(getSupportFragmentManager(), errorjsonObject.getString("message") + "!please Login Again!", R.mipmap.error_icon);
                    // Switches to login one second later so the toast can be seen; the wait is
                    // posted, so the main thread keeps drawing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(context, LoginNewActivity.class);
                            // Clears any activities above login in the task; the finish below
                            // closes this screen.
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


            } else if (errorjsonObject.has("statusCode")) {

                // Bodies that carry only a status code also go to the fragment intact.
                onFragmentCommunicator.OnComminicateErrorListner(requestCode, errorjsonObject, "");
            } else {

                // JSON with none of the known keys is passed as a null object plus the raw error
                // text.
                onFragmentCommunicator.OnComminicateErrorListner(requestCode, null, error);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON is only shown as a toast; the fragment's error listener is
            // not called.
            Utility.showToastOverlay(getSupportFragmentManager(), error, R.mipmap.error_icon);
        }

    }






    /**
     * Finishes this activity on the logout broadcast, for as long as the registration in onCreate
     * holds.
     */
    BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("onReceive", "Logout in progress");
            finish();
        }
    };

    /**
     * Builds the logout confirmation from the shared dialog layout. Submit clears the stored user
     * token, opens login and finishes; cancel and the cross only dismiss.
     */
    private void logoutDialog1() {
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View DialogView = factory.inflate(R.layout.dialog_logout, null);
        dialog.setContentView(DialogView);
        TextView crossIconDialog = dialog.findViewById(R.id.txtCross);
        Button submitBtnDialog = dialog.findViewById(R.id.btnSubmit);
        Button cancelBtnDialog = dialog.findViewById(R.id.btnCancel);
        TextView titleView = dialog.findViewById(R.id.txt_title);
        TextView alertmsg = dialog.findViewById(R.id.alertmsg);
        titleView.setText("LOGOUT");
        submitBtnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The stored token is set to an empty string before the login screen opens.
                sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");

                Intent i = new Intent(context, LoginNewActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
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
     * Confirming repeats the back-key logic: with isBottom_back true it uses isRoot from the last
     * back press, otherwise it runs the plain default back. Cancel and the cross only dismiss.
     */
    private void leaveRegistrationAlert(final boolean isBottom_back) {
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View DialogView = factory.inflate(R.layout.dialog_logout, null);
        dialog.setContentView(DialogView);
        TextView crossIconDialog = dialog.findViewById(R.id.txtCross);
        Button submitBtnDialog = dialog.findViewById(R.id.btnSubmit);
        Button cancelBtnDialog = dialog.findViewById(R.id.btnCancel);
        TextView titleView = dialog.findViewById(R.id.txt_title);
        TextView alertmsg = dialog.findViewById(R.id.alertmsg);
        titleView.setText("Alert");
        alertmsg.setText(getString(R.string.leave_reg_page_msg));
        submitBtnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (isBottom_back) {
                    if (isRoot) {

                        showUpButton1(false);
                    }
                    else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                showUpButton1(true);



                            }
                        }, 100);
                    }

                } else {

                    // Calls the AppCompat default back, skipping this class's override so the
                    // dialog does not open again.
                    Main2Activity.super.onBackPressed();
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
     * When the handler reports a location, its latitude and longitude go into static Constant
     * fields for other code to read. When no location is available, the previous values stay.
     */
    private void startLocationActivity(Class<?> clss) {

        locationHandler = new LocationHandler(context, new LocationHandler.onLocationResponseListener() {
            @Override
            public void onResponse(boolean isAvailable) {
                if (isAvailable) {
                    Location location = LocationHandler.getLocation();

                    Log.v("getLocation ", location.getLongitude() + "--" + location.getLatitude());
                    Constant.sLatitude = location.getLatitude();
                    Constant.sLongitude = location.getLongitude();
                }
            }
        });
        locationHandler.checkWithLastLocation();
    }

    /**
     * Registered only for the truiton action in onResume. It logs the double extra, or 0.0 when
     * the extra is missing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.truiton.broadcast.loc")){
                Log.v( "getlocation", String.valueOf(intent.getDoubleExtra("com.ipms.RECEIVE_LOC",0.00000)));
            }


            if (intent.getAction().equals("com.ipms.RECEIVE_LOC")) {
            }
        }
    };
    LocationHandler locationHandler;

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.truiton.broadcast.loc");
        // Registered here and removed in onPause, so the receiver works only while the activity is
        // in the foreground. The pair must stay balanced, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        registerReceiver(mReceiver, filter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mReceiver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(logoutReceiver);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true without changes, so the menu always appears as inflated.
        return true;


    }
}
