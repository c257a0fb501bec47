/*
 * Handles two kinds of click on AiProScreen, picked by the action code given at construction. Code
 * 0 marks the weekly plan card as selected, and any other code opens a terms web page through a
 * view intent. Both paths act on the screen passed in, so the screen's binding must be set before
 * a code-0 click arrives.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.AiProScreenBinding;
import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.AiProScreen;

public final class AiProClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the weekly card, and every other value falls through to
     * the web-page branch.
     */
    public final int action;
    public final AiProScreen screen;

    public AiProClickListener3(AiProScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AiProScreen aiScreen = screen;
                Intrinsics.checkNotNullParameter(aiScreen, "this$0");
                AiProScreenBinding binding = aiScreen.binding;
                if (binding == null) {
                    // binding is assigned after construction, so a click that arrives before it is
                    // set throws here instead of dereferencing null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout cardWeekly = binding.cardWeekly;
                Intrinsics.checkNotNullExpressionValue(cardWeekly, "binding.cardWeekly");
                aiScreen.selectCard(cardWeekly);
                // The flag is set only after selectCard has highlighted the weekly card.
                aiScreen.cardSelected = true;
                return;
            default:
                Context context = screen;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // startActivity throws ActivityNotFoundException when no app can handle the view
                // intent; the catch prints it, so the tap does nothing instead of crashing the
                // screen.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.studio.example/usageterms")));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
        }
    }
}
