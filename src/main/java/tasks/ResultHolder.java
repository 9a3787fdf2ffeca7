/*
 * Lets task code unwrap a result into the plain value it passes on.
 */
package tasks;

/** A task result that wraps the value to pass on. */
public interface ResultHolder {
    Object getValue();
}
