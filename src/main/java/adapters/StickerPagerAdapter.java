package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.filter.screens.CategoryFragment;

/**
 * The streak screen's sticker pages, one CategoryFragment per tab of its CustomViewPager: the
 * emoji category, then the stickers.
 */
public final class StickerPagerAdapter extends FragmentStateAdapter {
    // The tab titles of CustomViewPager, which CategoryFragment takes as its category name.
    public static final String[] CATEGORIES = {"Emojie", "Sticker"};

    public StickerPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        return CATEGORIES.length;
    }

    @Override
    public final Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("cate_name", CATEGORIES[position]);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
