/*
 * Click handler for the AI screen. Each instance holds one actionId that fixes what a click does:
 * 0 opens AiProScreen, 1 sets three variations and highlights card3, and 2 hides the keyboard and
 * shows the style panel. 3 hides the model panel, and any other id hides the style panel and
 * refreshes the style selection. Every branch acts on the NewAIScreen passed in. Branches that
 * read binding or styleBinding throw if the activity has not assigned them yet, so clicks must
 * come only after the activity has set them up.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.databinding.AiScreenBinding;
import app.feature.AppUtils;
import app.style.StyleBinding;

import com.example.filters.activities.AiProScreen;
import com.example.filters.activities.NewAIScreen;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values outside 0 to 3, including negatives, all take the default
     * branch.
     */
    public final int actionId;

    public final NewAIScreen screen;

    public ScreenClickListener(int actionId, NewAIScreen screen) {
        this.actionId = actionId;
        this.screen = screen;
    }

    // actionId selects which control of the AI screen was clicked.
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // The activity is itself the Context that starts the next activity.
                Context context = this.screen;
                // Throws NullPointerException when screen is null, before any UI work is done.
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, AiProScreen.class));
                return;
            }
            case 1: {
                NewAIScreen activity = this.screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stores the choice on the activity first, then highlights card3 as the visible
                // match for a count of three.
                activity.variationCount = 3;
                AiScreenBinding aiScreenBinding = activity.binding;
                if (aiScreenBinding == null) {
                    // Throws UninitializedPropertyAccessException while binding is unset. The
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView card3 = aiScreenBinding.card3;
                Intrinsics.checkNotNullExpressionValue(card3, "binding.card3");
                activity.highlightCard(card3);
                return;
            }
            case 2: {
                NewAIScreen activity = this.screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String[] permissions = AppUtils.requiredPermissions;
                AiScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = binding.promptInput;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextText");
                // The keyboard is hidden and the prompt's focus is cleared before the style panel
                // appears, so the prompt does not keep input focus behind the panel.
                AppUtils.hideKeyboardFromView(editText);
                AiScreenBinding aiScreenBinding2 = activity.binding;
                if (aiScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                aiScreenBinding2.promptInput.clearFocus();
                // Called before the visibility change, as in the default branch, so both show and
                // hide go through the same step.
                activity.beginLayoutTransition();
                StyleBinding styleBinding = activity.styleBinding;
                if (styleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("styleBinding");
                    throw null;
                }
                styleBinding.root.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                NewAIScreen activity = this.screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideModelPanel();
                return;
            }
            default: {
                NewAIScreen activity = this.screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.beginLayoutTransition();
                StyleBinding styleBinding = activity.styleBinding;
                if (styleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("styleBinding");
                    throw null;
                }
                // GONE, not INVISIBLE, so the hidden panel also gives up its layout space. The
                // style selection is refreshed only after the panel is hidden.
                styleBinding.root.setVisibility(View.GONE);
                activity.refreshStyleSelection();
            }
        }
    }
}
