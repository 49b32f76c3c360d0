package unnamed

import com.google.gson.reflect.TypeToken

/**
 * The Gson type of the saved search filters: filter id to the chosen ids.
 */
class FilterMapType : TypeToken<HashMap<String, HashSet<String>>>()
