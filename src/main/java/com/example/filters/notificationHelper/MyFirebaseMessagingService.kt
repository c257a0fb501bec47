/*
 * Turns a Firebase Cloud Messaging message's notification payload into a local notification that
 * opens StartingScreen when tapped. onMessageReceived reads the title and body, clears the app's
 * shown notifications, makes sure the channel exists on Android 8 and above, then builds and posts
 * a high-priority, auto-cancelling notification with id 0. On Android 13 and above it posts only
 * if notifications are enabled for the app. Below that it posts without checking. onNewToken only
 * logs the new registration token.
 */
package com.example.filters.notificationHelper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.example.filters.activities.StartingScreen
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lomographic.vintage.camera.filters.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message that carries only a data payload has no notification part, so nothing is shown
        // for it.
        if (remoteMessage.notification != null) {
            val title = checkNotNull(remoteMessage.notification)!!.title
            val body = checkNotNull(remoteMessage.notification)!!.body

            // Title and body must both be present; if either is null the message is dropped
            // without any log.
            if (title != null) {
                if (body != null) {
                    if (applicationContext != null) {
                        val notificationManager: NotificationManager =
                            ContextCompat.getSystemService(
                                applicationContext,
                                NotificationManager::class.java
                            ) as NotificationManager

                        // Removes every notification this app has posted before the new one is
                        // built, so at most one is visible.
                        notificationManager.cancelAll()
                        // The channel both branches post on; creating it again keeps the existing one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The channel id read from resources must be the same one passed to
                            // the builder below, or the notification would target a channel that
                            // was never created.
                            notificationManager.createNotificationChannel(
                                NotificationChannel(
                                    applicationContext.getString(R.string.lomo_notification_channel_id),
                                    applicationContext.getString(R.string.app_name),
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                            )
                        }

                        // areNotificationsEnabled returns false when the user has not granted or
                        // has turned off notifications for the app; then the message is only
                        // logged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (NotificationManagerCompat.from(applicationContext)
                                    .areNotificationsEnabled()
                            ) {
                                Log.d("myNotification","NotificationManager is  Allow  in Android 33 and Above")
                                // notification manager now Allow
                                var flag = PendingIntent.FLAG_UPDATE_CURRENT
                                // Inside the API 33+ branch this check always passes, so flag ends
                                // up as FLAG_MUTABLE alone, without FLAG_UPDATE_CURRENT.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    flag = PendingIntent.FLAG_MUTABLE
                                }

                                // Request code 0 and the same target activity are used every time,
                                // so each message reuses one PendingIntent for StartingScreen.
                                val intent1 =
                                    PendingIntent.getActivity(
                                        applicationContext,
                                        0,
                                        Intent(applicationContext, StartingScreen::class.java),
                                        flag
                                    )


                                val builder =
                                    NotificationCompat.Builder(
                                        applicationContext,
                                        applicationContext.getString(R.string.lomo_notification_channel_id)
                                    )


                                builder.setSmallIcon(R.drawable.app_small_logo)
                                builder.setContentTitle(title)
                                builder.setContentText(body)
                                builder.setContentIntent(intent1)
                                builder.setAutoCancel(true)
                                builder.priority = NotificationCompat.PRIORITY_HIGH
                                // The fixed id 0 means a later message replaces an earlier one
                                // rather than stacking; auto-cancel removes it once tapped.
                                notificationManager.notify(0, builder.build())
                            }
                            else{
                              Log.d("myNotification","NotificationManager is  not Allow  in Android 33 and Above")
                                // notification manager now Blocked // so do not show
                            }

                        }
                        else {

                            // This branch handles every version below API 33, including those
                            // older than Android 8 where no channel was created.
                            Log.d("myNotification","NotificationManager is Allow  in Android 12 and belove")
                            var flag = PendingIntent.FLAG_UPDATE_CURRENT
                            // On API 31–32 flag becomes FLAG_MUTABLE; on API 30 and lower it stays
                            // FLAG_UPDATE_CURRENT.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                flag = PendingIntent.FLAG_MUTABLE
                            }

                            val intent1 =
                                PendingIntent.getActivity(
                                    applicationContext,
                                    0,
                                    Intent(applicationContext, StartingScreen::class.java),
                                    flag
                                )


                            val builder =
                                NotificationCompat.Builder(
                                    applicationContext,
                                    applicationContext.getString(R.string.lomo_notification_channel_id)
                                )


                            builder.setSmallIcon(R.drawable.app_small_logo)
                            builder.setContentTitle(title)
                            builder.setContentText(body)
                            builder.setContentIntent(intent1)
                            builder.setAutoCancel(true)
                            // Priority decides heads-up display only below API 26; from 26 on, the
                            // channel's IMPORTANCE_HIGH governs it.
                            builder.priority = NotificationCompat.PRIORITY_HIGH
                            notificationManager.notify(0, builder.build())
                        }

                    }
                }
            }

        }
    }

    /**
     * Firebase calls this when it issues a new registration token; the token is only written to
     * the log.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Log.d("NEW_TOKEN",s)
    }

}
