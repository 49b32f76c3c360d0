/*
 * Client side of a binder interface: callers take a request parcel stamped with the descriptor,
 * fill it, and send it with transact when no reply data is needed or with transactAndRead when it
 * is.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteInterface implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterface(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        // The interface token lets the receiving side check that the request was meant for this
        // descriptor.
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    public final void transact(int i, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes a blocking call; readException rethrows any exception the remote
                // side wrote into the reply.
                this.remote.transact(i, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Parcel transactAndRead(int i, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            // The reply is returned unrecycled, so the caller owns it and must recycle it after
            // reading; it is recycled here only when a RuntimeException escapes.
            return reply;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
