/*
 * Tries a fixed array of JU factories in order, so a single JU can stand for all of them. a
 * reports whether any factory supports a message type. b hands the type to the first factory that
 * supports it and throws when none does.
 */
package unnamed;

/** Composes several message info factories and uses the first one that supports a type. */
public final class BU implements JU {
    public JU[] factories;

    public BU(JU... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean a(Class<?> messageType) {
        // Array order sets priority: the first factory that accepts the type wins, and later ones
        // are never consulted for it.
        for (JU factory : factories) {
            if (factory.a(messageType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final SizedIterable b(Class<?> messageType) {
        for (JU factory : factories) {
            // b uses the same a test as above, so it returns a value exactly when a would return
            // true.
            if (factory.a(messageType)) {
                return factory.b(messageType);
            }
        }

        String name = messageType.getName();
        // Both branches give the same prefix, and an empty class name leaves just the prefix.
        throw new UnsupportedOperationException(
            name.length() != 0
                ? "No factory is available for message type: ".concat(name)
                : new String("No factory is available for message type: "));
    }
}
