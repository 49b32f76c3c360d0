package unnamed;

/** Retrofit's package-private ServiceMethod: the parsed form of one API interface method. */
public abstract class ApiServiceMethod<T> {
}
