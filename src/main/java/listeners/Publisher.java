/*
 * Publishes values of type T to listeners.
 */
package listeners;

/** Hands values on to whoever listens. */
public interface Publisher<T> {
    void publish(T value);
}
