/*
 * Moves files to and from Amazon S3 using the AWS settings in AppConfig.awsConfigJson. initialize
 * signs in through AWSMobileClient and stores the credentials it gets. uploadFile builds or reuses
 * a TransferUtility, stages the stream in a cache file and hands the outcome to
 * UploadTransferListener. download streams a URL to disk on FileDownloader's executor. The client,
 * transfer utility and build time are static and shared by all callers, so a rebuild affects every
 * later upload.
 */
package app.feature;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.json.JSONObject;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import base.HostActivity;

public final class S3Utils {
    /**
     * Set together with transferUtility whenever uploadFile rebuilds the client.
     */
    public static AmazonS3Client s3Client;
    public static TransferUtility transferUtility;
    /**
     * Filled asynchronously by initialize once its sign-in succeeds, and null before then.
     */
    public static AWSCredentials credentials;
    /**
     * Epoch milliseconds of the last client build, compared against one hour in uploadFile.
     */
    public static long lastClientTime;

    /**
     * s3Path is appended as-is, without encoding, after the CDN base of R.string.upload_cdn_url.
     */
    public static final String buildCdnUrl(String s3Path) {
        return com.example.filters.App.instance.getString(com.lomographic.vintage.camera.filters.R.string.upload_cdn_url) + s3Path;
    }

    public static final void initialize(Context context) {
        try {
            JSONObject jsonObject = new JSONObject(AppConfig.awsConfigJson);
            AWSConfiguration awsConfiguration = new AWSConfiguration(jsonObject);
            // Initialization is asynchronous: the method returns before either callback runs, and
            // a config parse failure is only logged.
            AWSMobileClient.getInstance().initialize(context, awsConfiguration, new Callback() {
                @Override
                public final void onError(Exception exception) {
                    Log.d("S3Utils", "Initialization Error.", exception);
                }

                @Override
                public final void onResult(Object obj) {
                    UserStateDetails userStateDetails = (UserStateDetails) obj;
                    // The cast relies on AWSMobileClient passing UserStateDetails as its result.
                    Log.i("S3Utils", "Initialization Success. User State is " + userStateDetails.getUserState());
                    AWSCredentials awsCredentials = AWSMobileClient.getInstance().getCredentials();
                    S3Utils.credentials = awsCredentials;
                }
            });
        } catch (Exception e) {
            Log.e("S3Utils", "AWS Initialization Error: " + e.getMessage());
        }
    }

    public static final void uploadFile(HostActivity context, InputStream inputStream, String s3Path, UploadCallback callback) {
        TransferObserver observer = null;
        TransferUtility currentUtility = null;
        try {
            // Rebuild the transfer client when missing or older than an hour
            if (transferUtility == null || new Date().getTime() - lastClientTime > 3600000) {
                lastClientTime = new Date().getTime();
                JSONObject jsonObject = new JSONObject(AppConfig.awsConfigJson);
                AWSConfiguration awsConfiguration = new AWSConfiguration(jsonObject);
                CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context, awsConfiguration);
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo activeNetworkInfo;
                if (connectivityManager != null) {
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                } else {
                    activeNetworkInfo = null;
                }
                // The credential refresh runs on its own thread, and only when a network is
                // connected, so building the client does not wait for it.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    Thread thread = new Thread(() -> credentialsProvider.refresh());
                    thread.start();
                }
                s3Client = new AmazonS3Client(credentialsProvider, RegionUtils.getRegion(Regions.US_EAST_2.getName()));
                TransferUtility.Builder builder = TransferUtility.builder();
                builder.context(context.getApplicationContext());
                builder.awsConfiguration(awsConfiguration);
                builder.s3Client(s3Client);
                transferUtility = builder.build();
                currentUtility = transferUtility;
            } else {
                currentUtility = transferUtility;
            }
        } catch (Exception e) {
            Log.e("S3Utils", "Transfer Utility Error: " + e.getMessage());
            callback.onError(e);
            return;
        }
        try {
            // Every call stages into the same cache file name, replacing what an earlier call
            // wrote; UploadTransferListener deletes the file after a completed upload.
            File file = new File(context.getCacheDir(), "upload_temp_file");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(outputStream, throwable);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(outputStream, null);
            if (currentUtility != null) {
                // s3Path is used as the object key.
                observer = currentUtility.upload(s3Path, file);
            }
            if (observer != null) {
                observer.setTransferListener(new UploadTransferListener(callback, file));
            }
        } catch (Exception e) {
            Log.e("S3Utils", "Error during upload: " + e.getMessage());
            callback.onError(e);
        }
    }

    /**
     * Fetches s3Path, a full URL, into the file at localPath on the shared download executor, then
     * reports on the main thread: null when the file is written, else the failure (and the partial
     * file is removed).
     */
    public static final void download(Context context, String localPath, String s3Path, CompletionListener listener) {
        FileDownloader.executor.execute(() -> {
            Exception error = null;
            File file = new File(localPath);
            try {
                File parent = file.getParentFile();
                // Missing parent directories are created so the output stream can open the file.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(s3Path).openConnection();
                try (InputStream input = connection.getInputStream(); FileOutputStream output = new FileOutputStream(file)) {
                    ByteStreamsKt.copyTo(input, output, 8192);
                } finally {
                    // The connection is disconnected even when opening or copying the streams
                    // fails.
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.e("S3Utils", "Error during download: " + e.getMessage());
                file.delete();
                error = e;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            Exception result = error;
            FileDownloader.mainHandler.post(() -> listener.onCompleted(result));
        });
    }

    public interface CompletionListener {
        void onCompleted(Exception e);
    }

    /**
     * Its single method reports both outcomes: UploadTransferListener passes null for a completed
     * upload and an exception for a failure.
     */
    public interface UploadCallback {
        void onError(Exception e);
    }
}
