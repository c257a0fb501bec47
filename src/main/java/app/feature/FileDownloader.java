/*
 * Downloads files from a base URL held in a string resource into app-specific external storage and
 * reports the outcome through DownloadCallback. downloadFile checks, in this order, whether the
 * same local path is already downloading, whether the file already exists, and whether its
 * directory can be made. It then creates a fresh ".part" file and hands the transfer to an
 * ImageTask on a shared cached thread pool. Early outcomes are posted to the main thread. A
 * synchronized set marks paths in flight, and a wrapping callback clears the mark and gives the
 * part its final name on success.
 */
package app.feature;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.ImageTask;
import app.runner.ScreenActionRunnable;

import dialogs.LoadingDialog;

import base.HostActivity;

public final class FileDownloader {
    public static final ExecutorService executor;
    public static final Handler mainHandler;
    /**
     * Local paths with a download running now; each path is added just before its task is queued
     * and removed by every method of the wrapping callback.
     */
    private static final Set<String> inProgress = Collections.synchronizedSet(new HashSet<>());

    /**
     * Within downloadFile, onFileReady reports a file already on disk and onDownloadSuccess a file
     * that has just finished downloading.
     */
    public static interface DownloadCallback {
        public void onDownloadSuccess(File file);

        public void onDownloadFailed();

        public void onFileReady(File file);
    }

    static {
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        executor = newCachedThreadPool;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static final void downloadFile(String s3Path, Context context, DownloadCallback downloadCallback, LoadingDialog loadingDialog) {
        try {
            URL url = new URL(context.getString(R.string.asset_cdn_url) + s3Path);
            Log.d("fileUrl", "download: " + url);
            File externalFilesDir = context.getExternalFilesDir(".lomograph");
            // String.valueOf turns a missing external directory into the text "null", so the path
            // becomes e.g. "null/" + s3Path.
            String localPath = String.valueOf(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + '/' + s3Path;
            Log.d("localPath", "AWSCF class: " + localPath);
            // A file whose download is still running is not reported ready. Otherwise existence
            // counts as cached: a download writes to localPath + ".part" and takes the final name
            // only once it is complete.
            if (inProgress.contains(localPath)) {
                mainHandler.post(() -> downloadCallback.onDownloadFailed());
                return;
            }
            if (new File(localPath).exists()) {
                Log.d("AWSCF", "File already exists");
                mainHandler.post(() -> downloadCallback.onFileReady(new File(localPath)));
                return;
            }
            // The loading dialog is shown only when a real download is about to start, and never
            // over an activity that is finishing.
            if (loadingDialog != null && !((Dialog) loadingDialog.dialog).isShowing() && !((HostActivity) loadingDialog.activity).isFinishing()) {
                ((Dialog) loadingDialog.dialog).show();
            }
            Log.d("AWSCF", String.valueOf(new File(localPath).getParent()));
            String parent = new File(localPath).getParent();
            if (parent != null) {
                File file = new File(parent);
                if (!file.exists()) {
                    // If the directory can't be made, a ScreenActionRunnable of kind 13 is posted
                    // to the main thread and no download starts.
                    if (file.mkdirs()) {
                        Log.d("AWSCF", "Directory created successfully");
                    } else {
                        mainHandler.post(new ScreenActionRunnable(downloadCallback, 13));
                        return;
                    }
                }
            }
            String partPath = localPath + ".part";
            File file2 = new File(partPath);
            // A part left by a download that was cut off starts over.
            file2.delete();
            // createNewFile returns false when the part can't be created, and the caller then gets
            // onDownloadFailed through CallbackRunner.
            if (!file2.createNewFile()) {
                Log.d("AWSCF", "Failed to create file");
                mainHandler.post(new CallbackRunner(downloadCallback, 0));
                return;
            }
            Log.d("AWSCF", "File created");
            // The path is marked only once the part exists, so a call that returned earlier never
            // blocks a later attempt.
            inProgress.add(localPath);
            executor.execute(new ImageTask(5, url, partPath, new DownloadCallback() {
                @Override
                public void onDownloadSuccess(File file) {
                    inProgress.remove(localPath);
                    File target = new File(localPath);
                    // When the rename fails, the part is deleted and the caller is told of
                    // failure; the path is already out of the set, so a retry can start at once.
                    if (file.renameTo(target)) {
                        downloadCallback.onDownloadSuccess(target);
                    } else {
                        file.delete();
                        downloadCallback.onDownloadFailed();
                    }
                }

                @Override
                public void onDownloadFailed() {
                    new File(partPath).delete();
                    inProgress.remove(localPath);
                    downloadCallback.onDownloadFailed();
                }

                @Override
                public void onFileReady(File file) {
                    inProgress.remove(localPath);
                    downloadCallback.onFileReady(file);
                }
            }));
        } catch (Throwable throwable) {
            // Any throwable, including checked ones such as a malformed URL or an I/O error from
            // creating the part, reaches the caller unchanged instead of going through the
            // callback.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Joins the s3url string with "thumbnail/", the category, "/" and the name, e.g. "travel" and
     * "a.jpg" give base + "thumbnail/travel/a.jpg"; no separator is added after the base.
     */
    public static final String thumbnailUrl(Context context, String category, String name) {
        return context.getString(R.string.s3url) + "thumbnail/" + category + "/" + name;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) throwable;
    }
}
