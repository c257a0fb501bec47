/*
 * Handles a cancelled date picker by moving SettingsScreen back to the current-date option:
 * currentSwitch is turned on with current saved as true, then customSwitch is turned off with
 * custom saved as false, each committed at once.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import app.databinding.DateStampBinding;
import com.example.filters.SettingsScreen;

public final class DatePickerCancelListener implements DialogInterface.OnCancelListener {

    public final SettingsScreen activity;

    public DatePickerCancelListener(final SettingsScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        final SettingsScreen this_ = this.activity;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        final DateStampBinding dateStampBinding = this_.dateBinding;
        if (dateStampBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
            throw null;
        }
        // Listeners are not detached here, so whatever listener currentSwitch holds runs if its
        // state actually changes.
        dateStampBinding.currentSwitch.setChecked(true);
        this_.getEditor().putBoolean("current", true);
        this_.getEditor().commit();
        final DateStampBinding binding = this_.dateBinding;
        if (binding != null) {
            binding.customSwitch.setChecked(false);
            this_.getEditor().putBoolean("custom", false);
            this_.getEditor().commit();
            return;
        }
        // Reached only if dateBinding is null at the second read, after currentSwitch and current
        // were already written.
        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
        throw null;
    }
}
