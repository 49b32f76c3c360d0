package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

/**
 * An atomic operation whose outcome is decided once by consensus and then applied to a list node.
 */
public abstract class ConsensusNode<T> extends AtomicDescriptor {

    /**
     * Updater for _consensus. Only the first successful compareAndSet from UNDECIDED fixes the
     * decision, so it is written at most once.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ConsensusNode.class, Object.class, "_consensus");

    // Read and written through consensusUpdater, which finds it by name.
    @SuppressWarnings("unused")
    public volatile Object _consensus = ConsensusMarkers.UNDECIDED;

    /**
     * Decides the outcome of this operation and applies it to the given node. Multiple invocations
     * return the same decision; a {@code null} decision means success.
     */
    @Override
    public final Object decide(Object result) {
        boolean at;

        Object consensus = _consensus;
        // A proposal is computed only while undecided. Several threads may each compute one, but
        // only one proposal is stored.
        if (consensus == ConsensusMarkers.UNDECIDED) {
            Object finishHint = computeProposal((T) result);
            at = (finishHint != ConsensusMarkers.UNDECIDED);
            if (!(at)) throw new IllegalStateException("Check failed.".toString());

            if (consensusUpdater.compareAndSet(this, ConsensusMarkers.UNDECIDED, finishHint)) {
                consensus = finishHint;
            } else {
                // Another thread won the race, so adopt its stored decision and every caller
                // returns the same value.
                consensus = this._consensus;
            }
        }

        // Assumes this descriptor is a ListNode.AddOp. Any other subclass fails here with
        // ClassCastException.
        ListNode.AddOp result2 = (ListNode.AddOp) this;
        ListNode affected = (ListNode) result;

        ListNode next = null;
        if (consensus != null) {
            at = false;
        } else {
            at = true;
        }
        // A null decision (success) links affected to the new node's next. Any other decision
        // restores its prev.
        if (at) {
            next = result2.next;
        } else {
            next = result2.prev;
        }

        // Swaps the descriptor out of affected's next slot. If another helper already did it, the
        // swap fails and nothing more happens.
        if (next != null && ListNode.nextUpdater.compareAndSet(affected, result2, next)) {
            if (at) {
                ListNode nonATNext = result2.next;
                ListNode nonATPrev = result2.prev;
                if (nonATPrev == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ListNode.finishAdd(nonATNext, nonATPrev);
            }
        }

        return consensus;
    }

    /**
     * Computes the proposed decision; must not return {@link ConsensusMarkers#UNDECIDED}.
     */
    public abstract Object computeProposal(T key);
}
