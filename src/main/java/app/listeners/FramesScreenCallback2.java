/*
 * Serves the frames screen in two roles: observer of purchase updates and callback of a file
 * download. When a non-null purchase arrives and the billing manager reports the app as purchased,
 * it refreshes all seven item lists and hides the ad loader, so the rebinding items show the
 * purchased state. Download results first close the screen's loading dialog. They then either show
 * an error message or place the file on the screen as a sticker view, using its absolute path.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

import app.ads.BillingManager;
import dialogs.LoadingDialog;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import kotlin.jvm.internal.Intrinsics;

public final class FramesScreenCallback2 implements FileDownloader.DownloadCallback, Observer<Object> {
    public final NewFramesScreen screen;

    public FramesScreenCallback2(NewFramesScreen newFramesScreen) {
        this.screen = newFramesScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Purchase purchase = (Purchase) obj;
        if (purchase != null) {
            Context context = BillingManager.context;
            // A non-null purchase only triggers the check. The static purchase state must also be
            // true before anything is refreshed.
            if (BillingManager.isPurchased()) {
                Log.d("myPurchased", "buy is true");
                // Any adapter may still be null if its list was never set up, so each is checked
                // before notifying. A full notifyDataSetChanged makes every visible item rebind.
                RecyclerView.Adapter<?> adapterOne = this.screen.adapterOne;
                if (adapterOne != null) {
                    adapterOne.notifyDataSetChanged();
                }
                RecyclerView.Adapter<?> adapterTwo = this.screen.adapterTwo;
                if (adapterTwo != null) {
                    adapterTwo.notifyDataSetChanged();
                }
                RecyclerView.Adapter<?> adapterThree = this.screen.adapterThree;
                if (adapterThree != null) {
                    adapterThree.notifyDataSetChanged();
                }
                RecyclerView.Adapter<?> adapterFour = this.screen.adapterFour;
                if (adapterFour != null) {
                    adapterFour.notifyDataSetChanged();
                }
                RecyclerView.Adapter<?> adapterFive = this.screen.adapterFive;
                if (adapterFive != null) {
                    adapterFive.notifyDataSetChanged();
                }
                RecyclerView.Adapter<?> adapterSix = this.screen.adapterSix;
                if (adapterSix != null) {
                    adapterSix.notifyDataSetChanged();
                }
                RecyclerView.Adapter<?> adapterSeven = this.screen.adapterSeven;
                if (adapterSeven != null) {
                    adapterSeven.notifyDataSetChanged();
                }
                // The ad loader is hidden only after all lists have been asked to redraw, and only
                // on the purchased path.
                this.screen.hideAdLoader();
            }
        }
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public final void onDownloadFailed() {
        // The screen itself is the Context for both the string lookup and the message.
        Context context = this.screen;
        String string = context.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(context, string);
        // A null dialog means none is showing, and the dismiss is skipped. The error message is
        // shown whether or not a dialog existed.
        LoadingDialog loadingDialog = this.screen.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public final void onDownloadSuccess(File file) {
        // onDownloadSuccess and onFileReady end the same way: dismiss the loader, then add the
        // file as a sticker by its absolute path.
        LoadingDialog loadingDialog = this.screen.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewFramesScreen newFramesScreen = this.screen;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        newFramesScreen.addStickerView(absolutePath);
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public void onFileReady(File file) {
        LoadingDialog loadingDialog = this.screen.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewFramesScreen newFramesScreen = this.screen;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        newFramesScreen.addStickerView(absolutePath);
    }
}
