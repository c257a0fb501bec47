package com.example.sadiarao.filters.Utility;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Play in-app review for the older editing screen (CapturedImage).
 */
public class InAppReview {

    /**
     * Asks Play for a review flow and, when it gives one, shows it over activity. Returns whether
     * the request was sent (false for a finishing activity); the flow itself runs later.
     */
    public static boolean startInAppReviewWith(final Activity activity) {
        if (activity.isFinishing()) {
            return false;
        }
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(activity, reviewInfo);
            } else {
                Log.d("myInAppReView", "review flow not available");
            }
        });
        return true;
    }
}
