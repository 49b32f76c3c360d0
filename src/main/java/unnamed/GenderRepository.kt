/*
 * Wraps the profile actions so that a caller gets a success value or a message to show, never an
 * exception. Most actions go through result. getProfile, updatePhoto and deletePhoto repeat the
 * same catch pattern, but they return CheckResult carrying the current user read again. Some
 * writes go through the account repository. Others are built on AccountApi with the bearer token
 * and locale, then sent through send.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException
import unnamed.changeGender as sendGender

/** The same my-profile interactor under the name its extension functions use. */
typealias MyProfileInteractor = GenderRepository

/**
 * The my-profile interactor that ServiceLocator.getGenderRepository() hands to the profile screens:
 * each call goes to the account repository, and a failure comes back as the message to show.
 */
class GenderRepository(val accountRepository: AccountRepository, errorMapper: StringResolver) : BaseRepository(errorMapper) {

    /**
     * This is a getter, so it reads the remote's api on every use instead of keeping a copy.
     */
    private val api: AccountApi
        get() = accountRepository.remote.api

    /**
     * The order of the catches matters. CancellationException is an Exception, so it must be
     * caught first and rethrown. Otherwise a cancelled coroutine would come back as a failure
     * message. Any other exception is logged to Crashlytics before it is mapped.
     */
    private suspend fun <T> result(block: suspend () -> T): Result2<T> =
        try {
            Result2.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            Result2.Failure(errorMapper.getErrorMessage(e))
        }

    /**
     * Runs a prepared call through the remote's execute with its response handler and returns that
     * Boolean unchanged.
     */
    private suspend fun send(call: ApiCall<LoginResponse>): Boolean =
        accountRepository.remote.execute(call, accountRepository.remote.responseHandler)

    /**
     * Read again on each access, so every call that is built uses the current token; lang below
     * works the same way.
     */
    private val token: String
        get() = accountRepository.bearerToken()

    private val lang: String
        get() = accountRepository.currentLocale()

    /**
     * Uses the same catch order as result, but a success carries the user that
     * getCurrentUser(true) returns.
     */
    suspend fun getProfile(): CheckResult<ModelPayload> =
        try {
            CheckResult.Success(accountRepository.getCurrentUser(true))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            CheckResult.Failure(errorMapper.getErrorMessage(e))
        }

    /**
     * Sends the name with subscribeToTrack, then reads the current user again. That user is
     * dropped, and true only means that neither call threw.
     */
    suspend fun updateName(name: String): Result2<Boolean> = result {
        accountRepository.subscribeToTrack(name)
        accountRepository.getCurrentUser(true)
        true
    }

    suspend fun updateUrlName(urlName: String): Result2<Boolean> = result { changeUrlName(urlName); true }

    /**
     * The photo change runs first. The user is read and returned only if that change returns. A
     * throw from either step becomes a Failure.
     */
    suspend fun updatePhoto(uri: Uri, context: Context): CheckResult<ModelPayload> =
        try {
            changePhoto(this, uri, context)
            CheckResult.Success(accountRepository.getCurrentUser(true))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            CheckResult.Failure(errorMapper.getErrorMessage(e))
        }

    suspend fun deletePhoto(): CheckResult<ModelPayload> =
        try {
            removePhoto()
            CheckResult.Success(accountRepository.getCurrentUser(true))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            CheckResult.Failure(errorMapper.getErrorMessage(e))
        }

    /**
     * The Boolean from send is dropped, so success here only means that no exception was thrown.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Result2<Unit> = result {
        send(api.changePassword(oldPassword, newPassword, token, lang))
        Unit
    }

    /**
     * Calls the top-level changeGender through its import alias. Inside this class a plain
     * changeGender call would resolve to this member and call itself.
     */
    suspend fun changeGender(isMale: Boolean): Result2<Boolean> = result { sendGender(isMale); true }

    /**
     * A null description comes back as an empty string, not as a failure.
     */
    suspend fun getBio(): Result2<String> = result { accountRepository.getCurrentUser(true).description ?: "" }

    /**
     * Unlike changePassword, this returns send's Boolean as the result. saveLocation does the
     * same.
     */
    suspend fun saveBio(bio: String): Result2<Boolean> = result { send(api.saveAbout(token, bio, lang)) }

    suspend fun getNotifications(): Result2<List<NotificationSetting>> = result { accountRepository.getNotificationSettings() }

    suspend fun saveSettings(settings: List<NotificationSetting>): Result2<Boolean> =
        result { accountRepository.updateEmailNotifications(settings) }

    suspend fun fetchSuggestions(country: String): Result2<List<ProfileLocationSuggestion>> =
        result { accountRepository.getTracksSummary(country) }

    suspend fun fetchCitySuggestions(countryId: String, city: String): Result2<List<ProfileLocationSuggestion>> =
        result { accountRepository.searchUsers(city, countryId) }

    suspend fun saveLocation(countryId: String, cityId: String): Result2<Boolean> =
        result { send(api.saveLocation(countryId, cityId, token, lang)) }

    suspend fun getGenres(): Result2<List<StyleItem>> = result { accountRepository.getStyleList() }

    suspend fun saveGenres(genres: List<StyleItem>): Result2<Boolean> = result { accountRepository.updateTrackSubscriptions(genres) }

    suspend fun getJobs(): Result2<List<mix.mixupload.presentation.main.genre.SubGenreItem>> = result { accountRepository.getJobs2() }

    /**
     * Saves the jobs, then reads the current user again. The result is true whenever neither step
     * throws.
     */
    suspend fun saveJobs(jobs: List<mix.mixupload.presentation.main.genre.SubGenreItem>): Result2<Boolean> =
        result { ChangeJobsLambda(this, jobs).invoke(); accountRepository.getCurrentUser(true); true }

    suspend fun logout(host: androidx.fragment.app.FragmentActivity): Result2<Boolean> = result { accountRepository.logout(host) }
}
