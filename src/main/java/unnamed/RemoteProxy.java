/*
 * Acts as a base for Binder proxies. newRequestParcel starts a request with the interface token.
 * transact sends a request, rethrows any exception written by the remote side and returns the
 * reply parcel. The request is always recycled, while the returned reply belongs to the caller to
 * recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // The token lets the receiving side check that the request is meant for this interface
        // descriptor.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final Parcel transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call that blocks until the reply arrives.
            this.binder.transact(i, parcel, obtain, 0);
            // readException rethrows an exception the remote side wrote into the reply before any
            // result is read.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path, so callers must not reuse it after
            // transact.
            parcel.recycle();
        }
    }
}
