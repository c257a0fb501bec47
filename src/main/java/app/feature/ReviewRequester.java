package app.feature;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import base.HostActivity;

public final class ReviewRequester {
    public interface ReviewCallback {
        void onResult(boolean result);
    }

    /**
     * Builds a review manager and asks it for an in-app review. The result always reaches
     * ReviewCompleteListener with the callback, whether the request was sent or failed at once.
     */
    public static final void requestReview(HostActivity activity, ReviewCallback callback) {

        // Falls back to the activity itself when no application context is available.
        Context context = activity.getApplicationContext();
        if(context == null){
            context = activity;
        }

        // Initialize ReviewManager
        ReviewManager reviewManager = ReviewManagerFactory.create(context);

        // Request the in-app review
        Task task = reviewManager.requestReviewFlow();

        // Handle the result of the request
        task.addOnCompleteListener(new ReviewCompleteListener(reviewManager, activity, callback));
    }
}
