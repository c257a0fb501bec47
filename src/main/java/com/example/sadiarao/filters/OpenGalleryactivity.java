/*
 * Shows the device's images in a grid whose first cell opens the camera, and sends a chosen image
 * to one of two editor screens. onCreate sets up the grid, the loader dialog and the ad helper,
 * then calls loadImages. That runs loadGalleryImages on a worker thread, which hands the result
 * back through the main-thread handler. A camera result is decoded and, if wide, scaled and saved
 * as a JPEG before the editor opens. A banner is rebuilt in adLayout by loadAd whenever the ad
 * callbacks report it should be shown.
 */
package com.example.sadiarao.filters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sadiarao.filters.SpiralsEffect.activity.NewSpiralsEffect;
import com.example.sadiarao.filters.activities.NewEditingScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lomographic.vintage.camera.filters.R;

import base.HostActivity;

import ads.AdHelper;
import helpers.AdConfig;
import app.feature.AppUtils;
import common.AdCounters;
import common.Checks;
import billing.Purchase;

import gallery.GalleryAdapter;
import gallery.GalleryClickListener;
import gallery.GalleryImage;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OpenGalleryactivity extends HostActivity implements GalleryClickListener, AdHelper.AdListener {
    /**
     * Matched against requestCode in onActivityResult; any other request code falls through to the
     * feedback toast there.
     */
    public final int cameraRequestCode = 110;
    /**
     * Filled on the executor thread by loadGalleryImages and read on the main thread; entry i
     * belongs to grid position i + 1, because onItemClick subtracts one.
     */
    public final ArrayList<GalleryImage> galleryImages = new ArrayList<>();
    public final GalleryAdapter galleryAdapter = new GalleryAdapter(this);
    public FrameLayout adLayout;
    public AdHelper adHelper;
    public Dialog loaderDialog;
    public File cameraFile;
    public AdView adView;
    public int availableHeight, availableWidth;
    public LinearLayout topPanel2;
    public RecyclerView galleryRecyclerview;
    public ImageView BackIcon;
    /**
     * Path of the image handed to the editor; saveBitmap overwrites it with the file it writes,
     * and onActivityResult clears it before a rescale.
     */
    public String imagePath = "";
    /**
     * Used only by loadImages, so that the MediaStore query runs off the main thread.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so the worker in loadGalleryImages can post dialog and adapter
     * updates back to the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds SystemClock.elapsedRealtime of the last accepted grid click and starts at 0, so the
     * first click always passes the one-second check.
     */
    public long lastClickTime;

    public final void updateAdapter(ArrayList<GalleryImage> arrayList) {
        galleryAdapter.setItems(arrayList);
    }

    /**
     * Asks Dexter for camera and storage permission together and starts CameraDemoActivity only if
     * every one is granted; a denial does nothing more. A rationale request is answered by
     * continuing at once, so no explanation is shown.
     */
    public final void openCamera() {
        AppUtils.logEvent(this, "open_camera_from_gallery");
        Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    OpenGalleryactivity.this.startActivity(new Intent(OpenGalleryactivity.this, CameraDemoActivity.class));
                }
            }
        }).check();
    }

    /**
     * The loader is shown here but dismissed only by the runnable that loadGalleryImages posts, so
     * the two must stay paired.
     */
    public final void loadImages() {
        Dialog dialog = loaderDialog;
        if (dialog != null) {
            dialog.show();
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                loadGalleryImages(OpenGalleryactivity.this);
            }
        });
    }

    // Scales to a width of 1080 (keeping the aspect ratio) when either side exceeds 1280.
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                float maxSize = 1280;
                // Sides equal to 1280 count as within the limit, while a portrait 1000x2000 image
                // goes on and comes out 1080x2160.
                if (!(height > maxSize) && !(width > maxSize)) {
                    return bitmap;
                }
                // Height keeps the aspect ratio, so a 4000x3000 image gives 1080 / 4000 * 3000 =
                // 810. Both target sides are used directly as pixel sizes.
                float scaledHeight = 1080.0F / width * height;
                return Bitmap.createScaledBitmap(bitmap, 1080, Math.round(scaledHeight), true);
            } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Writes the bitmap as a full-quality JPEG named img plus a second-resolution timestamp in a
     * hidden folder under the external storage root, then opens the editor on it. Two saves in the
     * same second share a name, so the later one overwrites the earlier. imagePath is set before
     * writing, so it names the target even if the write fails.
     */
    public final void saveBitmap(Bitmap bitmap) {
        String str = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String stringBuffer = new StringBuffer(externalStorageDirectory.getAbsolutePath()).append("/.lomograph/cameraImage").toString();
        File file = new File(stringBuffer);
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream below
        // throws and is caught.
        file.mkdirs();
        StringBuffer stringBuffer2 = new StringBuffer();
        stringBuffer2.append("img");
        stringBuffer2.append(str);
        stringBuffer2.append(".jpg");
        String stringBuffer3 = stringBuffer2.toString();
        File file2 = new File(file, stringBuffer3);
        StringBuffer stringBuffer4 = new StringBuffer();
        stringBuffer4.append(file);
        stringBuffer4.append("/");
        stringBuffer4.append(stringBuffer3);
        imagePath = stringBuffer4.toString();
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            if (bitmap != null) {
                // The bitmap is recycled once compressed, so callers must not draw or reuse it
                // after this call.
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the partial file makes the exists check below fail, which shows the
            // not-saved toast instead of opening the editor.
            file2.delete();
        }
        if (!"".equals(imagePath)) {
            String str2 = imagePath;
            if (new File(str2).exists()) {
                Log.e("myTag", String.valueOf(imagePath));
                String str3 = imagePath;
                openEditor(str3);
                return;
            }
            AppUtils.showToast(this, String.valueOf(getString(R.string.file_not_save)));
        }
    }

    /**
     * Both editors receive the path under the imageUri extra. The new editor finishes this screen,
     * while the older spirals editor leaves it on the back stack so Back returns here.
     */
    public final void openEditor(String str) {
        if (AdConfig.settings.isNewEditor()) {
            Intent intent = new Intent(this, NewEditingScreen.class);
            intent.putExtra("imageUri", str);
            startActivity(intent);
            finish();
            return;
        }
        Intent intent2 = new Intent(this, NewSpiralsEffect.class);
        intent2.putExtra("imageUri", str);
        startActivity(intent2);
    }

    @Override
    public void onPurchased(Purchase purchase) {
        // 8 is View.GONE, so the container also stops taking layout space once the purchase
        // arrives.
        FrameLayout frameLayout = adLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
    }

    @Override
    public void onItemClick(int i) {
        // Ignore clicks that follow the previous one within a second.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        // Position 0 is the camera entry; gallery images start at position 1.
        if (i == 0) {
            openCamera();
            AdConfig.settings.setCameraMode(true);
            return;
        }
        try {
            AdConfig.settings.setCameraMode(false);
            String path = galleryImages.get(i - 1).getPath();
            // The full image is decoded only to check that it is readable; the bitmap is dropped
            // and the editor gets the path, which is why OutOfMemoryError is caught below.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                Toast makeText = Toast.makeText(this, String.valueOf(getResources().getString(R.string.invalid_image)), Toast.LENGTH_LONG);
                makeText.show();
            } else {
                openEditor(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdStateChanged(int i) {
        // Only state value 3 rebuilds the banner, and only when online with a container present.
        // The load is posted to the container's queue so it runs after the visibility change, and
        // getAdSize still falls back to screen width if the container width is 0.
        if (i == 3 && AppUtils.isOnline(this) && adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
            adLayout.post(new Runnable() {
                @Override
                public final void run() {
                    loadAd();
                }
            });
        }
    }

    @Override
    public void onAdLoaded() {
        // adHelper is assigned in onCreate, so this callback relies on arriving after that. A
        // loaded helper that reports the test device as blocked hides the container and skips the
        // banner.
        AdHelper helper = adHelper;
        if (helper.isLoaded()) {
            AdHelper helper2 = adHelper;
            if (helper2.isBlocked(AdConfig.getTestDeviceId())) {
                FrameLayout frameLayout = adLayout;
                if (frameLayout != null) {
                    frameLayout.setVisibility(8);
                }
                return;
            }
        }
        if (AppUtils.isOnline(this) && adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
            adLayout.post(new Runnable() {
                @Override
                public final void run() {
                    loadAd();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; a cancel or any other request shows the feedback toast
        // instead.
        if (requestCode == cameraRequestCode && resultCode == -1) {
            File file = cameraFile;
            if (file != null) {
                if (file.exists()) {
                    String path = imagePath;
                    // The size check is made on imagePath while the decode reads cameraFile.
                    // Continuing needs imagePath to name a non-empty file.
                    if (new File(path).length() > 0L) {
                        Bitmap bitmap = decodeBitmap(String.valueOf(cameraFile));
                        // An image wider than 1080 is sent through scaleBitmap and saveBitmap,
                        // which opens the editor itself. A 1200x900 image passes here but is at
                        // most 1280 on each side, so scaleBitmap returns it unchanged and it is
                        // re-saved at full size.
                        if (bitmap.getWidth() > 1080) {
                            imagePath = "";
                            Bitmap scaledBitmap = scaleBitmap(bitmap);
                            saveBitmap(scaledBitmap);
                        } else {
                            String path2 = imagePath;
                            openEditor(path2);
                        }
                    }
                }
            } else {
                Toast.makeText(this, String.valueOf(getResources().getString(R.string.something_went_wrong)), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, String.valueOf(getResources().getString(R.string.would_u_like_to_send_feedback)), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finishing directly has the same effect, and the event
        // name matches the back icon's.
        finish();
        AppUtils.logEvent(this, "close_local_galry");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_open_galleryactivity);
        AppUtils.logEvent(this, "open_local_galry");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size minus 4dp of width and 109dp of height; in this class the results are only
        // logged.
        availableWidth = displayMetrics.widthPixels - AppUtils.dpToPx(4, this);
        availableHeight = displayMetrics.heightPixels - AppUtils.dpToPx(109, this);
        Log.e("myTag", availableHeight + " -- " + availableWidth);
        View findViewById = findViewById(R.id.topPanel2);
        topPanel2 = (LinearLayout) findViewById;
        View findViewById2 = findViewById(R.id.galleryRecyclerview);
        galleryRecyclerview = (RecyclerView) findViewById2;
        View findViewById3 = findViewById(R.id.BackIcon);
        BackIcon = (ImageView) findViewById3;
        LinearLayout linearLayout = topPanel2;
        Checks.checkEquals(linearLayout.getVisibility(), 8);
        adLayout = (FrameLayout) findViewById(R.id.adLayout);
        adHelper = new AdHelper(this, this, this);
        AdHelper helper = adHelper;
        helper.init();
        loaderDialog = new Dialog(this);
        Dialog dialog = loaderDialog;
        if (dialog != null) {
            // 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView on the
            // dialog.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = loaderDialog;
        if (dialog2 != null) {
            dialog2.setContentView(R.layout.dilog_svg_loader);
        }
        Dialog dialog4 = loaderDialog;
        Window window = dialog4 != null ? dialog4.getWindow() : null;
        // ColorDrawable(0) is fully transparent, so only the loader layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Dialog dialog5 = loaderDialog;
        if (dialog5 != null) {
            // Non-cancelable so the user cannot dismiss the loader before the image query finishes
            // and its posted runnable closes it.
            dialog5.setCancelable(false);
        }
        // A columnMode of 55 gives a three-column grid; any other value gives four.
        if (AdCounters.columnMode == 55) {
            RecyclerView recyclerView = galleryRecyclerview;
            OpenGalleryactivity openGalleryactivity = this;
            recyclerView.setLayoutManager(new GridLayoutManager(openGalleryactivity, 3));
        } else {
            RecyclerView recyclerView2 = galleryRecyclerview;
            OpenGalleryactivity openGalleryactivity2 = this;
            recyclerView2.setLayoutManager(new GridLayoutManager(openGalleryactivity2, 4));
        }
        RecyclerView recyclerView3 = galleryRecyclerview;
        recyclerView3.setAdapter(galleryAdapter);
        try {
            // This catch only covers showing the dialog and handing the task to the executor;
            // exceptions thrown inside the worker are not seen here.
            loadImages();
        } catch (Exception e) {
            e.printStackTrace();
            String string = getString(R.string.something_went_wrong);
            OpenGalleryactivity openGalleryactivity3 = this;
            AppUtils.showToast(openGalleryactivity3, string);
            finish();
        }
        ImageView imageView = BackIcon;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppUtils.logEvent(OpenGalleryactivity.this, "close_local_galry");
                OpenGalleryactivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed with the activity so its resources do not outlive the screen.
        AppUtils.release();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper helper = adHelper;
        // Re-applies the blocked-device check on every return to the screen, hiding the container
        // if the helper now reports a block.
        if (helper.isLoaded()) {
            AdHelper helper2 = adHelper;
            if (helper2.isBlocked(AdConfig.getTestDeviceId()) && adLayout != null) {
                adLayout.setVisibility(8);
            }
        }
    }

    /**
     * Runs on the executor thread, reading the _data path column from MediaStore newest first by
     * datetaken. managedQuery ties the cursor to this activity's lifecycle. Each path is appended
     * to galleryImages, which is not cleared first.
     */
    public final void loadGalleryImages(Activity activity) {
        ArrayList arrayList = new ArrayList();
        Cursor managedQuery = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, null, null, new StringBuilder().append("datetaken").append(" DESC").toString());
        if (managedQuery != null) {
            int count = managedQuery.getCount();
            for (int i = 0; i < count; i++) {
                managedQuery.moveToPosition(i);
                arrayList.add(managedQuery.getString(managedQuery.getColumnIndex("_data")));
                ArrayList<GalleryImage> arrayList2 = galleryImages;
                // The local list grows by one entry per row, so index i is the path just read from
                // cursor row i.
                Object obj = arrayList.get(i);
                arrayList2.add(new GalleryImage((String) obj));
            }
        }
        Log.e("fetch in", "images");
        if (!isFinishing()) {
            // Nothing is posted if the activity is finishing. Otherwise, after 500 ms the main
            // thread closes the loader and fills the adapter, or shows an error and closes the
            // screen when no image was found, including a null cursor.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Dialog dialog = loaderDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (!galleryImages.isEmpty()) {
                            updateAdapter(galleryImages);
                            return;
                        }
                        Activity context = OpenGalleryactivity.this;
                        String string = context.getString(R.string.something_went_wrong);
                        AppUtils.showToast(context, string);
                        OpenGalleryactivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * Builds an adaptive banner size from the container width in dp. For example, a 1080 px
     * container at density 2.625 gives 411.43, truncated to 411. A container not yet laid out
     * reports 0, so the screen width is used instead.
     */
    public final AdSize getAdSize() {
        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = displayMetrics.density;
        FrameLayout frameLayout = adLayout;
        float adWidthPixels = frameLayout.getWidth();
        float width = adWidthPixels == 0.0f ? (float) displayMetrics.widthPixels : adWidthPixels;
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / f));
        return currentOrientationAnchoredAdaptiveBannerAdSize;
    }

    /**
     * Decodes at full resolution with default options. Any Exception or Error, OutOfMemoryError
     * included, gives null, as does a null path.
     */
    public final Bitmap decodeBitmap(String str) {
        if (str != null) {
            try {
                File file = new File(str);
                BitmapFactory.Options options = new BitmapFactory.Options();
                return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            } catch (Exception | Error e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Destroys any earlier banner before making a new one so only one AdView lives in the
     * container. The unit id is chosen by test mode, and the loaded flag is set to the opposite of
     * test mode.
     */
    public final void loadAd() {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        if (AdConfig.isTestMode()) {
            AdView view = adView;
            if (view != null) {
                view.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            }
        } else {
            AdView view2 = adView;
            if (view2 != null) {
                view2.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
            }
        }
        AdConfig.setLoadedFlag(!AdConfig.isTestMode());
        AdSize adSize = getAdSize();
        AdView view3 = adView;
        // Size and unit id are both set before loadAd, as the AdView needs them before a request;
        // the container is emptied first so the new view replaces the old one.
        view3.setAdSize(adSize);
        FrameLayout frameLayout = adLayout;
        frameLayout.removeAllViews();
        FrameLayout frameLayout2 = adLayout;
        frameLayout2.addView(adView);
        AdRequest build = new AdRequest.Builder().build();
        try {
            AdView view4 = adView;
            view4.loadAd(build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
