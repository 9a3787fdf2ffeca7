/*
 * A connection that gets bound to a configuration object.
 */
package interop;

/** A connection to another component, bound to a configuration. */
public interface Gateway {
    void bind(Object config);
}
