/*
 * Runs deferred work for one of two screens, chosen by the constructor used. The NewAIScreen
 * constructor sets mode 0, which polls a generation's status again. The NewEditingScreen
 * constructor sets mode 1, which points the emoji adapter at a category and redraws it. value
 * holds the generation id in mode 0 and a list position in mode 1. screen is cast back to the
 * matching type in run.
 */
package app.listeners;

import android.util.Log;

import com.example.filters.activities.NewAIScreen;
import com.example.filters.activities.NewEditingScreen;

import base.HostActivity;
import app.billing.EmojiAdapter2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRunnable implements Runnable {
    // 0: poll the AI generation status, 1: refresh the editing screen's adapter
    public final int mode;
    public final int value;
    public final HostActivity screen;

    public ResultRunnable(int value, NewAIScreen newAIScreen) {
        this.mode = 0;
        this.value = value;
        this.screen = newAIScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int generationId = this.value;
                // The cast holds because mode 0 is set only by the NewAIScreen constructor.
                NewAIScreen newAIScreen = (NewAIScreen) this.screen;
                Intrinsics.checkNotNullParameter(newAIScreen, "this$0");
                Log.d("apiCalling", " main responseBody = processing " + generationId);
                // pollGenerationStatus sends the next request, and its reply reaches
                // ImageGenerationCallback, which may post another ResultRunnable.
                NewAIScreen.pollGenerationStatus(generationId, newAIScreen);
                return;
            default:
                NewEditingScreen newEditingScreen = (NewEditingScreen) this.screen;
                int position = this.value;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                EmojiAdapter2 emojiAdapter2 = newEditingScreen.emojiAdapter;
                if (emojiAdapter2 != null) {
                    // Only the first category at this position is used: its filter name becomes
                    // the adapter's folder name and its size the item count. position must be
                    // inside dataModelJsonList and the category array must be non-empty, or this
                    // throws.
                    String filterName = newEditingScreen.dataModelJsonList.get(position).getTotalCategory()[0].getFilterName();
                    int size = newEditingScreen.dataModelJsonList.get(position).getTotalCategory()[0].getSize();
                    Intrinsics.checkNotNullParameter(filterName, "categoryName");
                    emojiAdapter2.folderName = filterName;
                    emojiAdapter2.itemCount = size;
                    emojiAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    /**
     * Sets mode 1. The arguments are in the opposite order to the first constructor: screen then
     * position, against id then screen.
     */
    public ResultRunnable(NewEditingScreen newEditingScreen, int value) {
        this.mode = 1;
        this.screen = newEditingScreen;
        this.value = value;
    }
}
