package dialogs;

import android.app.Activity;

import app.dispatch.ActionClickListener;
import app.dispatch.ImageActionClickListener;
import base.AppDialog;
import com.lomographic.vintage.camera.filters.R;

import per.wsj.library.AndRatingBar;

/**
 * Rate-us dialog of the editing, spiral and frames screens. The stars set {@code rating}; the rate
 * button (ActionClickListener 8) opens the store page for a rating above 0.1 and otherwise only
 * closes, and the close button (ImageActionClickListener 7) only closes.
 */
public final class RatingController {
    public final Activity context;
    public final AppDialog dialog;
    public float rating;

    public RatingController(Activity context) {
        this.context = context;
        this.dialog = new AppDialog(context);
        this.dialog.setContentView(R.layout.new_rete_us);
        AndRatingBar ratingBar = this.dialog.findViewById(R.id.ratingBar);
        this.rating = ratingBar.getRating();
        ratingBar.setOnRatingChangeListener((bar, value) -> this.rating = value);
        this.dialog.findViewById(R.id.textView20).setOnClickListener(new ActionClickListener(this, 8));
        this.dialog.findViewById(R.id.rateUsClose).setOnClickListener(new ImageActionClickListener(this, 7));
    }

    /**
     * Shows the dialog unless the screen is already going away.
     */
    public final void showRating() {
        if (!this.context.isFinishing()) {
            this.dialog.show();
        }
    }
}
