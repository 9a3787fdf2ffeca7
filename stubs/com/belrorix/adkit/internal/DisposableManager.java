// Stand-in for the ad kit's subscription keeper (not served): holds handles until disposed.
package com.belrorix.adkit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DisposableManager {
    public final List<DisposableHandle> handles = new CopyOnWriteArrayList<>();

    public void addDisposable(DisposableHandle handle) {
        handles.add(handle);
    }

    public void dispose() {
        for (DisposableHandle handle : handles) {
            handle.dispose();
        }
        handles.clear();
    }
}
