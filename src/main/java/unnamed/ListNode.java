package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * kotlinx-coroutines' internal LockFreeLinkedListNode as far as ConsensusNode reaches into it: a
 * node's next and prev links, and the conditional add that a ConsensusNode decides.
 */
public class ListNode {
    public static final AtomicReferenceFieldUpdater<ListNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<ListNode, ListNode> prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, ListNode.class, "_prev");

    // Read and written through the updaters, which find them by name.
    public volatile Object _next = this;
    public volatile ListNode _prev = this;

    /**
     * Points next's prev link back at node once node links to next; when node no longer does,
     * the add or remove that changed it fixes the links.
     */
    public static void finishAdd(ListNode node, ListNode next) {
        while (true) {
            ListNode nextPrev = next._prev;
            if (node._next != next) {
                return;
            }
            if (prevUpdater.compareAndSet(next, nextPrev, node)) {
                return;
            }
        }
    }

    /** Adds the node next after the affected node, before prev (its old next), if the consensus allows. */
    public abstract static class AddOp extends ConsensusNode<ListNode> {
        public final ListNode next;
        public ListNode prev;

        public AddOp(ListNode next) {
            this.next = next;
        }
    }
}
