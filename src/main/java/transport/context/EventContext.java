/*
 * Single accessor for a value kept with an event.
 */
package transport.context;

/** A value held for an event. */
public interface EventContext {
    Object value();
}
