/*
 * Hosts the app's main navigation shell: a toolbar, a drawer whose expandable menu is built from
 * menu rows in the local database, a bottom navigation bar, and one NavController that menu clicks
 * and incoming intents navigate through. onCreate wires the views, starts an asynchronous update
 * check against Firebase Remote Config, tags Crashlytics with the user's name, builds the menu,
 * shows a district spinner for team leaders, routes notification extras and posts the saved push
 * registration id. The activity is also the callback target for REST calls. Successes and errors
 * go back to the OnFragmentCommunicator sent with each request, while token-expiry errors return
 * the user to login. A local broadcast receiver, registered in onResume and removed in onPause,
 * keeps the notification badge in step with the database.
 */
package com.rallalia.gsg_ipms;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.rallalia.gsg_ipms.adapter1.DistrictAdapter;
import com.rallalia.gsg_ipms.adapter1.ExpandableListAdapter1;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.interfaces.FragmentRefreshListener;
import com.rallalia.gsg_ipms.interfaces.NotificationCountEventListner;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.MenuModel;
import com.rallalia.gsg_ipms.model.menu.Childmenu;
import com.rallalia.gsg_ipms.model.menu.MenuDto;
import com.rallalia.gsg_ipms.model.spinnerDto;
import com.rallalia.gsg_ipms.model.user.DistrictParentDto;
import com.rallalia.gsg_ipms.network.ApiHandler;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonArrayCall;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.network.RestApiStringCall;
import com.rallalia.gsg_ipms.service.NotificationUtils;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;
import com.rallalia.gsg_ipms.real_time_database.ServiceClass;
import com.rallalia.gsg_ipms.utility.AppUpdateDialog;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives REST responses from the JSON object, JSON array and string call helpers through the
 * onSuccessResponse and onErrorResponse methods below. Through countListner it also receives
 * notification-count events, which trigger a recount of the badge.
 */
public class MainActivity extends AppCompatActivity implements RestApiJsonArrayCall.VolleyCallback, RestApiJsonCall.VolleyCallback, RestApiStringCall.VolleyCallback, NotificationCountEventListner {

    private AppBarConfiguration mAppBarConfiguration;
    private NavController navController;
    private Toolbar toolbar;
    public static final String TAG = "MainActivity";
    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;
    private ActionBar mActionBar;
    /**
     * notification_count is the badge over the notification icon; NotificationCount and the
     * broadcast receiver both write to it.
     */
    private TextView txt_useremail, txt_username, notification_count, txt_version;
    private ImageView imageView;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Found and made visible only inside teamLeaderDistrict, so it stays unset for users without
     * the team leader role.
     */
    private LinearLayout layout_sppiner_district;
    boolean isRoot = true;
    private Spinner spinnerDistrict;
    /**
     * Held so the district spinner can ask the current fragment to reload; it stays null until a
     * fragment calls setFragmentRefreshListener.
     */
    private FragmentRefreshListener fragmentRefreshListener;
    private DatabaseHelper databaseHelper;
    private FrameLayout layout_notification;
    /**
     * Created in onCreate by getnotificationForeground, so it already exists when onResume
     * registers it for both broadcast actions.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private String RegId;
    private Context context;
    private ExpandableListView expandableListView;
    private ExpandableListAdapter1 expandableListAdapter;
    /**
     * The index in headerList is the group position the ExpandableListView reports, so click
     * handlers read it directly with get(groupPosition).
     */
    private List<MenuModel> headerList = new ArrayList<>();
    /**
     * Keyed by the same MenuModel instances stored in headerList; only groups that have submenus
     * get an entry, so a lookup for a leaf group returns null.
     */
    private HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();
    private FragmentManager fragmentManager;
    AppUpdateDialog appUpdateDialog;
    /**
     * Set in checkAppUpdate and read by getValue, so getValue works only after checkAppUpdate has
     * run.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Kept in a field so the dialog's button listeners can dismiss it.
     */
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        mActionBar = getSupportActionBar();
        // context must be assigned here, before DatabaseHelper.getInstance and later code that use
        // it.
        context = this;
        databaseHelper = DatabaseHelper.getInstance(context);
        drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView bottomNavigationView = findViewById(R.id.nav_botton_view);
        View headerView = navigationView.getHeaderView(0);
        txt_useremail = headerView.findViewById(R.id.txt_useremail);
        txt_version = headerView.findViewById(R.id.txt_version);
        txt_username = headerView.findViewById(R.id.txt_username);
        imageView = headerView.findViewById(R.id.imageView);
        layout_notification = findViewById(R.id.layout_notification);
        notification_count = findViewById(R.id.notification_count);
        String firstName = sharedPreferenceManager.getStringValue(Constant.EMPLOYEE_NAME, "");
        String lastname = sharedPreferenceManager.getStringValue(Constant.EMPLOYEE_LASTNAME, "");
        // Missing preference values fall back to empty strings, so the header then shows only the
        // separating space.
        txt_username.setText(firstName + " " + lastname);
        txt_version.setText("V-" + "1.5.3");

