package logging;

import transport.logging.Logger;

/** The log tag of the event store's queries. */
public class QueryLogger extends Logger {

    public QueryLogger(String tag) {
        super(tag);
    }
}
