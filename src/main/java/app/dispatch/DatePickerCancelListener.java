package app.dispatch;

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
        b8.i_2.e(this_, "this$0");
        final DateStampBinding dateStampBinding = this_.dateBinding;
        if (dateStampBinding == null) {
            b8.i_2.i("dateBinding");
            throw null;
        }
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
        b8.i_2.i("dateBinding");
        throw null;
    }
}
