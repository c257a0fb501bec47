/*
 * Takes a photo returned through galleryLauncher, shows it in place of the picker controls and
 * uploads it to S3 under uploadfolderapi/ followed by the file's display name. The picture-count
 * cards and the four shape cards each keep one highlighted card through highlight. Results are
 * polled with fetchResult, which sends an empty JSON POST to the fetch URL plus the request id. A
 * success shows the first output URL, a processing answer schedules another fetch through the
 * handler after the eta, and anything else shows an error. Network callbacks run off the main
 * thread, so all view work goes through handler or runOnUiThread.
 */
package com.example.filters.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lomographic.vintage.camera.filters.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.ImageEnhancerBinding;
import app.feature.AppUtils;
import app.feature.S3Utils;
import app.listeners.EnhanceClickListener;
import app.listeners.EnhancerTask;
import app.listeners.ImageEnhanceTask;
import app.listeners.ImageEnhancerClickListener;
import app.listeners.ImageEnhancerClickListener2;
import app.listeners.S3UploadCallback;
import base.HostActivity;
import utils.BitmapUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Image enhancer: a picked photo is uploaded to S3 and relit by the relight service
 * (EnhanceClickListener, ImageGenerationCallback2); the first picture is shown in place of the
 * photo once the service has it. No screen opens this one.
 */
public final class ImageEnhacerActivity extends HostActivity {
    public static int DEFAULT_INDEX;
    /** Fetches of a result still processing. */
    public static final int MAX_FETCHES = 30;

    public ImageEnhancerBinding binding;
    public String uploadedUrl;
    public int imageWidth = 512;
    public int imageHeight = 512;
    /**
     * sampleCount starts at 1, matching card1, which onCreate highlights.
     */
    public int sampleCount = 1;
    /**
     * Counts the processing answers in one fetch run; a success or an unusable status sets it back
     * to 0.
     */
    public int fetchCount;
    public ProgressDialog uploadingDialog;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageEnhancerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The launcher is registered in onCreate because registerForActivityResult throws when
        // called after the activity has started.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);

