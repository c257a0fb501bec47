package app.listeners

import android.util.Log
import app.download.DownloadHelper
import com.example.filters.activities.DownloadTextToImageAi
import com.lomographic.vintage.camera.filters.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only a created file decrements pendingDownloadCount. The saved message shows once the count
 * reaches zero.
 */
suspend fun DownloadTextToImageAi.fileIsDownload(downloadModel: String){
        var fileCreated =
            DownloadHelper.downloadFileExternal(this,downloadModel)

        if(fileCreated != null){
            withContext(Dispatchers.Main) {
                pendingDownloadCount--
                if (pendingDownloadCount==0) showMessage("File Saved to: DCIM/Lomographic")
            }
        }else{
            withContext(Dispatchers.Main) {
                Log.d("callingApi", "onResponse body null ")
                var message = getString(R.string.something_went_wrong)
                showMessage(message)
            }
        }

        // Final switch to the main dispatcher; no work is done there.
        withContext(Dispatchers.Main) {
        }
}

/** The save coroutine for one generated picture (fileIsDownload); the third argument is the unused completion of a launched block. */
class FileDownloadCoroutine(
    private val activity: DownloadTextToImageAi,
    private val url: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.fileIsDownload(url)
    }
}
