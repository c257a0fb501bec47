package app.camera.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.customSticker.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Only b does anything beyond a null check. It logs the pager's fragment entry at index tab.d, and
 * an index outside that array throws.
 */
public final class TabSelectionListener implements TabLayout.d_2 {
    public final CustomViewPager pager;

    public TabSelectionListener(CustomViewPager customViewPager) {
        this.pager = customViewPager;
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Log.d("myCategory", this.pager.getFragmentArray()[tab.d]);
    }
}
