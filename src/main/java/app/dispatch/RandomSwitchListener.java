/*
 * Mirrors the current-date switch handler for the random option. With kind 0 and a SettingsScreen
 * owner, checking saves date as 1 and forces dateSwitch on and both currentSwitch and customSwitch
 * off. Each forced state goes through a detach, setChecked, reattach sequence so it stays silent.
 * Unchecking saves -1 and silently unchecks dateSwitch. Other kinds expect a NewEditingScreen
 * owner and toggle key 5 in its effectCache, logging the checked state and the cache size.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.CompoundButton;

import app.databinding.DateStampBinding;
import app.feature.AppUtils;
import com.example.filters.SettingsScreen;
import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

public final class RandomSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the SettingsScreen branch; every other value selects the NewEditingScreen branch.
     */
    public final int kind;
    /**
     * Cast to the concrete screen inside onCheckedChanged, so kind and owner type must match or a
     * ClassCastException is thrown.
     */
    public final androidx.appcompat.app.AppCompatActivity owner;

    public RandomSwitchListener(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                SettingsScreen host = (SettingsScreen) this.owner;
                // Throws before any preference write if the owner reference is null.
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (isChecked) {
                    // Stores 1 for this option, where CurrentSwitchListener stores 0 and both
                    // store -1 when off.
                    AppUtils.saveStringPref("date", "1");
                    DateStampBinding binding = host.dateBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // Without detaching first, setChecked(true) would call
                    // dateSwitchChangeListener whenever dateSwitch was off.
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
                    // The host's own dateSwitch listener is reattached after the forced change.
                    switchCompat.setOnCheckedChangeListener(settingsSwitchListener);
                    DateStampBinding binding4 = host.dateBinding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    // currentSwitch is forced off silently; host.currentSwitchChangeListener is
                    // reattached only afterwards, so that handler does not react to this forced
                    // change.
                    binding4.currentSwitch.setOnCheckedChangeListener(null);
                    DateStampBinding binding5 = host.dateBinding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    binding5.currentSwitch.setChecked(false);
                    DateStampBinding binding6 = host.dateBinding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                        throw null;
                    }
                    CompoundButton switchEffect = binding6.currentSwitch;
                    CurrentSwitchListener currentSwitchListener = host.currentSwitchChangeListener;
                    if (currentSwitchListener != null) {
                        switchEffect.setOnCheckedChangeListener(currentSwitchListener);
                        DateStampBinding binding7 = host.dateBinding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                            throw null;
                        }
                        // customSwitch is handled last in the same way, with the host's
                        // customSwitchChangeListener restored.
                        binding7.customSwitch.setOnCheckedChangeListener(null);
                        DateStampBinding binding8 = host.dateBinding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                            throw null;
                        }
                        binding8.customSwitch.setChecked(false);
                        DateStampBinding binding9 = host.dateBinding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                            throw null;
                        }
                        CompoundButton switchSocial = binding9.customSwitch;
                        SettingsSwitchListener settingsSwitchListener2 = host.customSwitchChangeListener;
                        if (settingsSwitchListener2 != null) {
                            switchSocial.setOnCheckedChangeListener(settingsSwitchListener2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("customSwitchChangeListener");
                            throw null;
                        }
                    }
                    // If currentSwitchChangeListener was never set, this throws after dateSwitch
                    // was updated and currentSwitch unchecked with no listener attached.
                    Intrinsics.throwUninitializedPropertyAccessException("currentSwitchChangeListener");
                    throw null;
                }
                // Unchecking touches only the stored value and dateSwitch; currentSwitch and
                // customSwitch are left as they are.
                AppUtils.saveStringPref("date", "-1");
                DateStampBinding binding11 = host.dateBinding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                    throw null;
                }
                // Silent uncheck, so the dateSwitch handler is not triggered by this forced
                // change.
                binding11.dateSwitch.setOnCheckedChangeListener(null);
                DateStampBinding binding12 = host.dateBinding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                    throw null;
                }
                binding12.dateSwitch.setChecked(false);
                DateStampBinding binding13 = host.dateBinding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateBinding");
                    throw null;
                }
                CompoundButton switchFlip = binding13.dateSwitch;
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
                // Any kind other than 0 reaches here and expects a NewEditingScreen.
                NewEditingScreen host2 = (NewEditingScreen) this.owner;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                Log.d("myChip", String.valueOf(isChecked));
                // Key 5 identifies this switch's entry in effectCache; checking stores the text of
                // the more_ads string resource and unchecking removes it.
                Integer key = 5;
                if (isChecked) {
                    host2.effectCache.put(key, String.valueOf(host2.getString(R.string.more_ads)));
                } else {
                    host2.effectCache.remove(key);
                }
                // Logged after every change, so the log shows the size following the put or
                // remove.
                Log.d("myFeedBack", String.valueOf(host2.effectCache.size()));
                return;
            }
        }
    }
}
