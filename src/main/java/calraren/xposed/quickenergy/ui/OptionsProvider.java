/*
 * Copies the friend id map from its JSON object into an insertion-ordered Java map.
 */
package calraren.xposed.quickenergy.ui;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import calraren.xposed.quickenergy.util.ForestManager;

public class OptionsProvider {

    /** The known users, id to name, from the friend id map. */
    public static Map<String, String> getOptionItems() {
        JSONObject idMap = ForestManager.getIdMap();
        // LinkedHashMap keeps users in the order the JSON iterator gives their ids.
        Map<String, String> items = new LinkedHashMap<>();
        for (Iterator<String> ids = idMap.keys(); ids.hasNext(); ) {
            String id = ids.next();
            items.put(id, idMap.optString(id));
        }
        return items;
    }
}
