/*
 * Purchase screen for the product in R.string.inapp_id: a list from PremiumAdapter, a close icon
 * and a buy button that starts the billing flow. The button turns into an unclickable "already
 * purchased" label when ownership is found in onCreate (either of two products), after a purchase
 * or once billing initializes (inapp_id only). When the product is not owned, its price is read
 * off the main thread and written onto the button. onActivityResult passes purchase results to
 * BillingProcessor.
 */
package com.example.sadiarao.lomographic;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.example.sadiarao.filters.Adapters.PremiumAdapter;
import com.example.sadiarao.filters.CapturedImage;
import com.lomographic.vintage.camera.filters.R;

import timber.log.Timber;

public class PremiumActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private RecyclerView proRecycler;
    PremiumAdapter premiumAdapter;
    ImageView pro_cross;
    TextView proBtn;
    BillingProcessor bp;
    CapturedImage capturedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_activity);
        bp = new BillingProcessor(this, "YOUR_BILLING_LICENSE_KEY", this);
        proRecycler = findViewById(R.id.recyclerView);
        pro_cross = findViewById(R.id.pro_cross_iv);
        proBtn = findViewById(R.id.buy_pro);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        proRecycler.setLayoutManager(manager);
        premiumAdapter = new PremiumAdapter(this);

        proRecycler.setAdapter(premiumAdapter);


        pro_cross.setOnClickListener(view -> finish());
        // Buys inapp_id; the library reports the outcome through onProductPurchased or
        // onBillingError.
        proBtn.setOnClickListener(view -> bp.purchase(this, getResources().getString(R.string.inapp_id)));


        //check if already purchase hide buy button
        if (bp.isPurchased(getResources().getString(R.string.inapp_id)) || bp.isPurchased(getResources().getString(R.string.CameraInAppkey))){
            proBtn.setText(getResources().getString(R.string.already_purchase));
            // setClickable(false) comes after the listener is set, so taps no longer reach it.
            proBtn.setClickable(false);
        }
    }

    @Override
    public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
        // Checks only inapp_id, so a purchase of the camera product leaves the button active on
        // this screen.
        if (bp.isPurchased(getResources().getString(R.string.inapp_id))){
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        capturedImage.adLayout.setVisibility(View.GONE);
        capturedImage.waterMarkNew.setVisibility(View.GONE);
    }

    @Override
    public void onBillingError(int i, @Nullable Throwable throwable) {
        // On error code 102 or 103 the purchase flow is started again with the id in
        // R.string.inAppkey, not inapp_id.
        if ((i == 102) || (i == 103)) {
            bp.purchase(this, getResources().getString(R.string.inAppkey));

        }

    }

    @Override
    public void onBillingInitialized() {

        if (bp.isPurchased(getResources().getString(R.string.inapp_id))){
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
        } else {
            try {

                // getPurchaseListingDetails queries billing, so it runs in doInBackground;
                // onPostExecute then updates the views on the main thread.
                new AsyncTask<Void, Void, SkuDetails>() {
                    @Override
                    protected SkuDetails doInBackground(Void... params) {
                        SkuDetails skuDetails = bp.getPurchaseListingDetails(getResources().getString(R.string.inapp_id));
                        return skuDetails;
                    }

                    @Override
                    protected void onPostExecute(SkuDetails skuDetails) {

                        if (skuDetails != null) {
                            double productPrice = skuDetails.priceValue;
                            String actualPrice = String.format("%.2f", productPrice);
                            // Example: priceValue 4.99 gives actualPrice "4.99", and 4.99 × 1.2 =
                            // 5.988 is formatted "5.99"; %.2f follows the default locale, so some
                            // devices print a comma.
                            String discountedPrice = String.format("%.2f", productPrice*1.2);
                            TextView buyBtn = findViewById(R.id.buy_pro);
                            buyBtn.setText(getResources().getString(R.string.buy_now)+ ": " +skuDetails.currency+" "+ actualPrice);
                            TextView textview5 = findViewById(R.id.textview5);
                            // textview5 is hidden, yet it still gets the higher price with
                            // strike-through text, so showing it needs only a visibility change.
                            textview5.setVisibility(View.GONE);

                            textview5.setText(skuDetails.currency+" "+discountedPrice);

                            textview5.setPaintFlags(textview5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }.execute();
            } catch (Exception e) {
                Timber.tag("Async").d(e);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleActivityResult returns true when the result belongs to a BillingProcessor purchase
        // flow.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
}
