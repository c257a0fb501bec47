/*
 * Opens DownloadPhotoRelightAi with two server pictures in "relightUrlList", ticks only the second
 * one and shares it. Afterwards the back button must clear the ticks and finish the screen.
 * StandInServer runs around each test, and the FileProvider folders are forgotten before each one.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The relit pictures, as the relight screen hands them on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadPhotoRelightAiTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        Screens.forgetFileProviderFolders();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void theTickedPicturesAreSharedAndBackClearsTheTicks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPhotoRelightAi.class);
        intent.putStringArrayListExtra("relightUrlList",
                new ArrayList<>(List.of(AiPictures.onServer("a.png", 8, 4), AiPictures.onServer("b.png", 8, 4))));
        DownloadPhotoRelightAi results = (DownloadPhotoRelightAi) Screens.start(intent);
        // saveImageCircle on the item at position 1 is its tick; it is the only item ticked, so
        // exactly one stream is shared.
        AiPictures.shownItem(results.binding.resultList, 1).findViewById(R.id.saveImageCircle).performClick();
        results.binding.shareButton.performClick();
        Screens.waitForNext();
        Intent share = Screens.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // Even a single ticked file goes out as ACTION_SEND_MULTIPLE with a list of streams.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(1, files.size());
        assertEquals(4, AiPictures.decode(results, files.get(0)).getHeight());

        results.binding.backButton.performClick();
        // Back empties adapter.selectedPaths and then finishes the screen.
        assertTrue(results.adapter.selectedPaths.isEmpty());
        assertTrue(results.isFinishing());
    }
}
