package ads;

/**
 * Events of an app-open ad. Unlike AdManager.AdCallback it reports a failed load apart from a
 * failed show, since app-open ads load in the background before anything asks to show them.
 */
public interface OpenAdCallback {
    void onAdShown();

    void onAdDismissed();

    void onAdFailedToShow();

    /**
     * Listeners that only show an ad already loaded may leave this out.
     */
    default void onAdFailedToLoad() {
    }
}
