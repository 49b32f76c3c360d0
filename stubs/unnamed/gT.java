package unnamed;

/** Stand-in for the obfuscated provider interface of Play services' flag plumbing (named gT where called): a gives the value. */
public interface gT<T> {
    T a();
}
