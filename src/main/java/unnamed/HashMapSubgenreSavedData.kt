package unnamed

import com.google.gson.reflect.TypeToken
import mix.mixupload.data.main.genre.SubGenreSavedData

/**
 * The Gson type of the map from sub genre to the state saved for it.
 */
class HashMapSubgenreSavedData : TypeToken<HashMap<String, SubGenreSavedData>>()
