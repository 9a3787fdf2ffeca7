/*
 * Binder interface for delivering invalidated table names: Stub receives the call in the
 * implementing process, Proxy sends it from another process, and asInterface picks between them.
 * Proxy writes the interface token and then the table array, and Stub checks that token before
 * reading the array back, so both sides must keep the same descriptor and field order.
 */
package app.db2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    /**
     * The constructor registers this object under the descriptor, which lets asInterface find it
     * through queryLocalInterface within the same process.
     */
    public abstract static class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public IBinder asBinder() {
            return this;
        }

        // Code 1 is onInvalidated, sent one-way by a Proxy.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            onInvalidated(data.createStringArray());
            return true;
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // A one-way call returns without waiting and gets no reply, which is why the
                    // reply parcel is null.
                    this.mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the parcel goes back to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder != null) {
                // A null binder gives null. A local implementation is returned as is with no
                // Binder call, and any other binder is wrapped in a Proxy.
                IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                if (local == null || !(local instanceof MultiInstanceInvalidationCallback)) {
                    return new Proxy(binder);
                }
                return (MultiInstanceInvalidationCallback) local;
            }
            return null;
        }
    }

    void onInvalidated(String[] tables) throws RemoteException;
}
