package unnamed;

import java.util.HashMap;
import java.util.HashSet;

// Type token for a map of string sets
public final class TagSetMap extends TypeToken<HashMap<String, HashSet<String>>> {}
