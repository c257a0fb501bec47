/*
 * Lists the photos and videos in the media store whose paths contain "Lomographic" in a grid,
 * newest first, and hands a chosen path to CameraImagePreview. onCreate wires the views, picks 3
 * or 4 columns and shows a banner only when neither of two in-app products is owned. It then fills
 * ImageURI through getFiles and refreshes the adapter; getFiles also copies each path into the
 * static Common.LomoImageURI list. Until a rating above three is stored in the "lomography"
 * preferences, a rating dialog opens on every create. Billing callbacks hide the ad container
 * after a purchase or restore.
 */
package com.example.sadiarao.lomographic;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.example.sadiarao.lomographic.Adapters.Image;
import com.example.sadiarao.lomographic.Adapters.LomographGalleryAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

import timber.log.Timber;

public class LomographGalleryFolder extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    RecyclerView galleryRecyclerview;
    ImageView BackIcon;
    TextView TitleText;
    LomographGalleryAdapter adapter;
    /**
     * Rows shown by the grid; handed to the adapter in onCreate, then appended to by getFiles,
     * which calls notifyDataSetChanged afterwards.
     */
    ArrayList<Image> ImageURI;
    FrameLayout adLayout;
    BillingProcessor bp;
    private AdView mAdView;
    SimpleRatingBar bar;
    SharedPreferences pref;
    /**
     * Taken from pref in onCreate; the rating listener in rateUS writes through it, so it must be
     * assigned before rateUS runs.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_galleryactivity);
        // Built first because BannerAd, called a few lines below, asks it whether either product
        // is owned.
        bp = new BillingProcessor(this, "YOUR_BILLING_LICENSE_KEY", this);
        adLayout = findViewById(R.id.adLayout);

        galleryRecyclerview = findViewById(com.lomographic.vintage.camera.filters.R.id.galleryRecyclerview);
        BackIcon = findViewById(com.lomographic.vintage.camera.filters.R.id.BackIcon);
        TitleText = findViewById(R.id.TitleText);
        TitleText.setText(getResources().getString(R.string.lomograph_galry));

        BackIcon.setOnClickListener(v -> finish());
        // Three columns when Common.CaptureFilterthumb equals 55, four otherwise.
        int spanCount = Common.CaptureFilterthumb == 55 ? 3 : 4;
        galleryRecyclerview.setLayoutManager(new GridLayoutManager(this, spanCount));

        ImageURI = new ArrayList<>();
        BannerAd();

        // The adapter is attached before getFiles runs, so the notifyDataSetChanged there
        // refreshes a grid that already has it.
        adapter = new LomographGalleryAdapter(this, ImageURI);
        galleryRecyclerview.setAdapter(adapter);

        getFiles();

        // Mode 0 is Context.MODE_PRIVATE.
        pref = getSharedPreferences("lomography", 0);
        editor = pref.edit();
         boolean  ifRated = pref.getBoolean("rating",false);
          // A missing key reads as false, so the dialog shows on every create until a rating above
          // three has been stored.
          if (!ifRated)rateUS();

    }

    //set addmob banner
    public void BannerAd() {
        // Both inapp_id and CameraInAppkey must be unowned for the container to become visible;
        // owning either one hides it.
        if (!bp.isPurchased(getResources().getString(R.string.inapp_id)) && !bp.isPurchased(getResources().getString(R.string.CameraInAppkey))) {
            adLayout.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            // The ad request is loaded into the AdView declared in the layout.
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else adLayout.setVisibility(View.GONE);
    }

    //get images from the Lomographic folder
    private void getImages() {
        Uri uri;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches paths with a /DCIM/Lomographic/ directory anywhere in them; the query sorts by
        // DATE_ADDED ascending, so the oldest file comes first.
        String selection1 = MediaStore.Files.FileColumns.DATA + " like '%/DCIM/Lomographic/%'";
        String[] projection1 = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};
        try {
            Cursor query = getContentResolver().query(uri, projection1, selection1, null, MediaStore.Files.FileColumns.DATE_ADDED);
            if (query != null) {
                if (query.moveToFirst()) {
                    do {
                        Image image = new Image(query.getString(query.getColumnIndex(MediaStore.Files.FileColumns.DATA)));
                        ImageURI.add(image);
                    } while (query.moveToNext());
                    adapter.notifyDataSetChanged();
                }
                if (query != null) {
                    query.close();
                }
            }
        } catch (Exception e) {
            Timber.tag("ImagePath>>>").e(e.getMessage());
        }
    }

    private void getVideos() {
        Uri uri;
        String[] projection1;
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Same filter and sort as getImages, run against the video collection instead.
        String selection1 = MediaStore.Files.FileColumns.DATA + " like '%/DCIM/Lomographic/%'";
        projection1 = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};
        try {
            Cursor query = getContentResolver().query(uri, projection1, selection1, null, MediaStore.Files.FileColumns.DATE_ADDED);
            if (query != null) {
                if (query.moveToFirst()) {
                    do {
                        Image image = new Image(query.getString(query.getColumnIndex(MediaStore.Files.FileColumns.DATA)));
                        ImageURI.add(image);
                    } while (query.moveToNext());
                    adapter.notifyDataSetChanged();
                }
                if (query != null) {
                    query.close();
                }
            }
        } catch (Exception e) {
            Timber.tag("ImagePath>>>").e(e.getMessage());
        }
    }

    //get images and videos whose path contains Lomographic, newest first
    private void getFiles() {
        try {
            String[] projection = {FileColumns._ID, FileColumns.DATA, FileColumns.DATE_ADDED, FileColumns.MEDIA_TYPE, FileColumns.MIME_TYPE, FileColumns.TITLE};
            Uri queryUri = MediaStore.Files.getContentUri("external");
            // Media types 1 and 3 are MediaStore's image and video types; the pattern is bound
            // through whereArgs and matches "Lomographic" anywhere in the stored path, folder or
            // file name.
            String where = "(media_type=1  OR media_type=3) AND _data LIKE ? ";
            String[] whereArgs = {"%Lomographic%"};
            // DATE_ADDED DESC puts the newest file first, so position 0 in both lists is the
            // latest one.
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
            CursorLoader cl = new CursorLoader(LomographGalleryFolder.this, queryUri, projection, where, whereArgs, sortOrder);
            // loadInBackground is called directly, so the query runs on the calling thread and the
            // lists are filled before onCreate continues.
            Cursor c = cl.loadInBackground();
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        Image image = new Image(c.getString(c.getColumnIndex(FileColumns.DATA)));
                        ImageURI.add(image);
                        // Each path goes into both lists in the same order; neither list is
                        // cleared here, so a second call appends the same paths again.
                        Common.LomoImageURI.add(c.getString(c.getColumnIndex(FileColumns.DATA)));
                    } while (c.moveToNext());
                    // Notified only when at least one row came back; an empty result leaves the
                    // grid as it was.
                    adapter.notifyDataSetChanged();
                }
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged at debug level; rows added before it stay in the lists, but
            // the adapter is not notified of them.
            Timber.tag("LomoGallery").d(e);
        }
    }

    /**
     * Opens CameraImagePreview with the path under the "URI" extra and finishes this activity, so
     * Back from the preview does not return to the grid.
     */
    public void imagePopUp(String data) {

        Intent i = new Intent(LomographGalleryFolder.this, CameraImagePreview.class);
        i.putExtra("URI", data);
        startActivity(i);
        finish();
    }

    //remove banner on in-app
    @Override
    public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
        // Any purchased product hides the ad container, whichever id it was.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        adLayout.setVisibility(View.GONE);

    }

    @Override
    public void onBillingError(int i, @Nullable Throwable throwable) {

    }

    @Override
    public void onBillingInitialized() {

    }

    public void rateUS(){
        View ratingpopup = getLayoutInflater().inflate(R.layout.rateusdialog, null);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(ratingpopup);
        bar = ratingpopup.findViewById(R.id.rating);

        ImageView crossIcon = ratingpopup.findViewById(R.id.crosRate);
        // Not cancelable, so Back and outside taps leave it open; only the cross icon or a rating
        // change closes it.
        dialog.setCancelable(false);
        dialog.show();

        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Only a rating strictly above 3, such as 3.5 or 4, opens the store page and
                // stores the flag; 3 or lower just closes the dialog, so it comes back on the next
                // create.
                if(rating>3){
                    dialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    editor.putBoolean("rating", true);
                    editor.apply();
                }else {
                    dialog.dismiss();
                }
            }
        });


    }
}
