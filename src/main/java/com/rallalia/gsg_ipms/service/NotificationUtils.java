/*
 * Static helpers only. The channel is created and the notification posted inside each show call.
 */
package com.rallalia.gsg_ipms.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.rallalia.gsg_ipms.R;

/**
 * Shows a push in the status bar, opening the given intent when tapped, and clears them.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "ipms";

    public static void showNotificationMessage(Context context, String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O onward. Creating a channel that already exists again does
        // nothing, so calling this on every push is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "IPMS", NotificationManager.IMPORTANCE_DEFAULT));
        // The current time, cut to an int, is both the PendingIntent request code and the
        // notification id. Each push therefore gets its own entry and its own intent extras
        // instead of replacing the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, not only the pushes.
        manager.cancelAll();
    }
}
