/*
 * save writes the record file's cached JSON back, first re-reading it from disk when shouldReload
 * is set.
 */
package calraren.xposed.quickenergy.util;

/** The record file's JSON. */
public class RecordManager {
    public static boolean shouldReload;

    private static final JsonFile record = new JsonFile(FileUtil::getRecordFile);

    public static void save() {
        record.get(shouldReload);
        shouldReload = false;
        record.save();
    }
}
