package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import com.google.gson.reflect.TypeToken;

// Type token for a map of string sets
public final class TagSetMap extends TypeToken<HashMap<String, HashSet<String>>> {}