        binding.backButton.setOnClickListener(v -> finish());
        binding.pickImageButton.setOnClickListener(new ImageEnhancerClickListener(this, 2));
        binding.card1.setOnClickListener(new ImageEnhancerClickListener(this, 0));
        binding.card2.setOnClickListener(new ImageEnhancerClickListener2(this, 0));
        binding.shapeOne.setOnClickListener(new EnhanceClickListener(this, 0));
        binding.shapeTwo.setOnClickListener(new ImageEnhancerClickListener(this, 1));
        binding.shapeThree.setOnClickListener(new ImageEnhancerClickListener2(this, 1));
        binding.shapeFour.setOnClickListener(new EnhanceClickListener(this, 1));
        binding.resetButton.setOnClickListener(new ImageEnhancerClickListener2(this, 2));
        binding.generateButton.setOnClickListener(new EnhanceClickListener(this, 2));
        // Highlights the first picture-count card and the first shape card, so one card in each
        // group starts selected.
        selectCard(binding.card1);
        selectShape(binding.shapeOne);
    }

    /** Shows the picked photo and uploads it; S3UploadCallback keeps its URL. */
    private void onImagePicked(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        // Covers a cancelled picker as well as a result with no URI; data is null when the picker
        // returns nothing.
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            AppUtils.showActivityMessage(this, "Image selection failed");
            return;
        }
        binding.previewImage.setImageURI(uri);
        binding.previewImage.setVisibility(View.VISIBLE);
        binding.pickImageLayout.setVisibility(View.GONE);
        binding.pickImageButton.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        // Cleared until S3UploadCallback stores the URL of this photo, so the previous photo's URL
        // is not kept.
        uploadedUrl = null;
        uploadingDialog = new ProgressDialog(this, R.style.AlertProgressDialogTheme);
        uploadingDialog.setMessage("Uploading image...");
        uploadingDialog.setCancelable(false);
        uploadingDialog.show();
        // Fallback key for when the provider gives no display name; a photo named IMG_1.jpg
        // instead gives uploadfolderapi/IMG_1.jpg.
        String objectKey = "uploadfolderapi/default_file_name";
        // try-with-resources skips a null cursor and closes a real one, even if reading the name
        // fails.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column, which
                // this check guards against.
                if (column >= 0 && cursor.getString(column) != null) {
                    objectKey = "uploadfolderapi/" + cursor.getString(column);
                }
            }
        }
        try {
            InputStream stream = getContentResolver().openInputStream(uri);
            // A null stream becomes an IOException, so it takes the same path as an open failure,
            // which dismisses the uploading dialog.
            if (stream == null) {
                throw new IOException("No stream for " + uri);
            }
            // The stream is handed to S3Utils and not closed here, and the uploading dialog is
            // left showing.
            S3Utils.uploadFile(this, stream, objectKey, new S3UploadCallback(this, objectKey));
        } catch (IOException e) {
            uploadingDialog.dismiss();
            Log.d("S3Upload", "Failed to open file: " + e.getMessage());
            AppUtils.showActivityMessage(this, getString(R.string.something_went_wrong));
        }
    }

    /** Called on a network thread when the service took the request without an eta. */
    public final void startPolling(OkHttpClient client, int id) {
        // Moves the first fetch from the network thread onto the main-thread handler.
        handler.post(new ImageEnhanceTask(this, client, id, 0));
    }

    public final void checkEnhanceResult(OkHttpClient client, int id) {
        fetchResult(client, id);
    }

    /** Asks for the pictures of request {@code id}; while processing it asks again (EnhancerTask). */
    public final void fetchResult(OkHttpClient client, int id) {
        // The request id is appended to the fetch URL string, so id 42 gives that URL ending in
        // 42, and an empty JSON object is posted as the body.
        Request request = new Request.Builder().url(getString(R.string.image_editing_fetch_url) + id)
                .post(RequestBody.Companion.create("{}", MediaType.Companion.parse("application/json; charset=utf-8")))
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, hence the
        // posts to the UI thread below.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ImageGenerationApi", "Fetch failed: " + e.getLocalizedMessage(), e);
                // A transport failure is not retried and leaves fetchCount unchanged.
                showMessage(getString(R.string.something_went_wrong));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String text = "";
                try {
                    // A failed status or a missing body yields an empty string, which makes the
                    // JSONObject constructor throw JSONException and lands in the catch below.
                    text = response.isSuccessful() && body != null ? body.string() : "";
                    response.close();
                    JSONObject json = new JSONObject(text);
                    String status = json.optString("status");
                    // optString gives an empty string when status is missing, so such an answer
                    // falls to the final branch.
                    if (status.equals("success")) {
                        fetchCount = 0;
                        // A missing or empty output array throws JSONException here, and the catch
                        // reports it.
                        String url = json.getJSONArray("output").getString(0);
                        runOnUiThread(() -> BitmapUtils.loadImage(binding.previewImage, url));
                    } else if (status.equals("processing") && ++fetchCount < MAX_FETCHES) {
                        // The eta is in seconds and the wait adds one second: an eta of 4.5 gives
                        // 5500 ms, and a missing eta falls back to 2, giving 3000 ms.
                        long delay = (long) (json.optDouble("eta", 2.0d) * 1000.0d) + 1000L;
                        handler.postDelayed(new EnhancerTask(ImageEnhacerActivity.this, client, id, 0), delay);
                    } else {
                        fetchCount = 0;
                        Log.d("ImageGenerationApi", "No result: " + json);
                        showMessage(getString(R.string.something_went_wrong));
                    }
                } catch (JSONException | IOException e) {
                    Log.d("ImageGenerationApi", "Unreadable answer: " + text, e);
                    showMessage(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /** The number of pictures: card1 is one, card2 two. */
    public final void selectCard(CardView card) {
        highlight(card, binding.card1, binding.card2);
    }

    public final void highlightScaleCard(CardView card) {
        selectCard(card);
    }

    public final void selectShape(CardView card) {
        highlight(card, binding.shapeOne, binding.shapeTwo, binding.shapeThree, binding.shapeFour);
    }

    public final void highlightShapeCard(CardView card) {
        selectShape(card);
    }

    /**
     * Every card in the group is coloured, colorSecondary for the chosen one and white for the
     * rest; a card outside the group leaves them all white.
     */
    private void highlight(CardView chosen, CardView... group) {
        for (CardView card : group) {
            card.setCardBackgroundColor(ContextCompat.getColor(this, card == chosen ? R.color.colorSecondary : R.color.white));
        }
    }

    /** Shows a message; callable from any thread. */
    public final void showMessage(String message) {
        handler.post(() -> AppUtils.showActivityMessage(this, message));
    }
}
