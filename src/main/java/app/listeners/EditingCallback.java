/*
 * Serves the editing screen both as a download callback for sticker files and as an observer of
 * purchase updates. A ready or downloaded file closes the screen's progress dialog and is added as
 * a sticker by its absolute path. A failed download shows the something_went_wrong message and
 * then closes the dialog. For a non-null Purchase, when BillingManager reports the app as
 * purchased, it logs an analytics event and refreshes the screen's adapters.
 */
package app.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import dialogs.LoadingDialog;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.Purchase;
import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

public final class EditingCallback implements FileDownloader.DownloadCallback, Observer {
    public final NewEditingScreen screen;

    public EditingCallback(NewEditingScreen newEditingScreen) {
        this.screen = newEditingScreen;
    }

    @Override
    public void onFileReady(File file) {
        // downloadProgress can be null when no dialog was created, so it is checked before
        // dismiss; the same check appears in every callback.
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.screen.addStickerFromPath(file.getAbsolutePath());
    }

    @Override
    public void onDownloadFailed() {
        NewEditingScreen newEditingScreen = this.screen;
        String string = newEditingScreen.getString(R.string.something_went_wrong);
        // This Kotlin null check throws with the given message if getString returned null, before
        // any message is shown.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(newEditingScreen, string);
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.screen.addStickerFromPath(file.getAbsolutePath());
    }

    @Override
    public void onChanged(Object obj) {
        Purchase purchase = (Purchase) obj;
        if (purchase != null) {
            Context appContext = BillingManager.context;
            if (BillingManager.isPurchased()) {
                AppUtils.logAnalyticsEvent(this.screen, "editing_purchase");
                NewEditingScreen newEditingScreen = this.screen;
                newEditingScreen.notifyAdapters();
            }
        }
    }
}
