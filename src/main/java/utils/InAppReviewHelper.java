package utils;

import app.feature.ReviewRequester;
import base.HostActivity;

/**
 * Shows Play's in-app review through ReviewRequester.
 */
public final class InAppReviewHelper {
    private InAppReviewHelper() {
    }

    /**
     * Sends the review request and answers true once it is sent; Play decides later whether the
     * review sheet shows.
     */
    public static boolean showReview(HostActivity activity) {
        ReviewRequester.requestReview(activity, null);
        return true;
    }
}
