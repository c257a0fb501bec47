package jobs

import app.listeners.EnhanceFileSaveJob
import com.example.filters.activities.DownloadEnhancePhotoAi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The save button's coroutine for one enhanced picture (EnhanceFileSaveJob); the third argument is the unused completion of a launched block. */
class EnhanceDownloadJob(
    private val activity: DownloadEnhancePhotoAi,
    private val url: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EnhanceFileSaveJob(activity, url).run()
    }
}
