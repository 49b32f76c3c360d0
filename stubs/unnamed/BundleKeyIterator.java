package unnamed;

import java.util.Iterator;

/** Stand-in for the Play services measurement iterator over the keys of a DataBundle. */
public final class BundleKeyIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public BundleKeyIterator(DataBundle dataBundle) {
        this.keys = DataBundle.unwrap(dataBundle).keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
