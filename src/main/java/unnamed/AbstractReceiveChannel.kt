/*
 * Receive side of a channel whose waiters sit in a lock-free linked list headed by a. c() scans
 * from the head for the first ReceiveOrClosed node, and pollElement loops over nodes given by d().
 * A cancelled receive runs RemoveReceiveOnCancel, which registerOnCancel installs. That handler
 * and a successful c() both call onReceiveDequeued, so subclasses see both paths through one hook.
 */
package unnamed

abstract class AbstractReceiveChannel<E>
    : AbstractSendChannel<E>(), Channel<E> {

    fun CancellableContinuation<*>.registerOnCancel(
        element: Receive<*>
    ) {
        (this as CancellableContinuationImpl<*>).invokeOnCancellation(RemoveReceiveOnCancel(element))
    }

    override fun c(): ReceiveOrClosed<E>? {
        val head = a
        var node: LockFreeLinkedListNode?
        // Removes the first waiting receiver, or only peeks a closed token.
        while (true) {
            val next = head.f() as LockFreeLinkedListNode
            // An empty list, where the head's successor is the head itself, or a first node that
            // is not ReceiveOrClosed gives null.
            if (next === head || next !is ReceiveOrClosed<*>) {
                node = null
                break
            }
            node = next
            // A Closed node ends the scan without m() being called on it. For any other receiver,
            // the loop stops when m() returns true; otherwise j() is called on it and the head's
            // successor is read again.
            if (next is Closed<*> || next.m()) {
                break
            }
            next.j()
        }
        @Suppress("UNCHECKED_CAST")
        val receive = node as ReceiveOrClosed<E>?
        if (receive != null && receive !is Closed<*>) {
            onReceiveDequeued()
        }
        return receive
    }

    open fun pollElement(): Any? {
        while (true) {
            // Ends with POLL_FAILED once d() returns null. A node whose b(null) gives null is
            // skipped and the loop asks d() again.
            val send = d() ?: return POLL_FAILED
            val token = send.b(null)
            if (token != null) {
                send.d(token)
                return send.d()
            }
        }
    }

    abstract fun isEmptyNow(): Boolean

    abstract fun isClosedNow(): Boolean

    open fun onReceiveDequeued() {}

    private inner class RemoveReceiveOnCancel(
        val element: Receive<*>
    ) : CancelHandler() {

        override fun invoke(cause: Throwable?) {
            if (element.m()) {
                onReceiveDequeued()
            }
        }

        override fun toString(): String = "RemoveReceiveOnCancel[$element]"

    }

    private class ReceiveElement<E>(
        val continuation: CancellableContinuation<E>,
        val nullOnClose: Boolean
    ) : Receive<E>() {

        override fun a(
            value: E,
            idempotent: Any?
        ): Any? {
            val cont = continuation as CancellableContinuationImpl<E>
            while (true) {
                val state = cont._state
                // On an already completed continuation, a repeat call with the same idempotent
                // token returns the stored result and checks that the value is the same object;
                // any other call returns null.
                if (state !is NotCompleted) {
                    if (state is CompletedIdempotentResult && state.a === idempotent) {
                        check(state.b === value) { "Non-idempotent resume" }
                        return state.c
                    }
                    return null
                }
                // Without a token the value is stored directly. With a token it is wrapped
                // together with the prior state, so a retry can be recognised above. If the
                // compare-and-set fails, the state is read again.
                val update = if (idempotent == null) value else CompletedIdempotentResult(idempotent, value, state)
                if (CancellableContinuationImpl.e.compareAndSet(cont, state, update)) {
                    cont.g()
                    return state
                }
            }
        }

        override fun c(token: Any) {
            val cont = continuation as CancellableContinuationImpl<E>
            cont.a(cont.c)
        }

        override fun toString(): String = "ReceiveElement[$continuation,nullOnClose=$nullOnClose]"

    }

}
