package unnamed

import com.google.gson.reflect.TypeToken

/**
 * The Gson type of the map from genre id to its last chosen sub genre.
 */
class HashMapGenreSubgenre : TypeToken<HashMap<String, String>>()
