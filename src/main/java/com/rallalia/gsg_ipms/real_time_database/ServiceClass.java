/*
 * A service that, when started, schedules a repeating wall-clock alarm that broadcasts to
 * MyAlarmReceiver, and cancels that alarm when destroyed. Binding is not supported.
 */
package com.rallalia.gsg_ipms.real_time_database;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class ServiceClass extends Service {
    /**
     * The same code and intent give back the same PendingIntent, so restarting the service
     * replaces the alarm rather than adding a second one.
     */
    private int REQUEST_CODE = 100;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Testing", "Service got created");
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        alarmManager = ((AlarmManager) getSystemService(Context.ALARM_SERVICE));
        Intent alarmReceiverintent = new Intent(this, MyAlarmReceiver.class);

        pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, alarmReceiverintent, PendingIntent.FLAG_UPDATE_CURRENT);


        Calendar calendar = Calendar.getInstance();
        Calendar setcalendar = Calendar.getInstance();
        // 180000 ms is 3 × 60 × 1000. RTC alarms do not wake a sleeping device.
        long diff = calendar.getTimeInMillis()+180000;

        setcalendar.setTimeInMillis(diff);

        // First alarm in three minutes, then once a day.
        alarmManager.setRepeating(AlarmManager.RTC, setcalendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
        Log.d("Testing", "Service got started");
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AlarmManager alarmManager1 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (null != alarmManager1) {
            // Cancels by matching the PendingIntent that onStart stored.
            alarmManager1.cancel(pendingIntent);
        } }
}
