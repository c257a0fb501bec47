package com.example.filters.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.lomographic.vintage.camera.filters.R;

import java.util.Collections;

import app.ads.BillingManager;
import app.databinding.MainScreenBinding;
import app.listeners.SkuPriceObserver;
import app.listeners.WinterProPriceObserver;
import app.listeners.WinterProPurchaseObserver;
import app.runner.ScreenActionRunnable;
import base.HostActivity;

/**
 * The seasonal pro screen: plan 1 the yearly subscription, plan 2 the monthly one, priced from
 * the store's product details. The buttons are set up by ScreenActionRunnable case 12.
 */
public class WinterProScreen extends HostActivity {
    // Read by this screen's listeners; nothing depends on their values.
    public static final int requestCode = 0;
    public static final int screenId = 0;
    public static final int screenCode = 0;

    public MainScreenBinding mainBinding;
    public int selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = MainScreenBinding.bind(getLayoutInflater().inflate(R.layout.winter_pro, null, false));
        setContentView(mainBinding.getRoot());
        updateUi();
        BillingManager.querySkuDetails(Collections.singletonList("yearly_plan"), BillingClient.SkuType.SUBS, this, new WinterProPriceObserver(this));
        BillingManager.querySkuDetails(Collections.singletonList("monthly_plan_1"), BillingClient.SkuType.SUBS, this, new SkuPriceObserver(this, 2));
        BillingManager.observePurchases(this, new WinterProPurchaseObserver(this));
    }

    public final void updateUi() {
        runOnUiThread(new ScreenActionRunnable(this, 12));
    }

    /**
     * Marks plan 1 or 2 as the one the continue button buys.
     */
    public final void selectPlan(int plan) {
        selectedPlan = plan;
        markSelected(mainBinding.restoreButton, plan == 1);
        markSelected(mainBinding.purchaseButton, plan == 2);
    }

    // The first selection is made through this name.
    public final void selectOption(int plan) {
        selectPlan(plan);
    }

    private void markSelected(View card, boolean selected) {
        card.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.plan_selected : R.color.plan_unselected));
    }
}
