/*
 * Packs files into a flat zip by name and unpacks a zip's entries into one folder, moving bytes
 * with FileUtil.copy.
 */
package calraren.xposed.quickenergy.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /** Writes each of the files that exists into the zip, under its own name. */
    public static void zipFiles(File[] files, File zipFile) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File f : files) {
                // Missing files are skipped, so the zip holds only the files that exist.
                if (!f.exists()) continue;
                // Only the base name is stored, so two files with the same name would make
                // putNextEntry throw a ZipException.
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    FileUtil.copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    public static void unzip(String zipPath, String folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Each entry is written straight into folder under its name, replacing any file
                // there; copy stops at the end of the current entry.
                try (OutputStream out = new FileOutputStream(new File(folder, entry.getName()))) {
                    FileUtil.copy(in, out);
                }
            }
        }
    }
}
