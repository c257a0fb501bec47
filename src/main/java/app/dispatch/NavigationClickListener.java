/*
 * Routes a click to one of eight behaviours chosen by the action code. It opens the spirals effect
 * screen with the current image, closes the gallery, opens the enhance screen, or opens the editor
 * with a captured file. It also launches one download job per URL parsed from urlList, leaves the
 * text-to-image download screen with its selection cleared, forwards the streak menu's first
 * action, or logs and closes the pro dialog. The streak menu's first, second and third actions
 * come from this class, ImageActionClickListener and ActionClickListener respectively.
 */
package app.dispatch;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.billing.ImageItem;
import app.billing.SavedImagesAdapter;
import async.Globals;
import base.AppDialog;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.CameraImagePreview;
import com.example.filters.LomographGalleryFolder;
import com.example.filters.activities.AIToolsActivity;
import com.example.filters.activities.CameraPreview;
import com.example.filters.activities.DownloadEnhancePhotoAi;
import com.example.filters.activities.DownloadTextToImageAi;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.PhotoEnhanceActivity;
import com.example.filters.customSticker.StreakMenu;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;
import dialogs.DialogHelper;
import jobs.EnhanceDownloadJob;
import app.feature.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Click handler shared by several screens; {@code action} selects the behaviour. */
public final class NavigationClickListener implements android.view.View.OnClickListener {
    /**
     * Values 0 to 6 map to specific owner types, and any other value expects a DialogHelper; a
     * mismatched owner throws ClassCastException.
     */
    public final int action;
    /**
     * Held as Object so one class serves unrelated owner types.
     */
    public final Object owner;

    public NavigationClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                // Same flow as the editor branch of ActionClickListener, but it targets
                // NewSpiralsEffect. Failures inside the try are only printed, the new screen still
                // starts without imageUri, and the preview is finished.
                CameraImagePreview preview = (CameraImagePreview) owner;
                Intrinsics.checkNotNullParameter(preview, "this$0");
                ImageView iconView = preview.loadIconView;
                Intrinsics.checkNotNull(iconView);
                iconView.setVisibility(View.VISIBLE);
                ImageView iconImage = preview.loadIconView;
                Intrinsics.checkNotNull(iconImage);
                iconImage.setImageResource(R.mipmap.ic_launcher);
                Intent intent = new Intent(preview, NewSpiralsEffect.class);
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
                preview.finish();
                return;
            }
            case 1: {
                LomographGalleryFolder gallery = (LomographGalleryFolder) owner;
                Intrinsics.checkNotNullParameter(gallery, "this$0");
                // Logs the close event, then finishes the gallery.
                AppUtils.logAnalyticsEvent(gallery, "close_lomo_gallery");
                gallery.finish();
                return;
            }
            case 2: {
                AIToolsActivity toolsActivity = (AIToolsActivity) owner;
                Intrinsics.checkNotNullParameter(toolsActivity, "this$0");
                // Opens the enhance screen without finishing this one, so back returns here.
                toolsActivity.startActivity(new Intent(toolsActivity, PhotoEnhanceActivity.class));
                return;
            }
            case 3: {
                CameraPreview cameraPreview = (CameraPreview) owner;
                Intrinsics.checkNotNullParameter(cameraPreview, "this$0");
                AppUtils.logAnalyticsEvent(cameraPreview, "camera_preview_editing_btn");
                // With filePath set, the editor opens with it as imageUri and the preview
                // finishes. With null, only the file_not_found message appears and the screen
                // stays open.
                if (cameraPreview.filePath != null) {
                    Intent editIntent = new Intent(cameraPreview, NewEditingScreen.class);
                    try {
                        editIntent.putExtra("imageUri", cameraPreview.filePath);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    cameraPreview.startActivity(editIntent);
                    cameraPreview.finish();
                    return;
                }
                AppUtils.showActivityMessage(cameraPreview, String.valueOf(cameraPreview.getString(R.string.file_not_found)));
                return;
            }
            case 4: {
                DownloadEnhancePhotoAi enhanceActivity = (DownloadEnhancePhotoAi) owner;
                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                // A null urlList makes the click do nothing. Otherwise, each string returned by
                // Globals.parseUrls gets its own EnhanceDownloadJob, e.g. two URLs start two jobs.
                String urls = enhanceActivity.urlList;
                if (urls != null) {
                    Iterator it = Globals.parseUrls(urls).iterator();
                    while (it.hasNext()) {
                        String url = (String) it.next();
                        try {
                            // Each launch returns immediately, so the catch covers only a failure
                            // to start a job. Each such failure shows the error again, so n failed
                            // launches show the message n times.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(enhanceActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EnhanceDownloadJob(enhanceActivity, url, null));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.e("DownloadError", "Failed to download file", ex);
                            String string = enhanceActivity.getString(R.string.something_went_wrong);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                            enhanceActivity.showError(string);
                        }
                    }
                    return;
                }
                return;
            }
            case 5: {
                DownloadTextToImageAi textToImageActivity = (DownloadTextToImageAi) owner;
                Intrinsics.checkNotNullParameter(textToImageActivity, "this$0");
                SavedImagesAdapter textToImageAdapter = textToImageActivity.adapter;
                // The selection is cleared before finishing; a null adapter throws
                // UninitializedPropertyAccessException instead.
                if (textToImageAdapter != null) {
                    textToImageAdapter.selectedPaths.clear();
                    textToImageActivity.finish();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            case 6: {
                StreakMenu streakMenu = (StreakMenu) owner;
                Intrinsics.checkNotNullParameter(streakMenu, "this$0");
                StreakMenu.StreakListener streakListener = streakMenu.listener;
                // Forwards to the streak listener's first action; with no listener set the click
                // is ignored.
                if (streakListener != null) {
                    streakListener.onFirstAction();
                    return;
                }
                return;
            }
            default: {
                // Any action outside 0 to 6 lands here, as in ActionClickListener's default: the
                // cross click is logged and the dialog dismissed if present, without calling into
                // the pro dialog.
                DialogHelper dialogHelper = (DialogHelper) owner;
                Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                AppUtils.logAnalyticsEvent(dialogHelper.context, "pro_dialog_cross");
                AppDialog appDialog = dialogHelper.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
