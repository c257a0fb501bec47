/*
 * Handles the image picker's result for the main screen and names its tabs. On a successful pick,
 * onActivityResult loads the chosen image and records its size in shared AppConfig fields. It then
 * works out a preview size and writes a scaled JPEG copy to a file from screen.createImageFile().
 * If the file at screen.photoPath exists, it opens or prepares the tool chosen by
 * AppConfig.pageIndex, handing off to FileDownloader with a follow-up callback when a tool needs a
 * downloaded asset. onConfigureTab labels each tab with the filter name at its position.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lomographic.vintage.camera.filters.R;
import imaging.BitmapScaler;
import app.feature.AppConfig;
import app.feature.FileDownloader;
import app.feature.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MainScreenCallbacks implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final NewMainScreen screen;

    public MainScreenCallbacks(final NewMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri data;
        ActivityResult result = (ActivityResult) obj;
        NewMainScreen screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or failed pick falls through and does nothing.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                data = intent.getData();
            } else {
                data = null;
            }
            // A missing Intent or Uri only logs "values is null" and returns without touching
            // screen state.
            if (data != null) {
                Log.d("myData", String.valueOf(data));
                screen.imageUri = data;
                Bitmap bitmapFromUri = AppUtils.loadBitmapFromUri(data);
                if (bitmapFromUri != null) {
                    // Width and height are stored in the shared static fields exportSize and
                    // thumbHeight before any scaling.
                    AppConfig.exportSize = bitmapFromUri.getWidth();
                    AppConfig.thumbHeight = bitmapFromUri.getHeight();
                    Log.d("myOriginalBitmap", AppConfig.exportSize + " -- " + AppConfig.thumbHeight);
                    // Only portrait images wider than the preview are shrunk to the preview width.
                    // For example, a 3000x4000 image with previewWidth 1080 gives scaleFactor
                    // 1.333..., previewHeight 1440 and thumbWidth 1080. Landscape and square
                    // images keep their full size, as do images no wider than the preview.
                    if (AppConfig.previewWidth < bitmapFromUri.getWidth()) {
                        Log.d("myFactor", "Screen Width -- " + AppConfig.previewWidth);
                        if (bitmapFromUri.getHeight() > bitmapFromUri.getWidth()) {
                            AppConfig.scaleFactor = ((double) bitmapFromUri.getHeight()) / ((double) bitmapFromUri.getWidth());
                            // The int cast truncates, so a fractional height is rounded down.
                            AppConfig.previewHeight = (int) (((double) AppConfig.previewWidth) * AppConfig.scaleFactor);
                            AppConfig.thumbWidth = AppConfig.previewWidth;
                            Log.d("myFactor", String.valueOf(AppConfig.previewHeight));
                        } else {
                            AppConfig.previewHeight = bitmapFromUri.getHeight();
                            AppConfig.thumbWidth = bitmapFromUri.getWidth();
                        }
                    } else {
                        Log.d("myFactor", "Image width not large");
                        AppConfig.previewHeight = bitmapFromUri.getHeight();
                        AppConfig.thumbWidth = bitmapFromUri.getWidth();
                    }
                    try {
                        File createImageFile = screen.createImageFile();
                        Bitmap scaledBitmap = null;
                        // Scaling is skipped for a zero or negative size, and nothing is written
                        // if scaling or file creation gave null.
                        if (AppConfig.thumbWidth > 0 && AppConfig.previewHeight > 0) {
                            scaledBitmap = BitmapScaler.scale(bitmapFromUri, AppConfig.thumbWidth, AppConfig.previewHeight);
                        }
                        if (scaledBitmap != null && createImageFile != null) {
                            Log.d("myFile", scaledBitmap.getWidth() + " -- " + scaledBitmap.getHeight());
                            // The finally block closes the stream even when compress or flush
                            // throws, so the file handle is released.
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(createImageFile));
                            try {
                                // JPEG at quality 80; this format keeps no alpha channel from the
                                // picked image.
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                                bufferedOutputStream.flush();
                            } finally {
                                bufferedOutputStream.close();
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        // other write failures are passed on unchecked
                        throw sneakyThrow(e);
                    }
                } else {
                    // When the Uri cannot be decoded, the user sees a generic error, yet the
                    // existence check below still runs against whatever screen.photoPath holds.
                    AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                }
                // A tool is chosen only if that file exists; otherwise the user is told the file
                // was not found.
                if (new File(screen.photoPath).exists()) {
                    String photoPath = screen.photoPath;
                    screen.currentPath = photoPath;
                    AppUtils.collectGarbage();
                    int page = AppConfig.pageIndex;
                    // pageIndex routes as follows: 0 opens the editing screen, 1 the spirals
                    // effect, 2 fetches a frames JSON and 3 opens the streak screen; any other
                    // value starts nothing. Pages 0, 2 and 3 act only when AppConfig.debugMode is
                    // set and otherwise show an error, while page 1 never checks it.
                    if (page != 0) {
                        if (page != 1) {
                            if (page != 2) {
                                if (page == 3) {
                                    if (AppConfig.debugMode) {
                                        Intent intent2 = new Intent(screen, NewStreakScreen.class);
                                        intent2.putExtra("imageUri", photoPath);
                                        screen.startActivity(intent2);
                                    } else {
                                        AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                                    }
                                }
                            } else if (AppConfig.debugMode) {
                                // The relative asset path has the form
                                // Frames/<defaultCategory>/json/<columnCount>.json, e.g.
                                // Frames/A/json/3.json for category A and 3 columns. That relative
                                // path goes to the downloader with MainScreenCallbacks2 and
                                // screen.downloadListener as its callbacks.
                                String framePath = new StringBuilder("Frames/").append(AppConfig.defaultCategory).append("/json/").append(AppConfig.columnCount).append(".json").toString();
                                String localPath = AppUtils.getExternalFolderPath(screen) + "/" + framePath;
                                Log.d("myUserFile", "local path " + localPath);
                                FileDownloader.downloadFile(framePath, screen, new MainScreenCallbacks2(screen), screen.downloadListener);
                            } else {
                                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                            }
                        } else {
                            // The spirals screen opens directly only when the model file is
                            // already in the external folder. Otherwise the file is downloaded,
                            // and MainScreenSaveCallback is given the screen and the photo path.
                            String modelPath = AppUtils.getExternalFolderPath(screen) + "/deeplabv3_gpu.tflite";
                            Log.d("localPath", "new main screen" + modelPath);
                            Log.d("mySpiralFile", "deeplabv3_gpu.tflite -- local -- " + modelPath);
                            if (AppUtils.fileExists(modelPath)) {
                                Log.d("mySpiralFile", "File is found: " + modelPath);
                                Intent intent3 = new Intent(screen, NewSpiralsEffect.class);
                                intent3.putExtra("imageUri", photoPath);
                                screen.startActivity(intent3);
                            } else {
                                FileDownloader.downloadFile("deeplabv3_gpu.tflite", screen, new MainScreenSaveCallback(screen, photoPath), screen.downloadListener);
                            }
                        }
                    } else if (AppConfig.debugMode) {
                        Intent intent4 = new Intent(screen, NewEditingScreen.class);
                        intent4.putExtra("imageUri", photoPath);
                        screen.startActivity(intent4);
                    } else {
                        AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                    }
                    Log.d("myFilePath", screen.photoPath);
                    return;
                }
                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.file_not_found)));
                return;
            }
            Log.d("myData", "values is null");
        }
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        NewMainScreen screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // position indexes screen.filterModels directly, so the mediator must not ask for more
        // tabs than the list holds; a larger position throws IndexOutOfBoundsException.
        tab.setText(screen.filterModels.get(position).getFilterName());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the exception is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
