/*
 * Routes the click handlers of NewEditingScreen through one class: the action code given at
 * construction selects one of seventeen branches in onClick, and each branch reads or changes
 * fields of that screen. The branches cover the back dialog's rate button, closing and flipping
 * the cropper, saving, sharing, clearing the filter, leaving the screen, undo, switching bottom
 * menus, picking an image, logging a text-size measurement, selecting contrast or blur, leaving
 * the adjustment panel and closing the sticker opacity bar. Many branches log an analytics event
 * first and then touch binding fields, which throw if the screen has not yet assigned them.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.databinding.AdjustPanelBinding;
import app.databinding.CropperBinding;
import app.databinding.EditorScreenBinding;
import app.databinding.OpacityBarBinding;
import dialogs.SaveDialog;
import dialogs.RatingController;
import app.feature.AppUtils;
import undo.UndoManager;
import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.customSticker.CustomImageView;
import com.lomographic.vintage.camera.filters.R;

public final class NewEditingClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 through 15 select specific handlers, and any other value runs the
     * sticker opacity branch at the end.
     */
    public final int action;
    public final NewEditingScreen screen;

    public NewEditingClickListener(NewEditingScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                NewEditingScreen editingScreen = screen;
                Intrinsics.checkNotNullParameter(editingScreen, "this$0");
                AppUtils.logAnalyticsEvent(editingScreen, "editing_screen_back_dialog_rate_us_btn");
                // The back dialog is dismissed before the rating prompt is shown; a null dialog or
                // controller is skipped.
                Dialog dialog = editingScreen.backDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                RatingController controller = editingScreen.ratingController;
                if (controller != null) {
                    controller.showRating();
                }
                return;
            case 1:
                NewEditingScreen croppingScreen = screen;
                Intrinsics.checkNotNullParameter(croppingScreen, "this$0");
                CropperBinding croppingRoot = croppingScreen.croppingRootBinding;
                if (croppingRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                    throw null;
                } else if (croppingRoot.root.getVisibility() == View.VISIBLE) {
                    croppingScreen.clearTransition();
                    // The binding is read again after clearTransition, so its null check is
                    // repeated.
                    CropperBinding croppingRoot1 = croppingScreen.croppingRootBinding;
                    if (croppingRoot1 != null) {
                        croppingRoot1.root.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                    throw null;
                } else {
                    return;
                }
            case 2:
                NewEditingScreen croppingScreen2 = screen;
                Intrinsics.checkNotNullParameter(croppingScreen2, "this$0");
                CropperBinding croppingRoot2 = croppingScreen2.croppingRootBinding;
                if (croppingRoot2 != null) {
                    // The flip needs croppingRootBinding to be set; otherwise it throws.
                    croppingRoot2.croppingImage.flipImageHorizontally();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                    throw null;
                }
            case 3:
                NewEditingScreen settingsScreen = screen;
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                AppUtils.logAnalyticsEvent(settingsScreen, "editing_screen_save_btn");
                // Debounce: a save runs at most once per 3000 ms of elapsedRealtime, which is
                // monotonic and not affected by wall-clock changes. For example, a tap 1200 ms
                // after the last save returns without doing anything and does not restart the
                // timer.
                if (SystemClock.elapsedRealtime() - settingsScreen.lastActionTime >= 3000) {
                    // The timestamp is stored before the UI work, so a second tap during the same
                    // save is already blocked.
                    settingsScreen.lastActionTime = SystemClock.elapsedRealtime();
                    // Before the save dialog appears, the editor returns to bottom menu 0 and the
                    // adjust icon row is swapped back for the main icon row.
                    settingsScreen.selectBottomMenu(0);
                    EditorScreenBinding screenBinding = settingsScreen.mainBinding;
                    if (screenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    } else if (screenBinding.buttomAdjustIcon.getVisibility() == View.VISIBLE) {
                        EditorScreenBinding screenBinding2 = settingsScreen.mainBinding;
                        if (screenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        screenBinding2.buttomAdjustIcon.setVisibility(View.GONE);
                    }
                    EditorScreenBinding screenBinding3 = settingsScreen.mainBinding;
                    if (screenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    } else if (screenBinding3.buttomMainIcon.getVisibility() == View.GONE) {
                        EditorScreenBinding screenBinding4 = settingsScreen.mainBinding;
                        if (screenBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        screenBinding4.buttomMainIcon.setVisibility(View.VISIBLE);
                    }
                    // 0 clears the active adjustment; contrast uses 2 and blur uses 5 in this
                    // listener.
                    settingsScreen.adjustmentType = 0;
                    // When loadingDialog or its dialog is null, no save dialog is shown,
                    // but the panel reset above has already happened.
                    SaveDialog dialog2 = settingsScreen.loadingDialog;
                    if (dialog2 != null) {
                        Dialog dialog3 = dialog2.dialog;
                        if (dialog3 != null) {
                            dialog3.show();
                        }
                    }
                    return;
                }
                return;
            case 4:
                NewEditingScreen shareFacebookScreen = screen;
                Intrinsics.checkNotNullParameter(shareFacebookScreen, "this$0");
                AppUtils.logAnalyticsEvent(shareFacebookScreen, "saving_dialog_ShareFacebook");
                // Shares to the app with this package name through the screen's shareToApp.
                shareFacebookScreen.shareToApp("com.facebook.katana");
                return;
            case 5:
                NewEditingScreen noneFilterScreen = screen;
                Intrinsics.checkNotNullParameter(noneFilterScreen, "this$0");
                // filterApplied guards the reset, so a second tap after the filter is cleared only
                // logs the else path.
                if (noneFilterScreen.filterApplied) {
                    AppUtils.logAnalyticsEvent(noneFilterScreen, "editing_screen_none_filter");
                    Log.d("noneFilter", "if");
                    AppUtils.collectGarbage();
                    EditorScreenBinding screenBinding5 = noneFilterScreen.mainBinding;
                    if (screenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    screenBinding5.bgFilter.clearColorFilter();
                    EditorScreenBinding screenBinding6 = noneFilterScreen.mainBinding;
                    if (screenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // filteredBitmap is assigned the same object as originalBitmap, a reference
                    // and not a copy.
                    screenBinding6.bgFilter.setImageBitmap(noneFilterScreen.originalBitmap);
                    noneFilterScreen.filteredBitmap = noneFilterScreen.originalBitmap;
                    noneFilterScreen.filterApplied = false;
                    noneFilterScreen.resetAdjustmentValues();
                    return;
                }
                Log.d("noneFilter", "else");
                return;
            case 6:
                Activity activity = screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtils.logAnalyticsEvent(activity, "editing_saving_home");
                activity.finish();
                return;
            case 7:
                NewEditingScreen editingScreen2 = screen;
                Intrinsics.checkNotNullParameter(editingScreen2, "this$0");
                OpacityBarBinding opacityBarBinding = editingScreen2.opacityLayoutStickerBinding;
                if (opacityBarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("opacityLayoutStickerBinding");
                    throw null;
                } else if (opacityBarBinding.root.getVisibility() == View.VISIBLE) {
                    OpacityBarBinding opacityBarBinding2 = editingScreen2.opacityLayoutStickerBinding;
                    if (opacityBarBinding2 != null) {
                        opacityBarBinding2.root.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("opacityLayoutStickerBinding");
                        throw null;
                    }
                }
                CustomImageView customImageView = editingScreen2.selectedStickerView;
                if (customImageView != null) {
                    customImageView.deselect();
                }
                UndoManager undoManager = editingScreen2.undoManager;
                if (undoManager != null) {
                    // Logs the stack size before the pop, e.g. 3 when three actions are recorded.
                    Log.e("redobtn", String.valueOf(undoManager.undoStack.size()));
                    undoManager.prepareUndo();
                    // isUndoing is TRUE while the action runs; recording the action that
                    // redoes it clears it, and so does the empty-stack path.
                    undoManager.isUndoing = Boolean.TRUE;
                    // The size check keeps pop from running on an empty stack. With 3 entries, the
                    // top one is popped, leaving 2, and its onConfirmed runs.
                    if (undoManager.undoStack.size() != 0) {
                        undoManager.undoStack.pop().onConfirmed();
                    } else {
                        // Nothing left to undo
                        undoManager.isUndoing = undoManager.canUndo = Boolean.FALSE;
                        ((NewEditingScreen) undoManager.owner).updateUndoRedoState();
                    }
                    return;
                }
                return;
            case 8:
                NewEditingScreen filterScreen = screen;
                Intrinsics.checkNotNullParameter(filterScreen, "this$0");
                // Bottom menu indexes used in this listener: 0 for filters, 2 for effects, 4 for
                // stickers.
                filterScreen.selectBottomMenu(0);
                return;
            case 9:
                NewEditingScreen imageScreen = screen;
                Intrinsics.checkNotNullParameter(imageScreen, "this$0");
                imageScreen.pickImageFromGallery();
                return;
            case 10:
                NewEditingScreen permissionsScreen = screen;
                Intrinsics.checkNotNullParameter(permissionsScreen, "this$0");
                String[] permissions = AppUtils.requiredPermissions;
                EditorScreenBinding screenBinding7 = permissionsScreen.mainBinding;
                if (screenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // Unit 1 is COMPLEX_UNIT_DIP, so the result is getTextSize() multiplied by the
                // display density and truncated to int; e.g. 42.0 at density 3.0 gives 126.
                int convertedValue = (int) TypedValue.applyDimension(1, screenBinding7.dateView.getTextSize(), permissionsScreen.getResources().getDisplayMetrics());
                StringBuilder sb = new StringBuilder();
                EditorScreenBinding screenBinding8 = permissionsScreen.mainBinding;
                if (screenBinding8 != null) {
                    // The branch only logs the raw and converted sizes; nothing on screen changes.
                    Log.d("myDate", sb.append(screenBinding8.dateView.getTextSize()).append(" -- ").append(convertedValue).toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 11:
                NewEditingScreen effectScreen = screen;
                Intrinsics.checkNotNullParameter(effectScreen, "this$0");
                effectScreen.selectBottomMenu(2);
                AppUtils.logAnalyticsEvent(effectScreen, "editing_effect");
                return;
            case 12:
                NewEditingScreen stickerScreen = screen;
                Intrinsics.checkNotNullParameter(stickerScreen, "this$0");
                AppUtils.logAnalyticsEvent(stickerScreen, "editing_sticker");
                stickerScreen.selectBottomMenu(4);
                return;
            case 13:
                NewEditingScreen contrastScreen = screen;
                Intrinsics.checkNotNullParameter(contrastScreen, "this$0");
                AppUtils.logAnalyticsEvent(contrastScreen, "editing_contrastRoot");
                // clearMenuSelection runs first, so only the contrast item ends up in the accent
                // color and selected.
                contrastScreen.clearMenuSelection();
                AdjustPanelBinding adjustPanelBinding = contrastScreen.menuAdjustment;
                if (adjustPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdjustment");
                    throw null;
                }
                adjustPanelBinding.contrastText.setTextColor(ContextCompat.getColor(contrastScreen, R.color.colorAccent));
                AdjustPanelBinding adjustPanelBinding2 = contrastScreen.menuAdjustment;
                if (adjustPanelBinding2 != null) {
                    adjustPanelBinding2.contrastImage.setSelected(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdjustment");
                    throw null;
                }
                // 2 marks contrast as the active adjustment, and the ruler is moved to the stored
                // contrast value adjustValueTwo and redrawn, so it shows where the user left it.
                contrastScreen.adjustmentType = 2;
                EditorScreenBinding screenBinding9 = contrastScreen.mainBinding;
                if (screenBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                screenBinding9.rulerView.setProgress(contrastScreen.adjustValueTwo);
                EditorScreenBinding screenBinding10 = contrastScreen.mainBinding;
                if (screenBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                screenBinding10.rulerView.invalidate();
                Log.d("myValues", String.valueOf(contrastScreen.adjustValueTwo));
                return;
            case 14:
                NewEditingScreen blurScreen = screen;
                Intrinsics.checkNotNullParameter(blurScreen, "this$0");
                AppUtils.logAnalyticsEvent(blurScreen, "editing_blurRoot");
                blurScreen.clearMenuSelection();
                AdjustPanelBinding blurPanelBinding = blurScreen.menuAdjustment;
                if (blurPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdjustment");
                    throw null;
                }
                blurPanelBinding.blurText.setTextColor(ContextCompat.getColor(blurScreen, R.color.colorAccent));
                AdjustPanelBinding blurPanelBinding2 = blurScreen.menuAdjustment;
                if (blurPanelBinding2 != null) {
                    blurPanelBinding2.blurImage.setSelected(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdjustment");
                    throw null;
                }
                // Blur uses adjustment type 5 and its saved value adjustValueFour, and follows the
                // same steps as contrast.
                blurScreen.adjustmentType = 5;
                EditorScreenBinding blurScreenBinding = blurScreen.mainBinding;
                if (blurScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                blurScreenBinding.rulerView.setProgress(blurScreen.adjustValueFour);
                EditorScreenBinding blurScreenBinding2 = blurScreen.mainBinding;
                if (blurScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                blurScreenBinding2.rulerView.invalidate();
                Log.d("myValues", String.valueOf(blurScreen.adjustValueFour));
                return;
            case 15:
                NewEditingScreen adjustScreen = screen;
                Intrinsics.checkNotNullParameter(adjustScreen, "this$0");
                AppUtils.logAnalyticsEvent(adjustScreen, "editing_adjustmentBack");
                // Same reset as the save branch but with no debounce and no dialog: menu 0, adjust
                // row hidden, main row shown, adjustmentType 0.
                adjustScreen.selectBottomMenu(0);
                EditorScreenBinding adjustScreenBinding = adjustScreen.mainBinding;
                if (adjustScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                adjustScreenBinding.buttomAdjustIcon.setVisibility(View.GONE);
                EditorScreenBinding adjustScreenBinding2 = adjustScreen.mainBinding;
                if (adjustScreenBinding2 != null) {
                    adjustScreenBinding2.buttomMainIcon.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                adjustScreen.adjustmentType = 0;
                return;
            default:
                NewEditingScreen opacityScreen = screen;
                Intrinsics.checkNotNullParameter(opacityScreen, "this$0");
                AppUtils.logAnalyticsEvent(opacityScreen, "editing_opacityBarCheck");
                // clearTransition runs first; then, as in the undo branch, the opacity bar is
                // hidden if visible and the sticker is deselected, but the undo stack is not
                // touched.
                opacityScreen.clearTransition();
                OpacityBarBinding opacityBarBinding3 = opacityScreen.opacityLayoutStickerBinding;
                if (opacityBarBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("opacityLayoutStickerBinding");
                    throw null;
                } else if (opacityBarBinding3.root.getVisibility() == View.VISIBLE) {
                    OpacityBarBinding opacityBarBinding4 = opacityScreen.opacityLayoutStickerBinding;
                    if (opacityBarBinding4 != null) {
                        opacityBarBinding4.root.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("opacityLayoutStickerBinding");
                        throw null;
                    }
                }
                CustomImageView selectedStickerView2 = opacityScreen.selectedStickerView;
                if (selectedStickerView2 != null) {
                    selectedStickerView2.deselect();
                    return;
                }
                return;
        }
    }
}
