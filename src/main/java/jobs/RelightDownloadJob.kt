package jobs

import app.listeners.RelightFileSaveJob
import com.example.filters.activities.DownloadPhotoRelightAi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The save button's coroutine for one relit picture (RelightFileSaveJob); the third argument is the unused completion of a launched block. */
class RelightDownloadJob(
    private val activity: DownloadPhotoRelightAi,
    private val url: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RelightFileSaveJob(activity, url).run()
    }
}
