/*
 * Map entry owned by a MutableMessage. It is ordered by key, and it is compared and hashed by the
 * Map.Entry rules, so it equals any entry with an equal key and value. setValue first checks that
 * the owning message may still be changed.
 */
package unnamed;

import java.util.Map;

public final class FieldEntry implements Comparable, Map.Entry {

    public final MutableMessage owner;
    public final Comparable key;
    public Object value;

    public FieldEntry(MutableMessage owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * The other object must be a FieldEntry, and this key must be non-null; otherwise a cast or
     * null-pointer exception is thrown.
     */
    @Override
    public final int compareTo(Object o) {
        return this.key.compareTo(((FieldEntry) o).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return (this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()));
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, with 0 for null, as Map.Entry defines it.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        MutableMessage.checkMutable(this.owner);
        Object oldValue = this.value;
        this.value = obj;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The builder is sized to hold the key, the "=" and the value exactly.
        return new StringBuilder((keyText.length() + 1) + valueText.length()).append(keyText).append("=").append(valueText).toString();
    }
}
