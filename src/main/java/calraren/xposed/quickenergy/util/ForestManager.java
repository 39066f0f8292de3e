/*
 * Caches the friend id map through JsonFile; every read honours and then clears shouldReload, and
 * save re-reads first when that flag is set.
 */
package calraren.xposed.quickenergy.util;

import org.json.JSONObject;

/** The friend id map: user id to user name. */
public class ForestManager {
    public static boolean shouldReload;

    private static final JsonFile idMap = new JsonFile(FileUtil::getIdMapFile);

    public static JSONObject getIdMap() {
        JSONObject map = idMap.get(shouldReload);
        shouldReload = false;
        return map;
    }

    public static String getUserName(String userId) {
        return getIdMap().optString(userId);
    }

    public static void save() {
        getIdMap();
        idMap.save();
    }
}
