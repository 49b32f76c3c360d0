/*
 * Saves the chosen jobs as a resumable state machine. It gets a GenderState from the view model
 * for the fragment, publishes a loading event to it and asks the view model's repository to save
 * the jobs. It then publishes a saved or failed event to that same GenderState. Because the save
 * may suspend, savedState carries the GenderState and savedScope the scope across the suspension.
 * label tells invokeSuspend whether it is starting (0) or resuming with the save result (1).
 */
package unnamed

@CoroutineDebugInfo(
    c = "mix.mixupload.presentation.main.profile.my.ChooseJobsViewModel\$saveJobs\$1",
    f = "ChooseJobsViewModel.kt",
    l = [38],
    m = "invokeSuspend"
)
class SaveJobsCoroutine(
    @JvmField val viewModel: ChooseJobsViewModel,
    @JvmField val fragment: HostFragment,
    @JvmField val jobs: List<*>,
    completion: SuspendContinuation<*>?
) : SuspendLambdaBase(2, completion), BinaryFunction {
    @JvmField var scope: CoroutineScopeRef? = null
    @JvmField var savedScope: Any? = null
    /**
     * Set before the save call; on resume the GenderState is read back from here, because the
     * local from the first pass is gone.
     */
    @JvmField var savedState: Any? = null
    @JvmField var label: Int = 0

    // Creates a fresh coroutine for the given scope and runs it at once.
    override fun invoke(o: Any?, o1: Any?): Any? {
        val completion = o1 as SuspendContinuation<*>?
        val coroutine = SaveJobsCoroutine(viewModel, fragment, this.jobs, completion)
        coroutine.scope = o as CoroutineScopeRef?
        var result: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineStateMarker.COROUTINE_SUSPENDED
        val currentLabel = coroutine.label
        val createRepository: GenderState
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            createRepository = coroutine.savedState as GenderState
            val restoredScope = coroutine.savedScope as CoroutineScopeRef?
            RuntimeHelpers.throwOnFailure(result)
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val currentScope = coroutine.scope
            createRepository = coroutine.viewModel.createRepository(coroutine.fragment)
            createRepository.getLoadingEvents().publishNow(SaveJobsEvent.Loading.INSTANCE)
            val genderRepository = ChooseJobsViewModel.genderRepositoryOf(coroutine.viewModel)
            val list = coroutine.jobs
            coroutine.savedScope = currentScope
            coroutine.savedState = createRepository
            coroutine.label = 1
            result = genderRepository.save(list, coroutine)
            if (result === suspended) {
                return suspended
            }
        }
        val outcome = result as ApiResult
        if (outcome is ApiResult.Success) {
            createRepository.getLoadingEvents().publish(SaveJobsEvent.Saved(outcome.data as JobsResponse?))
        } else if (outcome is ApiResult.Failure) {
            createRepository.getLoadingEvents().publish(SaveJobsEvent.Failed(outcome.error))
        }
        return UnitValue.INSTANCE
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = o
        val suspended = CoroutineStateMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        val createRepository: GenderState
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            createRepository = this.savedState as GenderState
            val restoredScope = this.savedScope as CoroutineScopeRef?
            RuntimeHelpers.throwOnFailure(result)
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val currentScope = this.scope
            createRepository = viewModel.createRepository(fragment)
            // Loading is published with publishNow before the save starts, whereas the outcome
            // later uses publish.
            createRepository.getLoadingEvents().publishNow(SaveJobsEvent.Loading.INSTANCE)
            val genderRepository = viewModel.getGenderRepository()
            val list = this.jobs
            this.savedScope = currentScope
            this.savedState = createRepository
            // label becomes 1 before the call, so a resume creates no second GenderState and sends
            // no second loading event.
            this.label = 1
            result = genderRepository.save(list, this)
            if (result === suspended) {
                return suspended
            }
        }
        // Reached directly when save returns at once, or on resume at label 1 with the save
        // result.
        val outcome = result as ApiResult
        if (outcome is ApiResult.Success) {
            // The success data is cast to JobsResponse?, so null passes through as null and any
            // other type throws ClassCastException.
            createRepository.getLoadingEvents().publish(SaveJobsEvent.Saved(outcome.data as JobsResponse?))
        } else if (outcome is ApiResult.Failure) {
            // Any ApiResult other than Success or Failure publishes nothing and still ends with
            // Unit.
            createRepository.getLoadingEvents().publish(SaveJobsEvent.Failed(outcome.error))
        }
        return UnitValue.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(o: Any?, completion: SuspendContinuation<*>?): SuspendContinuation<UnitValue> {
        // Each launch gets a fresh instance at label 0 with the same view model, fragment and
        // jobs.
        val coroutine = SaveJobsCoroutine(viewModel, fragment, jobs, completion)
        coroutine.scope = o as CoroutineScopeRef?
        return coroutine as SuspendContinuation<UnitValue>
    }
}
