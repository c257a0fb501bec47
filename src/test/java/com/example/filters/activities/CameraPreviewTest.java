/*
 * Checks the preview that opens after a photo is taken with the camera, using CameraSteps to open
 * the camera and take the photo and Screens to start the resulting intent and read the next one.
 * Edit and spiral hand the photo's file path on as the "imageUri" extra, share goes through a
 * chooser wrapping a send intent with a content URI, and retake only finishes the preview. The
 * spiral tests fetch a model from StandInServer and check that it is kept in the app's
 * ".lomograph" external folder and reused.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.example.filters.CameraSteps;
import com.example.filters.Screens;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.feature.AppConfig;
import standin.StandInServer;

/** The preview of a photo just taken with the analog camera, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
    private static CameraPreview previewOfANewPhoto() throws InterruptedException {
        // takePhoto returns the intent that opens the preview; Screens.start launches it and
        // returns the activity, which is cast to CameraPreview.
        return (CameraPreview) Screens.start(CameraSteps.takePhoto(CameraSteps.openCamera()));
    }

    @Test
    public void theEditButtonOpensThePhotoInTheEditor() throws Exception {
        CameraPreview preview = previewOfANewPhoto();

        preview.mainBinding.editButton.performClick();

        Intent editor = Screens.nextIntent();
        assertEquals(NewEditingScreen.class.getName(), editor.getComponent().getClassName());
        // The editor gets exactly the path the preview holds; the file is still on disk and the
        // preview finishes once it has handed the photo on.
        assertEquals(preview.filePath, editor.getStringExtra("imageUri"));
        assertTrue(new File(preview.filePath).exists());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theShareButtonOffersThePhotoThroughTheFileProvider() throws Exception {
        CameraPreview preview = previewOfANewPhoto();

        preview.mainBinding.shareButton.performClick();

        Intent chooser = Screens.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority must match AppConfig.providerAuthority, and the send intent must
        // carry the read grant; without the grant the receiving app could not open the file.
        assertEquals(AppConfig.providerAuthority, shared.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider answers the receiver with the photo's name and size.
        File photo = new File(preview.filePath);
        // Querying the shared URI through the app's own resolver plays the receiving app's part;
        // try-with-resources closes the cursor.
        try (Cursor file = preview.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(photo.getName(), file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(photo.length(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void theTakeMoreButtonGoesBackToTheCamera() throws Exception {
        CameraPreview preview = previewOfANewPhoto();

        preview.mainBinding.retakeButton.performClick();

        assertTrue(preview.isFinishing());
        // Retake starts no new screen; the preview only finishes.
        assertNull(Screens.nextIntent());
    }

    @Test
    public void theSpiralButtonFetchesTheModelFromTheCdnThenOpensTheSpiralsOnThePhoto() throws Exception {
        StandInServer.start();
        try {
            CameraPreview preview = previewOfANewPhoto();
            // The loading dialog is held before the click so its showing state can be followed
            // while the model downloads.
            Dialog loader = preview.loadingDialog.dialog;

            preview.mainBinding.spiralButton.performClick();
            assertTrue(loader.isShowing());
            // awaitMain waits until the loader has closed, which happens once the download has
            // finished.
            CameraSteps.awaitMain(() -> !loader.isShowing());

            // The model lands as deeplabv3_gpu.tflite in the ".lomograph" external files folder,
            // and its bytes must equal the file StandInServer serves from stubs/cdn.
            File model = new File(preview.getExternalFilesDir(".lomograph"), "deeplabv3_gpu.tflite");
            assertArrayEquals(Files.readAllBytes(new File("stubs/cdn/deeplabv3_gpu.tflite").toPath()),
                    Files.readAllBytes(model.toPath()));
            Intent spirals = Screens.nextIntent();
            assertEquals(NewSpiralsEffect.class.getName(), spirals.getComponent().getClassName());
            assertEquals(preview.filePath, spirals.getStringExtra("imageUri"));

            // The model on the device is used again: no second download.
            preview.mainBinding.spiralButton.performClick();
            // Right after the second click no loader shows, because the saved model is found;
            // settle then lets the spiral screen start.
            assertFalse(loader.isShowing());
            Screens.settle();
            assertEquals(NewSpiralsEffect.class.getName(), Screens.nextIntent().getComponent().getClassName());
        } finally {
            StandInServer.stop();
        }
    }

    /** No stand-in server runs here: the class runs under flock /tmp/standin.lock, one at a time. */
    @Test
    public void whenTheCdnCannotBeReachedTheSpiralButtonSaysSomethingWentWrong() throws Exception {
        // With no server listening, the download fails: the loader closes, an error toast shows,
        // no model file is left behind and no screen opens.
        CameraPreview preview = previewOfANewPhoto();
        Dialog loader = preview.loadingDialog.dialog;

        preview.mainBinding.spiralButton.performClick();
        CameraSteps.awaitMain(() -> !loader.isShowing());

        assertEquals(preview.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(preview.getExternalFilesDir(".lomograph"), "deeplabv3_gpu.tflite").exists());
        assertNull(Screens.nextIntent());
    }
}
