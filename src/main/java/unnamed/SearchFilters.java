/*
 * Saved filters sit in prefs as JSON that maps a filter key to a set of chosen ids. One key holds
 * the applied filters, and a duplicate key holds a second map that only getStyleItems reads in
 * this class. Every builder reparses the JSON through parseFilterMap and turns ids into names
 * using the session auth response maps: styles, style parts, track types and tags. getFilterItems
 * builds one summary row per category. getChosenItems uses the last chosen category id to list
 * that category's options with their selection flags.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mix.mixupload.R;
import mix.mixupload.data.login.dto.NameAndGroupDTO;
import mix.mixupload.data.login.dto.NameAndParentDTO;
import mix.mixupload.data.login.dto.NameDTO;

/*
 * Reads the user's saved search filters from prefs
 * and builds the items shown for them.
 */
public final class SearchFilters {

    /**
     * Source of both filter maps and of the last chosen category id.
     */
    public final PreferenceStore prefs;
    /**
     * Supplies the row titles and the fallback "all" labels.
     */
    public final StringResolver resources;

    public SearchFilters(PreferenceStore prefs, StringResolver resources) {
        this.prefs = prefs;
        this.resources = resources;
    }

    public final HashMap<String, HashSet<String>> getSearchFilters() {
        // Null or empty stored JSON comes back from parseFilterMap as an empty map, so callers can
        // use containsKey without a null check.
        String json = PreferenceStore.getString(prefs, "SEARCH_FILTERS_DATA_PREF_KEY", null, 2);
        return parseFilterMap(json);
    }

    public final HashMap<String, HashSet<String>> getDuplicateFilters() {
        String json = PreferenceStore.getString(prefs, "SEARCH_FILTERS_DATA_PREF_DUPLICATE_KEY", null, 2);
        return parseFilterMap(json);
    }

    /**
     * Each call parses afresh into a new map, so callers can change the result without affecting
     * prefs or each other.
     */
    public final HashMap<String, HashSet<String>> parseFilterMap(String json) {

        if (json == null || json.length() == 0) {
            return new HashMap<String, HashSet<String>>();
        } else {

            //key마다 선택된 id들의 집합을 담은 map
            Type type = new FilterMapType().getType();
            return (HashMap<String, HashSet<String>>) SessionManager.INSTANCE.getGson().fromJson(json, type);
        }
    }


