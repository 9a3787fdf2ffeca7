package transport.logging;

/** A log tag of the data-transport code. */
public class Logger {

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
