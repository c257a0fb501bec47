package dialogs;

import android.app.Activity;

import app.dispatch.ActionClickListener;
import app.dispatch.ImageActionClickListener;
import app.dispatch.NavigationClickListener;
import base.AppDialog;
import com.lomographic.vintage.camera.filters.R;

/**
 * Prompt shown when a locked item (or the watermark) is tapped: go premium, watch an ad, or close.
 * Each button logs its event and closes the dialog; the first two then hand over to
 * {@code proDialog} (ActionClickListener 9, ImageActionClickListener 8, NavigationClickListener 7).
 */
public final class DialogHelper {
    public final Activity context;
    public final DialogCallback proDialog;
    public final AppDialog dialog;

    public DialogHelper(Activity context, DialogCallback proDialog) {
        this.context = context;
        this.proDialog = proDialog;
        this.dialog = new AppDialog(context);
        this.dialog.setContentView(R.layout.pro_dialog);
        this.dialog.findViewById(R.id.goPremiumButton).setOnClickListener(new ActionClickListener(this, 9));
        this.dialog.findViewById(R.id.watchAdButton).setOnClickListener(new ImageActionClickListener(this, 8));
        this.dialog.findViewById(R.id.crossButton).setOnClickListener(new NavigationClickListener(this, 7));
    }

    /**
     * Shows the prompt unless the screen is already going away.
     */
    public final void show() {
        if (!this.context.isFinishing()) {
            this.dialog.show();
        }
    }

    /**
     * What the prompt's buttons hand over to the screen that owns it.
     */
    public interface DialogCallback {
        void onWatchAdClick();

        void onGoPremiumClick();
    }
}
