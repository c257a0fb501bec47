/*
 * Saves the named file to external storage. On success it decrements the activity's pendingSaves
 * counter and shows the saved status only when the counter reaches zero. A null result leaves the
 * counter as it is and shows the error.
 */
package app.listeners

import android.util.Log
import app.download.DownloadHelper
import com.example.filters.activities.DownloadPhotoRelightAi
import com.lomographic.vintage.camera.filters.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelightFileSaveJob(
    private val activity: DownloadPhotoRelightAi,
    private val fileName: String?,
) {
    suspend fun run() {
        val downloadResult = DownloadHelper.downloadFileExternal(activity, fileName)
        if (downloadResult != null) {
            // Decrementing on the main dispatcher serialises several jobs. With pendingSaves at 3,
            // three successes show the status once, on the third.
            withContext(Dispatchers.Main) {
                // Report only once the last pending save has finished
                activity.pendingSaves--
                if (activity.pendingSaves == 0) {
                    activity.showStatus("File Saved to: DCIM/Lomographic")
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                Log.d("callingApi", "onResponse body null ")
                activity.showStatus(activity.getString(R.string.something_went_wrong))
            }
        }
        withContext(Dispatchers.Main) {}
    }
}
