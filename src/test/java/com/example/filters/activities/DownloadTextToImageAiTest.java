/*
 * Opens DownloadTextToImageAi with server picture URLs in "downloadUrlList" and covers three
 * paths. In the first, tapping items ticks them and share sends every ticked file in one intent.
 * In the second, the back button asks for feedback and mails it. In the third, a picture that
 * cannot be fetched is not saved. StandInServer runs around each test, and the FileProvider
 * folders are forgotten before each one.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The pictures of a text-to-image generation, as the AI screen hands them on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTextToImageAiTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        Screens.forgetFileProviderFolders();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * The varargs URLs become the ArrayList that the intent extra requires, in the order given.
     */
    private static DownloadTextToImageAi showResults(String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadTextToImageAi.class);
        intent.putStringArrayListExtra("downloadUrlList", new ArrayList<>(List.of(urls)));
        return (DownloadTextToImageAi) Screens.start(intent);
    }

    @Test
    public void theTickedPicturesAreSharedTogether() throws Exception {
        DownloadTextToImageAi results = showResults(AiPictures.onServer("a.png", 8, 8), AiPictures.onServer("b.png", 8, 8));
        // Tapping an item's imageItem ticks it; ticking both items makes the share carry two
        // streams.
        AiPictures.shownItem(results.binding.resultList, 0).findViewById(R.id.imageItem).performClick();
        AiPictures.shownItem(results.binding.resultList, 1).findViewById(R.id.imageItem).performClick();
        results.binding.shareButton.performClick();
        Screens.waitForNext();
        Intent chooser = Screens.nextIntent();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, files.size());
        // Both pictures are 8 by 8, so a decoded width of 8 shows the first stream is one of them.
        assertEquals(8, AiPictures.decode(results, files.get(0)).getWidth());
    }

    @Test
    public void leavingAsksForFeedbackWhichIsMailed() throws Exception {
        DownloadTextToImageAi results = showResults(AiPictures.onServer("a.png", 8, 8));
        // Back does not leave at once: it shows results.dialog, whose feedback button leads on to
        // feedbackDialog.
        results.binding.backButton.performClick();
        assertTrue(results.dialog.isShowing());
        results.dialog.findViewById(R.id.feedbackButton).performClick();
        assertTrue(results.feedbackDialog.isShowing());
        // btnOther is chosen before text is typed into edFeedback; submit then starts a chooser
        // around a SENDTO mail whose text contains what was typed.
        results.feedbackDialog.findViewById(R.id.btnOther).performClick();
        EditText text = results.feedbackDialog.findViewById(R.id.edFeedback);
        text.setText("colours are off");
        results.feedbackDialog.findViewById(R.id.submitButton).performClick();

        Intent mail = Screens.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("colours are off"));
        // Sending the feedback also finishes the results screen.
        assertTrue(results.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeFetchedIsNotSaved() throws Exception {
        DownloadTextToImageAi results = showResults(StandInServer.baseUrl() + "aitest/missing.png");
        // With a single URL there is one row, so getChildAt(0) is that row.
        results.binding.resultList.getChildAt(0).findViewById(R.id.imageItem).performClick();
        results.binding.saveButton.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(results.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // After the failed fetch, pendingDownloadCount still reads 1 and nothing is written to
        // DCIM.
        assertEquals(1, results.pendingDownloadCount);
        assertTrue(AiPictures.savedInDcim(results).isEmpty());
    }
}
