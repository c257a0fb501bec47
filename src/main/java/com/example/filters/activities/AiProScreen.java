package com.example.filters.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lomographic.vintage.camera.filters.R;

import app.ads.BillingManager;
import app.databinding.AiProScreenBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.NetworkMonitor;
import app.listeners.AiProClickListener;
import app.listeners.AiProClickListener2;
import app.listeners.AiProClickListener3;
import app.listeners.AiProPurchaseNetworkObserver;
import app.listeners.AiProPurchaseObserver;
import app.listeners.AiProPurchaseObserver2;
import app.listeners.AiProPurchaseObserver3;
import base.HostActivity;

/**
 * The AI credits purchase screen: the weekly or monthly AI subscription (AppConfig.enableWatermark)
 * or else the one-time AI product. A completed purchase adds AI credits and closes the screen.
 */
public class AiProScreen extends HostActivity {
    // Read by this screen's listeners; nothing depends on their values.
    public static final int requestCode = 0;
    public static final int screenId = 0;

    public AiProScreenBinding binding;
    // Which card the buy button purchases: the weekly (true) or the monthly subscription.
    public boolean weeklySelected;
    // Set by the card listeners after a selection.
    public boolean cardSelected;
    public boolean yearlySelected;
    private NetworkMonitor networkMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AiProScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener(new AiProClickListener(this, 0));
        binding.continueButton.setOnClickListener(new AiProClickListener(this, 1));
        binding.cardMonthly.setOnClickListener(new AiProClickListener2(this, 0));
        binding.privacyText.setOnClickListener(new AiProClickListener2(this, 1));
        binding.cardWeekly.setOnClickListener(new AiProClickListener3(this, 0));
        binding.termsText.setOnClickListener(new AiProClickListener3(this, 1));
        selectCard(binding.cardWeekly);
        BillingManager.observePurchases(this, new AiProPurchaseObserver3(this));
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.setListener(new AiProPurchaseNetworkObserver(this));
        networkMonitor.register();
    }

    /**
     * Marks the weekly or the monthly card as the one the buy button purchases.
     */
    public final void selectCard(View card) {
        weeklySelected = card == binding.cardWeekly;
        markSelected(binding.cardWeekly, weeklySelected);
        markSelected(binding.cardMonthly, !weeklySelected);
    }

    // The monthly card selects through this name.
    public final void selectPlanCard(View card) {
        selectCard(card);
    }

    private void markSelected(View card, boolean selected) {
        card.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.plan_selected : R.color.plan_unselected));
    }

    /**
     * Stores the AI credit count, where the AI screens read it.
     */
    public final void setAiCredits(int credits) {
        getSharedPreferences("Lomograph", Context.MODE_PRIVATE).edit().putInt("aiCredits", credits).apply();
    }

    /**
     * Adds the credits a one-time AI purchase brings.
     */
    public final void setPurchaseResult(int credits) {
        setAiCredits(AppUtils.getAiCredits() + credits);
    }

    /**
     * Asks billing again which AI products are owned; an owned one adds its credits.
     */
    public final void refreshPurchaseState() {
        if (AppConfig.enableWatermark) {
            BillingManager.subscribeToProduct("weekly_ai_art", this, new AiProPurchaseObserver(this));
            BillingManager.subscribeToProduct("monthly_ai_art", this, new AiProPurchaseNetworkObserver(this));
            return;
        }
        BillingManager.checkPurchase(this, new AiProPurchaseObserver2(this));
    }

    @Override
    protected void onDestroy() {
        networkMonitor.unregister();
        super.onDestroy();
    }
}
