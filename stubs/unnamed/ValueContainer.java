package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Facebook SDK's share value container that JsonMapConverter turns into JSON:
 * its values by key.
 */
public class ValueContainer {
    public final Map<String, Object> values = new HashMap<>();
}
