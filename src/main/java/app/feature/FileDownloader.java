package app.feature;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.ImageTask;
import app.runner.ScreenActionRunnable;

import dialogs.LoadingDialog;

import base.HostActivity;

/**
 * The executor and the main-thread handler are shared by every download. The early-exit callbacks
 * here are posted to the main looper.
 */
public final class FileDownloader {
    public static final ExecutorService executor;
    public static final Handler mainHandler;

    public static interface DownloadCallback {
        public void onDownloadSuccess(File file);

        public void onDownloadFailed();

        public void onFileReady(File file);
    }

    static {
        // A cached pool has no thread limit, so each concurrent download can get its own thread.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        executor = newCachedThreadPool;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static final void downloadFile(String s3Path, Context context, DownloadCallback downloadCallback, LoadingDialog loadingDialog) {
        try {
            URL url = new URL(context.getString(R.string.asset_cdn_url) + s3Path);
            Log.d("fileUrl", "download: " + url);
            File externalFilesDir = context.getExternalFilesDir(".lomograph");
            String localPath = String.valueOf(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + '/' + s3Path;
            Log.d("localPath", "AWSCF class: " + localPath);
            // Existence alone counts as cached. The callback gets the path with no size or content
            // check.
            if (new File(localPath).exists()) {
                Log.d("AWSCF", "File already exists");
                mainHandler.post(() -> downloadCallback.onFileReady(new File(localPath)));
                return;
            }
            // The dialog is shown only if it is not already showing and its activity is not
            // finishing.
            if (loadingDialog != null && !((Dialog) loadingDialog.dialog).isShowing() && !((HostActivity) loadingDialog.activity).isFinishing()) {
                ((Dialog) loadingDialog.dialog).show();
            }
            Log.d("AWSCF", String.valueOf(new File(localPath).getParent()));
            String parent = new File(localPath).getParent();
            if (parent != null) {
                File file = new File(parent);
                if (!file.exists()) {
                    if (file.mkdirs()) {
                        Log.d("AWSCF", "Directory created successfully");
                    } else {
                        mainHandler.post(new ScreenActionRunnable(downloadCallback, 13));
                        return;
                    }
                }
            }
            File file2 = new File(localPath);
            // createNewFile returns false if the file appeared after the exists check above. That
            // case is reported as a failure and nothing is fetched.
            if (!file2.createNewFile()) {
                Log.d("AWSCF", "Failed to create file");
                mainHandler.post(new CallbackRunner(downloadCallback, 0));
                return;
            }
            Log.d("AWSCF", "File created");
            executor.execute(new ImageTask(5, url, localPath, downloadCallback));
        } catch (Throwable throwable) {
            // Checked exceptions from URL or createNewFile reach the caller unwrapped, although
            // the method declares none.
            throw sneakyThrow(throwable);
        }
    }

    public static final String thumbnailUrl(Context context, String category, String name) {
        return context.getString(R.string.s3url) + "thumbnail/" + category + "/" + name;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
