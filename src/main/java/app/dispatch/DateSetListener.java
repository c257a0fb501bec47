/*
 * Takes the date picked in a DatePickerDialog and formats it as day/month/year text. It shows that
 * text in selectedDateText and stores it under two preference keys, along with the picked fields
 * and a custom flag set to true. It also saves the current dateStampText under textvalue.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import app.databinding.DateStampBinding;
import app.feature.AppUtils;
import com.example.filters.SettingsScreen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final SettingsScreen activity;
    public DateSetListener(SettingsScreen settingsScreen) {
        activity = settingsScreen;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        SettingsScreen this_ = this.activity;
        Intrinsics.checkNotNullParameter(this_, "this$0");

        // Only year, month and day are changed; the time of day stays as now, and the format below
        // ignores it.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        // month arrives zero-based from DatePicker, and Calendar.MONTH is zero-based too, so it is
        // passed unchanged.
        instance.set(Calendar.MONTH, month);
        instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Example: dayOfMonth 5 with month 2 formats as 05/03 followed by the four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

        String dateString = simpleDateFormat.format(instance.getTime());
        DateStampBinding binding = this_.dateBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
            throw null;
        }
        binding.selectedDateText.setText(dateString);
        AppUtils.saveStringPref("customdate", dateString.toString());
        // The same text goes to AppUtils under customdate and to the host editor under custonDate.
        this_.getEditor().putString("custonDate", dateString);
        this_.getEditor().commit();

        this_.selectedDay = dayOfMonth;
        this_.selectedMonth = month;
        this_.selectedYear = year;
        this_.getEditor().putBoolean("custom", true);
        this_.getEditor().commit();
        SharedPreferences.Editor editor = this_.getEditor();
        DateStampBinding binding2 = this_.dateBinding;
        if (binding2 != null) {
            editor.putString("textvalue", binding2.dateStampText.getText().toString());
            // Earlier puts were committed synchronously; this last write uses apply.
            this_.getEditor().apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
        throw null;
    }

}
