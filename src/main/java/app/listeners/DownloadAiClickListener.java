/*
 * Handles two buttons on the text-to-image download screen through the adapter's selectedPaths.
 * The download branch snapshots the selection, records its size as totalCount and empties
 * downloadedPaths before launching, so each pass starts its progress afresh. Each path gets its
 * own coroutine on the IO dispatcher in the screen's lifecycle scope, which cancels those
 * coroutines when that lifecycle is destroyed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.billing.SavedImagesAdapter;

import com.example.filters.activities.DownloadTextToImageAi;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Action 0 clears the selection and shows the exit dialog if it exists. Any other action
 * starts one download per selected path.
 */
public final class DownloadAiClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadTextToImageAi ai;

    public DownloadAiClickListener(DownloadTextToImageAi downloadTextToImageAi, int i) {
        this.action = i;
        this.ai = downloadTextToImageAi;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                DownloadTextToImageAi this$0 = this.ai;
                SavedImagesAdapter savedImagesAdapter = this$0.adapter;
                // The selection is cleared even when the dialog is null.
                savedImagesAdapter.selectedPaths.clear();
                Dialog dialog = this$0.dialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            default:
                DownloadTextToImageAi this$02 = this.ai;
                SavedImagesAdapter savedImagesAdapter2 = this$02.adapter;
                // Because the loop works on a copy, changes to selectedPaths while downloads run
                // do not affect the loop or totalCount. For example, three selected paths give
                // totalCount 3 and three launches.
                List copyList = CollectionsKt.toList(savedImagesAdapter2.selectedPaths);
                this$02.totalCount = copyList.size();
                this$02.downloadedPaths.clear();
                Iterator it = copyList.iterator();
                while (it.hasNext()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadImageTask(this$02, (String) it.next(), null));
                }
                return;
        }
    }
}
