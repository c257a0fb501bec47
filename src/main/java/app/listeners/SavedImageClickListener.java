/*
 * One click handler for two uses, with three Object slots whose meaning depends on the mode. In
 * mode 0 the slots hold a feedback layout, the download screen and the "offensive" button; the
 * click hides the layout, highlights the button and makes "offensive" the only reason in
 * feedbackMap. Otherwise they hold a saved-image view holder, its adapter and the image path; the
 * click flips the holder's selected flag, swaps the save icon and adds or removes the path in
 * selectedPaths.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.filters.activities.DownloadTextToImageAi;
import com.lomographic.vintage.camera.filters.R;

import app.billing.SavedImagesAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SavedImageClickListener implements View.OnClickListener {
    // 0: "offensive" feedback button, otherwise: toggle an image's selection
    public final int mode;
    /**
     * The casts in onClick throw ClassCastException if the objects passed do not match the mode.
     */
    public final Object target;
    public final Object owner;
    public final Object argument;

    public SavedImageClickListener(int mode, Object target, Object owner, Object argument) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) this.target;
                DownloadTextToImageAi downloadTextToImageAi = (DownloadTextToImageAi) this.owner;
                Button button = (Button) this.argument;
                Intrinsics.checkNotNullParameter(downloadTextToImageAi, "this$0");
                linearLayout.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(button, "btnOffensive");
                downloadTextToImageAi.highlightButton(button);
                // Keys 1 to 3 form one exclusive choice. Key 2 is set and keys 1 and 3 are
                // removed, as TooSlowClickListener does for key 1.
                downloadTextToImageAi.feedbackMap.put(2, "offensive");
                downloadTextToImageAi.feedbackMap.remove(1);
                downloadTextToImageAi.feedbackMap.remove(3);
                return;
            default:
                SavedImagesAdapter.SavedImageViewHolder savedImageViewHolder = (SavedImagesAdapter.SavedImageViewHolder) this.target;
                SavedImagesAdapter savedImagesAdapter = (SavedImagesAdapter) this.owner;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(savedImageViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(savedImagesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$imagePath");
                // The holder's flag, not selectedPaths, decides the branch, so the two must stay
                // in step. Example: an unselected image gets the filled icon, its path is added,
                // and selected then becomes true.
                if (savedImageViewHolder.selected) {
                    savedImageViewHolder.saveButton.setImageResource(R.drawable.save_circle);
                    savedImagesAdapter.selectedPaths.remove(str);
                } else {
                    savedImageViewHolder.saveButton.setImageResource(R.drawable.save_fill_circle);
                    savedImagesAdapter.selectedPaths.add(str);
                }
                // The flag is flipped last, so the branch above is chosen from the state before
                // the click.
                savedImageViewHolder.selected = !savedImageViewHolder.selected;
                return;
        }
    }
}
