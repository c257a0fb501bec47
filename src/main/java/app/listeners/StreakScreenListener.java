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
 * The streak menu's three buttons open the sticker picker, the text input and the cropper above
 * the menu, one at a time. As a purchase observer it hides the banner once a purchase is
 * confirmed.
 */
public final class StreakScreenListener implements StreakMenu.StreakListener, Observer<Purchase> {
    public final NewStreakScreen screen;

    public StreakScreenListener(NewStreakScreen newStreakScreen) {
        this.screen = newStreakScreen;
    }

    @Override
    public final void onFirstAction() {
        AppUtils.logAnalyticsEvent(screen, "streak_sticker");
        StreakScreenBinding binding = binding();
        showOnly(binding.stickerLayout, binding);
    }

    @Override
    public final void onSecondAction() {
        AppUtils.logAnalyticsEvent(screen, "streak_text");
        StreakScreenBinding binding = binding();
        // Each new text starts from an empty input.
        binding.addText2.setText("");
        showOnly(binding.addTextNew, binding);
        binding.addText2.requestFocus();
    }

    @Override
    public final void onThirdAction() {
        AppUtils.logAnalyticsEvent(screen, "streak_crop");
        StreakScreenBinding binding = binding();
        showOnly(binding.croppingControl, binding);
    }

    private StreakScreenBinding binding() {
        StreakScreenBinding binding = screen.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        return binding;
    }

    /** Shows the menu's panel, animated, and closes the menu's other two. */
    private void showOnly(View panel, StreakScreenBinding binding) {
        screen.beginTransition();
        View[] panels = {binding.stickerLayout, binding.addTextNew, binding.croppingControl};
        for (View other : panels) {
            other.setVisibility(other == panel ? View.VISIBLE : View.GONE);
        }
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
