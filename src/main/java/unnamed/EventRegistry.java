/*
 * Keeps a process-wide registry of event rules parsed from the events JSON in the remote app
 * settings. enable sets the flag and loads; reload can also be called on its own and does not
 * check the flag. Each top-level key names an event. Events flagged as deprecated go into
 * deprecatedEvents, and every other event becomes an EventRule with a map of restrictive
 * parameters and a list of deprecated parameters. Both collections are static and are replaced in
 * place on each successful load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventRegistry {
    //是否已经开启EventRegistry功能
    public static boolean enabled = false;

    public static final String tag = "Rx";

    public static List<EventRule> events = new ArrayList<>();
    public static Set<String> deprecatedEvents = new HashSet<>();

    public static synchronized void enable() {
        enabled = true;
        reload();
    }

    public static synchronized void reload() {

        try {
            RemoteConfig remoteConfig = ConfigLoader.getAppSettings(AppHolder.getApplicationId(), false);
            if (remoteConfig == null || remoteConfig.eventsConfig == null) {
                // A missing config, a missing events string or an empty string leaves the
                // previously loaded rules untouched.
                return;
            }
            String eventsConfig = remoteConfig.eventsConfig;
            if (!eventsConfig.isEmpty()) {
                JSONObject root = new JSONObject(eventsConfig);

                // The lists are cleared only after the root JSON has parsed. Any exception later
                // in the loop is swallowed below, leaving only the events read before it.
                events.clear();
                deprecatedEvents.clear();
                Iterator<String> keys = root.keys();
                while (keys.hasNext()) {
                    String event = keys.next();

                    JSONObject object = root.getJSONObject(event);
                    if (object == null) {
                        continue;
                    }
                    boolean isDeprecated = object.optBoolean("is_deprecated_event");
                    if (isDeprecated) {
                        deprecatedEvents.add(event);
                        continue;
                    }
                    JSONObject restrictive = object.optJSONObject("restrictive_param");
                    JSONArray deprecated = object.optJSONArray("deprecated_param");

                    // Empty defaults keep both fields non-null when a key is absent. For example,
                    // {"buy":{"deprecated_param":["x"]}} yields a rule for buy with an empty map
                    // and a list built from ["x"].
                    EventRule rule = new EventRule(event, new HashMap<>(), new ArrayList<>());
                    if (restrictive != null) {
                        rule.restrictiveParams = JsonMapper2.toMap(restrictive);
                    }
                    if (deprecated != null) {
                        rule.deprecatedParams = JsonMapper2.toList(deprecated);
                    }

                    events.add(rule);
                }
            }
        } catch (Exception ignore) {
        }

    }

    static class EventRule {
        public String name;
        public Map<String, String> restrictiveParams;
        public List<String> deprecatedParams;

        public EventRule(String name, Map<String, String> restrictiveParams, List<String> deprecatedParams) {
            this.name = name;
            this.restrictiveParams = restrictiveParams;
            this.deprecatedParams = deprecatedParams;
        }
    }
}