    /**
     * Always returns five rows in this fixed order: styles, audio types, vocal, instruments,
     * atmospheres. Each row shows its "all" label unless the saved set for that category is
     * non-empty.
     */
    public final ArrayList<SearchItem> getFilterItems() {
        ArrayList<SearchItem> items = new ArrayList<SearchItem>();

        //styles
        String styleName = resources.getString(R.string.all_styles);
        ArrayList<String> styleNames = new ArrayList<String>();

        HashMap<String, HashSet<String>> filters;
        filters = getSearchFilters();
        // Each chosen style id can also be a key of its own whose set lists the chosen sub-style
        // ids of that style.
        if (filters.containsKey("SEARCH_BY_STYLES_ID")) {
            HashSet<String> styles = filters.get("SEARCH_BY_STYLES_ID");

            if (styles != null && !styles.isEmpty()) {
                for (String item : styles) {
                    boolean subStyleFound = false;

                    if (filters.containsKey(item)) {
                        HashSet<String> substyles = filters.get(item);
                        //sub style이 선택되어 있으면 그 이름들을 쓴다
                        if (substyles != null && !substyles.isEmpty()) {
                            // Non-empty sub-styles replace the style's own name. Style "10" with
                            // subs {"11","12"} adds two sub-style names and not the name of "10".
                            subStyleFound = true;

                            NameAndParentDTO substyle;

                            for (String sub : substyles) {
                                substyle = (NameAndParentDTO) SessionManager.INSTANCE.getAuthResponse(false).getStyleParts().get(sub);
                                String name;
                                if (substyle == null || (name = substyle.getName()) == null) {
                                    // An unknown id or a null name still adds an empty entry,
                                    // which takes a slot and separators: "Rock", "", "Jazz" joins
                                    // to "Rock /  / Jazz".
                                    name = "";
                                }
                                styleNames.add(name);
                            }
                        }
                    }

                    if (!subStyleFound) {
                        NameDTO style = (NameDTO)SessionManager.INSTANCE.getAuthResponse(false).getStyles().get(item);
                        String name;
                        if (style == null || (name = style.getName()) == null) {
                            name = "";
                        }
                        styleNames.add(name);
                    }
                }
            }
        }

        // A separator goes in front of every name after the first, so ["A","B"] becomes "A / B".
        // With no names, the all_styles label stays.
        if (!styleNames.isEmpty()) {

            styleName = "";
           int index = 0;

            for (String name : styleNames) {
                if (index > 0) {
                    styleName = styleName + " / ";
                }

                styleName = styleName + name;
                index++;
            }
        }

        items.add(new SearchItem("SEARCH_BY_STYLES_ID", resources.getString(R.string.style_title), styleName));

        //audio types
        String types = resources.getString(R.string.all_titles);
        // The prefs are read and parsed again here instead of reusing the map read for styles.
        filters = getSearchFilters();

        if (filters.containsKey("SEARCH_BY_AUDIO_TYPE_ID")) {
            HashSet<String> paudiotypes = (HashSet)filters.get("SEARCH_BY_AUDIO_TYPE_ID");
            if (paudiotypes != null && !paudiotypes.isEmpty()) {
                types = "";

                int index = 0;
                // HashSet iteration order is unspecified, so the joined names need not follow the
                // order in which the ids were chosen.
                for (String item : paudiotypes) {
                    NameDTO type = (NameDTO)SessionManager.INSTANCE.getAuthResponse(false).getTrackTypes().get(item);

                    String name;
                    if (type == null || (name = type.getName()) == null) {
                        name = "";
                    }
                    types = types + name;
                    // The separator is added after every name but the last, which gives the same
                    // "A / B" form as the styles loop.
                    if (index < paudiotypes.size() - 1) {
                        types = types + " / ";
                    }

                    index ++;
                }
            }
        }


        items.add(new SearchItem("SEARCH_BY_AUDIO_TYPE_ID", resources.getString(R.string.type_title), types));

        //vocal
        items.add(new SearchItem("SEARCH_BY_VOCAL_ID", resources.getString(R.string.vocal_title), joinSelectedNames("SEARCH_BY_VOCAL_ID")));

        //instruments
        items.add(new SearchItem("SEARCH_BY_INSTRUMENT_ID", resources.getString(R.string.instruments_title), joinSelectedNames("SEARCH_BY_INSTRUMENT_ID")));

        //atmospheres
        items.add(new SearchItem("SEARCH_BY_ATMOSPHERE_ID", resources.getString(R.string.atmosphere_title), joinSelectedNames("SEARCH_BY_ATMOSPHERE_ID")));

        return  items;
    }

    /**
     * Yields one StyleFilter per entry in the auth response styles map. Each entry's state comes
     * from the duplicate filter map, not the applied one.
     */
    public final ArrayList<StyleFilter> getStyleItems() {
        ArrayList<StyleFilter> items = new ArrayList<StyleFilter>();
        Map<String, NameDTO> ustyles = SessionManager.INSTANCE.getAuthResponse(false).getStyles();
        HashMap<String, HashSet<String>> dfilters = getDuplicateFilters();

        Iterator<Map.Entry<String, NameDTO>> iterator = ustyles.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, NameDTO> item = iterator.next();

            // 0: not chosen, 2: the style itself is chosen, 1: some of its sub styles are chosen
            int result = 0;
            HashSet styles;
            if (dfilters.containsKey("SEARCH_BY_STYLES_ID")) {
                styles = (HashSet) dfilters.get("SEARCH_BY_STYLES_ID");
                if (styles != null && styles.contains(item.getKey())) {
                    result = 2;
                }
            }

            // This check runs second, so a style that is chosen itself and also has non-empty
            // sub-styles ends at 1, not 2.
            if (dfilters.containsKey(item.getKey())) {
                styles = (HashSet)dfilters.get(item.getKey());
                if (styles != null && !styles.isEmpty()) {
                    result = 1;
                }
            }

            // The style name is passed through unchanged, even when it is null.
            items.add(new StyleFilter((String)item.getKey(), ((NameDTO)item.getValue()).getName(), result));
        }

