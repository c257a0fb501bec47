/*
 * Shows the device's images in a grid and sends a tap either to a camera screen or to one of three
 * editors. onCreate binds the views, starts the billing connection, builds a loading dialog and
 * calls loadImages, which runs the MediaStore query on a background executor, fills imageItems and
 * posts back to the main thread after 500 ms to dismiss the dialog and fill the adapter. The
 * billing callbacks decide whether the adaptive banner in adContainer is hidden or shown and
 * loaded. onActivityResult handles results for requestCode by downscaling wide images, saving them
 * as JPEG and opening the editor on the saved path.
 */
package com.example.filters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewStreakScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lomographic.vintage.camera.filters.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.example.sadiarao.filters.Utility.GoogleBilling;

import common.ScreenConfig;

import gallery.GalleryAdapter;
import app.billing.ImageItem;
import gallery.OnGalleryItemClickListener;

import helpers.AdConfig;
import app.feature.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;


public final class OpenGalleryactivity extends AppCompatActivity implements OnGalleryItemClickListener, GoogleBilling.GoogleBillingHandler {
    /**
     * Read only in onActivityResult; when it is null there, the generic error toast is shown
     * instead of opening the editor.
     */
    public File imageFile;
    /**
     * Path of the last saved JPEG, set by saveBitmap and read by onActivityResult; an empty value
     * means there is nothing to open.
     */
    public String savedImagePath = "";
    /**
     * onActivityResult compares the incoming request code against this value; any other code, or a
     * result other than OK, only shows a toast.
     */
    public final int requestCode=110;
    public FrameLayout adContainer;
    public LinearLayout topPanel;
    public RecyclerView galleryRecyclerview;
    public GoogleBilling adHelper;
    /**
     * Filled on the executor thread by fetchGalleryImages and read on the main thread after the
     * handler post; onItemClick maps adapter position i to index i - 1.
     */
    public final ArrayList<ImageItem> imageItems = new ArrayList<>();
    public final GalleryAdapter adapter=new GalleryAdapter(this);
    public AdView adView;
    /**
     * Screen size minus 4 dp of width and 109 dp of height; in this class the values are only
     * logged.
     */
    public int galleryWidth,galleryHeight;
    /**
     * Uptime in milliseconds of the last accepted tap; only onItemClick reads and updates it.
     */
    public long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted taps in onItemClick.
     */
    public long clickInterval=1000;

