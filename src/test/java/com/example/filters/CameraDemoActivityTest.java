/*
 * Robolectric tests that work the analog camera screen through its controls the way a user would.
 * CameraSteps opens the camera, takes photos and finds filter items, and Screens starts, settles
 * and follows the activities the camera launches. The tests check the camera's public fields
 * (filter config, label text, date flags), the files it writes and the intents it fires.
 * Screens.settle follows clicks whose effects are posted, so the asserts see the finished state.
 * The two tests that decode or compress real pixels ask for native graphics mode.
 */
package com.example.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.app.DatePickerDialog;

import com.example.filters.activities.CameraPreview;
import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.camera.CameraInstance;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class CameraDemoActivityTest {
    @Test
    public void aPhotoTakenWithTheAnalogCameraIsSavedAndOpensInThePreview() throws Exception {
        CameraDemoActivity camera = CameraSteps.openCamera();

        // takePhoto returns the intent the camera fires after saving, and Screens.start opens it
        // as the preview screen. awaitImage then waits until the preview's image view holds a
        // picture.
        CameraPreview preview = (CameraPreview) Screens.start(CameraSteps.takePhoto(camera));
        CameraSteps.awaitImage(preview.mainBinding.previewImage);

        // The saved file is checked by its folder, its .jpg extension and its decoded size of 720
        // wide by 1280 high.
        File photo = new File(preview.filePath);
        assertEquals(CameraSteps.saveFolder(), photo.getParentFile());
        assertTrue(photo.getName().endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(720, saved.getWidth());
        assertEquals(1280, saved.getHeight());
    }

    @Test
    public void eachImageOnlyControlShowsAWordOverIt() {
        CameraDemoActivity camera = CameraSteps.openCamera();
        List<View> shown = new ArrayList<>();
        collectShown(camera.getWindow().getDecorView(), shown);
        for (View control : shown) {
            // Only ImageViews with a click listener count as controls. For example, an icon
            // centred at (100, 600) passes if some shown, non-empty TextView's visible rectangle
            // covers that point. The failure message is the control's resource entry name.
            if (control instanceof ImageView && control.hasOnClickListeners()) {
                Rect bounds = new Rect();
                control.getGlobalVisibleRect(bounds);
                assertTrue(camera.getResources().getResourceEntryName(control.getId()), shown.stream().anyMatch(word -> {
                    Rect wordBounds = new Rect();
                    return word instanceof TextView && ((TextView) word).length() > 0 && word.getGlobalVisibleRect(wordBounds)
                            && wordBounds.contains(bounds.centerX(), bounds.centerY());
                }));
            }
        }
    }

    /**
     * Gathers the view and its descendants depth first. A view that is not VISIBLE is skipped with
     * its whole subtree, so INVISIBLE and GONE children are left out too.
     */
    private static void collectShown(View view, List<View> shown) {
        if (view.getVisibility() == View.VISIBLE) {
            shown.add(view);
            // The instanceof check sits in the loop condition, so a plain view runs the loop zero
            // times.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    @Test
    public void aTappedFilterComesToTheMiddleAndItsSubFiltersSetTheCamera() {
        CameraDemoActivity camera = CameraSteps.openCamera();

        // Item 1 of the filter list is lomo. Tapping it selects index 1, shows its name, opens a
        // sub-filter row of three entries and sets the contrast/saturation config.
        CameraSteps.filterItem(camera, 1).performClick();
        Screens.settle();
        assertEquals(1, camera.currentFilterIndex);
        assertEquals("lomo", camera.filterNameView.getText().toString());
        assertEquals(View.VISIBLE, camera.cameraFooterBinding.subFilterLayout.getVisibility());
        assertEquals(3, camera.cameraFooterBinding.subFilterRecycler.getAdapter().getItemCount());
        assertEquals("@adjust contrast 1.3 @adjust saturation 1.3 ", camera.currentFilterConfig);

        // Tapping the sub-filter at position 2 replaces the whole config string; it is not
        // appended to the lomo string.
        camera.cameraFooterBinding.subFilterRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.settle();
        assertEquals("@adjust contrast 1.4 @adjust brightness -0.05 ", camera.currentFilterConfig);

        // The cross button hides the sub-filter row and leaves the config as an empty string, not
        // null.
        camera.crossButton.performClick();
        Screens.settle();
        assertEquals(View.GONE, camera.cameraFooterBinding.subFilterLayout.getVisibility());
        assertEquals("", camera.currentFilterConfig);
    }

    @Test
    public void aLikedFilterMovesToTheFrontAndKeepsItsPlaceTheNextTimeTheCameraOpens() {
        CameraDemoActivity camera = CameraSteps.openCamera();
        // Filter 2 is bw. Liking it moves it to position 0 at once.
        CameraSteps.filterItem(camera, 2).performClick();
        Screens.settle();

        camera.likeButton.performClick();
        assertTrue(camera.likeButton.isSelected());
        assertEquals("bw", camera.filters.get(0).getFilterName());

        // A second openCamera builds a new activity, and it still shows bw first and liked, so the
        // like outlives the first activity.
        CameraDemoActivity reopened = CameraSteps.openCamera();
        assertEquals("bw", reopened.filters.get(0).getFilterName());
        assertTrue(reopened.filters.get(0).getLike());
        assertEquals(4, reopened.filterRecycler.getAdapter().getItemCount());
    }

    @Test
    public void theLightLeakListAppliesTheChosenLeakOverTheFilter() {
        CameraDemoActivity camera = CameraSteps.openCamera();

        // lightLeakRecycler is a static field, so it is read from the class. Opening it hides the
        // other controls.
        camera.lightLeakButton.performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, CameraDemoActivity.lightLeakRecycler.getVisibility());
        assertEquals(View.GONE, camera.otherControls.getVisibility());
        // The image inside the item at position 3 takes the tap. Afterwards the config ends with a
        // krblend of camera_lomo/3.webp with 30, so the position and the file number match here.
        CameraDemoActivity.lightLeakRecycler.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.FilterChildImage).performClick();
        Screens.settle();
        assertTrue(camera.currentFilterConfig.endsWith("#unpack @krblend sr camera_lomo/3.webp 30"));

        // A second press closes the list again and brings back the other controls.
        camera.lightLeakButton.performClick();
        Screens.settle();
        assertEquals(View.GONE, CameraDemoActivity.lightLeakRecycler.getVisibility());
        assertEquals(View.VISIBLE, camera.otherControls.getVisibility());
        // Closing the list keeps the chosen leak on.
        assertTrue(camera.currentFilterConfig.endsWith("#unpack @krblend sr camera_lomo/3.webp 30"));
    }

    @Test
    public void dustRunsThroughTenModesThenTurnsOff() {
        CameraDemoActivity camera = CameraSteps.openCamera();

        // The first press shows mode 01, and the config ends with d6.webp and 30.
        camera.dustButton.performClick();
        assertEquals("Dust:On\nMode: 01", camera.mainBinding.filterName.getText().toString());
        assertTrue(camera.currentFilterConfig.endsWith("#unpack @krblend sr d6.webp 30"));
        // Presses 2 to 10 are nine more clicks, bringing the count to ten. Mode 10 ends with
        // d1.webp and 50.
        for (int press = 2; press <= 10; press++) {
            camera.dustButton.performClick();
        }
        assertEquals("Dust:On\nMode: 10", camera.mainBinding.filterName.getText().toString());
        assertTrue(camera.currentFilterConfig.endsWith("#unpack @krblend sr d1.webp 50"));

        // An eleventh press turns dust off and sets the config to null. This differs from the
        // cross button, which leaves an empty string.
        camera.dustButton.performClick();
        assertEquals("Dust:Off", camera.mainBinding.filterName.getText().toString());
        assertNull(camera.currentFilterConfig);
        // The label is hidden only after settling, so its hiding is posted rather than done in the
        // click.
        Screens.settle();
        assertEquals(View.GONE, camera.mainBinding.filterName.getVisibility());
    }

    @Test
    public void theGridButtonLaysTheGridOverThePreviewAndTakesItAway() {
        CameraDemoActivity camera = CameraSteps.openCamera();

        // The first press puts a drawable on the gesture view, which awaitImage waits for; the
        // second press removes it again.
        camera.gridButton.performClick();
        CameraSteps.awaitImage(camera.mainBinding.gestureView);

        camera.gridButton.performClick();
        Screens.settle();
        assertNull(camera.mainBinding.gestureView.getDrawable());
    }

    @Test
    public void theFlashCyclesAutoOnOffButWithoutACameraDeviceNoModeIsSet() {
        CameraDemoActivity camera = CameraSteps.openCamera();
        ImageView flash = camera.findViewById(R.id.flashBtn);

        // Each press moves the icon to auto, then on, then off. The check reads the resource each
        // drawable was created from. Camera parameters stay null because no camera device is open.
        flash.performClick();
        assertEquals(R.drawable.auto, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(R.drawable.flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(R.drawable.flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertNull(CameraInstance.getInstance().getParams());
    }

    @Test
    public void theSwitchButtonTurnsToTheFrontCameraAndBack() {
        CameraDemoActivity camera = CameraSteps.openCamera();
        View switchButton = camera.findViewById(R.id.switchCameraBtn);

        // isCameraBackForward turns false after one press and true again after the second.
        switchButton.performClick();
        assertFalse(camera.mainBinding.myGLSurfaceView.isCameraBackForward());
        switchButton.performClick();
        assertTrue(camera.mainBinding.myGLSurfaceView.isCameraBackForward());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCustomDateChosenInTheSettingsIsStampedOnThePhoto() throws Exception {
        CameraDemoActivity camera = CameraSteps.openCamera();
        camera.settingsButton.performClick();
        Activity settings = Screens.next(SettingsScreen.class);
        // The custom switch opens a date picker. Month 0 is January in the picker, so 2001, 0, 2
        // is 2 January 2001. The date is confirmed, then imageView49 is tapped before going back
        // to the camera.
        settings.findViewById(R.id.custom_switch).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        settings.findViewById(R.id.imageView49).performClick();

        camera.calendarButton.performClick();
        // The chosen date comes back as 02/01/2001 in dd/MM/yyyy form.
        assertEquals("02/01/2001", camera.dateText);
        String path = CameraSteps.takePhoto(camera).getStringExtra("imageUri");

        // The stamp is drawn in the date colour at the bottom left of the (black) shot.
        byte[] jpeg = Files.readAllBytes(Paths.get(path));
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Scans columns 8 to 199 and the rows from 80 to 31 above the bottom, 192 by 50 pixels. It
        // counts pixels with red over 160, green over 60 and blue under 90, and more than 100 such
        // pixels counts as the stamp.
        int stampPixels = 0;
        for (int x = 8; x < 200; x++) {
            for (int y = photo.getHeight() - 80; y < photo.getHeight() - 30; y++) {
                int pixel = photo.getPixel(x, y);
                if (Color.red(pixel) > 160 && Color.green(pixel) > 60 && Color.blue(pixel) < 90) {
                    stampPixels++;
                }
            }
        }
        assertTrue("stamp pixels: " + stampPixels, stampPixels > 100);
    }

    @Test
    public void withTheStampOffNoDateIsUsedAndTheCurrentModeReadsToday() {
        CameraDemoActivity camera = CameraSteps.openCamera();

        // The first press turns the stamp on with today's date in dd/MM/yyyy form. The second
        // press turns it off and empties dateText.
        camera.calendarButton.performClick();
        assertTrue(camera.dateEnabled);
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), camera.dateText);

        camera.calendarButton.performClick();
        assertFalse(camera.dateEnabled);
        assertEquals("", camera.dateText);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoPickedWithTheGalleryButtonOpensInTheEditor() throws IOException {
        CameraDemoActivity camera = CameraSteps.openCamera();
        // installGallery gives the pick intent an activity to answer it. The picked file is an 8
        // by 6 PNG in the cache dir.
        Screens.installGallery();
        File picked = new File(camera.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        camera.galleryButton.performClick();
        // The gallery button starts ACTION_PICK for a result. receiveResult hands back the file
        // URI as if the user had chosen it.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent editor = Screens.nextIntent();
        assertEquals(NewEditingScreen.class.getName(), editor.getComponent().getClassName());
        // The editor gets a copy in the external cache dir rather than the picked path. Decoding
        // only the bounds shows the copy is still 8 wide.
        File copy = new File(editor.getStringExtra("imageUri"));
        assertEquals(camera.getExternalCacheDir(), copy.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy.getPath(), size);
        assertEquals(8, size.outWidth);

        // A second pick that is no picture opens nothing, not this photo again.
        File notes = new File(camera.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "no picture".getBytes());
        camera.galleryButton.performClick();
        pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        Intent next = Screens.nextIntent();
        // Either nothing was started or the intent has no target component, and the latest toast
        // is file_not_found.
        assertTrue(next == null || next.getComponent() == null);
        assertEquals(camera.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAGalleryAppTheGalleryButtonSaysSomethingWentWrong() {
        // Without installGallery nothing answers the pick, so no intent is recorded and the toast
        // reads something_went_wrong.
        CameraDemoActivity camera = CameraSteps.openCamera();

        camera.galleryButton.performClick();

        assertNull(Screens.nextIntent());
        assertEquals(camera.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

}
