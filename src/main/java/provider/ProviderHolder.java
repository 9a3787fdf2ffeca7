/*
 * Caches the first non-null answer from a Provider, under the instance lock.
 */
package provider;

/** Asks its provider once and keeps the answer. */
public final class ProviderHolder {

    private final Provider source;
    private Object value;

    ProviderHolder(Provider source) {
        this.source = source;
    }

    public synchronized Object get() {
        // Null marks "not asked yet", so a provider that returns null is asked again on every
        // call.
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}
