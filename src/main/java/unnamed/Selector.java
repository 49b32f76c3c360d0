/*
 * Abstract selector whose nested Step yields a Step for a new count.
 */
package unnamed;

public abstract class Selector {
    public abstract static class Step {
        public abstract Selector.Step withCount(int newCount);
    }
}
