/*
 * A Realm-stored holder of one string.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class StringHolder extends RealmObject implements RealmProxy {
    public String string;

    public StringHolder() {
        // Realm's generated proxy subclasses need their object context before field access, so
        // this runs before setString.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // A new holder starts with an empty string, not null.
        setString("");
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public void setString(String string) {
        this.string = string;
    }
}
