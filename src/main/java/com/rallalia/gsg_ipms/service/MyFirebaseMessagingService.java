/*
 * Firebase calls onNewToken and onMessageReceived. Both write to shared preferences and send local
 * broadcasts, so parts of the app hear about new data without polling. For a message, the text
 * fields are picked first and the row is stored to get its id. Only then is the open intent built,
 * because the PO case needs that id.
 */
package com.rallalia.gsg_ipms.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.model.NotificationDto;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Receives the pushes: a PO task's ("message": the PO number) or a ticket's ("notificationType"
 * and "ticketNo"). Each is stored as an unread notification, announced to MainActivity
 * ("pushNotification") and shown in the status bar, opening MainActivity on its screen. A PO
 * push is also kept as the pending "message" that MainActivity opens on its next resume, with the
 * stored row as the one the PO task screen marks read. A new registration token is kept as
 * "RegId" and announced ("registrationComplete").
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferenceManager.getInstance().setStringValue("RegId", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.get("body");
        // A notification payload's title and body take the place of the ones in the data map.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        String type = data.get("notificationType");
        // The presence of notificationType decides the kind: with it the number is ticketNo,
        // without it the number is the message field.
        String number = type != null ? data.get("ticketNo") : data.get("message");

        Date now = new Date();
        NotificationDto notification = new NotificationDto();
        notification.setTitle(title);
        notification.setMessage(body);
        notification.setStatus("1");
        notification.setPurchaseOrderNo(number);
        notification.setNotificationType(type);
        // The time is stored in two forms: readable text in the device locale, and whole seconds
        // since the epoch for sorting. The int cast holds those seconds until early 2038.
        notification.setTimestamp(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(now));
        notification.setTimestamp_sorting((int) (now.getTime() / 1000));
        long id = DatabaseHelper.getInstance(this).addNotification(notification);

        Intent open = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service. CLEAR_TOP brings back a
        // running MainActivity instead of stacking another.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (type != null) {
            open.putExtra("notificationType", type);
            open.putExtra("ticketNo", number);
        } else if (number != null) {
            open.putExtra("message", number);
            SharedPreferenceManager.getInstance().setStringValue("message", number);
            SharedPreferenceManager.getInstance().setLongValue("isNotificationRead", id);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pushNotification"));
        NotificationUtils.showNotificationMessage(this, title, body, open);
    }
}
