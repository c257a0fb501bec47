package com.example.filters.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.lomographic.vintage.camera.filters.R;

import java.util.Collections;

import app.ads.BillingManager;
import app.databinding.ChristmasProBinding;
import app.listeners.ChristmasProClickListener;
import app.listeners.ChristmasProClickListener2;
import app.listeners.ChristmasPurchaseClickListener;
import app.listeners.PurchaseObserver3;
import app.listeners.SkuPriceObserver2;
import base.HostActivity;

/**
 * The holiday pro screen: plan 1 the yearly subscription (priced from the store's product
 * details), plan 2 the monthly one. Its three listener classes take selectors 0, 1 and 2 as on the
 * new-year screen.
 */
public class ChristmasProScreen extends HostActivity {
    // Read by this screen's listeners; nothing depends on its value.
    public static final int CLINIT_MARKER = 0;

    public ChristmasProBinding mainBinding;
    public int selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ChristmasProBinding.bind(getLayoutInflater().inflate(R.layout.christmas_pro, null, false));
        setContentView(mainBinding.getRoot());
        mainBinding.weeklyButton.setOnClickListener(new ChristmasProClickListener(this, 0));
        mainBinding.yearlyButton.setOnClickListener(new ChristmasProClickListener2(this, 0));
        mainBinding.closeButton.setOnClickListener(new ChristmasPurchaseClickListener(this, 0));
        mainBinding.monthlyButton.setOnClickListener(new ChristmasProClickListener(this, 1));
        mainBinding.continueButton.setOnClickListener(new ChristmasProClickListener2(this, 1));
        mainBinding.privacyButton.setOnClickListener(new ChristmasPurchaseClickListener(this, 1));
        mainBinding.termsButton.setOnClickListener(new ChristmasProClickListener(this, 2));
        mainBinding.restoreButton.setOnClickListener(new ChristmasProClickListener2(this, 2));
        selectPlan(1);
        BillingManager.querySkuDetails(Collections.singletonList("yearly_plan"), BillingClient.SkuType.SUBS, this, new SkuPriceObserver2(this));
        BillingManager.observePurchases(this, new PurchaseObserver3(this));
    }

    /**
     * Marks plan 1 or 2 as the one the continue button buys.
     */
    public final void selectPlan(int plan) {
        selectedPlan = plan;
        markSelected(mainBinding.yearlyButton, plan == 1);
        markSelected(mainBinding.weeklyButton, plan == 2);
    }

    // The monthly card selects through this name.
    public final void selectOption(int plan) {
        selectPlan(plan);
    }

    private void markSelected(View card, boolean selected) {
        card.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.plan_selected : R.color.plan_unselected));
    }
}
