/*
 * Small main-thread steps for NewFramesScreen, picked by an action code given at construction.
 * They scroll the style or emoji lists to the top, refresh the bottom menu, or hide the text panel
 * after starting a transition. Others update the filter adapter, show the edited bitmap and reset
 * adjustments, report an error and close the screen, or load the banner ad. Branches 0, 1, 2, 3, 5
 * and 6 read mainBinding, so the screen must have set it before posting these runnables.
 */
package app.listeners;

import android.view.View;
import app.billing.NewFilterAdapter;
import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;
import app.databinding.StickerEditorBinding;
import app.feature.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FramesScreenRunnable implements Runnable {

    public final NewFramesScreen screen;
    /**
     * Codes 0 and 5 do the same scroll. Any code outside 0 to 7 loads the banner ad.
     */
    public final int action;

    public FramesScreenRunnable(NewFramesScreen newFramesScreen, int i3) {
        this.action = i3;
        this.screen = newFramesScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        NewFramesScreen newFramesScreen = this.screen;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                StickerEditorBinding stickerEditorBinding = newFramesScreen.mainBinding;
                if (stickerEditorBinding != null) {
                    stickerEditorBinding.styleRecycler.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                StickerEditorBinding stickerEditorBinding2 = newFramesScreen.mainBinding;
                if (stickerEditorBinding2 != null) {
                    stickerEditorBinding2.emojiRecycler.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                StickerEditorBinding stickerEditorBinding3 = newFramesScreen.mainBinding;
                if (stickerEditorBinding3 != null) {
                    stickerEditorBinding3.bottomMenu.refreshSelection();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                // The transition begins first, and then the text layout is set to GONE.
                newFramesScreen.beginTransition();
                StickerEditorBinding stickerEditorBinding4 = newFramesScreen.mainBinding;
                if (stickerEditorBinding4 != null) {
                    stickerEditorBinding4.textLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 4:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                // If the adapter has not been created yet, the update is skipped without error.
                // Otherwise the adapter receives the screen's current effectDataList.
                NewFilterAdapter newFilterAdapter = newFramesScreen.newFilterAdapter;
                if (newFilterAdapter != null) {
                    newFilterAdapter.updateItems(newFramesScreen.effectDataList);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                StickerEditorBinding stickerEditorBinding5 = newFramesScreen.mainBinding;
                if (stickerEditorBinding5 != null) {
                    stickerEditorBinding5.styleRecycler.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 6:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                StickerEditorBinding stickerEditorBinding6 = newFramesScreen.mainBinding;
                if (stickerEditorBinding6 != null) {
                    // The edited bitmap is shown in underlineButton before resetAdjustments runs.
                    stickerEditorBinding6.underlineButton.setImageBitmap(newFramesScreen.editedBitmap);
                    newFramesScreen.resetAdjustments();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 7:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                // Shows the generic error message, then finishes the screen.
                AppUtils.showActivityMessage(newFramesScreen, String.valueOf(newFramesScreen.getString(R.string.something_went_wrong)));
                newFramesScreen.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                // Passes this screen to the static loadBannerAd.
                NewFramesScreen.loadBannerAd(newFramesScreen);
                return;
        }
    }
}
