/*
 * Holds every setting in one JSON object that JsonFile reads from the config file and writes back
 * in saveConfigFile. Each setting read or write goes through config(), which re-reads the file
 * when shouldReload is set and then drops the cached lists. Scalar setters change the JSON at
 * once, while list settings are handed out as cached Java lists that callers edit in place and
 * that reach the JSON only when saveConfigFile copies them in. Boolean setters also raise
 * hasChanges; string setters leave that to the caller.
 */
package calraren.xposed.quickenergy.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's settings, kept as one JSON object in the config file. */
public class FarmConfig {
    /** Set when the config file must be read again before the next use. */
    public static boolean shouldReload;
    /** Set when a setting changed that the config file does not hold yet. */
    public static boolean hasChanges;

    /**
     * The supplier is asked for the file on each read and save, so the path comes from
     * getConfigFile every time.
     */
    private static final JsonFile config = new JsonFile(FileUtil::getConfigFile);
    /** The user lists handed out for editing, put back into the JSON on save. */
    private static final Map<String, List<String>> lists = new HashMap<>();

    /**
     * A raised shouldReload triggers exactly one re-read; clearing the lists at that moment keeps
     * stale lists from overwriting the freshly read arrays on the next save. Lists handed out
     * before a reload are no longer tracked, so callers must fetch them again.
     */
    private static JSONObject config() {
        JSONObject json = config.get(shouldReload);
        if (shouldReload) {
            shouldReload = false;
            lists.clear();
        }
        return json;
    }

