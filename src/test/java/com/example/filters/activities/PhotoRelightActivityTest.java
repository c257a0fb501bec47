/*
 * Drives the photo relight screen under Robolectric against a local server run for each test,
 * reaching it from the home screen through the AI tools list. A picked photo is uploaded first and
 * its URL kept in imageUrl; a generate press then sends the request, and success opens a results
 * list from which selected items are saved. The failure cases check that a missing photo, an
 * unreachable server and a broken answer each end with the same message, the progress dialog
 * closed and no results screen opened.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.example.filters.Screens;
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

import standin.StandInServer;

/** Photo relight: the AI tools' second tool. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoRelightActivityTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static PhotoRelightActivity openRelight() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.aiToolsButton.performClick();
        // The relight card is the second tool in the AI tools list.
        Screens.next(AIToolsActivity.class).binding.relightCard.performClick();
        return Screens.next(PhotoRelightActivity.class);
    }

    @Test
    public void aPickedPhotoIsUploadedRelitTwiceInLandscapeAndOneIsSaved() throws Exception {
        PhotoRelightActivity relight = openRelight();
        AiPictures.pickPhoto(relight, relight.binding.selectImageButton, 40, 30);
        // The upload finishes in the background; imageUrl is set only once the server has
        // answered.
        Screens.waitFor(() -> relight.imageUrl != null);
        assertEquals(StandInServer.baseUrl() + "uploadfolderapi/photo.png", relight.imageUrl);

        // card2, shapeFour and a text prompt are all set before generating.
        relight.binding.card2.performClick();
        relight.binding.shapeFour.performClick();
        relight.binding.queryInput.setText("warm light from the window");
        relight.binding.generateButton.performClick();
        Screens.waitForNext();
        DownloadPhotoRelightAi results = Screens.next(DownloadPhotoRelightAi.class);
        // The answer yields two relit pictures, one list item each.
        assertEquals(2, results.adapter.getItemCount());

        // Ticking the first item's save circle selects only it for the save button below.
        AiPictures.shownItem(results.binding.resultList, 0).findViewById(R.id.saveImageCircle).performClick();
        results.binding.saveButton.performClick();
        Screens.waitFor(() -> "File Saved to: DCIM/Lomographic".equals(ShadowToast.getTextOfLatestToast()));
        List<Bitmap> saved = AiPictures.savedInDcim(results);
        assertEquals(1, saved.size());
        // The saved picture is 1024 x 512, wider than tall, and not the 40 x 30 size of the
        // upload.
        assertEquals(1024, saved.get(0).getWidth());
        assertEquals(512, saved.get(0).getHeight());
    }

    @Test
    public void relightingWithoutAPhotoIsRefusedByTheService() {
        PhotoRelightActivity relight = openRelight();
        relight.binding.generateButton.performClick();
        // The refusal arrives asynchronously, so the test waits for a toast before checking its
        // text.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(relight.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed again after the failure.
        assertFalse(relight.progressDialog.isShowing());
        assertNull(Screens.nextIntent());
    }

    @Test
    public void whenTheServiceCannotBeReachedTheRequestIsSentAgainThenGivenUp() throws Exception {
        PhotoRelightActivity relight = openRelight();
        AiPictures.pickPhoto(relight, relight.binding.selectImageButton, 40, 30);
        Screens.waitFor(() -> relight.imageUrl != null);
        // Stopping the server after the upload leaves the generate request with nothing to connect
        // to.
        StandInServer.stop();

        relight.binding.generateButton.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(relight.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertFalse(relight.progressDialog.isShowing());
        // pendingCall is cleared once the request is given up, so no call is left in flight.
        assertNull(relight.pendingCall);
        assertNull(Screens.nextIntent());

        // An answer cut off while it is read is given up the same way.
        ShadowToast.reset();
        // answerCutOff's socket stays open until the toast appears, then try-with-resources closes
        // it.
        try (ServerSocket cutOff = AiPictures.answerCutOff()) {
            relight.binding.generateButton.performClick();
            Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(relight.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertFalse(relight.progressDialog.isShowing());
    }
}
