package com.example.filters.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.billing.SavedAssetsAdapter;
import app.databinding.DownloadAiBinding;
import app.dispatch.ActionClickListener;
import app.dispatch.ImageActionClickListener;
import app.listeners.DownloadPhotoRelightClickListener;
import app.task.TaskRunnable;
import base.HostActivity;

/** The relit pictures (extra "relightUrlList"): tick some to save them to DCIM/Lomographic or share them. */
public final class DownloadPhotoRelightAi extends HostActivity {
    public static int RELIGHT_ID;
    public static int DEFAULT_VALUE;

    public DownloadAiBinding binding;
    public SavedAssetsAdapter adapter;
    /** Save batch: the pictures still to be saved. */
    public int pendingSaves;
    /** Share batch: the pictures still to be fetched, and the URIs of those fetched. */
    public int pendingShareCount;
    public final ArrayList<Uri> sharedUris = new ArrayList<>();
    // The share button clears the batch's URIs under this name.
    public final ArrayList<Uri> savedFiles = sharedUris;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new SavedAssetsAdapter();
        ArrayList<String> urls = getIntent().getStringArrayListExtra("relightUrlList");
        if (urls != null) {
            adapter.assetPaths.addAll(urls);
        }
        adapter.itemCount = adapter.assetPaths.size();
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.resultList.setAdapter(adapter);

        binding.backButton.setOnClickListener(new DownloadPhotoRelightClickListener(this, 0));
        binding.doneButton.setOnClickListener(new ImageActionClickListener(this, 4));
        binding.shareButton.setOnClickListener(new DownloadPhotoRelightClickListener(this, 1));
        binding.saveButton.setOnClickListener(new ActionClickListener(this, 4));
    }

    public final void showError(String message) {
        showMessage(message);
    }

    public final void showStatus(String message) {
        showMessage(message);
    }

    /** Shows a message; callable from any thread. */
    public final void showMessage(String message) {
        handler.post(new TaskRunnable(2, this, message));
    }
}
