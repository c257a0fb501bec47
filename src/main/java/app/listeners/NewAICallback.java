/*
 * Serves the AI screen both as the category picker's listener and as an ad callback. Picking a
 * category stores that item's model id, shows the category name and hides the model panel. Once
 * the ad is shown, the ad dialog is hidden. An ad error or dismissal closes the screen, but only
 * while the screen is neither destroyed nor finishing.
 */
package app.listeners;

import android.util.Log;

import ads.AdManager;
import listeners.CategoryChangeListener;
import app.databinding.AiScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewAIScreen;

public final class NewAICallback implements CategoryChangeListener, AdManager.AdCallback {

    public final NewAIScreen screen;

    public NewAICallback(NewAIScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCategorySelected(int i, String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        // When modelItems is not empty, i must be a valid index into it. When modelItems is empty,
        // modelId keeps its previous value but the name is still shown.
        if (this.screen.modelItems.size() > 0) {
            Log.d("updateUi", this.screen.modelItems.get(i).getModel());
            this.screen.modelId = this.screen.modelItems.get(i).getModel();
        }
        AiScreenBinding aiScreenBinding = this.screen.binding;
        if (aiScreenBinding != null) {
            aiScreenBinding.categoryText.setText(categoryName);
            this.screen.hideModelPanel();
        } else {
            // An unset binding throws UninitializedPropertyAccessException, so the throw null line
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // ads.AdManager.AdCallback
    public void onShown() {
        if (!screen.isDestroyed() && !screen.isFinishing()) {
            screen.setAdDialogVisible(false);
        }
    }

    @Override // ads.AdManager.AdCallback
    public void onError(String message) {
        if (!screen.isDestroyed() && !screen.isFinishing()) {
            // Unlike onDismissed, an error also hides the ad dialog before finishing, since the ad
            // may have failed while the dialog was still up.
            screen.setAdDialogVisible(false);
            screen.finish();  // In case of error, we finish the screen
        }
    }

    @Override // ads.AdManager.AdCallback
    public void onDismissed(boolean value) {
        if (!screen.isDestroyed() && !screen.isFinishing()) {
            screen.finish();  // After ad dismissal, we close the screen
        }
    }
}
