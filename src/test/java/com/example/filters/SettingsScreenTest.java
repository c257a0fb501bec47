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

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.filters.activities.NewMainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.feature.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private CameraDemoActivity camera;

    /** Home's camera button (camera permission granted), then the camera screen's settings button. */
    private SettingsScreen openFromTheCamera() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.mainBinding.cameraButton.performClick();
        camera = Screens.next(CameraDemoActivity.class);
        camera.settingsButton.performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera);
        return Screens.next(SettingsScreen.class);
    }

    /** Turns the custom-date switch on and picks the date in the picker it opens. */
    private static void pickCustomDate(SettingsScreen settings, int year, int month, int day) {
        settings.getCustomSwitch().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    @Test
    public void aCustomDateChosenInSettingsIsTheCameraDateStamp() {
        SettingsScreen settings = openFromTheCamera();
        pickCustomDate(settings, 2001, 4, 9);
        assertEquals("09/05/2001", settings.getSelectedDateView().getText().toString());

        settings.getBackButton().performClick();
        assertTrue(settings.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(camera);
        assertEquals("09/05/2001", camera.dateText);
    }
}
