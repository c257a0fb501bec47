package jobs

import app.listeners.EnhanceFileShareJob
import com.example.filters.activities.DownloadEnhancePhotoAi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The share button's coroutine: fetches the enhanced picture and shares it (EnhanceFileShareJob); the third argument is the unused completion of a launched block. */
class EnhanceFetchJob(
    private val activity: DownloadEnhancePhotoAi,
    private val url: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EnhanceFileShareJob(activity, url).run()
    }
}
