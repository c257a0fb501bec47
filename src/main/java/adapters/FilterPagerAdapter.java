/*
 * Supplies a ViewPager2 with one page per model in a list the caller owns: the page count is the
 * list's current size, and each page's fragment is built on demand from the model at that
 * position.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.filter.screens.TemplateCategoryFragment;
import com.example.filters.models.NewFilterDataModel;

import java.util.ArrayList;

/**
 * The main screen's template pages: one TemplateCategoryFragment per model, given the model's
 * category name and template count.
 */
public final class FilterPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<NewFilterDataModel> models;

    public FilterPagerAdapter(ArrayList<NewFilterDataModel> models, FragmentActivity activity) {
        super(activity);
        // The list is kept by reference, not copied.
        this.models = models;
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        NewFilterDataModel model = this.models.get(position);
        // Arguments travel in a Bundle so the framework can restore them when it recreates the
        // fragment.
        Bundle arguments = new Bundle();
        arguments.putString("cate_name", model.getFilterName());
        arguments.putInt("total", model.getSize());
        TemplateCategoryFragment fragment = new TemplateCategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
