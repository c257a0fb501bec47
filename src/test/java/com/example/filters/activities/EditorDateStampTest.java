/*
 * Checks the date stamp shown over the editor's photo as the settings screen switches between
 * three modes. The stamp first shows today, then a date picked in the settings, and is finally
 * switched off. Each visit pauses the editor by hand, changes a switch, goes back, and resumes the
 * editor by hand; the stamp is checked after each resume.
 */
package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.openEditor;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.filters.Screens;
import com.example.filters.SettingsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The editor's text: the date stamp over the photo, in the mode chosen in the settings. */
@RunWith(RobolectricTestRunner.class)
public class EditorDateStampTest {
    /** The toolbar's settings button; the editor goes to the background while settings show. */
    private static SettingsScreen openSettings(NewEditingScreen editor) {
        editor.mainBinding.toolbarSetting.performClick();
        // The test pauses the editor through Instrumentation and later calls callActivityOnResume
        // itself, and the stamp is read only after that resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        return Screens.next(SettingsScreen.class);
    }

    @Test
    public void theStampShowsTodayThenTheDateChosenInTheEditorsSettingsThenNothing() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        TextView stamp = editor.mainBinding.dateView;
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // With no setting changed, the stamp shows today in dd/MM/yyyy for the default locale.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()), stamp.getText().toString());

        SettingsScreen settings = openSettings(editor);
        settings.getCustomSwitch().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May, and the stamp reads 09/05/2001.
        picker.updateDate(2001, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        settings.getBackButton().performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        assertEquals("09/05/2001", stamp.getText().toString());

        settings = openSettings(editor);
        // Turning the date switch off hides the stamp altogether.
        settings.getDateSwitch().performClick();
        settings.getBackButton().performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        assertEquals(View.GONE, stamp.getVisibility());
    }
}
