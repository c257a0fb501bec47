/*
 * Tests the paid-plan screen reached from the home screen's premium button: plan selection, the
 * continue path while the store is unreachable, the two link buttons, and how a purchase update
 * closes the screen. Every test enters through openFromHome, which sets the frame callback delay
 * before the click, so the screen's self-scrolling list is paced from the moment it is created.
 * BillingManager.purchaseLiveData is shared static state, so forgetThePurchase clears it after
 * each test.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.ads.BillingManager;
import app.feature.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class NewProScreenTest {
    private static NewProScreen openFromHome() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // The pro screen's feature list scrolls itself for as long as the screen lives: its frames
        // follow the clock (a vsync every 16 ms), so that the looper can settle.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        home.mainBinding.premiumButton.performClick();
        return Screens.next(NewProScreen.class);
    }

    /**
     * A plan card counts as marked when its background is a ColorDrawable in plan_selected; any
     * other kind of background drawable throws ClassCastException here.
     */
    private static boolean marked(View card) {
        return ((ColorDrawable) card.getBackground()).getColor() == ContextCompat.getColor(card.getContext(), R.color.plan_selected);
    }

    @Test
    public void goProWithTheStoreUnreachableShowsNoPricesAndEndsInTheNotConnectedMessage() {
        NewProScreen pro = openFromHome();
        // No product details arrive while the store is unreachable, so both price labels keep
        // "------", and plan 1 is selected when the screen opens.
        assertEquals("------", pro.mainBinding.monthlyPlan.getText().toString());
        assertEquals("------", pro.mainBinding.priceText.getText().toString());
        assertEquals(1, pro.selectedPlan);

        // The yearly card sets selectedPlan to 2 and moves the highlight away from the weekly
        // card.
        pro.mainBinding.yearlyButton.performClick();
        assertEquals(2, pro.selectedPlan);
        assertTrue(marked(pro.mainBinding.yearlyButton));
        assertFalse(marked(pro.mainBinding.weeklyButton));

        // Continue with no store connection only shows internet_not_connected: nothing is bought
        // and the screen stays open until the close button finishes it.
        pro.mainBinding.continueButton.performClick();
        Screens.settle();
        assertEquals(pro.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(BillingManager.isPurchased());
        assertFalse(pro.isFinishing());

        pro.mainBinding.closeButton.performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        NewProScreen pro = openFromHome();
        pro.mainBinding.termsButton.performClick();
        assertEquals("https://www.company.example/usageterms", Screens.nextIntent().getDataString());
        // The view bound as restoreButton opens the privacy page.
        pro.mainBinding.restoreButton.performClick();
        assertEquals("http://www.studio.example/privacy", Screens.nextIntent().getDataString());
    }

    @Test
    public void aPurchaseUpdateClosesTheScreenOnlyOnceBillingCountsTheUserAsPaid() throws Exception {
        NewProScreen pro = openFromHome();
        Purchase purchase = new Purchase("{\"productId\":\"monthly_plan\",\"purchaseToken\":\"token\",\"purchaseState\":1}", "");
        // The first update arrives while BillingManager does not yet count the user as paid, so
        // the screen must ignore it and stay open.
        BillingManager.purchaseLiveData.setValue(purchase);
        assertFalse(pro.isFinishing());

        // Paid, as the tests alone may set it.
        BillingManager.setAnyCached(true);
        // The same purchase, once the user counts as paid, finishes the screen and stores "1"
        // under the "openAd" preference.
        BillingManager.purchaseLiveData.setValue(purchase);
        assertTrue(pro.isFinishing());
        assertEquals("1", AppUtils.getStringPref("openAd"));
    }

    @After
    public void forgetThePurchase() {
        // The live data outlives each activity, so clearing it keeps one test's purchase from
        // reaching the next test's screen.
        BillingManager.purchaseLiveData.setValue(null);
    }
}
