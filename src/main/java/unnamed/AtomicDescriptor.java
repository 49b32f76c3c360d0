package unnamed;

/**
 * kotlinx-coroutines' internal OpDescriptor as ConsensusNode extends it: an operation that is put
 * into a list node's link and decided on the node it affects.
 */
public abstract class AtomicDescriptor {
    public abstract Object decide(Object affected);
}
