/*
 * One click listener serves several screens and adapters. The int action chosen at construction
 * picks a branch in onClick, and that branch casts target and extra to the types it expects, so
 * all three constructor arguments must match. Action 0 submits feedback and closes the activity, 1
 * highlights a top menu row, 2 reports a crop ratio, 3 an effect and 4 a sticker, and any other
 * value a template category. Several branches write static fields on AppConfig (feedbackText,
 * pageIndex, isEffectSelection) that are shared beyond this class.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.billing.CroppingRatioAdapter;
import app.billing.EffectsAdapter;
import app.billing.StickerAdapter;
import app.billing.TemplateFeatureAdapter;
import app.billing.TopMenuAdapter;
import listeners.CategoryChangeListener;
import app.callbacks.SelectionListener;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FeedbackMailer;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.DownloadTextToImageAi;
import com.lomographic.vintage.camera.filters.R;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Any value outside 0 to 4 falls to the template branch rather
     * than being ignored.
     */
    public final int action;
    /**
     * The order of target and extra differs by branch. For 1 to 3 the holder is target and the
     * adapter is extra. For 4 and the default branch the adapter is target and the holder is
     * extra.
     */
    public final Object target;
    public final Object extra;

    public ActionClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DownloadTextToImageAi activity = (DownloadTextToImageAi) this.target;
                EditText edFeedback = (EditText) this.extra;
                // Joins the string form of feedbackOptions.values() and the typed text with " \n "
                // between them.
                String feedback = activity.feedbackOptions.values() + " \n " + edFeedback.getText();
                // Stored before sendFeedbackEmail, which receives only the activity, so anything
                // read from AppConfig during that call already sees this text.
                AppConfig.feedbackText = feedback;
                Log.d("myFeedBack", activity.feedbackOptions.values() + " \n " + ((Object) edFeedback.getText()));
                FeedbackMailer.sendFeedbackEmail(activity);
                // The dialog may be null if it was never created. It is dismissed only when
                // present, before the activity finishes.
                AppCompatDialog feedbackDialog = activity.feedbackDialog;
                if (feedbackDialog != null) {
                    feedbackDialog.dismiss();
                }
                activity.finish();
                // The message is shown through the activity after finish() has already been
                // requested.
                AppUtils.showActivityMessage(activity, "Feedback Submitted");
                return;
            case 1:
                TopMenuAdapter.TopMenuViewHolder menuHolder = (TopMenuAdapter.TopMenuViewHolder) this.target;
                TopMenuAdapter menuAdapter = (TopMenuAdapter) this.extra;
                Log.d("myPopularPosition", String.valueOf(menuHolder.getBindingAdapterPosition()));
                // The clicked position is published globally as pageIndex as well as stored in the
                // adapter.
                AppConfig.pageIndex = menuHolder.getBindingAdapterPosition();
                int previousPosition = menuAdapter.selectedPosition;
                // Only the previously selected row is redrawn, and only when it differs from the
                // clicked one. The clicked row is recolored directly below instead of through a
                // notify call.
                if (previousPosition != menuHolder.getBindingAdapterPosition()) {
                    menuAdapter.notifyItemChanged(previousPosition);
                }
                Log.d("myTag", "if not null");
                // Set after notifyItemChanged. The old row is rebound on a later layout pass, by
                // which time selectedPosition already holds the new position.
                menuAdapter.selectedPosition = menuHolder.getBindingAdapterPosition();
                menuHolder.title.setTextColor(ContextCompat.getColor(menuAdapter.getContext(), R.color.white));
                menuHolder.filterRoot.setBackgroundColor(ContextCompat.getColor(menuAdapter.getContext(), R.color.colorSecondary));
                return;
            case 2:
                CroppingRatioAdapter.CroppingViewHolder ratioHolder = (CroppingRatioAdapter.CroppingViewHolder) this.target;
                CroppingRatioAdapter ratioAdapter = (CroppingRatioAdapter) this.extra;
                // When getBindingAdapterPosition() returns -1 the click is dropped before the callback
                // or selectedPosition see it.
                if (ratioHolder.getBindingAdapterPosition() != -1) {
                    ratioAdapter.callback.onItemSelected(ratioHolder.getBindingAdapterPosition());
                    ratioAdapter.selectedPosition = ratioHolder.getBindingAdapterPosition();
                    // Redraws every row, so both the old and new selection refresh from the
                    // updated selectedPosition.
                    ratioAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                EffectsAdapter.EffectViewHolder effectHolder = (EffectsAdapter.EffectViewHolder) this.target;
                EffectsAdapter effectsAdapter = (EffectsAdapter) this.extra;
                // true here and false in the sticker branch, so it records which kind of item was
                // picked last.
                AppConfig.isEffectSelection = true;
                // The locked flag given to the callback is taken from whether the pro badge is
                // visible, not from any data in the adapter.
                if (effectHolder.proBadge.getVisibility() == View.VISIBLE) {
                    effectsAdapter.callBack.onEffectSelected(effectHolder.getBindingAdapterPosition(), effectsAdapter.categoryName, true);
                    return;
                } else {
                    effectsAdapter.callBack.onEffectSelected(effectHolder.getBindingAdapterPosition(), effectsAdapter.categoryName, false);
                    return;
                }
            case 4:
                StickerAdapter stickerAdapter = (StickerAdapter) this.target;
                StickerAdapter.StickerViewHolder stickerHolder = (StickerAdapter.StickerViewHolder) this.extra;
                AppConfig.isEffectSelection = false;
                int[] resultArray = stickerAdapter.resultArray;
                // A null resultArray throws an uninitialized-property exception naming
                // "resultArray" before anything is logged or selected.
                if (resultArray == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultArray");
                    throw null;
                }
                // The holder's position indexes resultArray, and the sticker value stored there,
                // not the position, is what the callback receives.
                Log.d("myStickerClick", String.valueOf(resultArray[stickerHolder.getBindingAdapterPosition()]));
                // A visible lock icon makes the sticker report locked = true; otherwise the free
                // path below reports false.
                if (stickerHolder.lockIcon.getVisibility() == View.VISIBLE) {
                    SelectionListener selectionListener = stickerAdapter.callBack;
                    String folderName = stickerAdapter.folderName;
                    int[] lockedResults = stickerAdapter.resultArray;
                    // resultArray is read again and null-checked for each use instead of reusing
                    // the checked local.
                    if (lockedResults != null) {
                        selectionListener.onStickerSelected(lockedResults[stickerHolder.getBindingAdapterPosition()], folderName, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultArray");
                        throw null;
                    }
                }
                SelectionListener freeSelectionListener = stickerAdapter.callBack;
                String freeFolderName = stickerAdapter.folderName;
                int[] freeResults = stickerAdapter.resultArray;
                if (freeResults != null) {
                    freeSelectionListener.onStickerSelected(freeResults[stickerHolder.getBindingAdapterPosition()], freeFolderName, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultArray");
                    throw null;
                }
            default:
                TemplateFeatureAdapter templateAdapter = (TemplateFeatureAdapter) this.target;
                TemplateFeatureAdapter.TemplateViewHolder templateHolder = (TemplateFeatureAdapter.TemplateViewHolder) this.extra;
                CategoryChangeListener categoryChangeListener = templateAdapter.callback;
                // The item at the holder's position supplies both the title and, through
                // getIndex(), the category index. That index can differ from the adapter position.
                String title = templateAdapter.items.get(templateHolder.getBindingAdapterPosition()).getTitle();
                categoryChangeListener.onCategorySelected(templateAdapter.items.get(templateHolder.getBindingAdapterPosition()).getIndex(), title);
                return;
        }
    }
}
