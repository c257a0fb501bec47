/*
 * One object handles the editing screen's file download results, its ad shown and dismissed
 * events, and an observed Integer state, all acting on the single NewEditingScreen given at
 * construction. A successful download adds the file as an effect view and dismisses the download
 * progress dialog, while a failed one shows an error message. onError and ad dismissal both start
 * an asynchronous JPEG crop of the cropping image. When the observed state becomes 3 and a network
 * is available, remote flags and the ad-free preference decide whether the banner and the two
 * native ads are shown and loaded.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import ads.AdManager;
import ads.NativeAdLoader;
import app.config.RemoteConfig;
import app.databinding.CropperBinding;
import app.databinding.EditorScreenBinding;
import dialogs.LoadingDialog;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import prefs.PrefsHolder;
import kotlin.jvm.internal.Intrinsics;
import com.canhub.cropper.CropImageView;
import com.example.filters.activities.NewEditingScreen;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import android.graphics.Bitmap;
import android.view.View;

public final class EditingScreenCallbacks implements FileDownloader.DownloadCallback, AdManager.AdCallback, Observer {
    public final NewEditingScreen screen;

    public EditingScreenCallbacks(NewEditingScreen newEditingScreen) {
        this.screen = newEditingScreen;
    }

    @Override // ads.AdManager.AdCallback
    public void onShown() {
        NewEditingScreen editingScreen = this.screen;
        // Events can arrive after the activity is destroyed or finishing. This guard keeps them
        // from touching its dialog or views.
        if (editingScreen.isDestroyed() || editingScreen.isFinishing()) {
            return;
        }
        editingScreen.showLoadingDialog(false);
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public void onFileReady(File file) {
        NewEditingScreen editingScreen = this.screen;
        String effectPath = file.getAbsolutePath();
        // Same work as onDownloadSuccess: the file's absolute path is added as an effect view,
        // then the progress dialog, if any, is dismissed.
        NewEditingScreen.addEffectView(editingScreen, effectPath);
        LoadingDialog loadingDialog = editingScreen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public void onError(String error) {
        NewEditingScreen editingScreen = this.screen;
        if (editingScreen.isDestroyed() || editingScreen.isFinishing()) {
            return;
        }
        editingScreen.showLoadingDialog(false);
        CropperBinding croppingRootBinding = editingScreen.croppingRootBinding;
        if (croppingRootBinding != null) {
            CropImageView croppingImage = croppingRootBinding.croppingImage;
            // Requests JPEG output at quality 90 with requested width and height of 0 and
            // RESIZE_INSIDE. The result comes back asynchronously through the crop view's
            // completion listener, not here.
            croppingImage.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
        } else {
            // A null croppingRootBinding throws an uninitialized-property exception instead of
            // skipping the crop.
            Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
            throw null;
        }
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public void onDownloadFailed() {
        // The screen itself serves as the Context for both the string lookup and the message.
        Context context = this.screen;
        String string = context.getString(R.string.something_went_wrong);
        AppUtils.showActivityMessage(context, string);
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public void onDownloadSuccess(File file) {
        NewEditingScreen editingScreen = this.screen;
        String effectPath = file.getAbsolutePath();
        NewEditingScreen.addEffectView(editingScreen, effectPath);
        LoadingDialog loadingDialog = editingScreen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override // ads.AdManager.AdCallback
    public void onDismissed(boolean completed) {
        NewEditingScreen editingScreen = this.screen;
        if (editingScreen.isDestroyed() || editingScreen.isFinishing()) {
            return;
        }
        CropperBinding croppingRootBinding = editingScreen.croppingRootBinding;
        if (croppingRootBinding != null) {
            CropImageView croppingImage = croppingRootBinding.croppingImage;
            croppingImage.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
            throw null;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Integer state = (Integer) value;
        // Only state 3 with a network available sets up ads. null or any other value returns
        // without touching the views.
        if (state == null || state.intValue() != 3 || !AppUtils.isNetworkAvailable(this.screen)) {
            return;
        }
        PrefsHolder bannerFlags = RemoteConfig.prefsHolder;
        // The banner layout is hidden when prefsHolder is null, when the remote flag is off, or
        // when the ad-free preference is set.
        if (bannerFlags == null || !bannerFlags.preferences.getBoolean("newEditingScreenBannerAd_RemoteFlag", false) || AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            EditorScreenBinding editorScreenBinding = this.screen.mainBinding;
            if (editorScreenBinding != null) {
                editorScreenBinding.adLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
        } else {
            NewEditingScreen editingScreen = this.screen;
            EditorScreenBinding bannerBinding = editingScreen.mainBinding;
            if (bannerBinding != null) {
                // The banner work is posted to adLayout's message queue as EditingActionTask
                // action 4, so it runs later on the UI thread.
                bannerBinding.adLayout.post(new EditingActionTask(editingScreen, 4));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
        }
        PrefsHolder backAdFlags = RemoteConfig.prefsHolder;
        boolean showSaveAd = false;
        // The back-navigation native ad uses the same three conditions as the banner, each with
        // its own remote flag key.
        if (backAdFlags == null || !backAdFlags.preferences.getBoolean("backFromEditingScreenNativeAd_RemoteFlag", false) || AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            TemplateView hiddenBackAd = this.screen.nativeAdView;
            if (hiddenBackAd != null) {
                hiddenBackAd.setVisibility(View.GONE);
            }
        } else {
            TemplateView shownBackAd = this.screen.nativeAdView;
            if (shownBackAd != null) {
                shownBackAd.setVisibility(View.VISIBLE);
            }
            NewEditingScreen backAdScreen = this.screen;
            TemplateView backAdView = backAdScreen.nativeAdView;
            // The visibility update above skips a null view, but this check throws in that case,
            // so the ad load is not optional once the flag is on.
            Intrinsics.checkNotNull(backAdView);
            // The loader is constructed and not stored. Any loading happens from its constructor.
            new NativeAdLoader(backAdScreen, backAdView);
        }
        PrefsHolder saveAdFlags = RemoteConfig.prefsHolder;
        // showSaveAd is true only when prefsHolder exists, the save flag is on and the ad-free
        // preference is off.
        if (saveAdFlags != null && saveAdFlags.preferences.getBoolean("saveFromEditingScreenNativeAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            showSaveAd = true;
        }
        if (!showSaveAd) {
            TemplateView hiddenSaveAd = this.screen.nativeAdView2;
            if (hiddenSaveAd != null) {
                hiddenSaveAd.setVisibility(View.GONE);
                return;
            }
            return;
        }
        TemplateView shownSaveAd = this.screen.nativeAdView2;
        if (shownSaveAd != null) {
            shownSaveAd.setVisibility(View.VISIBLE);
        }
        NewEditingScreen saveAdScreen = this.screen;
        TemplateView saveAdView = saveAdScreen.nativeAdView2;
        Intrinsics.checkNotNull(saveAdView);
        new NativeAdLoader(saveAdScreen, saveAdView);
    }
}
