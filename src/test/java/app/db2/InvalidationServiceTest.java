/*
 * Drives InvalidationServiceBinder as a remote client would, by writing raw Parcels and calling
 * transact. Code 1 registers a callback for a database name and replies with a client id, code 2
 * unregisters, and code 3 sends table names from a sender id. The callbacks are in-process Stubs
 * that append "tag:tables" to got, so the list records who was notified and in what order.
 */
package app.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvalidationServiceTest {
    private final List<String> got = new ArrayList<>();

    private MultiInstanceInvalidationCallback.Stub client(String tag) {
        return new MultiInstanceInvalidationCallback.Stub() {
            @Override
            public void onInvalidated(String[] tables) {
                got.add(tag + ":" + String.join(",", tables));
            }
        };
    }

    /** A client's call as its proxy sends it: the token, then the arguments in order. */
    private static int call(Binder service, int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first, and the arguments follow in the order the service reads
        // them.
        data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
        for (Object arg : args) {
            if (arg instanceof IBinder) {
                data.writeStrongBinder((IBinder) arg);
            } else if (arg == null || arg instanceof String) {
                data.writeString((String) arg);
            } else if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else {
                data.writeStringArray((String[]) arg);
            }
        }
        // Rewinds the parcel so the service reads from its first byte.
        data.setDataPosition(0);
        service.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        int result = 0;
        // Only registration (code 1) reads a reply: an exception header, then the int id; other
        // codes return 0.
        if (code == 1) {
            reply.readException();
            result = reply.readInt();
        }
        data.recycle();
        reply.recycle();
        return result;
    }

    @Test
    public void registeredCallbackIsInvalidatedUntilUnregistered() throws Exception {
        InvalidationServiceBinder service = new InvalidationServiceBinder();
        MultiInstanceInvalidationCallback.Stub a = client("a"), b = client("b");
        int idA = call(service, 1, a, "db");
        int idB = call(service, 1, b, "db");
        call(service, 1, client("other"), "other.db");
        // Ids are positive and grow with each registration.
        assertTrue(idA > 0 && idB > idA);
        // A null database name is refused with id 0.
        assertEquals(0, call(service, 1, client("x"), null));

        // Reaches the other clients of the same database, not the sender.
        call(service, 3, idA, new String[] {"users", "notes"});
        assertEquals(Arrays.asList("b:users,notes"), got);

        // How a callback in another process is reached: through its proxy.
        new MultiInstanceInvalidationCallback.Stub.Proxy(a).onInvalidated(new String[] {"t"});
        // The proxy marshals the call through a's transact, so the stub's callback runs and adds
        // got's second entry.
        assertEquals("a:t", got.get(1));

        // After b unregisters, a has no other client on db, and sender 99 is unknown, so neither
        // broadcast adds an entry and got stays at two.
        call(service, 2, b, idB);
        call(service, 3, idA, new String[] {"more"});
        call(service, 3, 99, new String[] {"unknown sender"});
        assertEquals(2, got.size());
    }
}
