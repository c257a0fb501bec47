/*
 * Click listener for four controls of the spiral screen, picked by action code, each branch
 * logging an analytics event first. Code 0 dismisses the back dialog and finishes the activity.
 * Code 1 records a watermark removal request and, when online, shows the dialog held in
 * rewardAdHelper. Code 2 opens the settings screen. Any other code hides the editor panel and
 * shows the save header in its place, animated.
 */
package app.view;

import android.view.View;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import app.databinding.SaveRootBinding;
import app.databinding.SpiralBinding;
import dialogs.DialogHelper;
import app.feature.AppUtils;

public final class SpiralToolbarClickListener implements android.view.View.OnClickListener {
    // Selects which click action this listener performs
    public final int action;
    public final NewSpiralsEffect screen;

    public SpiralToolbarClickListener(NewSpiralsEffect newSpiralsEffect, int i) {
        this.action = i;
        this.screen = newSpiralsEffect;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                NewSpiralsEffect activity = this.screen;
                android.widget.ImageView imageView2 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity, "spiral_back_dialog_yes");
                android.app.Dialog dialog = activity.backDialog;
                // The dialog is dismissed before finish so its window is not left open while the
                // activity is destroyed.
                dialog.dismiss();
                activity.finish();
                return;
            case 1:
                NewSpiralsEffect activity2 = this.screen;
                android.widget.ImageView imageView1 = NewSpiralsEffect.stickerImage;
                // The flag is set before the network check, so it stays true even when the offline
                // message is shown and no dialog opens.
                activity2.removeWatermarkRequested = true;
                AppUtils.logAnalyticsEvent(activity2, "remove_watermark_spiral");
                if (AppUtils.isNetworkAvailable(activity2)) {
                    DialogHelper dialogHelper = activity2.rewardAdHelper;
                    // With no helper, the click only sets the flag and logs the event.
                    if (dialogHelper != null) {
                        dialogHelper.show();
                        return;
                    }
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(activity2.getString(R.string.internet_not_connected));
                AppUtils.showActivityMessage(activity2, sb.toString());
                return;
            case 2:
                android.content.Context context = this.screen;
                android.widget.ImageView imageView8 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(context, "spiral_setting");
                // The settings screen opens on top; this activity is not finished and stays in the
                // back stack.
                context.startActivity(new android.content.Intent(context, com.example.filters.SettingsScreen.class));
                return;
            default:
                NewSpiralsEffect newSpiralsEffect = this.screen;
                android.widget.ImageView imageView7 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(newSpiralsEffect, "spiral_saving_cross");
                SpiralBinding spiralBinding = newSpiralsEffect.mainBinding;
                // This acts only while the editor panel is VISIBLE; when it is already hidden, the
                // click ends after logging.
                if (spiralBinding.editorPanel.panelRoot.getVisibility() == View.VISIBLE) {
                    SpiralBinding spiralBinding2 = newSpiralsEffect.mainBinding;
                    // The delayed transition must start before the visibility changes below, so
                    // that all three are animated with the activity's slideTransition.
                    androidx.transition.TransitionManager.beginDelayedTransition(spiralBinding2.rootLayout, newSpiralsEffect.slideTransition);
                    SpiralBinding spiralBinding3 = newSpiralsEffect.mainBinding;
                    spiralBinding3.editorPanel.panelRoot.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding = newSpiralsEffect.saveBinding;
                    // The save options and the save header swap visibility within the same
                    // transition as the panel's collapse.
                    saveRootBinding.saveOptions.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding2 = newSpiralsEffect.saveBinding;
                    saveRootBinding2.saveHeader.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
