/*
 * Shows one local notification with a caller-given title and message that opens the splash screen
 * when tapped. On Android O and later it first registers the channel that the builder names, then
 * builds a high-priority, auto-cancelling notification with the default sound and posts it through
 * NotificationManagerCompat.
 */
package com.example.sadiarao.filters.notificationHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lomographic.vintage.camera.filters.R;
import com.example.filters.activities.NewSplashScreen;

public class NotificationHelper {
    private static final String Channel_desc = "LomoGraphic Message";
    private static final String Channel_id = "Camera Filters";
    private static final String Channel_name = "LomoGraphic";
    private static final String TAG = "Tag";


    public static void displayNotification(Context context, String title, String message) {
        // Because this id is fixed, each call replaces the notification still on screen rather
        // than adding another one.
        int notificationId =  1;
        // Notification channels exist only from API 26. On those versions a notification must name
        // a registered channel, so the channel is created before posting. Creating a channel that
        // already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Log.e(TAG,"Version above then  O");
            NotificationChannel notificationChannel = new NotificationChannel(Channel_id, Channel_name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(Channel_desc);

            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        int requestCode = 100;
        Intent intent = new Intent(context, NewSplashScreen.class);

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
        // target, so only the newest tap action stays valid.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, Channel_id)
                .setSmallIcon(R.drawable.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(message)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        notificationManagerCompat.notify(notificationId, notificationBuilder.build());
    }
}
