package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.ads.BillingManager;
import standin.StandInServer;

/** The home screen's frame templates: the pro gate of a locked one, the picker and the downloads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTemplatesTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        // Every test starts from the state this call sets; the paid-user test changes
        // `BillingManager` itself after opening home.
        FramesFlow.unpaidUserOfTheFullBuild();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aLockedTemplateShowsAnUnpaidUserTheProPromptInsteadOfThePicker() {
        NewMainScreen home = FramesFlow.home();
        FramesFlow.tapTemplate(home, 1);

        RecyclerView list = home.findViewById(R.id.reTemplateTemplate);
        // Row 0 shows no lock and row 1 does; tapping row 1 shows the pro dialog, and no picker is
        // started.
        assertEquals(View.GONE, lockIcon(list, 0).getVisibility());
        assertEquals(View.VISIBLE, lockIcon(list, 1).getVisibility());
        assertTrue(home.proFeatureListener.dialog.isShowing());
        assertNull(FramesFlow.picker(home));
    }

    @Test
    public void watchingAnAdWhenNoneIsServedSaysSoAndOpensNoPicker() {
        NewMainScreen home = FramesFlow.home();
        FramesFlow.tapTemplate(home, 1);
        // With no ad served, watch-ad closes the prompt, shows the "Ad not loaded" toast, leaves
        // the loading dialog closed and opens no picker.
        home.proFeatureListener.dialog.findViewById(R.id.watchAdButton).performClick();
        Screens.settle();

        assertFalse(home.proFeatureListener.dialog.isShowing());
        assertEquals("Ad not loaded", ShadowToast.getTextOfLatestToast());
        assertFalse(home.loadingDialog.isShowing());
        assertNull(FramesFlow.picker(home));
    }

    @Test
    public void goPremiumOnTheProPromptOpensTheProScreen() {
        NewMainScreen home = FramesFlow.home();
        FramesFlow.tapTemplate(home, 1);
        home.proFeatureListener.dialog.findViewById(R.id.goPremiumButton).performClick();

        // Go premium starts `NewProScreen`, read from the next started intent's component.
        assertEquals(NewProScreen.class.getName(), FramesFlow.nextScreen().getComponent().getClassName());
    }

    @Test
    public void aPaidUserGoesFromALockedTemplateStraightToThePickerAndItsFrame() throws Exception {
        NewMainScreen home = FramesFlow.home();
        // The cached purchase is set after home opens but before the tap, so row 2 goes straight
        // to the picker.
        BillingManager.setAnyCached(true);
        FramesFlow.tapTemplate(home, 2);
        assertFalse(home.proFeatureListener.dialog.isShowing());

        FramesFlow.pickPhoto(home);
        NewFramesScreen frames = FramesFlow.awaitNext(NewFramesScreen.class);
        // Template 3's layout, with its text.
        Screens.waitFor(() -> !frames.textViews.isEmpty());
        // The first text view of that frame reads "With love".
        assertEquals("With love", frames.textViews.get(0).getAndroidText());
    }

    @Test
    public void moreShowsTheTemplatesPanelInPlaceOfTheHome() {
        NewMainScreen home = FramesFlow.home();
        home.mainBinding.moreButton.performClick();
        Screens.settle();

        assertEquals(View.GONE, home.mainBinding.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, home.mainBinding.templateLayout.getVisibility());
        RecyclerView list = home.findViewById(R.id.reTemplateTemplate);
        // The panel's list holds three templates.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aTemplateOfTheHomesFeaturedRowOpensItsFrameWithThePhoto() throws Exception {
        NewMainScreen home = FramesFlow.home();
        // Row 0 of the featured list must already be laid out, since
        // `findViewHolderForAdapterPosition` returns null for rows that are not.
        home.mainBinding.featuredList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();

        FramesFlow.pickPhoto(home);
        NewFramesScreen frames = FramesFlow.awaitNext(NewFramesScreen.class);
        Screens.waitFor(() -> !frames.textViews.isEmpty());
        // This frame's text is "Love", and the main bitmap keeps the picked photo's width,
        // `PHOTO_WIDTH`.
        assertEquals("Love", frames.textViews.get(0).getAndroidText());
        assertEquals(FramesFlow.PHOTO_WIDTH, frames.mainBitmap.getWidth());
    }

    @Test
    public void aCancelledPickerOpensNothing() {
        NewMainScreen home = FramesFlow.home();
        FramesFlow.tapTemplate(home, 0);
        // A cancelled result with null data leaves `currentPath` null and starts no screen.
        shadowOf(home).receiveResult(FramesFlow.picker(home).intent, Activity.RESULT_CANCELED, null);
        Screens.settle();

        assertNull(home.currentPath);
        assertNull(FramesFlow.nextScreen());
    }

    @Test
    public void aTemplateThatCannotBeDownloadedSaysSomethingWentWrong() throws Exception {
        NewMainScreen home = FramesFlow.home();
        FramesFlow.tapTemplate(home, 0);
        // The server stops after the tap but before the photo is given, so only the template
        // download fails; the test waits for the error toast, then checks that the download dialog
        // has closed.
        StandInServer.stop();
        FramesFlow.pickPhoto(home);

        String failed = home.getString(R.string.something_went_wrong);
        Screens.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        Screens.settle();
        assertFalse(home.downloadListener.dialog.isShowing());
        assertNull(FramesFlow.nextScreen());
    }

    @Test
    public void aTemplateOnceDownloadedOpensAgainWithoutTheServer() throws Exception {
        // The first opening downloads the template; after the server stops, opening it again still
        // builds one text view and a main bitmap.
        NewFramesScreen first = FramesFlow.openFreeTemplate();
        first.finish();
        StandInServer.stop();

        NewMainScreen home = FramesFlow.home();
        FramesFlow.tapTemplate(home, 0);
        FramesFlow.pickPhoto(home);
        NewFramesScreen again = FramesFlow.awaitNext(NewFramesScreen.class);
        Screens.waitFor(() -> again.textViews.size() == 1);
        assertNotNull(again.mainBitmap);
    }

    private static View lockIcon(RecyclerView list, int position) {
        // This works only for rows already laid out; a row not on screen gives a null holder and
        // the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.loackIcon);
    }
}
