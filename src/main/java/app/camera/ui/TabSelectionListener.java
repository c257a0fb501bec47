package app.camera.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.customSticker.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected does anything beyond a null check. It logs the pager's fragment entry at the
 * tab's position, and an index outside that array throws.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final CustomViewPager pager;

    public TabSelectionListener(CustomViewPager customViewPager) {
        this.pager = customViewPager;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Log.d("myCategory", this.pager.getFragmentArray()[tab.getPosition()]);
    }
}
