package unnamed

import io.realm.Realm

/**
 * The data kept on the device.
 */
object Database {

    fun clear() {
        Realm.getDefaultInstance().use { it.executeTransaction(ClearRealmTransaction.instance) }
    }
}
