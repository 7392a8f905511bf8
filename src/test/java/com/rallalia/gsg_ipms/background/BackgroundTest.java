/*
 * Tests the app's background paths: a Firebase push that is counted, listed and opened; a PO push
 * acted on at the next login; the location service updating the shared coordinates; the daily
 * alarm; the permission step before attaching a document; and the update dialog driven by remote
 * config. Each test starts from TestSupport.setUp. push builds a RemoteMessage from alternating
 * keys and values and hands it to a newly set up messaging service.
 */
package com.rallalia.gsg_ipms.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rallalia.gsg_ipms.Main2Activity;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.location.MonitorService;
import com.rallalia.gsg_ipms.permission.DangerousPermissionActivity;
import com.rallalia.gsg_ipms.real_time_database.MyAlarmReceiver;
import com.rallalia.gsg_ipms.real_time_database.ServiceClass;
import com.rallalia.gsg_ipms.service.MyFirebaseMessagingService;
import com.rallalia.gsg_ipms.utility.AppUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * setRemoteValue is static, so the versions set by the update test are cleared after every
     * test instead of carrying into later ones.
     */
    @After
    public void clearRemoteConfig() {
        FirebaseRemoteConfig.setRemoteValue("latest_version", null);
        FirebaseRemoteConfig.setRemoteValue("force_update_version", null);
    }

    /**
     * keyValues must have an even length, with each key at i and its value at i + 1. An odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app");
        for (int i = 0; i < keyValues.length; i += 2)
            message.addData(keyValues[i], keyValues[i + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        TestSupport.waitForNetwork();
    }

    private static int currentDestination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void pushIsCountedListedAndOpensItsScreen() {
        MainActivity main = TestSupport.login("admin", "admin123");

        // This push carries TICKET as notificationType and a ticket number, which the test expects
        // to lead to the pending ticket screen.
        push("title", "Ticket assigned", "body", "Ticket TKT-3001 needs you", "notificationType", "TICKET", "ticketNo", "TKT-3001");

        assertEquals("1", ((TextView) main.findViewById(R.id.notification_count)).getText().toString());
        main.findViewById(R.id.layout_notification).performClick();
        TestSupport.waitForNetwork();
        RecyclerView list = main.findViewById(R.id.recycleviewsearch);
        // getChildAt(0) is the first child laid out, so the notification list must already show at
        // least one row by now.
        View row = list.getChildAt(0);
        assertEquals("Ticket assigned", ((TextView) row.findViewById(R.id.txttitle)).getText().toString());

        row.performClick();
        TestSupport.waitForNetwork();
        assertEquals(R.id.ticketPendingFragment, currentDestination(main));
        // Opening the notification must set its status to 0 in the database; get(0) is expected to
        // be this notification.
        assertEquals("0", DatabaseHelper.getInstance(main).getNotification(true).get(0).getStatus());
    }

    @Test
    public void poPushOpensThePoTasksOnTheNextResume() {
        // The push arrives before any login, so there is no screen to navigate yet; the next
        // MainActivity start must open the PO approval tasks.
        push("title", "PO approval", "body", "A purchase order awaits", "message", "PO-1001");

        MainActivity main = TestSupport.login("admin", "admin123");

        assertEquals(R.id.POApprovalTasklFragment, currentDestination(main));
    }

    @Test
    public void monitorServiceKeepsTheDevicePosition() {
        // Starting Main2Activity requests MonitorService, and the service is then built from that
        // same intent.
        Robolectric.buildActivity(Main2Activity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());

        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Fine location permission and an enabled GPS provider are set before the service starts,
        // and the simulated fix at 18.52, 73.85 must land in Constant.sLatitude and sLongitude
        // within 1e-9.
        Robolectric.buildService(MonitorService.class, started).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(18.52);
        location.setLongitude(73.85);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        TestSupport.waitForNetwork();

        assertEquals(18.52, Constant.sLatitude, 1e-9);
        assertEquals(73.85, Constant.sLongitude, 1e-9);
    }

    @Test
    public void mainScreenSchedulesTheDailyAlarm() {
        TestSupport.login("admin", "admin123");
        Intent started = null;
        // Drains every started service intent and keeps the last ServiceClass one, because login
        // starts other services as well.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (ServiceClass.class.getName().equals(i.getComponent().getClassName()))
                started = i;
        assertNotNull(started);

        // onStart is called directly with the captured intent, and the test then expects it to
        // schedule the alarm.
        Robolectric.buildService(ServiceClass.class, started).create().get().onStart(started, 1);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm must repeat once per day, and its PendingIntent must target MyAlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(MyAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void attachingADocumentAsksForThePermissionsFirst() {
        MainActivity main = TestSupport.login("admin", "admin123");
        View screen = TestSupport.openMenu(main, "MOB_POTask").getView();
        screen.findViewById(R.id.btnApply).performClick();
        TestSupport.waitForNetwork();
        RecyclerView list = screen.findViewById(R.id.recycleviewsearch);
        // The task list is laid out 1080 by 4000 so that row 0 has a view holder. Its
        // approve/reject button opens the dialog that holds the file picker.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnApro_rej).performClick();
        TestSupport.waitForNetwork();

        ShadowDialog.getLatestDialog().findViewById(R.id.selectuploadedFile).performClick();
        // Picking a file first starts DangerousPermissionActivity rather than a chooser. After
        // every permission it requested is granted and two GRANTED results are reported,
        // MainActivity must start a chooser for a result.
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(DangerousPermissionActivity.class.getName(), ask.getComponent().getClassName());
        DangerousPermissionActivity asking = Robolectric.buildActivity(DangerousPermissionActivity.class, ask).setup().get();
        String[] permissions = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        asking.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.waitForNetwork();

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void updateDialogShowsOnlyWhenANewerVersionIsPublished() {
        TestSupport.login("admin", "admin123");
        // With no remote values set, login shows no update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);

        // With 25 as the latest version and 22 as the forced version, the next login must show
        // AppUpdateDialog with its Later button gone.
        FirebaseRemoteConfig.setRemoteValue("latest_version", "25");
        FirebaseRemoteConfig.setRemoteValue("force_update_version", "22");
        TestSupport.login("admin", "admin123");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppUpdateDialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_later).getVisibility());
    }
}
