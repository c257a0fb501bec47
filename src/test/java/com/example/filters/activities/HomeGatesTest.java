/*
 * Tests the rules behind the home screen's buttons. Each test sets up remote flags, billing,
 * permissions and network state through HomeDevice and Screens, starts the app, taps a button,
 * then checks which intent was queued, which dialog shows and which toast was last. setUp puts
 * each test in a fresh process with the network up, and tearDown stops StandInServer and clears
 * the remote flags, so one test's state does not reach the next. The ad paths are only checked
 * with no ad loaded, as the empty banner and the "Ad not loaded" toast assert.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.CameraDemoActivity;
import com.google.android.gms.ads.AdView;
import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.feature.AppConfig;
import app.feature.AppUtils;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import standin.StandInServer;

/** The rules behind the home buttons: the pro gate, the ad paths with no ad served, the permission, the network. */
@RunWith(RobolectricTestRunner.class)
public class HomeGatesTest {
    @Before
    public void setUp() {
        // Clears the remote flags and sets AppConfig.selectedIndex to 0, so the camera test's
        // every-other-tap count starts from zero in each test.
        HomeDevice.freshProcess();
        // The offline tests clear the active network themselves, after the screen has started.
        HomeDevice.networkAvailable();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether or not that test used the server.
        StandInServer.stop();
        // Clears the flags written with HomeDevice.remoteFlag, so a flag set in one test is not
        // seen by the next.
        Screens.forgetRemoteFlags();
    }

    /** Opens the template panel, with the remote flag that locks the templates after the first. */
    private static RecyclerView lockedTemplates(NewMainScreen home) {
        // The flag is written after the screen has started, and the panel still shows the locks,
        // as the tests below assert.
        HomeDevice.remoteFlag("removeProIconFromMainTemplates_RemoteFlag", true);
        home.mainBinding.templatesButton.performClick();
        Screens.settle();
        // The list is looked up inside the view pager, where the templates panel shows it.
        // Children 0, 1 and 2 are the first three template items laid out.
        return home.mainBinding.viewPager.findViewById(R.id.reTemplateTemplate);
    }

