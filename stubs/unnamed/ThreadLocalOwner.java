package unnamed;

/** Stand-in for the Play services owner of a per-thread Entry: the Entry holds one value. */
public final class ThreadLocalOwner {

    public static final class Entry<T> {
        public T value;

        public Entry(T value) {
            this.value = value;
        }
    }
}
