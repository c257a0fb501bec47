/*
 * Purchase screen for the camera product in R.string.CameraInAppkey, with an auto-cycling slider,
 * four preview images and a price tag. onCreate registers a Firebase listener on "ProScreenImage":
 * each snapshot stores six image URLs in public static strings, loads four previews with Glide and
 * attaches the slider adapter. Owning either CameraInAppkey or inapp_id disables the buy button,
 * both on create and once billing initializes. When neither is owned, the price is fetched in the
 * background and written into PriceTag. Purchase and restore callbacks hide the static
 * CameraDemoActivity.PremiumCard view.
 */
package com.example.sadiarao.lomographic;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.example.sadiarao.lomographic.Adapters.SliderAdapterExample;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import timber.log.Timber;

public class PremiumActivityCamera extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    SliderView sliderView;
    SliderAdapterExample sliderAdapterExample;
    ImageView Image1, Image2, Image3, Image4;
    Button proBtn;
    TextView PriceTag, PriceTag2;
    BillingProcessor bp;
    /**
     * Filled from Firebase each time the ProScreenImage node changes; each starts as an empty
     * string and becomes null when its child is missing.
     */
    public static String Lomo = "", Hipsta = "", vintage = "", Retro = "", LightLeak = "", BW = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_camera);

        //get billing key
        String key = "YOUR_BILLING_LICENSE_KEY";
        bp = new BillingProcessor(this, key, this);
        sliderView = findViewById(R.id.imageSlider);
        Image1 = findViewById(R.id.Image1);
        Image2 = findViewById(R.id.Image2);
        Image3 = findViewById(R.id.Image3);
        Image4 = findViewById(R.id.Image4);
        proBtn = findViewById(R.id.buyBtn);
        PriceTag = findViewById(R.id.PriceTag);
        PriceTag2 = findViewById(R.id.PriceTag2);

        // Only PriceTag is shown; PriceTag2 is still filled in onBillingInitialized.
        PriceTag2.setVisibility(View.GONE);

        //Slider set
        sliderAdapterExample = new SliderAdapterExample(this);

        // addValueEventListener fires once with the current data and again after every change
        // under ProScreenImage, rerunning the whole block each time.
        FirebaseDatabase.getInstance().getReference("ProScreenImage").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {

                    Lomo = dataSnapshot.child("LomoImage").getValue(String.class);
                    Hipsta = dataSnapshot.child("HipstaImage").getValue(String.class);
                    vintage = dataSnapshot.child("VintageImage").getValue(String.class);
                    Retro = dataSnapshot.child("RetroImage").getValue(String.class);
                    LightLeak = dataSnapshot.child("LightLeakImage").getValue(String.class);
                    BW = dataSnapshot.child("BWImage").getValue(String.class);
                    // The previews read other child keys (Lomo, Vintage, Hipsta, BlackWhite) than
                    // the six static URLs; a null URL leaves the placeholder drawable in place.
                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("Lomo").getValue(String.class)).placeholder(R.drawable.p1).into(Image1);
                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("Vintage").getValue(String.class)).placeholder(R.drawable.p2).into(Image2);
                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("Hipsta").getValue(String.class)).placeholder(R.drawable.p3).into(Image3);
                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("BlackWhite").getValue(String.class)).placeholder(R.drawable.g).into(Image4);

                    sliderAdapterExample.notifyDataSetChanged();
                    // The adapter is attached only after the first snapshot arrives, so the slider
                    // has no adapter until Firebase answers.
                    sliderView.setSliderAdapter(sliderAdapterExample);
                } catch (Exception e) {
                    Timber.tag("PremiumCamera").d(e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Timber.tag("TAGPREMFILTER").d(databaseError.getMessage());

            }
        });

        //slider animation
        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        // Each slide stays two seconds; auto-cycling starts here, before any snapshot has arrived.
        sliderView.setScrollTimeInSec(2);
        sliderView.startAutoCycle();


        //check if already purchase hide buy button
        if (bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inapp_id))) {
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
        }

        proBtn.setOnClickListener(view -> bp.purchase(PremiumActivityCamera.this, getResources().getString(R.string.CameraInAppkey)));


    }

    @Override
    public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
        // After any purchase callback, CameraDemoActivity's static PremiumCard is hidden; when
        // either product is confirmed owned, the button is also disabled and this screen closes.
        if (bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inapp_id))) {
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
            CameraDemoActivity.PremiumCard.setVisibility(View.GONE);
            finish();
        }
        CameraDemoActivity.PremiumCard.setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        CameraDemoActivity.PremiumCard.setVisibility(View.GONE);
    }

    @Override
    public void onBillingError(int i, @Nullable Throwable throwable) {
        // Error code 102 or 103 starts the purchase of CameraInAppkey again.
        if ((i == 102) || (i == 103)) {
            bp.purchase(this, getResources().getString(R.string.CameraInAppkey));
        }

    }

    @Override
    public void onBillingInitialized() {

        if (bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inapp_id))) {
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
        } else {
            try {

                // Listing details are fetched in doInBackground; the price tags are set only in
                // onPostExecute, on the main thread.
                new AsyncTask<Void, Void, SkuDetails>() {
                    @Override
                    protected SkuDetails doInBackground(Void... params) {
                        SkuDetails skuDetails = bp.getPurchaseListingDetails(getResources().getString(R.string.CameraInAppkey));
                        return skuDetails;
                    }

                    @Override
                    protected void onPostExecute(SkuDetails skuDetails) {

                        if (skuDetails != null) {
                            double productPrice = skuDetails.priceValue;
                            String actualPrice = String.format("%.2f", productPrice);
                            // Both strings come from the same value, e.g. priceValue 2.5 with
                            // currency USD gives "USD 2.50" in each tag; %.2f follows the default
                            // locale.
                            String discountedPrice = String.format("%.2f", productPrice);
                            PriceTag2.setText(skuDetails.currency + " " + actualPrice);
                            PriceTag.setText(skuDetails.currency + " " + discountedPrice);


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
