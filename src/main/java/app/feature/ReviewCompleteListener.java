/*
 * Handles the result of an in-app review info request. On success it launches the review flow for
 * the activity and passes that flow's completion to a ScreenActionListener of kind 4 wrapping the
 * callback. On failure it reports false to the callback. The callback may be null, and only the
 * failure branch checks for that here.
 */
package app.feature;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.dispatch.ScreenActionListener;

import base.HostActivity;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final Activity activity;
    public final ReviewRequester.ReviewCallback onDone;
    public final ReviewManager reviewManager;

    public ReviewCompleteListener(ReviewManager reviewManager, HostActivity activity, ReviewRequester.ReviewCallback reviewCallback) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.onDone = reviewCallback;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = this.reviewManager;
        Activity activity = this.activity;
        ReviewRequester.ReviewCallback reviewCallback = this.onDone;
        if (task.isSuccessful()) {
            Log.d("myInAppReview", "main task successful");
            // getResult is called only after isSuccessful, where it returns the ReviewInfo instead
            // of throwing.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ScreenActionListener(reviewCallback, 4));
        } else {
            Log.d("myInAppReview", " is Error");
            if (reviewCallback != null) {
                reviewCallback.onResult(false);
            }
        }
    }
}
