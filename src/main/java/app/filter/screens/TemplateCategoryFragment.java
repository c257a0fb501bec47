/*
 * Shows a template grid for one category. The category name and row count come from the fragment
 * arguments and are copied into AppConfig's static fields. A new TemplateAdapter is then set up
 * from those fields and attached to the list. On each resume the adapter is told to rebind all
 * rows.
 */
package app.filter.screens;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BillingManager;
import app.feature.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import com.lomographic.vintage.camera.filters.R;

import app.billing.TemplateAdapter;

@SuppressLint("NotifyDataSetChanged")
public final class TemplateCategoryFragment extends Fragment {
    public int total;
    public TemplateAdapter templateAdapter;
    public RecyclerView templateList;
    public String categoryName = "Friednd";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_template_category, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // String.valueOf turns a missing cate_name into the text "null"; without any
            // arguments, the default name and a total of 0 remain.
            categoryName = String.valueOf(arguments.getString("cate_name"));
            total = arguments.getInt("total");
        }
        templateList = view.findViewById(R.id.reTemplateTemplate);

        Log.d("myTemplate", categoryName + " -- " + total);
        // These are static fields, so whichever fragment created its view last sets the values
        // that the adapter here reads right after.
        AppConfig.defaultCategory = categoryName;
        AppConfig.rowCount = total;
        templateAdapter = new TemplateAdapter();
        templateAdapter.templateName = AppConfig.defaultCategory;
        templateAdapter.itemCount = AppConfig.rowCount;
        templateAdapter.notifyDataSetChanged();
        if (templateList != null) {
            templateList.setHasFixedSize(true);
        }
        if (templateList != null) {
            templateList.setAdapter(templateAdapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("myBilling", String.valueOf(BillingManager.isPurchased()));
        if (templateAdapter != null) {
            templateAdapter.notifyDataSetChanged();
        }
    }
}
