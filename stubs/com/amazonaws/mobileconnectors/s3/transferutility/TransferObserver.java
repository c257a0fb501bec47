package com.amazonaws.mobileconnectors.s3.transferutility;

import java.io.File;

/**
 * Stand-in for the AWS SDK's TransferObserver: one transfer's state, progress and listener. Each
 * event goes to the listener set when it is delivered.
 */
public class TransferObserver {
    private final int id;
    private final String bucket;
    private final String key;
    private final File file;
    private volatile TransferState state = TransferState.WAITING;
    private volatile long bytesTransferred;
    private volatile long bytesTotal;
    private volatile TransferListener transferListener;

    TransferObserver(int id, String bucket, String key, File file) {
        this.id = id;
        this.bucket = bucket;
        this.key = key;
        this.file = file;
        this.bytesTotal = file.length();
    }

    public void setTransferListener(TransferListener listener) {
        this.transferListener = listener;
    }

    public void cleanTransferListener() {
        this.transferListener = null;
    }

    public int getId() {
        return id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getAbsoluteFilePath() {
        return file.getAbsolutePath();
    }

    public TransferState getState() {
        return state;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    void changeState(TransferState newState) {
        state = newState;
        TransferListener listener = transferListener;
        if (listener != null) {
            listener.onStateChanged(id, newState);
        }
    }

    void changeProgress(long current, long total) {
        bytesTransferred = current;
        bytesTotal = total;
        TransferListener listener = transferListener;
        if (listener != null) {
            listener.onProgressChanged(id, current, total);
        }
    }

    void fail(Exception error) {
        TransferListener listener = transferListener;
        if (listener != null) {
            listener.onError(id, error);
        }
    }
}
