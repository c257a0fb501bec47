package app.feature;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import listeners.TaskCompleteListener;
import remote.PlayLogger;
import remote.QueueTaskRunnable;
import remote.RequestReviewTask;
import remote.ServiceConnector;
import review.ReviewService;
import review.ReviewUnavailableException;
import ui.HostActivity;

public final class ReviewRequester {
    public interface ReviewCallback {
        void onResult(boolean result);
    }

    /**
     * Builds a review manager around a ReviewService and asks it for an in-app review. The result
     * always reaches FilterListAdapter with the callback, whether the request was sent or failed
     * at once.
     */
    public static final void requestReview(HostActivity activity, ReviewCallback callback) {

        // Falls back to the activity itself when no application context is available.
        Context context = activity.getApplicationContext();
        if(context == null){
            context = activity;
        }

        // Initialize ReviewManager
        com.google.android.play.core.review.b_2 reviewManager =
                new com.google.android.play.core.review.b_2(new ReviewService(context));

        // Request the in-app review
        ReviewService service = reviewManager.a;
        PlayLogger logger = ReviewService.LOGGER;
        logger.log("requestInAppReview (%s)", service.packageName);
        Task task;
        // With no service connection, the task fails at once with ReviewUnavailableException
        // instead of being queued.
        if (service.connection == null) {
            Object[] args = new Object[0];
            // Level 6 is Log.ERROR. The message is formatted only when that level is enabled.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", args));
            }
            task = Tasks.forException(new ReviewUnavailableException());
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            ServiceConnector connector = service.connection;
            RequestReviewTask request = new RequestReviewTask(service, source, source);
            // The source is registered in pendingSources, and its completion listener is attached,
            // before any work is posted. This way a fast completion still finds it registered.
            synchronized (connector.lock) {
                connector.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new TaskCompleteListener(4, connector, source));
            }
            synchronized (connector.lock) {
                // A previous count above zero means an earlier request already counted a
                // connection. In that case this only logs.
                if (connector.connectionCount.getAndIncrement() > 0) {
                    PlayLogger connectorLogger = connector.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(connectorLogger.prefix, "Already connected to the service.", args));
                    }
                }
            }
            QueueTaskRunnable runnable = new QueueTaskRunnable(connector, source, request);
            // The request runs on the connector's handler, not on the calling thread.
            connector.getHandler().post(runnable);
            task = source.getTask();
        }

        // Handle the result of the request
        task.addOnCompleteListener(new FilterListAdapter(reviewManager, activity, callback));
    }
}
