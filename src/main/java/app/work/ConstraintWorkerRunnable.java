/*
 * Settles a ConstraintTrackingWorker's outcome from a runnable. Holding the worker's lock, it
 * either sets a fixed ListenableWorker result or passes callback on, depending on a worker flag.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;

    public final f7.a_2 callback;

    public ConstraintWorkerRunnable(ConstraintTrackingWorker worker, f7.a_2 callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The flag is read and acted on under one lock, so it cannot change between the check and
        // the call.
        synchronized (worker.e) {
            if (worker.f) {
                worker.g.h(new ListenableWorker.a_2.b_2());
            } else {
                worker.g.j(callback);
            }
        }
    }
}
