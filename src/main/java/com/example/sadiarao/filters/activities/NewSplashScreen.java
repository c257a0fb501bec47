/*
 * Screen class, extending f.a_2, that receives AdHelper listener callbacks. Only onBillingInit
 * acts. When billingManager is set, initialized and allows an ad under the AdConfig singleton, it
 * logs and records an openAd event through AppUtils. onDestroy releases AppUtils resources after
 * the superclass teardown. The other callbacks do nothing beyond the purchase null check.
 */
package com.example.sadiarao.filters.activities;

import kotlin.jvm.internal.Intrinsics;

import a3.h_2;

import android.os.Bundle;
import android.util.Log;

import e4.AdHelper;
import f.a_2;
import helpers.AdConfig;
import app.feature.AppUtils;

public final class NewSplashScreen extends a_2 implements AdHelper.AdListener {

    /**
     * Never assigned in this class, which is why onBillingInit checks it for null before use.
     */
    public AdHelper billingManager;

    @Override
    public void onBillingInit() {
        AdHelper adHelper = billingManager;
        if (adHelper != null && adHelper.isInitialized() && adHelper.canShowAd(AdConfig.getInstance())) {
            Log.d("myOpenAd", "onBilling Init");
            AppUtils.logEventWithParam(this, "openAd", "1");
        }
    }

    @Override
    public void onPurchase(h_2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
    }


    @Override
    public void onAdClosed() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAdError(int message) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.releaseResources();

    }
}
