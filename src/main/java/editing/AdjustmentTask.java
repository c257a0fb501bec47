package editing;

import com.example.filters.activities.NewEditingScreen;

import app.listeners.EditingBitmapTask;
import kotlin.jvm.internal.Ref;

/**
 * Runs one adjustment pass on the editing screen's executor: EditingBitmapTask's kind 0 builds the
 * adjusted picture from filteredBitmap into holder and posts it to the main thread.
 */
public final class AdjustmentTask implements Runnable {
    public final NewEditingScreen screen;
    public final Ref.ObjectRef<?> holder;

    public AdjustmentTask(NewEditingScreen screen, Ref.ObjectRef<?> holder) {
        this.screen = screen;
        this.holder = holder;
    }

    @Override
    public final void run() {
        new EditingBitmapTask(screen, holder).run();
    }
}
