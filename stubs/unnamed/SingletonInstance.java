package unnamed;

/** Stand-in for the Play services measurement value that SingletonHolder2 holds: it keeps what it was made with. */
public final class SingletonInstance {
    public final Object value;

    public SingletonInstance(Object value) {
        this.value = value;
    }
}
