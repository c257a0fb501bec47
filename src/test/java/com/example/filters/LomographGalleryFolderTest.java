/*
 * Opens the gallery of the app's own saved media from the analog camera's last-image button, then
 * checks the lists, the tabs and the preview a tap opens. Each test reaches the camera through
 * CameraSteps.openCamera, which resets the camera's static selection first. Files come either from
 * a real capture or from GalleryFiles written into the camera's save folder before the camera
 * opens, so the gallery's first scan finds them. Screens.next follows each screen the app starts
 * and fails when another one was asked for.
 */
package com.example.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.example.filters.activities.CameraPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;


/** The app's own photos and videos, opened from the analog camera. */
@RunWith(RobolectricTestRunner.class)
public class LomographGalleryFolderTest {
    /** Camera screen, last-image button: the gallery of the app's own photos. */
    static LomographGalleryFolder openFromTheCamera(CameraDemoActivity camera) {
        // Screens.next takes the next started intent and fails unless it names the gallery.
        camera.lastImageButton.performClick();
        return Screens.next(LomographGalleryFolder.class);
    }

    @Test
    public void aPhotoTakenWithTheCameraIsListedAndATapOpensIt() throws Exception {
        CameraDemoActivity camera = CameraSteps.openCamera();
        // takePhoto waits for the camera's executor to save the photo and returns the preview's
        // intent; starting it gives the preview whose filePath the gallery item must match later.
        CameraPreview preview = (CameraPreview) Screens.start(CameraSteps.takePhoto(camera));
        preview.mainBinding.retakeButton.performClick();

        LomographGalleryFolder gallery = openFromTheCamera(camera);
        // Exactly one item, the photo just saved: each test gets app folders of its own, so
        // nothing is left from other tests.
        assertEquals(1, gallery.galleryRecyclerView.getAdapter().getItemCount());
        gallery.galleryRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        CameraImagePreview opened = Screens.next(CameraImagePreview.class);
        assertEquals(preview.filePath, opened.uri);
        // Glide decodes on its own threads, so the first page shows a picture only after
        // awaitImage has run the main looper until a drawable is set.
        CameraSteps.awaitImage((ImageView) opened.viewPager.getChildAt(0));
        assertEquals(0, opened.viewPager.getCurrentItem());
        assertEquals(1, opened.viewPager.getAdapter().getCount());
        // Opening a picture finishes the gallery rather than leaving it under the preview.
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void theVideosTabListsTheOtherFilesAndTheBackIconClosesTheGallery() throws Exception {
        // Both files are written before the camera opens; the minutes give them last-modified
        // times one and two minutes past a fixed base.
        GalleryFiles.write("JPEG_1.jpg", 1);
        GalleryFiles.write("VID_2.mp4", 2);
        LomographGalleryFolder gallery = openFromTheCamera(CameraSteps.openCamera());
        assertEquals(View.VISIBLE, gallery.galleryRecyclerView.getVisibility());
        assertEquals(View.GONE, gallery.videosRecyclerView.getVisibility());
        // Only the JPEG counts among the images; the mp4 appears only on the videos tab.
        assertEquals(1, gallery.galleryRecyclerView.getAdapter().getItemCount());
        // The cast requires the layout root's background to be a plain colour; that colour is the
        // page the tab labels are read against.
        int page = ((ColorDrawable) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
        int chosen = gallery.imagesFolderText.getCurrentTextColor();
        int unchosen = gallery.videosFolderText.getCurrentTextColor();
        // A ratio of 4.5 to 1 is the WCAG AA minimum for normal text, and both the selected and
        // the unselected label must reach it.
        assertTrue(ColorUtils.calculateContrast(chosen, page) >= 4.5 && ColorUtils.calculateContrast(unchosen, page) >= 4.5);
        assertTrue(chosen != unchosen);

        gallery.videosFolderText.performClick();
        // The video list is read only after the main looper has run the work the tap posted.
        Screens.settle();
        assertEquals(View.GONE, gallery.galleryRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, gallery.videosRecyclerView.getVisibility());
        assertEquals(1, gallery.videosRecyclerView.getAdapter().getItemCount());
        assertTrue(gallery.videoList.get(0).imageUrl.endsWith("VID_2.mp4"));

        gallery.imagesFolderText.performClick();
        // Switching back needs no settling: the visibility changes inside the click.
        assertEquals(View.VISIBLE, gallery.galleryRecyclerView.getVisibility());

        gallery.backIcon.performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aVideoOpensWithoutTheEditButtonsAndBackReturnsToTheVideosTab() throws Exception {
        File video = GalleryFiles.write("VID_1.mp4", 1);
        LomographGalleryFolder gallery = openFromTheCamera(CameraSteps.openCamera());
        gallery.videosFolderText.performClick();
        Screens.settle();
        gallery.videosRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        CameraImagePreview preview = Screens.next(CameraImagePreview.class);
        // The preview receives the file's path itself, not a content Uri.
        assertEquals(video.getPath(), preview.uri);
        assertEquals(View.GONE, preview.editImageView.getVisibility());
        assertEquals(View.GONE, preview.editImageLabel.getVisibility());
        assertEquals(View.VISIBLE, preview.videoView.getVisibility());

        preview.onBackPressed();
        Intent back = Screens.nextIntent();
        // getBooleanExtra defaults to true here, so this passes only when the back intent carries
        // the extra set to false; starting that intent must give a gallery again, open on the
        // videos tab.
        assertFalse(back.getBooleanExtra("clickBooleanBack", true));
        LomographGalleryFolder again = (LomographGalleryFolder) Screens.start(back);
        assertEquals(View.VISIBLE, again.videosRecyclerView.getVisibility());
        assertEquals(View.GONE, again.galleryRecyclerView.getVisibility());

        // Started on the videos tab, a video opened without a tab tap also comes back to it.
        Screens.settle();
        again.videosRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The second preview's back is read as an intent without starting the gallery it names.
        Screens.next(CameraImagePreview.class).onBackPressed();
        assertFalse(Screens.nextIntent().getBooleanExtra("clickBooleanBack", true));
    }
}
