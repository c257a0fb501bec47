package com.example.filters.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DownloadEnhanceBinding;
import app.dispatch.ImageActionClickListener;
import app.dispatch.NavigationClickListener;
import app.feature.AppUtils;
import app.listeners.DownloadEnhanceClickListener;
import async.Globals;
import base.HostActivity;
import utils.BitmapUtils;

/** The enhanced photo (extra "outputUrl"): save it to DCIM/Lomographic or share it. */
public final class DownloadEnhancePhotoAi extends HostActivity {
    public static int ENHANCE_ID;
    public static int requestCode;

    public DownloadEnhanceBinding binding;
    /** The result's URL (or a JSON list of URLs) as the enhance screen handed it on. */
    public String urlList;
    // The share job's file URIs; the share button clears them under the other name.
    public final ArrayList<Uri> fileUris = new ArrayList<>();
    public final ArrayList<Uri> downloadedImages = fileUris;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadEnhanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        urlList = getIntent().getStringExtra("outputUrl");
        if (urlList != null) {
            List<String> urls = Globals.parseUrls(urlList);
            if (!urls.isEmpty()) {
                BitmapUtils.loadImage(binding.resultImage, urls.get(0));
            }
        }
        binding.backButton.setOnClickListener(new DownloadEnhanceClickListener(this, 0));
        binding.doneButton.setOnClickListener(new DownloadEnhanceClickListener(this, 1));
        binding.saveButton.setOnClickListener(new NavigationClickListener(this, 4));
        binding.shareButton.setOnClickListener(new ImageActionClickListener(this, 3));
    }

    public final void showError(String message) {
        showMessage(message);
    }

    /** Shows a message; callable from any thread. */
    public final void showMessage(String message) {
        handler.post(() -> AppUtils.showActivityMessage(this, message));
    }
}
