/*
 * Shows the category chosen on the AI screen as that screen's category title, and logs the name
 * under the tag "updateUi". The position argument is not used, so only the name reaches the
 * screen.
 */
package app.listeners;

import android.util.Log;

import listeners.CategoryChangeListener;
import app.databinding.AiScreenBinding;
import com.example.filters.activities.NewAIScreen;

public final class AiCategoryListener implements CategoryChangeListener {
    public final NewAIScreen _component;

    public AiCategoryListener(NewAIScreen newAIScreen) {
        this._component = newAIScreen;
    }

    @Override
    public final void onCategorySelected(int position, String categoryName) {
        Log.d("updateUi", categoryName);
        AiScreenBinding binding = this._component.binding;
        binding.categoryTitle.setText(categoryName);
    }
}
