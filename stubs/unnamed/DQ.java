package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' IObjectWrapper (named DQ where ObjectWrapper extends it): a binder
 * interface that carries one local object. DQ.a is its local Binder side.
 */
public interface DQ extends IInterface {

    abstract class a extends Binder implements DQ {
        public a() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
