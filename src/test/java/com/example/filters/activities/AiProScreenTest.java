/*
 * Drives the AI pro screen through the running app under Robolectric. Each test starts at the home
 * screen, follows the AI button to NewAIScreen and reaches AiProScreen either through its pro
 * panel or by generating with no credits left. Each step of the flow is a click followed by a
 * Screens.next call for the screen that click should have opened. The tests check plan selection,
 * a purchase that cannot reach the store, the two legal links and the close button.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.BillingManager;
import app.feature.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AiProScreenTest {
    /** Home's AI button, then the AI screen's pro entry. */
    private static AiProScreen openFromTheAiScreen() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.aiButton.performClick();
        NewAIScreen ai = Screens.next(NewAIScreen.class);
        ai.binding.proPanel.performClick();
        return Screens.next(AiProScreen.class);
    }

    @Test
    public void buyingAiCreditsWithTheStoreUnreachableEndsInTheConnectivityMessage() {
        AiProScreen pro = openFromTheAiScreen();
        // The weekly plan is selected when the screen opens, and tapping the monthly card clears
        // that flag.
        assertTrue(pro.weeklySelected);

        pro.binding.cardMonthly.performClick();
        assertFalse(pro.weeklySelected);

        pro.binding.continueButton.performClick();
        // settle runs pending work so the purchase attempt has ended before its toast, the
        // purchase flag and the credit count are read.
        Screens.settle();
        assertEquals(pro.getString(R.string.internet_connectivity), ShadowToast.getTextOfLatestToast());
        // A failed purchase grants nothing: no purchase is recorded, the credit count reads 5
        // afterwards, and the screen stays open until the close button is tapped.
        assertFalse(BillingManager.isPurchased());
        assertEquals(5, AppUtils.getAiCredits());
        assertFalse(pro.isFinishing());

        pro.binding.closeButton.performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        AiProScreen pro = openFromTheAiScreen();
        pro.binding.privacyText.performClick();
        // Each link click must start an intent whose data string is the page's address; nextIntent
        // reads the intent the click started.
        assertEquals("http://www.studio.example/privacy", Screens.nextIntent().getDataString());
        pro.binding.termsText.performClick();
        assertEquals("https://www.studio.example/usageterms", Screens.nextIntent().getDataString());
    }

    @Test
    public void withNoCreditsLeftGeneratingOpensTheAiProScreen() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // Writes zero straight into the "Lomograph" preferences under "aiCredits" before the AI
        // screen opens; commit writes it at once rather than later, as apply would.
        home.getSharedPreferences("Lomograph", Context.MODE_PRIVATE).edit().putInt("aiCredits", 0).commit();
        home.mainBinding.aiButton.performClick();
        NewAIScreen ai = Screens.next(NewAIScreen.class);
        ai.binding.promptInput.setText("a red bicycle");
        ai.binding.generateButton.performClick();
        Screens.next(AiProScreen.class);
        // Running out of credits opens the pro screen, while the AI screen behind it keeps its pro
        // panel visible.
        assertEquals(View.VISIBLE, ai.binding.proPanel.getVisibility());
    }
}
