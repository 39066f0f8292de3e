/*
 * Names each app file inside the main folder and does whole-file text reads and writes in UTF-8,
 * plus the stream copy that ZipUtil reuses. Path getters only build paths; the folder is created
 * on demand by getMainDirectory each time a path is built.
 */
package calraren.xposed.quickenergy.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Every file of the app lives in one main folder on external storage; backup zips them from
 * there and restore unpacks them back into it.
 */
public class FileUtil {

    public static File getMainDirectory() {
        // Creates the folder under the external storage root when missing; a failed mkdirs is not
        // reported, so it shows up later as an empty read or a false write.
        File dir = new File(Environment.getExternalStorageDirectory(), "xqe");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getMainDirectoryFile(String name) {
        // Only builds the path; the file itself may not exist.
        return new File(getMainDirectory(), name);
    }

    public static File getUserChoiceFile() {
        return getMainDirectoryFile("userChoice.json");
    }

    public static File getUserIdFile() {
        return getMainDirectoryFile("userId.txt");
    }

    public static File getConfigFile() {
        return getMainDirectoryFile("config.json");
    }

    public static File getDataFile() {
        return getMainDirectoryFile("data.json");
    }

    public static File getRecordFile() {
        return getMainDirectoryFile("record.json");
    }

    public static File getIdMapFile() {
        return getMainDirectoryFile("friendIdMap.json");
    }

    public static File getExtraDataFile() {
        return getMainDirectoryFile("extraData.json");
    }

    public static File getExtraRecordFile() {
        return getMainDirectoryFile("extraRecord.json");
    }

    public static File getExtraIdMapFile() {
        return getMainDirectoryFile("extraFriendIdMap.json");
    }

    public static File getBackupNameFile() {
        return getMainDirectoryFile("backupName.txt");
    }

    /** The file's text, or an empty string when it is missing or can't be read. */
    public static String readFromFile(File f) {
        // Checking first keeps an absent file from being logged as an error.
        if (!f.exists()) return "";
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Bytes are gathered first and decoded once, so a multi-byte character split across
            // two reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean writeToFile(String s, File f) {
        // Truncates and overwrites the whole file; the parent folder must already exist.
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(s.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Neither stream is closed here, so ZipUtil can copy into and out of a single zip entry.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads in 8 KiB chunks until read returns -1 at end of stream.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
