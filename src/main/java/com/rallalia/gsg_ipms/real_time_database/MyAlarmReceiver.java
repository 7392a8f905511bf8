/*
 * Receives the broadcast from the alarm ServiceClass schedules; onReceive does nothing.
 */
package com.rallalia.gsg_ipms.real_time_database;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
