/*
 * Keeps client names in a map keyed by id, and the callbacks in a RemoteCallbackList with the id
 * as cookie. Every method locks the callback list, so registration, removal and broadcast never
 * interleave.
 */
package app.db2;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;

/**
 * The service side of multi-instance invalidation: each client registers a callback under its
 * database name and gets an id; a client's broadcast reaches every other client of the same name.
 */
public class InvalidationServiceBinder extends InvalidationServiceStub {
    /**
     * Ids start at 1 and only grow, except when a failed registration gives its id back, so 0
     * never names a client.
     */
    public int maxClientId;
    public final HashMap<Integer, String> clientNames = new HashMap<>();
    public final RemoteCallbackList<MultiInstanceInvalidationCallback> callbacks = new RemoteCallbackList<MultiInstanceInvalidationCallback>() {
        @Override
        public void onCallbackDied(MultiInstanceInvalidationCallback callback, Object cookie) {
            // The cookie is the client id, so a dead client's name is dropped and later broadcasts
            // skip it.
            clientNames.remove((Integer) cookie);
        }
    };

    /** Returns the new client's id, or 0 when it could not be registered. */
    @Override
    public int registerCallback(MultiInstanceInvalidationCallback callback, String name) {
        if (name == null) {
            // Returns before any id is spent.
            return 0;
        }
        synchronized (callbacks) {
            int clientId = ++maxClientId;
            if (callbacks.register(callback, clientId)) {
                clientNames.put(clientId, name);
                return clientId;
            }
            // register returns false when the list is killed or the client's binder is already
            // dead; the id is then handed back for the next client.
            maxClientId--;
            return 0;
        }
    }

    @Override
    public void unregisterCallback(MultiInstanceInvalidationCallback callback, int clientId) {
        synchronized (callbacks) {
            callbacks.unregister(callback);
            clientNames.remove(clientId);
        }
    }

    @Override
    public void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (callbacks) {
            String name = clientNames.get(clientId);
            if (name == null) {
                return;
            }
            // beginBroadcast snapshots the callbacks and must be paired with finishBroadcast,
            // which is why the finally block is needed.
            int count = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    int targetId = (Integer) callbacks.getBroadcastCookie(i);
                    // Only other clients of the same name are told: with clients 1 and 2 named
                    // a.db and client 3 named b.db, a broadcast from 1 reaches only 2.
                    if (targetId != clientId && name.equals(clientNames.get(targetId))) {
                        try {
                            callbacks.getBroadcastItem(i).onInvalidated(tables);
                        } catch (RemoteException e) {
                            // A failing remote is logged, and the loop goes on to the rest.
                            Log.w("ROOM", "Error invoking a remote callback", e);
                        }
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
        }
    }
}
