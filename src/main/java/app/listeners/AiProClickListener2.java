/*
 * Handles two clicks on AiProScreen, chosen by type. Type 0 marks the monthly plan card as
 * selected and clears yearlySelected. Any other value opens the privacy policy page through an
 * ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.filters.activities.AiProScreen;

import app.databinding.AiProScreenBinding;

public final class AiProClickListener2 implements View.OnClickListener {
    public final int type;
    public final AiProScreen screen;

    public AiProClickListener2(AiProScreen aiProScreen, int type) {
        this.type = type;
        this.screen = aiProScreen;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                AiProScreen aiProScreen = this.screen;
                AiProScreenBinding aiProScreenBinding = aiProScreen.binding;
                ConstraintLayout constraintLayout = aiProScreenBinding.cardMonthly;
                aiProScreen.selectPlanCard(constraintLayout);
                aiProScreen.yearlySelected = false;
                return;
            default:
                // The activity itself serves as the Context that starts the intent.
                Context context = this.screen;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.studio.example/privacy"));
                    context.startActivity(intent);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
        }
    }
}
