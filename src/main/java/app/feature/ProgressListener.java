/*
 * A listener that receives integer progress percentages and a separate finish notification.
 */
package app.feature;

public interface ProgressListener {
    void onProgress(int percent);

    void onFinished();
}
