/*
 * Removes the head task of a lock-free queue of linked array tables, but only when the task's key
 * is the given one. Each table packs its head index, tail index and a resized flag into one long
 * state that is changed by compare-and-set. When a table has been resized, the loop swings the
 * queue head to the next table and tries again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class PoolPopper extends ConcurrentQueueBase<SchedulerTask> {
    public PoolPopper() {
        super(false);
    }

    // Removes the head task if its key is the given one and returns it; null when the queue is empty or the head doesn't match.
    public final SchedulerTask pollMatching(Key firstKey) {
        while (true) {
            ArrayTable currentTable = (ArrayTable) _cur$internal;
            Object result;

            while (true) {
                long currentState = currentTable._state$internal;

                result = null;

                if ((0x1000000000000000L & currentState) != 0L) {
                    // this table is done with, go on with the next one
                    result = ArrayTable.RESIZED;

                    break;
                }

                ArrayTable emptyTable = ArrayTable.EMPTY;
                boolean predicateResult = false;
                // Head is bits 0 to 29 of the state and tail is bits 30 to 59; e.g. state (5L <<
                // 30) | 3 gives head 3 and tail 5.
                int headIndex = (int) ((0x3fffffffL & currentState) >> 0);
                int tailIndex = (int) ((0xfffffffc0000000L & currentState) >> 30);

                if ((ArrayTable.mask(currentTable) & tailIndex) == (ArrayTable.mask(currentTable) & headIndex)) {
                    break;
                }

                Object existing = ArrayTable.array(currentTable).get(ArrayTable.mask(currentTable) & headIndex);

                if (existing == null) {
                    // A null head slot is not read as empty: the state is re-read until the slot
                    // fills, unless the table needs resizing, in which case null is returned.
                    if (!ArrayTable.needsResize(currentTable)) continue;
                } else if (!(existing instanceof ArrayTable.Moved)) {
                    if (((SchedulerTask) existing).getKey() == firstKey) predicateResult = true;

                    if (predicateResult) {
                        // The head wraps within 30 bits, so 0x3fffffff becomes 0.
                        int newNextRead = headIndex + 1 & 0x3fffffff;

                        AtomicLongFieldUpdater stateUpdater = ArrayTable.STATE_UPDATER;
                        ArrayTable emptyTable2 = ArrayTable.EMPTY;

                        if (!stateUpdater.compareAndSet(currentTable, currentState, ArrayTable.packState(currentState, newNextRead))) {
                            // A failed compare-and-set retries the step unless a resize is
                            // pending. In that case completeRemoval runs on each later table until
                            // it returns null, and the task is still returned.
                            if (!ArrayTable.needsResize(currentTable)) continue;

                            ArrayTable table = currentTable;
                            do {
                                table = ArrayTable.completeRemoval(table, headIndex, newNextRead);
                            } while (table != null);
                        } else {
                            ArrayTable.array(currentTable).set(ArrayTable.mask(currentTable) & headIndex, null);
                        }

                        result = existing;
                    }
                }

                break;
            }

            if (result != ArrayTable.RESIZED) {
                return (SchedulerTask) result;
            }

            // If this fails, another thread has already moved the head; either way the outer loop
            // re-reads it.
            ConcurrentQueueBase.HEAD_UPDATER.compareAndSet(this, currentTable, currentTable.next());
        }
    }
}
