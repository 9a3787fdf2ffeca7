package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintCheckTask implements Runnable {
    // The served ConstraintTrackingWorker keeps its lock, flag and result private: the task holds its own.
    public final Object lock = new Object(); public volatile boolean constraintsUnmet; public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
    public final ListenableFuture<ListenableWorker.Result> delegateResult;
    public ConstraintCheckTask(ListenableFuture<ListenableWorker.Result> delegateResult) { this.delegateResult=delegateResult; }
    /**
     * Holds the lock while reading constraintsUnmet: unmet constraints end in a retry, else the
     * delegate's result is forwarded.
     */
    @Override
    public void run() { synchronized (lock) { if (constraintsUnmet) future.set(ListenableWorker.Result.retry()); else future.setFuture(delegateResult); } }
}
