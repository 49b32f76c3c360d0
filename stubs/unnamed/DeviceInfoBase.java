package unnamed;

import io.realm.RealmObject;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): Realm's RealmObject under the name
 * the app calls (static isValid(model), obfuscated a(model)).
 */
public abstract class DeviceInfoBase extends RealmObject {
}
