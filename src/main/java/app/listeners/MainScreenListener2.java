package app.listeners;

import com.example.filters.activities.NewMainScreen;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Supplies tab titles and the consent form flow for NewMainScreen.
 */
public final class MainScreenListener2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
                                                  NavigationView.OnNavigationItemSelectedListener,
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
        if (!UserMessagingPlatform.getConsentInformation(screen).canRequestAds()) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(screen, listener);
        }
    }
}
