/*
 * Lists the URLs from "downloadUrlList" in a two-column grid and hands the back, done, share and
 * save buttons to listener classes. Saving runs through startGeneration, which sets
 * pendingDownloadCount to the batch size and launches one FileDownloadCoroutine per URL. Besides
 * the ad loader, onCreate builds two dialogs once: the exit dialog, whose feedback button swaps it
 * for the feedback dialog, and the feedback dialog, whose three option buttons highlightButton
 * colours so that the chosen one stands out. showLoading and showMessage post to the main-thread
 * handler, so worker code may call them.
 */
package com.example.filters.activities;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.billing.SavedImagesAdapter;
import app.databinding.DownloadAiBinding;
import app.dispatch.NavigationClickListener;
import app.dispatch.SwitchRunnable;
import app.listeners.ActionClickListener;
import app.listeners.ClickHandler;
import app.listeners.DialogToggleTask;
import app.listeners.DownloadAiClickListener;
import app.listeners.FileDownloadCoroutine;
import app.listeners.SavedImageClickListener;
import app.listeners.TextToImageClickListener;
import app.listeners.TooSlowClickListener;
import base.AppDialog;
import base.HostActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The pictures of one text-to-image generation (extra "downloadUrlList"): tick some to save them to
 * DCIM/Lomographic or share them; leaving asks for feedback.
 */
public final class DownloadTextToImageAi extends HostActivity {
    public static int requestCode;
    public static int DEFAULT_VALUE;
    public static int SCREEN_ID;
    public static int TEXT_ID;
    public static int classInitMarker;

    public DownloadAiBinding binding;
    public SavedImagesAdapter adapter;
    /** Share batch: the pictures fetched so far, and how many the batch has. */
    public final ArrayList<String> downloadedPaths = new ArrayList<>();
    public int totalCount;
    /** Save batch: the pictures still to be saved. */
    public int pendingDownloadCount;
    /** Loader while an interstitial loads before saving. */
    public Dialog progressDialog;
    /** Asked when leaving: feedback or close. */
    public AppDialog dialog;
    public AppCompatDialog feedbackDialog;
    // The feedback reasons by option (1 too slow, 2 offensive, 3 other); the option buttons reach
    // the one map under all three names.
    public final LinkedHashMap<Integer, String> feedbackOptions = new LinkedHashMap<>();
    public final LinkedHashMap<Integer, String> feedbackMap = feedbackOptions;
    public final LinkedHashMap<Integer, String> optionMap = feedbackOptions;
    /**
     * Bound to the main looper, so anything posted through it touches views on the UI thread,
     * whichever thread calls showLoading or showMessage.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in the order slow, offensive, other and filled in onCreate, so highlightButton must not
     * run before onCreate.
     */
    private Button[] optionButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new SavedImagesAdapter();
        // The extra is null when absent; the grid is then empty and itemCount stays 0.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("downloadUrlList");
        if (urls != null) {
            adapter.assetPaths.addAll(urls);
        }
        // itemCount is set once, after the list is filled, so it equals the number of URLs passed
        // in.
        adapter.itemCount = adapter.assetPaths.size();
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.resultList.setAdapter(adapter);

        binding.backButton.setOnClickListener(new DownloadAiClickListener(this, 0));
        binding.doneButton.setOnClickListener(new NavigationClickListener(this, 5));
        binding.shareButton.setOnClickListener(new DownloadAiClickListener(this, 1));
        binding.saveButton.setOnClickListener(new TextToImageClickListener(this, 0));

        progressDialog = new AppDialog(this);
        progressDialog.setContentView(R.layout.ads_dialog_loader);
        // Not cancelable, so back presses and outside taps leave the loader up until code
        // dismisses it.
        progressDialog.setCancelable(false);

        feedbackDialog = new AppCompatDialog(this);
        feedbackDialog.setContentView(R.layout.ai_feedback_dialog);
        // These lookups only work after setContentView on the dialog; before it they would return
        // null.
        LinearLayout otherLayout = feedbackDialog.findViewById(R.id.otherLayout);
        EditText edFeedback = feedbackDialog.findViewById(R.id.edFeedback);
        Button btnSlow = feedbackDialog.findViewById(R.id.btnSlow);
        Button btnOffensive = feedbackDialog.findViewById(R.id.btnOffensive);
        Button btnOther = feedbackDialog.findViewById(R.id.btnOther);
        optionButtons = new Button[]{btnSlow, btnOffensive, btnOther};
        btnSlow.setOnClickListener(new TooSlowClickListener(otherLayout, this, btnSlow));
        btnOffensive.setOnClickListener(new SavedImageClickListener(0, otherLayout, this, btnOffensive));
        btnOther.setOnClickListener(new ClickHandler(0, otherLayout, this, btnOther));
        feedbackDialog.findViewById(R.id.submitButton).setOnClickListener(new ActionClickListener(0, this, edFeedback));

        dialog = new AppDialog(this);
        dialog.setContentView(R.layout.ai_exit_dialog);
        // The exit dialog is dismissed first, so the feedback dialog does not open on top of it.
        dialog.findViewById(R.id.feedbackButton).setOnClickListener(v -> {
            dialog.dismiss();
            feedbackDialog.show();
        });
        dialog.findViewById(R.id.closeButton).setOnClickListener(new TextToImageClickListener(this, 1));
    }

    /** Saves the given pictures to DCIM/Lomographic, one coroutine each. */
    public final void startGeneration(List<String> urls) {
        // The count is set before any coroutine starts, so one that finishes early already sees
        // the full batch; an empty list sets it to 0 and launches nothing.
        pendingDownloadCount = urls.size();
        for (String url : urls) {
            // Each save runs on the IO dispatcher inside the lifecycle scope, so the coroutines
            // are cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new FileDownloadCoroutine(this, url, null));
        }
    }

    /** After the interstitial: saves the pictures the user ticked. */
    public final void showResults(List<String> urls) {
        startGeneration(urls);
    }

    public final void showLoading(boolean show) {
        // Posted rather than run directly, so the dialog is shown or hidden on the UI thread.
        handler.post(new DialogToggleTask(show, this, 0));
    }

    public final void setLoadingVisible(boolean visible) {
        showLoading(visible);
    }

    /** Marks the chosen feedback option; the other options are unmarked. */
    public final void highlightButton(Button button) {
        // Every option is recoloured each time. For btnOffensive, it turns colorSecondary while
        // btnSlow and btnOther turn lightGreyColor; a button outside the array leaves all three
        // grey.
        for (Button option : optionButtons) {
            int color = option == button ? R.color.colorSecondary : R.color.lightGreyColor;
            option.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, color)));
        }
    }

    public final void selectOptionButton(Button button) {
        highlightButton(button);
    }

    /** Shows a message; callable from any thread. */
    public final void showMessage(String message) {
        handler.post(new SwitchRunnable(1, this, message));
    }
}
