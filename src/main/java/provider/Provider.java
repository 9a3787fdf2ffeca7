/*
 * Single-method supplier of an object; ProviderHolder wraps it to cache the answer.
 */
package provider;

/** Supplies an instance. */
public interface Provider {
    Object get();
}
