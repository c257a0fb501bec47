/*
 * Routes one click to one of eleven behaviours chosen by the action code given at construction.
 * Each branch casts the untyped owner to the screen or dialog that code expects and acts on its
 * fields. The branches navigate to the editor, switch a gallery to its videos list, close screens,
 * share a captured file, launch relight download jobs, forward a streak-menu callback, confirm a
 * delete, handle a rating, or act on the pro dialog. Every branch ends in a return, so exactly one
 * runs per click. Each branch checks the owner for null first, so a null owner throws
 * NullPointerException.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.billing.ImageItem;
import app.billing.SavedAssetsAdapter;
import base.AppDialog;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.CameraImagePreview;
import com.example.filters.LomographGalleryFolder;
import com.example.filters.activities.AIToolsActivity;
import com.example.filters.activities.CameraPreview;
import com.example.filters.activities.DownloadPhotoRelightAi;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.PhotoEnhanceActivity;
import com.example.filters.customSticker.StreakMenu;
import com.lomographic.vintage.camera.filters.R;
import dialogs.DeleteDialog;
import dialogs.DialogHelper;
import dialogs.RatingController;
import jobs.RelightDownloadJob;
import app.feature.AppUtils;
import util.ShareUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Click handler shared by several screens; {@code action} selects the behaviour. */
public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 9 map to specific owner types, and any other value
     * expects a DialogHelper. A mismatched owner throws ClassCastException.
     */
    public final int action;
    /**
     * Held as Object so one listener class can serve unrelated owner types; the listener keeps
     * this reference for as long as it lives.
     */
    public final Object owner;

    /**
     * Owner comes first and action second, e.g. new ActionClickListener(deleteDialog, 7) builds a
     * listener that confirms and then dismisses that delete dialog.
     */
    public ActionClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                // Opens the editor with the image on the current pager page. For example, with
                // three items and page 1 showing, the imageUrl of uriList.get(1) is passed as
                // "imageUri".
                CameraImagePreview preview = (CameraImagePreview) owner;
                Intrinsics.checkNotNullParameter(preview, "this$0");
                // loadIconView is checked outside the try, so a null icon view throws before any
                // navigation, whereas a null list or pager is caught below.
                ImageView iconView = preview.loadIconView;
                Intrinsics.checkNotNull(iconView);
                iconView.setVisibility(View.VISIBLE);
                ImageView iconImage = preview.loadIconView;
                Intrinsics.checkNotNull(iconImage);
                iconImage.setImageResource(R.mipmap.ic_launcher);
                Intent intent = new Intent(preview, NewEditingScreen.class);
                // A failure here, such as a null list, a null pager or a page index past the end
                // of the list, is only printed; the editor still starts, just without the imageUri
                // extra.
                try {
                    ArrayList<ImageItem> items = preview.uriList;
                    Intrinsics.checkNotNull(items);
                    ViewPager viewPager = preview.viewPager;
                    Intrinsics.checkNotNull(viewPager);
                    intent.putExtra("imageUri", items.get(viewPager.getCurrentItem()).imageUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                preview.startActivity(intent);
                // Finishing removes the preview, so pressing back in the editor does not return
                // here.
                preview.finish();
                return;
            }
            case 1: {
                // Switches the gallery to its videos tab. clickBoolean is set false, the value the
                // images branch of ImageActionClickListener sets true. The images label turns
                // white and the videos label takes the accent colour, then the image list is
                // hidden and the video list shown.
                LomographGalleryFolder gallery = (LomographGalleryFolder) owner;
                Intrinsics.checkNotNullParameter(gallery, "this$0");
                AppUtils.logAnalyticsEvent(gallery, "lomo_gallery_videos");
                gallery.clickBoolean = false;
                TextView imagesText = gallery.imagesFolderText;
                // Each view is null-checked on its own, so a missing view is skipped and the
                // others still update.
                if (imagesText != null) {
                    imagesText.setTextColor(Color.parseColor("#ffffff"));
                }
                TextView videosText = gallery.videosFolderText;
                if (videosText != null) {
                    videosText.setTextColor(ContextCompat.getColor(gallery, R.color.colorAccent));
                }
                android.view.View galleryView = gallery.galleryRecyclerView;
                if (galleryView != null) {
                    galleryView.setVisibility(View.GONE);
                }
                android.view.View videosView = gallery.videosRecyclerView;
                if (videosView != null) {
                    videosView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 2: {
                // Closes the tools screen without setting any result.
                AIToolsActivity toolsActivity = (AIToolsActivity) owner;
                Intrinsics.checkNotNullParameter(toolsActivity, "this$0");
                toolsActivity.finish();
                return;
            }
            case 3: {
                // Shares the captured file when filePath is set, and otherwise shows the
                // file_not_found message; the analytics event is logged in both cases.
                CameraPreview cameraPreview = (CameraPreview) owner;
                Intrinsics.checkNotNullParameter(cameraPreview, "this$0");
                AppUtils.logAnalyticsEvent(cameraPreview, "camera_preview_share_btn");
                String path = cameraPreview.filePath;
                if (path != null) {
                    ShareUtils.shareFile(cameraPreview, path);
                    return;
                } else {
                    AppUtils.showActivityMessage(cameraPreview, String.valueOf(cameraPreview.getString(R.string.file_not_found)));
                    return;
                }
            }
            case 4: {
                DownloadPhotoRelightAi relightActivity = (DownloadPhotoRelightAi) owner;
                Intrinsics.checkNotNullParameter(relightActivity, "this$0");
                // adapter must be initialised before this click, otherwise
                // UninitializedPropertyAccessException is thrown.
                SavedAssetsAdapter relightAdapter = relightActivity.adapter;
                if (relightAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The selected paths are taken as a list with toList and the loop runs over that
                // list; with no selection the click does nothing.
                List list = CollectionsKt.toList(relightAdapter.selectedPaths);
                if (!list.isEmpty()) {
                    // Storage permission is checked before the network. Without permission the
                    // request is made and the click must be repeated once it is granted; without
                    // network only a message is shown. In both cases no job starts and
                    // pendingSaves is left unchanged.
                    if (!AppUtils.isStorageAllowed(relightActivity)) {
                        AppUtils.requestStoragePermission(relightActivity);
                        return;
                    }
                    if (!AppUtils.isNetworkAvailable(relightActivity)) {
                        AppUtils.showActivityMessage(relightActivity, String.valueOf(relightActivity.getString(R.string.internet_not_connected)));
                        return;
                    }
                    // Set to the number of paths before any job starts, e.g. 3 selected paths give
                    // pendingSaves 3 and three RelightDownloadJob coroutines.
                    relightActivity.pendingSaves = list.size();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String path = (String) it.next();
                        try {
                            // launch returns without waiting, and each job runs on the IO
                            // dispatcher within the activity's lifecycle scope. The catch
                            // therefore only sees a failure to start a job, not errors raised
                            // inside it.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(relightActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RelightDownloadJob(relightActivity, path, null));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.d("callingApi", "onResponse body null ");
                            String string = relightActivity.getString(R.string.something_went_wrong);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                            relightActivity.showError(string);
                        }
                    }
                    return;
                }
                return;
            }
            case 5: {
                // Closes the enhance screen.
                PhotoEnhanceActivity enhanceActivity = (PhotoEnhanceActivity) owner;
                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                enhanceActivity.finish();
                return;
            }
            case 6: {
                StreakMenu streakMenu = (StreakMenu) owner;
                Intrinsics.checkNotNullParameter(streakMenu, "this$0");
                // Forwards to the streak listener's third action; with no listener set the click
                // is ignored.
                StreakMenu.StreakListener streakListener = streakMenu.listener;
                if (streakListener != null) {
                    streakListener.onThirdAction();
                    return;
                }
                return;
            }
            case 7: {
                DeleteDialog deleteDialog = (DeleteDialog) owner;
                Intrinsics.checkNotNullParameter(deleteDialog, "this$0");
                // The confirm callback runs first and the dialog is dismissed afterwards, so an
                // exception thrown by the callback leaves the dialog open.
                deleteDialog.callback.onConfirm();
                deleteDialog.dialog.dismiss();
                return;
            }
            case 8: {
                RatingController ratingController = (RatingController) owner;
                Intrinsics.checkNotNullParameter(ratingController, "this$0");
                try {
                    // Any rating above 0.1 is acted on. For example, 4.0 stores "no" under
                    // user_rating, dismisses the dialog and starts a VIEW intent for a market
                    // details URI, while 0.0 only dismisses. Failures, such as no activity
                    // handling that intent, are caught and printed.
                    if (ratingController.rating > 0.1d) {
                        AppUtils.saveStringPref("user_rating", "no");
                        ratingController.dialog.dismiss();
                        ratingController.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.photoapp")));
                    } else {
                        ratingController.dialog.dismiss();
                    }
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            case 9: {
                DialogHelper dialogHelper = (DialogHelper) owner;
                Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                // Logs the go-to-pro event, hands off to the pro dialog's premium handler, then
                // dismisses the dialog if one is set.
                AppUtils.logAnalyticsEvent(dialogHelper.context, "pro_dialog_gotoProScreen");
                dialogHelper.proDialog.onGoPremiumClick();
                AppDialog appDialog = dialogHelper.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                // Every action value outside 0 to 9 lands here: the cross click is logged and the
                // dialog dismissed without calling into the pro dialog.
                DialogHelper loadingDialog = (DialogHelper) owner;
                Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
                AppUtils.logAnalyticsEvent(loadingDialog.context, "pro_dialog_cross");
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