    /**
     * Runs fetchGalleryImages off the main thread; handler brings the result back to the main
     * looper.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shown by loadImages and dismissed by onImagesLoaded; it is not cancelable, so the screen
     * stays blocked until the images arrive.
     */
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.lomographic.vintage.camera.filters.R.layout.activity_open_galleryactivity);
        AppUtils.logAnalyticsEvent(this, "open_local_galry");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        galleryWidth=(metrics.widthPixels-AppUtils.dpToPx(4,this));
        galleryHeight=(metrics.heightPixels-AppUtils.dpToPx(109,this));
        Log.e("myTag",galleryHeight+" -- "+galleryWidth);

        View findViewById = findViewById(com.lomographic.vintage.camera.filters.R.id.topPanel2);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.topPanel2)");
        setTopPanel((LinearLayout) findViewById);
        View findViewById2 = findViewById(com.lomographic.vintage.camera.filters.R.id.galleryRecyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.galleryRecyclerview)");
        setGalleryRecyclerview((RecyclerView) findViewById2);
        View findViewById3 = findViewById(com.lomographic.vintage.camera.filters.R.id.BackIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.BackIcon)");
        setBackIcon((ImageView) findViewById3);
        Intrinsics.areEqual(getTopPanel().getVisibility(), 8);
        this.adContainer = findViewById(com.lomographic.vintage.camera.filters.R.id.adLayout);
        // connect only starts the billing connection; whether the banner shows is decided later in
        // onBillingInitialized or onResume.
        this.adHelper = new GoogleBilling(this,this,this);
        GoogleBilling billingManager = this.adHelper;
        Intrinsics.checkNotNull(billingManager);
        billingManager.startConnection();
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(com.lomographic.vintage.camera.filters.R.layout.dilog_svg_loader);
        Window window = loadingDialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        // The grid uses 3 columns when ScreenConfig.largeItemSize is 55 and 4 columns otherwise.
        if (ScreenConfig.largeItemSize== 55) {
            getGalleryRecyclerview().setLayoutManager(new GridLayoutManager(this, 3));
        }
        else {
            getGalleryRecyclerview().setLayoutManager(new GridLayoutManager(this, 4));
        }
        getGalleryRecyclerview().setAdapter(adapter);

        // Only failures while showing the dialog or submitting the task land in this catch; errors
        // inside the background query are not caught here.
        try{
            loadImages();
        }catch (Exception e){
            e.printStackTrace();
            String str=getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(str,"getString(R.string.something_went_wrong)");
            AppUtils.showActivityMessage(this,str);
            finish();
        }
        getBackIcon().setOnClickListener(view -> onBackIconClick(this, view));
    }

    /**
     * The dialog is shown before the task is queued so that it is already visible when
     * onImagesLoaded tries to dismiss it.
     */
    public final void loadImages() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        executor.execute(() -> fetchGalleryImages(this));
    }

    /**
     * Runs on an executor thread. It queries file path and id for all external images, newest
     * DATE_TAKEN first, and appends one ImageItem per row to imageItems in that order. Items are
     * appended, not replaced, so a second call would duplicate the list. A null cursor leaves
     * imageItems empty, which onImagesLoaded turns into an error message and finish.
     */
    public final void fetchGalleryImages(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<String> galleryImageUrls = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        Cursor imageCursor = context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (imageCursor != null) {
            int count = imageCursor.getCount();
            // One path is added per row, so index i of galleryImageUrls always matches cursor row
            // i when it is read back.
            for (int i = 0; i < count; i++) {
                imageCursor.moveToPosition(i);
                int filePathColumn = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                galleryImageUrls.add(imageCursor.getString(filePathColumn));
                imageItems.add(new ImageItem(galleryImageUrls.get(i)));
            }
        }
        Log.e("fetch in","images");
        // Post results back to the main thread
        if (!isFinishing()) {
            // Nothing is posted once the activity is finishing, so onImagesLoaded never runs on a
            // closing screen.
            handler.postDelayed(() -> onImagesLoaded(this)  , 500);
        }
    }

    /**
     * Dismisses the loading dialog, then either hands the shared imageItems list to the adapter
     * or, when the query found nothing, shows an error and closes the screen.
     */
    private void onImagesLoaded(OpenGalleryactivity alert) {
        try {
            Dialog loadingDialog = alert.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (!imageItems.isEmpty()) {
                updateAdapter(imageItems);
            } else {
                String str = getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.something_went_wrong)");
                AppUtils.showActivityMessage(this, str);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests camera and storage permissions through Dexter. The rationale callback always
     * continues the request without showing any rationale of its own; CameraDemoActivity opens
     * only when every permission is granted, and a denial does nothing.
     */
    public final void openCamera() {
        AppUtils.logAnalyticsEvent(this, "open_camera_from_gallery");
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            OpenGalleryactivity.this.startActivity(new Intent(OpenGalleryactivity.this, CameraDemoActivity.class));
                        }
                    }
                }).check();
    }

    /**
     * Finishes without calling super and logs the same close event as the back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
        AppUtils.logAnalyticsEvent(this,"close_local_galry");
    }


    /**
     * Destroys the banner created by loadAd, if one was made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.collectGarbage();
        if (adView != null) {
            adView.destroy();
        }
    }
    /**
     * Can only hide the banner once a purchase is seen; it never shows or loads an ad itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        GoogleBilling billingManager = this.adHelper;
        Intrinsics.checkNotNull(billingManager);
        // If billing is not ready yet, nothing changes here; onBillingInitialized applies the same
        // purchase check once the connection is up.
        if (billingManager.isConnected()) {
            GoogleBilling billingManager2 = this.adHelper;
            Intrinsics.checkNotNull(billingManager2);
            if (AppUtils.isPurchased(billingManager2)) {
                FrameLayout frameLayout = this.adContainer;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * AdConfig.getEffectType picks the target screen: 0 opens NewEditingScreen, 1 opens
     * NewSpiralsEffect, 2 opens NewStreakScreen, each getting the path as the "imageUri" extra.
     * Cases 0 and 1 finish this activity while case 2 leaves it on the back stack; any other value
     * does nothing.
     */
    public final void openEditor(String file){
        Intrinsics.checkNotNullParameter(file, "file");
        int selectedEditor=AdConfig.getEffectType();
        switch (selectedEditor){
            case 0:
                startActivity(new Intent(this,NewEditingScreen.class).putExtra("imageUri",file));
                finish();
                break;
            case 1:
                startActivity(new Intent(this,NewSpiralsEffect.class).putExtra("imageUri",file));
                finish();
                break;
            case 2:
                startActivity(new Intent(this, NewStreakScreen.class).putExtra("imageUri",file));
                break;
        }
    }

    private static final void onBackIconClick(OpenGalleryactivity openGalleryactivity, View view) {
        Intrinsics.checkNotNullParameter(openGalleryactivity, "this$0");
        AppUtils.logAnalyticsEvent(openGalleryactivity, "close_local_galry");
        openGalleryactivity.finish();
    }

    /**
     * Example of the debounce: an accepted tap at 5000 ms sets lastClickTime; a tap at 5600 ms
     * gives 600 < 1000 and is ignored without moving lastClickTime, so a tap at 6100 ms gives 1100
     * and is accepted.
     */
    @Override
    public void onItemClick(int i) {
        // Ignore repeated taps within the click interval
        if (SystemClock.elapsedRealtime() - this.lastClickTime < clickInterval) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Position 0 is the camera tile; gallery images start at position 1
        if (i == 0) {
            openCamera();
            // openCamera only starts an asynchronous permission check, so this flag is already set
            // before the camera screen can open.
            AdConfig.setFromCamera(true);
            return;
        }
        try {
            AdConfig.setFromCamera(false);
            String imgPath=imageItems.get(i - 1).imageUrl;
            // The full-size bitmap is decoded only to validate the file and is then dropped; only
            // the path goes to the editor. A large image can throw OutOfMemoryError here, which
            // the second catch absorbs.
            Bitmap bitmaps = BitmapFactory.decodeFile(imgPath);
            if (bitmaps == null || bitmaps.getWidth() == 0 || bitmaps.getHeight() == 0) {
                Toast.makeText(this, String.valueOf(getResources().getString(R.string.invalid_image)), Toast.LENGTH_LONG).show();
            }
            else
                openEditor(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The adapter receives the activity's own list object.
     */
    public final void updateAdapter(ArrayList<ImageItem> arrayList) {
        adapter.setItems(arrayList);
    }

    /**
     * Only status 3 is handled: with a network available, the container is made visible and loadAd
     * is posted so it runs after the container has been laid out. Other codes leave the banner
     * area unchanged.
     */
    @Override
    public void onBillingError(int status_code) {
        if (status_code == 3) {
            if (AppUtils.isNetworkAvailable(this)) {
                FrameLayout frameLayout = this.adContainer;
                if (frameLayout != null) {
                    Intrinsics.checkNotNull(frameLayout);
                    frameLayout.setVisibility(View.VISIBLE);
                    FrameLayout frameLayout2 = this.adContainer;
                    Intrinsics.checkNotNull(frameLayout2);
                    frameLayout2.post(() -> loadAdLater(this));
                }
            }
        }
    }
    /**
     * Replaces any existing banner with a new AdView. The unit id alternates between two values on
     * each call, because the AdConfig flag is flipped right after it is read. The container is
     * then filled with the banner and an ad request is sent.
     */
    public final void loadAd() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = new AdView(this);
        if (AdConfig.isFirstBannerUnit()){
            BaseAdView baseAdView = this.adView;
            if (baseAdView != null) {
                baseAdView.setAdUnitId("YOUR_PRIMARY_BANNER_AD_UNIT_ID");
            }
        }
        else {
            BaseAdView baseAdView2 = this.adView;
            if (baseAdView2 != null) {
                baseAdView2.setAdUnitId("YOUR_SECONDARY_BANNER_AD_UNIT_ID");
            }
        }
        AdConfig.setFirstBannerUnit(!AdConfig.isFirstBannerUnit());
        AdSize adSize = getAdSize();
        BaseAdView baseAdView3 = this.adView;
        Intrinsics.checkNotNull(baseAdView3);
        baseAdView3.setAdSize(adSize);
        FrameLayout frameLayout = this.adContainer;
        Intrinsics.checkNotNull(frameLayout);
        // Both onBillingError and onBillingInitialized can call loadAd; clearing first keeps a single
        // banner in the container.
        frameLayout.removeAllViews();
        FrameLayout frameLayout2 = this.adContainer;
        Intrinsics.checkNotNull(frameLayout2);
        frameLayout2.addView(this.adView);
        AdRequest build = new AdRequest.Builder().build();
        try {
            BaseAdView baseAdView4 = this.adView;
            Intrinsics.checkNotNull(baseAdView4);
            // A load failure that throws is only logged; the empty banner stays in the container.
            baseAdView4.loadAd(build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner size. For example,
     * 1080 px at density 2.75 gives 392.7, which the int cast cuts to 392 dp. When the container
     * has not been measured yet and reports width 0, the full screen width is used instead.
     */
    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        FrameLayout frameLayout = this.adContainer;
        Intrinsics.checkNotNull(frameLayout);
        float adWidthPixels = (float) frameLayout.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
        return adSize;
    }

    /**
     * Posted by onBillingError so that loadAd runs after layout.
     */
    private static final void loadAdLater(OpenGalleryactivity openGalleryactivity) {
        Intrinsics.checkNotNullParameter(openGalleryactivity, "this$0");
        openGalleryactivity.loadAd();
    }

    /**
     * Posted by onBillingInitialized; like loadAdLater it only calls loadAd.
     */
    private static final void loadAdAfterPermission(OpenGalleryactivity openGalleryactivity) {
        Intrinsics.checkNotNullParameter(openGalleryactivity, "this$0");
        openGalleryactivity.loadAd();
    }

    /**
     * A purchase hides the banner. Otherwise the banner is shown and loaded only while a network
     * is available; with no network nothing changes.
     */
    @Override
    public void onBillingInitialized() {
        GoogleBilling billingManager = this.adHelper;
        Intrinsics.checkNotNull(billingManager);
        if (AppUtils.isPurchased(billingManager)) {
            FrameLayout frameLayout = this.adContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        } else if (AppUtils.isNetworkAvailable(this)) {
            FrameLayout frameLayout2 = this.adContainer;
            if (frameLayout2 != null) {
                Intrinsics.checkNotNull(frameLayout2);
                frameLayout2.setVisibility(View.VISIBLE);
                FrameLayout frameLayout3 = this.adContainer;
                Intrinsics.checkNotNull(frameLayout3);
                frameLayout3.post(() -> loadAdAfterPermission(OpenGalleryactivity.this));
            }
        }
    }

    /**
     * Decodes at full resolution with default options and returns null for a null path, an
     * undecodable file, or any Exception or Error thrown during decoding, including
     * OutOfMemoryError.
     */
    public final Bitmap decodeBitmapSafely(String str) {
        if (str != null) {
        try {
            File file = new File(str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap =BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            return bitmap;
        } catch (Exception | Error e) {
            return null;
        }
        }else {
            return null;
        }
    }

    /**
     * Returns the input unchanged when neither side exceeds 1280 px. Otherwise the width is set to
     * 1080 and the height is scaled by the same ratio: 4000x3000 gives 1080 / 4000 * 3000 = 810,
     * so 1080x810. The ratio comes from the width alone, even when the height is the side over the
     * limit. Null input and the listed runtime exceptions return null.
     */
    public final Bitmap resizeBitmap(Bitmap bitmap)  {
        if (bitmap != null) {
        try {
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            if (!(height > 1280.0f) && !(width > 1280.0f)) {
                return bitmap;
            }

            float newHeight = 1080.0f / width * height;
            return Bitmap.createScaledBitmap(bitmap, MathKt.roundToInt(1080.0f), MathKt.roundToInt(newHeight), true);
        } catch (NullPointerException unused) {
            return null;
        } catch (IllegalStateException unused2) {
            return null;
        } catch (IllegalArgumentException unused3) {
            return null;
        }
        }else {
            return null;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named img plus a yyyyMMdd_HHmmss timestamp into a
     * hidden folder under external storage, then recycles the bitmap. If the file exists
     * afterwards it opens the editor on it; otherwise it shows the not-saved message.
     */
    public final void saveBitmap(Bitmap bitmap) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.lomograph/cameraImage");
        file.mkdirs();
        String fileName = "img" + timeStamp + ".jpg";
        File imgFile = new File(file, fileName);
        // The path is set before the write, so after a failed write, which deletes the file, the
        // exists check below is what routes to the not-saved message.
        savedImagePath = file + "/" + fileName;
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(imgFile);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            }
            fOut.flush();
            fOut.close();
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            imgFile.delete();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (!Intrinsics.areEqual(savedImagePath, "")) {
            String str = savedImagePath;
            Intrinsics.checkNotNull(str);
            File locatn = new File(str);
            if (locatn.exists()) {
                Log.e("myTag", String.valueOf(savedImagePath));
                String str2 = savedImagePath;
                Intrinsics.checkNotNull(str2);
                openEditor(str2);
            }else{
                AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.file_not_save)));
            }
        }
    }

    /**
     * A result of -1 is Activity.RESULT_OK; a wrong code or a cancelled result shows a toast, and
     * the toast duration 1 is LENGTH_LONG. On success it first checks that imageFile exists and
     * that the file at savedImagePath is non-empty. If the decoded imageFile is wider than 1080
     * px, it is resized and re-saved, and saveBitmap opens the editor. Otherwise the editor opens
     * directly on savedImagePath.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i != this.requestCode || i2 != -1) {
            Toast.makeText(this, String.valueOf(getResources().getString(R.string.would_u_like_to_send_feedback)), 1).show();
        } else if (imageFile != null) {
            Intrinsics.checkNotNull(imageFile);
            if (imageFile.exists()) {
                String str = savedImagePath;
                Intrinsics.checkNotNull(str);
                File file = new File(str);
                if (file.length() > 0) {
                    Bitmap decodeBitmapSafely = decodeBitmapSafely(String.valueOf(imageFile));
                    Intrinsics.checkNotNull(decodeBitmapSafely);
                    if (decodeBitmapSafely.getWidth() > 1080) {
                        savedImagePath = "";
                        Bitmap resizeBitmap = resizeBitmap(decodeBitmapSafely);
                        Intrinsics.checkNotNull(resizeBitmap);
                        saveBitmap(resizeBitmap);
                    } else {
                        String str2 = savedImagePath;
                        Intrinsics.checkNotNull(str2);
                        openEditor(str2);
                    }
                }
            }
        } else {
            Toast.makeText(this, String.valueOf(getResources().getString(R.string.something_went_wrong)), 1).show();
        }

    }

    /**
     * Throws if read before onCreate has assigned the view through the setter; the other view
     * getters work the same way.
     */
    public final RecyclerView getGalleryRecyclerview() {
        RecyclerView recyclerView = this.galleryRecyclerview;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("galleryRecyclerview");
        return null;
    }

    public final void setGalleryRecyclerview(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.galleryRecyclerview = recyclerView;
    }

    public ImageView BackIcon;

    public final LinearLayout getTopPanel() {
        LinearLayout linearLayout = this.topPanel;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topPanel2");
        return null;
    }

    public final void setTopPanel(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.topPanel = linearLayout;
    }

    public final ImageView getBackIcon() {
        ImageView imageView = this.BackIcon;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("BackIcon");
        return null;
    }

    public final void setBackIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.BackIcon = imageView;
    }

    /**
     * Stores the "openAd" preference as "1" and hides the banner; the AdView itself is left in
     * place until onDestroy.
     */
    @Override
    public void onPurchased(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        AppUtils.saveStringPref("openAd", "1");
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
