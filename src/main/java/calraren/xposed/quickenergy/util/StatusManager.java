/*
 * save writes the data file's cached JSON back, first re-reading it from disk when shouldReload is
 * set.
 */
package calraren.xposed.quickenergy.util;

/** The data file's JSON. */
public class StatusManager {
    public static boolean shouldReload;

    private static final JsonFile status = new JsonFile(FileUtil::getDataFile);

    public static void save() {
        status.get(shouldReload);
        shouldReload = false;
        status.save();
    }
}
