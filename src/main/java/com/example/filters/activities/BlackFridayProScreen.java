package com.example.filters.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.lomographic.vintage.camera.filters.R;

import java.util.Collections;

import app.ads.BillingManager;
import app.databinding.MainScreenBinding;
import app.listeners.BlackFridayPriceObserver;
import app.listeners.BlackFridayPurchaseObserver;
import app.listeners.SkuPriceObserver;
import app.runner.ScreenActionRunnable;
import base.HostActivity;

/**
 * The discount pro screen: plan 1 the monthly subscription, plan 2 the yearly one, priced from the
 * store's product details with the price before the discount beside them. The buttons are set up
 * by ScreenActionRunnable case 6.
 */
public class BlackFridayProScreen extends HostActivity {
    // Read by this screen's listeners; nothing depends on their values.
    public static final int DEFAULT_VALUE = 0;
    public static final int classInitMarker = 0;
    public static final int screenCode = 0;

    public MainScreenBinding mainBinding;
    public int selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = MainScreenBinding.bind(getLayoutInflater().inflate(R.layout.black_friday_pro, null, false));
        setContentView(mainBinding.getRoot());
        updateUi();
        BillingManager.querySkuDetails(Collections.singletonList("monthly_plan_1"), BillingClient.SkuType.SUBS, this, new SkuPriceObserver(this, 0));
        BillingManager.querySkuDetails(Collections.singletonList("yearly_plan"), BillingClient.SkuType.SUBS, this, new BlackFridayPriceObserver(this));
        BillingManager.observePurchases(this, new BlackFridayPurchaseObserver(this));
    }

    public final void updateUi() {
        runOnUiThread(new ScreenActionRunnable(this, 6));
    }

    /**
     * Marks plan 1 or 2 as the one the continue button buys.
     */
    public final void selectPlan(int plan) {
        selectedPlan = plan;
        markSelected(mainBinding.offerCard, plan == 1);
        markSelected(mainBinding.purchaseButton, plan == 2);
    }

    // The first selection and the monthly card select through these names.
    public final void selectOption(int plan) {
        selectPlan(plan);
    }

    public final void setSelectedTab(int plan) {
        selectPlan(plan);
    }

    private void markSelected(View card, boolean selected) {
        card.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.plan_selected : R.color.plan_unselected));
    }
}
