/*
 * Routes a click to one of ten behaviours chosen by the action code, casting the owner to the type
 * that code expects. The branches share the current preview image, switch a gallery to its images
 * list, open the relight screen, start fetching an enhanced result, or leave the relight download
 * screen. Others forward the streak menu's second action, cancel a delete, dismiss a rating
 * dialog, or start the pro dialog's watch-ad path. Several branches mirror ActionClickListener
 * with the opposite choice: images instead of videos, cancel instead of confirm, and a plain
 * dismiss instead of the rating check.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.billing.ImageItem;
import app.billing.SavedAssetsAdapter;
import base.AppDialog;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.CameraImagePreview;
import com.example.filters.LomographGalleryFolder;
import com.example.filters.activities.AIToolsActivity;
import com.example.filters.activities.DownloadEnhancePhotoAi;
import com.example.filters.activities.DownloadPhotoRelightAi;
import com.example.filters.activities.PhotoRelightActivity;
import com.example.filters.customSticker.StreakMenu;
import com.lomographic.vintage.camera.filters.R;
import dialogs.DeleteDialog;
import dialogs.DialogHelper;
import dialogs.RatingController;
import jobs.EnhanceFetchJob;
import app.feature.AppUtils;
import util.ShareUtils;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Click handler shared by several screens; {@code action} selects the behaviour. */
public final class ImageActionClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 8 map to specific owner types, and any other value
     * expects a DialogHelper. A mismatched owner throws ClassCastException.
     */
    public final int action;
    /**
     * Held as Object so one class serves unrelated owner types.
     */
    public final Object owner;

    /**
     * Owner comes first and action second, e.g. new ImageActionClickListener(deleteDialog, 6)
     * closes the delete dialog without calling its callback.
     */
    public ImageActionClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                CameraImagePreview preview = (CameraImagePreview) owner;
                Intrinsics.checkNotNullParameter(preview, "this$0");
                // There is no try here, so a null list or pager, or a page index past the end of
                // the list, throws out of onClick. For example, with two items and page 1 showing,
                // the second item's imageUrl is shared.
                ArrayList<ImageItem> items = preview.uriList;
                Intrinsics.checkNotNull(items);
                ViewPager viewPager = preview.viewPager;
                Intrinsics.checkNotNull(viewPager);
                ShareUtils.shareFile(preview, items.get(viewPager.getCurrentItem()).imageUrl);
                return;
            }
            case 1: {
                LomographGalleryFolder gallery = (LomographGalleryFolder) owner;
                Intrinsics.checkNotNullParameter(gallery, "this$0");
                AppUtils.logAnalyticsEvent(gallery, "lomo_gallery_images");
                // Set true here and false by the videos branch of ActionClickListener, so its
                // value follows the last gallery tab clicked.
                gallery.clickBoolean = true;
                // Each view is null-checked on its own. The image list is shown and the labels
                // recoloured, accent for images and white for videos.
                android.view.View videosView = gallery.videosRecyclerView;
                if (videosView != null) {
                    videosView.setVisibility(View.GONE);
                }
                android.view.View galleryView = gallery.galleryRecyclerView;
                if (galleryView != null) {
                    galleryView.setVisibility(View.VISIBLE);
                }
                TextView imagesText = gallery.imagesFolderText;
                if (imagesText != null) {
                    imagesText.setTextColor(ContextCompat.getColor(gallery, R.color.colorAccent));
                }
                TextView videosText = gallery.videosFolderText;
                if (videosText != null) {
                    videosText.setTextColor(Color.parseColor("#ffffff"));
                    return;
                }
                return;
            }
            case 2: {
                AIToolsActivity toolsActivity = (AIToolsActivity) owner;
                Intrinsics.checkNotNullParameter(toolsActivity, "this$0");
                // Opens the relight screen on top; this screen is not finished, so back returns
                // here.
                toolsActivity.startActivity(new Intent(toolsActivity, PhotoRelightActivity.class));
                return;
            }
            case 3: {
                DownloadEnhancePhotoAi enhanceActivity = (DownloadEnhancePhotoAi) owner;
                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                // Reads outputUrl from the launching intent and removes every backslash, e.g.
                // "a\/b" becomes "a/b". A missing extra stays null and leads to the error message.
                String stringExtra = enhanceActivity.getIntent().getStringExtra("outputUrl");
                if (stringExtra != null) {
                    stringExtra = StringsKt.replace(stringExtra, "\\", "", false);
                }
                if (stringExtra != null) {
                    // Earlier results are cleared so the list starts empty for this fetch.
                    enhanceActivity.downloadedImages.clear();
                    // launch returns at once; EnhanceFetchJob runs on the IO dispatcher in the
                    // activity's lifecycle scope, which cancels it when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(enhanceActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EnhanceFetchJob(enhanceActivity, stringExtra, null));
                    return;
                } else {
                    String string = enhanceActivity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                    enhanceActivity.showError(string);
                    return;
                }
            }
            case 4: {
                DownloadPhotoRelightAi relightActivity = (DownloadPhotoRelightAi) owner;
                Intrinsics.checkNotNullParameter(relightActivity, "this$0");
                SavedAssetsAdapter relightAdapter = relightActivity.adapter;
                if (relightAdapter != null) {
                    // The selection is cleared before finishing; a null adapter throws
                    // UninitializedPropertyAccessException instead.
                    relightAdapter.selectedPaths.clear();
                    relightActivity.finish();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            case 5: {
                StreakMenu streakMenu = (StreakMenu) owner;
                Intrinsics.checkNotNullParameter(streakMenu, "this$0");
                // Forwards to the streak listener's second action; with no listener set the click
                // is ignored.
                StreakMenu.StreakListener streakListener = streakMenu.listener;
                if (streakListener != null) {
                    streakListener.onSecondAction();
                    return;
                }
                return;
            }
            case 6: {
                DeleteDialog deleteDialog = (DeleteDialog) owner;
                Intrinsics.checkNotNullParameter(deleteDialog, "this$0");
                // Dismisses without calling the confirm callback.
                deleteDialog.dialog.dismiss();
                return;
            }
            case 7: {
                RatingController ratingController = (RatingController) owner;
                Intrinsics.checkNotNullParameter(ratingController, "this$0");
                // Closes the rating dialog whatever the rating is, and saves no preference.
                ratingController.dialog.dismiss();
                return;
            }
            case 8: {
                DialogHelper dialogHelper = (DialogHelper) owner;
                Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                // Logs the event, asks the pro dialog to start the watch-ad path, then dismisses
                // the dialog if one is set.
                AppUtils.logAnalyticsEvent(dialogHelper.context, "pro_dialog_ads");
                dialogHelper.proDialog.onWatchAdClick();
                AppDialog appDialog = dialogHelper.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                DialogHelper loadingDialog = (DialogHelper) owner;
                Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
                AppUtils.logAnalyticsEvent(loadingDialog.context, "pro_dialog_ads");
                // The ad is started before the dialog is dismissed, with the same event name as
                // the watch-ad branch.
                loadingDialog.proDialog.onWatchAdClick();
                // A null dialog is skipped, so the watch-ad call above still happens even when
                // there is no dialog to close.
                AppDialog appDialog = loadingDialog.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
