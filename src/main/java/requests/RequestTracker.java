/*
 * Holds a map from request key to its in-flight Task, which callers look up to reuse a running
 * request.
 */
package requests;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Requests in flight by key, so a second request for the same key can share the first one's task. */
public final class RequestTracker {

    public final Map<String, Task<?>> pending = new HashMap<>();
}
