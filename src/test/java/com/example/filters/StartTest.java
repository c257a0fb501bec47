/*
 * Starts the manifest's launcher screen directly, follows it to the home screen, and checks that a
 * user with no purchase sees the premium view.
 */
package com.example.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.StartingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theLauncherOpensTheHomeScreenOfAnUnpaidUserWithNoAd() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's Application class records itself in App.instance when it is created.
        assertSame(app, App.instance);

        // Started by hand rather than with startApp, which would follow on to home and return only
        // the last screen.
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof StartingScreen);

        NewMainScreen home = Screens.next(NewMainScreen.class);
        assertTrue(splash.isFinishing());
        assertFalse(BillingManager.isPurchased());
        assertEquals(View.VISIBLE, home.mainBinding.premiumView.getVisibility());
    }
}
