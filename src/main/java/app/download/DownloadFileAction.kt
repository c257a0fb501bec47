package app.download

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The block the share jobs run on the IO dispatcher: fetches [url] into the cache folder
 * [folderName] and answers the file's path, or null.
 */
class DownloadFileAction(
    private val context: Context,
    private val url: String?,
    private val folderName: String
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        DownloadHelper.downloadFileToFolder(context, url, folderName)
}
