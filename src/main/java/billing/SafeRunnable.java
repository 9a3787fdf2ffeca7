/*
 * run calls the subclass work in runSafety and discards anything it throws, errors included.
 */
package billing;

public abstract class SafeRunnable implements Runnable {

    @Override
    public void run() {
        try {
            runSafety();
        } catch (Throwable th) {

        }
    }

    public abstract void runSafety() throws Throwable;
}
