/*
 * Downloads one picture into a share folder and, on the main thread, adds a URI for it to the
 * activity's sharedUris. The activity's pendingShareCount tracks unfinished downloads, so it must
 * hold the number of launched coroutines before they start; the last one to finish opens a single
 * chooser. For example, with 3 pictures where one fails, the failure shows a message, the count
 * still reaches 0, and the chooser offers 2 files. FileSharingCoroutine wraps the call so it can
 * be launched.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.download.DownloadHelper
import app.feature.AppConfig
import com.example.filters.activities.DownloadPhotoRelightAi
import com.lomographic.vintage.camera.filters.R
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadPhotoRelightAi.fileIsSharing(downloadModel: String){

        // A thrown exception becomes null, so it is handled like a failed download.
        val fileCreated: String? = try {
            DownloadHelper.downloadFileToFolder(this, downloadModel, "LomoAiShare")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Counter and list changes all run on the main dispatcher, so concurrent downloads cannot
        // interleave them.
        withContext(Dispatchers.Main) {
            if (fileCreated != null) {
                var redefineUri: Uri ?= null

                // From Android N onward, file URIs may not be shared with other apps, so a
                // FileProvider content URI is built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    redefineUri = FileProvider.getUriForFile(this@fileIsSharing, AppConfig.providerAuthority, File(fileCreated))
                } else {
                    redefineUri = Uri.fromFile(File(fileCreated))
                }

                if (redefineUri!==null) {
                    sharedUris.add(redefineUri)
                } else {
                    var message = getString(R.string.file_not_found)
                    showMessage(message)
                }
            } else {
                var message = getString(R.string.something_went_wrong)
                showMessage(message)
            }

            // Decremented on every outcome, so failures never block the chooser; if all downloads
            // fail, no chooser opens.
            pendingShareCount--

            if (pendingShareCount == 0) {
                if (!sharedUris.isEmpty()) {
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                        shareIntent.type = "image/*"
                        // Lets the receiving app read the content URIs.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(sharedUris))

                        startActivity(Intent.createChooser(shareIntent, "Share File"))
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        var message = getString(R.string.something_went_wrong)
                        showMessage(message)
                    }
                }
            }
        }

}

/** The share button's coroutine for one relit picture (fileIsSharing); the third argument is the unused completion of a launched block. */
class FileSharingCoroutine(
    private val activity: DownloadPhotoRelightAi,
    private val url: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.fileIsSharing(url)
    }
}
