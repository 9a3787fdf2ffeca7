// Stand-in for the ad kit's event subject (not served): keeps the events published to it.
package com.belrorix.adkit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Ho<T> {
    public final List<T> published = new CopyOnWriteArrayList<>();

    public void a(T event) {
        published.add(event);
    }
}
