/*
 * Map entry view over an entry whose value is a lazily held message. getKey reads straight
 * through, and setValue stores a new message in the held value and returns the old one.
 */
package unnamed;

import java.util.Map;

public final  class LazyFieldEntry<K> implements Map.Entry<K,Object>{
    /**
     * Backing entry; its value object is changed in place by setValue rather than swapped.
     */
    public Map.Entry<K, LazyValue> entry;

    public LazyFieldEntry(Map.Entry entry, lU marker) {
        this.entry = entry;
    }
    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        if (this.entry.getValue() != null) {
            LazyValue.resolveValue();
            throw null;
        }
        return null;
    }

    @Override
    public final Object setValue(Object obj) {
        // Only ApiClient values are accepted; any other type is rejected before the held value
        // changes.
        if (!(obj instanceof ApiClient)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyMessageHolder lazyField = this.entry.getValue();
        ApiClient messageLite = (ApiClient) obj;
        ApiClient messageLite2 = (ApiClient) lazyField.value;
        // The cached bytes are dropped so the new object, not older serialized data, is what the
        // holder holds from now on.
        lazyField.bytes = null;
        lazyField.value = messageLite;
        return messageLite2;
    }
}
