/*
 * Binder contract for delivering a result code and an optional Bundle across processes. Stub is
 * the receiving side: it registers itself under the descriptor and unpacks incoming transactions
 * into onResult. Proxy2 is the sending side: it packs the same fields into a Parcel and sends them
 * as transaction 1. asInterface picks between them, so a caller in the receiver's own process
 * calls the Stub directly and skips parceling. The write order in Proxy2 and the read order in
 * onTransact must stay identical.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    public abstract static class Stub extends Binder implements IResultReceiver {
        private static class Proxy2 implements IResultReceiver {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void onResult(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    // Writes the descriptor token, then the code, then a 1 or 0 presence flag,
                    // then the Bundle if present; onTransact reads in this same order.
                    obtain.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    obtain.writeInt(i);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Passes no reply parcel and flag 1 (IBinder.FLAG_ONEWAY), so the call returns
                    // without waiting for the receiver.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            // Attaching the interface makes queryLocalInterface on this binder return this object
            // inside the same process.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        /**
         * A null binder gives null; a binder from this process gives the local receiver itself;
         * any other binder is wrapped in a Proxy2.
         */
        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (local != null && local instanceof IResultReceiver) {
                return (IResultReceiver) local;
            }
            return new Proxy2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1 carries a result; the other recognised code answers by writing the descriptor
            // into the reply; all other codes go to Binder's default handling.
            if (i != 1) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            // enforceInterface throws SecurityException when the token does not match, so a parcel
            // written for another interface is rejected before any field is read.
            parcel.enforceInterface("android.support.v4.os.IResultReceiver");
            // The second readInt is the presence flag; 0 delivers a null Bundle, any other value
            // unparcels one.
            onResult(parcel.readInt(), parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null);
            return true;
        }
    }
}
