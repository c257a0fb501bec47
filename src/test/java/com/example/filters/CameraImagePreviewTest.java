/*
 * Robolectric tests of the photo preview reached from the camera's gallery. Three photos are
 * written before each test, and one is opened by tapping its grid position. The tests then check
 * the pager position and where the edit, spirals, share and back controls lead. Going to the
 * editor or the spirals screen finishes the preview.
 */
package com.example.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.feature.AppConfig;

/** One of the app's own photos, opened from its gallery: the pager and the buttons. */
@RunWith(RobolectricTestRunner.class)
public class CameraImagePreviewTest {
    /**
     * open(1) shows second and open(0) shows first, so the grid lists these files in the order
     * they were written.
     */
    private File first;
    private File second;
    private File third;

    @Before
    public void threeSavedPhotos() throws Exception {
        first = GalleryFiles.write("JPEG_1.jpg", 1);
        second = GalleryFiles.write("JPEG_2.jpg", 2);
        third = GalleryFiles.write("JPEG_3.jpg", 3);
    }

    /** Camera, gallery, a tap on the photo at that place of the grid. */
    private static CameraImagePreview open(int position) {
        LomographGalleryFolder gallery = LomographGalleryFolderTest.openFromTheCamera(CameraSteps.openCamera());
        gallery.galleryRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.next(CameraImagePreview.class);
    }

    @Test
    public void theEditButtonOpensThePhotoPagedToInTheEditor() {
        // Opening position 1 pages to 1. Paging to 2 before tapping edit sends third's path, so
        // edit follows the page shown, not the photo first tapped.
        CameraImagePreview preview = open(1);
        assertEquals(second.getPath(), preview.uri);
        assertEquals(1, preview.viewPager.getCurrentItem());

        preview.viewPager.setCurrentItem(2);
        preview.editImageView.performClick();

        Intent editor = Screens.nextIntent();
        assertEquals(NewEditingScreen.class.getName(), editor.getComponent().getClassName());
        assertEquals(third.getPath(), editor.getStringExtra("imageUri"));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theSpiralsButtonOpensTheShownPhotoInTheSpirals() {
        CameraImagePreview preview = open(0);

        // editImageLabel leads to the spirals screen, not the editor, with the photo at position
        // 0.
        preview.editImageLabel.performClick();

        Intent spirals = Screens.nextIntent();
        assertEquals(NewSpiralsEffect.class.getName(), spirals.getComponent().getClassName());
        assertEquals(first.getPath(), spirals.getStringExtra("imageUri"));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theShareButtonSharesTheShownPhotoThroughTheFileProvider() {
        CameraImagePreview preview = open(0);
        preview.viewPager.setCurrentItem(1);

        preview.shareImageView.performClick();

        // The started intent is the chooser. The ACTION_SEND inside it carries a URI under the
        // app's provider authority, and its last segment is second's file name, matching page 1.
        Intent send = Screens.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AppConfig.providerAuthority, shared.getAuthority());
        assertEquals(second.getName(), shared.getLastPathSegment());
    }

    @Test
    public void backReturnsToThePhotosOfTheGallery() {
        CameraImagePreview preview = open(2);

        // Back finishes the preview and returns to the gallery, which still lists all three photos
        // and shows its grid.
        preview.onBackPressed();

        assertTrue(preview.isFinishing());
        LomographGalleryFolder gallery = Screens.next(LomographGalleryFolder.class);
        assertEquals(3, gallery.galleryRecyclerView.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, gallery.galleryRecyclerView.getVisibility());
    }
}
