/*
 * The namespace, name and value are fixed in the constructor, and each getter returns its stored
 * field as given, including null.
 */
package unnamed;

/**
 * {@link BaseArgument} implementation which uses strings for its name and value.
 */
public class StringArgument extends BaseArgument {

    public final Namespace namespace;
    public final String name;
    public final String value;

    public StringArgument(Namespace namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Namespace getNamespace() {
        return namespace;
    }

    @Override
    public String getValue() {
        return value;
    }
}
