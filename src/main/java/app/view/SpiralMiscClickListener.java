/*
 * One click listener class serves several controls of the spiral editing screen, and the action
 * code given at construction picks the branch. Each branch first logs an analytics event named for
 * that control. Code 0 closes the back dialog and opens the rating prompt. Code 1 hides the
 * opacity controls. Code 2 reports an existing purchase. Code 3 opens the delete dialog when an
 * overlay image is set. Any other code opens the saved image in a viewer app.
 */
package app.view;

import android.view.View;
import app.ads.BillingManager;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import app.databinding.SpiralBinding;
import dialogs.DeleteDialog;
import dialogs.RatingController;
import app.feature.AppUtils;

public final class SpiralMiscClickListener implements android.view.View.OnClickListener {
    // Selects which click action this listener performs
    public final int action;
    public final NewSpiralsEffect screen;

    /**
     * Codes 0 to 3 pick specific branches; every other value, negative ones included, runs the
     * default image-preview branch.
     */
    public SpiralMiscClickListener(NewSpiralsEffect newSpiralsEffect, int i) {
        this.action = i;
        this.screen = newSpiralsEffect;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                NewSpiralsEffect activity = this.screen;
                android.widget.ImageView imageView5 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity, "spiral_back_dialog_rate_us_btn");
                android.app.Dialog backDialog = activity.backDialog;
                // backDialog is used without a null check, so the activity must have created it
                // before this listener can fire.
                backDialog.dismiss();
                RatingController ratingController = activity.stickerManager;
                // With no rating controller, the click only logs the event and closes the dialog.
                if (ratingController != null) {
                    ratingController.showRating();
                    return;
                }
                return;
            case 1:
                NewSpiralsEffect activity2 = this.screen;
                android.widget.ImageView imageView3 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity2, "spiral_opacity_check_btn");
                // The animated transition starts only on API 23 and later; on older versions the
                // controls disappear at once. A null transition makes TransitionManager use its
                // default.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    SpiralBinding spiralBinding = activity2.mainBinding;
                    androidx.transition.TransitionManager.beginDelayedTransition(spiralBinding.rootLayout, null);
                }
                SpiralBinding spiralBinding2 = activity2.mainBinding;
                spiralBinding2.opacityControls.setVisibility(View.GONE);
                return;
            case 2:
                android.content.Context context = this.screen;
                android.widget.ImageView imageView8 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(context, "spirals_editing_buy_pro");
                android.content.Context context2 = BillingManager.context;
                // A message appears only when billing is ready and a purchase exists; in every
                // other case the click does nothing beyond the analytics event.
                if (BillingManager.isBillingReady()) {
                    if (BillingManager.isPurchased()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(context.getString(R.string.already_purchased_restart_app));
                        AppUtils.showActivityMessage(context, sb.toString());
                        return;
                    }
                    return;
                }
                return;
            case 3:
                NewSpiralsEffect newSpiralsEffect = this.screen;
                android.widget.ImageView imageView7 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(newSpiralsEffect, "spiral_none_image");
                SpiralBinding spiralBinding3 = newSpiralsEffect.mainBinding;
                // The delete dialog is offered only while the overlay ImageView holds a drawable;
                // with none, the click ends after logging.
                if (spiralBinding3.overlayImage.getDrawable() != null) {
                    DeleteDialog deleteDialog = newSpiralsEffect.deleteDialog;
                    if (deleteDialog == null) {
                        return;
                    }
                    // Shows the dialog held inside DeleteDialog, which must already have been
                    // built.
                    deleteDialog.dialog.show();
                    return;
                }
                return;
            default:
                android.content.Context context4 = this.screen;
                android.widget.ImageView imageView9 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(context4, "spiral_image_preview");
                try {
                    android.content.Intent intent = new android.content.Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // savedUri may be null here; any exception from building or starting the
                    // intent, such as a missing viewer app, is caught below and only printed.
                    intent.setDataAndType(this.screen.savedUri, "image/*");
                    // 268435457 is Intent.FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION,
                    // so the viewer can read the saved picture.
                    intent.setFlags(268435457);
                    context4.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
