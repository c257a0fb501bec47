/*
 * Saves the named file to external storage through DownloadHelper. It then switches to the main
 * dispatcher to show either the save location or a generic error.
 */
package app.listeners

import app.download.DownloadHelper
import com.example.filters.activities.DownloadEnhancePhotoAi
import com.lomographic.vintage.camera.filters.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnhanceFileSaveJob(
    private val activity: DownloadEnhancePhotoAi,
    private val fileName: String?
) {

    suspend fun run() {
        // Runs on the caller's dispatcher, and a null path means the save failed.
        val downloadPath = DownloadHelper.downloadFileExternal(activity, fileName)
        if (downloadPath != null) {
            withContext(Dispatchers.Main) {
                activity.showMessage("File Saved to: DCIM/Lomographic")
            }
        } else {
            withContext(Dispatchers.Main) {
                activity.showMessage(activity.getString(R.string.something_went_wrong))
            }
        }
    }
}
