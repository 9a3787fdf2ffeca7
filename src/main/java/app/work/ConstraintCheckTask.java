package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.PendingFuture;

public class ConstraintCheckTask implements Runnable {
    public final ConstraintTrackingWorker worker; public final PendingFuture completer;
    public ConstraintCheckTask(ConstraintTrackingWorker w, PendingFuture c) { worker=w; completer=c; }
    /**
     * Holds the lock on worker.d while reading worker.e and calling either branch.
     */
    @Override
    public void run() { synchronized (worker.d) { if (worker.e) worker.c(); else worker.f.l(completer); } }
}
