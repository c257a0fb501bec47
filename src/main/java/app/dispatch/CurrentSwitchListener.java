/*
 * Reacts to a switch changing state, with the type of the owning activity decided by kind. For
 * kind 0 the owner must be a SettingsScreen. Turning the switch on saves date as 0 and forces
 * dateSwitch on with randomSwitch and customSwitch off, while turning it off saves -1 and forces
 * dateSwitch off. Each forced switch has its listener detached, its state set and the host's
 * listener reattached, so the forced changes do not re-enter other listeners. Any other kind
 * expects a NewFramesScreen and adds or removes key 4 in its feedbackOptions.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import app.databinding.DateStampBinding;
import app.feature.AppUtils;
import com.example.filters.SettingsScreen;
import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;

public final class CurrentSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final int kind;
    /**
     * Typed as AppCompatActivity and cast in onCheckedChanged, so a kind that does not match the
     * owner's type fails with ClassCastException.
     */
    public final androidx.appcompat.app.AppCompatActivity owner;

    public CurrentSwitchListener(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                // Cast plus Kotlin null check; a null owner throws before any preference is
                // written.
                SettingsScreen host = (SettingsScreen) owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (isChecked) {
                    // The stored value 0 marks this option; RandomSwitchListener stores 1, and
                    // both store -1 when switched off.
                    AppUtils.saveStringPref("date", "0");
                    DateStampBinding binding = host.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // Detaching first keeps setChecked from calling dateSwitchChangeListener;
                    // without it the forced change would run that listener as if the user had
                    // toggled it.
                    binding.dateSwitch.setOnCheckedChangeListener(null);
                    DateStampBinding binding2 = host.dateBinding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    binding2.dateSwitch.setChecked(true);
                    DateStampBinding binding3 = host.dateBinding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    CompoundButton switchCompat = binding3.dateSwitch;
                    SettingsSwitchListener settingsSwitchListener = host.dateSwitchChangeListener;
                    if (settingsSwitchListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateSwitchChangeListener");
                        throw null;
                    }
                    // Restores the host's listener so later user taps on dateSwitch are handled
                    // again.
                    switchCompat.setOnCheckedChangeListener(settingsSwitchListener);
                    DateStampBinding binding5 = host.dateBinding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // The same detach, set, reattach sequence forces randomSwitch off while this
                    // switch is on.
                    binding5.randomSwitch.setOnCheckedChangeListener(null);
                    DateStampBinding binding6 = host.dateBinding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    binding6.randomSwitch.setChecked(false);
                    DateStampBinding binding7 = host.dateBinding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    CompoundButton switchEffect = binding7.randomSwitch;
                    RandomSwitchListener randomSwitchListener = host.randomSwitchChangeListener;
                    if (randomSwitchListener != null) {
                        switchEffect.setOnCheckedChangeListener(randomSwitchListener);
                        DateStampBinding binding8 = host.dateBinding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                            throw null;
                        }
                        // customSwitch is forced off last, in the same silent way.
                        binding8.customSwitch.setOnCheckedChangeListener(null);
                        DateStampBinding binding9 = host.dateBinding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                            throw null;
                        }
                        binding9.customSwitch.setChecked(false);
                        DateStampBinding binding10 = host.dateBinding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                            throw null;
                        }
                        CompoundButton switchSocial = binding10.customSwitch;
                        SettingsSwitchListener settingsSwitchListener2 = host.customSwitchChangeListener;
                        if (settingsSwitchListener2 != null) {
                            // Reached only after all three switches were updated and every field
                            // read along the way was set.
                            switchSocial.setOnCheckedChangeListener(settingsSwitchListener2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("customSwitchChangeListener");
                            throw null;
                        }
                    }
                    // A missing randomSwitchChangeListener throws here after dateSwitch was set
                    // and randomSwitch unchecked, leaving randomSwitch with no listener attached.
                    Intrinsics.throwUninitializedPropertyAccessException("randomSwitchChangeListener");
                    throw null;
                }
                // Turning this switch off only updates the stored value and dateSwitch;
                // randomSwitch and customSwitch keep their state.
                AppUtils.saveStringPref("date", "-1");
                DateStampBinding binding12 = host.dateBinding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                    throw null;
                }
                // Silent update again, so dateSwitchChangeListener does not see this forced
                // uncheck.
                binding12.dateSwitch.setOnCheckedChangeListener(null);
                DateStampBinding binding13 = host.dateBinding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                    throw null;
                }
                binding13.dateSwitch.setChecked(false);
                DateStampBinding binding14 = host.dateBinding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                    throw null;
                }
                CompoundButton switchFlip = binding14.dateSwitch;
                SettingsSwitchListener settingsSwitchListener3 = host.dateSwitchChangeListener;
                if (settingsSwitchListener3 != null) {
                    switchFlip.setOnCheckedChangeListener(settingsSwitchListener3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dateSwitchChangeListener");
                    throw null;
                }
            }
            default: {
                // Any kind other than 0 treats the owner as a NewFramesScreen.
                NewFramesScreen host2 = (NewFramesScreen) owner;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                // The fixed key 4 identifies this switch's entry in feedbackOptions.
                Integer _id = 4;
                if (isChecked) {
                    // The stored value is the text of the bug string resource, read through the
                    // host's getString.
                    host2.feedbackOptions.put(_id, String.valueOf(host2.getString(R.string.bug)));
                    return;
                } else {
                    // Unchecking removes the entry under the same key.
                    host2.feedbackOptions.remove(_id);
                    return;
                }
            }
        }
    }
}
