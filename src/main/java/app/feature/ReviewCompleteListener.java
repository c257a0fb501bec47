package app.feature;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.dispatch.ScreenActionListener;

import playreview.ReviewClient;

import ui.HostActivity;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final Activity activity;
    public final ReviewRequester.ReviewCallback onDone;
    public final ReviewClient reviewManager;

    public ReviewCompleteListener(com.google.android.play.core.review.b_2 reviewManager, HostActivity activity, ReviewRequester.ReviewCallback reviewCallback) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.onDone = reviewCallback;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewClient reviewManager = this.reviewManager;
        Activity activity = this.activity;
        ReviewRequester.ReviewCallback reviewCallback = this.onDone;
        if (task.isSuccessful()) {
            Log.d("myInAppReview", "main task successful");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ((com.google.android.play.core.review.b_2) reviewManager).a(activity, reviewInfo).addOnCompleteListener(new ScreenActionListener(reviewCallback, 4));
        } else {
            Log.d("myInAppReview", " is Error");
            // onDone may be null. On failure it gets false; on success this method never calls it
            // directly.
            if (reviewCallback != null) {
                reviewCallback.onResult(false);
            }
        }
    }
}
