/*
 * Checks the seasonal pro screen that home opens from a locked template's go premium button when
 * the seasonal remote flag is saved on, and the standard pro screen opened instead when it is off.
 * On the seasonal screen prices show as dashes, and a purchase ends in the not connected message
 * without buying anything. Three of its cards and links open a terms page, a privacy page and the
 * standard pro screen.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.BillingManager;
import app.feature.AppConfig;
import app.feature.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WinterProScreenTest {
    /** Home, with the seasonal pro screen's remote flag on: a locked template's "go premium". */
    private static WinterProScreen openFromLockedTemplate() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // The flag only has to be saved by the time go premium is pressed, so setting it after
        // home is up works.
        AppUtils.saveBoolean(AppConfig.blackFridayScreenKey, true);
        // Adapter position 1 of the featured list is a locked template, so tapping it opens the
        // pro feature dialog.
        home.mainBinding.featuredList.findViewHolderForAdapterPosition(1).itemView.performClick();
        home.proFeatureListener.dialog.findViewById(R.id.goPremiumButton).performClick();
        return Screens.next(WinterProScreen.class);
    }

    @Test
    public void goProWithTheSeasonalScreenShowsNoPricesAndEndsInTheNotConnectedMessage() {
        WinterProScreen pro = openFromLockedTemplate();
        assertEquals("------", pro.mainBinding.yearlyPriceText.getText().toString());
        assertEquals("------", pro.mainBinding.priceLine.getText().toString());
        // Plan 1 is selected when the screen opens.
        assertEquals(1, pro.selectedPlan);

        pro.mainBinding.purchaseButton.performClick();
        // The purchase button switches the selection to plan 2.
        assertEquals(2, pro.selectedPlan);

        // offerCard starts the purchase, which ends in the not connected toast, buys nothing and
        // keeps the screen open.
        pro.mainBinding.offerCard.performClick();
        Screens.settle();
        assertEquals(pro.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(BillingManager.isPurchased());
        assertFalse(pro.isFinishing());

        pro.mainBinding.selectCard.performClick();
        // selectCard closes the screen.
        assertTrue(pro.isFinishing());
    }

    @Test
    public void termsPrivacyAndAllPlansOpenTheirPagesAndTheStandardProScreen() {
        WinterProScreen pro = openFromLockedTemplate();
        pro.mainBinding.planCard.performClick();
        // Each click must have started an intent carrying the page address.
        assertEquals("https://www.studio.example/usageterms", Screens.nextIntent().getDataString());
        pro.mainBinding.optionCard.performClick();
        assertEquals("http://www.appmaker.example/privacy", Screens.nextIntent().getDataString());
        pro.mainBinding.termsLink.performClick();
        assertEquals(NewProScreen.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void withTheSeasonalFlagOffGoPremiumOpensTheStandardProScreen() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // With the flag saved off, the same template tap and button lead to NewProScreen.
        AppUtils.saveBoolean(AppConfig.blackFridayScreenKey, false);
        home.mainBinding.featuredList.findViewHolderForAdapterPosition(1).itemView.performClick();
        home.proFeatureListener.dialog.findViewById(R.id.goPremiumButton).performClick();
        assertEquals(NewProScreen.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
