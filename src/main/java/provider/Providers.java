/*
 * Static factory that wraps a provider in a caching ProviderHolder.
 */
package provider;

/** Provider helpers. */
public final class Providers {

    private Providers() {
    }

    /** A holder that asks the provider only the first time. */
    public static ProviderHolder wrap(Provider provider) {
        return new ProviderHolder(provider);
    }
}
