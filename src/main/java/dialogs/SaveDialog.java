package dialogs;

import android.app.Activity;

import base.AppDialog;
import com.lomographic.vintage.camera.filters.R;

/**
 * Asks before the edited picture is saved. Yes closes the dialog and hands over to
 * {@code callback}, which checks the storage permission and saves; no only closes it. The screen
 * shows {@code dialog} itself from its save button.
 */
public final class SaveDialog {
    public final SaveCallback callback;
    public final AppDialog dialog;

    public SaveDialog(Activity activity, SaveCallback callback) {
        this.callback = callback;
        this.dialog = new AppDialog(activity);
        this.dialog.setContentView(R.layout.saveimagedialoge);
        this.dialog.findViewById(R.id.yes).setOnClickListener(view -> {
            this.dialog.dismiss();
            this.callback.onSaveClick();
        });
        this.dialog.findViewById(R.id.no).setOnClickListener(view -> this.dialog.dismiss());
    }

    public interface SaveCallback {
        void onSaveClick();
    }
}
