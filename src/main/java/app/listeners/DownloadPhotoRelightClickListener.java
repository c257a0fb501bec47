/*
 * Handles two buttons on DownloadPhotoRelightAi, chosen by type. Type 0 clears the adapter's
 * selection and closes the screen. Any other value shares the selected files: it copies the
 * selection, stores how many results to expect in pendingShareCount and empties savedFiles. It
 * then launches one FileSharingCoroutine per path on the IO dispatcher, inside the activity's
 * lifecycle scope.
 */
package app.listeners;

import android.view.View;

import com.example.filters.activities.DownloadPhotoRelightAi;

import app.billing.SavedAssetsAdapter;

import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DownloadPhotoRelightClickListener implements View.OnClickListener {
    public final int type;
    public final DownloadPhotoRelightAi screen;

    public DownloadPhotoRelightClickListener(DownloadPhotoRelightAi downloadPhotoRelightAi, int type) {
        this.type = type;
        this.screen = downloadPhotoRelightAi;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                DownloadPhotoRelightAi downloadPhotoRelightAi = this.screen;
                SavedAssetsAdapter savedAssetsAdapter = downloadPhotoRelightAi.adapter;
                savedAssetsAdapter.selectedPaths.clear();
                downloadPhotoRelightAi.finish();
                return;
            default:
                DownloadPhotoRelightAi downloadPhotoRelightAi2 = this.screen;
                SavedAssetsAdapter savedAssetsAdapter2 = downloadPhotoRelightAi2.adapter;
                // pendingShareCount and savedFiles are reset before any task starts. With an empty
                // selection the count is 0 and no task starts.
                List paths = CollectionsKt.toList(savedAssetsAdapter2.selectedPaths);
                downloadPhotoRelightAi2.pendingShareCount = paths.size();
                downloadPhotoRelightAi2.savedFiles.clear();
                for (String path : (List<String>) paths) {
                    // The coroutines run concurrently and are cancelled along with the lifecycle
                    // scope. Because the loop walks the copied list, later changes to
                    // selectedPaths do not change what gets shared. With three paths,
                    // pendingShareCount is 3 and three coroutines start.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(downloadPhotoRelightAi2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileSharingCoroutine(downloadPhotoRelightAi2, path, null));
                }
                return;
        }
    }
}
