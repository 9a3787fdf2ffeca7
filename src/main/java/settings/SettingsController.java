/*
 * Cannot be instantiated; it only namespaces the Request class and its Handler marker, and Request
 * has no instances either.
 */
package settings;

/** Settings requests. */
public final class SettingsController {

    /** A settings request. */
    public static final class Request {

        /** Marks a handler of a request's answer; its implementers take it through their own interfaces. */
        public interface Handler {
        }

        private Request() {
        }
    }

    private SettingsController() {
    }
}
