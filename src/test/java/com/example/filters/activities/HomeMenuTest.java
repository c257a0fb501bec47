/*
 * Drives the home screen's side drawer and back button through the menu button, drawer items and
 * AlertDialog buttons. It checks the queued intents and whether the activity is finishing. The
 * drawer opens and closes by animation, so HomeDevice.drawFrames advances the main looper and
 * draws frames before the drawer state is asserted. Dialogs are found with
 * ShadowDialog.getLatestDialog, so each one is read right after the tap that shows it.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.example.filters.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's side drawer and its back and exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * The store page that both "Rate us" and the Exit dialog's neutral button are expected to
     * open.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.lomographic.vintage.camera.filters";

    private NewMainScreen home;

    @Before
    public void setUp() {
        HomeDevice.freshProcess();
        // A new home screen for each test, in a fresh process state.
        home = (NewMainScreen) Screens.startApp();
    }

    /** Opens the drawer with the menu button and taps the item that shows the text. */
    private AlertDialog drawerItem(String text) {
        openDrawer();
        // withText climbs from the matching TextView to its nearest clicked ancestor, so the tap
        // reaches the menu item.
        HomeDevice.withText(home.mainBinding.navigationView, text).performClick();
        HomeDevice.drawFrames(home);
        // Tapping an item must close the drawer before its dialog is read.
        assertFalse(home.mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void openDrawer() {
        home.mainBinding.menuButton.performClick();
        HomeDevice.drawFrames(home);
        assertTrue(home.mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Settles so that the intents and finishing caused by the button are in place before the
        // asserts.
        Screens.settle();
    }

    @Test
    public void rateUsInTheDrawerOpensTheAppsStorePage() {
        AlertDialog dialog = drawerItem("Rate us");
        assertTrue(dialog.isShowing());
        tap(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent store = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void exitInTheDrawerClosesTheAppOnYesAndOffersTheStorePage() {
        // The neutral button offers the store page and keeps the app open. The positive button
        // then finishes it.
        tap(drawerItem("Exit"), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(STORE_PAGE, Screens.nextIntent().getDataString());
        assertFalse(home.isFinishing());

        tap(drawerItem("Exit"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenTheTemplatesThenAsksBeforeExiting() {
        openDrawer();
        // With the drawer open, back only closes the drawer.
        home.onBackPressed();
        HomeDevice.drawFrames(home);
        assertFalse(home.mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.mainBinding.templatesButton.performClick();
        Screens.settle();
        // With the templates panel open, back returns to the home layout without finishing.
        home.onBackPressed();
        Screens.settle();
        assertEquals(View.VISIBLE, home.mainBinding.homeLayout.getVisibility());
        assertEquals(View.GONE, home.mainBinding.templateLayout.getVisibility());
        assertFalse(home.isFinishing());

        // With nothing left open, back asks first. No closes the dialog and keeps the app, and yes
        // finishes it with no intent queued.
        home.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        tap((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        assertNull(Screens.nextIntent());
    }
}
