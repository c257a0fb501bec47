/*
 * Opens DownloadEnhancePhotoAi directly, with an "outputUrl" extra naming a picture that
 * StandInServer serves, and checks the share and save buttons. Before each test the server is
 * started and Screens forgets its FileProvider folders; after each test the server stops. Native
 * graphics mode lets the shared PNG be decoded and measured.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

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

import standin.StandInServer;

/** The enhanced photo, as the enhance screen hands it on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadEnhancePhotoAiTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        Screens.forgetFileProviderFolders();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static DownloadEnhancePhotoAi showResult(String url) {
        // The screen needs only the "outputUrl" extra; Screens.start launches the intent and
        // returns the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadEnhancePhotoAi.class).putExtra("outputUrl", url);
        return (DownloadEnhancePhotoAi) Screens.start(intent);
    }

    @Test
    public void theEnhancedPhotoIsShared() throws Exception {
        // AiPictures.onServer puts a 16 by 12 picture on the server and returns its URL, so a
        // width of 16 on the shared file shows it is that picture.
        DownloadEnhancePhotoAi result = showResult(AiPictures.onServer("big.png", 16, 12));
        result.binding.shareButton.performClick();
        Screens.waitForNext();
        // The started intent is a chooser; the send intent sits in its EXTRA_INTENT.
        Intent share = Screens.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(16, AiPictures.decode(result, file).getWidth());
    }

    @Test
    public void aPhotoThatCannotBeFetchedIsNeitherSavedNorShared() throws Exception {
        // missing.png names no file on the server, so fetching it fails for both buttons.
        DownloadEnhancePhotoAi result = showResult(StandInServer.baseUrl() + "aitest/missing.png");
        result.binding.saveButton.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(result.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AiPictures.savedInDcim(result).size());

        // The toast is reset so that the wait after sharing cannot be satisfied by the toast left
        // over from saving.
        ShadowToast.reset();
        result.binding.shareButton.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(result.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // A failed fetch starts no share intent.
        assertEquals(null, Screens.nextIntent());
    }
}
