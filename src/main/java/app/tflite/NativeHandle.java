/*
 * Owns a non-zero native pointer and frees it through the subclass's release at most once. That
 * happens on close or, if close was never called, at finalization.
 */
package app.tflite;

import android.util.Log;

import java.io.Closeable;

public abstract class NativeHandle implements Closeable {

    public static final String TAG = NativeHandle.class.getSimpleName();

    public final long nativeHandle;

    public boolean closed;

    public NativeHandle(long ptr) {
        if (ptr == 0L) {
            throw new IllegalArgumentException("Failed to load C++ pointer from JNI");
        }
        nativeHandle = ptr;
    }

    @Override
    public final synchronized void close() {
        // Synchronization plus the closed flag turn repeated or concurrent close calls into no-ops
        // after the first.
        if (closed) {
            return;
        }
        release(nativeHandle);
        closed = true;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            if (!closed) {
                Log.w(TAG, "Closing an already closed native lib");
                close();
            }
        } finally {
            // super.finalize runs even if release throws.
            super.finalize();
        }
    }


    public abstract void release(long ptr);
}
