/*
 * ApiRequestRunner subclass whose only added state is the BindingSource passed to its constructor.
 */
package unnamed;

public final class DelegatingBinding extends ApiRequestRunner {
    public final BindingSource source;

    public DelegatingBinding(BindingSource source) {
        this.source = source;
    }
}
