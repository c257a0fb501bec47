/*
 * Drives the settings screen opened from the analog camera. It covers the date-stamp switches and
 * the date picker, whose choice is stored in the "date" preference and read back by the camera
 * when it resumes. It also covers the rate, share, feedback, privacy and terms rows, each checked
 * by the intent it starts. Every test opens settings through openFromTheCamera, which keeps the
 * camera activity in a field so the test can pause and resume it by hand. The values seen are "0"
 * for the current date, "1" for a random date and "-1" with the stamp off.
 */
package com.example.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.filters.activities.NewMainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.feature.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Set by openFromTheCamera; tests resume it after settings close to see the camera re-read the
     * stored date.
     */
    private CameraDemoActivity camera;

    /** Home's camera button (camera permission granted), then the camera screen's settings button. */
    private SettingsScreen openFromTheCamera() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        // Granted before the camera button is tapped, so the camera screen starts with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.mainBinding.cameraButton.performClick();
        camera = Screens.next(CameraDemoActivity.class);
        camera.settingsButton.performClick();
        // Under Robolectric, nothing pauses the camera when settings start over it, so it is
        // paused here; a later callActivityOnResume then runs the camera's resume as a return from
        // settings would.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera);
        return Screens.next(SettingsScreen.class);
    }

    /** Turns the custom-date switch on and picks the date in the picker it opens. */
    private static void pickCustomDate(SettingsScreen settings, int year, int month, int day) {
        settings.getCustomSwitch().performClick();
        // Turning the custom switch on opens a date picker, taken here as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 4 reads back as 05 in the day-first
        // text the tests expect.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling runs any work the positive button posted before the checks read the stored
        // choice.
        Screens.settle();
    }

    @Test
    public void aCustomDateChosenInSettingsIsTheCameraDateStamp() {
        SettingsScreen settings = openFromTheCamera();
        pickCustomDate(settings, 2001, 4, 9);
        assertEquals("09/05/2001", settings.getSelectedDateView().getText().toString());

        settings.getBackButton().performClick();
        assertTrue(settings.isFinishing());
        // The camera re-reads the stored choice on resume, so its stamp text matches the settings
        // screen only after this call.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(camera);
        assertEquals("09/05/2001", camera.dateText);
    }

    @Test
    public void eachModeSwitchStoresItsModeAndTheMasterSwitchTurnsTheStampOffOrBackToCurrentDate() {
        SettingsScreen settings = openFromTheCamera();
        // A first start shows the stamp on, with the current-date mode selected.
        assertTrue(settings.getDateSwitch().isChecked());
        assertTrue(settings.getCurrentSwitch().isChecked());

        settings.getRandomSwitch().performClick();
        // Random stores "1", and the modes exclude each other, so the current-date switch turns
        // off.
        assertEquals("1", AppUtils.getStringPref("date"));
        assertFalse(settings.getCurrentSwitch().isChecked());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(camera);
        // The random date must have a day and a month of one or two digits and a year from 1900 to
        // 2029; the failure message shows the text.
        assertTrue(camera.dateText, camera.dateText.matches("\\d{1,2}/\\d{1,2}/(19\\d\\d|20[0-2]\\d)"));

        settings.getDateSwitch().performClick();
        // The master switch off stores "-1" and clears the random mode.
        assertEquals("-1", AppUtils.getStringPref("date"));
        assertFalse(settings.getRandomSwitch().isChecked());

        settings.getDateSwitch().performClick();
        // Turning the master switch back on does not restore random: it stores "0" and selects the
        // current date.
        assertEquals("0", AppUtils.getStringPref("date"));
        assertTrue(settings.getCurrentSwitch().isChecked());
    }

    @Test
    public void cancellingTheDatePickerFallsBackToTheCurrentDate() {
        SettingsScreen settings = openFromTheCamera();
        settings.getCustomSwitch().performClick();
        // Cancelling leaves no custom date, so the screen falls back to the current-date mode and
        // unchecks the custom switch.
        ShadowDialog.getLatestDialog().cancel();
        Screens.settle();
        assertEquals("0", AppUtils.getStringPref("date"));
        assertTrue(settings.getCurrentSwitch().isChecked());
        assertFalse(settings.getCustomSwitch().isChecked());
    }

    @Test
    public void reopenedSettingsShowTheStoredCustomDate() {
        pickCustomDate(openFromTheCamera(), 2001, 4, 9);
        // The first settings screen stays open; the camera's settings button starts a second one,
        // which can show the choice only by reading it from storage.
        camera.settingsButton.performClick();
        SettingsScreen again = Screens.next(SettingsScreen.class);
        assertTrue(again.getDateSwitch().isChecked());
        assertTrue(again.getCustomSwitch().isChecked());
        assertFalse(again.getCurrentSwitch().isChecked());
        assertEquals("09/05/2001", again.getSelectedDateView().getText().toString());
    }

    @Test
    public void theFirstRateTapAsksPlayForAReviewAndLaterOnesOpenTheStoreListing() {
        SettingsScreen settings = openFromTheCamera();
        settings.getRateLayout().performClick();
        Screens.settle();
        // The first tap only records in the inAppReview preference that a review was asked for,
        // and starts no activity, so nextIntent is null.
        assertEquals("true", AppUtils.getStringPref("inAppReview"));
        assertNull(Screens.nextIntent());

        settings.getRateLayout().performClick();
        // With that preference set, the second tap starts a view intent for the store page of the
        // app's own package.
        Intent store = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
    }

    @Test
    public void shareRecommendsTheAppsStoreLink() {
        SettingsScreen settings = openFromTheCamera();
        settings.getShareLayout().performClick();
        Intent chooser = Screens.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The text names the store page of a fixed application id, not of the test's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.lomographic.vintage.camera.filters"));
    }

    @Test
    public void feedbackOpensAnEmailToTheFeedbackAddress() {
        SettingsScreen settings = openFromTheCamera();
        settings.getContactLayout().performClick();
        Intent chooser = Screens.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // One recipient; the subject joins the app name with version 1.0.
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Lomographic - 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("--Please write your question above this--"));

        int sdk = Build.VERSION.SDK_INT;
        // The body names the Android version taken from SDK_INT, where level 33 is Android 13. The
        // faked static field would outlive this test in the shared process, so finally restores it
        // even when the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            settings.getContactLayout().performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // This reads the mail wrapped in the second chooser; the first chooser was already taken
        // by nextIntent above.
        mail = Screens.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Android API: Android 13\n"));
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        SettingsScreen settings = openFromTheCamera();
        settings.getPrivacyLayout().performClick();
        // Each row starts an intent that views its page, checked by the intent's data string.
        assertEquals("http://www.studio.example/privacy", Screens.nextIntent().getDataString());
        settings.getTermsLayout().performClick();
        assertEquals("https://www.studio.example/usageterms", Screens.nextIntent().getDataString());
    }
}
