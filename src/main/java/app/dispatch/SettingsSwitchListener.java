/*
 * Keeps the date-stamp switches on the settings screen in step with each other and with the "date"
 * preference. Kind 0 forces currentSwitch on when its switch turns on, and clears currentSwitch,
 * randomSwitch and customSwitch when it turns off. Any other kind forces dateSwitch on and turns
 * currentSwitch and randomSwitch off when its switch turns on. When that switch turns off, it
 * turns dateSwitch off and clears the selected date text. Every programmatic setChecked here is
 * wrapped: the switch's listener is detached first, and the listener stored on the screen is
 * reattached afterwards. The screen's dateBinding, and each listener field a branch reattaches,
 * must be set beforehand, or the Kotlin checks throw UninitializedPropertyAccessException.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import app.databinding.DateStampBinding;
import app.feature.AppUtils;

import com.example.filters.SettingsScreen;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the first branch, and any other value selects the second.
     */
    public final int kind;
    /**
     * The screen is dereferenced on every call. All switch state, listeners and the date text are
     * reached through it.
     */
    public final SettingsScreen screen;

    public SettingsSwitchListener(SettingsScreen instance, int arrayIndex) {
        this.kind = arrayIndex;
        this.screen = instance;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                SettingsScreen dialog = this.screen;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                DateStampBinding binding;
                CompoundButton button;
                CurrentSwitchListener currentListener;

                if (isChecked) {
                    // The preference is written before any switch moves.
                    AppUtils.saveStringPref("date", "0");

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // setChecked runs a switch's listener whenever its state changes. Detaching
                    // first keeps currentSwitchChangeListener from reacting to this programmatic
                    // change.
                    binding.currentSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // If currentSwitch is already on, nothing changes.
                    binding.currentSwitch.setChecked(true);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    button = binding.currentSwitch;
                    // The listener is taken from the screen field rather than from whatever the
                    // switch held before. After this call, currentSwitch always has the screen's
                    // listener.
                    currentListener = dialog.currentSwitchChangeListener;
                    if (currentListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSwitchChangeListener");
                        throw null;
                    }
                    button.setOnCheckedChangeListener(currentListener);
                } else {
                    // All three switches are detached first, then all are set off, then all are
                    // reattached. Because of this order, none of their handlers runs even if one
                    // would move another switch.
                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    binding.currentSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // randomSwitch loses its listener before any switch is set off.
                    binding.randomSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // customSwitch is detached too; its reattached listener is also a
                    // SettingsSwitchListener, so a run would write to "date" again.
                    binding.customSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // With every listener detached, these three setChecked(false) calls change
                    // only the switch states.
                    binding.currentSwitch.setChecked(false);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // randomSwitch is cleared without running randomSwitchChangeListener.
                    binding.randomSwitch.setChecked(false);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // customSwitch is cleared while it has no listener.
                    binding.customSwitch.setChecked(false);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // Reattaching starts with currentSwitch, using the listener kept on the
                    // screen.
                    button = binding.currentSwitch;
                    currentListener = dialog.currentSwitchChangeListener;
                    if (currentListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSwitchChangeListener");
                        throw null;
                    }
                    button.setOnCheckedChangeListener(currentListener);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    button = binding.randomSwitch;
                    // The random switch gets back the screen's RandomSwitchListener, not whatever
                    // it held before.
                    RandomSwitchListener randomListener = dialog.randomSwitchChangeListener;
                    if (randomListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("randomSwitchChangeListener");
                        throw null;
                    }
                    button.setOnCheckedChangeListener(randomListener);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    button = binding.customSwitch;
                    // customSwitch is reattached to the screen's SettingsSwitchListener.
                    SettingsSwitchListener customListener = dialog.customSwitchChangeListener;
                    if (customListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customSwitchChangeListener");
                        throw null;
                    }
                    button.setOnCheckedChangeListener(customListener);
                    // "-1" is written only after the switches are reset and their listeners
                    // restored, so it is the last preference write in this branch.
                    AppUtils.saveStringPref("date", "-1");
                }
                return;
            }
            default: {
                SettingsScreen dialog = this.screen;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                DateStampBinding binding;
                CompoundButton button;
                SettingsSwitchListener dateListener;

                if (isChecked) {
                    // "2" is saved before dateSwitch, currentSwitch and randomSwitch are moved.
                    AppUtils.saveStringPref("date", "2");

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // dateSwitchChangeListener is a SettingsSwitchListener, and either kind writes
                    // "0" or "2" on a checked change. If it ran here, it could overwrite the "2"
                    // just saved.
                    binding.dateSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // dateSwitch is forced on while it has no listener.
                    binding.dateSwitch.setChecked(true);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    button = binding.dateSwitch;
                    dateListener = dialog.dateSwitchChangeListener;
                    if (dateListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateSwitchChangeListener");
                        throw null;
                    }
                    // dateSwitch gets the screen's listener back after being forced on.
                    button.setOnCheckedChangeListener(dateListener);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // currentSwitch is turned off without running CurrentSwitchListener.
                    binding.currentSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // Turning currentSwitch off while it has no listener changes only its state.
                    binding.currentSwitch.setChecked(false);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    button = binding.currentSwitch;
                    // currentSwitch is reattached to the screen's CurrentSwitchListener; an unset
                    // field throws here.
                    CurrentSwitchListener currentListener = dialog.currentSwitchChangeListener;
                    if (currentListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSwitchChangeListener");
                        throw null;
                    }
                    button.setOnCheckedChangeListener(currentListener);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // randomSwitch is handled the same way. customSwitch is not touched in this
                    // branch.
                    binding.randomSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // randomSwitch is turned off while detached.
                    binding.randomSwitch.setChecked(false);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    button = binding.randomSwitch;
                    // randomSwitch is reattached to the screen's RandomSwitchListener; an unset
                    // field throws here.
                    RandomSwitchListener randomListener = dialog.randomSwitchChangeListener;
                    if (randomListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("randomSwitchChangeListener");
                        throw null;
                    }
                    button.setOnCheckedChangeListener(randomListener);
                } else {
                    // This branch writes "-1" before moving any switch. Only dateSwitch and the
                    // date text change; currentSwitch and randomSwitch stay as they are.
                    AppUtils.saveStringPref("date", "-1");

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    binding.dateSwitch.setOnCheckedChangeListener(null);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // dateSwitch is turned off while detached, so its handler doesn't run for this
                    // change.
                    binding.dateSwitch.setChecked(false);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    button = binding.dateSwitch;
                    dateListener = dialog.dateSwitchChangeListener;
                    if (dateListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateSwitchChangeListener");
                        throw null;
                    }
                    // dateSwitch gets dateSwitchChangeListener back from the screen.
                    button.setOnCheckedChangeListener(dateListener);

                    binding = dialog.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // The shown date is cleared so that no stale pick remains once the switch is
                    // off.
                    binding.selectedDateText.setText("");
                }
                return;
            }
        }
    }
}
