/*
 * Dispatches taps on the frames editing screen to one of twelve branches: cases 0 to 10, plus a
 * default for any other number fixed at construction, so one listener class serves many buttons.
 * Each branch reads or changes state held on the NewFramesScreen activity: its view bindings,
 * selected stickers, exit dialog and share Uri. Most branches start a transition on the screen and
 * then toggle layout visibility; others hand work to the screen, the crop view or the system. A
 * binding that is still null throws UninitializedPropertyAccessException rather than being
 * skipped, so clicks must only arrive after the screen has set its bindings.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.feature.AppUtils;
import app.databinding.AiModelBinding;
import app.databinding.CropperBinding;
import app.databinding.StickerEditorBinding;
import app.databinding.SaveRootBinding;
import app.ads.BillingManager;
import kotlin.jvm.internal.Intrinsics;

import com.canhub.cropper.CropImageView;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.lomographic.vintage.camera.filters.R;
import android.graphics.Bitmap;

public final class FramesScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 10, negatives included, runs the
     * default text-editing branch.
     */
    public final int action;
    public final NewFramesScreen screen;

    public FramesScreenClickListener(NewFramesScreen newFramesScreen, int id) {
        this.action = id;
        this.screen = newFramesScreen;
    }

    @Override
    public final void onClick(View view) {
        // Every branch first null-checks this reference, so a listener built with a null screen
        // throws on its first click.
        NewFramesScreen as = this.screen;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(as, "this$0");
                AppUtils.logAnalyticsEvent(as, "editing_screen_back_dialog_yes");
                // The exit dialog may never have been created; it is dismissed only when present,
                // and the screen finishes either way.
                Dialog k = as.exitDialog;
                if (k != null) {
                    k.dismiss();
                }
                as.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // The transition is begun before the emoji panel is hidden, so the GONE change
                // below is made after it has started.
                as.beginSlideTransition();
                AiModelBinding aiModelBinding = as.emojieRootBinding;
                if (aiModelBinding != null) {
                    aiModelBinding.getRoot().setVisibility(View.GONE);
                    return;
                } else {
                    // Reached only when emojieRootBinding is still null; this call always throws,
                    // so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("emojieRootBinding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Returns the editor from the option panels to the main tools: both option layouts
                // are hidden and both main layouts shown, in that order, after the transition
                // begins.
                as.beginTransition();
                StickerEditorBinding stickerEditorBinding = as.mainBinding;
                if (stickerEditorBinding != null) {
                    stickerEditorBinding.optionsLayout.setVisibility(View.GONE);
                    StickerEditorBinding stickerEditorBinding2 = as.mainBinding;
                    if (stickerEditorBinding2 != null) {
                        stickerEditorBinding2.subOptionsLayout.setVisibility(View.GONE);
                        StickerEditorBinding stickerEditorBinding3 = as.mainBinding;
                        if (stickerEditorBinding3 != null) {
                            stickerEditorBinding3.mainOptionsLayout.setVisibility(View.VISIBLE);
                            StickerEditorBinding stickerEditorBinding4 = as.mainBinding;
                            if (stickerEditorBinding4 != null) {
                                stickerEditorBinding4.mainToolsLayout.setVisibility(View.VISIBLE);
                                StickerEditorBinding stickerEditorBinding5 = as.mainBinding;
                                if (stickerEditorBinding5 != null) {
                                    // View.post queues the FrameLoadTask on the UI thread, so it
                                    // runs after this click handler returns, once the visibility
                                    // changes above have been made; 4 is the action it is built
                                    // with.
                                    stickerEditorBinding5.optionsLayout.post(new FrameLoadTask(as, 4));
                                    return;
                                } else {
                                    // mainBinding is re-read and re-checked before every step; a
                                    // null at any later step throws after the earlier visibility
                                    // changes have already been applied.
                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(as, "this$0");
                CropperBinding cropperBinding = as.croppingRootBinding;
                if (cropperBinding != null) {
                    CropImageView cropImageView = cropperBinding.croppingImage;
                    // Throws if the binding's croppingImage is null, naming the property path in
                    // the message.
                    Intrinsics.checkNotNullExpressionValue(cropImageView, "croppingRootBinding.croppingImage");
                    // Starts an asynchronous crop as JPEG at quality 90, with requested width and
                    // height 0, RESIZE_INSIDE and no output Uri. Nothing comes back here; the
                    // cropped result arrives through the crop view's completion listener.
                    cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                throw null;
            case 4:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Only the currently selected image sticker is flipped. With none selected, a
                // message built from no_thing_select plus a trailing space is shown instead.
                CustomImageView customImageView = as.imageSticker;
                if (customImageView != null) {
                    customImageView.flip();
                    return;
                }
                AppUtils.showActivityMessage(as, as.getString(R.string.no_thing_select) + " ");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(as, "this$0");
                as.pickImageFromGallery();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Only the already-purchased case does anything: it logs an event and asks the
                // user to restart. When not purchased, the tap is ignored.
                if (BillingManager.isPurchased()) {
                    AppUtils.logAnalyticsEvent(as, "temp_buy_pro");
                    AppUtils.showActivityMessage(as, String.valueOf(as.getString(R.string.already_purchased_restart_app)));
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(as, "this$0");
                SaveRootBinding saveRootBinding = as.saveRootMain;
                if (saveRootBinding != null) {
                    // Acts only while the share panel is visible; otherwise the tap does nothing.
                    // When it acts, it swaps from the share panels back to the save options.
                    if (saveRootBinding.shareLayout.getVisibility() == View.VISIBLE) {
                        as.beginSlideTransition();
                        SaveRootBinding saveRootBinding2 = as.saveRootMain;
                        if (saveRootBinding2 != null) {
                            saveRootBinding2.shareLayout.setVisibility(View.GONE);
                            SaveRootBinding saveRootBinding3 = as.saveRootMain;
                            if (saveRootBinding3 != null) {
                                saveRootBinding3.shareOptionsLayout.setVisibility(View.GONE);
                                // saveRootMain is re-read before each change, and a null at any
                                // step throws after the earlier layouts have already been hidden.
                                SaveRootBinding saveRootBinding4 = as.saveRootMain;
                                if (saveRootBinding4 != null) {
                                    saveRootBinding4.saveOptionsLayout.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                    throw null;
                }
            case 8:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Hands the share to the screen with a fixed target app package name.
                as.shareToPackage("com.facebook.katana");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(as, "this$0");
                SaveRootBinding saveRootBinding5 = as.saveRootMain;
                if (saveRootBinding5 != null) {
                    // Same visibility check as action 7, but this branch also hides
                    // moreOptionsLayout before showing the save options.
                    if (saveRootBinding5.shareLayout.getVisibility() == View.VISIBLE) {
                        as.beginSlideTransition();
                        SaveRootBinding saveRootBinding6 = as.saveRootMain;
                        if (saveRootBinding6 != null) {
                            saveRootBinding6.shareLayout.setVisibility(View.GONE);
                            SaveRootBinding saveRootBinding7 = as.saveRootMain;
                            if (saveRootBinding7 != null) {
                                saveRootBinding7.shareOptionsLayout.setVisibility(View.GONE);
                                SaveRootBinding saveRootBinding8 = as.saveRootMain;
                                if (saveRootBinding8 != null) {
                                    saveRootBinding8.moreOptionsLayout.setVisibility(View.GONE);
                                    SaveRootBinding saveRootBinding9 = as.saveRootMain;
                                    if (saveRootBinding9 != null) {
                                        saveRootBinding9.saveOptionsLayout.setVisibility(View.VISIBLE);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                    throw null;
                }
            case 10:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Any exception from startActivity, such as no activity handling the intent, is
                // printed and swallowed, so the click may have no visible effect. 268435457 is
                // Intent.FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION, so the viewer
                // can read the saved picture.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(as.shareUri, "image/*");
                    intent.setFlags(268435457);
                    as.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Closes the text editing panel and removes the border from the current text
                // sticker. A missing mainBinding throws, but a null textSticker is simply skipped.
                as.beginTransition();
                StickerEditorBinding stickerEditorBinding6 = as.mainBinding;
                if (stickerEditorBinding6 != null) {
                    stickerEditorBinding6.textEditLayout.setVisibility(View.GONE);
                    CustomTextView editingText = as.textSticker;
                    if (editingText != null) {
                        editingText.clearBorder();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
        }
    }
}
