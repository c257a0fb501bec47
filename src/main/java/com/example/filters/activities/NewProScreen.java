package com.example.filters.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.lomographic.vintage.camera.filters.R;

import java.util.Collections;

import app.ads.BillingManager;
import app.databinding.NewProBinding;
import app.databinding.ProScreenBinding;
import app.dispatch2.ActionRunner;
import app.listeners.NewProSkuObserver;
import app.listeners.ProPriceObserver;
import app.listeners.ProScreenHelper;
import app.listeners.PurchaseObserver;
import app.listeners.SkuPriceObserver;
import base.HostActivity;

/**
 * The pro purchase screen: a self-scrolling row of pro features and three plans (1 the monthly
 * subscription, 2 the yearly one with a trial, 3 the lifetime product), priced from the store's
 * product details. The buttons and the list are set up by ActionRunner case 8.
 */
public class NewProScreen extends HostActivity {
    // Read by this screen's listeners; nothing depends on their values.
    public static final int requestCode = 0;
    public static final int screenId = 0;
    public static final int INIT_FLAG = 0;

    public NewProBinding mainBinding;
    // The yearly offer's views, in the same layout as mainBinding.
    public ProScreenBinding binding;
    public NewProScreen$updateUi$1 layoutManager;
    public ProScreenHelper adapter;
    // Runs ProScreenAutoScroller every 500 ms while the screen lives.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int scrollPosition;
    public int selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = NewProBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        binding = ProScreenBinding.bind(mainBinding.getRoot());
        updateUi();
        BillingManager.querySkuDetails(Collections.singletonList("monthly_plan"), BillingClient.SkuType.SUBS, this, new SkuPriceObserver(this, 1));
        BillingManager.querySkuDetails(Collections.singletonList("yearly_plan_trail"), BillingClient.SkuType.SUBS, this, new ProPriceObserver(this));
        BillingManager.querySkuDetails(Collections.singletonList("life_time"), BillingClient.SkuType.INAPP, this, new NewProSkuObserver(this));
        BillingManager.observePurchases(this, new PurchaseObserver(this));
    }

    public final void updateUi() {
        runOnUiThread(new ActionRunner(this, 8));
    }

    /**
     * Marks plan 1, 2 or 3 as the one the continue button buys.
     */
    public final void selectPlan(int plan) {
        selectedPlan = plan;
        markSelected(mainBinding.weeklyButton, plan == 1);
        markSelected(mainBinding.yearlyButton, plan == 2);
        markSelected(mainBinding.monthlyButton, plan == 3);
    }

    // The yearly plan's button selects through this name.
    public final void openScreen(int plan) {
        selectPlan(plan);
    }

    private void markSelected(View card, boolean selected) {
        card.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.plan_selected : R.color.plan_unselected));
    }

    @Override
    protected void onDestroy() {
        // Stops the auto-scroller, which re-posts itself.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
