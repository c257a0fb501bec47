package app.listeners;

import app.consent.ConsentManager;
import com.example.filters.activities.NewMainScreen;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Supplies tab titles and the consent form flow for NewMainScreen.
 */
public final class MainScreenListener2 implements ConsentManager.OnConsentInfoUpdateSuccessListener,
                                                  NavigationView.b_2,
                                                  TabLayoutMediator.TabConfigurationStrategy {
    public final NewMainScreen _fragment;

    public MainScreenListener2(NewMainScreen newMainScreen) {
        this._fragment = newMainScreen;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        NewMainScreen screen = this._fragment;
        // categories needs an entry at every tab position; each tab takes the name at its own
        // index.
        tab.setText(screen.categories.get(position).getFilterName());
    }

    // Loads and shows the consent form while ads cannot be requested yet.
    @Override
    public final void onConsentInfoUpdateSuccess() {
        NewMainScreen screen = this._fragment;
        ConsentFormDismissListener listener = new ConsentFormDismissListener();
        // If ads can already be requested, no form is loaded and the dismiss listener is never
        // called.
        if (!zzc.zza(screen).zzb().canRequestAds()) {
            zzbq formLoader = zzc.zza(screen).zzc();
            zzct.zza();
            formLoader.zzb(new zzbg(screen, listener), new zzbh(listener));
        }
    }
}
