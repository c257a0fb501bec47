/*
 * Runnable bound to a NewEditingScreen that performs one of five editing-screen steps, chosen by
 * the action code: re-enabling the adjustment controls, inserting a sticker from the temp file,
 * refreshing the category list, starting a background load, or loading a banner ad.
 * EditingScreenTask runs action 2 directly on the main thread after each filter item it inserts.
 * The task reads the screen's fields when it runs, so it sees whatever state they hold at that
 * moment.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

import app.billing.FilterListAdapter;
import app.databinding.AdjustPanelBinding;
import app.databinding.StickerRootBinding;
import app.feature.AppUtils;
import kotlin.jvm.internal.Ref;

public final class EditingActionTask implements Runnable{
    public  final int action;
    public final NewEditingScreen screen;

    public EditingActionTask(NewEditingScreen screen,int action) {
        this.action = action;
        this.screen =screen;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                NewEditingScreen editingScreen = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen, "this$0");
                // menuAdjustment is re-read before each of the five roots; if it is null at any
                // read, the remaining roots stay unclickable and an uninitialized-property
                // exception is thrown, so this action requires the adjustment panel binding to be
                // set.
                AdjustPanelBinding adjustPanelBinding = editingScreen.menuAdjustment;
                if (adjustPanelBinding != null) {
                    adjustPanelBinding.brightnessRoot.setClickable(true);
                    AdjustPanelBinding adjustPanelBinding2 = editingScreen.menuAdjustment;
                    if (adjustPanelBinding2 != null) {
                        adjustPanelBinding2.contrastRoot.setClickable(true);
                        AdjustPanelBinding adjustPanelBinding3 = editingScreen.menuAdjustment;
                        if (adjustPanelBinding3 != null) {
                            adjustPanelBinding3.warmRoot.setClickable(true);
                            AdjustPanelBinding adjustPanelBinding4 = editingScreen.menuAdjustment;
                            if (adjustPanelBinding4 != null) {
                                adjustPanelBinding4.vignetteRoot.setClickable(true);
                                AdjustPanelBinding adjustPanelBinding5 = editingScreen.menuAdjustment;
                                if (adjustPanelBinding5 != null) {
                                    adjustPanelBinding5.blurRoot.setClickable(true);
                                    Log.d("myHandler", "delayed");
                                    return;
                                }
                            }
                        }
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("menuAdjustment");
                throw null;
            case 1:
                NewEditingScreen  newEditingScreen = this.screen;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                String[] previousBtnClick = AppUtils.requiredPermissions;
                // When the temp file exists, the sticker panel is hidden and the file is added as
                // a sticker, and a missing stickerRootBinding throws. Otherwise a file-not-found
                // message is shown and nothing is added.
                if (AppUtils.fileExists(newEditingScreen.tempFilePath)) {
                    newEditingScreen.applySlideTransition();
                    StickerRootBinding stickerRootBinding = newEditingScreen.stickerRootBinding;
                    if (stickerRootBinding != null) {
                        stickerRootBinding.root.setVisibility(View.GONE);
                        newEditingScreen.addStickerFromPath(newEditingScreen.tempFilePath);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                        throw null;
                    }
                }
                Log.d("filePath", "path not found");
                NewEditingScreen activity = newEditingScreen;

                int res = R.string.file_not_found;
                AppUtils.showActivityMessage(activity, String.valueOf(activity.getString(res)));
                return;
            case 2:
                NewEditingScreen editingScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen3, "this$0");
                // A null categoryAdapter makes this a silent no-op, so the list change is not
                // pushed to any adapter.
                FilterListAdapter categoryAdapter = editingScreen3.categoryAdapter;
                if (categoryAdapter != null) {
                    categoryAdapter.updateItems(editingScreen3.filterDataList);
                    return;
                }
                return;
            case 3:
                NewEditingScreen editingScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen2, "this$0");
                // Hands the work to the screen's executor with a new empty ObjectRef, so
                // ScreenTaskRunnable code 0 runs on the executor rather than inline.
                editingScreen2.executor.execute(new ScreenTaskRunnable(editingScreen2, new Ref.ObjectRef<>(), 0));
                return;
            default:
                NewEditingScreen editingScreen5 = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen5, "this$0");
                // Any code above 3 loads the banner ad.
                NewEditingScreen.loadBannerAd(editingScreen5);
        }
    }
}
