package provider;

/** Asks its provider once and keeps the answer. */
public final class ProviderHolder {

    private final Provider source;
    private Object value;

    ProviderHolder(Provider source) {
        this.source = source;
    }

    public synchronized Object getProvider() {
        if (value == null) {
            value = source.getProvider();
        }
        return value;
    }
}
