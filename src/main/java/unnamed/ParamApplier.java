package unnamed;

/** Retrofit's package-private ParameterHandler: applies one argument of an API call to the request. */
public abstract class ParamApplier<T> {
    public abstract void apply(RequestAssembler requestAssembler, T value);
}
