package dialogs;

import android.app.Activity;

import app.dispatch.ActionClickListener;
import app.dispatch.ImageActionClickListener;
import base.AppDialog;
import com.lomographic.vintage.camera.filters.R;

/**
 * Asks before the selected sticker or effect is removed. Yes calls {@code callback} and closes the
 * dialog (ActionClickListener 7); no only closes it (ImageActionClickListener 6). The screen shows
 * {@code dialog} itself.
 */
public final class DeleteDialog {
    public final DeleteCallback callback;
    public final AppDialog dialog;

    public DeleteDialog(Activity activity, DeleteCallback callback) {
        this.callback = callback;
        this.dialog = new AppDialog(activity);
        this.dialog.setContentView(R.layout.delete_dialog);
        this.dialog.findViewById(R.id.yes).setOnClickListener(new ActionClickListener(this, 7));
        this.dialog.findViewById(R.id.no).setOnClickListener(new ImageActionClickListener(this, 6));
    }

    public interface DeleteCallback {
        void onConfirm();
    }
}
