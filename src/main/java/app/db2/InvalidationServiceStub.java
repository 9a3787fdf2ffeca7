package app.db2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side dispatch for "androidx.room.IMultiInstanceInvalidationService". Each code's argument
 * reads must follow the order the caller wrote them.
 */
public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        // Registers this object under the descriptor so queryLocalInterface in the same process
        // returns it directly.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    public abstract int registerCallback(MultiInstanceInvalidationCallback callback, String name);
    public abstract void unregisterCallback(MultiInstanceInvalidationCallback callback, int clientId);
    public abstract void broadcastInvalidation(int clientId, String[] tables);

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 1598968902) {
                        // Unknown codes go to Binder's default handling.
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    // This code is answered with the descriptor string alone.
                    parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // Code 3 reads an int then a string array and writes nothing to the reply.
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                broadcastInvalidation(parcel.readInt(), parcel.createStringArray());
                return true;
            }
            // Code 2 reads a binder then an int and replies with only the no-exception header.
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            unregisterCallback(MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
            parcel2.writeNoException();
            return true;
        }
        parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        // Code 1 reads a binder then a string. The no-exception header is written before the int
        // result.
        int s = registerCallback(MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
        parcel2.writeNoException();
        parcel2.writeInt(s);
        return true;
    }
}
