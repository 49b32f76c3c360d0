/*
 * Relays XN callbacks into the shared vO client, holding client.m around every field access and
 * releasing it in finally. a(xM) stores the given state in client.j, a(Bundle) merges the bundle
 * and stores xM.a there, and both then call vO.a(client).
 */
package unnamed;

import android.os.Bundle;

public final class ClientCallbacks implements XN {
    public final vO client;

    public ClientCallbacks(vO client, wO listener) {
        this.client = client;
    }

    @Override
    public final void a(xM state) {
        client.m.lock();

        try {
            client.j = state;
            vO.a(client);
        } finally {
            client.m.unlock();
        }

    }

    @Override
    public final void a(Bundle bundle) {
        this.client.m.lock();

        try {
            if (this.client.i == null) {
                this.client.i = bundle;
            } else if (bundle != null) {
                this.client.i.putAll(bundle);
            }

            this.client.j = xM.a;
            vO.a(client);
        } finally {
            this.client.m.unlock();
        }

    }

    @Override
    public final void a(int cause, boolean failed) {
        client.m.lock();

        try {
            // With l false and k.f() true, l is set and e.e(cause) runs; otherwise l is cleared
            // and vO.a gets cause and failed, so two such calls in a row alternate.
            if (!client.l && client.k != null && client.k.f()) {
                client.l = true;
                client.e.e(cause);
            } else {
                client.l = false;
                vO.a(client, cause, failed);
            }
        } finally {
            client.m.unlock();
        }
    }
}
