/*
 * Runs as a WorkManager coroutine job that syncs purchase data through a PurchaseSyncUseCase, then
 * restores the session through the component's authRepository and posts true to ScreenRegistry.
 * Dependencies are built on demand into nullable fields and ServiceLocator.component, and are
 * released before success is returned. Any exception is logged to Crashlytics and reported as
 * failure.
 */
package mix.mixupload.data.main.subscription

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.crashlytics.android.Crashlytics

import unnamed.AppComponent
import unnamed.AppDependencies
import unnamed.AuthRepository2
import unnamed.PurchaseApi
import unnamed.PurchaseRemoteSource
import unnamed.PurchaseSyncUseCase
import unnamed.ScreenRegistry
import unnamed.ServiceLocator
import unnamed.SessionManager

class VerifyPurchaseWorkRequest(
    val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    private var verifyRepository: PurchaseSyncUseCase? = null

    private var billingClient: AuthRepository2? = null

    override suspend fun doWork(): Result = try {
        if (verifyRepository == null) {
            verifyRepository = PurchaseSyncUseCase(
                repository = PurchaseRemoteSource(
                    purchaseApi = AppDependencies.retrofit.create(PurchaseApi::class.java)
                ),
                prefs = SessionManager.prefManager
            )
        }
        // The sync runs before the session restore; if it throws, control jumps to the catch and
        // the restore never runs.
        verifyRepository!!.syncPurchaseData()

        if (billingClient == null) {
            // An existing component is reused and one is created only when none is set; either way
            // it is cleared at the end of the run.
            if (ServiceLocator.component == null)
                ServiceLocator.component = AppComponent()
            val component = ServiceLocator.component!!
            billingClient = component.authRepository()
        }
        billingClient?.restoreSession(context)
        ScreenRegistry.getInstance().postValue(true)

        // Tear down the component created for this run
        billingClient = null
        // The interactors' callbacks are cleared before their references are nulled, so an
        // interactor still held elsewhere no longer reaches back.
        ServiceLocator.component?.apply {
            loginInteractor?.callback = null
            loginInteractor = null
            connectivityRepository = null
            authRepository = null

            signUpInteractor?.callback = null
            signUpInteractor = null
        }

        ServiceLocator.component = null
        verifyRepository = null
        Result.success()
    } catch (e: Exception) {
        Crashlytics.logException(e)
        // Returning failure ends this work request without WorkManager retrying it.
        Result.failure()
    }
}
