package app.core;

/** Registration state of the core components. */
public final class CoreRegistrar {

    /** The core components' registration flags. */
    public static int flags;

    private CoreRegistrar() {
    }
}
