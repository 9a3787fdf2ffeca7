/*
 * Server side of a Binder interface whose descriptor is attached in the constructor. onTransact
 * unpacks each incoming call and passes it to one of the three abstract methods that a subclass
 * implements. Each branch checks the caller's interface token before reading arguments, and reads
 * them in the order the sending side wrote them.
 */
package app.db2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    public abstract int registerCallback(MultiInstanceInvalidationCallback callback, String name);
    public abstract void unregisterCallback(MultiInstanceInvalidationCallback callback, int clientId);
    public abstract void broadcastInvalidation(int clientId, String[] tables);

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 registers a callback and replies with its client id, 2 unregisters by callback
        // and id, and 3 broadcasts table names for a client without writing to reply.
        // INTERFACE_TRANSACTION answers with the descriptor, and other codes go to Binder.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                broadcastInvalidation(data.readInt(), data.createStringArray());
                return true;
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            unregisterCallback(MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        int clientId = registerCallback(MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
        reply.writeNoException();
        reply.writeInt(clientId);
        return true;
    }
}
