package app.listeners

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.download.DownloadHelper
import app.feature.AppConfig
import com.example.filters.activities.DownloadTextToImageAi
import com.lomographic.vintage.camera.filters.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The share button's coroutine for one generated picture: fetches it into the share folder and,
 * once every picture of the batch (totalCount) is in downloadedPaths, shares them all. A picture
 * that can't be fetched leaves the batch. The third argument is the unused completion of a
 * launched block.
 */
class DownloadImageTask(
    private val activity: DownloadTextToImageAi,
    private val url: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filePath = DownloadHelper.downloadFileToFolder(activity, url, "LomoAiShare")
        withContext(Dispatchers.Main) {
            if (filePath != null) {
                activity.downloadedPaths.add(filePath)
            } else {
                activity.totalCount--
                activity.showMessage(activity.getString(R.string.something_went_wrong))
            }
            if (activity.totalCount > 0 && activity.downloadedPaths.size == activity.totalCount) {
                val uris = ArrayList<Uri>()
                for (path in activity.downloadedPaths) {
                    uris.add(FileProvider.getUriForFile(activity, AppConfig.providerAuthority, File(path)))
                }
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                shareIntent.type = "image/*"
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                activity.startActivity(Intent.createChooser(shareIntent, "Share File"))
            }
        }
    }
}