    /**
     * A JSONException from put is printed and swallowed, so the caller gets no sign that the value
     * was not stored.
     */
    private static void put(String key, Object value) {
        try {
            config().put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Used by every boolean setter: a ticked box or switch marks the config changed. */
    private static void put(String key, boolean value) {
        // The cast picks the Object overload; without it this method would call itself without
        // end.
        put(key, (Object) value);
        hasChanges = true;
    }

    /**
     * A missing key reads as false, so every boolean setting is off until set.
     */
    private static boolean getBoolean(String key) {
        return config().optBoolean(key);
    }

    /**
     * Non-string values come back as their text, e.g. a stored true gives "true"; the fallback is
     * used only when the key is absent.
     */
    public static String getString(String key, String fallback) {
        return config().optString(key, fallback);
    }

    /**
     * Leaves hasChanges alone; callers such as showConfigDialog raise it themselves.
     */
    public static void setString(String key, String value) {
        put(key, value);
    }

    /**
     * Returns the same list object for a key until the next reload, so edits through it, such as
     * DialogUtil's add and remove, are kept for saveConfigFile.
     */
    private static List<String> getList(String key) {
        JSONObject json = config();
        List<String> list = lists.get(key);
        if (list == null) {
            list = new ArrayList<>();
            JSONArray array = json.optJSONArray(key);
            // A missing or non-array value gives an empty list; each element is read with
            // optString, so numbers become text, e.g. [5] gives "5".
            for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
            lists.put(key, list);
        }
        return list;
    }

    /**
     * Returns whether the file write succeeded; a failed write leaves the in-memory settings as
     * they are.
     */
    public static boolean saveConfigFile() {
        // Runs any pending reload before the loop, since a reload inside the first put would clear
        // lists while it is being iterated.
        config();
        for (Map.Entry<String, List<String>> entry : lists.entrySet()) {
            // Every cached list replaces the array under its key, changed or not, e.g. an emptied
            // list is stored as [].
            put(entry.getKey(), new JSONArray(entry.getValue()));
        }
        // JsonFile.save writes the four-space indented text from formatJson.
        return config.save();
    }

    /**
     * oneLine gives compact text; otherwise each level is indented by four spaces.
     */
    public static String formatJson(JSONObject json, boolean oneLine) {
        try {
            return oneLine ? json.toString() : json.toString(4);
        } catch (JSONException e) {
            return json.toString();
        }
    }

    /**
     * Falls back to a fixed server URL when none is stored.
     */
    public static String getDavUrl() {
        return getString("davUrl", "https://dav.jianguoyun.com/dav/");
    }

    public static void setDavUrl(String url) {
        put("davUrl", url);
    }

    /**
     * Empty when no user is stored; the password getter below works the same way.
     */
    public static String getDavUser() {
        return getString("davUser", "");
    }

    public static void setDavUser(String user) {
        put("davUser", user);
    }

    public static String getDavPassword() {
        return getString("davPassword", "");
    }

    public static void setDavPassword(String password) {
        put("davPassword", password);
    }

    public static boolean isExtraFilesEnabled() {
        return getBoolean("extraFiles");
    }

    /**
     * Goes through the boolean put, so it also raises hasChanges, as every boolean setter in this
     * class does.
     */
    public static void setExtraFilesEnabled(boolean b) {
        put("extraFiles", b);
    }

    /**
     * A cached live list; edits through it are written back only by saveConfigFile.
     */
    public static List<String> getSelectedList() {
        return getList("selectedList");
    }

    public static boolean isImmediateEffectEnabled() {
        return getBoolean("immediateEffect");
    }

    public static void setImmediateEffectEnabled(boolean b) {
        put("immediateEffect", b);
    }

    public static boolean isRecordLogEnabled() {
        return getBoolean("recordLog");
    }

    public static void setRecordLogEnabled(boolean b) {
        put("recordLog", b);
    }

    public static boolean isShowToastEnabled() {
        return getBoolean("showToast");
    }

    public static void setShowToastEnabled(boolean b) {
        put("showToast", b);
    }

    public static boolean isStayAwakeEnabled() {
        return getBoolean("stayAwake");
    }

    public static void setStayAwakeEnabled(boolean b) {
        put("stayAwake", b);
    }

    /**
     * The numbered options mean nothing here beyond their keys option1 to option28; each getter
     * reads false until its setter runs.
     */
    public static boolean isOption1() {
        return getBoolean("option1");
    }

    public static void setOption1(boolean b) {
        put("option1", b);
    }

    public static boolean isOption2() {
        return getBoolean("option2");
    }

    public static void setOption2(boolean b) {
        put("option2", b);
    }

    public static boolean isOption3() {
        return getBoolean("option3");
    }

    public static void setOption3(boolean b) {
        put("option3", b);
    }

    public static boolean isOption4() {
        return getBoolean("option4");
    }

    public static void setOption4(boolean b) {
        put("option4", b);
    }

    public static boolean isOption5() {
        return getBoolean("option5");
    }

    public static void setOption5(boolean b) {
        put("option5", b);
    }

    public static boolean isOption6() {
        return getBoolean("option6");
    }

    public static void setOption6(boolean b) {
        put("option6", b);
    }

    public static boolean isOption7() {
        return getBoolean("option7");
    }

    public static void setOption7(boolean b) {
        put("option7", b);
    }

    public static boolean isOption8() {
        return getBoolean("option8");
    }

    public static void setOption8(boolean b) {
        put("option8", b);
    }

    public static boolean isOption9() {
        return getBoolean("option9");
    }

    public static void setOption9(boolean b) {
        put("option9", b);
    }

    public static boolean isOption10() {
        return getBoolean("option10");
    }

    public static void setOption10(boolean b) {
        put("option10", b);
    }

    public static boolean isOption11() {
        return getBoolean("option11");
    }

    public static void setOption11(boolean b) {
        put("option11", b);
    }

    public static boolean isOption12() {
        return getBoolean("option12");
    }

    public static void setOption12(boolean b) {
        put("option12", b);
    }

    public static boolean isOption13() {
        return getBoolean("option13");
    }

    public static void setOption13(boolean b) {
        put("option13", b);
    }

    public static boolean isOption14() {
        return getBoolean("option14");
    }

    public static void setOption14(boolean b) {
        put("option14", b);
    }

    public static boolean isOption15() {
        return getBoolean("option15");
    }

    public static void setOption15(boolean b) {
        put("option15", b);
    }

    public static boolean isOption16() {
        return getBoolean("option16");
    }

    public static void setOption16(boolean b) {
        put("option16", b);
    }

    public static boolean isOption17() {
        return getBoolean("option17");
    }

    public static void setOption17(boolean b) {
        put("option17", b);
    }

    public static boolean isOption18() {
        return getBoolean("option18");
    }

    public static void setOption18(boolean b) {
        put("option18", b);
    }

    public static boolean isOption19() {
        return getBoolean("option19");
    }

    public static void setOption19(boolean b) {
        put("option19", b);
    }

    public static boolean isOption20() {
        return getBoolean("option20");
    }

    public static void setOption20(boolean b) {
        put("option20", b);
    }

    public static boolean isOption21() {
        return getBoolean("option21");
    }

    public static void setOption21(boolean b) {
        put("option21", b);
    }

    public static boolean isOption22() {
        return getBoolean("option22");
    }

    public static void setOption22(boolean b) {
        put("option22", b);
    }

    public static boolean isOption23() {
        return getBoolean("option23");
    }

    public static void setOption23(boolean b) {
        put("option23", b);
    }

    public static boolean isOption24() {
        return getBoolean("option24");
    }

    public static void setOption24(boolean b) {
        put("option24", b);
    }

    public static boolean isOption25() {
        return getBoolean("option25");
    }

    public static void setOption25(boolean b) {
        put("option25", b);
    }

    public static boolean isOption26() {
        return getBoolean("option26");
    }

    public static void setOption26(boolean b) {
        put("option26", b);
    }

    public static boolean isOption27() {
        return getBoolean("option27");
    }

    public static void setOption27(boolean b) {
        put("option27", b);
    }

    public static boolean isOption28() {
        return getBoolean("option28");
    }

    public static void setOption28(boolean b) {
        put("option28", b);
    }

    /**
     * The options1 to options11 lists share getList's caching: one live list per key, written back
     * on save.
     */
    public static List<String> getOptions1() {
        return getList("options1");
    }

    public static List<String> getOptions2() {
        return getList("options2");
    }

    public static List<String> getOptions3() {
        return getList("options3");
    }

    public static List<String> getOptions4() {
        return getList("options4");
    }

    public static List<String> getOptions5() {
        return getList("options5");
    }

    public static List<String> getOptions6() {
        return getList("options6");
    }

    public static List<String> getOptions7() {
        return getList("options7");
    }

    public static List<String> getOptions8() {
        return getList("options8");
    }

    public static List<String> getOptions9() {
        return getList("options9");
    }

    public static List<String> getOptions10() {
        return getList("options10");
    }

    /**
     * saveConfigFile writes back whatever lists are cached, so a new list key needs only a getter
     * like these.
     */
    public static List<String> getOptions11() {
        return getList("options11");
    }
}
