package dialogs;

import android.app.Activity;

import base.AppDialog;
import com.lomographic.vintage.camera.filters.R;

/**
 * Loader shown while FileDownloader fetches an asset. FileDownloader shows {@code dialog} when a
 * download starts (unless it already shows or {@code activity} is finishing); the download
 * callbacks call dismiss when it ends.
 */
public final class LoadingDialog {
    public final Activity activity;
    public final AppDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new AppDialog(activity);
        this.dialog.setContentView(R.layout.dialog_svg_loader);
        // Back and outside taps cannot close the loader; only dismiss does.
        this.dialog.setCancelable(false);
    }

    /**
     * Closes the loader if it is showing. Safe to call when no download showed it.
     */
    public final void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
