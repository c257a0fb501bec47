/*
 * Hands notification-bearing RemoteMessage objects straight to a Robolectric-built
 * MyFirebaseMessagingService and inspects what it posts through the shadow NotificationManager.
 * The tests check title and text, a high-importance channel, a tap intent that opens the app
 * through StartingScreen and ends on NewMainScreen, that a second message replaces the first, and
 * that nothing is posted while notifications are disabled.
 */
package com.example.filters.notificationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.example.filters.Screens;
import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.StartingScreen;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message with a notification payload, as Firebase hands it to the app's service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Taken from the same application the service runs in, so its shadow records every
     * notification the service posts.
     */
    private final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    private static RemoteMessage message(String title, String body) {
        // RemoteMessage reads the notification's fields from these gcm.n. keys; title and body
        // become the notification's title and text.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    private static void receive(RemoteMessage message) {
        // Each message gets a fresh service created by Robolectric and is passed to it directly,
        // without going through Firebase.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }

    @Test
    public void aPushMessageShowsANotificationWhoseTapOpensTheApp() {
        receive(message("New frames", "Try the winter templates"));

        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New frames", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try the winter templates", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel is looked up by the notification's own channel id and must be high
        // importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.getChannelId()).getImportance());

        // The intent saved in the content PendingIntent is what a tap on the notification would
        // send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartingScreen.class.getName(), tap.getComponent().getClassName());
        Screens.start(tap);
        // Starting that intent must end on the home screen.
        Screens.next(NewMainScreen.class);
    }

    @Test
    public void aNewMessageReplacesTheShownOneAndNothingIsPostedWhileNotificationsAreOff() {
        receive(message("First", "one"));
        receive(message("Second", "two"));
        // Still one notification, and it shows the second title, so the second post replaced the
        // first.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Second", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        manager.cancelAll();
        // Notifications are turned off after cancelAll, so any post from the third message would
        // show up in the list checked below.
        shadowOf(manager).setNotificationsEnabled(false);
        receive(message("Third", "three"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
