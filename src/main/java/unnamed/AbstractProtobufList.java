package unnamed;

import java.util.AbstractList;

/**
 * Protobuf's package-private AbstractProtobufList: a list that can be made read-only, after which
 * every change throws.
 */
public abstract class AbstractProtobufList<E> extends AbstractList<E> {
    public boolean isMutable = true;

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
