package app.listeners;

import com.example.filters.activities.PhotoRelightActivity;

/** Posted to the relight screen's handler: shows or hides its "generating" progress. */
public final class RelightDialogTask implements Runnable {
    public final boolean show;
    public final PhotoRelightActivity activity;

    public RelightDialogTask(boolean show, PhotoRelightActivity activity) {
        this.show = show;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showProgress(this.show);
        }
    }
}
