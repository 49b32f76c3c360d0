/*
 * Runs the artist profile screen's start-up as a resumable state machine. If the screen is being
 * restored and the view model already holds a profile, it republishes that profile without a
 * request. Otherwise it asks the view model's interactor for the profile and publishes either the
 * loaded profile or the error. The label field records whether the fetch has been started, and
 * savedScope keeps the scope across the suspension, so invokeSuspend can be entered again with the
 * fetch result and carry on after it. create and invoke each build a new instance bound to the
 * same view model and saved state, so each launch starts at label 0.
 */
package unnamed

import android.os.Bundle

@CoroutineDebugInfo(
    c = "mix.mixupload.presentation.main.profile.ArtistProfileViewModel\$init\$1",
    f = "ArtistProfileViewModel.kt",
    l = [70],
    m = "invokeSuspend"
)
/**
 * The 2 given to SuspendLambdaBase matches invoke taking two arguments, a scope and a
 * continuation.
 */
class ArtistProfileInitCoroutine(
    @JvmField val viewModel: ArtistProfileViewModel,
    @JvmField val savedState: Bundle?,
    completion: SuspendContinuation<*>?
) : SuspendLambdaBase(2, completion), BinaryFunction {
    @JvmField var scope: CoroutineScopeRef? = null
    /**
     * Holds the scope across the suspension, because the locals of invokeSuspend are gone once it
     * returns the suspended marker.
     */
    @JvmField var savedScope: Any? = null
    /**
     * 0 before the fetch is requested and 1 after it; any other value makes invoke and
     * invokeSuspend throw IllegalStateException.
     */
    @JvmField var label: Int = 0

    // Creates a fresh coroutine for the given scope and runs it at once.
    override fun invoke(o: Any?, o1: Any?): Any? {
        val completion = o1 as SuspendContinuation<*>?
        val coroutine = ArtistProfileInitCoroutine(viewModel, savedState, completion)
        coroutine.scope = o as CoroutineScopeRef?
        var result: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineStateMarker.COROUTINE_SUSPENDED
        val currentLabel = coroutine.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val restoredScope = coroutine.savedScope as CoroutineScopeRef?
            RuntimeHelpers.throwOnFailure(result)
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val currentScope = coroutine.scope
            if (coroutine.savedState != null) {
                val model = coroutine.viewModel
                if (model.artistProfile != null) {
                    model.getProfileLive().publish(coroutine.viewModel.artistProfile)
                    coroutine.viewModel.getLoadingLive().publish(false)
                    val artistProfile = coroutine.viewModel.artistProfile
                    if (artistProfile != null) {
                        val playlists: Iterable<Playlist>? = artistProfile.playlists
                        if (playlists != null) {
                            val iterator = playlists.iterator()
                            var found: Any? = null
                            do {
                                if (!iterator.hasNext()) {
                                    found = null
                                    break
                                }
                                found = iterator.next()
                            } while (!(found as Playlist).selected)
                            val playlist = found as Playlist?
                            if (playlist != null) {
                                coroutine.viewModel.applyFollowChange(playlist)
                            }
                        }
                    }
                    return UnitValue.INSTANCE
                }
            }
            val fetch = ArtistProfileViewModel.interactorOf(coroutine.viewModel)
            coroutine.savedScope = currentScope
            coroutine.label = 1
            result = fetch.fetch(coroutine)
            if (result === suspended) {
                return suspended
            }
        }
        val outcome = result as ApiResult
        if (outcome is ApiResult.Success) {
            coroutine.viewModel.getLoadingLive().publish(false)
            ArtistProfileViewModel.assignArtistProfile(coroutine.viewModel, outcome.data as ArtistProfile?)
            coroutine.viewModel.getProfileLive().publish(coroutine.viewModel.artistProfile)
            val artistProfile2 = coroutine.viewModel.artistProfile
            if (artistProfile2 == null) {
                NullCheck.throwNpe()
                throw NullPointerException()
            }
            if (!artistProfile2.playlists.isEmpty()) {
                val artistProfileViewModel = coroutine.viewModel
                val artistProfile3 = artistProfileViewModel.artistProfile
                if (artistProfile3 == null) {
                    NullCheck.throwNpe()
                    throw NullPointerException()
                }
                artistProfileViewModel.applyFollowChange(artistProfile3.playlists[0])
            }
        } else if (outcome is ApiResult.Failure) {
            coroutine.viewModel.getLoadingLive().publish(false)
            coroutine.viewModel.getNameLive().publish(outcome.error)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Runs in two passes: first at label 0 to set up and start the fetch, then, if the fetch
     * suspended, again at label 1 with the fetch result in o.
     */
    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = o
        val suspended = CoroutineStateMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val restoredScope = this.savedScope as CoroutineScopeRef?
            RuntimeHelpers.throwOnFailure(result)
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val currentScope = this.scope
            // The restore branch needs both a saved state bundle and a profile already on the view
            // model; if either is missing, the profile is fetched.
            if (this.savedState != null) {
                val model = this.viewModel
                if (model.artistProfile != null) {
                    model.getProfileLive().publish(this.viewModel.artistProfile)
                    this.viewModel.getLoadingLive().publish(false)
                    val artistProfile = this.viewModel.artistProfile
                    if (artistProfile != null) {
                        val playlists: Iterable<Playlist>? = artistProfile.playlists
                        if (playlists != null) {
                            // Picks the first playlist whose selected flag is true. With flags
                            // false, true, true the second playlist is applied; with all false,
                            // applyFollowChange is not called.
                            val iterator = playlists.iterator()
                            var found: Any? = null
                            do {
                                if (!iterator.hasNext()) {
                                    found = null
                                    break
                                }
                                found = iterator.next()
                            } while (!(found as Playlist).selected)
                            val playlist = found as Playlist?
                            if (playlist != null) {
                                this.viewModel.applyFollowChange(playlist)
                            }
                        }
                    }
                    // Returns here, so a restored screen makes no fetch and never reaches the
                    // result handling below.
                    return UnitValue.INSTANCE
                }
            }
            val fetch = ArtistProfileViewModel.interactorOf(this.viewModel)
            this.savedScope = currentScope
            // label is set before the call, so a resume skips the set-up and goes straight to
            // reading the result.
            this.label = 1
            result = fetch.fetch(this)
            // The fetch suspended, so the marker is passed up; the outcome arrives later through
            // another invokeSuspend call at label 1.
            if (result === suspended) {
                return suspended
            }
        }
        // Reached directly when fetch returns without suspending, or on resume at label 1.
        val outcome = result as ApiResult
        if (outcome is ApiResult.Success) {
            this.viewModel.getLoadingLive().publish(false)
            val model = this.viewModel
            model.artistProfile = outcome.data as ArtistProfile?
            model.getProfileLive().publish(this.viewModel.artistProfile)
            val artistProfile2 = this.viewModel.artistProfile
            // A Success whose data is null leaves the profile null, and after that null has been
            // published the method ends in a NullPointerException here.
            if (artistProfile2 == null) {
                NullCheck.throwNpe()
                throw NullPointerException()
            }
            // Unlike the restore path, which applies the selected playlist, a fresh load applies
            // the first playlist, for example the one at index 0 of three.
            if (!artistProfile2.playlists.isEmpty()) {
                val artistProfileViewModel = this.viewModel
                val artistProfile3 = artistProfileViewModel.artistProfile
                if (artistProfile3 == null) {
                    NullCheck.throwNpe()
                    throw NullPointerException()
                }
                artistProfileViewModel.applyFollowChange(artistProfile3.playlists[0])
            }
        } else if (outcome is ApiResult.Failure) {
            this.viewModel.getLoadingLive().publish(false)
            this.viewModel.getNameLive().publish(outcome.error)
        }
        return UnitValue.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(o: Any?, completion: SuspendContinuation<*>?): SuspendContinuation<UnitValue> {
        // Each launch gets a fresh instance at label 0 with the same view model and saved state,
        // and the scope it will run in.
        val coroutine = ArtistProfileInitCoroutine(viewModel, savedState, completion)
        coroutine.scope = o as CoroutineScopeRef?
        return coroutine as SuspendContinuation<UnitValue>
    }
}
