/*
 * Copies the named file into a share folder off the main thread and turns the copy into a Uri. It
 * adds that Uri to the activity's list and opens a system share chooser for the first Uri in the
 * list. A failed copy or a failed chooser launch ends in a message shown on the activity.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.download.DownloadFileAction
import app.feature.AppConfig
import com.example.filters.activities.DownloadEnhancePhotoAi
import com.lomographic.vintage.camera.filters.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnhanceFileShareJob(
    private val activity: DownloadEnhancePhotoAi,
    private val fileName: String?
) {

    suspend fun run() {
        // Stays null if the copy throws, which sends the main-thread block straight to the generic
        // error message.
        var sharePath: String? = null
        try {
            // Copies the file into the share folder on the IO dispatcher
            sharePath = withContext(
                Dispatchers.IO,
                DownloadFileAction(activity, fileName, "LomoAiShare")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Building the Uri, changing the activity's list and starting the chooser all touch the
        // activity, so they run on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (sharePath != null) {
                // From API 24 (N) on, a content Uri from the app's FileProvider authority is used,
                // and older versions get a plain file Uri.
                val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        activity,
                        AppConfig.providerAuthority,
                        File(sharePath)
                    )
                } else {
                    Uri.fromFile(File(sharePath))
                }
                if (uri != null) {
                    activity.fileUris.add(uri)
                    if (activity.fileUris.isNotEmpty()) {
                        try {
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "image/*"
                                // Lets the receiving app read the content Uri without holding a
                                // storage permission of its own.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // Only the Uri at index 0 of the activity's list is attached as
                                // the stream.
                                putExtra(Intent.EXTRA_STREAM, activity.fileUris[0])
                            }
                            activity.startActivity(
                                Intent.createChooser(shareIntent, "Share File")
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            activity.showMessage(
                                activity.getString(R.string.something_went_wrong)
                            )
                        }
                    } else {
                        activity.showMessage(activity.getString(R.string.something_went_wrong))
                    }
                } else {
                    activity.showMessage(activity.getString(R.string.file_not_found))
                }
            } else {
                activity.showMessage(activity.getString(R.string.something_went_wrong))
            }
        }
    }
}
