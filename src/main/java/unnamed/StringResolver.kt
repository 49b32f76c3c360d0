/*
 * Looks up string resources for messages, mapping exceptions to error text and rewriting
 * dot-separated dates with a localized month name.
 */
package unnamed

import android.content.res.Resources
import mix.mixupload.R

class StringResolver(@JvmField val resources: Resources) {

    fun getString(id: Int): String {
        return this.resources.getString(id)
    }

    fun getErrorMessage(err: Exception): String {
        if (err is NoConnectionException) {
            return getString(R.string.no_connection_message)
        }
        if (err is ApiErrorException) {
            // An API error shows its own message and falls back to the generic text only when that
            // message is null.
            return err.errorMessage ?: getString(R.string.generic_error_message)
        }
        if (err is ApiUnknownException) {
            return getString(R.string.service_unavailable_message)
        }
        return getString(R.string.generic_error_message)
    }

    // Turns "yyyy.MM.dd..." into "yyyy-<month name>-<rest after the first two characters of the day part>".
    fun formatDateLabel(date: String): String {
        // Fewer than three dot-separated parts make the indexing below throw
        // IndexOutOfBoundsException, and a third part shorter than two characters makes substring
        // throw.
        val cleanup = date.split(".")
        val str = cleanup[0] as String
        val str2 = cleanup[1] as String
        // A month part starting with '0' is read from its second character only, so "07" gives 7;
        // otherwise the whole part is parsed, and non-digits throw NumberFormatException.
        val parseInt = if (str2[0] == '0') Integer.parseInt(str2[1].toString()) else Integer.parseInt(str2)
        val substring = (cleanup[2] as String).substring(2)
        // Every month number other than 1 to 11, including 0 or 13, maps to december.
        val monthName = when (parseInt) {
            1 -> R.string.january
            2 -> R.string.february
            3 -> R.string.march
            4 -> R.string.april
            5 -> R.string.may
            6 -> R.string.june
            7 -> R.string.july
            8 -> R.string.august
            9 -> R.string.september
            10 -> R.string.october
            11 -> R.string.november
            else -> R.string.december
        }
        return str + '-' + getString(monthName) + '-' + substring
    }
}
