package unnamed

import android.content.SharedPreferences

/**
 * The main screen's navigation state: the back stack of (screen key, argument) entries, the
 * screen on show and the screen that closing the current one leads to. The back stack is kept
 * in the app preferences, so it outlives the process.
 */
object AppConfig {
    // A drawer screen writes its key here alone: the back stack starts again from it.
    private const val BACK_STACK_KEY = "PREVIOUS_SCREEN_NAMES_2.6.1"
    private const val CURRENT_SCREEN_KEY = "CURRENT_SCREEN_NAME_2.6.1"

    var whereToClose: String? = null

    private var backStack: ArrayList<Pair<String, String>>? = null

    /** What the preference held when backStack was read or stored. */
    private var stored: String? = null

    private val preferences: SharedPreferences
        get() = SessionManager.getPrefManager().sharedPreferences

    /**
     * The live list: changes made to it are stored by setBackstackFragments.
     */
    @JvmStatic
    fun getBackstackFragments(): ArrayList<Pair<String, String>> {
        val stored = preferences.getString(BACK_STACK_KEY, "") ?: ""
        backStack?.let { if (stored == this.stored) return it }
        this.stored = stored
        val loaded = ArrayList<Pair<String, String>>()
        for (line in stored.split("\n")) {
            if (line.isNotEmpty()) {
                loaded.add(Pair(line.substringBefore('\t'), line.substringAfter('\t', "")))
            }
        }
        backStack = loaded
        return loaded
    }

    @JvmStatic
    fun setBackstackFragments(fragments: ArrayList<Pair<String, String>>) {
        backStack = fragments
        stored = fragments.joinToString("\n") { it.first + "\t" + it.second }
        preferences.edit()
            .putString(BACK_STACK_KEY, stored)
            .apply()
    }

    /**
     * Puts a screen with its argument (an id, a link; empty for none) on top of the back stack.
     */
    @JvmStatic
    @JvmOverloads
    fun addScreen(screenKey: String, argument: String? = "") {
        val fragments = getBackstackFragments()
        fragments.add(Pair(screenKey, argument ?: ""))
        setBackstackFragments(fragments)
    }

    /**
     * The argument stored with the screen on top of the back stack, empty when there is none.
     */
    @JvmStatic
    fun getArgument(): String = getBackstackFragments().lastOrNull()?.second ?: ""

    @JvmStatic
    fun getCurrentScreenName(): String =
        preferences.getString(CURRENT_SCREEN_KEY, "FEED_DRAWER_KEY") ?: "FEED_DRAWER_KEY"

    @JvmStatic
    fun setCurrentScreenName(screenKey: String) {
        preferences.edit().putString(CURRENT_SCREEN_KEY, screenKey).apply()
    }
}
