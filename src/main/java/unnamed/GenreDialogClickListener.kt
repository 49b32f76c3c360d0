/*
 * Handles a country choice in the genre dialog: it maps the clicked index to a country, stores it
 * in the session's genre repository and preferences, resets that playlist, reloads the genre
 * screen and closes the dialog.
 */
package unnamed

import android.content.DialogInterface

class GenreDialogClickListener(val genreScreen: GenreFilterViewModel) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        genreScreen.lastVisiblePos = 0

        val controller = genreScreen.interactor
        controller.ensureCountries()
        val countries = controller.countries
        // Negative or out-of-range indexes fall back to global.
        val country = if (countries.size > i && i >= 0) {
            countries[i].first
        } else "global"
        val repository = SessionManager.getRepository() as GenrePagedViewModel

        repository.genreCountry = country
        repository.preferences.preferences.edit().putString("GENRE_COUNTRY", country).apply()
        repository.resetForPlaylist(repository.buildCacheKey())

        genreScreen.loadingEvents.value = true
        genreScreen.getSearchQuery().postValue(genreScreen.interactor.getSelectedGenreId())
        genreScreen.loadGenres()
        di?.dismiss()
    }
}
