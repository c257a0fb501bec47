/*
 * Handles clicks on settings rows, choosing the action by index. Index 0 opens the privacy policy
 * page through an ACTION_VIEW intent. Any other index opens a date picker, but only while the
 * custom date switch is on. The picker's result and its cancellation go to DateSetListener and
 * DatePickerCancelListener, which are built around the same screen.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.DateStampBinding;
import app.feature.AppConfig;

import com.example.filters.SettingsScreen;

import java.util.Calendar;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 selects the privacy-policy action, and every other value selects the date picker.
     */
    public final int index;
    public final SettingsScreen screen;

    public SettingsClickListener(SettingsScreen instance, int arrayIndex) {
        this.index = arrayIndex;
        this.screen = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {

            // 打开隐私政策页面
            case 0:
                Context context = this.screen;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The flag is cleared before the intent starts, so it stays false even if
                // startActivity fails.
                AppConfig.s3Enabled = false;

                try {
                    // If no app can handle the intent, the exception is printed and the click has
                    // no further effect.
                    context.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "http://www.vendor.example/privacy"))
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // 自定义日期开关打开时弹出日期选择框
            default:
                SettingsScreen settingsScreen = this.screen;
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                DateStampBinding binding = settingsScreen.dateBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                    throw null;
                }

                // While the custom switch is off, the click does nothing.
                if (binding.customSwitch.isChecked()) {
                    // The screen's year, month and day are reset to today's date. Calendar's month
                    // is zero-based, which is what DatePickerDialog expects.
                    Calendar cal = Calendar.getInstance();
                    settingsScreen.year = cal.get(1);
                    settingsScreen.month = cal.get(2);
                    settingsScreen.day = cal.get(5);
                    Dialog datePicker = new DatePickerDialog(settingsScreen, new DateSetListener(settingsScreen), settingsScreen.year, settingsScreen.month, settingsScreen.day);
                    datePicker.setOnCancelListener(new DatePickerCancelListener(settingsScreen));
                    // Taps outside the picker don't close it, so it ends only by picking a date or
                    // cancelling through the cancel listener.
                    datePicker.setCanceledOnTouchOutside(false);
                    datePicker.show();
                }
                break;
        }
    }
}