    @Test
    public void theHomeBannerLoadsOnlyWithItsRemoteFlagWhenTheStoreIsUnreachable() {
        // First launch with no banner flag in the store: the ad container stays hidden.
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        assertEquals(View.GONE, home.mainBinding.adContainer.getVisibility());

        // The flag is written before a second launch, and only that second screen is checked.
        HomeDevice.remoteFlag("homeScreenBannerAd_RemoteFlag", true);
        home = (NewMainScreen) Screens.startApp();
        assertEquals(View.VISIBLE, home.mainBinding.adContainer.getVisibility());
        // The banner view exists and has a size, but it has no children, so no ad content was put
        // into it.
        AdView banner = (AdView) home.mainBinding.adContainer.getChildAt(0);
        assertNotNull(banner.getAdSize());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void aLockedTemplateAsksAnUnpaidUserToGoPremium() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        RecyclerView page = lockedTemplates(home);
        // The first template shows no lock and the second shows one, which is the remote flag's
        // effect.
        assertEquals(View.GONE, page.getChildAt(0).findViewById(R.id.loackIcon).getVisibility());
        assertEquals(View.VISIBLE, page.getChildAt(1).findViewById(R.id.loackIcon).getVisibility());

        // Tapping a locked template starts nothing and shows the pro-feature dialog. Only its
        // go-premium button queues NewProScreen.
        page.getChildAt(1).performClick();
        Screens.settle();
        assertNull(Screens.nextIntent());
        assertTrue(home.proFeatureListener.dialog.isShowing());
        home.proFeatureListener.dialog.findViewById(R.id.goPremiumButton).performClick();
        Screens.settle();
        assertEquals(NewProScreen.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void goPremiumOpensTheWinterProScreenWhenItsRemoteFlagIsOn() {
        // Writes the seasonal key into the "Lomograph" preferences before launch. With the key
        // true, go premium leads to WinterProScreen instead of NewProScreen.
        RuntimeEnvironment.getApplication().getSharedPreferences("Lomograph", Context.MODE_PRIVATE)
                .edit().putBoolean(AppConfig.blackFridayScreenKey, true).commit();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // Child 2 is also locked, so it opens the same pro-feature dialog.
        lockedTemplates(home).getChildAt(2).performClick();
        Screens.settle();
        home.proFeatureListener.dialog.findViewById(R.id.goPremiumButton).performClick();
        Screens.settle();
        assertEquals(WinterProScreen.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void watchAdWithNoAdServedSaysSoAndOpensNoPicker() {
        // A gallery is installed so that an unlock would have been able to start the picker. The
        // final null check shows that nothing was started.
        HomeDevice.installGallery();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        lockedTemplates(home).getChildAt(1).performClick();
        Screens.settle();
        // Watch ad with no ad loaded: both dialogs end up closed, the toast reports it, and no
        // picker intent is queued.
        home.proFeatureListener.dialog.findViewById(R.id.watchAdButton).performClick();
        Screens.settle();
        assertFalse(home.proFeatureListener.dialog.isShowing());
        assertFalse(home.loadingDialog.isShowing());
        assertEquals("Ad not loaded", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextIntent());
    }

    @Test
    public void aPaidUserOpensALockedTemplateWithoutThePrompt() {
        HomeDevice.installGallery();
        // Marks the billing cache as paid before launch, so the locked template skips the dialog.
        HomeDevice.paid();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        lockedTemplates(home).getChildAt(1).performClick();
        Screens.settle();
        assertFalse(home.proFeatureListener.dialog.isShowing());
        // The tap goes straight to the image picker.
        assertEquals(Intent.ACTION_PICK, Screens.nextIntent().getAction());
        assertEquals(2, AppConfig.columnCount);
    }

    @Test
    public void theCameraTriesAnInterstitialOnEveryOtherTapAndOpensWithoutIt() {
        // The camera permission is granted up front, so the tap goes past the permission request
        // and on to the ad path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeDevice.remoteFlag("tapOnCameraButtonInterstitialAd_RemoteFlag", true);
        NewMainScreen home = (NewMainScreen) Screens.startApp();

        // First tap: the loading dialog was shown (it is in ShadowDialog's shown list) but is
        // already closed because the interstitial failed. CameraDemoActivity is started anyway.
        home.mainBinding.cameraButton.performClick();
        Screens.settle();
        assertTrue(ShadowDialog.getShownDialogs().contains(home.loadingDialog));
        assertFalse(home.loadingDialog.isShowing());
        Screens.next(CameraDemoActivity.class);

        // Second tap: the count of shown dialogs does not change, so no interstitial was tried.
        // The camera opens all the same.
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.mainBinding.cameraButton.performClick();
        Screens.settle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Screens.next(CameraDemoActivity.class);
    }

    @Test
    public void textToImageOpensTheAiScreenWhenItsInterstitialFails() {
        HomeDevice.remoteFlag("tapOnAiButtonInterstitialAd_RemoteFlag", true);
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // With the AI interstitial flag on, the loading dialog is shown and closed when the ad
        // fails, and NewAIScreen still opens.
        home.mainBinding.aiButton.performClick();
        Screens.settle();
        assertTrue(ShadowDialog.getShownDialogs().contains(home.loadingDialog));
        assertFalse(home.loadingDialog.isShowing());
        Screens.next(NewAIScreen.class);
    }

    @Test
    public void textToImageOfflineShowsTheNoInternetDialogInstead() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // The active network is cleared after launch, so connectivity is judged at tap time.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home.mainBinding.aiButton.performClick();
        Screens.settle();
        assertNull(Screens.nextIntent());
        // The no-internet dialog is the one held in permissionDialog. Its close button dismisses
        // it.
        assertTrue(home.permissionDialog.isShowing());
        home.permissionDialog.findViewById(R.id.noInternetCloseButton).performClick();
        assertFalse(home.permissionDialog.isShowing());
    }

    @Test
    public void aCameraPermissionDeniedForGoodOffersTheAppSettings() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // Without the camera permission, the tap asks for it.
        home.mainBinding.cameraButton.performClick();
        Screens.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Drops the intent that the permission request queued, so the next intent read comes from
        // the denial.
        Screens.nextIntent();
        // The denial is fed straight into onRequestPermissionsResult. It must queue the
        // app-settings dialog holder activity and nothing after it.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Screens.settle();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertNull(Screens.nextIntent());
    }

    @Test
    public void aFailedModelDownloadShowsAnErrorAndLeavesNoFile() throws Exception {
        HomeDevice.installGallery();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // The spiral button starts the picker. The photo picked next leads to the model download
        // that this test expects to fail.
        home.mainBinding.spiralButton.performClick();
        Screens.settle();
        HomeDevice.pickPhoto(home);
        // Settles until any toast has appeared, then checks that it is the error.
        Screens.settleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(home.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(home.downloadListener.dialog.isShowing());
        assertNull(Screens.nextIntent());
        // After the failure, the model file must not be left in the app's external folder.
        assertFalse(new File(AppUtils.getExternalFolderPath(home), "deeplabv3_gpu.tflite").exists());
    }
}
