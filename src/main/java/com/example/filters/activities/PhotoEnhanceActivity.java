/*
 * Runs the enhancement flow with the main-thread handler as its hub. onCreate wires dialogs,
 * listeners, billing observers and a network monitor. startEnhancing refuses overlapping requests
 * through isEnhancing and builds an OkHttp client. startEnhanceRequest waits in one-second steps
 * for uploadedUrl before sendRequest posts it. EnhanceCallback, on an OkHttp thread, then resends
 * once after a network failure, polls the result by id while it is processing, or hands success,
 * other statuses and errors to posted tasks. The callback itself only posts work to the main
 * thread.
 */
package com.example.filters.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lomographic.vintage.camera.filters.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import app.ads.BillingManager;
import app.callbacks.CallbackDispatcher;
import app.databinding.PhotoEnhanceBinding;
import app.dispatch.ActionClickListener;
import app.dispatch.SwitchRunnable;
import app.feature.AppUtils;
import app.feature.NetworkMonitor;
import app.listeners.ActivityTaskRunner;
import app.listeners.ClientRunnable;
import app.listeners.EnhancerTask;
import app.listeners.PhotoDialogTask;
import app.listeners.PhotoEnhanceClickListener;
import app.listeners.PhotoEnhanceDialogClickListener;
import app.listeners.PhotoEnhanceNetworkCallback;
import app.listeners.PhotoEnhanceObserver;
import app.listeners.PhotoEnhanceObserver2;
import app.listeners.PhotoEnhanceTask;
import app.task.TaskRunnable;
import base.AppDialog;
import base.HostActivity;
import dialogs.LoadingDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Photo enhance: the picked photo is uploaded to S3 (CallbackDispatcher 3), then sent to the
 * super-resolution service (R.string.super_resolution_api_url); its result is fetched by id until
 * ready, one AI credit is spent and DownloadEnhancePhotoAi shows it (extra "outputUrl").
 */
public final class PhotoEnhanceActivity extends HostActivity {
    public static int DEFAULT_VALUE;
    public static int classInitMarker;
    public static int SCREEN_ID;
    public static int requestCode;
    /** How much the service enlarges the photo. */
    public static final int ENHANCE_SCALE = 2;
    /** Sends of the request after a network failure, and waits of one second for the upload. */
    public static final int MAX_ATTEMPTS = 2;
    /**
     * startEnhanceRequest reposts itself with wait + 1 while wait is below this, so waits 0
     * through 9 each add a one-second delay and wait 10 ends in an error, about ten seconds after
     * the first check.
     */
    public static final int UPLOAD_WAITS = 10;

    public PhotoEnhanceBinding binding;
    public Bitmap photoBitmap;
    /**
     * Null until the upload reports the photo's URL; startEnhanceRequest waits for it and
     * sendRequest puts it in the body.
     */
    public String uploadedUrl;
    /**
     * Read once in onCreate; refreshCredits only redraws this stored count.
     */
    public int aiCredits;
    /**
     * True for pro users: set by showPremiumState, cleared by showFreeState.
     */
    public boolean isWatermarkOff;
    /**
     * Blocks a second startEnhancing; within this class it is cleared only by onRequestFinished,
     * directly or through finishRequest.
     */
    public boolean isEnhancing;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    /** Set while an interstitial is on this screen; its loader is then loadingDialog. */
    public AdManager interstitialAdManager;
    public Dialog loadingDialog;
    /**
     * The dialog built by LoadingDialog in onCreate.
     */
    public Dialog progressDialog;
    public ProgressDialog uploadingDialog;
    public Dialog upgradeDialog;
    /**
     * Main-looper handler; network callbacks reach views only through tasks posted here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered at the end of onCreate and unregistered in onDestroy.
     */
    public NetworkMonitor networkMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoEnhanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Picked-image results go to CallbackDispatcher case 3; the Activity Result API requires
        // registering before the activity is started, hence here in onCreate.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 3));

        aiCredits = AppUtils.getAiCredits();
        refreshCredits();
        // A pro purchase already known to BillingManager hides the badge and turns the watermark
        // off at once.
        if (BillingManager.isPurchased()) {
            showPremiumState(this);
        }

        progressDialog = new LoadingDialog(this).dialog;
        loadingDialog = new AppDialog(this);
        loadingDialog.setContentView(R.layout.ads_dialog_loader);
        // Back presses and outside touches can't close the ad loader.
        loadingDialog.setCancelable(false);
        upgradeDialog = new AppDialog(this);
        upgradeDialog.setContentView(R.layout.ai_credits_dialog);
        // The get-pro button and the pro badge both use case 1 of this listener, so they lead to
        // the same action.
        upgradeDialog.findViewById(R.id.getProButton).setOnClickListener(new PhotoEnhanceDialogClickListener(this, 1));
        upgradeDialog.findViewById(R.id.closeButton).setOnClickListener(new PhotoEnhanceDialogClickListener(this, 2));

