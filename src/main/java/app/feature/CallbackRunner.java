/*
 * Runnable, meant to be posted to a handler, that reports a download failure to a FileDownloader
 * callback; kind 0 and every other kind both call onDownloadFailed.
 */
package app.feature;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final FileDownloader.DownloadCallback callback;

    public CallbackRunner(FileDownloader.DownloadCallback downloadCallback, int kind) {
        this.kind = kind;
        this.callback = downloadCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FileDownloader.DownloadCallback downloadCallback = this.callback;
                downloadCallback.onDownloadFailed();
                return;
            default:
                FileDownloader.DownloadCallback downloadCallback2 = this.callback;
                downloadCallback2.onDownloadFailed();
                return;
        }
    }
}
