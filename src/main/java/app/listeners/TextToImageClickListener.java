package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.ads.BillingManager;
import app.billing.SavedImagesAdapter;
import app.feature.AppConfig;
import app.feature.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.DownloadTextToImageAi;
import com.lomographic.vintage.camera.filters.R;
import ads.AdManager;
import kotlin.collections.CollectionsKt;
import app.config.RemoteConfig;
import base.AppDialog;

import java.util.List;

/**
 * Click listeners used on the Text-to-Image AI screen.
 *
 * This small class contains two click listeners used on the
 * {@link DownloadTextToImageAi} screen.
 * 1) The save button which starts the save flow for the selected images (case 0).
 * 2) The close button which dismisses the dialog and finishes the
 *    activity (any other kind).
 *
 * Important details:
 * - The `kind` flag selects which action to perform when the view is clicked.
 * - The save button performs storage permission checks, verifies network/Pro
 *   status, optionally shows an ad, and then calls startGeneration on the screen.
 */
public final class TextToImageClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadTextToImageAi ai;

    /**
     * Create a new listener bound to the supplied [DownloadTextToImageAi].
     *
     * @param ai the hosting activity instance
     * @param kind selector for which click behavior to run
     */
    public TextToImageClickListener(DownloadTextToImageAi ai, int kind) {
        this.kind = kind;
        this.ai = ai;
    }

    @Override
    public final void onClick(View v) {
        /*
         * When clicked, this either starts the save flow or closes the dialog.
         */
        switch (this.kind) {
            case 0:
                /*
                 * When clicked, this runs validation and starts the save process.
                 */
                DownloadTextToImageAi ai2 = this.ai;
                Intrinsics.checkNotNullParameter(ai2, "this$0");
                SavedImagesAdapter savedImagesAdapter = ai2.adapter;
                // The adapter must be initialized before the save button is usable, or the click
                // throws.
                if (savedImagesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // Reads the currently selected images before the save flow starts.
                    List selected = CollectionsKt.toList(savedImagesAdapter.selectedPaths);
                    // With nothing selected the click does nothing.
                    if (!selected.isEmpty()) {
                        // Storage permission is checked first. Requesting it does not continue the
                        // save, so the user must tap again.
                        if (!AppUtils.isStorageAllowed(ai2)) {
                            AppUtils.requestStoragePermission(ai2);
                        } else if (BillingManager.isPurchased()) {
                            ai2.startGeneration(selected);
                        } else if (AppUtils.isNetworkAvailable(ai2)) {
                            // The ad is shown only when the remote flag is true and this is not an
                            // ad-free build. In that case DownloadTextCallback takes over the
                            // save.
                            if (RemoteConfig.prefsHolder !=null){
                                Intrinsics.checkNotNull(RemoteConfig.prefsHolder.preferences);
                                if (RemoteConfig.prefsHolder.preferences.getBoolean("tapOnSaveInTextToImageAiScreen_RemoteFlag", false)
                                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {

                                    // Loading is shown before the interstitial starts loading.
                                    ai2.showLoading(true);

                                    AdManager adManager = AdManager.instance;
                                    DownloadTextCallback downloadTextCallback = new DownloadTextCallback(ai2, selected);

                                    adManager.getClass();
                                    AdManager.loadAndShowInterstitial(ai2, downloadTextCallback);
                                    // Leaves the switch so startGeneration below does not also
                                    // run.
                                    break;
                                }
                            }

                            // Reached when prefsHolder is missing or the flag is off: save without
                            // an ad.
                            ai2.startGeneration(selected);
                        } else {
                            // A non-Pro user without a network only gets a message, and nothing is
                            // saved.
                            AppUtils.showActivityMessage(ai2, String.valueOf(ai2.getString(R.string.internet_not_connected)));
                        }
                    }
                }
                break;

            default:
                DownloadTextToImageAi ai = this.ai;
                Intrinsics.checkNotNullParameter(ai, "this$0");
                // The dialog may be unset, but the activity finishes either way.
                AppDialog appDialog = ai.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                }

                ai.finish();
                break;
        }
    }
}
