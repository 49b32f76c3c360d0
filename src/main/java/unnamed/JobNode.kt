package unnamed

abstract class JobNode<out J : Job>(@JvmField val job: J) : CompletionHandlerNode(), Stoppable, ChildJob {

    /**
     * A lone node always reports active and holds no children list.
     */
    override fun isActive(): Boolean = true
    override fun getChildren(): ListHeadNode? = null

    override fun stop() {
        val parentJob = job as AbstractJobBase
        // A failed compareAndSet means the state changed concurrently, so it is reread and handled
        // again.
        while (true) {
            val state = parentJob.getState__()
            when (state) {
                is JobNode<*> -> {
                    // Another node is installed, so there is nothing to remove
                    if (state !== this) return
                    // This node is the whole state: replace it with the empty active state
                    if (AbstractJobBase.stateUpdater.compareAndSet(parentJob, state, JobStates.EMPTY_ACTIVE)) return
                }
                is ChildJob -> {
                    // The node sits in a list: unlink it
                    if (state.getChildren() != null) removeFromParent()
                    return
                }
                else -> return
            }
        }
    }

}
