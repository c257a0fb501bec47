/*
 * Shows the premium purchase screen: an auto-cycling image slider, four preview images whose URLs
 * come from the Firebase node ProScreenImage, and a buy button for the CameraInAppkey product.
 * Billing connects in onCreate. The purchased check covers both CameraInAppkey and inapp_id and is
 * repeated in onCreate, onBillingInitialized and onPurchased, so the button reads already
 * purchased whichever of these runs first. A completed purchase closes the screen.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Adapters.SliderAdapterExample;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

public class PremiumActivityCamera extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler {

    SliderView sliderView;
    Button proBtn;
    ImageView Image1;
    ImageView Image2;
    ImageView Image3;
    ImageView Image4;

    SliderAdapterExample sliderAdapterExample;

    /**
     * Public static so other classes can read them; they start empty and are overwritten on each
     * database update, becoming null for any child the node lacks.
     */
    public static String Lomo= "";
    public static String Hipsta= "";
    public static String vintage= "";
    public static String Retro= "";
    public static String LightLeak= "";
    public static String BW= "";


    GoogleBilling bp;
    TextView PriceTag,PriceTag2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_camera);


        bp = new GoogleBilling(this, this, this);
        // The connection is started before any purchase check, and onBillingInitialized repeats
        // the check once the connection reports ready.
        bp.startConnection();

        sliderView = findViewById(R.id.imageSlider);
        Image1= findViewById(R.id.Image1);
        Image2= findViewById(R.id.Image2);
        Image3= findViewById(R.id.Image3);
        Image4= findViewById(R.id.Image4);
        proBtn= findViewById(R.id.buyBtn);
        PriceTag= findViewById(R.id.PriceTag);
        PriceTag2= findViewById(R.id.PriceTag2);
        PriceTag2.setVisibility(View.GONE);

        sliderAdapterExample = new SliderAdapterExample(this);

        // addValueEventListener fires once with the current data and again on every later change,
        // so the images and static fields refresh while the screen is open.
        FirebaseDatabase.getInstance().getReference("ProScreenImage").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // An exception is logged and the rest of the update is skipped, so fields not yet
                // reached keep their earlier values.
                try {
                    Lomo = dataSnapshot.child("LomoImage").getValue(String.class);
                    Hipsta = dataSnapshot.child("HipstaImage").getValue(String.class);
                    vintage = dataSnapshot.child("VintageImage").getValue(String.class);
                    Retro = dataSnapshot.child("RetroImage").getValue(String.class);
                    LightLeak = dataSnapshot.child("LightLeakImage").getValue(String.class);
                    BW = dataSnapshot.child("BWImage").getValue(String.class);

                    // Preview keys do not follow ImageView order: Image2 shows Vintage and Image3
                    // shows Hipsta; each placeholder shows until its URL loads.
                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("Lomo").getValue(String.class)).placeholder(R.drawable.p1).into(Image1);

                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("Vintage").getValue(String.class)).placeholder(R.drawable.p2).into(Image2);

                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("Hipsta").getValue(String.class)).placeholder(R.drawable.p3).into(Image3);

                    Glide.with(PremiumActivityCamera.this).load(dataSnapshot.child("BlackWhite").getValue(String.class)).placeholder(R.drawable.g).into(Image4);


                    // The slider adapter is attached only inside this callback, so the slider has
                    // no adapter until the first database result arrives.
                    sliderAdapterExample.notifyDataSetChanged();
                    sliderView.setSliderAdapter(sliderAdapterExample);


                }catch (Exception e)
                {
                    Log.d("PremiumCamera",e.toString());
                }


            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.d("TAGPREMFILTER",error.getMessage());

            }
        });





        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setScrollTimeInSec(2); //set scroll delay in seconds :
        // Auto-cycling starts here, before the adapter is attached.
        sliderView.startAutoCycle();
        // Owning either product counts as premium.
        if ((bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || (bp.isPurchased(getResources().getString(R.string.inapp_id)))))
        {
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
        }


        // Each tap starts a purchase of CameraInAppkey only, although inapp_id also counts as
        // owned.
        proBtn.setOnClickListener(view ->
        {
            //buy Process
            bp.purchase(getResources().getString(R.string.CameraInAppkey));

        });


    }

    @Override
    public void onBillingInitialized() {
        if ((bp.isPurchased(getResources().getString(R.string.CameraInAppkey))) || (bp.isPurchased(getResources().getString(R.string.inapp_id))))
        {
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
        }
       else
        {
            System.gc();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPurchased(Purchase purchase) {
        if ((bp.isPurchased(getResources().getString(R.string.CameraInAppkey))) || (bp.isPurchased(getResources().getString(R.string.inapp_id))))
        {
            proBtn.setText(getResources().getString(R.string.already_purchase));
            proBtn.setClickable(false);
            // After a purchase the check runs again, and the screen closes only if either product
            // is owned.
            finish();
        }
    }

    @Override
    public void onBillingError(int errorCode) {
        // retry the purchase on these billing error codes
        if(errorCode==102 || errorCode==103){
            // The retry is for CameraInAppkey, the product the buy button offers.
            bp.purchase(getResources().getString(R.string.CameraInAppkey));
        }
    }


}
