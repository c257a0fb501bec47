/*
 * Drives the app's home screen under Robolectric, one test per hub button, checking which screen
 * each button opens and what that screen is handed. Each test launches the app through
 * Screens.startApp, clicks a view from mainBinding, lets queued work run with Screens.settle or
 * settleUntil, then reads the launched intent or activity through Screens.nextIntent or
 * Screens.next. Tests that load thumbnails or download files call StandInServer.start first. Tests
 * that pick a photo call HomeDevice.installGallery before the app starts and HomeDevice.pickPhoto
 * only after the button press has opened the picker.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.CameraDemoActivity;
import com.example.filters.Screens;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.feature.AppUtils;
import standin.StandInServer;

/** The home screen's hub and what each of its buttons opens, for an unpaid user. */
@RunWith(RobolectricTestRunner.class)
public class NewMainScreenTest {
    @Before
    public void setUp() {
        HomeDevice.freshProcess();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never called StandInServer.start.
        StandInServer.stop();
    }

    @Test
    public void theHubListsTheTemplateCategoriesAndTheFeaturedRowWithTheirCdnThumbnails() throws Exception {
        StandInServer.start();
        NewMainScreen home = (NewMainScreen) Screens.startApp();

        RecyclerView featured = home.mainBinding.featuredList;
        // The featured adapter holds three items, and child 2 is the last of them, so waiting for
        // its drawable shows that images load all the way to the end of the row.
        assertEquals(3, featured.getAdapter().getItemCount());
        ImageView featuredThumbnail = featured.getChildAt(2).findViewById(R.id.image_item);
        Screens.settleUntil(() -> featuredThumbnail.getDrawable() != null);

        // The more button hides the home layout and shows the template layout; the test expects
        // exactly one category tab, "Love", whose page (reTemplateTemplate) lays out three
        // template cards.
        home.mainBinding.moreButton.performClick();
        Screens.settle();
        assertEquals(View.GONE, home.mainBinding.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, home.mainBinding.templateLayout.getVisibility());
        assertEquals(1, home.mainBinding.tabLayout.getTabCount());
        assertEquals("Love", home.mainBinding.tabLayout.getTabAt(0).getText());
        RecyclerView page = home.mainBinding.viewPager.findViewById(R.id.reTemplateTemplate);
        assertEquals(3, page.getChildCount());
        ImageView pageThumbnail = page.getChildAt(1).findViewById(R.id.image_item);
        // Child 1 is the middle card; its thumbnail must arrive before the condition holds, as
        // with the featured row.
        Screens.settleUntil(() -> pageThumbnail.getDrawable() != null);
    }

    @Test
    public void analogCameraAsksForTheCameraPermissionThenOpensTheCamera() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.cameraButton.performClick();
        Screens.settle();
        // On the first click the camera permission is not yet held, so the screen asks for it;
        // Robolectric records both the request and the REQUEST_PERMISSIONS intent that nextIntent
        // returns.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Screens.nextIntent().getAction());

        // Granting the permission on the shadow application alone does not call back into the
        // activity, so the test delivers the result itself with the recorded request code before
        // it clicks again; the second click then has to open CameraDemoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        home.mainBinding.cameraButton.performClick();
        Screens.settle();
        Screens.next(CameraDemoActivity.class);
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixels, so the saved JPEG can be decoded and
     * sampled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryOpensTheEditorWithThePickedPhoto() throws Exception {
        HomeDevice.installGallery();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.galleryButton.performClick();
        Screens.settle();
        HomeDevice.pickPhoto(home);

        NewEditingScreen editor = Screens.next(NewEditingScreen.class);
        // The "imageUri" extra carries a plain file path, which is why Paths.get can read it; the
        // decoded bytes must keep the picked photo's size of 40 by 60.
        byte[] saved = Files.readAllBytes(Paths.get(editor.getIntent().getStringExtra("imageUri")));
        Bitmap photo = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(40, photo.getWidth());
        assertEquals(60, photo.getHeight());
        // JPEG is lossy, so the centre pixel (20, 30) is tested against thresholds rather than for
        // equality with pure red.
        int pixel = photo.getPixel(20, 30);
        assertTrue("red, as picked (JPEG)", Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);
    }

    @Test
    public void spiralsDownloadsTheModelThenOpensTheSpiralScreenWithThePickedPhoto() throws Exception {
        StandInServer.start();
        HomeDevice.installGallery();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.spiralButton.performClick();
        Screens.settle();
        HomeDevice.pickPhoto(home);
        // The spiral screen is launched only after the model download completes, so a single
        // settle is not enough and the test waits on HomeDevice.started.
        Screens.settleUntil(HomeDevice::started);

        Intent spirals = Screens.nextIntent();
        assertEquals(NewSpiralsEffect.class.getName(), spirals.getComponent().getClassName());
        // home.currentPath is where the home screen stored the picked photo; the extra must be
        // that same path, and the file must not be empty.
        assertEquals(home.currentPath, spirals.getStringExtra("imageUri"));
        assertTrue(new File(home.currentPath).length() > 0);
        // The model file is expected in the folder that AppUtils.getExternalFolderPath returns for
        // the home screen.
        assertTrue(new File(AppUtils.getExternalFolderPath(home), "deeplabv3_gpu.tflite").length() > 0);
    }

    @Test
    public void aTemplateDownloadsItsFilesThenOpensTheFramesScreenWithThePickedPhoto() throws Exception {
        StandInServer.start();
        HomeDevice.installGallery();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.templatesButton.performClick();
        Screens.settle();
        RecyclerView page = home.mainBinding.viewPager.findViewById(R.id.reTemplateTemplate);
        // Child 0 is the first template on the page; clicking it opens the picker, and the
        // downloads run only after the photo is picked.
        page.getChildAt(0).performClick();
        Screens.settle();
        HomeDevice.pickPhoto(home);
        Screens.settleUntil(HomeDevice::started);

        NewFramesScreen frames = Screens.next(NewFramesScreen.class);
        assertEquals(home.currentPath, frames.getIntent().getStringExtra("imageUri"));
        String folder = AppUtils.getExternalFolderPath(home);
        // Template files are laid out as Frames/<category>/json/<id>.json and
        // Frames/<category>/assets/<id>/, and the font sits under Font/, all in the same external
        // folder.
        assertTrue(new File(folder, "Frames/Love/json/1.json").length() > 0);
        assertTrue(new File(folder, "Frames/Love/assets/1/sun.png").length() > 0);
        assertTrue(new File(folder, "Font/dejavu_mono.ttf").length() > 0);
    }

    @Test
    public void textToImageOpensTheAiScreen() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.aiButton.performClick();
        Screens.settle();
        Screens.next(NewAIScreen.class);
    }

    @Test
    public void aiToolOpensTheAiTools() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.aiToolsButton.performClick();
        Screens.settle();
        Screens.next(AIToolsActivity.class);
    }

    @Test
    public void proOpensTheProScreen() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.premiumButton.performClick();
        Screens.settle();
        // Only the component of the launched intent is checked here; NewProScreenTest opens this
        // screen and exercises it.
        assertEquals(NewProScreen.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
