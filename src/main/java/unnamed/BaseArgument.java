package unnamed;

/** A named value within a namespace. */
public abstract class BaseArgument {
    public abstract String getName();

    public abstract Namespace getNamespace();

    public abstract String getValue();
}
