/*
 * Handles a click in a country dialog: it maps the clicked index to a country, saves it on the
 * Top100 repository and in shared preferences, and resets that playlist. It then shows loading and
 * schedules a reload after 300.
 */
package unnamed

import android.content.DialogInterface

class CountryPickerClickListener(val owner: SearchViewModel3) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.lastVisiblePosition = 0
        val mainInteractor = owner.interactor
        mainInteractor.ensureLoaded()
        // An index outside countries, such as -1, falls back to "global".
        val country = if (mainInteractor.countries.size > which && which >= 0) {
            mainInteractor.countries[which].first
        } else "global"
        val top100Repository = SessionManager.getRepository() as Top100Repository
        top100Repository.country = country
        top100Repository.preferences.sharedPreferences.edit().putString("TOP100_COUNTRY", top100Repository.country).apply()
        top100Repository.resetForPlaylist(top100Repository.buildKey())
        owner.loadingEvents.value = true
        owner.endDate.postValue(owner.interactor.currentCountry())
        owner.scheduleLoad(300)
        dialog?.dismiss()
    }
}
