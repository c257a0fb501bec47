package com.example.filters.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.lomographic.vintage.camera.filters.R;

import java.util.Collections;

import app.ads.BillingManager;
import app.databinding.ChristmasProBinding;
import app.dispatch2.ActionRunner;
import app.listeners.MonthlyPriceObserver;
import app.listeners.NewYearPurchaseObserver;
import app.listeners.YearlyPriceObserver;
import base.HostActivity;

/**
 * The new-year pro screen: plan 1 the yearly subscription, plan 2 the monthly one, priced from the
 * store's product details. The buttons are set up by ActionRunner case 10.
 */
public class NewYearProScreen extends HostActivity {
    // Read by this screen's listeners; nothing depends on their values.
    public static final int requestCode = 0;
    public static final int INIT_FLAG = 0;
    public static final int screenId = 0;

    public ChristmasProBinding mainBinding;
    // The same binding, as the price observers name it.
    public ChristmasProBinding proBinding;
    public int selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ChristmasProBinding.bind(getLayoutInflater().inflate(R.layout.new_year_pro, null, false));
        proBinding = mainBinding;
        setContentView(mainBinding.getRoot());
        updateUi();
        BillingManager.querySkuDetails(Collections.singletonList("monthly_plan_1"), BillingClient.SkuType.SUBS, this, new MonthlyPriceObserver(this));
        BillingManager.querySkuDetails(Collections.singletonList("yearly_plan"), BillingClient.SkuType.SUBS, this, new YearlyPriceObserver(this));
        BillingManager.observePurchases(this, new NewYearPurchaseObserver(this));
    }

    public final void updateUi() {
        runOnUiThread(new ActionRunner(this, 10));
    }

    /**
     * Marks plan 1 or 2 as the one the continue button buys.
     */
    public final void selectPlan(int plan) {
        selectedPlan = plan;
        markSelected(mainBinding.yearlyButton, plan == 1);
        markSelected(mainBinding.weeklyButton, plan == 2);
    }

    private void markSelected(View card, boolean selected) {
        card.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.plan_selected : R.color.plan_unselected));
    }
}