        return items;
    }

    // 선택된 tag id들의 이름을 " / "로 이어 붙인다
    public final String joinSelectedNames(String key) {
        // Starts from the generic "all" label, which stays when the key is missing or its set is
        // null or empty. Unknown tag ids add an empty name.
        String result = resources.getString(R.string.all);
        HashMap<String, HashSet<String>> filters = getSearchFilters();

        if (filters.containsKey(key)) {
            HashSet<String> ids = (HashSet)filters.get(key);

            if (ids != null && !ids.isEmpty()) {
                result = "";

                int index = 0;

                for (String item : ids) {
                    NameAndGroupDTO tag = (NameAndGroupDTO)SessionManager.INSTANCE.getAuthResponse(false).getTags().get(item);
                    String name;
                    if (tag == null || (name = tag.getName()) == null) {
                        name = "";
                    }
                    result = result + name;

                    if (index < ids.size() - 1) {
                        result = result + " / ";
                    }

                    ++index;
                }
            }
        }

        return result;
    }

    /**
     * A missing value becomes "" because a switch on a null String throws NullPointerException.
     */
    public final String getLastChosenId() {
        String id = PreferenceStore.getString(prefs, "SEARCH_FILTER_LAST_CHOSEN_ID_KEY", null, 2);
        return id == null ? "" : id;
    }


    public final List<Item> getChosenItems() {
        ArrayList<Item> items = new ArrayList<Item>();
        String id = getLastChosenId();

        // The empty string, or any id not listed below, falls to default and returns an empty
        // list.
        switch (id) {
            case "SEARCH_BY_AUDIO_TYPE_ID": {
                ArrayList<Item> typeitems = new ArrayList<Item>();
                Map<String, NameDTO> types = SessionManager.INSTANCE.getAuthResponse(false).getTrackTypes();

                HashMap<String, HashSet<String>> filters = getSearchFilters();
                Iterator<Map.Entry<String, NameDTO>> iterator = types.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, NameDTO> type = iterator.next();
                    boolean selected = false;

                    // An audio type counts as selected only when the saved audio-type set contains
                    // its key.
                    if (filters.containsKey("SEARCH_BY_AUDIO_TYPE_ID")) {
                        HashSet chosen = (HashSet)filters.get("SEARCH_BY_AUDIO_TYPE_ID");
                        if (chosen != null && chosen.contains(type.getKey())) {
                            selected = true;
                        }
                    }

                    typeitems.add(new Item((String)type.getKey(), ((NameDTO)type.getValue()).getName(), selected));
                }

                items.addAll(typeitems);
                break;
            }
            case "SEARCH_BY_VOCAL_ID":
                // The group strings "vocal", "spere" and "inst" are passed as they stand to
                // getTagItems, which keeps only tags whose group equals them.
                items.addAll(getTagItems("SEARCH_BY_VOCAL_ID", "vocal"));
                break;
            case "SEARCH_BY_ATMOSPHERE_ID":
                items.addAll(getTagItems("SEARCH_BY_ATMOSPHERE_ID", "spere"));
                break;
            case "SEARCH_BY_INSTRUMENT_ID":
                items.addAll(getTagItems("SEARCH_BY_INSTRUMENT_ID", "inst"));
                break;
            default:
                break;
        }

        return items;
    }

    /**
     * Lists every tag in the given group as an Item, flagged when the saved set for searchById
     * contains its id. The result order follows the tags map iteration.
     */
    public final List<Item> getTagItems(String searchById, String group) {
        ArrayList<Item> items = new ArrayList<Item>();
        Map<String, NameAndGroupDTO> tags = SessionManager.INSTANCE.getAuthResponse(false).getTags();
        HashMap<String, HashSet<String>> filters = getSearchFilters();

        Item item;
        Iterator<Map.Entry<String, NameAndGroupDTO>> iterator = tags.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, NameAndGroupDTO> tag = iterator.next();
            // group 이름은 대소문자 구분 없이 비교한다
            if (kotlin.text.StringsKt.equals(((NameAndGroupDTO)tag.getValue()).getGroup(), group, true)) {
                boolean sel = false;

                // containsKey and the null check both come before the cast, so a missing or null
                // set leaves sel false.
                if (filters.containsKey(searchById) && filters.get(searchById) != null && ((HashSet) filters.get(searchById)).contains(tag.getKey())) {
                    sel = true;
                }

                item = new Item((String)tag.getKey(), ((NameAndGroupDTO)tag.getValue()).getName(), sel);
                items.add(item);
            }
        }

        return items;
    }
}
