/*
 * An abstract source of a TransportContext, which subclasses supply through getDelegate.
 */
package unnamed;

public abstract class PlayerProvider {
    public abstract TransportContext getDelegate();
}
