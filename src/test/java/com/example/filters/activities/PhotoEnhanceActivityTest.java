/*
 * Drives the photo enhance screen end to end under Robolectric, against a local server started
 * before and stopped after each test. Every test reaches the screen from the home screen's AI
 * tools button, and most first pick a 40 x 30 photo and wait for its upload URL, because enhancing
 * acts on the uploaded copy. The cases cover a full upload, enhance and save, a press with no
 * photo, a user out of credits, a service failure that leaves credits unchanged, and an offline
 * pick that resets the screen.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.view.View;

import com.example.filters.App;
import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import app.feature.AppUtils;
import standin.StandInServer;

/** Photo enhance: the AI tools' first tool. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEnhanceActivityTest {
    @Before
    public void startServer() throws Exception {
        // Started before each test because the upload and enhance calls and the URLs asserted
        // below all go to this server's base URL.
        StandInServer.start();
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, failed or not, so the next test starts its own server.
        StandInServer.stop();
    }

    private static PhotoEnhanceActivity openEnhance() {
        // Each click opens the screen the following line expects, so home, the AI tools list and
        // its enhance card must be passed in this order.
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.aiToolsButton.performClick();
        Screens.next(AIToolsActivity.class).binding.enhanceCard.performClick();
        return Screens.next(PhotoEnhanceActivity.class);
    }

    /** Picks a 40 x 30 photo and waits for its upload. */
    private static void pickAndUpload(PhotoEnhanceActivity enhance) throws Exception {
        AiPictures.pickPhoto(enhance, enhance.binding.selectImageButton, 40, 30);
        // The preview shows as soon as the photo is picked, before the upload has finished.
        assertEquals(View.VISIBLE, enhance.binding.previewImage.getVisibility());
        // The upload runs in the background; uploadedUrl stays null until the server has answered.
        Screens.waitFor(() -> enhance.uploadedUrl != null);
    }

    @Test
    public void aPickedPhotoIsUploadedEnlargedShownAndSaved() throws Exception {
        PhotoEnhanceActivity enhance = openEnhance();
        pickAndUpload(enhance);
        // The server keeps the upload as uploadfolderapi/photo.png, and the screen holds the URL
        // built from the server's base.
        assertEquals(StandInServer.baseUrl() + "uploadfolderapi/photo.png", enhance.uploadedUrl);
        Bitmap uploaded = BitmapFactory.decodeFile(new File(StandInServer.uploadsFolder(), "uploadfolderapi/photo.png").getPath());
        // Decoding the stored file shows the photo reached the server at its picked 40-pixel
        // width.
        assertEquals(40, uploaded.getWidth());

        enhance.binding.enhanceButton.performClick();
        Screens.waitForNext();
        DownloadEnhancePhotoAi result = Screens.next(DownloadEnhancePhotoAi.class);
        // One enhance spends one credit: the count goes from 5, the value left untouched in the
        // failure test, to 4 on both the label and the stored count.
        assertEquals("Credits: 4", enhance.binding.creditText.getText().toString());
        assertEquals(4, AppUtils.getAiCredits());
        // The result screen loads its picture asynchronously, so the test waits until the view has
        // a drawable.
        Screens.waitFor(() -> result.binding.resultImage.getDrawable() != null);

        result.binding.saveButton.performClick();
        Screens.waitFor(() -> "File Saved to: DCIM/Lomographic".equals(ShadowToast.getTextOfLatestToast()));
        List<Bitmap> saved = AiPictures.savedInDcim(result);
        assertEquals(1, saved.size());
        // The saved picture is twice the upload on each side: 40 x 30 becomes 80 x 60.
        assertEquals(80, saved.get(0).getWidth());
        assertEquals(60, saved.get(0).getHeight());
    }

    @Test
    public void enhancingWithoutAPhotoAsksForOne() {
        PhotoEnhanceActivity enhance = openEnhance();
        enhance.binding.enhanceButton.performClick();
        // Settling lets the toast be posted before it is read.
        Screens.settle();
        assertEquals("Please upload an image first", ShadowToast.getTextOfLatestToast());
        // Without an upload URL the press only shows the toast and never enters the enhancing
        // state.
        assertFalse(enhance.isEnhancing);
    }

    @Test
    public void withNoCreditsLeftAndTheAiProScreenSwitchedOffTheCreditsDialogLeadsToIt() throws Exception {
        // Zero credits and aiProScreenCheck off are committed synchronously before the screen
        // opens, so it sees them from the start.
        App.instance.getSharedPreferences("Lomograph", Context.MODE_PRIVATE).edit()
                .putInt("aiCredits", 0).putBoolean("aiProScreenCheck", false).commit();
        PhotoEnhanceActivity enhance = openEnhance();
        // With no credits left the pro badge is shown as soon as the screen opens.
        assertEquals(View.VISIBLE, enhance.binding.proBadge.getVisibility());
        pickAndUpload(enhance);
        enhance.binding.enhanceButton.performClick();
        assertFalse(enhance.isEnhancing);
        // Out of credits, the press opens the upgrade dialog instead of starting an enhance.
        assertTrue(enhance.upgradeDialog.isShowing());
        enhance.upgradeDialog.findViewById(R.id.getProButton).performClick();
        Screens.next(AiProScreen.class);
    }

    @Test
    public void aPhotoTheServiceCannotReadGivesAMessageAndCostsNoCredit() throws Exception {
        PhotoEnhanceActivity enhance = openEnhance();
        pickAndUpload(enhance);
        // Deleting the stored upload leaves the service unable to read the photo on the next
        // enhance.
        assertTrue(new File(StandInServer.uploadsFolder(), "uploadfolderapi/photo.png").delete());

        enhance.binding.enhanceButton.performClick();
        // The enhancing flag is set at once on the click and cleared when the call ends, on
        // failure as well.
        assertTrue(enhance.isEnhancing);
        Screens.waitFor(() -> !enhance.isEnhancing);
        Screens.settle();
        assertEquals(enhance.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // The count stays at 5, so a failed enhance costs no credit.
        assertEquals(5, AppUtils.getAiCredits());
        // No result screen was launched.
        assertNull(Screens.nextIntent());

        // An answer cut off while it is read fails the same way, and a new try can start.
        try (ServerSocket cutOff = AiPictures.answerCutOff()) {
            // While answerCutOff's socket is open the request gets an answer broken off mid-read;
            // try-with-resources closes the socket only after the flag clears.
            enhance.binding.enhanceButton.performClick();
            assertTrue(enhance.isEnhancing);
            Screens.waitFor(() -> !enhance.isEnhancing);
        }
        Screens.settle();
        // Two toasts in all, one per failure, and the second carries the same message.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(enhance.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineAPickedPhotoIsNotUploadedAndTheScreenStartsOver() throws Exception {
        PhotoEnhanceActivity enhance = openEnhance();
        ConnectivityManager connectivity = (ConnectivityManager) enhance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the screen see itself as offline before the pick.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AiPictures.pickPhoto(enhance, enhance.binding.selectImageButton, 40, 30);
        Screens.settle();
        assertEquals(enhance.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        // The screen is back at its start: preview hidden, select button shown, and no upload URL
        // kept.
        assertEquals(View.GONE, enhance.binding.previewImage.getVisibility());
        assertEquals(View.VISIBLE, enhance.binding.selectImageButton.getVisibility());
        assertNull(enhance.uploadedUrl);
    }
}
