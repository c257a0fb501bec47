/*
 * Serves the main screen as three callbacks: it names each tab of the filter pager, handles the
 * navigation drawer's items, and reacts to a successful consent-information update. Tab titles
 * come from the screen's filterModels list by position, so that list must have an entry for every
 * tab the mediator creates. Drawer taps close the drawer first and then open an AlertDialog. That
 * dialog's buttons are handled by ShareAppClickListener, MainDialogClickListener and
 * MainDialogNoOpListener.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.example.filters.activities.NewMainScreen;
import com.lomographic.vintage.camera.filters.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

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
        // position indexes filterModels directly; a tab position past the list's end throws
        // IndexOutOfBoundsException.
        tab.setText(screen.filterModels.get(position).getFilterName());
    }

    /**
     * The drawer's items: "Rate us" asks before opening the store page; "Exit" asks before closing
     * the app, and offers the store page too.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        NewMainScreen screen = this._fragment;
        // 8388611 is Gravity.START.
        screen.mainBinding.drawerLayout.closeDrawer(8388611);
        int itemId = item.getItemId();
        // The drawer is closed for every item, including those that fall through to return false.
        if (itemId == R.id.navRateUs) {
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setTitle(screen.getString(R.string.rate_us));
            builder.setMessage(screen.getString(R.string.please_encourage_us_with_5_stars));
            builder.setPositiveButton(screen.getString(R.string.rate_us), new ShareAppClickListener(screen));
            // MainDialogNoOpListener type 1 handles the cancel button.
            builder.setNegativeButton(screen.getString(R.string.cncel), new MainDialogNoOpListener(1));
            builder.create().show();
            return true;
        }
        if (itemId == R.id.navExit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setTitle(screen.getString(R.string.alert));
            builder.setMessage(screen.getString(R.string.are_you_sure_you_want_to_exit));
            // MainDialogClickListener type 2 handles the Yes button; the neutral rate button below
            // uses type 1 of the same class.
            builder.setPositiveButton(screen.getString(R.string.yes), new MainDialogClickListener(screen, 2));
            builder.setNeutralButton(screen.getString(R.string.rate_us), new MainDialogClickListener(screen, 1));
            builder.setNegativeButton(screen.getString(R.string.no), new MainDialogNoOpListener(1));
            builder.create().show();
            return true;
        }
        // Returning false for any other item tells NavigationView the selection was not handled.
        return false;
    }

    // Loads and shows the consent form while ads cannot be requested yet.
    @Override
    public final void onConsentInfoUpdateSuccess() {
        NewMainScreen screen = this._fragment;
        ConsentFormDismissListener listener = new ConsentFormDismissListener();
        // The listener is built before the check but used only when ads cannot yet be requested;
        // otherwise no form is loaded.
        if (!UserMessagingPlatform.getConsentInformation(screen).canRequestAds()) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(screen, listener);
        }
    }
}