        // Returns at once; the update dialog, if any, appears later from the fetch completion
        // callback.
        checkAppUpdate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The same first and last name pair becomes both the Crashlytics custom key and the user
        // id, so crash reports can be grouped by the signed-in user.
        String loginName = sharedPreferenceManager.getStringValue(Constant.EMPLOYEE_NAME, "") + " " + sharedPreferenceManager.getStringValue(Constant.EMPLOYEE_LASTNAME, "");
        FirebaseCrashlytics.getInstance();
        FirebaseCrashlytics.getInstance().setCustomKey("LOGIN_USER", loginName);
        FirebaseCrashlytics.getInstance().setUserId(loginName);
        // Must run before onResume, because it creates the receiver that onResume registers; it
        // also sets the initial badge count from the database.
        getnotificationForeground();
        //----------------UI------//
        expandableListView = findViewById(R.id.expandableListView);
        //----------keep only one group expanded ---------//
        expandableListView
                .setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    // Remembers the last expanded group. Expanding group 2 and then group 4
                    // collapses 2 and leaves previousGroup at 4, so at most one group stays open.
                    int previousGroup = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        if (groupPosition != previousGroup)
                            expandableListView.collapseGroup(previousGroup);
                        previousGroup = groupPosition;
                    }
                });
        // Order matters: the layout animation is set before the adapter, and prepareMenuData fills
        // headerList and childList before populateExpandableList hands those same lists to the
        // adapter.
        initLayout();
        prepareMenuData();
        populateExpandableList();
        // ---------------menu navigationview code ----------//
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.POApprovalTasklFragment, R.id.profileViewFragment,
                R.id.POPeriodicReportFragment)
                .setDrawerLayout(drawer)
                .build();
        // navController is needed by teamLeaderDistrict's listeners, by navigateTofragment and by
        // every menu click, so it must be obtained before those run.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);

        teamLeaderDistrict();
        navigateTofragment();
        updateNotificationkey();// send firebase notification key
        // ServiceClass is started as a plain service on every onCreate.
        startService(new Intent(context, ServiceClass.class));
    }

    //--------------------layout Animation for expand menu
    private void initLayout() {
        // The true flag makes both animations share the set's interpolator. Each row fades from
        // transparent to opaque over 300 ms while sliding up from one full row height below its
        // place over 500 ms.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        // A delay of 0.5 starts each row half an animation length after the row before it, so the
        // menu items appear in a cascade.
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        expandableListView.setLayoutAnimation(controller);
    }

    //---------------------update firebase regId-------------//
    private void updateNotificationkey() {
        // The push registration id is read from preferences under the key RegId, and the request
        // is sent only when a stored id exists.
        RegId = sharedPreferenceManager.getStringValue("RegId", "");
        if (!"".equals(RegId)) {
            JSONObject json = ApiHandler.putNotificationRegId("", RegId);
            // A null communicator is passed here, which is only safe because onSuccessResponse
            // and onErrorResponse handle SAVEMOBILEAPPKEY before they would call the communicator.
            RestApiJsonCall.getInstance().postServerJsonResponse(1, context, ApiRequestReferralCode.SAVEMOBILEAPPKEY, json, null, null);
        }
    }

    private void navigateTofragment() {
        // Tapping the badge area opens the notification list, whatever destination is current.
        layout_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.notificationFragment);
            }
        });
        // Extras are checked in order, so notificationType takes precedence over message. The
        // presence of notificationType selects this branch, but the value passed on is the
        // ticketNo extra.
        if (getIntent().hasExtra("notificationType")) {
            String type = getIntent().getStringExtra("ticketNo");
            Bundle b = new Bundle();
            b.putString("ticketNo", type);
            navController.navigate(R.id.action_navigation_home_to_ticketPendingFragment, b);
        } else if (getIntent().hasExtra("message")) {
            // The message extra is forwarded under the same key to the PO approval task screen.
            String type = getIntent().getStringExtra("message");
            Bundle b = new Bundle();
            b.putString("message", type);
            navController.navigate(R.id.action_navigation_home_to_POApprovalTasklFragment2, b);
        } else if (sharedPreferenceManager.getStringValue(Constant.ROLEJOB, "").contains("ROLE_TEAM_LEADER")) {
        }
    }

    private void teamLeaderDistrict() {
        // Only roles containing ROLE_TEAM_LEADER get the district spinner; for all other roles
        // this method does nothing.
        String rolejob = sharedPreferenceManager.getStringValue(Constant.ROLEJOB, "");
        // The selected district is stored as name@@parent, so the part before @@ is compared with
        // each district name.
        String mSelectedDistrict = sharedPreferenceManager.getStringValue(Constant.SELECTEDDISTRICT, "");
        if (rolejob.contains("ROLE_TEAM_LEADER")) {
            try {
                layout_sppiner_district = findViewById(R.id.layout_sppiner_district);
                layout_sppiner_district.setVisibility(View.VISIBLE);
                final ArrayList<spinnerDto> spinnerList = new ArrayList<>();
                spinnerDto mSpinnerDto;
                List<DistrictParentDto> districtList = sharedPreferenceManager.getDistrictList();
                // Index defaults to 0, so when no saved name matches, the first district is
                // selected. A saved value North@@Z1 that matches the name north at i = 3
                // case-insensitively gives Index = 3. If names repeat, the last match wins.
                int Index = 0;
                for (int i = 0; i < districtList.size(); i++) {
                    mSpinnerDto = new spinnerDto();
                    mSpinnerDto.setShowText(districtList.get(i).getId().getGeographyname());
                    mSpinnerDto.setPassText(districtList.get(i).getId().getParentgeography());
                    spinnerList.add(mSpinnerDto);
                    if (mSelectedDistrict.split("@@")[0].equalsIgnoreCase(districtList.get(i).getId().getGeographyname())) {
                        Index = i;
                    }
                }

                spinnerDistrict = findViewById(R.id.spinnerDistrict);
                DistrictAdapter adapter = new DistrictAdapter(context, spinnerList);
                spinnerDistrict.setAdapter(adapter);
                // The initial selection is set before the listener is attached, and the normalized
                // value is written just below.
                spinnerDistrict.setSelection(Index, true);
                // If districtList is empty, get(Index) throws IndexOutOfBoundsException. The catch
                // below handles it, so the spinner stays visible with an empty adapter and no
                // selection listener attached.
                sharedPreferenceManager.setStringValue(Constant.SELECTEDDISTRICT, districtList.get(Index).getId().getGeographyname() + "@@" + districtList.get(Index).getId().getParentgeography());
                spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Each pick stores the new name@@parent pair and asks the registered
                        // fragment to reload for that district. The null check covers the case
                        // where no fragment has registered yet.
                        sharedPreferenceManager.setStringValue(Constant.SELECTEDDISTRICT, spinnerList.get(i).getShowText().toString() + "@@" + spinnerList.get(i).getPassText());
                        if (getFragmentRefreshListener() != null) {
                            getFragmentRefreshListener().onRefresh();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // With the drawer set in mAppBarConfiguration, navigateUp opens the drawer on the four
        // top-level destinations and pops the back stack elsewhere; the super call handles the
        // remaining cases.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One receiver is registered for two actions. LocalBroadcastManager.unregisterReceiver in
        // onPause removes it for both filters in one call.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        // System tray notifications are cleared whenever the activity comes to the foreground.
        NotificationUtils.clearNotifications(getApplicationContext());
        // A pending message stored in preferences routes to the approval task screen on resume;
        // onPause clears it, so the same message is not acted on again.
        String msg = sharedPreferenceManager.getStringValue("message", "");
        if (!msg.equalsIgnoreCase("")) {
            Bundle b = new Bundle();
            b.putString("message", msg);
            navController.navigate(R.id.POApprovalTasklFragment, b);
        }
    }

    /**
     * Converts dp to pixels using the screen density and rounds half up by adding 0.5 before
     * truncating. For example, 7 dp at density 1.5 gives 10.5 + 0.5 = 11.0, which becomes 11.
     */
    public int GetPixelFromDips(float pixels) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pixels * scale + 0.5f);
    }


    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        // Clearing the message here is what stops onResume from navigating again for the same
        // stored message.
        sharedPreferenceManager.setStringValue("message", "");
    }


    /*
     *
     * Preparing the list data
     */
    private void prepareMenuData() {

        // Makes one database query for the top menus, then one submenu query per top menu keyed by
        // its menu name.
        List<MenuDto> menu = databaseHelper.getAllMenuList();
        if (menu.size() > 0) {
            for (int i = 0; i < menu.size(); i++) {
                List<Childmenu> subMenu = databaseHelper.getsubMenuList(menu.get(i).getMenuname());
                boolean hasChild = (subMenu.size() > 0);
                // Top-level rows are created with the group flag set and hasChildren taken from
                // the submenu count; the last argument is an empty string.
                MenuModel menuModel = new MenuModel(menu.get(i).getMenuname(), menu.get(i).getDisplayname(), true, hasChild, "");
                // headerList is appended to and never cleared, so this relies on running once per
                // activity instance, as onCreate does.
                headerList.add(menuModel);
                // Stays null for menus without submenus; the hasChildren check below keeps such
                // groups out of childList.
                List<MenuModel> childModelsList = null;
                if (subMenu.size() > 0) {
                    childModelsList = new ArrayList<>();
                    for (int c = 0; c < subMenu.size(); c++) {
                        MenuModel childModel = new MenuModel(subMenu.get(c).getMenuname(), subMenu.get(c).getDisplayname(), false, false, "");
                        childModelsList.add(childModel);
                    }
                }
                if (menuModel.hasChildren) {
                    Log.d("API123","here");
                    // Only groups with submenus are put in the map, which is why onChildClick
                    // checks for a null entry.
                    childList.put(menuModel, childModelsList);
                }
            }
        }
    }


    private void populateExpandableList() {

        expandableListAdapter = new ExpandableListAdapter1(this, headerList, childList);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only leaf groups act on a tap, and only the profile and asset management names
                // navigate; other leaf names do nothing.
                if (headerList.get(groupPosition).isGroup) {
                    if (!headerList.get(groupPosition).hasChildren) {
                        if (headerList.get(groupPosition).getMenuName().equalsIgnoreCase("MOB_Profile")) {
                            navController.navigate(R.id.profileViewFragment);
                            drawer.closeDrawer(GravityCompat.START);
                        }
                        if (headerList.get(groupPosition).getMenuName().equalsIgnoreCase("MOB_Asset_MGMT")) {
                            navController.navigate(R.id.assetManagementFragment);
                            drawer.closeDrawer(GravityCompat.START);
                        }
                    }
                }

                // Returning false lets ExpandableListView do its default expand or collapse, which
                // also fires the one-open-group listener.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                // Guards against groups with no childList entry.
                if (childList.get(headerList.get(groupPosition)) != null) {
                    MenuModel model = childList.get(headerList.get(groupPosition)).get(childPosition);
                    // Names are trimmed and compared case-insensitively, so stored values with
                    // surrounding spaces or different case still match. Each branch maps one menu
                    // name to one navigation destination.
                    if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_PurchaseOrder")) {
                        navController.navigate(R.id.purchaseOrderFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_POTask")) {
                        Bundle b = new Bundle();
                        // The PO task screen is always opened with an empty param1 from the menu,
                        // unlike the notification path, which passes a message.
                        b.putString("param1", "");
                        navController.navigate(R.id.POApprovalTasklFragment, b);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_pendingTicket")) {
                        navController.navigate(R.id.ticketPendingFragment);
                        drawer.closeDrawer(GravityCompat.START);


                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Ticketmaster")) {
                        navController.navigate(R.id.ticketDetailsFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_RateContract")) {
                        navController.navigate(R.id.rateContractFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_PRS_Master")) {
                        navController.navigate(R.id.PRSMasterFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_PRS_Approval")) {
                        navController.navigate(R.id.PRSTaskFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_POStatusReport")) {
                        navController.navigate(R.id.POStatusReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_POSummaryReport")) {
                        navController.navigate(R.id.POSummeryReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_POPeriodic")) {
                        navController.navigate(R.id.POPeriodicReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Supplier_wise")) {
                        navController.navigate(R.id.supplierWiseReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Ticket_MIS")) {
                        navController.navigate(R.id.ticketMISFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Ticket_Aging")) {
                        navController.navigate(R.id.ticketAgingFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Pending_Payment")) {
                        navController.navigate(R.id.pendingPaymentReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Monthly_Payment")) {
                        navController.navigate(R.id.monthlyReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Asset_Report")) {
                        navController.navigate(R.id.assetReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_City_Wise")) {
                        navController.navigate(R.id.cityWiseReportFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Manage_User")) {
                        navController.navigate(R.id.searchEmpFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Menu_Master")) {
                        navController.navigate(R.id.menuMasterFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Asset_MGMT")) {
                        navController.navigate(R.id.assetManagementFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Role_Master")) {
                        navController.navigate(R.id.roleManagementFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (model.getMenuName().toString().trim().equalsIgnoreCase("MOB_Organization_Master")) {
                        navController.navigate(R.id.organizationMasterFragment);
                        drawer.closeDrawer(GravityCompat.START);
                    }

                    // The drawer closes after any child tap, even when no menu name matched.
                    drawer.closeDrawer(GravityCompat.START);
                    return false;
                }
                return false;
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar overflow menu comes from menu_main; its items are handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public void onBackPressed1() {

        // Runs AppCompatActivity's default back handling directly, so fragments and other code can
        // use it as a plain back action.
        super.onBackPressed();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String Title = mActionBar.getTitle().toString();
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_change_password:

                // Change password opens as a separate activity on top of this one, so returning
                // keeps the current navigation state.
                Intent changePassword = new Intent(context, ChangePasswordActivity.class);
                startActivity(changePassword);
                return true;


            case R.id.action_logout:
                //call login activity
                logoutDialog1();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onSuccessResponse(ApiRequestReferralCode requestCode, String response, JSONArray jsonArray, JSONObject jsonObject, OnFragmentCommunicator communicator) {
        // Requests other than SAVEMOBILEAPPKEY must carry a non-null communicator, because every
        // other request code is forwarded to it unchanged.
        switch (requestCode) {

            case SAVEMOBILEAPPKEY:
                break;

            default:
                communicator.OnCommunicator(requestCode, response, jsonArray, jsonObject);
                break;
        }


    }

    @Override
    public void onErrorResponse(ApiRequestReferralCode requestCode, String error, OnFragmentCommunicator comminicator) {
        // Failures of the registration id upload are ignored entirely.
        if (requestCode == ApiRequestReferralCode.SAVEMOBILEAPPKEY) {
            return;
        }
        try {
            // The error body is parsed as JSON. A non-JSON body, or a nested apierror value that
            // is not valid JSON, falls into the catch and is shown as a toast.
            JSONObject jsonObject = new JSONObject(error);
            // Keys are checked in order: apierror first, then message, then statusCode. A nested
            // apierror string is parsed again and passed on as an object.
            if (jsonObject.has("apierror")) {
                comminicator.OnComminicateErrorListner(requestCode, new JSONObject(jsonObject.getString("apierror")), "");
            } else if (jsonObject.has("message")) {
                // Two expiry texts are recognized, and both have the same effect: the error text
                // is shown, ROLEJOB is cleared, and login opens after a delay.
                if (jsonObject.getString("message").contains("The Token has expired")) {
                    Utility.showToastOverlay(getSupportFragmentManager(), jsonObject.getString("message") + "!please Login Again!", R.mipmap.error_icon);
                    // Clearing ROLEJOB means the team leader checks see no role until the user
                    // signs in again.
                    sharedPreferenceManager.setStringValue(Constant.ROLEJOB, "");
                    // Login opens one second later, so the toast can be seen before the activity
                    // finishes; the wait is posted, so the main thread keeps drawing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callLoginActivity();
                        }
                    }, 1000);
                } else if (jsonObject.getString("message").contains("JWT expired at")) {
                    // Handles the second expiry wording in the same way as the first.
                    Utility.showToastOverlay(getSupportFragmentManager(), jsonObject.getString("message") + "!please Login Again!", R.mipmap.error_icon);
                    sharedPreferenceManager.setStringValue(Constant.ROLEJOB, "");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callLoginActivity();
                        }
                    }, 1000);
                } else {
                    // Any other message is passed to the caller's error listener with the whole
                    // JSON object.
                    comminicator.OnComminicateErrorListner(requestCode, jsonObject, "");
                }
            } else if (jsonObject.has("statusCode")) {
                comminicator.OnComminicateErrorListner(requestCode, jsonObject, "");
            } else {
                // JSON without a recognized key is passed on as the raw error string, with a null
                // object.
                comminicator.OnComminicateErrorListner(requestCode, null, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Toasts use the support fragment manager, so this needs the activity to still be
            // attached.
            Utility.showToastOverlay(getSupportFragmentManager(), error, R.mipmap.error_icon);
        }
    }


    /**
     * Only the token and the selected district are cleared; the stored names, RegId and menu rows
     * are kept.
     */
    private void killPref() {
        sharedPreferenceManager.setStringValue(Constant.USERTOKEN, "");
        sharedPreferenceManager.setStringValue(Constant.SELECTEDDISTRICT, "");
    }


    private void callLoginActivity() {
        // The preferences are cleared before LoginNewActivity starts, so it never sees the old
        // token.
        killPref();
        Intent intent = new Intent(context, LoginNewActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing login instance in the
        // task. finish then removes this activity, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    private void logoutDialog1() {
        // Builds a custom dialog without a title bar from dialog_logout; all three controls close
        // it, but only submit logs out.
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View alertDialog = inflater.inflate(R.layout.dialog_logout, null);
        dialog.setContentView(alertDialog);
        TextView txtCross = dialog.findViewById(R.id.txtCross);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView alertmsg = dialog.findViewById(R.id.alertmsg);

        txtTitle.setText("LOGOUT");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses the dialog before leaving the activity, so it is not left attached to
                // a finishing window.
                callLoginActivity();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Holds a single listener; a later call to setFragmentRefreshListener replaces the earlier
     * one.
     */
    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    @Override
    public void countListner() {
        // Recounts from the database rather than adjusting the current number, so repeated events
        // cannot drift from the stored count.
        NotificationCount();
    }

    public void animateArrowToMenu() {
        // Drives the toggle's slide offset from 1 to 0 over 150 ms, turning the icon from an arrow
        // into the menu icon without moving the drawer itself.
        ValueAnimator anim = ValueAnimator.ofFloat(1, 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float slideOffset = (Float) valueAnimator.getAnimatedValue();
                toggle.onDrawerSlide(drawer, slideOffset);
            }
        });
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(150);
        anim.start();
    }

    public void animateMenuToArrow() {
        // Drives the toggle's slide offset from 0 to 1 over 250 ms, turning the menu icon into an
        // arrow.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float slideOffset = (Float) valueAnimator.getAnimatedValue();
                toggle.onDrawerSlide(drawer, slideOffset);
            }
        });
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(250);
        anim.start();
    }

    private void NotificationCount() {
        try {
            // The badge shows the size of the list that getNotification(true) returns.
            int count = databaseHelper.getNotification(true).size();
            if (count > 0) {
                notification_count.setVisibility(View.VISIBLE);
                notification_count.setText(String.valueOf(count));
            } else {
                // INVISIBLE hides the badge but keeps its space, so the toolbar layout does not
                // shift when the count reaches zero.
                notification_count.setVisibility(View.INVISIBLE);
                notification_count.setText(String.valueOf(count));
            }
        } catch (Exception e) {
            // Any exception leaves the badge as it was; the message is read but not logged.
            e.getMessage();
        }
    }

    private void getnotificationForeground() {
        NotificationCount();
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // registration done, subscribe to the app wide topic
                    FirebaseMessaging.getInstance().subscribeToTopic("GSGAPP");
                } else if (intent.getAction().equals("pushNotification")) {
                    // Unlike NotificationCount, this branch makes the badge visible even when the
                    // count it then sets is zero.
                    notification_count.setVisibility(View.VISIBLE);
                    notification_count.setText(String.valueOf(databaseHelper.getNotification(true).size()));

                    // new push notification is received
                }
            }
        };
    }

    public void checkAppUpdate() {

        // These defaults apply whenever Remote Config returns an empty value; getValue falls back
        // to them key by key.
        final HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put("update_title", "Update Available");
        firebaseDefaultMap.put("update_description", "A new version of the application is available please click below to update the latest version.");
        firebaseDefaultMap.put("force_update_version", "21");
        firebaseDefaultMap.put("latest_version", "21");
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(firebaseDefaultMap);
        // The argument is a cache expiry of 4 hours, that is 14400 seconds, so values fetched more
        // recently than that are reused instead of fetched again.
        mFirebaseRemoteConfig.fetch(TimeUnit.HOURS.toSeconds(4)).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    try {
                        // Fetched values take effect only after activation; until then getString
                        // returns the earlier active or default values.
                        mFirebaseRemoteConfig.activateFetched();
                        String title = getValue("update_title", firebaseDefaultMap);
                        String description = getValue("update_description", firebaseDefaultMap);
                        // A non-numeric version string makes parseInt throw; the catch below logs
                        // it, and no dialog is shown.
                        int forceVersion = Integer.parseInt(getValue("force_update_version", firebaseDefaultMap));
                        int latestAppVersion = Integer.parseInt(getValue("latest_version", firebaseDefaultMap));
                        boolean optionalUpdate;
                        int appVersionCode = 21;
                        FirebaseCrashlytics.getInstance().log("Android versionCode:" + appVersionCode);
                        FirebaseCrashlytics.getInstance().log("latestAppVersion:" + latestAppVersion);


                        // A dialog appears only when the latest version is above the local value.
                        // With latest 25, force 23 and a local 21, the local value is below force,
                        // so optionalUpdate is false. With force 20 it would be true.
                        if (latestAppVersion > appVersionCode) {
                            if (appVersionCode >= forceVersion) {
                                optionalUpdate = true;
                            } else {
                                optionalUpdate = false;
                            }
                            appUpdateDialog = new AppUpdateDialog(context, title, description, optionalUpdate);
                            // The dialog cannot be dismissed with back or an outside tap, so it
                            // closes only through its own controls.
                            appUpdateDialog.setCancelable(false);
                            appUpdateDialog.show();
                            // The width is set after show, because the dialog window takes its
                            // final size only once shown.
                            appUpdateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//setting layout size
                        }

                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log("versioning Error:" + e);
                    }
                } else {
                    // A failed fetch only shows a toast; no update dialog appears, even from the
                    // defaults.
                    Toast.makeText(context, "Fetch Failed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public String getValue(String value, final HashMap<String, Object> firebaseDefaultMap) {
        // An empty remote string falls back to the default map. A key absent from both would
        // return null, but every key used here is in the map.
        String remoteValue = mFirebaseRemoteConfig.getString(value);
        if (TextUtils.isEmpty(remoteValue)) {
            remoteValue = (String) firebaseDefaultMap.get(value);
        }
        return remoteValue;
    }
}
