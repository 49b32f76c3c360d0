package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Part of the Realm stand-in (see io.realm.Realm): what the generated proxies implement. f() and
 * g() are the obfuscated names of realm$injectObjectContext() and realmGet$proxyState(); each
 * proxy implements one of the two names and the other leads to it.
 */
public interface RealmObjectProxy extends RealmModel {

    default void realm$injectObjectContext() {
        f();
    }

    default void f() {
        realm$injectObjectContext();
    }

    default ProxyState<?> realmGet$proxyState() {
        return g();
    }

    default ProxyState<?> g() {
        return realmGet$proxyState();
    }

    /** An unmanaged copy and the depth it was made at (a and b are minDepth and object). */
    final class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
            this.a = minDepth;
            this.b = object;
        }
    }
}
