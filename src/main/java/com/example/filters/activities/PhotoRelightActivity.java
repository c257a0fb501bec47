package com.example.filters.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lomographic.vintage.camera.filters.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.CallbackDispatcher;
import app.databinding.PhotoRelightBinding;
import app.dispatch2.ActionRunner;
import app.feature.AppUtils;
import app.listeners.PhotoRelightClickListener;
import app.listeners.PhotoRelightGenerateListener;
import app.listeners.PhotoRelightOptionsListener;
import app.listeners.DialogToggleTask;
import app.listeners.RelightResponseCallback;
import base.HostActivity;
import dialogs.LoadingDialog;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Photo relight: the picked photo is uploaded to S3 (CallbackDispatcher's last case), then the
 * relight service (R.string.relight_api_url) makes pictures of it in the light the user describes,
 * at the chosen size and number; RelightResponseCallback follows the answer until
 * DownloadPhotoRelightAi shows them (extra "relightUrlList").
 */
public final class PhotoRelightActivity extends HostActivity {
    public static int CLINIT_MARKER;
    public static int DEFAULT_VALUE;
    public static int INIT_FLAG;
    public static int SCREEN_ID;
    public static int requestCode;
    /** Sends of the request after network failures, and fetches of a result still processing. */
    public static final int MAX_ATTEMPTS = 2;
    public static final int MAX_FETCHES = 30;

    public PhotoRelightBinding binding;
    /** The uploaded photo's URL (S3UploadCallback2). */
    public String imageUrl;
    public int imageWidth = 512;
    public int imageHeight = 512;
    public int sampleCount = 1;
    public int fetchCount;
    /** The call of a relight still processing on the service. */
    public Call pendingCall;
    public ActivityResultLauncher<Intent> pickLauncher;
    public ProgressDialog uploadingDialog;
    public Dialog progressDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoRelightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 4));
        progressDialog = new LoadingDialog(this).dialog;

        binding.backButton.setOnClickListener(new PhotoRelightClickListener(this, 3));
        binding.selectImageButton.setOnClickListener(new PhotoRelightClickListener(this, 2));
        binding.card1.setOnClickListener(new PhotoRelightClickListener(this, 0));
        binding.card2.setOnClickListener(new PhotoRelightOptionsListener(this, 0));
        binding.shapeOne.setOnClickListener(new PhotoRelightGenerateListener(this, 0));
        binding.shapeTwo.setOnClickListener(new PhotoRelightClickListener(this, 1));
        binding.shapeThree.setOnClickListener(new PhotoRelightOptionsListener(this, 1));
        binding.shapeFour.setOnClickListener(new PhotoRelightGenerateListener(this, 1));
        binding.resetButton.setOnClickListener(new PhotoRelightOptionsListener(this, 2));
        binding.generateButton.setOnClickListener(new PhotoRelightGenerateListener(this, 2));
        selectSampleCard(binding.card1);
        selectShapeCard(binding.shapeOne);
    }

    /** Ends a relight that gave no pictures: the loader closes and the user is told. */
    public static void applyRelight(PhotoRelightActivity activity) {
        finishRequest(activity);
        activity.showMessage(activity.getString(R.string.something_went_wrong));
    }

    public static void finishRequest(PhotoRelightActivity activity) {
        activity.showLoading(false);
        onRequestFinished(activity);
    }

    /** No relight is pending any more. */
    public static void onRequestFinished(PhotoRelightActivity activity) {
        activity.pendingCall = null;
        activity.fetchCount = 0;
    }

    /** Sends the relight request again ({@code attempt} counts the sends). */
    public final void sendRequest(OkHttpClient client, int attempt) {
        JSONObject body = new JSONObject();
        try {
            body.put("init_image", imageUrl);
            body.put("lighting", "right");
            body.put("prompt", binding.queryInput.getText().toString());
            body.put("height", String.valueOf(imageHeight));
            body.put("width", String.valueOf(imageWidth));
            body.put("samples", String.valueOf(sampleCount));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder().url(getString(R.string.relight_api_url))
                .post(RequestBody.Companion.create(body.toString(), MediaType.Companion.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new RelightResponseCallback(this, client, attempt));
    }

    /** Asks for the pictures of relight {@code id}. */
    public final void fetchResult(OkHttpClient client, int id) {
        Request request = new Request.Builder().url(getString(R.string.image_editing_fetch_url) + id)
                .post(RequestBody.Companion.create("{}", MediaType.Companion.parse("application/json; charset=utf-8")))
                .build();
        pendingCall = client.newCall(request);
        pendingCall.enqueue(new RelightResponseCallback(this, client, -1));
    }

    /** Fetches relight {@code id} again while it is processing, up to MAX_FETCHES times. */
    public final void retryRelight(OkHttpClient client, int id) {
        fetchCount++;
        if (fetchCount < MAX_FETCHES) {
            fetchResult(client, id);
        } else {
            Log.d("ImageGenerationApi", "Relight " + id + " still processing, giving up");
            handler.post(new ActionRunner(this, 11));
        }
    }

    /** The number of pictures: card1 is one, card2 two. */
    public final void selectCard(CardView card) {
        selectSampleCard(card);
    }

    public final void selectSampleCard(CardView card) {
        highlight(card, binding.card1, binding.card2);
    }

    public final void selectShape(CardView card) {
        selectShapeCard(card);
    }

    public final void selectShapeCard(CardView card) {
        highlight(card, binding.shapeOne, binding.shapeTwo, binding.shapeThree, binding.shapeFour);
    }

    private void highlight(CardView chosen, CardView... group) {
        for (CardView card : group) {
            card.setCardBackgroundColor(ContextCompat.getColor(this, card == chosen ? R.color.colorSecondary : R.color.white));
        }
    }

    /** The relight loader; callable from any thread. */
    public final void showLoading(boolean show) {
        handler.post(new DialogToggleTask(show, this, 1));
    }

    /** The "generating" line while the service works on a relight. */
    public final void showProgress(boolean show) {
        binding.progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows a message; callable from any thread. */
    public final void showMessage(String message) {
        handler.post(() -> AppUtils.showActivityMessage(this, message));
    }
}