        binding.backButton.setOnClickListener(new ActionClickListener(this, 5));
        binding.proBadge.setOnClickListener(new PhotoEnhanceDialogClickListener(this, 1));
        binding.selectImageButton.setOnClickListener(new PhotoEnhanceClickListener(this, 0));
        binding.enhanceButton.setOnClickListener(new PhotoEnhanceClickListener(this, 1));
        binding.clearButton.setOnClickListener(new PhotoEnhanceDialogClickListener(this, 0));

        ArrayList<String> aiSubscriptions = new ArrayList<>();
        aiSubscriptions.add("weekly_ai_art");
        aiSubscriptions.add("monthly_ai_art");
        BillingManager.observeSubscriptions(aiSubscriptions, this, new PhotoEnhanceObserver(this));
        BillingManager.checkPurchase(this, new PhotoEnhanceObserver2(this));
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.setListener(new PhotoEnhanceNetworkCallback(this));
        // From here PhotoEnhanceNetworkCallback gets connectivity changes until onDestroy
        // unregisters it.
        networkMonitor.register();
    }

    /** Back from the result: the screen starts over with no photo. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Posted rather than run inline, so PhotoEnhanceTask case 0 runs after onRestart has
        // returned.
        handler.post(new PhotoEnhanceTask(this, 0));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the monitor stops calling this screen as it is
        // torn down.
        networkMonitor.unregister();
        super.onDestroy();
    }

    /**
     * Delegates to showPremiumState; both names make the same change.
     */
    public static void applyProUserUi(PhotoEnhanceActivity activity) {
        showPremiumState(activity);
    }

    /**
     * Delegates to showFreeState.
     */
    public static void updateNonProVisibility(PhotoEnhanceActivity activity) {
        showFreeState(activity);
    }

    /** Pro: results carry no watermark and the pro badge is hidden. */
    public static void showPremiumState(PhotoEnhanceActivity activity) {
        activity.isWatermarkOff = true;
        activity.binding.proBadge.setVisibility(android.view.View.GONE);
    }

    public static void showFreeState(PhotoEnhanceActivity activity) {
        activity.isWatermarkOff = false;
        activity.binding.proBadge.setVisibility(android.view.View.VISIBLE);
    }

    /** The request has ended (with a result or an error): a new one may start. */
    public static void onRequestFinished(PhotoEnhanceActivity activity) {
        activity.isEnhancing = false;
    }

    /**
     * Delegates to onRequestFinished.
     */
    public static void finishRequest(PhotoEnhanceActivity activity) {
        onRequestFinished(activity);
    }

    /** Starts one enhancement of the uploaded photo. */
    public final void startEnhancing() {
        // A tap while a request is running only shows a message; nothing is sent.
        if (isEnhancing) {
            showMessage(getString(R.string.waiting_for_response_complete));
            return;
        }
        // Set before anything is queued, so taps during the upload wait or the network call are
        // refused too.
        isEnhancing = true;
        setLoading(true);
        // A new client per enhancement, with 120-second connect, write and read timeouts; it is
        // passed along so resends and status fetches use the same client.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS).build();
        // Starts the upload wait at 0 on the main thread.
        handler.post(new ClientRunnable(this, client, 0, 0));
    }

    /** Sends the request once the upload has given the photo's URL, waiting up to UPLOAD_WAITS seconds. */
    public final void startEnhanceRequest(OkHttpClient client, int wait) {
        if (uploadedUrl != null) {
            sendRequest(client, 0);
        } else if (wait < UPLOAD_WAITS) {
            handler.postDelayed(new ClientRunnable(this, client, wait + 1, 1), 1000L);
        } else {
            // After the last wait the loader closes, isEnhancing is cleared so a new tap works,
            // and an error is shown.
            setLoading(false);
            onRequestFinished(this);
            showError(getString(R.string.something_went_wrong));
        }
    }

    /** Sends the super-resolution request for the uploaded photo. */
    public final void sendRequest(OkHttpClient client, int attempt) {
        JSONObject body = new JSONObject();
        try {
            body.put("url", uploadedUrl);
            body.put("scale", ENHANCE_SCALE);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, which these fixed keys and
            // values never hit, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        Log.d("SuperResolutionApi", "Request " + body);
        // The body is JSON such as {"url": uploadedUrl, "scale": 2}, posted to the URL from
        // resources.
        Request request = new Request.Builder().url(getString(R.string.super_resolution_api_url))
                .post(RequestBody.Companion.create(body.toString(), MediaType.Companion.parse("application/json; charset=utf-8")))
                .build();
        // The callback runs on an OkHttp dispatcher thread and carries the attempt number, so it
        // can decide whether to resend.
        client.newCall(request).enqueue(new EnhanceCallback(client, attempt));
    }

    /** Asks for the state of enhancement {@code id}. */
    public final void checkEnhanceResult(OkHttpClient client, int id) {
        // The id is appended to the fetch URL; the body is an empty JSON object.
        Request request = new Request.Builder().url(getString(R.string.image_editing_fetch_url) + id)
                .post(RequestBody.Companion.create("{}", MediaType.Companion.parse("application/json; charset=utf-8")))
                .build();
        // Attempt -1 marks a status fetch, so a network failure here is not resent but goes
        // straight to fail.
        client.newCall(request).enqueue(new EnhanceCallback(client, -1));
    }

    public final void refreshCredits() {
        // The ai_credits format string receives the current count.
        binding.creditText.setText(getString(R.string.ai_credits, aiCredits));
    }

    /** Shows or hides the enhancing loader; callable from any thread. */
    public final void setLoading(boolean show) {
        // Posted, so the OkHttp thread can call it.
        handler.post(new PhotoDialogTask(show, this));
    }

    /** Shows or hides the interstitial's loader, if one is on this screen. */
    public final void setLoadingVisible(boolean show) {
        // Runs the task at once on the calling thread, unlike setLoading, which posts it.
        new PhotoDialogTask(this, show).run();
    }

    public final void showError(String message) {
        showMessage(message);
    }

    /** Shows a message; callable from any thread. */
    public final void showMessage(String message) {
        // The lambda holds this activity until the handler runs it.
        handler.post(() -> AppUtils.showActivityMessage(this, message));
    }

    /**
     * Answer of the service, on a network thread. {@code attempt} counts the sends of the request;
     * -1 marks a status fetch.
     */
    private final class EnhanceCallback implements Callback {
        private final OkHttpClient client;
        private final int attempt;

        EnhanceCallback(OkHttpClient client, int attempt) {
            this.client = client;
            this.attempt = attempt;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // With MAX_ATTEMPTS 2: attempt 0 gives 1 < 2, so one resend with attempt 1 after 2 s;
            // attempt 1 gives 2 < 2, false, so it fails. Fetches (-1) always fail here.
            if (attempt >= 0 && attempt + 1 < MAX_ATTEMPTS) {
                handler.postDelayed(new ActivityTaskRunner(PhotoEnhanceActivity.this, client, attempt + 1, 0), 2000L);
                return;
            }
            fail(e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Any code outside 200 to 299 fails with it in the message, e.g. "HTTP 500".
            if (!response.isSuccessful()) {
                fail(new IOException("HTTP " + response.code()));
                return;
            }
            ResponseBody responseBody = response.body();
            JSONObject json;
            try {
                // string() reads and closes the body, so it is read once; a null body parses as
                // "", which JSONObject rejects, so it also ends in fail.
                json = new JSONObject(responseBody != null ? responseBody.string() : "");
            } catch (JSONException | IOException e) {
                fail(new IOException("Unreadable answer", e));
                return;
            }
            Log.d("SuperResolutionApi", "Answer " + json);
            // optString gives "" when status is missing, which falls to the last branch.
            String status = json.optString("status");
            try {
                if (status.equals("success")) {
                    // The first string of the output array is handed to TaskRunnable case 9 on the
                    // main thread.
                    handler.post(new TaskRunnable(9, PhotoEnhanceActivity.this, json.getJSONArray("output").getString(0)));
                } else if (status.equals("processing")) {
                    // The delay is eta seconds plus one: eta 3.5 gives 3500 + 1000 = 4500 ms; a
                    // missing eta counts as 2.0, giving 3000 ms.
                    long delay = (long) (json.optDouble("eta", 2.0d) * 1000.0d) + 1000L;
                    handler.postDelayed(new EnhancerTask(PhotoEnhanceActivity.this, client, json.getInt("id"), 1), delay);
                } else {
                    // Any other status, including an empty one, is handed whole to SwitchRunnable
                    // case 12.
                    handler.post(new SwitchRunnable(12, PhotoEnhanceActivity.this, json));
                }
            } catch (JSONException e) {
                // A missing output array, a missing id or a non-string first output ends here.
                fail(new IOException("Unreadable answer", e));
            }
        }

        private void fail(IOException e) {
            // Hides the loader, then posts the error to TaskRunnable case 8 on the main thread.
            setLoading(false);
            handler.post(new TaskRunnable(8, PhotoEnhanceActivity.this, e));
        }
    }
}
