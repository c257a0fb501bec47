package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.StreakMenu;

import app.ads.BillingManager;
import app.databinding.StreakScreenBinding;
import app.feature.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The streak menu's three buttons open the sticker picker, the text input and the cropper in
 * place of the menu. As a purchase observer it hides the banner once a purchase is confirmed.
 */
public final class StreakScreenListener implements StreakMenu.StreakListener, Observer<Purchase> {
    public final NewStreakScreen screen;

    public StreakScreenListener(NewStreakScreen newStreakScreen) {
        this.screen = newStreakScreen;
    }

    @Override
    public final void onFirstAction() {
        AppUtils.logAnalyticsEvent(screen, "streak_sticker");
        openPanel().stickerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSecondAction() {
        AppUtils.logAnalyticsEvent(screen, "streak_text");
        StreakScreenBinding binding = openPanel();
        // Each new text starts from an empty input.
        binding.addText2.setText("");
        binding.addTextNew.setVisibility(View.VISIBLE);
        binding.addText2.requestFocus();
    }

    @Override
    public final void onThirdAction() {
        AppUtils.logAnalyticsEvent(screen, "streak_crop");
        openPanel().croppingControl.setVisibility(View.VISIBLE);
    }

    /**
     * Animates the change and hides the menu; the caller shows its panel. The panel's close
     * button brings the menu back through showDefaultPanel.
     */
    private StreakScreenBinding openPanel() {
        StreakScreenBinding binding = screen.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        screen.beginTransition();
        binding.streakMenu.setVisibility(View.GONE);
        return binding;
    }

    @Override
    public final void onChanged(Purchase purchase) {
        // A null purchase is ignored, and the purchase state is asked of BillingManager.
        if (purchase != null && BillingManager.isPurchased()) {
            AppUtils.logAnalyticsEvent(screen, "streak_purchase");
            AppUtils.saveProUser("1");
            StreakScreenBinding binding = screen.mainBinding;
            if (binding != null) {
                binding.adLayout.setVisibility(View.GONE);
            }
        }
    }
}
