/*
 * An activity that also acts as a billing callback handler and writes "1" under the "openAd" key
 * through AppUtils.saveStringPref. It does this after billing initializes with a connected manager
 * that AppUtils.isPurchased accepts, or on any purchase. The error and disconnect callbacks do
 * nothing, and onDestroy calls AppUtils.collectGarbage after the superclass teardown.
 */
package com.example.filters.activities;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sadiarao.filters.Utility.GoogleBilling;

import app.feature.AppUtils;

public final class NewSplashScreen extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler {
    public GoogleBilling billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.collectGarbage();
    }

    @Override
    public void onBillingInitialized() {
        GoogleBilling billingModel = this.billingManager;
        // The checks run left to right, so isConnected and isPurchased run only on a non-null
        // manager, and isPurchased runs only while it is connected.
        if (billingModel != null && billingModel.isConnected() && AppUtils.isPurchased(billingModel)) {
            Log.d("myOpenAd", "onBilling Init");
            AppUtils.saveStringPref("openAd", "1");
        }
    }

    @Override
    public void onBillingError(int code) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchased(Purchase purchase) {
        // Unlike onBillingInitialized, there is no connection or null check here, so any delivered
        // purchase sets the flag.
        AppUtils.saveStringPref("openAd", "1");
    }
}
