/*
 * Opens the AI screen from the home screen's AI button and drives prompts, model choice and style
 * choice against StandInServer, which is started before each test and stopped after it. Credits
 * are read both from the screen's text and from AppUtils.getAiCredits. A successful generation
 * spends one credit and opens DownloadTextToImageAi with its pictures, while a failed request
 * leaves the count as it was. Some tests stop the server or cut an answer off midway, to check
 * that isGenerating and the loading dialog are cleared on failure.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.App;
import com.example.filters.Screens;
import com.google.android.material.chip.Chip;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import app.billing.StyleAdapter;
import app.feature.AppUtils;
import standin.StandInServer;

/** Text to image: the AI screen the home screen's AI button opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewAIScreenTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * Screens.next(NewAIScreen.class) hands back the screen that the AI button started.
     */
    private static NewAIScreen openAiScreen() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.aiButton.performClick();
        return Screens.next(NewAIScreen.class);
    }

    @Test
    public void twoPicturesOfAPromptAreGeneratedShownAndOneIsSaved() throws Exception {
        NewAIScreen ai = openAiScreen();
        // Three models, five styles and five credits to start with.
        assertEquals(3, ai.modelListAdapter.getItemCount());
        assertEquals(5, ai.styleAdapter.getItemCount());
        assertEquals("Credits: 5", ai.binding.creditText.getText().toString());

        ai.binding.promptInput.setText("a red bicycle");
        // card2 is tapped before generating, and the results are then expected to hold two
        // pictures.
        ai.binding.card2.performClick();
        ai.binding.generateButton.performClick();
        // Waits until the generation has started the results screen. The credit drops from 5 to 4
        // only on this success.
        Screens.waitForNext();
        DownloadTextToImageAi results = Screens.next(DownloadTextToImageAi.class);
        assertEquals("Credits: 4", ai.binding.creditText.getText().toString());
        assertEquals(4, AppUtils.getAiCredits());
        assertEquals(2, results.adapter.getItemCount());

        // Picks the first shown picture, then saves it. Exactly one 512 x 512 image must land in
        // DCIM.
        AiPictures.shownItem(results.binding.resultList, 0).findViewById(R.id.imageItem).performClick();
        results.binding.saveButton.performClick();
        Screens.waitFor(() -> "File Saved to: DCIM/Lomographic".equals(ShadowToast.getTextOfLatestToast()));
        List<Bitmap> saved = AiPictures.savedInDcim(results);
        assertEquals(1, saved.size());
        assertEquals(512, saved.get(0).getWidth());
        assertEquals(512, saved.get(0).getHeight());
    }

    @Test
    public void withNoCreditsLeftAnUnpaidUserIsShownTheAiProScreen() {
        // Credits are set to 0 in the preferences before launch. The pro panel shows, and generate
        // goes to AiProScreen without generating or spending.
        App.instance.getSharedPreferences("Lomograph", Context.MODE_PRIVATE).edit().putInt("aiCredits", 0).commit();
        NewAIScreen ai = openAiScreen();
        assertEquals("Credits: 0", ai.binding.creditText.getText().toString());
        assertEquals(View.VISIBLE, ai.binding.proPanel.getVisibility());

        ai.binding.promptInput.setText("a red bicycle");
        ai.binding.generateButton.performClick();
        assertFalse(ai.isGenerating);
        Screens.next(AiProScreen.class);
        assertEquals(0, AppUtils.getAiCredits());
    }

    @Test
    public void anEmptyPromptIsRefused() {
        NewAIScreen ai = openAiScreen();
        // A prompt of spaces only counts as empty: the input gets an error, nothing is generated
        // and no intent is queued.
        ai.binding.promptInput.setText("   ");
        ai.binding.generateButton.performClick();
        assertEquals(ai.getString(R.string.enter_some_text), ai.binding.promptInput.getError().toString());
        assertFalse(ai.isGenerating);
        assertNull(Screens.nextIntent());
    }

    @Test
    public void offlineTheHomeScreenShowsTheNoInternetDialogAndTheAiScreenSendsNothing() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.aiButton.performClick();
        NewAIScreen ai = Screens.next(NewAIScreen.class);
        // The network is cleared after the AI screen has started, so both screens judge it offline
        // at tap time.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // The home button now shows the no-internet dialog instead of starting the AI screen.
        home.mainBinding.aiButton.performClick();
        assertTrue(home.permissionDialog.isShowing());
        assertNull(Screens.nextIntent());

        // The AI screen checks connectivity on its own and only shows a toast.
        ai.binding.promptInput.setText("a red bicycle");
        ai.binding.generateButton.performClick();
        Screens.settle();
        assertEquals(ai.getString(R.string.internet_connectivity), ShadowToast.getTextOfLatestToast());
        assertFalse(ai.isGenerating);
    }

    @Test
    public void whenTheServiceCannotBeReachedTheUserIsToldAndKeepsTheCredit() throws Exception {
        NewAIScreen ai = openAiScreen();
        // Stopping the server after the screen has opened makes the request fail. isGenerating is
        // true right after the tap and clears once the failure is handled, with the credit kept.
        StandInServer.stop();
        ai.binding.promptInput.setText("a red bicycle");
        ai.binding.generateButton.performClick();
        assertTrue(ai.isGenerating);
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some thing went wrong please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(ai.isGenerating);
        assertFalse(ai.loadingDialog.isShowing());
        assertEquals(5, AppUtils.getAiCredits());
        assertNull(Screens.nextIntent());

        // An answer cut off while it is read, to the request or to the poll for its pictures, ends
        // the generation too.
        try (ServerSocket cutOff = AiPictures.answerCutOff(null, "{\"id\":7}")) {
            // Each pass waits for isGenerating to go back to false before the next click, so the
            // two sends never overlap.
            for (int send = 0; send < 2; send++) {
                ai.binding.generateButton.performClick();
                assertTrue(ai.isGenerating);
                Screens.waitFor(() -> !ai.isGenerating);
            }
        }
        // Still five credits after all three failed sends.
        assertEquals(5, AppUtils.getAiCredits());
    }

    @Test
    public void aChosenModelIsNamedAndTickedStylesBecomeChips() {
        NewAIScreen ai = openAiScreen();
        // The model row opens the model panel. Tapping its child 1 picks "anime", shows its name
        // and closes the panel.
        ai.binding.modelRow.performClick();
        Screens.settle();
        LinearLayout modelPanel = (LinearLayout) ai.modelBinding.first;
        assertEquals(View.VISIBLE, modelPanel.getVisibility());
        ((RecyclerView) ai.modelBinding.third).getChildAt(1).performClick();
        assertEquals("anime", ai.modelId);
        assertEquals("Anime", ai.binding.categoryText.getText().toString());
        assertEquals(View.GONE, modelPanel.getVisibility());

        // The styles at positions 1 and 2 are ticked. Done turns them into two chips, and the
        // label shows the count.
        ai.binding.stylesText.performClick();
        Screens.settle();
        styleItem(ai, 1).performClick();
        Screens.settle();
        styleItem(ai, 2).performClick();
        ai.styleBinding.doneButton.performClick();
        assertEquals(List.of("Oil painting", "Sketch"), ai.selectedStyles);
        assertEquals(2, ai.binding.chipGroup.getChildCount());
        assertEquals("2 " + ai.getString(R.string.styles), ai.binding.stylesText.getText().toString());

        Chip oil = (Chip) ai.binding.chipGroup.getChildAt(0);
        // Closing a chip removes its style. With one style left, the label shows that style's name
        // instead of a count.
        oil.performCloseIconClick();
        assertEquals(List.of("Sketch"), ai.selectedStyles);
        assertEquals("Sketch", ai.binding.stylesText.getText().toString());
    }

    private static View styleItem(NewAIScreen ai, int position) {
        // The click goes to the holder's imageView rather than its itemView.
        return ((StyleAdapter.StyleViewHolder) ai.styleBinding.styleList.findViewHolderForAdapterPosition(position)).imageView;
    }
}
